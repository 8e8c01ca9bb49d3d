/*
 * Caches and clears ad content for three ad types, coded 1 for banner, 2 for notification and 3
 * for popup. clearAdPrefs wipes one type's stored fields in AppPrefs. downloadAdImage fetches an
 * ad image into a fixed folder on external storage and records its local path in AppPrefs under
 * that type's key. startImageDownload hands the type to an AdFetchTask on a new thread, so that
 * task runs off the caller's thread. parseDate and parseDurationMs are static helpers that turn
 * date and clock strings into milliseconds and return 0 on bad input.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AdManager
{
   /**
    * Used for the AppPrefs lookups in clearAdPrefs and downloadAdImage.
    */
   public Context context;
   
   public AdManager(Context context_) {
      context = context_;
   }
   
   /**
    * Returns at once. The work runs on a new, unpooled thread, so each call starts another thread
    * even if one for the same type is still running.
    */
   public final void startImageDownload(int type)
   {
      Thread thread = new Thread(new AdFetchTask(this, type));
      thread.start();
   }
   
   /**
    * Resets every stored field of one ad type to 0, an empty string or false; any type other than
    * 1, 2 or 3 leaves the preferences untouched. Keys are used exactly as spelled: in the type 2
    * branch the image path and clicked flag use the ad_notify_ prefix, the other fields use
    * ad_nofify_, and the path key matches the one downloadAdImage writes.
    */
   public final void clearAdPrefs(int type)
   {
      AppPrefs appPrefs = AppPrefs.getInstance(context);
      if (type == 1) 
      {
         appPrefs.putInt("ad_banner_id", 0);
         appPrefs.putLong("ad_banner_date_start", (long) 0);
         appPrefs.putLong("ad_banner_date_end", (long) 0);
         appPrefs.putLong("ad_banner_time_start", (long) 0);
         appPrefs.putLong("ad_banner_time_end", (long) 0);
         appPrefs.putInt("ad_banner_frequency", 0);
         appPrefs.putString("ad_banner_title", "");
         appPrefs.putString("ad_banner_content", "");
         appPrefs.putString("ad_banner_url", "");
         appPrefs.putString("ad_banner_image_id", "");
         appPrefs.putString("ad_banner_image_path", "");
         appPrefs.putBoolean("ad_banner_is_clicked", false);
      } else if (type == 2) 
      {
         appPrefs.putInt("ad_nofify_id", 0);
         appPrefs.putLong("ad_nofify_date_start", (long) 0);
         appPrefs.putLong("ad_nofify_date_end", (long) 0);
         appPrefs.putLong("ad_nofify_time_start", (long) 0);
         appPrefs.putLong("ad_nofify_time_end", (long) 0);
         appPrefs.putInt("ad_nofify_frequency", 0);
         appPrefs.putString("ad_nofify_title", "");
         appPrefs.putString("ad_nofify_content", "");
         appPrefs.putString("ad_nofify_url", "");
         appPrefs.putString("ad_nofify_image_id", "");
         appPrefs.putString("ad_notify_image_path", "");
         appPrefs.putBoolean("ad_notify_is_clicked", false);
      } else if (type == 3) 
      {
         appPrefs.putInt("ad_popup_id", 0);
         appPrefs.putLong("ad_popup_date_start", (long) 0);
         appPrefs.putLong("ad_popup_date_end", (long) 0);
         appPrefs.putLong("ad_popup_time_start", (long) 0);
         appPrefs.putLong("ad_popup_time_end", (long) 0);
         appPrefs.putInt("ad_popup_frequency", 0);
         appPrefs.putInt("ad_popup_user_type", 0);
         appPrefs.putString("ad_popup_title", "");
         appPrefs.putString("ad_popup_content", "");
         appPrefs.putString("ad_popup_url", "");
         appPrefs.putString("ad_popup_image_id", "");
         appPrefs.putString("ad_popup_image_path", "");
         appPrefs.putBoolean("ad_popup_is_clicked", false);
      }
   }
   
   /**
    * Parses a yyyy-MM-dd string as midnight in the default time zone and returns its epoch
    * milliseconds. An unparseable string yields 0, so callers cannot tell a failure from the epoch
    * itself.
    */
   public static long parseDate(String stringDate)
   {
      long date = 0;
      try {
         SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
         Date parsedDate = simpleDateFormat.parse(stringDate);
         date =  parsedDate.getTime();
      } catch (ParseException e) {
         e.printStackTrace();
      } 
      
      return date;
   }
   
   /**
    * Reads an H:M:S string as hours, minutes and seconds and returns milliseconds. For example,
    * 01:30:15 gives 3600 + 1800 + 15 = 5415 seconds, returned as 5415000. Fewer than three fields,
    * or a field that is not a number, returns 0 through the catch.
    */
   public static long parseDurationMs(String duration)
   {
      String[] value = duration.split(":");
      int miliseconds = 0;
      try {
         miliseconds = Integer.parseInt(value[0]) * 60 * 60 +
         Integer.parseInt(value[1]) * 60 +
         Integer.parseInt(value[2]);
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
      
      // The multiplication by 1000 happens in int before the value is widened to long, so totals
      // above 2,147,483 seconds (about 596 hours) wrap around.
      return miliseconds * 1000;
   }
   
   /**
    * Type codes match clearAdPrefs. Every exception, including network and file errors, is caught
    * and printed, so callers get no sign of failure beyond the path preference staying unset.
    */
   public final void downloadAdImage(String id, int adType)
   {
      try {
         String imageName = "";
         if (adType == 1) {
            // The ad id plus a type suffix gives one cached file per id and type; for example, id
            // 42 with type 3 becomes 42_popup.png.
            imageName = id + "_bannner.png";
         } else if (adType == 2) {
            imageName = id + "_notify.png";
         } else if (adType == 3) {
            imageName = id + "_popup.png";
         }
         
         // Make sure the ad image directory exists.
         File appDir = new File(Environment.getExternalStorageDirectory(), "AppData/AD");
         if (!appDir.exists())
         {
            appDir.mkdirs();
         }
         
         // An empty .nomedia file tells the Android media scanner to skip this folder, which keeps
         // the ad images out of media listings.
         File file = new File(appDir, ".nomedia");
         if (!file.exists()) {
            file.createNewFile();
         }
         
         file = new File(appDir, imageName);
         
         String imagePath = file.getAbsolutePath();
         
         // An existing file counts as cached. Downloads are written to a temporary file and
         // renamed only once complete.
         if (file.exists())
         {
            // A cache hit only rewrites the stored path and skips the network entirely.
            AppPrefs appPrefs = AppPrefs.getInstance(context);
            if (adType == 1) {
               appPrefs.putString("ad_banner_image_path", imagePath);
            } else if (adType == 2) {
               appPrefs.putString("ad_notify_image_path", imagePath);
            } else if (adType == 3) {
               appPrefs.putString("ad_popup_image_path", imagePath);
            }
            return;
         }
         
         // The base ad URL is decrypted once and kept in the shared static ServerConfig.adUrl, so
         // later calls from any instance reuse it.
         if (ServerConfig.adUrl == null) {
            ServerConfig.adUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuG5YZ8yOyhvPN6LeNYtRFtDa9XeJQgwY7U=");
         }
         
         // The ad id is appended to the base URL as an extra query parameter.
         URL httpUrl = new URL(ServerConfig.adUrl + "&id=" + id);
         
         URLConnection conn = httpUrl.openConnection();
         conn.connect();
         
         File tempFile = new File(appDir, imageName + ".tmp");
         // Copies the body in 1024-byte chunks. The nested finally blocks close the output and
         // then the input even when the copy throws, which leaves only the .tmp file behind on
         // failure.
         InputStream input = new BufferedInputStream(httpUrl.openStream());
         try {
            OutputStream output = new FileOutputStream(tempFile);
            try {
               byte data[] = new byte[1024];
               int count;
               
               while ((count = input.read(data)) != -1) {
                  output.write(data, 0, count);
               }
               
               output.flush();
            } finally {
               output.close();
            }
         } finally {
            input.close();
         }
         
         // renameTo reports failure only through its return value, so the exists check below
         // decides whether the path is recorded. A partial download keeps its .tmp name and is
         // never mistaken for a cached image.
         tempFile.renameTo(file);
         
         if (file.exists())
         {
            AppPrefs appPrefs = AppPrefs.getInstance(context);
            if (adType == 1) {
               appPrefs.putString("ad_banner_image_path", imagePath);
            } else if (adType == 2) {
               appPrefs.putString("ad_notify_image_path", imagePath);
            } else if (adType == 3) {
               appPrefs.putString("ad_popup_image_path", imagePath);
            }
         }
         
      } catch (Exception e1) {
         e1.printStackTrace();
      }
   }
}
