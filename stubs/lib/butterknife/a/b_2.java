// Stand-in for ButterKnife's internal Utils (short name b_2): find and cast views for the bindings.
package butterknife.a;

import android.view.View;

public final class b_2 {
    private b_2() {
    }

    /** findRequiredView */
    public static View a(View source, int id, String desc) {
        View view = source.findViewById(id);
        if (view == null)
            throw new IllegalStateException("Required view with ID " + id + " for " + desc + " was not found.");
        return view;
    }

    /** findRequiredViewAsType */
    public static <T> T a(View source, int id, String desc, Class<T> cls) {
        return b(a(source, id, desc), id, desc, cls);
    }

    /** castView */
    public static <T> T b(View view, int id, String desc, Class<T> cls) {
        if (!cls.isInstance(view))
            throw new IllegalStateException("View with ID " + id + " for " + desc + " was of the wrong type ("
                    + view.getClass().getName() + ", expected " + cls.getName() + ").");
        return cls.cast(view);
    }
}
