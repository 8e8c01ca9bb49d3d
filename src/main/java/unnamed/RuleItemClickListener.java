package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.antispam.ListRuleSpamActivity;

/**
 * Removes the tapped entry from its list (1 blacklist, 2 whitelist, 3 words), updates the stored
 * count, then reloads the filter caches and rewrites the backup files off the UI thread.
 */
public final class RuleItemClickListener implements AdapterView.OnItemClickListener, Runnable {
    final ListRuleSpamActivity activity;

    public RuleItemClickListener(ListRuleSpamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RuleItem item = (RuleItem) ListRuleSpamActivity.getRuleItems(activity).get(position);
        DatabaseAdapter db = new DatabaseAdapter(activity);
        db.open2();
        boolean removed;
        String countKey;
        if (activity.listType == 1) {
            removed = db.removeBlacklistNumber(item.key);
            countKey = "number_blacklist";
        } else if (activity.listType == 2) {
            removed = db.removeWhitelistNumber(item.key);
            countKey = "number_whitelist";
        } else {
            removed = db.removeWord(item.detail);
            countKey = "number_contentlist";
        }
        db.close();
        if (removed) {
            activity.settings.putInt(countKey, Math.max(0, activity.settings.getInt(countKey, 0) - 1));
        }
        ListRuleSpamActivity.getRuleItems(activity).remove(item);
        ListRuleSpamActivity.getAdapter(activity).notifyDataSetChanged();
        ListRuleSpamActivity.showEmptyMessage(activity);
        new Thread(this).start();
    }

    @Override
    public void run() {
        Context context = activity.getApplicationContext();
        if (activity.listType == 1) {
            CallFilter.loadBlackList2(context);
            ConfigBackup.writeBlockListFile(context);
        } else if (activity.listType == 2) {
            CallFilter.loadWhiteList2(context);
            ConfigBackup.writeWhiteListFile(context);
        } else {
            ConfigBackup.writeWolFile(context);
        }
        FileArchiver.packConfigFiles(context);
        if (activity.settings.isBackupEnabled(false)) {
            if (activity.listType == 1) {
                RuleExporter.exportBlockList(context);
            } else if (activity.listType == 2) {
                RuleExporter.exportWhiteList(context);
            } else {
                RuleExporter.exportWolRules(context);
            }
            if (activity.backupManager == null) {
                activity.backupManager = new BackupManager(context);
            }
            activity.backupManager.dataChanged();
        }
    }
}
