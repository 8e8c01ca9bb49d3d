/*
 * Plain holder for one stored notification, filled field by field from a database row.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class NotificationItem {
    public Drawable icon;

    public String content;

    public long notificationId;

    public String packageName;

    public long time;

    public String title;

    public long id;
}
