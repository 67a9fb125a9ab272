// Stand-in for RxJava 2's Schedulers (short name a_2).
package b.a.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    /** io */
    public static Scheduler a() {
        return Schedulers.io();
    }

    /** computation */
    public static Scheduler b() {
        return Schedulers.computation();
    }
}
