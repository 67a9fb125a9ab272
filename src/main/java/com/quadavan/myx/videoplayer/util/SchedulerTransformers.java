/*
 * Provides composable transformers that move upstream subscription work onto an RxJava background
 * scheduler and deliver results on the Android main thread. They are meant to be applied with
 * compose().
 */
package com.quadavan.myx.videoplayer.util;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * All three transformers chain the same two calls. The io variant differs only in calling io()
 * instead of computation() on Schedulers.
 */
public abstract class SchedulerTransformers {

	public static <T> MaybeTransformer<T, T> maybeComputationTransformer() {
		return obs -> applyMaybeComputation(obs);
	}

	private static MaybeSource applyMaybeComputation(Maybe o) {
		// subscribeOn sets where the source does its work; observeOn moves the downstream
		// callbacks to the main thread.
		return o.subscribeOn(Schedulers.computation())
				 .observeOn(AndroidSchedulers.mainThread());
	}

	public static CompletableTransformer singleComputationTransformer() {
		return obs -> applySingleComputation(obs);
	}

	private static CompletableSource applySingleComputation(Completable s) {
		return s.subscribeOn(Schedulers.computation())
				 .observeOn(AndroidSchedulers.mainThread());
	}

	public static CompletableTransformer singleIoTransformer() {
		return obs -> applySingleIo(obs);
	}

	private static CompletableSource applySingleIo(Completable s) {
		return s.subscribeOn(Schedulers.io())
				 .observeOn(AndroidSchedulers.mainThread());
	}

}
