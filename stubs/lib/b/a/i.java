// Stand-in for RxJava 2's Maybe (short name i); hands the work on to io.reactivex.Maybe.
package b.a;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class i<T> implements l<T> {
    private final Maybe<T> maybe;

    private i(Maybe<T> maybe) {
        this.maybe = maybe;
    }

    @SuppressWarnings("unchecked")
    private static <V> i<V> from(l<V> source) {
        return source instanceof i ? (i<V>) source : new i<>(Maybe.wrap(source));
    }

    /** just */
    public static <V> i<V> a(V value) {
        return new i<>(Maybe.just(value));
    }

    /** subscribeOn */
    public i<T> b(Scheduler scheduler) {
        return new i<>(maybe.subscribeOn(scheduler));
    }

    /** observeOn */
    public i<T> a(Scheduler scheduler) {
        return new i<>(maybe.observeOn(scheduler));
    }

    /** flatMap */
    public <R> i<R> b(Function<? super T, ? extends l<? extends R>> mapper) {
        return new i<>(maybe.flatMap(mapper));
    }

    /** compose */
    public <R> i<R> a(m<T, R> transformer) {
        return from(transformer.a(this));
    }

    /** doOnSubscribe */
    public i<T> a(Consumer<? super b.a.b.b_2> onSubscribe) {
        return new i<>(maybe.doOnSubscribe(d -> onSubscribe.accept((b.a.b.b_2) d::dispose)));
    }

    /** doOnComplete (completion without a value) */
    public i<T> a(Action onComplete) {
        return new i<>(maybe.doOnComplete(onComplete));
    }

    /** subscribe */
    public b.a.b.b_2 a(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        Disposable d = maybe.subscribe(onSuccess, onError);
        return d::dispose;
    }

    @Override
    public void subscribe(MaybeObserver<? super T> observer) {
        maybe.subscribe(observer);
    }
}
