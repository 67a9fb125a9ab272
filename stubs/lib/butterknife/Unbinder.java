// Stand-in for ButterKnife's Unbinder. unbind() has an empty default because some bindings
// (MainActivity_ViewBinding) have nothing to release.
package butterknife;

public interface Unbinder {
    default void unbind() {
    }
}
