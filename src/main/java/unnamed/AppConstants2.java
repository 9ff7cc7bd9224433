/*
 * Declares shared keys for intent extras and settings, request codes for activity results, and
 * analytics event names. The request codes 201, 202, 203, 300 and 301 are all distinct, so whoever
 * receives a result can tell which request it came from. The interstitial ratio has both a
 * settings key and a default value.
 */
package unnamed;

public interface AppConstants2 {

    String selectLangFrom = "SELECT_LANG_FROM";
    String selectLangTo = "SELECT_LANG_TO";
    /**
     * The stored key text reads "CHANG", not "CHANGE"; any saved or sent data uses this exact
     * spelling.
     */
    String selectChangeTypeTrans = "SELECT_CHANG_TYPE_TRANS";
    String selectMenu = "SELECT_MENU";
    String langExtra = "lang";
    String fromExtra = "from";
    String toExtra = "to";

    /**
     * Picking a "from" language, picking a "to" language and changing the translation type each
     * get their own code.
     */
    int requestSelectLangFrom = 201;
    int requestSelectLangTo = 202;
    int requestChangeTransType = 203;

    String showInterstitialRatio = "show_interstitial_ratio";
    String extraTextFromCamera = "EXTRA_TEXT_FROM_CAMERA";
    /**
     * Default that goes with the showInterstitialRatio key above; it is stored as a float.
     */
    float defaultInterstitialRatio = 10f;
    String extraSubjectModelIdKey = "EXTRA_SUBJECT_MODEL_ID_KEY";
    String extraSubjectModelTitleKey = "EXTRA_SUBJECT_MODEL_TITLE_KEY";
    /**
     * Each screen gets one request code, and each has its own extra key for passing a model ID.
     */
    int requestCodeSubject = 300;
    String extraHistoryModelIdKey = "EXTRA_HISTORY_MODEL_ID_KEY";
    int requestCodeHistory = 301;

    /**
     * Nested in an interface, this class is implicitly public and static, so its constants are
     * read as EventNames.x with no outer instance.
     */
    class EventNames {
        public static final String tutorialSkipEvent = "tutorial_skip";
        public static final String confirmTrialTemp2Event = "confirm_trial_temp_2";
        public static final String cancelTemp2Event = "cancel_temp_2";
        public static final String confirmTrialTemp3Event = "confirm_trial_temp_3";
        public static final String cancelTemp3Event = "cancel_temp_3";

        public static final String pressButtonEvent = "press_button";
        public static final String buttonMicroEvent = "button_micro";
        public static final String buttonSpeakFromEvent = "button_speak_from";
        public static final String buttonSpeakToEvent = "button_speak_to";
        public static final String buttonSwapEvent ="button_swap";
        public static final String buttonTranslateEvent ="button_translate";

        public static final String buttonCameraEvent ="button_camera";
        public static final String buttonIntroFlashcardEvent ="button_intro_flashcard";
    }
}
