// Stand-in for RxAndroid's AndroidSchedulers (short name a_2): a() runs work on the main Looper.
package b.a.a.b;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private static final Scheduler MAIN =
            Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));

    private a_2() {
    }

    /** mainThread */
    public static Scheduler a() {
        return MAIN;
    }
}
