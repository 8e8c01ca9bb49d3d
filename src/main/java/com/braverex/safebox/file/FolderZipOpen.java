/*
 * Shows the folders and files inside one password-protected zip archive, using the same prefix
 * filter and nested-entry collapse as FolderPrivateOpenActivity, but with a different layout,
 * adapter and listeners. When it is opened without a folder prefix and the archive has entries, it
 * replaces itself with a new instance of itself. That instance is aimed at the first collapsed
 * entry, so the user lands inside it. filteredFiles and checkedStates form parallel lists that
 * FileListAdapter2 and the listeners reach through this activity. There are also an add button
 * that opens FolderPrivateImportActivity at external storage, an edit-mode toggle and a help
 * dialog.
 */
package com.braverex.safebox.file;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppIdStore;
import unnamed.BmsUtils;
import unnamed.DeleteClickListener2;
import unnamed.FileItemClickListener2;
import unnamed.FileListAdapter2;
import unnamed.FinishClickListener;
import unnamed.AppPrefs;
import unnamed.ResourceIds8;
import unnamed.ViewIds5;
import unnamed.ZipArchive;
import net.lingala.zip4j.exception.ZipException;
import unnamed.ZipDeleteClickListener;
import unnamed.ZipDialogDismissListener;
import unnamed.ZipEntryHeader;
import unnamed.ZipEntryNameComparator;
import unnamed.ZipToggleEditClickListener;

public class FolderZipOpen extends Activity {
	public FileListAdapter2 adapter;
	public ZipArchive zipArchive;
	List<ZipEntryHeader> entries;
	public String zipFilePath;
	public List<ZipEntryHeader> filteredFiles = new ArrayList<ZipEntryHeader>();
	/**
	 * One flag per row, kept the same length and order as filteredFiles.
	 */
	public List<Boolean> checkedStates = new ArrayList<Boolean>();
	String currentHeader = "";
	public String password;
	ListView listView;
	TextView titleView;
	Button backButton;
	public Context context;
	private Button restoreButton;
	private Button deleteButton;
	private Button cancelButton;
	public int editMode = 0;
	public RelativeLayout buttonBarLayout;
	public LinearLayout editBarLayout;
	public String oldPath;
	RelativeLayout backLayout;
	RelativeLayout descriptionLayout;
	private final int editModeOn = 1;
	private final int editModeOff = 0;

	AppPrefs manager;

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

