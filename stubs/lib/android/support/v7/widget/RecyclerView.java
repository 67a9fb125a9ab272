// Stand-in for the support library's RecyclerView: a plain list that builds one row per adapter
// position (no recycling), lays the rows out in its layout manager's orientation / spans, scrolls
// by an offset and passes touches to its item touch listeners.
package android.support.v7.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final List<OnChildAttachStateChangeListener> attachListeners = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private Adapter<?> adapter;
    private LayoutManager layout;
    private OnItemTouchListener activeListener;
    private volatile boolean dirty;
    private boolean posted;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private int offset;
    private int content;
    private int crossExtent;
    private int cell;
    private int[] starts = new int[0];

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager manager) {
        // A manager that another list already owns is silently taken over here; the library throws
        // IllegalArgumentException in that case.
        layout = manager;
        if (manager != null) {
            manager.owner = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.observers.remove(this);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.observers.add(this);
        }
        offset = 0;
        dataChanged();
    }

    /** The holder of a row view (null if it is not a row of this list). */
    public ViewHolder getChildViewHolder(View child) {
        // A view whose parent is another view gives null here, whereas the library throws
        // IllegalArgumentException when the view is not a direct child.
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    /** The adapter position of a row view, -1 if it is not a row of this list. */
    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? -1 : holder.getAdapterPosition();
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float tx = c.getTranslationX();
            float ty = c.getTranslationY();
            if (x >= c.getLeft() + tx && x <= c.getRight() + tx && y >= c.getTop() + ty && y <= c.getBottom() + ty) {
                return c;
            }
        }
        return null;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.add(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public void scrollBy(int x, int y) {
        int before = offset;
        offset += vertical() ? y : x;
        clampOffset();
        moved(offset - before);
    }

    public void scrollToPosition(int position) {
        int before = offset;
        if (position >= 0 && position < starts.length) {
            offset = starts[position];
        }
        clampOffset();
        moved(offset - before);
    }

    // The rows are rebuilt after the current call (or at the next measure, if sooner), as the
    // real list only shows data changes at its next layout.
    void dataChanged() {
        dirty = true;
        synchronized (this) {
            if (posted) {
                return;
            }
            posted = true;
        }
        main.post(() -> {
            synchronized (this) {
                posted = false;
            }
            if (dirty) {
                rebuild();
                requestLayout();
                invalidate();
            }
        });
    }

    private void rebuild() {
        dirty = false;
        List<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        for (ViewHolder holder : old) {
            holder.owner = null;
            removeViewInLayout(holder.itemView);
            for (OnChildAttachStateChangeListener l : new ArrayList<>(attachListeners)) {
                l.onChildViewDetachedFromWindow(holder.itemView);
            }
        }
        // Every position gets a new holder that is bound right away; the library creates and binds
        // only the rows near the viewport and recycles holders.
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            addRow(adapter, i);
        }
    }

    private <VH extends ViewHolder> void addRow(Adapter<VH> a, int position) {
        VH holder = a.onCreateViewHolder(this, a.getItemViewType(position));
        holder.owner = this;
        holders.add(holder);
        a.onBindViewHolder(holder, position);
        View row = holder.itemView;
        LayoutParams lp = row.getLayoutParams();
        addViewInLayout(row, -1, lp == null ? generateDefaultLayoutParams() : lp, true);
        for (OnChildAttachStateChangeListener l : new ArrayList<>(attachListeners)) {
            l.onChildViewAttachedToWindow(row);
        }
    }

    private boolean vertical() {
        // With no layout manager, rows are laid out vertically in one column and can scroll; the
        // library skips layout and scrolling and logs an error instead.
        return layout == null || layout.vertical();
    }

    private int spans() {
        return layout == null ? 1 : layout.spans();
    }

    private int viewport() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void clampOffset() {
        offset = Math.max(0, Math.min(offset, content - viewport()));
    }

    private void moved(int delta) {
        if (delta != 0) {
            place(true);
            invalidate();
        }
        boolean vertical = vertical();
        // Listeners get onScrolled even when the offset did not move; the library's scrollBy
        // reports onScrolled only for a nonzero consumed distance.
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrolled(this, vertical ? 0 : delta, vertical ? delta : 0);
        }
    }

    private void scrollState(int state) {
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    int firstVisible() {
        boolean vertical = vertical();
        int start = vertical ? getPaddingTop() : getPaddingLeft();
        int end = vertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        for (int i = 0; i < holders.size(); i++) {
            View row = holders.get(i).itemView;
            int rowStart = vertical ? row.getTop() : row.getLeft();
            int rowEnd = vertical ? row.getBottom() : row.getRight();
            if (rowEnd > start && rowStart < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dirty) {
            rebuild();
        }
        boolean vertical = vertical();
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int padMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int spans = spans();
        // Example: 100 px across 3 spans gives cells of 33 px with 1 px left unused; the library's
        // GridLayoutManager spreads such remainder pixels over the spans.
        cell = Math.max(0, MeasureSpec.getSize(crossSpec) - padCross) / spans;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell,
                spans == 1 || crossMode == MeasureSpec.UNSPECIFIED ? crossMode : MeasureSpec.EXACTLY);
        int mainRoom = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? -1
                : Math.max(0, MeasureSpec.getSize(mainSpec) - padMain);
        for (ViewHolder holder : holders) {
            View row = holder.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) row.getLayoutParams();
            int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int mainSize = vertical ? lp.height : lp.width;
            int rowMain;
            if (mainSize >= 0) {
                rowMain = MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY);
            } else if (mainSize == LayoutParams.MATCH_PARENT && mainRoom >= 0) {
                rowMain = MeasureSpec.makeMeasureSpec(Math.max(0, mainRoom - mainMargins), MeasureSpec.EXACTLY);
            } else {
                rowMain = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            int rowCross = getChildMeasureSpec(cellSpec, crossMargins, vertical ? lp.width : lp.height);
            if (vertical) {
                row.measure(rowCross, rowMain);
            } else {
                row.measure(rowMain, rowCross);
            }
        }
        content = place(false);
        int wantMain = content + padMain;
        int wantCross = crossExtent + padCross;
        setMeasuredDimension(resolveSize(vertical ? wantCross : wantMain, widthSpec),
                resolveSize(vertical ? wantMain : wantCross, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        clampOffset();
        place(true);
    }

    // Walks the rows in position order; returns the content length along the scrolling axis and,
    // when apply is set, lays each row out shifted by the scroll offset.
    private int place(boolean apply) {
        boolean vertical = vertical();
        int spans = spans();
        int n = holders.size();
        if (starts.length != n) {
            starts = new int[n];
        }
        int mainPad = vertical ? getPaddingTop() : getPaddingLeft();
        int crossPad = vertical ? getPaddingLeft() : getPaddingTop();
        int main = 0;
        int line = 0;
        crossExtent = 0;
        for (int i = 0; i < n; i++) {
            View row = holders.get(i).itemView;
            MarginLayoutParams lp = (MarginLayoutParams) row.getLayoutParams();
            int col = i % spans;
            if (col == 0) {
                main += line;
                line = 0;
            }
            int w = row.getMeasuredWidth();
            int h = row.getMeasuredHeight();
            int mainStart = vertical ? lp.topMargin : lp.leftMargin;
            int mainEnd = vertical ? lp.bottomMargin : lp.rightMargin;
            int crossStart = vertical ? lp.leftMargin : lp.topMargin;
            int crossEnd = vertical ? lp.rightMargin : lp.bottomMargin;
            line = Math.max(line, mainStart + (vertical ? h : w) + mainEnd);
            crossExtent = Math.max(crossExtent, col * cell + crossStart + (vertical ? w : h) + crossEnd);
            starts[i] = main;
            if (apply) {
                int p = mainPad + main + mainStart - offset;
                int q = crossPad + col * cell + crossStart;
                if (vertical) {
                    row.layout(q, p, q + w, p + h);
                } else {
                    row.layout(p, q, p + w, q + h);
                }
            }
        }
        return main + line;
    }

    // Item touch listeners see every touch first; one that intercepts gets the rest of the gesture.
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (activeListener != null) {
            activeListener.onTouchEvent(this, e);
            if (end) {
                activeListener = null;
            }
            return true;
        }
        for (OnItemTouchListener l : new ArrayList<>(touchListeners)) {
            if (l.onInterceptTouchEvent(this, e)) {
                activeListener = end ? null : l;
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e, false);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e, true);
        return true;
    }

    // Finger drag: past the touch slop along the scrolling axis the list scrolls with the finger.
    private void track(MotionEvent e, boolean scroll) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (lastX - e.getX());
                int dy = (int) (lastY - e.getY());
                if (!dragging && Math.abs(vertical() ? dy : dx) > touchSlop) {
                    dragging = true;
                    scrollState(1);
                }
                if (dragging && scroll) {
                    scrollBy(dx, dy);
                    lastX -= dx;
                    lastY -= dy;
                }
                break;
            // Lifting the finger goes straight to idle (0); the library may first fling with the
            // release velocity and report the settling state 2.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    scrollState(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Row params are plain MarginLayoutParams here; the library uses its own
        // RecyclerView.LayoutParams, which also tie each view to its holder.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams m ? new MarginLayoutParams(m) : new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            changed();
        }

        /**
         * The position is ignored: any change rebuilds every row without item animations, unlike
         * the library's partial, animated update.
         */
        public final void notifyItemRemoved(int position) {
            changed();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            changed();
        }

        private void changed() {
            for (RecyclerView rv : new ArrayList<>(observers)) {
                rv.dataChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** Adapter position: the holder's index among the shown rows, -1 when not shown. */
        public final int getAdapterPosition() {
            // Until a pending rebuild runs this gives the old index; the library gives -1 after
            // notifyDataSetChanged and a shifted position after other notify calls.
            return owner == null ? -1 : owner.holders.indexOf(this);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView owner;

        boolean vertical() {
            return true;
        }

        int spans() {
            return 1;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        /**
         * This stub never calls it, as it does not override requestDisallowInterceptTouchEvent;
         * the library passes that request on to each listener.
         */
        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
