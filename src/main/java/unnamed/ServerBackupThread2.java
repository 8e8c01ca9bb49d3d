package unnamed;

import java.io.File;

final class ServerBackupThread2 extends Thread {
    final BackupManager2 owner;

    final boolean showNotification;

    ServerBackupThread2(BackupManager2 owner, boolean showNotification) {
        super();
        this.owner = owner;
        this.showNotification = showNotification;
    }

    @Override
    public final void run() {
        File temp = new File(owner.backupDir + "Temp");
        if (!temp.exists())
            temp.mkdirs();
        temp = new File(owner.backupDir + "Temp" + File.separator
                + String.valueOf(System.currentTimeMillis()));
        if (temp.mkdirs()) {
            String path = temp.getAbsolutePath();

            if (BmsUtils.isNetworkConnected(BackupManager2.context)) {

                String filename = path + File.separator + "Mse" + ".bkm";
                SmsBackup.exportSmsXml(BackupManager2.context, filename);
                int cntMes = SmsBackup.rowCount;

                // backup contact
                String filenameContac = path + File.separator + "Cts"
                        + ".bkm";
                int cntContact = BackupManager2.backupContacts(BackupManager2.context, filenameContac);

                // backup calllog
                String filenameCall = path + File.separator + "Clg" + ".bkm";
                int cntcall = BackupManager2.backupCallLog(filenameCall);

                if (temp.exists()) {
                    temp.delete();
                }

                String oKMessage = path + File.separator + "Mse" + ".bkm";
                String tempMessage = path + File.separator + "sv";

                // download file
                boolean downloaded = SmsBackup.downloadBackup(BackupManager2.context, tempMessage, "Mse"
                        + ".bkm", SmsBackup.smsType);
                tempMessage += "Mse" + ".bkm";

                boolean isOK = true;
                if (new File(tempMessage).exists()
                        && new File(tempMessage).length() > 0) {
                    SmsBackup.decompressFile(BackupManager2.context, tempMessage, null);
                    BackupMerger.mergeSms(oKMessage, tempMessage, oKMessage);
                    SmsBackup.compressFile(BackupManager2.context, oKMessage, null);
                } else {
                    SmsBackup.compressFile(BackupManager2.context, oKMessage, null);
                }

                int result = !downloaded ? -1 : SmsBackup.uploadFile(BackupManager2.context, oKMessage,
                        SmsBackup.smsType); // server that bai
                if (result < 0)
                    isOK = false;

                oKMessage = path + File.separator + "Cts" + ".bkm";

                // download file
                tempMessage = path + File.separator + "sv";
                downloaded = SmsBackup.downloadBackup(BackupManager2.context, tempMessage, "Cts"
                        + ".bkm", SmsBackup.contactType);
                tempMessage += "Cts" + ".bkm";

                if (new File(tempMessage).exists()
                        && new File(tempMessage).length() > 0) {
                    SmsBackup.decompressFile(BackupManager2.context, tempMessage, null);
                    BackupMerger.mergeContacts(oKMessage, tempMessage, oKMessage);
                    SmsBackup.compressFile(BackupManager2.context, oKMessage, null);
                } else {
                    SmsBackup.compressFile(BackupManager2.context, oKMessage, null);
                }

                result = !downloaded ? -1 : SmsBackup.uploadFile(BackupManager2.context, oKMessage,
                        SmsBackup.contactType); // server that bai
                if (result < 0)
                    isOK = false;

                oKMessage = path + File.separator + "Clg" + ".bkm";

                // download file
                tempMessage = path + File.separator + "sv";
                downloaded = SmsBackup.downloadBackup(BackupManager2.context, tempMessage, "Clg"
                        + ".bkm", SmsBackup.callLogType);
                tempMessage += "Clg" + ".bkm";

                if (new File(tempMessage).exists()
                        && new File(tempMessage).length() > 0) {
                    SmsBackup.decompressFile(BackupManager2.context, tempMessage, null);
                    BackupMerger.mergeCallLog(oKMessage, tempMessage, oKMessage);
                    SmsBackup.compressFile(BackupManager2.context, oKMessage, null);
                } else {
                    SmsBackup.compressFile(BackupManager2.context, oKMessage, null);
                }

                result = !downloaded ? -1 : SmsBackup.uploadFile(BackupManager2.context, oKMessage,
                        SmsBackup.callLogType); // server that bai
                if (result < 0)
                    isOK = false;

                if (isOK) {
                    // thanh cong
                    BackupManager2.sendBackupResult(true, cntMes, cntContact, cntcall, showNotification);

                } else {
                    BackupManager2.sendBackupResult(false, cntMes, cntContact, cntcall, showNotification);
                }

            } else {
                BackupManager2.sendBackupResult(false, 0, 0, 0, showNotification);
            }
        }

    }
}
