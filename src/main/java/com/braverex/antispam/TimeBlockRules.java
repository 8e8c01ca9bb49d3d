/*
 * Lists up to three time-block rules read from DatabaseAdapter.getTimeBlocks, one per fixed
 * container with a checkbox and a text summary. The cursor columns are used as follows: 0 is the
 * rule id, 1 a day bit mask, 2 and 3 start and end in minutes since midnight, and 4 a signed type.
 * A negative type shows the rule unchecked, and types ±2 and ±4 are also unchecked and flagged as
 * a conflict when end is after start. describeRule and formatTime build each summary. The checkbox
 * and text listeners are constructed with this activity and read the ids, types and flags through
 * its public fields and static accessors.
 */
package com.braverex.antispam;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.CloseActivityClickListener2;
import unnamed.DatabaseAdapter;
import unnamed.FirstRuleDeleteClickListener;
import unnamed.FirstRuleSwitchListener;
import unnamed.LayoutIds;
import unnamed.ResourceIds2;
import unnamed.SecondRuleDeleteClickListener;
import unnamed.SecondRuleSwitchListener;
import unnamed.ThirdRuleDeleteClickListener;
import unnamed.ThirdRuleSwitchListener;

/**
 * Each of the three slots has parallel fields for its container, checkbox, text view, id, type and
 * conflict flag. They are filled in order from the first three cursor rows.
 */
public class TimeBlockRules extends Activity {
    public RelativeLayout rule1Container;
    public RelativeLayout rule2Container;
    public RelativeLayout rule3Container;

    Context hostContext;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    CheckBox rule1Check;
    CheckBox rule2Check;
    CheckBox rule3Check;

    TextView rule1Text;
    TextView rule2Text;
    TextView rule3Text;

    /**
     * An id stays null, and its type stays 0, when the cursor has fewer rows than that slot.
     */
    public String rule1Id;
    public String rule2Id;
    public String rule3Id;

    public int rule1Type;
    public int rule2Type;
    public int rule3Type;

    public String spareRuleId;

    /**
     * Set in onCreate only for slots whose row was read. They are read through isRule1Conflict,
     * isRule2Conflict and isRule3Conflict.
     */
    private boolean rule1Conflict;
    private boolean rule2Conflict;
    private boolean rule3Conflict;

    /**
     * Both are reset to false in onCreate before the rows are read, and afterwards they change
     * only through markFirstRuleReady and markSecondRuleReady.
     */
    private boolean firstRuleReady;
    private boolean secondRuleReady;

    public DatabaseAdapter ruleDb;
    TextView titleText;

    /**
     * Closed at the end of onCreate, so only the values copied out of it remain usable afterwards.
     */
    public Cursor rulesCursor;
    public AppPrefs settings;

