// Stand-in for the support library's FragmentActivity under its short name h.
package android.support.v4.app;

public class h extends FragmentActivity {
}
