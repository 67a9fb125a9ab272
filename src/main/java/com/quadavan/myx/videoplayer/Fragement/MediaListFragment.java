/*
 * Subclasses call bind first, then setUpList after injection, and receive list events through the
 * four abstract callbacks. The search and sort buttons do not call the subclass directly: they
 * broadcast, and every fragment with a registered receiver gets the intent through handleIntent.
 * onDestroyView undoes both the registration and the binding.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quadavan.myx.videoplayer.Classes.LoadingView;
import com.quadavan.myx.videoplayer.R;
import com.quadavan.myx.videoplayer.util.ItemClickSupport;

/**
 * What the album and video lists share: the list with its clicks and scrolling, the selection bar
 * llHidden, the back-to-top button, the search and sort controls and the local broadcasts that
 * sort, search and reload the list, which only the list on screen answers.
 */
abstract class MediaListFragment extends ToastFragment implements LoadingView {
    /**
     * Package-private so subclasses and AlbumFragmentAccessor can reach them.
     */
    LinearLayout llHidden;
    Button btnBackToTop;
    LinearLayoutManager layoutManager;

    private RecyclerView list;
    private Unbinder unbinder;
    /**
     * One receiver instance, so the object registered in setUpList is the one unregistered in
     * onDestroyView.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(context, intent);
        }
    };

    abstract void handleIntent(Context context, Intent intent);

    abstract void onItemClick(int position);

    abstract boolean onItemLongClick(int position);

    abstract void onFirstVisibleChanged(int position);

    View bind(LayoutInflater inflater, ViewGroup container, int layout) {
        View view = inflater.inflate(layout, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        EditText search = view.findViewById(R.id.etSearch);
        view.findViewById(R.id.btnSearch).setOnClickListener(v ->
                send(new Intent("action_search").putExtra("SEARCH_QUERY", search.getText().toString())));
        view.findViewById(R.id.btnSortAsc).setOnClickListener(v -> send(new Intent("action_sort_asc")));
        view.findViewById(R.id.btnSortDesc).setOnClickListener(v -> send(new Intent("action_sort_desc")));
        return view;
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Needs the injected layout manager, so it runs after injection.
     */
    void setUpList(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        this.list = list;
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        ItemClickSupport.attachTo(list)
                .setOnItemClickListener((recyclerView, position, v) -> onItemClick(position))
                .setOnItemLongClickListener((recyclerView, position, v) -> onItemLongClick(position));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Called on each scroll step; on an empty list findFirstVisibleItemPosition gives
                // RecyclerView.NO_POSITION, -1.
                onFirstVisibleChanged(layoutManager.findFirstVisibleItemPosition());
            }
        });
        IntentFilter filter = new IntentFilter("action_sort_asc");
        filter.addAction("action_sort_desc");
        filter.addAction("action_search");
        // Nothing in this class sends action_update_data; it is only received.
        filter.addAction("action_update_data");
        // Registration happens here rather than in bind, so onDestroyView assumes setUpList has
        // run.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    void showBackToTop(boolean shown) {
        btnBackToTop.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * The empty and error states show nothing here.
     */
    public void showEmptyView() {
    }

    public void showErrorView() {
    }

    public void scrollToTop() {
        // Jumps without animation; list is null until setUpList runs.
        list.scrollToPosition(0);
    }

    @Override
    public void hideSelectionBar() {
        llHidden.setVisibility(View.GONE);
    }

    @Override
    public void showSelectionBar() {
        llHidden.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbinding, so no broadcast reaches views that are already released.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        unbinder.unbind();
        super.onDestroyView();
    }
}
