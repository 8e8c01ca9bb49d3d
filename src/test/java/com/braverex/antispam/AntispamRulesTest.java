package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.BlockRule;
import unnamed.CallFilter;
import unnamed.DatabaseAdapter;

/** The rules the call and SMS filters rest on: list wildcards, block types, time-rule windows. */
@RunWith(RobolectricTestRunner.class)
public class AntispamRulesTest {
    private Application app;

    @Before
    public void setUp() {
        AntispamTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void whitelistWildcardsMatchEndsStartsAndMiddles() {
        DatabaseAdapter db = new DatabaseAdapter(app).open2();
        db.addWhitelistNumber("*5678", "", 0);
        db.addWhitelistNumber("0912*", "", 0);
        db.addWhitelistNumber("097*99", "", 0);
        db.addWhitelistNumber("1900", "", 0);
        db.close();
        assertTrue(CallFilter.isInNhcWhiteList(app, "0933335678"));
        assertTrue(CallFilter.isInNhcWhiteList(app, "0912000001"));
        assertTrue(CallFilter.isInNhcWhiteList(app, "0971234599"));
        assertTrue(CallFilter.isInNhcWhiteList(app, "1900"));
        assertFalse(CallFilter.isInNhcWhiteList(app, "190")); // a part of an entry
        assertFalse(CallFilter.isInNhcWhiteList(app, "0933335670"));
        assertFalse(CallFilter.isInNhcWhiteList(app, "0812000001"));
        assertFalse(CallFilter.isInNhcWhiteList(app, "0971234598"));
    }

    @Test
    public void blockTypesSplitSmsFromCalls() {
        DatabaseAdapter db = new DatabaseAdapter(app).open2();
        db.addBlacklistNumber("0911111111", "", 1); // SMS only
        db.addBlacklistNumber("0922222222", "", 2); // calls only
        db.addBlacklistNumber("0933333333", "", 3); // both
        assertFalse(CallFilter.isInNhcBlackList(app, "0911111111"));
        assertTrue(CallFilter.isInNhcBlackList(app, "0922222222"));
        assertTrue(CallFilter.isInNhcBlackList(app, "0933333333"));
        assertTrue(db.isNumberInBlacklist("0911111111"));
        assertFalse(db.isNumberInBlacklist("0922222222"));
        assertTrue(db.isNumberInBlacklist("0933333333"));
        db.close();
    }

    private static boolean inRule(Application app, int days, int start, int end, int type) {
        CallFilter.timeRules = new ArrayList<>();
        CallFilter.timeRules.add(new BlockRule("r", days, start, end, type));
        return CallFilter.isInTimeRange(app, days, start, end, type);
    }

    @Test
    public void timeRulesHoldOnTheirDaysAndHours() {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7; // bit 0 Monday .. bit 6 Sunday
        int yesterday = (today + 6) % 7;
        // same-day window
        assertTrue(inRule(app, 1 << today, minute - 2, minute + 2, 3));
        assertFalse(inRule(app, 1 << today, minute + 3, minute + 10, 3));
        assertFalse(inRule(app, 127 & ~(1 << today), minute - 2, minute + 2, 1));
        // a window into the next day: from its start today, or until its end after yesterday's start
        assertTrue(inRule(app, 1 << today, minute - 2, 0, 4));
        assertTrue(inRule(app, 1 << yesterday, 1439, minute + 2, 2));
        assertFalse(inRule(app, 1 << yesterday, 1439, minute - 3, 2));
        // without loaded rules nothing is in range
        CallFilter.timeRules = null;
        assertEquals(false, CallFilter.isInTimeRange(app, 127, 0, 1439, 3));
    }

    @Test
    public void overnightRuleOnConsecutiveDaysHoldsUntilItsEnd() {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int yesterday = (today + 6) % 7;
        // every night from 23:59 to a little after now: yesterday's night still runs
        assertTrue(inRule(app, (1 << today) | (1 << yesterday), 1439, minute + 2, 2));
    }
}
