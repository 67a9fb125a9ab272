// Stand-in for the support library's Fragment under its full name (the fragment itself is g).
package android.support.v4.app;

public class Fragment extends g {
}
