package com.braverex.security;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.RecommendFixCloseListener;

/**
 * Shown over the settings screen a security warning opened: tells how to fix the risk ("TYPE" 1
 * unknown sources, 2 USB debugging).
 */
public class RecomendFixActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_fix_activity);
		boolean usb = getIntent().getIntExtra("TYPE", 1) == 2;
		((TextView) findViewById(R.id.recommend_activity_title)).setText(usb ? R.string.fix_usb_title : R.string.fix_unknow_title);
		((TextView) findViewById(R.id.recommend_activity_details)).setText(usb ? R.string.enable_usb_debuging_recommend : R.string.unknow_source_recommend);
		findViewById(R.id.recommend_activity_ok).setOnClickListener(new RecommendFixCloseListener(this));
	}
}
