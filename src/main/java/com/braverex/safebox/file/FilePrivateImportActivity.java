/*
 * Lets the user browse device storage to pick files for the private file area. Without a "path"
 * extra it shows the available internal and external storage volumes as directory entries and
 * leaves currentPath at "/". With one, it lists that directory: directories first, then files,
 * each group sorted. Each directory level is its own activity instance. Backing out starts a new
 * instance on the parent path, or returns to FilePrivateActivity from the volume list or a volume
 * root, and then closes the current one. The listeners are built with this activity and can reach
 * entries, selectedEntries, adapter and importButton.
 */
package com.braverex.safebox.file;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.FileImportBackListener;
import unnamed.OpenPrivateClickListener;
import unnamed.ImportFileAdapter;
import unnamed.ImportFileItem;
import unnamed.ImportButtonClickListener;
import unnamed.FilePrivateImportClickListener;
import unnamed.AppIdStore;
import unnamed.BmsUtils;
import unnamed.StorageVolume2;
import unnamed.StorageHelper;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.SafeBoxFiles;

public class FilePrivateImportActivity extends Activity {
    public Button importButton;
    ListView listView;
    public ImportFileAdapter adapter;
    /**
     * onCreate replaces this list before the adapter is created, so the adapter is built on the
     * final list.
     */
    public List<ImportFileItem> entries;
    public List<ImportFileItem> selectedEntries;
    /**
     * Stays "/" when no path extra was given, and onBackPressed treats that value as the volume
     * list level.
     */
    public String currentPath = "/";
    public String secretKey = "";
    /**
     * Set only in onBackPressed, from the parent of currentPath.
     */
    String parentPath;

    public FilePrivateImportActivity() {
        entries = new ArrayList<>();
        selectedEntries = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        secretKey = new String(AppIdStore.loadAppId(this));
        if (getIntent().hasExtra("path")) {
            currentPath = getIntent().getStringExtra("path");
            entries = listDirectory(currentPath);
        } else {
            entries = new ArrayList<>();
            // The internal volume is added before the external one, so it is listed first when
            // both are available.
            StorageVolume2 storage = StorageHelper.getStorageByName(getApplicationContext(), "internal_SDCard");
            StorageVolume2 storage2 = StorageHelper.getStorageByName(getApplicationContext(), "external_SDCard");

            // equals("") compares a StorageVolume2 with a String. The real checks here are the null
            // test and the available flag.
            if (storage != null && !storage.equals("") && storage.available) {
                ImportFileItem item = new ImportFileItem(this);
                item.filePath = storage.file.getAbsolutePath();
                item.displayName = storage.file.getName();
                // fileType 1 marks a directory, here and in listDirectory; plain files get 0.
                item.fileType = 1;
                entries.add(item);
            }

            if (storage2 != null && !storage2.equals("") && storage2.available) {
                ImportFileItem item = new ImportFileItem(this);
                item.filePath = storage2.file.getAbsolutePath();
                item.displayName = storage2.file.getName();
                item.fileType = 1;
                entries.add(item);
            }
        }
        setContentView(R.layout.layout_main_notice_listview_not_home);
        TextView titleTV = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        titleTV.setText(getString(R.string.file_private_add));
        ImageView backgroundTitle = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        backgroundTitle.setBackgroundResource(R.drawable.bg_safe_box_file_title);
        ImageButton back = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        back.setOnClickListener(new FileImportBackListener(this));

        listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
        adapter = new ImportFileAdapter(this, entries);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FilePrivateImportClickListener(this));

        // The shared layout's restore/delete/cancel bar becomes an import bar. It is shown at
        // once, the add/edit/help bar is hidden, the restore button is relabelled Import and the
        // delete button is hidden.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);
        linearLayout.setVisibility(View.VISIBLE);
        LinearLayout layoutAddEditHelpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
        layoutAddEditHelpLayout.setVisibility(View.GONE);

        importButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
        importButton.setText(getString(R.string.button_import));
        importButton.setOnClickListener(new ImportButtonClickListener(this));
        // Import starts disabled, and this class never enables it itself.
        importButton.setEnabled(false);
        Button delete = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
        delete.setVisibility(View.GONE);
        Button cancel = (Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel);
        cancel.setOnClickListener(new OpenPrivateClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // From the volume list level, back returns to the private file screen.
        if (currentPath.equals("/")) {
            Intent fileImport = new Intent(getApplicationContext(), FilePrivateActivity.class);
            startActivity(fileImport);
        } else {
            // For example, a currentPath of "/mnt/card/Music" gives a parentPath of "/mnt/card".
            parentPath = new File(currentPath).getParentFile().getAbsolutePath();

            StorageVolume2 storage = StorageHelper.getStorageByName(getApplicationContext(), "internal_SDCard");
            StorageVolume2 storage2 = StorageHelper.getStorageByName(getApplicationContext(), "external_SDCard");

            // When no external volume is found, the internal one stands in, so both comparisons
            // below test the internal root.
            if (storage2 == null || storage2.getPath() == null) {
                storage2 = storage;
            }

            // Below a volume root, back steps up one level in a new instance. At a volume root
            // itself, it returns to the private file screen rather than to the volume list. With a
            // root of "/mnt/card", "/mnt/card/Music" reopens on "/mnt/card", while "/mnt/card"
            // goes to FilePrivateActivity.
            if (parentPath != null &&
                    !currentPath.equals(storage.getPath()) &&
                    !currentPath.equals(storage2.getPath())) {
                Intent fileImport = new Intent(FilePrivateImportActivity.this, FilePrivateImportActivity.class);
                fileImport.putExtra("path", parentPath);
                startActivity(fileImport);
            } else {
                Intent fileImport = new Intent(getApplicationContext(), FilePrivateActivity.class);
                startActivity(fileImport);
            }
        }
        // Every branch ends here, so the screen being left is closed in all cases.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }

    /**
     * Returns an empty list when the directory cannot be listed, and appends " (inaccessible)" to
     * the activity title when it is unreadable. Names starting with "." are included.
     */
    private List<ImportFileItem> listDirectory(String path) {
        List<ImportFileItem> items = new ArrayList<ImportFileItem>();
        List<String> list = new ArrayList<String>();
        List<String> directories = new ArrayList<String>();

        File dir = new File(path);
        if (!dir.canRead()) {
            setTitle(getTitle() + " (inaccessible)");
        }
        String[] filesAndDirs = dir.list();
        if (filesAndDirs != null) {
            for (String item : filesAndDirs) {
                // This join gives one separator either way: "/mnt/card/" + "a" and "/mnt/card" +
                // "/" + "a" both give "/mnt/card/a".
                String item2 = (path.endsWith(File.separator)) ? path + item : path + File.separator + item;
                File pathToCheck = new File(item2);
                if (pathToCheck.isDirectory()) {
                    directories.add(item);
                } else {
                    list.add(item);
                }
            }
        }
        // Strings sort by character code, so "Zip" comes before "apps". All directories are then
        // added ahead of any file.
        Collections.sort(directories);
        Collections.sort(list);

        for (int i = 0; i < directories.size(); i++) {
            ImportFileItem fileItem = new ImportFileItem(this);
            String name = directories.get(i);
            String item2 = (path.endsWith(File.separator)) ? path + name : path + File.separator + name;
            fileItem.displayName = name;
            fileItem.filePath = item2;
            fileItem.fileType = 1;
            File item3 = new File(item2);
            // The date uses the device's default locale and time zone, day first, with two spaces
            // before the time.
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss");
            String date = df.format(new Date(item3.lastModified()));
            fileItem.dateText = date;
            // Java does not specify File.length() for a directory, so the size text shown for
            // folders depends on the platform.
            String size = SafeBoxFiles.formatFileSize(item3.length());
            fileItem.sizeText = size;
            items.add(fileItem);
        }

        for (int i = 0; i < list.size(); i++) {
            ImportFileItem fileItem = new ImportFileItem(this);
            String name = list.get(i);
            String item2 = (path.endsWith(File.separator)) ? path + name : path + File.separator + name;
            File item3 = new File(item2);
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss");
            String date = df.format(new Date(item3.lastModified()));
            fileItem.dateText = date;
            String size = SafeBoxFiles.formatFileSize(item3.length());
            fileItem.sizeText = size;
            fileItem.displayName = name;
            fileItem.filePath = item2;
            fileItem.fileType = 0;
            items.add(fileItem);
        }
        return items;
    }
}
