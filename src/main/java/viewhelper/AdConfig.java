package viewhelper;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad unit ids and the interstitial shared between screens.
 */
public class AdConfig {
    public static InterstitialAd interstitialAd;
    public static boolean useAltIds = false;
    public static String interstitialId = "interstitial";
    public static String altInterstitialId = "interstitial_alt";
    public static String bannerId = "banner";
    public static String altBannerId = "banner_alt";
}
