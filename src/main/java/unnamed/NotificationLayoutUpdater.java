/*
 * Builds and posts the ongoing summary notification under id 9999. It shows the number of stored
 * notifications and the icons of up to five of the most recently notifying packages. It shows a
 * "more" label when the store reports more than five packages, and makes a tap open
 * NotificationsListActivity. Each call builds a fresh RemoteViews and re-posts under the same id,
 * so it replaces the previous summary rather than adding a second one.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

import java.util.List;

public final class NotificationLayoutUpdater {
    public static void updateNotificationLayout(Context context, NotificationsDbHelper store) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                LayoutIds4.notifications_layout);

        // Notifications list intent.
        Intent intent = new Intent(context, NotificationsListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, replacing
        // its extras with this intent's.
        PendingIntent intentOpenNotificationsList = PendingIntent
                .getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Nome pacote
        List<String> listPackageName = store.getRecentPackageNames();
        // Set notifications count in text view.
        remoteViews.setTextViewText(ResourceIds4.tv_notification_layout_count,
                String.valueOf(store.getNotificationCount()));

        // All five slots are emptied first, so slots beyond the number of packages show no image.
        remoteViews.setImageViewBitmap(ResourceIds4.iv_notification_layout_icon1, null);
        remoteViews.setImageViewBitmap(ResourceIds4.iv_notification_layout_icon2, null);
        remoteViews.setImageViewBitmap(ResourceIds4.iv_notification_layout_icon3, null);
        remoteViews.setImageViewBitmap(ResourceIds4.iv_notification_layout_icon4, null);
        remoteViews.setImageViewBitmap(ResourceIds4.iv_notification_layout_icon5, null);
        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < listPackageName.size(); i++) {
            Bitmap icon;
            try {
                Drawable iconDrawable = pm.getApplicationIcon(listPackageName.get(i));
                // Non-bitmap icons such as adaptive icons are drawn onto a new bitmap.
                if (iconDrawable instanceof BitmapDrawable) {
                    icon = ((BitmapDrawable) iconDrawable).getBitmap();
                } else {
                    // Intrinsic size is -1 for drawables that have none, and createBitmap rejects
                    // sizes below 1, hence Math.max; the drawable is then drawn to fill the whole
                    // bitmap.
                    icon = Bitmap.createBitmap(Math.max(1, iconDrawable.getIntrinsicWidth()),
                            Math.max(1, iconDrawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(icon);
                    iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    iconDrawable.draw(canvas);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A package that is no longer installed leaves its slot empty instead of stopping
                // the loop.
                icon = null;
            }
            if (i == 0) {
                remoteViews.setImageViewBitmap(ResourceIds4.iv_notification_layout_icon1, icon);
            } else if (i == 1) {
                remoteViews.setImageViewBitmap(ResourceIds4.iv_notification_layout_icon2, icon);
            } else if (i == 2) {
                remoteViews.setImageViewBitmap(ResourceIds4.iv_notification_layout_icon3, icon);
            } else if (i == 3) {
                remoteViews.setImageViewBitmap(ResourceIds4.iv_notification_layout_icon4, icon);
            } else if (i == 4) {
                remoteViews.setImageViewBitmap(ResourceIds4.iv_notification_layout_icon5, icon);
            } else {
                // The store returns at most six names; the sixth, at index 5, lands here and only
                // drives the "more" label below.
                break;
            }
        }

        // Show the "more" label only when there are more than five packages.
        if (listPackageName.size() <= 5) {
            // Hide the "more" label.
            remoteViews.setViewVisibility(ResourceIds4.tv_notification_layout_more, View.GONE);
        } else {
            // Example: six packages fill slots 1 to 5, and a size of 6 is above 5, so the label is
            // shown; with five or fewer packages it is hidden.
            remoteViews.setViewVisibility(ResourceIds4.tv_notification_layout_more, View.VISIBLE);
        }

        // Notification builder.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(ResourceIds3.ic_notifications_off)
                .setContent(remoteViews)
                .setContentIntent(intentOpenNotificationsList)
                .setOngoing(true);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An ongoing notification cannot be swiped away by the user; ClearAllListener and
        // ToggleClickListener cancel this same id 9999.
        notificationManager.notify(9999, builder.build());
    }
}
