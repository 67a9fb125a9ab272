/*
 * Drives the video list screen: it loads all videos or one album's videos, searches, sorts,
 * selects and deletes VideoFile items through VideoRepository and pushes results to the attached
 * VideoView2. load picks between the album listing and the full listing from the fragment's
 * ALBUM_NAME argument. Search and sort clear the shared CompositeDisposable first, so only the
 * newest of them reaches the view, and detachView disposes that container and drops the view.
 * Selection state sits on each VideoFile, and several steps cast the view to ToastFragment or
 * Fragment, so the attached view has to be both.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.quadavan.myx.videoplayer.Adapter.VideoAdapter;
import com.quadavan.myx.videoplayer.Fragement.ToastFragment;
import com.quadavan.myx.videoplayer.R;
import com.quadavan.myx.videoplayer.model.VideoFile;
import com.quadavan.myx.videoplayer.model.VideoFileComparator;
import com.quadavan.myx.videoplayer.util.SchedulerTransformers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoListPresenter implements VideoContract.VideoPresenter {
    private VideoRepository repository;
    private VideoContract.VideoView2 view;
    /**
     * Holds every subscription. clear() in search and sort cancels pending work, and dispose() in
     * detachView ends the container for good.
     */
    private CompositeDisposable disposables;

    public VideoListPresenter(VideoRepository repository, CompositeDisposable disposables) {
        this.repository = repository;
        this.disposables = disposables;
    }

    /**
     * The parameter is ignored; it only lets the method be passed as a method reference in
     * showVideosSorted.
     */
    private void clearVideos(Disposable disposable) {
        view.showVideos(new ArrayList<>());
        view.showEmptyView();
    }

    /**
     * Sorts the caller's list in place and reverses it for any order other than exactly
     * "action_sort_asc", so a misspelled value also gives descending order. Videos the comparator
     * orders a, b, c become c, b, a.
     */
    private static void sortVideos(String sortOrder, List<VideoFile> videos, CompletableEmitter emitter) {
        VideoFileComparator comparator = new VideoFileComparator();

        if(sortOrder.equals("action_sort_asc"))
            Collections.sort(videos, comparator);
        else {
            Collections.sort(videos, comparator);
            Collections.reverse(videos);
        }

        // The only signal sent; an exception thrown by the sort becomes an error through
        // Completable.create and reaches showErrorToast.
        emitter.onComplete();
    }

    private void showErrorToast(Throwable t) {
        // Shows the localized error string read through the ToastFragment cast, not the exception.
        view.showMessage(((ToastFragment) view).getString(R.string.error), Toast.LENGTH_SHORT);
    }

    @Override
    public void backToTop() {
        view.scrollToTop();
    }

    /**
     * Only bottom is read. A bottom of 10 or more shows the back-to-top button, so 10 shows it and 9
     * hides it.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (bottom >= 10)
            view.showBackToTopButton();
        else
            view.hideBackToTopButton();
    }


    private MaybeSource<List<VideoFile>> queryVideos(String filename) {
        // Runs inside search's flatMap, so the view must still be attached when the Maybe
        // subscribes.
        Context context = ((ToastFragment) view).getContext();
        return repository.searchVideos(context, filename);
    }

    /**
     * Sends "action_update_data", the action handleIntent answers by calling load again.
     */
    private static void sendUpdateBroadcast(Context context) {
        Intent intent = new Intent("action_update_data");
        // The broadcast stays inside the app process; deleteSelected sends one per successful
        // repository deletion.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void clearVideosOnLoad(Disposable disposable) {
        view.showVideos(new ArrayList<>());
        view.showEmptyView();
    }

    private void showLoadError(Throwable t) {
        // Error handler for search; it shows the localized error text.
        view.showMessage(((ToastFragment) view).getContext().getString(R.string.error), Toast.LENGTH_SHORT);
    }

    private void showErrorOnSort() {
        view.showErrorView();
    }


    private void showEmptyViewOnAlbumLoad(Disposable disposable) {
        view.showEmptyView();
    }

    private void showAlbumLoadError(Throwable t) {
        // Error handler for the album listing; it shows the exception's toString().
        view.showMessage(t.toString(), Toast.LENGTH_SHORT);
    }

    private void showSortedVideos(List<VideoFile> videos) {
        view.showVideos(videos);
    }

    private void showEmptyViewOnLoad(Disposable disposable) {
        view.showEmptyView();
    }

    private void showErrorMessage(Throwable t) {
        // Error handler for the full listing; it shows the exception's toString().
        view.showMessage(t.toString(), Toast.LENGTH_SHORT);
    }

    private void showSearchResults(List<VideoFile> videoItems) {
        view.showVideos(videoItems);
    }

    private void showErrorOnAlbumLoad() {
        view.showErrorView();
    }

    private void showAlbumVideos(List<VideoFile> videoItems) {
        view.showVideos(videoItems);
    }

    private void showErrorOnLoad() {
        view.showErrorView();
    }

    private void showLoadedVideos(List<VideoFile> videoItems) {
        view.showVideos(videoItems);
    }

    // Load all videos matching the provided album name
    @Override
    public void load(Context context) {
        // The view must be a Fragment. getArguments() is null when the fragment got no arguments,
        // and then, as when ALBUM_NAME is absent or null, the full listing runs instead.
        Bundle bundle = ((Fragment) view).getArguments();
        if (bundle != null) {
            String albumName = bundle.getString("ALBUM_NAME", null);
            if (albumName != null) {

                // An album with no videos completes empty and shows the error view. A list goes to
                // showAlbumVideos, and a failure shows the exception text.
                Disposable disposable = repository.getVideosByAlbum(context, albumName)
                        .compose(SchedulerTransformers.maybeComputationTransformer())
                        .doOnSubscribe(this::showEmptyViewOnAlbumLoad)
                        .doOnComplete(() -> showErrorOnAlbumLoad())
                        .subscribe(this::showAlbumVideos, throwable -> showAlbumLoadError(throwable));
                disposables.add(disposable);
                // Prevents the full listing below from also starting.
                return;
            }
        }

        // Load all videos if no album name is provided
        Disposable disposable = repository.getVideos(context)
                .compose(SchedulerTransformers.maybeComputationTransformer())
                .doOnSubscribe(this::showEmptyViewOnLoad)
                .doOnComplete(() -> showErrorOnLoad())
                .subscribe(videos -> showLoadedVideos(videos), throwable -> showErrorMessage(throwable));
        // Neither branch clears earlier subscriptions, so each update broadcast adds one more
        // entry to disposables.
        disposables.add(disposable);
    }

    @Override
    public void handleIntent(Context context, Intent intent) {
        // The action must be non-null, or the String switch throws NullPointerException. Unknown
        // actions are ignored, and sort actions are passed to the view's sortList.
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
                // A missing SEARCH_QUERY extra yields null, which makes Maybe.just throw
                // NullPointerException in search.
                search(intent.getStringExtra("SEARCH_QUERY"));
                break;
        }
    }

    @Override
    public void closeSelection(VideoAdapter adapter) {
        // Unselects every adapter item, leaves selection mode and redraws, then turns toasts back
        // on after startSelection disabled them.
        for (VideoFile video : adapter.getItems())
            video.setSelected(false);
        adapter.setSelectionMode(false);
        adapter.notifyDataSetChanged();
        view.hideSelectionBar();
        ((ToastFragment) view).setToastEnabled(true);
    }

    @Override
    public void attachView(VideoContract.VideoView2 view) {
        this.view = view;
    }

    @Override
    public void toggleSelection(VideoFile video) {
        video.setSelected(!video.isSelected());
    }

    /**
     * The new subscription is added to disposables only after the clear() call, so that call never
     * reaches it.
     */
    public void search(String filename) {
        // Cancels any running load, sort, search or repository deletion before the new query
        // starts.
        disposables.clear();

        // Subscribing clears the list and shows the empty view. A query with no match completes
        // empty and shows the error view, and a failure shows the localized error text.
        Disposable disposable = Maybe.just(filename)
                .flatMap(this::queryVideos)
                .compose(SchedulerTransformers.maybeComputationTransformer())
                .doOnSubscribe(this::clearVideosOnLoad)
                .doOnComplete(this::showErrorOnSearch)
                .subscribe(videos -> showSearchResults(videos), throwable -> showLoadError(throwable));

        disposables.add(disposable);
    }

    private void showErrorOnSearch() {
        view.showErrorView();
    }

    @Override
    public void selectAll(List<VideoFile> videoItems) {
        // Marks each video selected and passes the same list back to the view; the adapter's
        // selection mode is not changed.
        for (VideoFile video : videoItems)
            video.setSelected(true);
        view.showVideos(videoItems);
    }

    @Override
    public void showVideosSorted(List<VideoFile> videos, String sortOrder) {
        // Cancels earlier work so that only this sort's outcome reaches the view.
        disposables.clear();

        // The sort runs on the scheduler set by singleIoTransformer. Subscribing clears the shown
        // list first, and success shows the reordered videos list.
        Disposable disposable = Completable.create(emitter -> sortVideos(sortOrder, videos, emitter))
                .compose(SchedulerTransformers.singleIoTransformer())
                .doOnSubscribe(this::clearVideos)
                .doOnComplete(() -> showErrorOnSort())
                .subscribe(() -> showSortedVideos(videos), throwable -> showErrorToast(throwable));

        disposables.add(disposable);
    }

    @Override
    public boolean startSelection(VideoAdapter adapter, int pos) {
        // pos must index an existing adapter item, or get throws IndexOutOfBoundsException. The
        // method always returns false.
        VideoFile video = adapter.getItems().get(pos);
        adapter.setSelectionMode(true);
        video.setSelected(true);
        adapter.notifyDataSetChanged();

        view.showSelectionBar();
        ((ToastFragment) view).setToastEnabled(false);
        return false;
    }

    @Override
    public void detachView() {
        // Disposing first stops pending callbacks from reaching a null view; later additions to
        // this container are disposed at once.
        disposables.dispose();
        this.view = null;
    }

    /**
     * Counts selected videos and those whose file File.delete() removed, then reports both. For
     * example, three selected, two files present and one delete succeeding shows "Deleted 1/3
     * videos". A selected video whose file is missing counts only toward the total.
     */
    @Override
    public void deleteSelected(List<VideoFile> videos) {
        int totalDeleted = 0;
        int totalSelected = 0;

        // Read once before the loop; the success lambdas keep this context for their broadcasts.
        Context context = ((ToastFragment) view).getContext();

        for (VideoFile video : videos) {
            if (video.isSelected()) {
                totalSelected++;
                File file = new File(video.getFilePath());
                if (file.exists()) {
                    // The repository removal runs asynchronously through
                    // singleComputationTransformer. Its success broadcasts "action_update_data",
                    // which reloads the list through handleIntent, and its failure is only printed
                    // as a stack trace.
                    disposables.add(repository.deleteVideoById(context, video.getUrl())
                            .compose(SchedulerTransformers.singleComputationTransformer())
                            .subscribe(() -> sendUpdateBroadcast(context), Throwable::printStackTrace));
                    // File.delete() runs right away on the calling thread, possibly before the
                    // repository removal above has finished; only this result feeds totalDeleted.
                    if (file.delete())
                        totalDeleted++;
                }
            }
        }

        // The message is shown even when nothing was selected, as "Deleted 0/0 videos".
        String message = "Deleted " + String.valueOf(totalDeleted) + "/" + String.valueOf(totalSelected) + " videos";
        view.showMessage(message, Toast.LENGTH_SHORT);
    }
}
