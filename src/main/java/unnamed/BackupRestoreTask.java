/*
 * Backup/restore binder callback that, when onFinished fires, exports the select list, packs the
 * config files, and then exports the block, white, Wol-rule, spam-diary and trust lists in that
 * order for the service. BmsUtils.serviceFlag is cleared afterwards whether or not a step threw.
 */
package unnamed;

import com.braverex.core.BackupRestoreConfigRemoteService;

@SuppressWarnings("deprecation")
public final class BackupRestoreTask extends BackupRestoreBinder {
    private final BackupRestoreConfigRemoteService service;
    
    public BackupRestoreTask(BackupRestoreConfigRemoteService instance) {
        super();
        this.service = instance;
    }

    @Override
    public final void onFinished() {
        // All steps share one try block, so an exception in one export skips every export after
        // it.
        try {
            BackupConfig.exportSelectList(service);
            FileArchiver.packConfigFiles(service);
            RuleExporter.exportBlockList(service);
            RuleExporter.exportWhiteList(service);
            RuleExporter.exportWolRules(service);
            RuleExporter.exportSpamDiary(service);
            RuleExporter.exportTrustList(service);
        } catch (Exception e) {
        } finally {
            // Cleared in finally so the flag drops even when an export throws.
            BmsUtils.serviceFlag = false;
        }

    }
}
