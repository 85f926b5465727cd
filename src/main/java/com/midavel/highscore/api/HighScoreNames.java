package com.midavel.highscore.api;

/**
 * Names for managing high scores
 */
public class HighScoreNames {
    
    /** The package name */
    public static final String PKG_NAME = "pkg_name";
    /** The subboard title */
    public static final String SUBBOARD = "subboard";
    /** The score as an integer */
    public static final String SCORE_INTEGER = "score_integer";
    /** The score as a string */
    public static final String SCORE_DISPLAY = "score_display";
    /** The signature */
    public static final String SIGNATURE = "signature";
}
