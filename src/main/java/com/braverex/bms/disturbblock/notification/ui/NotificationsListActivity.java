/*
 * Shows blocked-notification records in a list and lets the user delete one or add its package
 * name and notification id to a whitelist table. onCreate wires the views, the two database
 * helpers, the adapter and the listeners, and registers a local receiver for "update_listview"
 * that onDestroy unregisters. onResume refreshes the toggle image and starts a
 * LoadNotificationsTask. Helper classes are handed the activity and reach its private state
 * through the static getters at the bottom. removeNotification keeps the static pendingIntents
 * map, the items list, the database and the system notification in step.
 */
package com.braverex.bms.disturbblock.notification.ui;

import com.braverex.mobile.bms.batman.R;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.BackClickListener7;
import unnamed.NotificationItem;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.ClearAllListener;
import unnamed.LoadNotificationsTask;
import unnamed.LogoClickListener;
import unnamed.MenuIds;
import unnamed.NotificationAdapter;
import unnamed.WhiteListDbHelper;
import unnamed.NotificationItemClickListener;
import unnamed.NotificationLayoutUpdater;
import unnamed.NotificationsDbHelper;
import unnamed.StringIds;
import unnamed.NotificationsReceiver;
import unnamed.ViewIds;

/**
 * ListView hiển thị các thông báo đã chặn
 */

public class NotificationsListActivity extends AppCompatActivity {

    /**
     * The ListView whose empty view, adapter and item listeners are all set up in onCreate.
     */
    private ListView listView;
    /**
     * The same list instance is handed to NotificationAdapter, so changes made to it show on
     * screen only after notifyDataSetChanged is called.
     */
    private List<NotificationItem> items;
    private NotificationAdapter adapter;

