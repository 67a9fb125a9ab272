// Stand-in for the support library's LinearLayoutManager: rows in one line, VERTICAL or
// HORIZONTAL (the RecyclerView does the layout; reverse order is not supported).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this.orientation = orientation;
    }

    /** Position of the first row at least partly visible, -1 when none. */
    public int findFirstVisibleItemPosition() {
        return owner == null ? -1 : owner.firstVisible();
    }

    @Override
    boolean vertical() {
        return orientation == VERTICAL;
    }
}