	@Override
	public void onBackPressed() {
		// The base call runs first; finish is then called again in both branches. Only at the top
		// level (null or empty header) is FolderPrivateActivity started as well.
		super.onBackPressed();
		if (currentHeader != null && !currentHeader.equals("")) { // mo trong zip file
			finish();
		} else {
			finish();
			Intent i = new Intent(context, FolderPrivateActivity.class);
			startActivity(i);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		manager = AppPrefs.getInstance(this);
		setContentView(R.layout.file_private_layout);
		context = this;
		buttonBarLayout = (RelativeLayout) findViewById(R.id.button_bar_add_edit);
		
		descriptionLayout = (RelativeLayout) findViewById(R.id.layout_description);
		backButton = (Button) findViewById(R.id.bt_back);
		backButton.setOnClickListener(new FinishClickListener(this));

		editBarLayout = (LinearLayout) findViewById(R.id.ll_private_button);
		password = new String(AppIdStore.loadAppId(this));
		listView = (ListView) findViewById(R.id.lv_file);
		// onCreate keeps running after the catch, so the relaunch check and the item listener
		// below are reached even when opening the archive fails.
		try {
			Intent intent = getIntent();
			zipFilePath = intent.getStringExtra("zip_file_extra");
			currentHeader = intent.getStringExtra("current_header");
			oldPath = intent.getStringExtra("old_path");
			zipArchive = new ZipArchive(zipFilePath);
			zipArchive.setPassword(password);

			titleView = (TextView) findViewById(R.id.tv_main_title);
			titleView.setText(getString(R.string.folder_private));

			backLayout = (RelativeLayout) findViewById(R.id.rl_back);

			listView = (ListView) findViewById(R.id.lv_file);

			restoreButton = (Button) findViewById(R.id.btn_restore);
			restoreButton.setOnClickListener(new DeleteClickListener2(this));

			deleteButton = (Button) findViewById(R.id.btn_delete);
			deleteButton.setOnClickListener(new ZipDeleteClickListener(this));

			cancelButton = (Button) findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new ZipToggleEditClickListener(this));

			List<ZipEntryHeader> temp = zipArchive.getFileHeaders();
			if (currentHeader != null) {
				entries = new ArrayList<ZipEntryHeader>();
				for (int i = 0; i < temp.size(); i++) {
					if (temp.get(i).fileName.indexOf(currentHeader) == 0)
						entries.add(temp.get(i));
				}
			} else {
				entries = temp;
			}
			// The collapse passes below depend on the order this comparator gives.
			Collections.sort(entries, new ZipEntryNameComparator(this));

			String lastEntryName;

			if (currentHeader != null) {
				lastEntryName = "*";
				for (int i = 1; i < entries.size(); i++) {
					if (!currentHeader.equals(entries.get(i).fileName)) {

						// Same "*" marker pass as FolderPrivateOpenActivity: index 0 and the
						// folder's own entry are skipped, and each kept directory hides later
						// names that contain it.
						if (!entries.get(i).fileName.contains(lastEntryName))
							filteredFiles.add(entries.get(i));
						if (entries.get(i).directory && (!entries.get(i).fileName.contains(lastEntryName) || lastEntryName.equals("*")))
							lastEntryName = entries.get(i).fileName;
					}
				}

			} else if (!entries.isEmpty()) {
				lastEntryName = entries.get(0).fileName;
				filteredFiles.add(entries.get(0));
				try {
					for (int i = 1; i < entries.size(); i++) {
						// contains matches the marker anywhere in the name, not only as a prefix:
						// after directory "b/", both "b/c.txt" and "a/b/d.txt" are hidden.
						if (!entries.get(i).fileName.contains(lastEntryName))
							filteredFiles.add(entries.get(i));
						if (entries.get(i).directory && !entries.get(i).fileName.contains(lastEntryName))
							lastEntryName = entries.get(i).fileName;
					}
				} catch (IndexOutOfBoundsException e) {

				}
			}

			checkedStates = new ArrayList<Boolean>();
			for (int i = 0; i < filteredFiles.size(); i++) {
				checkedStates.add(false);
			}

			adapter = new FileListAdapter2(this);
			listView.setAdapter(adapter);

		} catch (ZipException e) {
			e.printStackTrace();
			Toast.makeText(context, getString(R.string.failed), Toast.LENGTH_LONG).show();
			// Closes the screen after reporting the failure.
			finish();
		}

		if (currentHeader == null) {

			// At the top level with at least one entry, this screen finishes and restarts itself
			// with current_header set to the first collapsed entry's name. The archive path and
			// old_path are carried over, so the user opens directly inside that entry.
			if (filteredFiles.size() > 0) {
				finish();
				Intent intent2 = new Intent(context, FolderZipOpen.class);
				intent2.putExtra("current_header", filteredFiles.get(0).fileName);
				intent2.putExtra("zip_file_extra", zipFilePath);
				intent2.putExtra("old_path", oldPath);
				intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				context.startActivity(intent2);
			}

		}

		listView.setOnItemClickListener(new FileItemClickListener2(this));
	}

	public void onClickAdd(View view) {
		String path;
		String externalStorage = System.getenv("EXTERNAL_STORAGE");
		// Starting directory for the import screen: the EXTERNAL_STORAGE environment variable
		// first, then the platform's external storage directory, and "/" as the last fallback.
		path = externalStorage != null ? new File(externalStorage).getAbsolutePath() : null;
		if (path == null) {
			path = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		if (path == null) {
			path = "/";
		}
		Intent mIntent = new Intent(this, FolderPrivateImportActivity.class);
		mIntent.putExtra("path", path);
		startActivity(mIntent);
	}

	/**
	 * Turning edit mode on swaps the add/edit bar for the restore/delete/cancel bar; turning it
	 * off swaps them back.
	 */
	public void onClickEdit(View view) {
		switch (editMode) {
			case editModeOff:
				editMode = editModeOn;
				buttonBarLayout.setVisibility(View.GONE);
				editBarLayout.setVisibility(View.VISIBLE);
				break;
			case editModeOn:
			default:
				editMode = editModeOff;
				buttonBarLayout.setVisibility(View.VISIBLE);
				editBarLayout.setVisibility(View.GONE);

				break;
		}
		// Redraws the rows after the switch; this needs onCreate to have created the adapter.
		adapter.notifyDataSetChanged();
	}

	public void onClickHelp(View view) {
		View mView = View.inflate(context, R.layout.help_dialog, null);
		TextView dialogTitle = (TextView) mView.findViewById(R.id.help_dialog_title);
		TextView dialogMessage = (TextView) mView.findViewById(R.id.help_dialog_message);
		Button dialogClose = (Button) mView.findViewById(R.id.help_dialog_cancle);
		dialogTitle.setText(getString(R.string.file_private));

		dialogMessage.setText(Html.fromHtml(getString(R.string.help_private_file)));
		Dialog dialog = new Dialog(context);
		dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		dialog.setContentView(mView);

		dialog.show();

		// The close listener is attached after the dialog is shown and gets the dialog so that it
		// can dismiss it.
		dialogClose.setOnClickListener(new ZipDialogDismissListener(this, dialog));
	}
}
