package com.braverex.antispam;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AccessibilityPrefs;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.DatabaseAdapter;
import unnamed.RuleBackClickListener;
import unnamed.RuleItemClickListener;
import unnamed.RuleItem;
import unnamed.RuleListAdapter;
import unnamed.ResourceIds2;
import unnamed.LayoutIds;

/**
 * Shows one rule list selected by "view_list_rule": 1 blacklist, 2 whitelist, anything else the
 * word list; tapping an item removes it.
 */
public class ListRuleSpamActivity extends Activity {

    public AppPrefs settings;
    public AccessibilityPrefs prefs;
    public int listType;

    public BackupManager backupManager;

    TextView titleView;
    private RuleListAdapter adapter;
    private ArrayList<RuleItem> ruleItems = null;

    public static ArrayList getRuleItems(ListRuleSpamActivity instance) {
        return instance.ruleItems;
    }

    public static RuleListAdapter getAdapter(ListRuleSpamActivity instance) {
        return instance.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppPrefs.getInstance(this);
        prefs = AccessibilityPrefs.getInstance(this);
        Intent intent = this.getIntent();

        listType = intent.getIntExtra("view_list_rule", 1);

        setContentView(R.layout.activity_list_rule_spam);

        // tao title
        ImageButton btnBack = (ImageButton) findViewById(ResourceIds2.ib_banner_bms_back_back);
        btnBack.setOnClickListener(new RuleBackClickListener(this));

        titleView = (TextView) findViewById(ResourceIds2.tv_banner_bms_back_title);
        if (listType == 1) {
            titleView.setText(getString(R.string.click_to_remove_black_title));
        } else if(listType == 2){
            titleView.setText(getString(R.string.click_to_remove_white_title));
        } else {
            titleView.setText(getString(R.string.click_to_remove_word_title));
        }

        ruleItems = new ArrayList<RuleItem>();
        adapter = new RuleListAdapter(this, this, R.layout.row_rule_spam_info, ruleItems);

        ListView lvMain = (ListView) findViewById(ResourceIds2.lv_activity_list_rule_spam_content);
        TextView emptyView = (TextView) findViewById(ResourceIds2.tv_activity_list_rule_spam_empty);
        // The empty view is set before the adapter so an empty list shows the message at once.
        emptyView.setText(R.string.empty_list_2);
        lvMain.setEmptyView(emptyView);
        lvMain.setAdapter(adapter);
        lvMain.setOnItemClickListener(new RuleItemClickListener(this));

        // Each loader runs on the main thread and fills ruleItems before notifying the adapter.
        if (listType == 1) {
            loadRuleList(this);
        } else if (listType == 2) {
            loadWhiteList(this);
        } else {
            loadNumberList(this);
        }


        if (settings.isCloudBackupEnabled(false) == true) {
            // create backup manager if cloud backup
            if (backupManager == null){
                backupManager = new BackupManager(getApplicationContext());
            }
        }
    }

    @Override
    protected void onStart() {
        // if logging is enabled
        if (settings.isLoggingEnabled(false) == true) {
            BmsUtils.appendBmsLog("LOG::ViewList::onStart()");
        }
        super.onStart();
    }

    /**
     * Word rules have only a detail string; key and name stay unset.
     */
    private void loadNumberList(Context context) {
        // load word list
        DatabaseAdapter mDatabaseAdapter = new DatabaseAdapter(context);
        mDatabaseAdapter.open();
        Cursor c = null;
        c = mDatabaseAdapter.getWords();
        if (c != null) {
            try {
                int count = c.getCount();
                if (count > 0) {
                    c.moveToFirst();
                    // Iterates by the count read up front rather than by moveToNext's result.
                    for (int i = 0; i < count; i++) {
                        RuleItem item = new RuleItem((byte) 0);
                        item.detail = c.getString(0);
                        ruleItems.add(item);
                        c.moveToNext();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed even when a row read throws; rows added before the error
                // stay in the list.
                c.close();
            }
        }
        mDatabaseAdapter.close();
        adapter.notifyDataSetChanged();
    }

    private void loadWhiteList(Context context) {
        // load white list
        DatabaseAdapter mDatabaseAdapter2 = new DatabaseAdapter(context);
        mDatabaseAdapter2.open();
        Cursor c = null;

        c = mDatabaseAdapter2.getWhitelist();
        if (c != null) {
            try {
                int count = c.getCount();
                if (count > 0) {
                    c.moveToFirst();
                    for (int i = 0; i < count; i++) {
                        String key = c.getString(0);
                        RuleItem item = new RuleItem((byte) 0);
                        item.key = key;
                        item.name = c.getString(1);
                        // Whitelist items get an empty detail so the row never shows a null.
                        item.detail = "";
                        ruleItems.add(item);
                        c.moveToNext();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        }
        mDatabaseAdapter2.close();
        adapter.notifyDataSetChanged();
    }

    private void loadRuleList(Context context) {
        // load black list
        DatabaseAdapter mDatabaseAdapter = new DatabaseAdapter(context);
        mDatabaseAdapter.open();
        Cursor c = null;

        c = mDatabaseAdapter.getBlacklist();
        if (c != null) {
            try {
                int count = c.getCount();
                if (count > 0) {
                    c.moveToFirst();
                    for (int i = 0; i < count; i++) {
                        String key = c.getString(0);
                        RuleItem item = new RuleItem((byte) 0);
                        item.key = key;
                        // Column 2 holds the block mode: 1 SMS, 2 calls, 3 both; any other value
                        // leaves detail unset.
                        switch (c.getInt(2)) {
                            case 1:
                                item.detail = getString(R.string.sms_block_);
                                break;
                            case 2:
                                item.detail = getString(R.string.call_block_);
                                break;
                            case 3:
                                item.detail = getString(R.string.sms_call_block);
                                break;
                            default:
                                break;
                        }
                        item.name = c.getString(1);
                        ruleItems.add(item);
                        c.moveToNext();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        }
        mDatabaseAdapter.close();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Shows the empty-list text in the title once the last item has been removed.
     */
    public static void showEmptyMessage(ListRuleSpamActivity instance) {
        if (instance.ruleItems != null) {
            if (instance.ruleItems.size() == 0) {
                instance.titleView.setText(R.string.empty_list_2);
            }
        }
    }
}
