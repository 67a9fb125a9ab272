/*
 * Holds app-wide state and helpers: a connectivity check, two preloaded banner ads and the list of
 * promoted apps read from the bundled apps.json asset. The list and ads sit in static fields, so
 * every caller shares them, and loadAds or loadAppList must run before they are read.
 */
package viewhelper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quadavan.myx.videoplayer.Classes.TextDownloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AppHelper {
    public static boolean showAds = true;
    /**
     * Filled only by loadAppList, which clears it first, so repeated loads replace rather than
     * append.
     */
    public static ArrayList<AppItem> appList = new ArrayList<>();
    public static AdView firstAd;
    public static AdView secondAd;

    /**
     * False when there is no active network or when it is not yet connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Each call replaces both banners with new views whose ad requests start right away.
     */
    public static void loadAds(Context context) {
        firstAd = loadBanner(context);
        secondAd = loadBanner(context);
    }

    private static AdView loadBanner(Context context) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AdConfig.useAltIds ? AdConfig.altBannerId : AdConfig.bannerId);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Reads the promoted apps from the asset apps.json, a list of {"name", "package", "icon"}.
     */
    public static void loadAppList(Context context) {
        appList.clear();
        try (InputStream in = context.getAssets().open("apps.json")) {
            JSONArray apps = new JSONArray(TextDownloader.readText(in));
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                appList.add(new AppItem(app.getString("name"), app.getString("package"), app.getString("icon")));
            }
        } catch (IOException | JSONException e) {
            // On a bad entry the loop stops, and apps read before it stay in the list.
            e.printStackTrace();
        }
    }
}
