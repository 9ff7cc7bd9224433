/*
 * Declares the string keys for ad settings: a settings key, an app-open count, ad IDs, and
 * FAN-prefixed click and open counts plus interstitial IDs for two screens.
 */
package unnamed;

public interface AdConfigKeys
{

    String settingKey="setting_key";
    String numberOpenAppToActiveAds ="number_open_app_to_active_ads";
    String adAppId="Admob_app_id";
    String adPublisherId="Admob_publisher_ID";
    String adBannerId="Admob_banner_id";
    String adInterstitialId="Admob_interstitial_id";


    /**
     * Interface fields are implicitly public static final, so any class can read these keys by
     * name.
     */
    String fanNumberClickBtnToActiveAds="FAN_number_click_btn_to_active_ads";
    String fanNumberOpenLanguageToActiveAds="FAN_number_open_language_to_active_ads";
    String fanAdsInterstitialMainActivityId="FAN_Ads_id_interstitial_main_activity";
    String fanAdsInterstitialLanguageActivityId="FAN_Ads_id_interstitial_language_activity";


}
