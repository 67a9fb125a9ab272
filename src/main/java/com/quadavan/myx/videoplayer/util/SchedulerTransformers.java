package com.quadavan.myx.videoplayer.util;

import b.a.e_2;
import b.a.f_2;
import b.a.i;
import b.a.l;
import b.a.m;

/**
 * All three transformers chain the same two calls. The io variant differs only in calling a()
 * instead of b() on b.a.g.a_2.
 */
public abstract class SchedulerTransformers {

	public static <T> m<T, T> maybeComputationTransformer() {
		return obs -> applyMaybeComputation(obs);
	}

	private static l applyMaybeComputation(i o) {
		return o.b(b.a.g.a_2.b())
				 .a(b.a.a.b.a_2.a());
	}

	public static f_2 singleComputationTransformer() {
		return obs -> applySingleComputation(obs);
	}

	private static e_2 applySingleComputation(b.a.a_2 s) {
		return s.b(b.a.g.a_2.b())
				 .a(b.a.a.b.a_2.a());
	}

	public static f_2 singleIoTransformer() {
		return obs -> applySingleIo(obs);
	}

	private static e_2 applySingleIo(b.a.a_2 s) {
		return s.b(b.a.g.a_2.a())
				 .a(b.a.a.b.a_2.a());
	}

}
