/*
 * Screen for drawing a new lock pattern over the wallpaper background. onCreate shows the
 * create-pattern note and hands pattern events to a CreatePatternListener built with this
 * activity. The public fields confirming, pattern, noteView and patternView are left open for that
 * listener to read and change; confirming starts false and pattern starts null.
 */
package com.braverex.util.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.util.view.pattern.PatternView;

import unnamed.BmsUtils;
import unnamed.CreatePatternListener;
import unnamed.LayoutIds;
import unnamed.StringResourceIds;
import unnamed.ViewIds;

public class CreateLockPatternActivity extends Activity {
	public PatternView patternView;
	public TextView noteView;
	public boolean confirming = false;
	public String pattern;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.app_lock_pattern_setting);
		BmsUtils.setWallpaperBackground(this, (LinearLayout) findViewById(ViewIds.ll_app_lock_pattern_background));
		noteView = (TextView) findViewById(ViewIds.tv_app_lock_pattern_note);
		noteView.setText(getString(StringResourceIds.create_pattern));
		patternView = (PatternView) findViewById(ViewIds.pv_app_lock_pattern_board);
		patternView.setOnPatternListener(new CreatePatternListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
