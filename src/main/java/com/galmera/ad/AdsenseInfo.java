/*
 * Constants for ad requests: one client ID and one company name shared by every app, then for each
 * of seven apps a display name, a channel ID and a keyword list, grouped by a common name suffix
 * such as _AAM or _LIST. The class holds no state or logic, and callers read the fields directly
 * by name.
 */
package com.galmera.ad;

public class AdsenseInfo {
    
    // Publisher client ID
    public static final String CLIENT_ID = "ca-mb-app-pub-YOUR_PUBLISHER_ID";
    public static final String COMPANY_NAME = "ExampleSoft";

    // Apex Uninstaller
    public static final String APP_NAME_AAM = "Apex Uninstaller";
    /**
     * Each channel ID goes with the APP_NAME and KEYWORDS fields of the same suffix, so keep the
     * three in step when adding or renaming an app.
     */
    public static final String CHANNEL_ID_AAM = "YOUR_CHANNEL_ID_AAM";
    /**
     * Keywords are one comma-separated string with no spaces; a keyword of several words has its
     * words joined by '+', as in world+cup or to+do+list.
     */
    public static final String KEYWORDS_AAM = "Android,application,cellphone,mobile,job,career,auto";
    
    // Enjoy World Cup
    public static final String APP_NAME_EWC = "Enjoy World Cup";
    public static final String CHANNEL_ID_EWC = "YOUR_CHANNEL_ID_EWC";
    public static final String KEYWORDS_EWC = "world+cup,football,shoes,sports,game,poker,job";
    
    // Super Forum
    public static final String APP_NAME_FORUM = "Super Forum";
    public static final String CHANNEL_ID_FORUM = "YOUR_CHANNEL_ID_FORUM";
    public static final String KEYWORDS_FORUM = "legal,law,love,dating,privacy,social,application,forum";
    
    // NBA forum
    public static final String APP_NAME_NBA = "NBA forum";
    public static final String CHANNEL_ID_NBA = "YOUR_CHANNEL_ID_NBA";
    public static final String KEYWORDS_NBA = "NBA,sports,shoes,Jordan,Kobe,poker,job";
    
    // Super Private Conversation
    public static final String APP_NAME_SPC = "Super - Private Conversation";
    public static final String CHANNEL_ID_SPC = "YOUR_CHANNEL_ID_SPC";
    public static final String KEYWORDS_SPC = "legal,law,love,dating,private,poker,job";
    
    // Super SMS Faker
    public static final String APP_NAME_SSF = "Super SMS Faker";
    public static final String CHANNEL_ID_SSF = "YOUR_CHANNEL_ID_SSF";
    public static final String KEYWORDS_SSF = "fake,phone,sms,love,dating,poker,job";

    // Super Todo List
    public static final String APP_NAME_LIST = "Super To Do List";
    public static final String CHANNEL_ID_LIST = "YOUR_CHANNEL_ID_LIST";
    public static final String KEYWORDS_LIST = "shopping,travel,to+do+list,dating,push";
}
