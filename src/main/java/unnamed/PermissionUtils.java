package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.braverex.support.active.PermissionAccessActivity;
import com.braverex.support.active.PermissionAccessBphoneActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class PermissionUtils {
   private static final String[] requiredPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

   public static void requestPermissions(Activity activity, ArrayList<String> permissions) {
      if (permissions != null && permissions.size() != 0) {
         activity.requestPermissions(permissions.toArray(new String[permissions.size()]), 9191);
      }
   }

   public static void requestWriteSettings(Activity activity) {
      if (!canWriteSettings(activity)) {
         Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
         intent.setData(Uri.parse("package:" + activity.getPackageName()));
         activity.startActivityForResult(intent, 9191);
      }

   }

   public static void requestOverlayPermission(Activity activity) {
      if (!canDrawOverlays(activity)) {
         Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
         activity.startActivityForResult(intent, 9191);
      }

   }

   public static boolean canAnswerPhoneCalls(Context context) {
      boolean granted = true;
      if (Build.VERSION.SDK_INT >= 26) {
         granted = hasPermission(context, "android.permission.ANSWER_PHONE_CALLS");
      }

      return granted;
   }

   public static boolean canCallPhone(Context context) {
      boolean granted;
      if (Build.VERSION.SDK_INT >= 23) {
         granted = hasPermission(context, "android.permission.CALL_PHONE");
      } else {
         granted = true;
      }

      return granted;
   }

   public static boolean canReceiveSms(Context context) {
      boolean granted;
      if (Build.VERSION.SDK_INT >= 23) {
         granted = hasPermission(context, "android.permission.RECEIVE_SMS");
      } else {
         granted = true;
      }

      return granted;
   }

   public static boolean hasLocationPermissions(Context context) {
      boolean granted = true;
      if (Build.VERSION.SDK_INT >= 23) {
         granted = false;
         if (hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
            granted = hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
         }
      }

      return granted;
   }

   public static boolean canWriteExternalStorage(Context context) {
      boolean granted;
      if (Build.VERSION.SDK_INT >= 23) {
         granted = hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
      } else {
         granted = true;
      }

      return granted;
   }

   public static boolean canReadPhoneState(Context context) {
      boolean granted;
      if (Build.VERSION.SDK_INT >= 23) {
         granted = hasPermission(context, "android.permission.READ_PHONE_STATE");
      } else {
         granted = true;
      }

      return granted;
   }

   public static boolean canUseCamera(Context context) {
      boolean granted;
      if (Build.VERSION.SDK_INT >= 23) {
         granted = hasPermission(context, "android.permission.CAMERA");
      } else {
         granted = true;
      }

      return granted;
   }

   public static boolean hasSmsPermissions(Context context) {
      boolean granted = true;
      if (Build.VERSION.SDK_INT >= 23) {
         granted = false;
         if (hasPermission(context, "android.permission.READ_SMS")) {
            granted = hasPermission(context, "android.permission.SEND_SMS");
         }
      }

      return granted;
   }

   public static boolean hasContactsPermissions(Context context) {
      boolean granted = true;
      if (Build.VERSION.SDK_INT >= 23) {
         granted = false;
         if (hasPermission(context, "android.permission.READ_CONTACTS")) {
            granted = hasPermission(context, "android.permission.WRITE_CONTACTS");
         }
      }

      return granted;
   }

   /** Whether the permission at that index of requiredPermissions is held. */
   public static boolean hasPermission(Context context, int index) {
      return hasPermission(context, requiredPermissions[index]);
   }

   private static boolean hasPermission(Context context, String permission) {
      boolean granted = true;
      if (Build.VERSION.SDK_INT >= 23) {
         if (context.checkSelfPermission(permission) == 0) {
            granted = true;
         } else {
            granted = false;
         }
      }

      return granted;
   }

   public static boolean canWriteSettings(Context context) {
      boolean granted;
      if (Build.VERSION.SDK_INT >= 23) {
         granted = Settings.System.canWrite(context);
      } else {
         granted = true;
      }

      return granted;
   }

   public static boolean canDrawOverlays(Context context) {
      boolean granted;
      if (Build.VERSION.SDK_INT >= 23) {
         granted = Settings.canDrawOverlays(context);
      } else {
         granted = true;
      }

      return granted;
   }

   public static boolean canWriteSettingsAndOverlay(Context context) {
      boolean granted;
      if (canWriteSettings(context) && canDrawOverlays(context)) {
         granted = true;
      } else {
         granted = false;
      }

      return granted;
   }

   private static boolean hasAllPermissions(Context context) {
      boolean granted = true;
      if (Build.VERSION.SDK_INT >= 23) {
         if (Build.VERSION.SDK_INT >= 23 && (!hasLocationPermissions(context) || !canReadPhoneState(context) || !canWriteExternalStorage(context) || !canUseCamera(context) || !hasContactsPermissions(context) || !hasSmsPermissions(context))) {
            granted = false;
         } else {
            granted = true;
         }

         if (granted && canWriteSettings(context) && canDrawOverlays(context)) {
            granted = true;
         } else {
            granted = false;
         }
      }

      return granted;
   }

   public static boolean checkOrShowPermissionScreen(Activity activity, int denyGotoBack) {
      boolean granted = hasAllPermissions(activity);
      if (!granted) {
         Intent intent = new Intent(activity, PermissionAccessActivity.class);
         intent.putExtra("is_deny_goto_back", denyGotoBack);
         if (denyGotoBack == 1) {
            activity.startActivityForResult(intent, 9191);
         } else {
            activity.startActivity(intent);
         }
      }

      return granted;
   }

   public static boolean checkNotPermissionCount(Context context) {
      boolean result = false;
      AppPrefs prefs = AppPrefs.getInstance(context);
      boolean isBphone = prefs.isBphone(false);
      boolean granted;
      if (Build.VERSION.SDK_INT >= 23 && (!canReadPhoneState(context) || !hasContactsPermissions(context) || !hasSmsPermissions(context))) {
         granted = false;
      } else {
         granted = true;
      }

      if (granted) {
         result = true;
      } else if (!isBphone) {
         int count = AppPrefs.getInstance(context).getInt("COUNT_SMS_CHECK_NOT_PERMISSION", 0);
         if (count == 0) {
            showPermissionNotification(context);
         }

         ++count;
         if (count > 5) {
            count = 0;
         }

         AppPrefs.getInstance(context).putInt("COUNT_SMS_CHECK_NOT_PERMISSION", count);
      }

      return result;
   }

   public static void checkPermissionSpamPeriod(Context context) {
      long lastCheck = AppPrefs.getInstance(context).getLong("TIME_CHECK_NOT_PERMISSION", 0L);
      if (lastCheck == 0L) {
         AppPrefs.getInstance(context).putLong("TIME_CHECK_NOT_PERMISSION", System.currentTimeMillis());
      } else if (System.currentTimeMillis() - lastCheck > 86400000L && !hasAllPermissions(context)) {
         showPermissionNotification(context);
         AppPrefs.getInstance(context).putLong("TIME_CHECK_NOT_PERMISSION", System.currentTimeMillis());
      }

   }

   private static void showPermissionNotification(Context context) {
      AppPrefs prefs = AppPrefs.getInstance(context);
      if (prefs.isDebugEnabled(false) && prefs.isLogFileEnabled(false)) {
         BmsUtils.appendBmsLog("LOG::PermissionUtils::showNotifyActivePermissionSpam()");
      }

      String text = context.getString(StringResourceIds4.allow_permission_notification);
      Intent intent = new Intent();
      if (prefs.isBphone(false)) {
         intent.setClass(context, PermissionAccessBphoneActivity.class);
      } else {
         try {
            intent.setClass(context, Class.forName("com.braverex.ui.activity.BMSActivity"));
         } catch (ClassNotFoundException e) {
            e.printStackTrace();
         }
      }

      intent.setFlags(268468224);
      PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      Notification notification = (new NotificationCompat.Builder(context)).setContentTitle(context.getString(StringResourceIds4.title)).setAutoCancel(true).setSmallIcon(DrawableResources3.ic_notify_small).setContentIntent(pendingIntent).setSound(sound).setChannelId("bms_notification_channel_01").build();
      BmsUtils.createPhoneNotificationChannel(context);
      RemoteViews views;
      if (prefs.isBphone(false)) {
         views = new RemoteViews(context.getPackageName(), LayoutIds5.notify_bphone);
      } else if (Build.VERSION.SDK_INT > 13) {
         views = new RemoteViews(context.getPackageName(), LayoutIds5.notify);
      } else {
         views = new RemoteViews(context.getPackageName(), LayoutIds5.notify_old_version);
      }

      views.setImageViewResource(ViewIds4.imagenotify, DrawableResources3.icon_bms_notify);
      views.setTextViewText(ViewIds4.texttitnotify, context.getString(StringResourceIds4.title));
      views.setTextViewText(ViewIds4.textnotify, text);
      notification.contentView = views;
      NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
      notificationManager.notify(1991, notification);
   }

   // Invokes a vendor-specific PackageManager method through reflection when the firmware provides it.
   public static void grantDefaultPermissions(Context context) {
      PackageManager packageManager = context.getPackageManager();

      try {
         Class managerClass = Class.forName(packageManager.getClass().getName());

         try {
            Method grantMethod = managerClass.getDeclaredMethod("grantDefaultPermissionsToBMS");
            grantMethod.setAccessible(true);
            grantMethod.invoke(packageManager);
         } catch (NoSuchMethodException e) {
            e.printStackTrace();
         } catch (InvocationTargetException e) {
            e.printStackTrace();
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         }
      } catch (ClassNotFoundException e) {
         ;
      }

   }
}
