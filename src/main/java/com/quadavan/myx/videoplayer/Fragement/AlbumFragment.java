package com.quadavan.myx.videoplayer.Fragement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.quadavan.myx.videoplayer.Adapter.AlbumAdapter;
import com.quadavan.myx.videoplayer.Classes.AlbumContract;
import com.quadavan.myx.videoplayer.Classes.ViMaxApplication;
import com.quadavan.myx.videoplayer.R;
import com.quadavan.myx.videoplayer.model.NamedItem;
import com.quadavan.myx.videoplayer.util.ItemClickSupport;

import java.util.List;

/**
 * Lists the device's video albums. A tap opens the album's videos, a long press starts selection.
 */
public class AlbumFragment extends ToastFragment implements AlbumContract.AlbumView {
    RecyclerView lvAlbums;
    Button btnBackToTop;
    LinearLayout llHidden;
    LinearLayoutManager layoutManager;
    AlbumContract.AlbumPresenterContract presenter;

    private final AlbumAdapter adapter = new AlbumAdapter();
    private Unbinder unbinder;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.handleIntent(context, intent);
        }
    };

    /**
     * The local broadcasts both list fragments answer.
     */
    static IntentFilter listActions() {
        IntentFilter filter = new IntentFilter("action_sort_asc");
        filter.addAction("action_sort_desc");
        filter.addAction("action_search");
        filter.addAction("action_update_data");
        return filter;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myx_silvermedia_fragment_album, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ViMaxApplication) n().getApplication()).getAlbumComponent().injectAlbumFragment(this);
        presenter.attachView(this);

        lvAlbums.setLayoutManager(layoutManager);
        lvAlbums.setAdapter(adapter);
        ItemClickSupport.attachTo(lvAlbums)
                .setOnItemClickListener((recyclerView, position, v) -> onAlbumClick(position))
                .setOnItemLongClickListener((recyclerView, position, v) -> presenter.onAlbumTap(adapter, position));
        lvAlbums.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                presenter.setPadding(layoutManager.findFirstVisibleItemPosition(), 0, 0, 0);
            }
        });
        android.support.v4.a.c.a(l()).registerReceiver(receiver, listActions());
        presenter.attach(l());
        return view;
    }

    private void onAlbumClick(int position) {
        NamedItem album = adapter.getItems().get(position);
        if (adapter.isSelectionMode()) {
            presenter.setAlbum(album);
            adapter.c();
            return;
        }
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("ALBUM_NAME", album.getName());
        fragment.setArguments(args);
        n().f().a().replace(R.id.fragmentDummy, fragment).addToBackStack(null).c();
    }

    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btnBackToTop:
                presenter.loadAlbums();
                break;
            case R.id.btnDelete:
                presenter.updateAlbums(adapter.getItems());
                break;
            case R.id.btnSelectAll:
                presenter.showAlbums(adapter.getItems());
                break;
            case R.id.btnClose:
                presenter.setAdapter(adapter);
                break;
        }
    }

    @Override
    public void showTitle(String sortOrder) {
        presenter.showAlbumsWithTitle(adapter.getItems(), sortOrder);
    }

    @Override
    public void showAlbums(List<NamedItem> albumList) {
        adapter.setItems(albumList);
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showLoading2() {
        btnBackToTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading2() {
        btnBackToTop.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        lvAlbums.scrollToPosition(0);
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
        ((ViMaxApplication) n().getApplication()).clearAlbumComponent();
        super.onDestroy();
    }
}
