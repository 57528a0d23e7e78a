/*
 * Holds the ad configuration as compile-time string constants. Firebase passes the banner, reward
 * video and interstitial unit identifiers to its ad constructors, and getConfigConstant returns
 * the JSON text unchanged. The other three identifiers sit beside them as plain strings.
 */
package com.lorrivel.solitaire;

public class AdConsf {

    /**
     * The ad unit identifiers that Firebase passes to the DDBannerAd, DDRewardVideoAd and
     * DDInterstitialAd constructors.
     */
    public static final String BANNERAD = "YOUR_BANNER_AD_UNIT_ID";
    public static final String REWARDVIDEOAD = "YOUR_REWARD_VIDEO_AD_UNIT_ID";
    public static final String INTERSTITIALAD = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String AMAZONAPPID = "YOUR_AMAZON_APP_ID";
    public static final String AMAZONBANNERID = "YOUR_AMAZON_BANNER_ID";
    public static final String AMAZONINTERID = "YOUR_AMAZON_INTERSTITIAL_ID";

    /**
     * One flat JSON object in which every value is a quoted string, booleans like "true" included,
     * so the reader must convert types itself. Joining literals with + still gives a constant
     * expression, so the text is folded into one compile-time constant.
     */
    public final static String ConstantConf = "{\"config042\":\"0.5\",\"loadVideoMaxTime\":\"30\",\"shopUrl\":\"\",\"discardNative\":\"1800\",\"config050\":\"https://www.publisher.example/terms\"," +
            "\"interstitialNPV\":\"-1\",\"config051\":\"https://www.publisher.example/privacy\",\"config060\":\"0\",\"config001\":\"1800\",\"config005\":\"3\",\"nativeTemplateId\":\"1\"," +
            "\"discardInterstitial\":\"1800\",\"discardRewardVideo\":\"1800\",\"aolBannerRefreshTime\":\"30\",\"config048\":\"true\",\"delayToNextCache\":\"10\",\"loadTimeCD\":\"0\"," +
            "\"adLoadWaitingTime\":\"5\",\"interstitialTimeCD\":\"0\",\"config002\":\"3\",\"config003\":\"3\",\"tryCacheTimes\":\"0\",\"videoLoadWaitingTime\":\"10\"," +
            "\"InterstitialCoverTime\":\"1.5\",\"config043\":\"0\",\"discardMenu\":\"1800\",\"discardVideo\":\"1800\",\"discardBanner\":\"1800\",\"config004\":\"3\",\"config040\":\"false\"," +
            "\"bannerTimeCD\":\"30\",\"config061\":\"0\",\"config052\":\"\",\"delayToChangeText\":\"5\",\"nativeRefreshInterval\":\"1\",\"interstitialCD\":\"1\",\"config041\":\"\"," +
            "\"nativeMenuTimeCD\":\"0\",\"nativeAdsCloseTime\":\"3\",\"bannerRefreshTime\":\"20\",\"config068\":\"43200\",\"weightGroup\":\"default_default\"," +
            "\"APPK_EY\":\"YOUR_APP_KEY\",\"SERVER_URL\":\"https://logic.publisher.example\",\"APP_ID\":\"YOUR_APP_ID\"}";
}
