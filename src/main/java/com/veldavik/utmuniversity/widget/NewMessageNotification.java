/*
 * Posts one tagged notification whose tap starts NotificationActionService, and that service
 * passes the downloaded file to FileOpen. The public notify builds the service intent through
 * getOpenFileIntent, wraps it in a PendingIntent, configures the notification and hands it to the
 * private notify overload. That overload posts under NOTIFICATION_TAG with id 0, and cancel
 * removes by the same tag and id, so each new notification replaces the previous one instead of
 * stacking. The path travels from getOpenFileIntent to onHandleIntent as a string extra, under the
 * same action and key on both sides.
 */
package com.veldavik.utmuniversity.widget;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;
import android.widget.Toast;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.TabActivity;
import com.veldavik.utmuniversity.common.FileOpen;

import java.io.File;
import java.io.IOException;

public class NewMessageNotification {

    /**
     * Set on the intent by getOpenFileIntent and compared in onHandleIntent; intents with any
     * other action are ignored there.
     */
    public static final String ACTION_OPEN_FILE = "action_open_file";
    /**
     * The unique identifier for this type of notification.
     */
    private static final String NOTIFICATION_TAG = "NewMessage";
    /**
     * Shows the notification, or updates a previously shown notification of
     * this type, with the given parameters.
     */
    public static void notify(final Context context, final String title, final String text, final String filePath) {
        // filePath is joined onto the Downloads folder, not used as a full path on its own.
        final Intent openFileItent = getOpenFileIntent(filePath,context);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
// Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(TabActivity.class);

// Adds the Intent to the top of the stack
        stackBuilder.addNextIntent(openFileItent);
        // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent that matches this intent and makes
        // a new one, so a tap always delivers the newest file path extra; request code 0 is shared
        // by every call.
        final PendingIntent openFilePendingIntent = PendingIntent.getService(context, 0, openFileItent, PendingIntent.FLAG_CANCEL_CURRENT);


        // DEFAULT_ALL adds the default sound, vibration and lights, BigTextStyle lets the full
        // text show when expanded, and auto-cancel dismisses the notification once tapped.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)

                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(text)
                        .setBigContentTitle(title)
                        .setSummaryText(title))
                .setContentIntent(openFilePendingIntent)
                .setAutoCancel(true);


        // setColor only has a visible effect from Lollipop on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Notification color.
            builder.setColor(context.getResources().getColor(R.color.colorAccent));
        }

        notify(context, builder.build());
    }

    private static int getNotificationIcon() {
        // From Lollipop small icons are drawn from their alpha channel only, so a white silhouette
        // is used there and the launcher icon on older versions.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification_white : R.mipmap.ic_launcher;
    }

    /**
     * Cancels any notifications of this type previously shown using
     * {@link #notify(Context, String, String, String)}.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancel(final Context context) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Must use the same branch as the private notify, or the id used to cancel would not match
        // the one used to post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.cancel(NOTIFICATION_TAG, 0);
        } else {
            nm.cancel(NOTIFICATION_TAG.hashCode());
        }
    }

    private static String fileExt(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void notify(final Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Older versions lack the tag overload, so the tag's hash code serves as the numeric id,
        // matching what cancel uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.notify(NOTIFICATION_TAG, 0, notification);
        } else {
            nm.notify(NOTIFICATION_TAG.hashCode(), notification);
        }
    }

    public static Intent getOpenFileIntent(String fileName, Context context){
        // No separator is added before fileName, so it must start with "/": "/a.pdf" gives the
        // external storage root followed by "/Download/a.pdf".
        String pathToFile = Environment.getExternalStorageDirectory() + "/"
                + Environment.DIRECTORY_DOWNLOADS + fileName;



        // An explicit intent naming the nested service, so it is delivered only to that class.
        Intent openFileIntent = new Intent(context, NotificationActionService.class);
        // This key must match the one read in onHandleIntent, or the service gets a null path.
        openFileIntent.putExtra("file_path_open",pathToFile);
        openFileIntent.setAction(ACTION_OPEN_FILE);

        return openFileIntent;
    }



    /**
     * Service that opens the downloaded file when the notification is clicked.
     */
    public static class NotificationActionService extends IntentService {
        public NotificationActionService() {
            // The name is passed to IntentService, which uses it for its worker thread.
            super(NotificationActionService.class.getSimpleName());
        }

        @Override
        protected void onHandleIntent(Intent intent) {
            // Runs on the worker thread, which handles queued intents one at a time and stops the
            // service once none remain.
            final String action = intent.getAction();
            Log.i("VV", "Received notification action: " + action);
            if (ACTION_OPEN_FILE.equals(action)) {
                String pathToFile = intent.getStringExtra("file_path_open");
                try {
                    // An IOException from FileOpen.openFile leads to a short toast on the main
                    // thread instead of ending the service with an error.
                    FileOpen.openFile(getApplicationContext(),new File(pathToFile));
                } catch (IOException e) {
                    // The worker thread ends after this call, so the toast is shown from the main thread.
                    new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(getApplicationContext(),"Không tìm thấy file được download",Toast.LENGTH_SHORT).show());
                    e.printStackTrace();
                }
            }
        }
    }
}
