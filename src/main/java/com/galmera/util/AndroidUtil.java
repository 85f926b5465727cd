/*
 * Static Android helpers with no shared state: reading cursor columns by name, reading device
 * identifiers and the line number, normalizing phone numbers and file names, passing contact
 * lookups to the instance from ContactHelper.getContactInstance, and starting intents to call,
 * email or text. The identity readers turn a null value into an empty string.
 */
package com.galmera.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.galmera.logger.LoggerFactory;

public class AndroidUtil
{
    public static String getColumnAsString(Cursor cursor, String column)
    {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such
        // column, instead of returning -1.
        int columnIndex = cursor.getColumnIndexOrThrow(column);
        return cursor.getString(columnIndex);
    }

    public static long getColumnAsLong(Cursor cursor, String column)
    {
        int columnIndex = cursor.getColumnIndexOrThrow(column);
        return cursor.getLong(columnIndex);
    }

    public static int getColumnAsInt(Cursor cursor, String column)
    {
        int columnIndex = cursor.getColumnIndexOrThrow(column);
        return cursor.getInt(columnIndex);
    }

    public static long getIdByNumber(Context ctx, String number)
    {
        return ContactHelper.getContactInstance().getIdByNumber(ctx, number);
    }

    /**
     * Returns the first index from 1 to length-2 whose value is non-empty and differs from
     * fields[0], else the last index; e.g. {"a","","a","b","c"} skips 1 (empty) and 2 (equal to
     * "a") and returns 3.
     */
    public static int getShowField(String[] fields)
    {
        int i = 1;
        for (i = 1; i < fields.length - 1; i++)
        {
            if (!TextUtils.isEmpty(fields[i]) && !fields[i].equals(fields[0]))
            {
                return i;
            }
        }
        // fall back to last column
        return fields.length - 1;
    }

    public static void showDialog(Context context, int res)
    {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Context context, String res)
    {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }

    public static boolean inSDcard(String location)
    {
        // Plain prefix test on the path text, so "/sdcard2/x" also matches.
        return location.startsWith("/sdcard");
    }

    public static boolean inLocalFolder(String location)
    {
        return location.startsWith("/local");
    }

    public static String getNormalPhoneNumber(final String number)
    {
        // Strips a leading +86, e.g. "+861234" gives "1234"; null or empty input gives "", so
        // callers never get null.
        if (StringUtil.isNotEmpty(number) && number.startsWith("+86"))
        {
            return number.substring(3);
        }
        return StringUtil.isEmpty(number) ? "" : number;
    }

    static public boolean isShowDialPrefix(ContentResolver cr)
    {
        // A missing setting reads as the default 1, so the prefix is shown unless the value is set
        // to something else.
        return Settings.System.getInt(cr, "dialling_prefix_checked", 1) == 1;
    }

    public static String getSuffixOfFile(String filename)
    {
        String result = null;
        if (StringUtil.isNotEmpty(filename))
        {
            // Takes the text after the last dot: "a.tar.gz" gives "gz" and "name." gives ""; a
            // name without a dot, an empty name or null gives null.
            int pos = filename.lastIndexOf(".");
            if (pos >= 0)
            {
                result = filename.substring(pos + 1);
            }
        }
        return result;
    }

    public static final String getIMSI(Context context)
    {
        String retVal = null;
        try
        {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            retVal = tm.getSubscriberId();
            // A null subscriber id and any exception from the service both become "", so callers
            // get no null.
            retVal = (null == retVal) ? "" : retVal;
        }
        catch (Exception e)
        {
            retVal = "";
        }
        return retVal;
    }

    public static String getIMEI(Context context)
    {
        String retVal = "";
        try
        {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            retVal = tm.getDeviceId();
            retVal = (null == retVal) ? "" : retVal;
        }
        catch (Exception ex)
        {
            // On failure the error is logged and retVal keeps its initial "".
            LoggerFactory.logger.error(AndroidUtil.class, "getIMEI error", ex.getMessage());
        }
        return retVal;
    }

