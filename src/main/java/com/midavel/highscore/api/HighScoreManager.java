package com.midavel.highscore.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

/**
 * Manage the Android application call OpenHighScore
 */
public final class HighScoreManager {
    
    /** Default package name of OpenHighScore */
    public static final String PACKAGE = "com.midavel.highscore";

    /** OpenHighScore create/edit a highscore activity class name */
    public static final String CLASS_HIGHSCORE = "com.midavel.highscore.HighScore";
    
    /** OpenHighScore view list of scores activity class name */
    public static final String CLASS_LISTSCORE = "com.midavel.highscore.ListScore";

    /** Default preference name to access "never ask again" */
    public static final String PREFS_NAME = "aHighScorePrefs";
    
    /** Preference name for "never ask again" */
    public static final String PREF_NEVER_ASK = "never_ask";
    
    /**
     * Replaced in the constructor by the app package name joined to the simple class name, so log
     * lines carry the calling app's package.
     */
    private String TAG = HighScoreManager.class.getName();
    
    private Context mContext;
    private String mPkgName;
    private String mPrivateKey;
    
    /**
     * Construct a high score manager
     * @param context the application context
     */
    public HighScoreManager(Context context) {
        // The context must be set first, because every later step reads resources, preferences or
        // the package name from it.
        mContext = context;
        TAG = mContext.getPackageName() + this.getClass().getSimpleName();
        mPrivateKey = getPrivateKey();
        // With no key, the error dialog is shown and mPkgName is left null, so later intents carry
        // a null package name.
        if (TextUtils.isEmpty(mPrivateKey)) {
            showErrorMessage();
            
        } else {
            // The package name is sent with every intent and is also the first part of the signed
            // text.
            mPkgName = mContext.getPackageName();
        }
    }
    
    /**
     * Builds the dialog on mContext, so the manager must be built with a context that can show a
     * window, or show() can fail.
     */
    private void showErrorMessage() { 
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Error");
        builder.setMessage("Your private key has not been set in strings.xml");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.show();
    }
    
    /**
     * Looks up the string resource by name at run time, so the key lives in the app's own
     * strings.xml and not in this library.
     */
    private String getPrivateKey() {
        Resources res = mContext.getResources();
        String key = "key_ahighscore";
        String pkgName = mContext.getPackageName();
        int resId = res.getIdentifier(key, "string", pkgName);
        // getIdentifier returns 0 when no resource of that name exists; null then makes the
        // constructor show the error dialog.
        if (resId == 0) {
            return null;
            
        } else {
            return res.getString(resId);
        }
    }
    
    private boolean neverAskAgain() {
        // The same file name and key must be used wherever "never ask again" is saved.
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_NEVER_ASK, false);
    }
    
    /**
     * Creating a package context only succeeds when the package exists on the device, so the
     * exception means not installed.
     */
    private boolean isInstalled() {
        boolean installed = false;
        try {
            mContext.createPackageContext(PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing
        }
        
        return installed;
    }
    
    /**
     * Display high score list. Consider use showBoard() instead. 
     * @see #showBoard
     */
    @Deprecated
    public void show() {
        showBoard();
    }
    
    /**
     * Display the high score list
     */
    public void showBoard() {
        
        // When OpenHighScore is missing, the installer prompt is offered instead, unless the user
        // has opted out.
        if (isInstalled()) {
            Intent intent = new Intent();
            // These flags reuse a running instance of the target activity and clear any activities
            // above it rather than stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A context that is not an activity, such as the application, can start one only in a
            // new task.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setClassName(PACKAGE, CLASS_LISTSCORE);
            intent.putExtra(HighScoreNames.PKG_NAME, mPkgName);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The package can exist without the activity, so the failure is only logged and
                // the caller carries on.
                Log.e(TAG, e.toString());
            }
            
        } else {
            if (!neverAskAgain()) {
                HighScoreInstaller installer = new HighScoreInstaller(mContext);
                installer.show();
            }
        }
    }
    
    /**
     * View or submit high scores. Consider use submitScore(int) instead. 
     * @param newScoreInt the current score
     * @see #submitScore(int)
     */
    @Deprecated
    public void show(int newScoreInt) {
        submitScore(newScoreInt, "", "");
    }
    
    /**
     * View or submit high scores. Consider use submitScore(int, String, String) instead.
     * @param newScoreInt the current score (as an integer)
     * @param newScoreDisplay the current score (as a string) or empty string.
     * @param subBoard the name of the subboard or empty string.
     * @see #submitScore(int, String, String)
     */
    @Deprecated
    public void show(int newScoreInt, String newScoreDisplay, String subBoard) {
        submitScore(newScoreInt, newScoreDisplay, subBoard);
    }
    
    /**
     * Submit a high score. 
     * @param newScoreInt the current score
     */
    public void submitScore(int newScoreInt) {
        submitScore(newScoreInt, "", "");
    }
    
    /**
     * Submit a high score.
     * @param newScoreInt the current score (as an integer)
     * @param newScoreDisplay the current score (as a string) or empty string.
     * @param subBoard the name of the subboard or empty string.
     */
    public void submitScore(int newScoreInt, String newScoreDisplay, String subBoard) {
        // Same install check and fallback as showBoard, so a missing app never throws from here.
        if (isInstalled()) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setClassName(PACKAGE, CLASS_HIGHSCORE);
            intent.putExtra(HighScoreNames.PKG_NAME, mPkgName);
            intent.putExtra(HighScoreNames.SUBBOARD, subBoard);
            intent.putExtra(HighScoreNames.SCORE_INTEGER, newScoreInt);
            intent.putExtra(HighScoreNames.SCORE_DISPLAY, newScoreDisplay);
            
            // Sign package name, score and subboard with the private key
            String code = mPkgName + newScoreInt + subBoard;
            // The signed text is the plain concatenation of package, score and subboard; for
            // "com.game", 120 and "" it is "com.game120". The display string is not signed.
            String signature = HighScoreEncoder.encode(code, mPrivateKey);
            
            // The receiver can check the signature only if it rebuilds the same text in the same
            // order.
            intent.putExtra(HighScoreNames.SIGNATURE, signature);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, e.toString());
            }
            
        } else {
            if (!neverAskAgain()) {
                HighScoreInstaller installer = new HighScoreInstaller(mContext);
                installer.show();
            }
        }
    }
}
