/*
 * Inflates an empty host layout and, in the same call, adds a new AlbumFragment into its
 * fragmentDummy container.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadavan.myx.videoplayer.R;

public class DummyFragment extends ToastFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.myx_silvermedia_fragment_dummy, container, false);
        // Uses the activity's fragment manager, so the added fragment belongs to the activity;
        // every onCreateView call commits another AlbumFragment.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentDummy, new AlbumFragment());
        transaction.commit();

        return v;
    }
}
