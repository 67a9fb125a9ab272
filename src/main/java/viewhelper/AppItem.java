/*
 * Immutable record of one promoted app: its display name, store package name and icon URL, built
 * by AppHelper.loadAppList from each apps.json entry and read through plain getters.
 */
package viewhelper;

/**
 * A promoted app shown on the start screen.
 */
public class AppItem {
    private final String name;
    private final String packageName;
    private final String iconUrl;

    public AppItem(String name, String packageName, String iconUrl) {
        this.name = name;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
