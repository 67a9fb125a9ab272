package com.quadavan.myx.videoplayer.Fragement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quadavan.myx.videoplayer.Adapter.VideoAdapter;
import com.quadavan.myx.videoplayer.Classes.VideoContract;
import com.quadavan.myx.videoplayer.Classes.ViMaxApplication;
import com.quadavan.myx.videoplayer.R;
import com.quadavan.myx.videoplayer.model.VideoFile;
import com.quadavan.myx.videoplayer.util.ItemClickSupport;

import java.io.File;
import java.util.List;

/**
 * Lists the videos of the album named by the ALBUM_NAME argument. A tap plays a video, a long
 * press starts selection.
 */
public class VideoFragment extends ToastFragment implements VideoContract.VideoView2 {
    RecyclerView lvVideos;
    LinearLayout llHidden;
    Button btnDelete;
    Button btnSelectAll;
    Button btnBackToTop;
    LinearLayoutManager layoutManager;
    VideoContract.VideoPresenter presenter;

    private final VideoAdapter adapter = new VideoAdapter();
    private Unbinder unbinder;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.handleIntent(context, intent);
        }
    };

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myx_silvermedia_fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ViMaxApplication) n().getApplication()).getVideoFragmentInjector().injectInto(this);
        presenter.attachView(this);

        lvVideos.setLayoutManager(layoutManager);
        lvVideos.setAdapter(adapter);
        ItemClickSupport.attachTo(lvVideos)
                .setOnItemClickListener((recyclerView, position, v) -> onVideoClick(position))
                .setOnItemLongClickListener((recyclerView, position, v) -> presenter.onVideoTap(adapter, position));
        lvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                presenter.setPadding(layoutManager.findFirstVisibleItemPosition(), 0, 0, 0);
            }
        });
        android.support.v4.a.c.a(l()).registerReceiver(receiver, AlbumFragment.listActions());
        presenter.attach(l());
        return view;
    }

    private void onVideoClick(int position) {
        VideoFile video = adapter.getItems().get(position);
        if (adapter.isSelectionMode()) {
            presenter.addVideo(video);
            adapter.c();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(video.getFilePath())), "video/*");
        a(intent);
    }

    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btnBackToTop:
                presenter.loadVideos();
                break;
            case R.id.btnDelete:
                presenter.updateVideos(adapter.getItems());
                break;
            case R.id.btnSelectAll:
                presenter.showVideos(adapter.getItems());
                break;
            case R.id.btnClose:
                presenter.setAdapter(adapter);
                break;
        }
    }

    @Override
    public void showTitle(String sortOrder) {
        presenter.showVideosWithTitle(adapter.getItems(), sortOrder);
    }

    @Override
    public void showVideos(List<VideoFile> videoList) {
        adapter.setItems(videoList);
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showLoading3() {
        btnBackToTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading3() {
        btnBackToTop.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        lvVideos.scrollToPosition(0);
    }

    @Override
    public void showLoading() {
        llHidden.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        llHidden.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        android.support.v4.a.c.a(l()).unregisterReceiver(receiver);
        presenter.detachView();
        unbinder.unbind();
        ((ViMaxApplication) n().getApplication()).clearVideoFragmentInjector();
        super.onDestroy();
    }
}
