/*
 * Presenter lifecycle: attach a view that can show messages, then detach it.
 */
package com.quadavan.myx.videoplayer.Classes;

public interface MvpPresenter<T extends MessageView> {
    void attachView(T view);
    void detachView();
}
