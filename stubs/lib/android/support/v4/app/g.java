// Stand-in for the support library's Fragment (short name g): a view maker hosted by an h.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g {
    FragmentActivity host;
    View view;
    ViewGroup container;
    private Bundle arguments;

    public Context l() {
        return host;
    }

    public h n() {
        return (h) host;
    }

    public Bundle j() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public String a(int resId) {
        return host.getString(resId);
    }

    public void a(Intent intent) {
        host.startActivity(intent);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View getView() {
        return view;
    }

    public void onDestroyView() {
    }
}