    private PackageManager packageManager;
    /**
     * Static so entries survive this activity being recreated. Keyed by the same id as
     * NotificationItem.id, which removeNotification uses to drop an entry.
     */
    public static HashMap<Long, PendingIntent> pendingIntents;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_notifications);

        //Khởi tạo các thành phần giao diện
        listView = (ListView) findViewById(ViewIds.lv_listview_layout_content);
        listImage = (ImageView) findViewById(R.id.iv_activity_list_notifications);
        emptyView = (TextView) findViewById(android.R.id.empty);
        emptyView.setText(getString(R.string.empty_list_2));
        emptyView.setVisibility(View.GONE);
        // Once an empty view is attached, ListView switches its visibility by itself whenever the
        // adapter is empty, so the GONE above is only the starting state.
        listView.setEmptyView(emptyView);

        titleView = (TextView) findViewById(ViewIds.tv_banner_bms_back_title);
        titleView.setText("Th\u00f4ng b\u00e1o \u0111\u00e3 b\u1ecb ch\u1eb7n");

        toggleImage = (ImageView) findViewById(ViewIds.b_banner_bms_back_on_off);
        backButton = (ImageButton) findViewById(ViewIds.ib_banner_bms_back_back);

        //Các đối tượng dữ liệu cho việc tạo giao diện
        items = new ArrayList<>();
        store = new NotificationsDbHelper(this);
        dbHelper = new WhiteListDbHelper(this);
        adapter = new NotificationAdapter(this, R.layout.list_item_notification, items);
        listView.setAdapter(adapter);

        packageManager = getPackageManager();
        // Created once per process; a recreated activity keeps the entries that earlier instances
        // put in the map.
        if (pendingIntents == null) {
            pendingIntents = new HashMap<>();
        }

        //Gán các OnClickListener event
        listImage.setOnClickListener(new ClearAllListener(this));
        listView.setOnItemClickListener(new NotificationItemClickListener(this));
        backButton.setOnClickListener(new BackClickListener7(this));
        Button b = (Button) this.findViewById(ViewIds.b_banner_bms_logo);
        b.setOnClickListener(new LogoClickListener(this));
        // A long press on a row opens the menu built in onCreateContextMenu, and the choice is
        // handled in onContextItemSelected.
        registerForContextMenu(listView);

        //Đăng kí BroadcastReceiver cho các bản ghi mới
        IntentFilter filter = new IntentFilter("update_listview");
        // Registering here rather than in onResume lets updates arrive while the activity is in
        // the background. The matching unregister is in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cập nhật trạng thái chặn
        final AppPrefs sharedPref = AppPrefs.getInstance(this.getApplicationContext());
        // With a default of true, a missing "check_state" preference shows the toggle as on.
        if (!sharedPref.getBoolean("check_state", true)) {
            toggleImage.setImageResource(DrawableIds.setting_off);
        } else {
            toggleImage.setImageResource(DrawableIds.setting_on);
        }

        //Cập nhật dữ liệu
        new LoadNotificationsTask(this, (byte) 0).execute();
        // This line can only make the clear-all image visible. Hiding it once the list empties is
        // done in removeNotification.
        if (items.size() > 0) {
            listImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        //Hủy đăng kí BroadcastReceiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void finish() {
        // On API 21 and above, finishAndRemoveTask also drops the task from the recent-apps list.
        // The annotation silences the lint check for this guarded call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.finishAndRemoveTask();
        } else {
            super.finish();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // The menu is inflated only for the notifications list, even if other views are registered
        // for context menus later.
        if (v.getId() == ViewIds.lv_listview_layout_content) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(MenuIds.menu_list, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The cast holds because only the ListView is registered for a context menu. info.position
        // indexes straight into items, which the adapter shows in the same order.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int itemId = item.getItemId();
        if (itemId == R.id.menu_list_delete) {
            int pos = info.position;
            removeNotification(items.get(pos));
        } else if (itemId == R.id.menu_list_add_to_whitelist) {
            int pos = info.position;
            NotificationItem notification = items.get(pos);
            String packageName = notification.packageName;
            long notificationId = notification.notificationId;
            // Whitelisting writes one row holding the package name and notification id. The item
            // itself stays in the list and in the notifications store.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("AppList_PackageName", packageName);
            values.put("AppList_NotificationId", notificationId);
            db.insert("WhiteList", null, values);
            db.close();
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Xoá một thông báo trong ListView
     *
     * @param notification thông báo cần xoá
     */
    public final void removeNotification(NotificationItem notification) {
        // pendingIntents is cleared by id. items.remove matches the object through
        // NotificationItem's equals. The adapter refreshes before the stored row is deleted, so
        // the layout update below reads a store that no longer holds this row.
        pendingIntents.remove(notification.id);
        items.remove(notification);
        adapter.notifyDataSetChanged();
        store.deleteNotification(notification.id);
        // When the last item goes, notification 9999 is cancelled, the empty view replaces the
        // list, and the map is cleared of any entries whose ids matched no item. Otherwise the
        // notification layout is rebuilt from the rows left in the store.
        if (items.size() == 0) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(9999);
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            listImage.setVisibility(View.GONE);
            pendingIntents.clear();
        } else {
            NotificationLayoutUpdater.updateNotificationLayout(this.getApplicationContext(), store);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish explicitly so the override above runs after the default back handling.
        NotificationsListActivity.this.finish();
    }

    /**
     * These static accessors let code that holds an activity reference reach its private fields.
     * Each returns the live field object.
     */
    public static List<NotificationItem> getItems(NotificationsListActivity activity) {
        return activity.items;
    }

    public static NotificationsDbHelper getStore(NotificationsListActivity activity) {
        return activity.store;
    }

    public static NotificationAdapter getAdapter(NotificationsListActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(NotificationsListActivity activity) {
        return activity.listView;
    }

    public static TextView getEmptyView(NotificationsListActivity activity) {
        return activity.emptyView;
    }

    public static ImageView getListImage(NotificationsListActivity activity) {
        return activity.listImage;
    }

    public static PackageManager getPackageManagerOf(NotificationsListActivity activity) {
        return activity.packageManager;
    }

    public static ImageView getToggleImage(NotificationsListActivity activity) {
        return activity.toggleImage;
    }

    public static WhiteListDbHelper getDbHelper(NotificationsListActivity activity) {
        return activity.dbHelper;
    }

    /**
     * Built during field initialisation, before onCreate, with this activity passed in. onCreate
     * and onDestroy register and unregister this same instance.
     */
    private final BroadcastReceiver updateReceiver = new NotificationsReceiver(this);

    private TextView emptyView;
    private ImageView listImage;
    private ImageView toggleImage;
    private ImageButton backButton;
    private TextView titleView;
    /**
     * The notifications store; removeNotification deletes rows from it by NotificationItem.id and
     * passes it to NotificationLayoutUpdater.
     */
    private NotificationsDbHelper store;
    /**
     * Helper for the WhiteList table that the context menu writes to.
     */
    private WhiteListDbHelper dbHelper;

}
