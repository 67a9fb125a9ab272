/*
 * Supplies app-wide objects: the Context given at construction, a new LinearLayoutManager on each
 * request and a new CompositeDisposable on each request, so each presenter gets its own container.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

public class AppModule {
    Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Context provideContext() {
        return context;
    }

    LinearLayoutManager provideLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    CompositeDisposable provideDisposables() {
        return new CompositeDisposable();
    }
}