    public BackupManager backupManager = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeblock);

        settings = AppPrefs.getInstance(this);
        hostContext = this;

        // Opened here and closed right after the rows have been read.
        ruleDb = new DatabaseAdapter(getApplicationContext());
        ruleDb.open();

        titleText = (TextView) findViewById(ResourceIds2.tv_banner_bms_back_title);
        titleText.setText(this.getString(R.string.ruleset)
                + "\n"
                + this.getString(R.string.removerule));

        ImageButton backButton = (ImageButton) findViewById(ResourceIds2.ib_banner_bms_back_back);
        backButton.setOnClickListener(new CloseActivityClickListener2(this));

        rule1Container = (RelativeLayout) findViewById(ResourceIds2.rule1Layout);
        rule2Container = (RelativeLayout) findViewById(ResourceIds2.rule2Layout);
        rule3Container = (RelativeLayout) findViewById(ResourceIds2.rule3Layout);

        rule1Check = (CheckBox) findViewById(ResourceIds2.rule1Checkbox);
        rule2Check = (CheckBox) findViewById(ResourceIds2.rule2Checkbox);
        rule3Check = (CheckBox) findViewById(ResourceIds2.rule3Checkbox);

        // The listeners are attached before the rows are read, so every setChecked call below that
        // changes a box's state already reaches them.
        rule1Check.setOnCheckedChangeListener(new FirstRuleSwitchListener(this));
        rule2Check.setOnCheckedChangeListener(new SecondRuleSwitchListener(this));
        rule3Check.setOnCheckedChangeListener(new ThirdRuleSwitchListener(this));

        rule1Text = (TextView) findViewById(ResourceIds2.textView_rule1);
        rule2Text = (TextView) findViewById(ResourceIds2.textView_rule2);
        rule3Text = (TextView) findViewById(ResourceIds2.textView_rule3);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A single editor is created here and kept in a public field.
        preferencesEditor = preferences.edit();

        firstRuleReady = false;
        secondRuleReady = false;

        String ruleString = "";
        rulesCursor = ruleDb.getTimeBlocks();
        if (rulesCursor != null) {
            int rulesCount = rulesCursor.getCount();
            if (rulesCount > 0) {
                rulesCursor.moveToFirst();
                // describeRule reads the row the cursor is on, so each slot is described before
                // moveToNext advances it.
                ruleString = describeRule(rulesCursor);
                rule1Text.setText(ruleString);
                rule1Id = rulesCursor.getString(0);
                rule1Type = rulesCursor.getInt(4);
                rule1Conflict = false;
                // Only the sign of the type column decides the initial check state.
                if (rule1Type < 0) {
                    rule1Check.setChecked(false);
                } else
                    rule1Check.setChecked(true);

                // For types ±2 and ±4, an end time after the start time marks the rule as a
                // conflict and unchecks it. Example: start 1320 and end 360 (22:00 to 6:00) is
                // left as is, while start 480 and end 600 is flagged.
                if (rule1Type == 2
                        || rule1Type == 4
                        || rule1Type == -2
                        || rule1Type == -4) {
                    if (rulesCursor.getInt(3) > rulesCursor.getInt(2)) {
                        rule1Conflict = true;
                        rule1Check.setChecked(false);
                    }
                }

                // The second and third slots repeat the same reading and conflict rules on the
                // next rows. Rows after the third are never read.
                if (rulesCursor.moveToNext()) {
                    ruleString = describeRule(rulesCursor);
                    rule2Text.setText(ruleString);
                    rule2Id = rulesCursor.getString(0);
                    rule2Type = rulesCursor.getInt(4);
                    rule2Conflict = false;
                    if (rule2Type < 0) {
                        rule2Check.setChecked(false);
                    } else
                        rule2Check.setChecked(true);

                    if (rule2Type == 2
                            || rule2Type == 4
                            || rule2Type == -2
                            || rule2Type == -4) {
                        if (rulesCursor.getInt(3) > rulesCursor.getInt(2)) {
                            rule2Check.setChecked(false);
                            rule2Conflict = true;
                        }
                    }

                    if (rulesCursor.moveToNext()) {
                        ruleString = describeRule(rulesCursor);
                        rule3Text.setText(ruleString);
                        rule3Id = rulesCursor.getString(0);
                        rule3Type = rulesCursor.getInt(4);
                        rule3Conflict = false;
                        if (rule3Type < 0) {
                            rule3Check.setChecked(false);
                        } else
                            rule3Check.setChecked(true);

                        if (rule3Type == 2
                                || rule3Type == 4
                                || rule3Type == -2
                                || rule3Type == -4) {
                            if (rulesCursor.getInt(3) > rulesCursor.getInt(2)) {
                                rule3Check.setChecked(false);
                                rule3Conflict = true;
                            }
                        }
                    }
                }
            }

            // Containers are hidden for slots that have no row, and with three or more rows all
            // stay visible. With a null cursor this block is skipped and none are hidden.
            if (rulesCount == 0) {
                rule1Container.setVisibility(View.GONE);
                rule2Container.setVisibility(View.GONE);
                rule3Container.setVisibility(View.GONE);
            }

            if (rulesCount == 1) {
                rule2Container.setVisibility(View.GONE);
                rule3Container.setVisibility(View.GONE);
            }

            if (rulesCount == 2)
                rule3Container.setVisibility(View.GONE);

            ruleDb.close();
        }
        // The cursor is closed once its values have been copied into the fields and views.
        if (rulesCursor != null)
            rulesCursor.close();

        // Each slot's text view gets its own delete listener, separate from the switch listener on
        // its checkbox.
        rule1Text.setOnClickListener(new FirstRuleDeleteClickListener(this));
        rule2Text.setOnClickListener(new SecondRuleDeleteClickListener(this));
        rule3Text.setOnClickListener(new ThirdRuleDeleteClickListener(this));
        // The BackupManager is created only for a logged-in user.
        if (settings.isLoggedIn(false)) {
            if (backupManager == null)
                backupManager = new BackupManager(getApplicationContext());
        }
    }

    @Override
    protected void onStart() {
        // Writes the log line before super.onStart runs.
        if (settings.isLogEnabled(false))
            BmsUtils.appendBmsLog("LOG::TimeBlockRules::onStart()");
        super.onStart();
    }

    /**
     * Turns minutes since midnight into h:m with an AM/PM suffix. Minutes are not zero-padded, so
     * 545 gives "9:5 AM". Hour 12 keeps the PM suffix and 0 is shown as "12".
     */
    private String formatTime(int offset) {
        int hours = offset / 60;
        int minutes = offset - (hours * 60);
        // AM or PM is decided from the hour before it is folded to 12-hour form. Example: 1230
        // gives hours 20 and minutes 30, which is PM and becomes "8:30 PM". Values of 1440 or more
        // are not wrapped: 1500 gives "13:0 PM".
        boolean bAM = (hours < 12) ? true : false;
        if (hours > 12)
            hours = hours - 12;
        else if (hours == 0)
            hours = 12;
        String timeString = Integer.toString(hours) + ":" + Integer.toString(minutes) + " ";

        if (bAM)
            timeString = timeString + this.getString(R.string.AM);
        else
            timeString = timeString + this.getString(R.string.PM);

        return timeString;
    }

    /**
     * These static accessors expose the private conflict and ready flags to other classes. The
     * mark methods always return true.
     */
    public static boolean isRule1Conflict(TimeBlockRules timeBlockRules) {
        return timeBlockRules.rule1Conflict;
    }

    public static boolean isRule2Conflict(TimeBlockRules timeBlockRules) {
        return timeBlockRules.rule2Conflict;
    }

    public static boolean isRule3Conflict(TimeBlockRules timeBlockRules) {
        return timeBlockRules.rule3Conflict;
    }

    public static boolean markFirstRuleReady(TimeBlockRules timeBlockRules) {
        timeBlockRules.firstRuleReady = true;
        return true;
    }

    public static boolean isFirstRuleReady(TimeBlockRules timeBlockRules) {
        return timeBlockRules.firstRuleReady;
    }

    public static boolean markSecondRuleReady(TimeBlockRules timeBlockRules) {
        timeBlockRules.secondRuleReady = true;
        return true;
    }

    public static boolean isSecondRuleReady(TimeBlockRules timeBlockRules) {
        return timeBlockRules.secondRuleReady;
    }

    /**
     * Builds a multi-line summary from the cursor's current row: the id, the blocked days, the
     * start and end times, and then two lines chosen by the absolute type value.
     */
    private String describeRule(Cursor myRuleCursor) {
        String returnString = this.getString(R.string.name) + " " +
                myRuleCursor.getString(0) + "\n";

        returnString = returnString + this.getString(R.string.dayisblocked) + " ";

        // Bits 0 to 6 of column 1 map in order to the THU2_SHORT through THU8_SHORT strings, and
        // higher bits are ignored. Example: mask 5 sets bits 0 and 2, which yields the THU2_SHORT
        // and THU4_SHORT texts joined by ", ".
        int thuInWeek = myRuleCursor.getInt(1);
        String thuString = "";
        int temp1 = thuInWeek & 1;
        if (temp1 > 0)
            thuString = thuString + this.getString(R.string.THU2_SHORT) + ", ";

        temp1 = thuInWeek & 2;
        if (temp1 > 0)
            thuString = thuString + this.getString(R.string.THU3_SHORT) + ", ";
        temp1 = thuInWeek & 4;
        if (temp1 > 0)
            thuString = thuString + this.getString(R.string.THU4_SHORT) + ", ";
        temp1 = thuInWeek & 8;
        if (temp1 > 0)
            thuString = thuString + this.getString(R.string.THU5_SHORT) + ", ";
        temp1 = thuInWeek & 0x10;
        if (temp1 > 0)
            thuString = thuString + this.getString(R.string.THU6_SHORT) + ", ";
        temp1 = thuInWeek & 0x20;
        if (temp1 > 0)
            thuString = thuString + this.getString(R.string.THU7_SHORT) + ", ";
        temp1 = thuInWeek & 0x40;
        if (temp1 > 0)
            thuString = thuString + this.getString(R.string.THU8_SHORT) + ", ";

        // Removes the trailing ", ". A mask with none of the low seven bits set leaves the string
        // empty, and it is then left as is.
        if (thuString.length() >= 2)
            thuString = thuString.substring(0, thuString.length() - 2);
        returnString = returnString + thuString;

        returnString = returnString + "\n";

        // Both times go through formatTime, so they show unpadded minutes with an AM or PM suffix.
        returnString = returnString + this.getString(R.string.start_time) + " " +
                formatTime(myRuleCursor.getInt(2)) + "\n";

        returnString = returnString + this.getString(R.string.end_time) + " " +
                formatTime(myRuleCursor.getInt(3)) + "\n";

        // The sign is dropped here, so -3 and 3 produce the same text. A value outside 1 to 4 adds
        // no lines, and the summary then ends with the newline after the end time.
        if (Math.abs(myRuleCursor.getInt(4)) == 1) {
            returnString = returnString + this.getString(R.string.block_today) + "\n"
                    + this.getString(R.string.except_contact);
        } else if (Math.abs(myRuleCursor.getInt(4)) == 2) {
            returnString = returnString + this.getString(R.string.block_next_day) + "\n"
                    + this.getString(R.string.except_contact);
        } else if (Math.abs(myRuleCursor.getInt(4)) == 3) {
            returnString = returnString + this.getString(R.string.block_today) + "\n"
                    + this.getString(R.string.include_contact);
        } else if (Math.abs(myRuleCursor.getInt(4)) == 4) {
            returnString = returnString + this.getString(R.string.block_next_day) + "\n"
                    + this.getString(R.string.include_contact);
        }

        return (returnString);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
