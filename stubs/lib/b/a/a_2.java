// Stand-in for RxJava 2's Completable (short name a_2); hands the work on to io.reactivex.Completable.
package b.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class a_2 implements e_2 {
    private final Completable completable;

    private a_2(Completable completable) {
        this.completable = completable;
    }

    /** create */
    public static a_2 a(d_2 source) {
        return new a_2(Completable.create(emitter -> source.a(emitter::onComplete)));
    }

    /** subscribeOn */
    public a_2 b(Scheduler scheduler) {
        return new a_2(completable.subscribeOn(scheduler));
    }

    /** observeOn */
    public a_2 a(Scheduler scheduler) {
        return new a_2(completable.observeOn(scheduler));
    }

    /** compose */
    public a_2 a(f_2 transformer) {
        e_2 result = transformer.a(this);
        return result instanceof a_2 ? (a_2) result : new a_2(Completable.wrap(result));
    }

    /** doOnSubscribe */
    public a_2 a(Consumer<? super b.a.b.b_2> onSubscribe) {
        return new a_2(completable.doOnSubscribe(d -> onSubscribe.accept((b.a.b.b_2) d::dispose)));
    }

    /** doOnComplete */
    public a_2 a(Action onComplete) {
        return new a_2(completable.doOnComplete(onComplete));
    }

    /** subscribe */
    public b.a.b.b_2 a(Action onComplete, Consumer<? super Throwable> onError) {
        Disposable d = completable.subscribe(onComplete, onError);
        return d::dispose;
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
