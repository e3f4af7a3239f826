/*
 * Keeps ad and contact settings as public static, non-final fields, so any code can read or
 * reassign them without an instance.
 */
package app.settings;

public abstract class AdConfig {
    /**
     * Starts as false and stays so until some code assigns it.
     */
    public static boolean enabled = false;
    public static String adUnitIdOne = "YOUR_AD_UNIT_ID_1";
    public static String adUnitIdTwo = "YOUR_AD_UNIT_ID_2";
    public static String adUnitIdThree = "YOUR_AD_UNIT_ID_3";
    public static String contactEmail = "contact@developer.example";
    public static String privacyPolicyUrl =
            "https://developer.example/privacy-policy.html";
    public static String publisherTag = "pub:Example Developer";
}
