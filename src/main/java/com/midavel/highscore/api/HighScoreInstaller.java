/*
 * Builds and shows an AlertDialog with three choices. The positive button opens the store page for
 * HighScoreManager.PACKAGE, the neutral one only closes the dialog, and the negative one stores a
 * flag in HighScoreManager's private preferences. The context kept from construction both builds
 * the dialog and starts the store activity.
 */
package com.midavel.highscore.api;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Offers to install OpenHighScore when it is missing: install, later, or never ask again.
 */
public final class HighScoreInstaller {

    private static final String TAG = HighScoreInstaller.class.getName();

    private Context mContext;

    public HighScoreInstaller(Context context) {
        mContext = context;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("OpenHighScore");
        builder.setMessage("High scores need the free OpenHighScore app. Install it now?");
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setPositiveButton("Install", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + HighScoreManager.PACKAGE));
                // With no app that handles market URIs, startActivity throws; the error is only
                // logged, and the dialog closes without installing anything.
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, e.toString());
                }
            }
        });
        // Doing nothing leaves the preference unset, so the next request shows this dialog again.
        builder.setNeutralButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("Never ask again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The same preference HighScoreManager reads before showing this dialog.
                mContext.getSharedPreferences(HighScoreManager.PREFS_NAME, Context.MODE_PRIVATE)
                        .edit().putBoolean(HighScoreManager.PREF_NEVER_ASK, true).commit();
            }
        });
        builder.show();
    }
}
