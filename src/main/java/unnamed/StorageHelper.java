/*
 * Finds storage volumes, keyed by names such as internal_SDCard and external_SDCard, and tests
 * whether each one is writable. getStorageByName asks findStorageVolumes, which first calls
 * StorageManager's getVolumeList through reflection and falls back to scanMountPoints when that
 * yields nothing. scanMountPoints reads /proc/mounts and /system/etc/vold.fstab and keeps the
 * mount points found in both. Each volume is wrapped in a StorageVolume2 together with the result
 * of canWriteTo.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class StorageHelper
{
   /**
    * The returned map always has at least one entry: if no candidate directory exists, external
    * storage is added as internal_SDCard and marked writable without a test.
    */
   private static Map<String, StorageVolume2> scanMountPoints()
   {
      Map<String, StorageVolume2> discoveredVolumes = new HashMap<String, StorageVolume2>(10);
      List<String> scanPoints = new ArrayList<String>(10);
      List<String> removablePoints = new ArrayList<String>(10);
      
      // /mnt/sdcard is seeded into both lists, so it survives the intersection below whenever that
      // directory exists.
      scanPoints.add("/mnt/sdcard");
      removablePoints.add("/mnt/sdcard");
      
      // Scan potential mount point via reading the proc file
      try
      {
         final String PROC_FILE = "/proc/mounts";
         File file = new File(PROC_FILE);

         if (file.exists())
         {
            Scanner scanner = new Scanner(file);
            String newLine;
            String[] parts;

            while (scanner.hasNext())
            {
               newLine = scanner.nextLine();
               // Only vold block devices and fuse mounts are candidates. The second
               // space-separated field of a /proc/mounts line is the mount point.
               if (newLine.startsWith("/dev/block/vold/") || newLine.startsWith("/dev/fuse"))
               {
                  parts = newLine.split(" ");
                  if (!parts[1].equals("/mnt/sdcard"))
                  {
                     scanPoints.add(parts[1]);
                  }
               }
            }
            scanner.close();
         }
      } catch (Exception e)
      {
         e.printStackTrace();
      }
      
      // Scan removable mount point via reading the settings file
      try
      {
         final String SETTING_FILE = "/system/etc/vold.fstab";
         File file = new File(SETTING_FILE);

         if (file.exists())
         {
            Scanner scanner = new Scanner(file);
            String newLine;
            String[] parts;
            String mountPoint;

            while (scanner.hasNext())
            {
               newLine = scanner.nextLine();
               if (newLine.startsWith("dev_mount"))
               {
                  // In a dev_mount line the third whitespace-separated field is the mount point,
                  // and anything from a colon on is dropped; for example, /mnt/ext:auto becomes
                  // /mnt/ext.
                  parts = newLine.split("\\s+");
                  mountPoint = parts[2];
                  if (mountPoint.contains(":"))
                  {
                     mountPoint = mountPoint.substring(0, mountPoint.indexOf(":"));
                  }
                  
                  if (!mountPoint.equals("/mnt/sdcard"))
                  {
                     removablePoints.add(mountPoint);
                  }
               }
            }
            scanner.close();
         }
      } catch (Exception e)
      {
         e.printStackTrace();
      }
      
      // Keeps only the scan points that are also listed as removable. After a removal, i is
      // stepped back so the element that shifted into slot i is checked too.
      for (int i = 0; i < scanPoints.size(); i++)
      {
         if (!removablePoints.contains(scanPoints.get(i)))
         {
            scanPoints.remove(i);
            i--;
         }
      }
      removablePoints.clear();
      
      for (String mountPoint : scanPoints)
      {
         // Check if mount point exists and is a directory
         File mountPointFile = new File(mountPoint);
         if (mountPointFile.exists() && mountPointFile.isDirectory())
         {
            // Keys follow discovery order: the first existing directory is internal_SDCard, the
            // second external_SDCard, then internal_SDCard_2, internal_SDCard_3 and so on, because
            // the suffix is the current map size.
            String key = "internal_SDCard_" + discoveredVolumes.size();
            if (discoveredVolumes.size() == 0)
            {
               key = "internal_SDCard";
            } else if (discoveredVolumes.size() == 1)
            {
               key = "external_SDCard";
            }
            discoveredVolumes.put(key, new StorageVolume2(mountPointFile, canWriteTo(mountPointFile)));
         }
      }  
      scanPoints.clear();
      
      if (discoveredVolumes.isEmpty())
      {
         discoveredVolumes.put("internal_SDCard", new StorageVolume2(Environment.getExternalStorageDirectory(), true));
      }
      
      return discoveredVolumes;
   }

   /**
    * getVolumeList is called through reflection. Any failure leaves volumeList null and sends the
    * lookup to scanMountPoints.
    */
   private static Map<String, StorageVolume2> findStorageVolumes(Context context)
   {
      Map<String, StorageVolume2> discoveredVolumes = new HashMap<String, StorageVolume2>(10);
      StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

      StorageVolume[] volumeList = null;
      try
      {
         Class<?> classes = StorageManager.class;
         Method getVolumeList = classes.getMethod("getVolumeList");
         volumeList = (StorageVolume[]) getVolumeList.invoke(storageManager);
      } catch (NoSuchMethodException e1)
      {
         e1.printStackTrace();
      } catch (IllegalAccessException e1)
      {
         e1.printStackTrace();
      } catch (IllegalArgumentException e1)
      {
         e1.printStackTrace();
      } catch (InvocationTargetException e1)
      {
         e1.printStackTrace();
      } catch (Exception e)
      {
         volumeList = null;
      }

      if (volumeList != null && volumeList.length > 0)
      {
         for (StorageVolume volume : volumeList)
         {
            File file = new File(volume.getPath());

            // canExecute on a directory means it can be entered. A removable, non-emulated volume
            // becomes external_SDCard and every other volume internal_SDCard; a later volume of
            // the same kind replaces an earlier one in the map.
            if (file.exists() && file.canExecute())
            {
               if (volume.isRemovable() && !volume.isEmulated())
               {
                  discoveredVolumes.put("external_SDCard", new StorageVolume2(file, canWriteTo(file)));
               } else
               {
                  discoveredVolumes.put("internal_SDCard", new StorageVolume2(file, canWriteTo(file)));
               }
            }
         }
      }
      if (discoveredVolumes.isEmpty())
      {
         discoveredVolumes = scanMountPoints();
      }
      return discoveredVolumes;
   }

   /**
    * The map from findStorageVolumes always has an entry, since scanMountPoints adds a fallback.
    * This therefore returns storageMap.get(name), which is null when no volume has that key.
    */
   public static StorageVolume2 getStorageByName(Context context, String name)
   {
      Map<String, StorageVolume2> storageMap = findStorageVolumes(context);
      if (storageMap != null  && storageMap.size() != 0)
      {
         return storageMap.get(name);
      } else
      {
         return new StorageVolume2(Environment.getExternalStorageDirectory(), true);
      }
   }
   
   /**
    * Writability is probed by creating and then deleting a marker file, and the result is whatever
    * delete returns. A marker that already existed is removed and still counts as writable, while
    * an exception, such as a refused create, gives false.
    */
   public static boolean canWriteTo(File file)
   {
      try {
         final String TEST_FILE_NAME = "TestSDCard91";
         File testPlace = new File(file, TEST_FILE_NAME);
         if (testPlace.createNewFile())
         {
            return testPlace.delete();
         } else
         {
            return testPlace.delete();
         }
      } catch (Exception e)
      {
         e.printStackTrace();
      }
      return false;
   }
}