    public static String generateRegisterCode(Context context, String appID)
    {
        String result = "";

        String imei = getIMEI(context);

        // Without an IMEI the literal "empty imei" is returned in place of a code; otherwise the
        // code is MD5.get16MD5 of the IMEI followed by appID.
        if ("".equals(imei))
        {
            result = "empty imei";
        }
        else
        {
            String code = imei + appID;
            result = MD5.get16MD5(code);
        }

        return result;
    }

    public static boolean hasSDCard()
    {
        String state = Environment.getExternalStorageState();
        if (android.os.Environment.MEDIA_MOUNTED.equals(state))
        {
            return true;
        }
        return false;
    }

    public static String getPhoneNumber(Context context)
    {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null line number becomes ""; unlike getIMEI, exceptions from the service are not
        // caught.
        String number = tm.getLine1Number();
        number = number == null ? "" : number;
        return number;
    }

    public static String getAppResourceID(ResolveInfo app, PackageManager pm)
    {
        // Identifies an activity as "package/class", so two entries for the same activity give the
        // same id.
        return app.activityInfo.packageName + "/" + app.activityInfo.name;
    }

    public static int getAppID(String appResourceID)
    {
        // String.hashCode of the resource id, so the same id always maps to the same int.
        return appResourceID.hashCode();
    }

    public static boolean isNotLocalContact(ContentResolver cr, String number)
    {
        return !isLocalContact(cr, number);
    }

    public static boolean isLocalContact(Context context, String number)
    {
        return isLocalContact(context.getContentResolver(), number);
    }

    public static boolean isLocalContact(ContentResolver cr, String number)
    {
        return ContactHelper.getContactInstance().isLocalContact(cr, number);
    }

    public static void call(Context ctx, String number)
    {
        Intent intent = new Intent();
        // ACTION_CALL places the call without showing the dialer and needs the CALL_PHONE
        // permission.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        ctx.startActivity(intent);
    }

    public static void sendMail(Activity activity, String[] emails, String subject, String message)
    {
        Intent returnIt = new Intent(Intent.ACTION_SEND);
        // Recipients are added only when the array is non-empty; the rfc822 type limits the
        // chooser to apps that handle mail.
        if (emails.length != 0)
        {
            returnIt.putExtra(Intent.EXTRA_EMAIL, emails);
        }
        returnIt.putExtra(Intent.EXTRA_TEXT, message);
        returnIt.putExtra(Intent.EXTRA_SUBJECT, subject);
        returnIt.setType("message/rfc822");

        activity.startActivity(Intent.createChooser(returnIt, "Choose Email Client"));
    }

    public final static void sendSms(Context ctx, String text)
    {
        Intent i = new Intent();
        // Targets the stock messaging compose screen by class name; unlike the overload below,
        // this one does not catch the case where the activity is missing.
        i.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
        i.putExtra("sms_body", text);
        ctx.startActivity(i);
    }

    public final static void sendSms(Context ctx, String number, String text)
    {
        try
        {
            Intent i = new Intent();
            i.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
            i.putExtra("address", number);
            i.putExtra("sms_body", text);
            ctx.startActivity(i);
        }
        catch (Exception e)
        {
            try
            {
                // if the previous does not work, this should get it.
                Intent i = new Intent();
                // A second compose screen, tried when the first cannot be started; if this fails
                // too, a toast reports that composing is not supported.
                i.setClassName("com.motorola.blur.conversations", "com.motorola.blur.conversations.ui.ComposeMessageActivity");
                i.putExtra("address", number);
                i.putExtra("sms_body", text);
                ctx.startActivity(i);
            }
            catch (Exception e1)
            {
                ToastUtil.alertLong(ctx, "Compose message not supported!");
            }
        }
    }

    public static int getDisplayWidth(Activity ctx)
    {
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm with the default display's size in pixels.
        ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getDisplayHeight(Activity ctx)
    {
        DisplayMetrics dm = new DisplayMetrics();
        ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

}
