package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the heuristic rules kept on the device: database "heuristics.db", table "rules" with the
 * ScanResultColumns, one row per condition, rows of one rule sharing malware_id. The app ships no
 * rules, so without that file hasResults is false and no rule is found.
 */
public final class LocalRuleProvider implements ScanResultProvider {
    private final File file;
    private SQLiteDatabase database;

    public LocalRuleProvider(Context context) {
        file = context.getDatabasePath("heuristics.db");
    }

    /** Opens the rules database; false when there is none. */
    @Override
    public final boolean hasResults() {
        try {
            if (file.exists())
                database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            database = null;
        }
        return database != null;
    }

    /** Closes the rules database. */
    @Override
    public final boolean isComplete() {
        if (database != null)
            database.close();
        return true;
    }

    @Override
    public final List<CorruptedApkRule> getResults() {
        LinkedHashMap<Integer, CorruptedApkRule> rules = new LinkedHashMap<>();
        String[] c = ScanResultColumns.columns;
        Cursor cursor = database.query("rules", c, null, null, null, null, c[0]);
        try {
            while (cursor.moveToNext()) {
                int ruleId = cursor.getInt(3);
                CorruptedApkRule rule = rules.get(ruleId);
                if (rule == null) {
                    rule = new CorruptedApkRule(ruleId, cursor.getString(1), cursor.getString(2));
                    rules.put(ruleId, rule);
                }
                rule.conditions.add(new RuleCondition(cursor.getString(1), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(rules.values());
    }
}
