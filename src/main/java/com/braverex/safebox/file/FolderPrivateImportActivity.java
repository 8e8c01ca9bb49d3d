/*
 * Lets the user browse storage to choose items for the private folder area, using ImportFileItem2
 * entries. Without a "path" extra it lists the available storage volumes as directories and leaves
 * currentPath at "/". With one, it lists that directory, sorted directories before sorted files.
 * Going back opens a new instance on the parent directory, or returns to FolderPrivateActivity
 * from the volume list or a volume root, and closes the current instance. The import button starts
 * disabled, and the listeners receive this activity to reach entries, selectedEntries, adapter and
 * importButton.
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

import unnamed.ImportBackClickListener;
import unnamed.ImportToPrivateClickListener;
import unnamed.ImportFileItem2;
import unnamed.ImportFileAdapter2;
import unnamed.ImportSelectClickListener;
import unnamed.ImportItemClickListener;
import unnamed.AppIdStore;
import unnamed.BmsUtils;
import unnamed.StorageVolume2;
import unnamed.StorageHelper;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.SafeBoxFiles;

public class FolderPrivateImportActivity extends Activity {
    ListView listView;
    public ImportFileAdapter2 adapter;
    public List<ImportFileItem2> entries;
    /**
     * Both fields are reused. onCreate sets storage to the external volume and storage2 to the
     * internal one, while onBackPressed assigns them the other way round.
     */
    StorageVolume2 storage, storage2;
    public String secretKey = "";
    /**
     * "/" marks the volume list level for onBackPressed.
     */
    public String currentPath = "/";
    /**
     * Created when the object is built, unlike entries, which onCreate assigns.
     */
    public List<ImportFileItem2> selectedEntries = new ArrayList<>();
    String parentPath;
    public Button importButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        secretKey = new String(AppIdStore.loadAppId(this));
        setContentView(R.layout.layout_main_notice_listview_not_home);

        TextView titleTV = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        titleTV.setText(getString(R.string.folder_private_add));
        ImageView backgroundTitle = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        backgroundTitle.setBackgroundResource(R.drawable.bg_safe_box_folder_title);
        ImageButton back = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        back.setOnClickListener(new ImportBackClickListener(this));

        // The layout is already set here, but the adapter is created only after entries is
        // assigned in one of these branches.
        if (getIntent().hasExtra("path")) {
            currentPath = getIntent().getStringExtra("path");
            entries = listDirectory(currentPath);
        } else {
            entries = new ArrayList<>();
            storage = StorageHelper.getStorageByName(getApplicationContext(), "external_SDCard");
            // The external volume is added first here, so it is listed above the internal one when
            // both are available.
            storage2 = StorageHelper.getStorageByName(getApplicationContext(), "internal_SDCard");

            // equals("") compares a StorageVolume2 with a String. The null check and the available
            // flag are what filter volumes.
            if (storage != null && !storage.equals("") && storage.available) {
                ImportFileItem2 item = new ImportFileItem2(this);
                item.path = storage.file.getAbsolutePath();
                item.name = storage.file.getName();
                // type 1 marks a directory and 0 a plain file, as in listDirectory.
                item.type = 1;
                entries.add(item);
            }

            if (storage2 != null && !storage2.equals("") && storage2.available) {
                ImportFileItem2 item = new ImportFileItem2(this);
                item.path = storage2.file.getAbsolutePath();
                item.name = storage2.file.getName();
                item.type = 1;
                entries.add(item);
            }
        }

        listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
        adapter = new ImportFileAdapter2(this, entries);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ImportItemClickListener(this));

        // The shared action bar becomes an import bar: it is shown with Import in place of
        // restore, delete is hidden, and the add/edit/help bar is hidden.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);
        linearLayout.setVisibility(View.VISIBLE);
        LinearLayout layoutAddEditHelpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
        layoutAddEditHelpLayout.setVisibility(View.GONE);

        importButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
        importButton.setText(getString(R.string.button_import));
        // Import starts disabled, and this class never enables it itself.
        importButton.setEnabled(false);
        importButton.setOnClickListener(new ImportSelectClickListener(this));

        Button delete = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
        delete.setVisibility(View.GONE);
        Button cancel = (Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel);
        cancel.setOnClickListener(new ImportToPrivateClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // From the volume list level, back returns to the private folder screen.
        if (currentPath.equals("/")) {
            Intent fileImport = new Intent(this, FolderPrivateActivity.class);
            startActivity(fileImport);
        } else {
            // For example, a currentPath of "/mnt/card/Photos" gives a parentPath of "/mnt/card".
            parentPath = new File(currentPath).getParentFile().getAbsolutePath();
            storage = StorageHelper.getStorageByName(getApplicationContext(), "internal_SDCard");
            storage2 = StorageHelper.getStorageByName(getApplicationContext(), "external_SDCard");

            // Without an external volume, storage2 takes the internal one, so both comparisons
            // below test the internal root.
            if (storage2 == null || storage2.getPath() == null) {
                storage2 = storage;
            }

            // Below a volume root, back opens a new instance on the parent. At a volume root, it
            // returns to FolderPrivateActivity rather than to the volume list.
            if (parentPath != null &&
                    !currentPath.equals(storage.getPath()) &&
                    !currentPath.equals(storage2.getPath())) {
                Intent fileImport = new Intent(FolderPrivateImportActivity.this, FolderPrivateImportActivity.class);
                fileImport.putExtra("path", parentPath);
                startActivity(fileImport);
            } else {
                Intent fileImport = new Intent(getApplicationContext(), FolderPrivateActivity.class);
                startActivity(fileImport);
            }
        }
        // All branches reach this line, so the screen being left is closed in every case.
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
     * Returns an empty list if the directory cannot be listed, and adds " (inaccessible)" to the
     * title when it is unreadable.
     */
    private List<ImportFileItem2> listDirectory(String path) {
        List<ImportFileItem2> items = new ArrayList<ImportFileItem2>();
        List<String> directories = new ArrayList<>();
        List<String> list = new ArrayList<String>();

        File dir = new File(path);
        if (!dir.canRead()) {
            setTitle(getTitle() + " (inaccessible)");
        }
        String[] filesAndDirs = dir.list();
        if (filesAndDirs != null) {
            for (String item : filesAndDirs) {
                // Hidden entries are not listed
                if (item.startsWith(".")) {
                    continue;
                }
                // This join gives exactly one separator whether or not path already ends with one.
                String item2 = (path.endsWith(File.separator)) ? path + item : path + File.separator + item;
                File pathToCheck = new File(item2);
                if (pathToCheck.isDirectory()) {
                    directories.add(item);
                } else {
                    list.add(item);
                }
            }
        }

        // Each group sorts by character code, so uppercase names come before lowercase ones, and
        // all directories come before any file.
        Collections.sort(directories);
        Collections.sort(list);

        for (int i = 0; i < directories.size(); i++) {
            ImportFileItem2 fileItem = new ImportFileItem2(this);
            String name = directories.get(i);
            String item2 = (path.endsWith(File.separator)) ? path + name : path + File.separator + name;
            fileItem.name = name;
            fileItem.path = item2;
            fileItem.type = 1;
            File item3 = new File(item2);
            // The date uses the default locale and time zone, day first, with two spaces before
            // the time.
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss");
            String date = df.format(new Date(item3.lastModified()));
            fileItem.dateText = date;
            // Java does not specify File.length() for a directory, so folder sizes depend on the
            // platform.
            String size = SafeBoxFiles.formatFileSize(item3.length());
            fileItem.sizeText = size;
            items.add(fileItem);
        }

        for (int i = 0; i < list.size(); i++) {
            ImportFileItem2 fileItem = new ImportFileItem2(this);
            String name = list.get(i);
            String item2 = (path.endsWith(File.separator)) ? path + name : path + File.separator + name;
            File item3 = new File(item2);
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss");
            String date = df.format(new Date(item3.lastModified()));
            fileItem.dateText = date;
            String size = SafeBoxFiles.formatFileSize(item3.length());
            fileItem.sizeText = size;
            fileItem.name = name;
            fileItem.path = item2;
            fileItem.type = 0;
            items.add(fileItem);
        }
        return items;
    }
}
