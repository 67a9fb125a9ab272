/*
 * Album list screen run by an injected presenter. onCreateView binds the layout, injects from the
 * application's album component, attaches to the presenter, sets up the list and asks for a load.
 * The presenter then calls back showAlbums, the back-to-top methods and the selection bar methods.
 * Taps, buttons and broadcasts are forwarded to the presenter. onDestroyView detaches and clears
 * the component, so the next view is injected afresh.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadavan.myx.videoplayer.Adapter.AlbumAdapter;
import com.quadavan.myx.videoplayer.Classes.AlbumContract;
import com.quadavan.myx.videoplayer.Classes.ViMaxApplication;
import com.quadavan.myx.videoplayer.R;
import com.quadavan.myx.videoplayer.model.NamedItem;

import java.util.List;

/**
 * Lists the device's video albums. A tap opens the album's videos, a long press starts selection.
 */
public class AlbumFragment extends MediaListFragment implements AlbumContract.AlbumView {
    RecyclerView lvAlbums;
    AlbumContract.AlbumPresenterContract presenter;

    private final AlbumAdapter adapter = new AlbumAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes first so lvAlbums and the other views exist before setUpList uses them.
        View view = bind(inflater, container, R.layout.myx_silvermedia_fragment_album);
        ((ViMaxApplication) getActivity().getApplication()).getAlbumComponent().injectAlbumFragment(this);
        // Attaching before load gives the presenter a view to deliver the albums to; injection
        // must also precede setUpList, which needs the injected layout manager.
        presenter.attachView(this);
        setUpList(lvAlbums, adapter);
        presenter.load(getContext());
        return view;
    }

    @Override
    void handleIntent(Context context, Intent intent) {
        presenter.handleIntent(context, intent);
    }

    @Override
    void onItemClick(int position) {
        // The position indexes the adapter's current list, the same one onBindViewHolder reads.
        NamedItem album = adapter.getItems().get(position);
        if (adapter.isSelectionMode()) {
            presenter.toggleSelection(album);
            // Rebinds every row so the activated state reflects the toggle.
            adapter.notifyDataSetChanged();
            return;
        }
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        // VideoFragment reads the album from this argument key.
        args.putString("ALBUM_NAME", album.getName());
        fragment.setArguments(args);
        // Replacing the container destroys this view, which clears the component; the back stack
        // entry lets Back return to the album list.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentDummy, fragment).addToBackStack(null).commit();
    }

    @Override
    boolean onItemLongClick(int position) {
        // The presenter decides whether the long press counts as handled.
        return presenter.startSelection(adapter, position);
    }

    @Override
    void onFirstVisibleChanged(int position) {
        // Only the first visible position is passed; the other three arguments are always zero.
        presenter.setPadding(0, 0, 0, position);
    }

    /**
     * Ids not listed here are ignored.
     */
    public void onButtonClick(View v) {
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
        // Sorts the list currently shown, including search results.
        presenter.showAlbumsSorted(adapter.getItems(), sortOrder);
    }

    @Override
    public void showAlbums(List<NamedItem> albumList) {
        adapter.setItems(albumList);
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
        // Detaches before super, which unregisters the receiver and unbinds the views.
        presenter.detachView();
        ((ViMaxApplication) getActivity().getApplication()).clearAlbumComponent();
        super.onDestroyView();
    }
}
