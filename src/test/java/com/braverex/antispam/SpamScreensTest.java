package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.FakePhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.DatabaseAdapter;
import unnamed.SpamBlockFragment;
import unnamed.ViewIds4;

/** Job 4 (spam settings tab and its pickers), job 5 (rule lists), job 6 (time rules). */
@RunWith(RobolectricTestRunner.class)
public class SpamScreensTest {
    /** Stands in for the main screen around the tab: the title bar views the fragment looks up. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView open = new TextView(this);
            open.setId(R.id.tv_layout_spam_open_title);
            TextView title = new TextView(this);
            title.setId(R.id.tv_layout_spam_title);
            RelativeLayout openLayout = new RelativeLayout(this);
            openLayout.setId(R.id.rl_layout_spam_open);
            ImageButton back = new ImageButton(this);
            back.setId(R.id.ib_layout_spam_back);
            FrameLayout box = new FrameLayout(this);
            box.setId(View.generateViewId());
            for (View v : new View[] {open, title, openLayout, back, box}) {
                root.addView(v);
            }
            setContentView(root);
            getSupportFragmentManager().beginTransaction().add(box.getId(), new SpamBlockFragment()).commitNow();
        }
    }

    private Application app;

    @Before
    public void setUp() {
        AntispamTestSupport.reset();
        AntispamTestSupport.set("unnamed.BmsUtils", "statusCode", 0);
        AntispamTestSupport.set("unnamed.SpamBlockFragment", "currentMode", 1);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
    }

    private static void clickDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds4.content_textview)).getText().toString();
    }

    private static void pickTime(View button, int hour, int minute) {
        button.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        TimePicker picker = d.findViewById(R.id.choose_time_daily);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        d.findViewById(R.id.set_time_daily).performClick();
    }

    private DatabaseAdapter db() {
        return new DatabaseAdapter(app).open2();
    }

    @Test
    public void spamTabAddsNumbersWordsAndTimeRulesAndRefusesEmptyInput() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View tab = host.findViewById(R.id.spam_layout_main).getRootView();

        // blacklist, SMS only
        tab.findViewById(R.id.ll_fragment_spam_black_list_select).performClick();
        ((CheckBox) tab.findViewById(R.id.cb_fragment_spam_blacklist_block_call)).setChecked(false);
        tab.findViewById(R.id.iv_fragment_spam_add_phone_black_list).performClick();
        assertEquals(host.getString(R.string.enter_phone_number), latestToast());
        ((EditText) tab.findViewById(R.id.et_fragment_spam_add_phone_black_list)).setText("0987000111(Spammer)");
        tab.findViewById(R.id.iv_fragment_spam_add_phone_black_list).performClick();
        clickDialog(ViewIds4.b_dialog_checkbox_layout_button_ok);
        Cursor c = db().getBlacklist();
        assertTrue(c.moveToFirst());
        assertEquals("0987000111", c.getString(0));
        assertEquals("Spammer", c.getString(1));
        assertEquals(1, c.getInt(2));
        c.close();
        assertEquals(1, AppPrefs.getInstance(app).getInt("number_blacklist", 0));
        assertTrue(((Button) tab.findViewById(R.id.view_blacklist_button)).getText().toString().endsWith("(1)"));

        // whitelist: empty refused, then one added
        tab.findViewById(R.id.iv_fragment_spam_add_phone_white_list).performClick();
        assertEquals(host.getString(R.string.enter_phone_number), latestToast());
        ((EditText) tab.findViewById(R.id.add_whitelist_editbox)).setText("0911222333");
        tab.findViewById(R.id.iv_fragment_spam_add_phone_white_list).performClick();
        clickDialog(ViewIds4.b_dialog_info_button_ok);
        assertTrue(db().isWhitelisted("0911222333"));

        // a content word, stored in lower case
        tab.findViewById(R.id.iv_fragment_spam_add_new_word).performClick();
        assertEquals(host.getString(R.string.enter_word), latestToast());
        ((EditText) tab.findViewById(R.id.add_new_word_editbox)).setText("Promo");
        tab.findViewById(R.id.iv_fragment_spam_add_new_word).performClick();
        clickDialog(ViewIds4.b_dialog_info_button_ok);
        c = db().getWords();
        assertTrue(c.moveToFirst());
        assertEquals("promo", c.getString(0));
        c.close();

        // a time rule: Monday and Tuesday, 22:00 to 23:30 the same day
        ((CheckBox) tab.findViewById(R.id.op1_t2_checkbox)).setChecked(true);
        ((CheckBox) tab.findViewById(R.id.op1_t3_checkbox)).setChecked(true);
        pickTime(tab.findViewById(R.id.change_start_op1_button), 22, 0);
        pickTime(tab.findViewById(R.id.chanTrongNgay_But), 23, 30);
        ((EditText) tab.findViewById(R.id.block_timename_edit)).setText("Night");
        tab.findViewById(R.id.add_time_rule_button).performClick();
        c = db().getTimeBlocks();
        assertTrue(c.moveToFirst());
        assertEquals("Night", c.getString(0));
        assertEquals(3, c.getInt(1));
        assertEquals(22 * 60, c.getInt(2));
        assertEquals(23 * 60 + 30, c.getInt(3));
        c.close();
        assertEquals(1, AppPrefs.getInstance(app).getInt("numberrule", 0));
    }

    @Test
    public void whitelistAddRefusesABlacklistedNumberAndAddsTheNextOne() {
        DatabaseAdapter db = db();
        db.addBlacklistNumber("0911000001", "", 3);
        db.close();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View tab = host.findViewById(R.id.spam_layout_main).getRootView();
        ((EditText) tab.findViewById(R.id.add_whitelist_editbox)).setText("0911000001,0922000002(Bo)");
        tab.findViewById(R.id.iv_fragment_spam_add_phone_white_list).performClick();
        clickDialog(ViewIds4.b_dialog_info_button_ok);
        assertFalse(db().isWhitelisted("0911000001"));
        assertTrue(db().isWhitelisted("0922000002"));
    }

    @Test
    public void callLogPickerFillsTheBlacklistBox() {
        FakePhone phone = FakePhone.register();
        phone.addCall("0901 234 567", System.currentTimeMillis(), 1);
        phone.addContact("Ann", "0901 234 567");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View tab = host.findViewById(R.id.spam_layout_main).getRootView();
        tab.findViewById(R.id.add_blacklist_from_call_log).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CallLogSmsActivity.class.getName(), pick.getComponent().getClassName());

        CallLogSmsActivity picker = Robolectric.buildActivity(CallLogSmsActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = picker.findViewById(R.id.lv_listview_layout_content);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();

        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("0901234567(Ann)", ((EditText) tab.findViewById(R.id.et_fragment_spam_add_phone_black_list)).getText().toString());
    }

    @Test
    public void ruleListShowsEntriesAndTapRemovesOne() {
        DatabaseAdapter db = db();
        db.addBlacklistNumber("0911000001", "A", 1);
        db.addBlacklistNumber("0911000002", "B", 3);
        db.close();
        AppPrefs.getInstance(app).putInt("number_blacklist", 2);
        ListRuleSpamActivity screen = Robolectric.buildActivity(ListRuleSpamActivity.class,
                new Intent(app, ListRuleSpamActivity.class).putExtra("view_list_rule", 1)).setup().get();
        ListView list = screen.findViewById(R.id.lv_activity_list_rule_spam_content);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("0911000002 (B)", ((TextView) row.findViewById(R.id.tv_row_main_bms_title)).getText().toString());
        assertEquals(screen.getString(R.string.sms_call_block), ((TextView) row.findViewById(R.id.tv_row_main_bms_content)).getText().toString());

        list.performItemClick(null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(db().isBlacklisted("0911000001"));
        assertEquals(1, AppPrefs.getInstance(app).getInt("number_blacklist", 0));
    }

    @Test
    public void timeRulesShowSwitchAndDelete() {
        DatabaseAdapter db = db();
        db.addTimeBlock("Night", 3, 22 * 60, 23 * 60, 1);
        db.addTimeBlock("Work", 31, 8 * 60, 17 * 60, -3);
        db.close();
        AppPrefs.getInstance(app).putInt("numberrule", 2);
        TimeBlockRules screen = Robolectric.buildActivity(TimeBlockRules.class).setup().get();
        assertTrue(((CheckBox) screen.findViewById(R.id.rule1Checkbox)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.rule2Checkbox)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.rule3Layout).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.textView_rule1)).getText().toString().contains("Night"));

        ((CheckBox) screen.findViewById(R.id.rule1Checkbox)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.rule2Checkbox)).setChecked(true);
        Cursor c = db().getTimeBlocks();
        c.moveToFirst();
        assertEquals(-1, c.getInt(4));
        c.moveToNext();
        assertEquals(3, c.getInt(4));
        c.close();

        screen.findViewById(R.id.textView_rule2).performClick();
        clickDialog(ViewIds4.b_dialog_info_button_ok);
        assertEquals(View.GONE, screen.findViewById(R.id.rule2Layout).getVisibility());
        assertEquals(1, db().countTimeBlocks());
        assertEquals(1, AppPrefs.getInstance(app).getInt("numberrule", 0));
    }
}
