package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.braverex.receiver.SmsReceiver;

import java.util.ArrayList;
import java.util.Locale;

import sms.AccessibilityReceiver;

/**
 * The SMS filter: classifies an incoming message against the lists, words and rules of the spam
 * settings and takes a blocked one out of the inbox.
 */
public final class PreventionSettings {

    /**
     * Returns -1 for a message that passes, else why it is blocked: 1 the sender is on the
     * blacklist for SMS, 2 the text holds a blocked word, 3 an unknown sender while SMS from
     * unknown numbers are blocked, 4 a private-mode time rule. The whitelist, the private box
     * list, brand names and whitelisted text let a message pass first. Contacts pass the word
     * check while "except_block_contact" is on, and pass time rules of type 1 and 2. A blocked
     * message goes to the spam diary (type 1, or 3 for a time rule, with the reason as block
     * type) and is counted and announced; a time rule counts it for the private-mode summary.
     */
    public static int classifySms(Context context, String address, String body) {
        if (address == null || address.length() == 0) {
            return -1;
        }
        if (body == null) {
            body = "";
        }
        String number = address.length() > 8 ? BmsUtils.removeSeparators(address) : address;
        CallFilter callFilter = new CallFilter();
        if (CallFilter.isInNhcWhiteList(context, number) || callFilter.isInPrivateBoxList(context, number)
                || callFilter.isBrandName(context, number, body)) {
            return -1;
        }
        AppPrefs prefs = AppPrefs.getInstance(context);
        DatabaseAdapter db = new DatabaseAdapter(context);
        db.open2();
        int type = -1;
        BlockRule rule = null;
        try {
            if (db.isContentInWhitelist(body)) {
                return -1;
            }
            boolean contact = CallFilter.isInContactList(context, number);
            if (db.isNumberInBlacklist(number)) {
                type = 1;
            } else if (!(contact && prefs.getBoolean("except_block_contact", true)) && hasBlockedWord(db, body)) {
                type = 2;
            } else if (!contact && (prefs.getInt("blukc", 0) & 2) > 0) {
                type = 3;
            } else {
                rule = matchTimeRule(context, contact);
                if (rule != null) {
                    type = 4;
                }
            }
        } finally {
            db.close();
        }
        if (type != -1) {
            recordBlockedSms(context, type, address, body, rule);
        }
        return type;
    }

    private static boolean hasBlockedWord(DatabaseAdapter db, String body) {
        String text = body.toLowerCase(Locale.getDefault());
        Cursor cursor = db.getWords();
        if (cursor == null) {
            return false;
        }
        try {
            while (cursor.moveToNext()) {
                String word = cursor.getString(0);
                if (word != null && word.length() > 0 && text.contains(word.toLowerCase(Locale.getDefault()))) {
                    return true;
                }
            }
        } finally {
            cursor.close();
        }
        return false;
    }

    /** The first enabled time rule that applies now, as CallBlocker matches them for calls. */
    private static BlockRule matchTimeRule(Context context, boolean contact) {
        ArrayList<BlockRule> rules = CallFilter.getTimeRules();
        if (rules == null) {
            return null;
        }
        for (BlockRule rule : rules) {
            boolean sparesContacts = rule.ruleType == 1 || rule.ruleType == 2;
            boolean sparesNone = rule.ruleType == 3 || rule.ruleType == 4;
            if ((sparesNone || (sparesContacts && !contact))
                    && CallFilter.isInTimeRange(context, rule.days, rule.startTime, rule.endTime, rule.ruleType)) {
                return rule;
            }
        }
        return null;
    }

    private static void recordBlockedSms(Context context, int type, String address, String body, BlockRule rule) {
        DiaryEntryBuilder builder = new DiaryEntryBuilder(type == 4 ? 3 : 1, address, System.currentTimeMillis());
        builder.body = body;
        builder.blockType = type;
        SpamDiaryDbHelper diary = SpamDiaryDbHelper.getInstance(context);
        diary.open();
        // -1: the same message was written less than 15 s ago
        if (diary.insertEntry(builder.build()) < 0) {
            return;
        }
        if (type == 4) {
            BlockNotifier.scheduleRuleAlarm(context, 2, rule);
            new Thread(new ContextRunnable(context)).start();
        } else {
            BlockNotifier.smsBlockedCount++;
            BlockNotifier.showBlockNotification(context, type == 2 ? 2 : 1, address, body);
        }
    }

    /**
     * Takes the message SmsReceiver is handling out of the inbox: it is kept as the pending blocked
     * message and AccessibilityReceiver removes it once the SMS app has stored it.
     */
    public static void markBlockedSms(Context context, int type) {
        AccessibilityPrefs prefs = AccessibilityPrefs.getInstance(context);
        prefs.putString("KEY_BLOCKED_SMS_ADDRESS", SmsReceiver.senderAddress);
        prefs.putString("KEY_BLOCKED_SMS_BODY", SmsReceiver.messageBody);
        prefs.putInt("KEY_BLOCKED_SMS_TYPE", type);
        prefs.putBoolean("KEY_IS_HAVE_NEW_SMS", true);
        context.sendBroadcast(new Intent(context, AccessibilityReceiver.class));
    }

    /** A blocked message is announced as SPAM_SMS_RECEIVED_ACTION to apps that may receive SMS. */
    public static void dispatchSms(Context context, Intent intent, int smsType) {
        if (smsType == -1) {
            return;
        }
        Intent spamMessage = new Intent("bkav.bms.SPAM_SMS_RECEIVED_ACTION");
        spamMessage.putExtras(intent.getExtras());
        context.sendBroadcast(spamMessage, "android.permission.RECEIVE_SMS");
    }
}
