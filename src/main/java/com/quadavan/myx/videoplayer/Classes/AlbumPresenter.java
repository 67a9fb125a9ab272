/*
 * Drives the album list screen: it loads, searches, sorts and deletes albums through
 * AlbumRepository and pushes each result to the attached AlbumView. attachView must run before any
 * other call, because every callback reads the view field, and detachView disposes the shared
 * CompositeDisposable and then sets the view to null. Search and sort clear earlier subscriptions
 * before starting, so only the newest of those reaches the view. Selection state lives on the
 * NamedItem objects themselves, and the adapter is told to redraw. Several steps cast the view to
 * ToastFragment, so the attached view has to be one.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.quadavan.myx.videoplayer.Adapter.AlbumAdapter;
import com.quadavan.myx.videoplayer.Fragement.ToastFragment;
import com.quadavan.myx.videoplayer.R;
import com.quadavan.myx.videoplayer.model.NamedItem;
import com.quadavan.myx.videoplayer.model.NamedItemComparator;
import com.quadavan.myx.videoplayer.util.SchedulerTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlbumPresenter implements AlbumContract.AlbumPresenterContract {
    private AlbumRepository repository;
    private VideoRepository videoRepository;
    private AlbumContract.AlbumView view;
    /**
     * One container for every subscription this presenter starts. clear() in search and sort
     * cancels pending work but keeps the container usable, while dispose() in detachView ends it,
     * after which RxJava disposes anything added at once.
     */
    private CompositeDisposable disposables;

    public AlbumPresenter(AlbumRepository repository, VideoRepository videoRepository, CompositeDisposable disposables) {
        this.repository = repository;
        this.videoRepository = videoRepository;
        this.disposables = disposables;
    }

    /**
     * The Disposable argument is ignored; the signature only lets doOnSubscribe take this method
     * by reference.
     */
    private void clearAlbums(Disposable disposable) {
        view.showAlbums(new ArrayList<>());
        view.showEmptyView();
    }

    private static void sortAlbums(String sortOrder, List<NamedItem> items, CompletableEmitter emitter) {
        NamedItemComparator comparator = new NamedItemComparator();

        // Sorts the caller's list in place, so the subscriber later shows that same list object.
        // Any sortOrder other than exactly "action_sort_asc" gives descending order by sorting and
        // then reversing: items the comparator orders x, y, z end up z, y, x. A null sortOrder
        // throws NullPointerException here.
        if(sortOrder.equals("action_sort_asc"))
            Collections.sort(items, comparator);
        else {
            Collections.sort(items, comparator);
            Collections.reverse(items);
        }

        // Nothing calls onError, so the error handler in showAlbumsSorted only runs if the sort
        // itself throws, which Completable.create turns into an error signal.
        emitter.onComplete();
    }

    private void showErrorToast(Throwable t) {
        // Shows the localized error string from resources, read through the ToastFragment cast;
        // the Throwable is not shown.
        view.showMessage(((ToastFragment) view).getString(R.string.error), Toast.LENGTH_SHORT);
    }

    private MaybeSource<List<NamedItem>> searchAlbums(String filename) {
        // Runs inside search's flatMap, so the context is read from the view at subscription time
        // and the view must still be attached then.
        Context context = ((ToastFragment) view).getContext();
        return repository.searchAlbums(context, filename);
    }

    private void clearAlbumsOnLoad(Disposable disposable) {
        view.showAlbums(new ArrayList<>());
        view.showEmptyView();
    }

    private void showLoadError(Throwable t) {
        // Error handler for search and for each failed album deletion; it shows the localized
        // error text instead of the exception.
        view.showMessage(((ToastFragment) view).getContext().getString(R.string.error), Toast.LENGTH_SHORT);
    }

    private void showErrorOnSort() {
        view.showErrorView();
    }

    private void showEmptyViewOnStart(Disposable disposable) {
        view.showEmptyView();
    }

    private void showErrorMessage(Throwable t) {
        // Error handler for load; it shows the exception's toString(), so the user sees the class
        // name and message.
        view.showMessage(t.toString(), Toast.LENGTH_SHORT);
    }

    private void showSortedAlbums(List<NamedItem> namedItems) {
        view.showAlbums(namedItems);
    }

    private void showErrorOnSearch() {
        view.showErrorView();
    }

    private void showSearchResults(List<NamedItem> namedItems) {
        view.showAlbums(namedItems);
    }

    /**
     * Runs once per deleted album, so deleting three albums shows "Deleted!" three times and sends
     * three "action_update_data" broadcasts, each of which handleIntent answers with load.
     */
    private void onAlbumDeleted() {
        view.showMessage("Deleted!", Toast.LENGTH_SHORT);

        Intent intent = new Intent("action_update_data");
        LocalBroadcastManager.getInstance(((ToastFragment) view).getContext()).sendBroadcast(intent);
    }

    private void showLoadedAlbums(List<NamedItem> namedItems) {
        view.showAlbums(namedItems);
    }

    private void showErrorOnLoad() {
        view.showErrorView();
    }

    @Override
    public void backToTop() {
        view.scrollToTop();
    }

    /**
     * Only bottom matters. A value of 10 or more shows the back-to-top button; below 10 hides it.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (bottom >= 10)
            view.showBackToTopButton();
        else
            view.hideBackToTopButton();
    }

    @Override
    public void load(Context context) {
        // getAlbums yields at most one list. A list goes to showLoadedAlbums, an empty completion
        // shows the error view, and a failure shows the exception text. The empty view appears as
        // soon as the subscription starts.
        Disposable disposable = repository.getAlbums(context)
                .compose(SchedulerTransformers.maybeComputationTransformer())
                .doOnSubscribe(this::showEmptyViewOnStart)
                .doOnComplete(() -> showErrorOnLoad())
                .subscribe(namedItems -> showLoadedAlbums(namedItems), throwable -> showErrorMessage(throwable));

        // Unlike search and sort, load does not clear earlier subscriptions, so each update
        // broadcast adds one more entry to disposables.
        disposables.add(disposable);

    }

    @Override
    public void handleIntent(Context context, Intent intent) {
        // The action must be non-null, because switching on a null String throws
        // NullPointerException. Unknown actions do nothing. Both sort actions go to the view's
        // sortList rather than being sorted here.
        switch (intent.getAction()) {
            case "action_sort_asc":
                view.sortList("action_sort_asc");
                break;

            case "action_sort_desc":
                view.sortList("action_sort_desc");
                break;

            case "action_update_data":
                load(context);
                break;

            case "action_search":
                // A missing SEARCH_QUERY extra gives null, and Maybe.just(null) in search then
                // throws NullPointerException.
                search(intent.getStringExtra("SEARCH_QUERY"));
                break;
        }
    }

    @Override
    public void closeSelection(AlbumAdapter adapter) {
        // Unselects every adapter item, leaves selection mode and redraws, then turns toasts back
        // on after startSelection turned them off.
        for (NamedItem item : adapter.getItems())
            item.setSelected(false);
        adapter.setSelectionMode(false);
        adapter.notifyDataSetChanged();
        view.hideSelectionBar();
        ((ToastFragment) view).setToastEnabled(true);
    }

    @Override
    public void attachView(AlbumContract.AlbumView view) {
        this.view = view;
    }

    @Override
    public void toggleSelection(NamedItem item) {
        item.setSelected(!item.isSelected());
    }

    /**
     * The new subscription is added only after the clear() call, so that call never reaches it.
     */
    public void search(String filename) {
        // Cancels any running load, search, sort or deletion before the new query starts.
        disposables.clear();

        // The query runs when the Maybe subscribes. Subscribing first clears the list and shows
        // the empty view. No match completes empty and shows the error view, and a failure shows
        // the localized error text.
        Disposable disposable = Maybe.just(filename)
                .flatMap(this::searchAlbums)
                .compose(SchedulerTransformers.maybeComputationTransformer())
                .doOnSubscribe(this::clearAlbumsOnLoad)
                .doOnComplete(this::showErrorOnSearch)
                .subscribe(namedItems -> showSearchResults(namedItems), throwable -> showLoadError(throwable));
        disposables.add(disposable);
    }

    @Override
    public void selectAll(List<NamedItem> namedItems) {
        // Marks every item selected and hands the same list back to the view; the adapter's
        // selection mode is left as it is.
        for (NamedItem item : namedItems)
            item.setSelected(true);

        view.showAlbums(namedItems);
    }

    @Override
    public void showAlbumsSorted(List<NamedItem> items, String sortOrder) {
        // Cancels earlier work so that only this sort's result reaches the view.
        disposables.clear();

        // The sort runs on the scheduler chosen by singleIoTransformer. Subscribing clears the
        // shown list and shows the empty view, and success shows the reordered items list.
        Disposable disposable = Completable.create(emitter -> sortAlbums(sortOrder, items, emitter))
                .doOnSubscribe(this::clearAlbums)
                .doOnComplete(() -> showErrorOnSort())
                .compose(SchedulerTransformers.singleIoTransformer())
                .subscribe(() -> showSortedAlbums(items), throwable -> showErrorToast(throwable));

        disposables.add(disposable);
    }

    @Override
    public boolean startSelection(AlbumAdapter adapter, int pos) {
        // pos must be a valid index into the adapter's items, otherwise get throws
        // IndexOutOfBoundsException. The method always returns false.
        NamedItem item = adapter.getItems().get(pos);
        adapter.setSelectionMode(true);
        item.setSelected(true);
        adapter.notifyDataSetChanged();

        view.showSelectionBar();
        ((ToastFragment) view).setToastEnabled(false);
        return false;
    }

    @Override
    public void detachView() {
        // Disposes every pending subscription before dropping the view, so no callback runs
        // against a null view. A presenter detached this way cannot start new work in the same
        // container.
        disposables.dispose();
        this.view = null;
    }

    @Override
    public void deleteSelected(List<NamedItem> items) {
        // Starts one deleteAlbum subscription per selected item and skips unselected items, so an
        // empty or wholly unselected list does nothing. Each success runs onAlbumDeleted and each
        // failure shows the error text.
        for (NamedItem item : items) {
            if (item.isSelected()) {
                disposables.add(repository.deleteAlbum(((ToastFragment) view).getContext(), item, videoRepository)
                        .compose(SchedulerTransformers.singleComputationTransformer())
                        .subscribe(() -> onAlbumDeleted(), throwable -> showLoadError(throwable)));
            }
        }
    }
}
