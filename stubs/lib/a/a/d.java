// Stand-in for Dagger's Preconditions (short name d); a = checkNotNull.
package a.a;

public final class d {
    private d() {
    }

    public static <T> T a(T reference) {
        if (reference == null)
            throw new NullPointerException();
        return reference;
    }

    public static <T> T a(T reference, String message) {
        if (reference == null)
            throw new NullPointerException(message);
        return reference;
    }
}
