/*
 * Video list screen run by an injected presenter, with the same lifecycle as AlbumFragment: bind,
 * inject from the application's video injector, attach, set up the list, then load. The presenter
 * calls back showVideos and the bar methods, and onDestroyView detaches and clears the injector.
 * In normal mode a tap opens the video in an external player; in selection mode it toggles
 * selection.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quadavan.myx.videoplayer.Adapter.VideoAdapter;
import com.quadavan.myx.videoplayer.Classes.VideoContract;
import com.quadavan.myx.videoplayer.Classes.ViMaxApplication;
import com.quadavan.myx.videoplayer.R;
import com.quadavan.myx.videoplayer.model.VideoFile;

import java.io.File;
import java.util.List;

/**
 * Lists the videos of the album named by the ALBUM_NAME argument. A tap plays a video, a long
 * press starts selection.
 */
public class VideoFragment extends MediaListFragment implements VideoContract.VideoView2 {
    RecyclerView lvVideos;
    Button btnDelete;
    Button btnSelectAll;
    VideoContract.VideoPresenter presenter;

    private final VideoAdapter adapter = new VideoAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before setUpList reads lvVideos.
        View view = bind(inflater, container, R.layout.myx_silvermedia_fragment_video);
        ((ViMaxApplication) getActivity().getApplication()).getVideoFragmentInjector().injectInto(this);
        // Attach precedes load so results have a view to arrive at; injection precedes setUpList
        // because it supplies the layout manager.
        presenter.attachView(this);
        setUpList(lvVideos, adapter);
        presenter.load(getContext());
        return view;
    }

    @Override
    void handleIntent(Context context, Intent intent) {
        presenter.handleIntent(context, intent);
    }

    @Override
    void onItemClick(int position) {
        VideoFile video = adapter.getItems().get(position);
        if (adapter.isSelectionMode()) {
            presenter.toggleSelection(video);
            // Rebinds all rows so the activated state follows the toggle.
            adapter.notifyDataSetChanged();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(video.getFilePath())), "video/*");
        startActivity(intent);
    }

    @Override
    boolean onItemLongClick(int position) {
        // The presenter decides whether the long press counts as handled.
        return presenter.startSelection(adapter, position);
    }

    @Override
    void onFirstVisibleChanged(int position) {
        // Only the first visible position varies; the other arguments are always zero.
        presenter.setPadding(0, 0, 0, position);
    }

    public void onButtonClick(View v) {
        // Ids not listed are ignored.
        switch (v.getId()) {
            case R.id.btnBackToTop:
                presenter.backToTop();
                break;
            case R.id.btnDelete:
                presenter.deleteSelected(adapter.getItems());
                break;
            case R.id.btnSelectAll:
                presenter.selectAll(adapter.getItems());
                break;
            case R.id.btnClose:
                presenter.closeSelection(adapter);
                break;
        }
    }

    @Override
    public void sortList(String sortOrder) {
        // Sorts whatever the adapter currently shows.
        presenter.showVideosSorted(adapter.getItems(), sortOrder);
    }

    @Override
    public void showVideos(List<VideoFile> videoList) {
        adapter.setItems(videoList);
    }

    @Override
    public void showBackToTopButton() {
        showBackToTop(true);
    }

    @Override
    public void hideBackToTopButton() {
        showBackToTop(false);
    }

    @Override
    public void onDestroyView() {
        // Detaches before super unregisters the receiver and unbinds the views.
        presenter.detachView();
        ((ViMaxApplication) getActivity().getApplication()).clearVideoFragmentInjector();
        super.onDestroyView();
    }
}
