/*
 * Rebuilds the private folder list from the app's folder directory. doInBackground reads each
 * entry, looks up its record in FolderDatabaseHelper by the name with .zip removed, and inserts a
 * record for entries that have none. Results gather in a task-private list. onPostExecute, on the
 * UI thread, appends them to activity.files, reattaches the adapter and switches between the list
 * and the empty-state layout. A failure on one entry is printed and skipped, so the remaining
 * entries still load.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import com.braverex.safebox.file.FolderPrivateActivity;

import java.io.File;
import java.util.ArrayList;

public final class FolderLoadTask extends AsyncTask implements DialogInterface.OnCancelListener {
    final FolderPrivateActivity activity;
    /**
     * Filled only on the worker thread and copied into activity.files after the background work
     * ends, so the adapter's list is changed only on the UI thread.
     */
    private final ArrayList<FolderPrivateItem> loaded = new ArrayList<FolderPrivateItem>();

    public FolderLoadTask(FolderPrivateActivity activity) {
    	super();
		this.activity = activity;
	}

	public FolderLoadTask(FolderPrivateActivity activity, byte b) {
		this(activity);
	}

	protected final Object doInBackground(Object params[])
    {
        return loadFiles();
    }
	
	@Override
	protected void onPostExecute(Object result) {
		activity.files.addAll(loaded);
		activity.listView.setAdapter(activity.adapter);
		activity.adapter.notifyDataSetChanged();
		if (activity.adapter.isEmpty() || activity.files.size() == 0) {
		    activity.descriptionLayout.setVisibility(View.VISIBLE);
		    activity.listView.setVisibility(View.GONE);
		} else {
			activity.descriptionLayout.setVisibility(View.GONE);
		    activity.listView.setVisibility(View.VISIBLE);
		}
		super.onPostExecute(result);
	}
	
	/**
	 * Fires once per loaded item and only refreshes the adapter; the new items reach
	 * activity.files in onPostExecute.
	 */
	protected final void onProgressUpdate(Object values[])
    {
        Integer progress[] = (Integer[])values;
        activity.adapter.notifyDataSetChanged();
        super.onProgressUpdate(progress);
    }

    private Void loadFiles()
    {
        // A task cancelled before this point returns without reading the directory.
        if (isCancelled())
            return null;
        File file;
        file = SafeBoxFiles.getFolderDir(activity.context);
        if (file == null) {
            return null;
        } else {
            // The folders reach the adapter's list on the UI thread in onPostExecute; the callers
            // clear that list before starting the task.
            File afile[] = file.listFiles();
            // A missing, unreadable or empty directory ends the load with no items, so
            // onPostExecute shows the empty-state layout unless activity.files already holds
            // entries.
            if (afile == null || afile.length <= 0) {
                return null;
            }
            
	        for (int i = 0; i < afile.length; i++) {
	        	try {
	        		FolderPrivateItem folderPrivateItem = new FolderPrivateItem(activity);
		        	File file2 = afile[i];
		        	
		        	// Every occurrence of .zip is removed, so backup.zip becomes the lookup key
		        	// backup.
		        	String fileName = file2.getName().replace(".zip", "");
		        	
		        	FolderDatabaseHelper.getInstance(activity.getApplicationContext());
	                FileRecord fr = FolderDatabaseHelper.queryByStoredName(fileName);
	                // A known entry takes its display name, destination and label from the
	                // database record, and its path and size from the file itself.
	                if (fr != null) {
	                    folderPrivateItem.name = fr.oldName;
	                    folderPrivateItem.path = file2.getAbsolutePath();
	                    folderPrivateItem.size = file2.length();
	                    folderPrivateItem.destination = fr.oldParent;
	                    folderPrivateItem.label = fr.storedName;
	                    loaded.add(folderPrivateItem);
	                    publishProgress(new Integer[0]);
	                } else {
	                    // insert to db
	                    FileRecord fileRecord = new FileRecord();
	                    // An unknown entry is recorded with its full file name as both original
	                    // and stored name, and a default parent folder VaultRestore under external
	                    // storage.
	                    fileRecord.oldName = file2.getName();
	                    fileRecord.path = file2.getAbsolutePath();

	                    fileRecord.oldParent = Environment.getExternalStorageDirectory()
	                            .getAbsolutePath() + "/VaultRestore/";
	                    fileRecord.size = String.valueOf(file2.length());

	                    fileRecord.storedName = file2.getName();
	                    FolderDatabaseHelper.getInstance(activity.getApplicationContext());
	                    FolderDatabaseHelper.insertFolder(fileRecord);

	                    folderPrivateItem = new FolderPrivateItem(activity);
	                    folderPrivateItem.name = fileRecord.oldName;
	                    // For display only, a .zip name is shown without the extension, so
	                    // photos.zip shows as photos while the record keeps photos.zip.
	                    if (folderPrivateItem.name.endsWith(".zip")) {
	                        folderPrivateItem.name = file2.getName().replace(".zip", "");
	                    }
	                    folderPrivateItem.path = file2.getAbsolutePath();
	                    folderPrivateItem.size = file2.length();
	                    folderPrivateItem.destination = fileRecord.oldParent;
	                    folderPrivateItem.label = fileRecord.storedName;
	                    loaded.add(folderPrivateItem);
	                    publishProgress(new Integer[0]);
	                }
        	    } catch (Exception ex) {
    		       ex.printStackTrace();
    	        }
	        }
	        
        return null;
        }
    }

    protected final void onPreExecute()
    {
    	super.onPreExecute();
    }

    protected final void onCancelled()
    {
        super.onCancelled();
    }

    /**
     * Cancelling a dialog this listener is attached to cancels the task; loadFiles checks
     * isCancelled only once, at its start.
     */
    public final void onCancel(DialogInterface dialogInterface)
    {
        cancel(true);
    }
}
