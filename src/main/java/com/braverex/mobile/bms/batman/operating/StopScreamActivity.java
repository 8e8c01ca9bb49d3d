package com.braverex.mobile.bms.batman.operating;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.os.Bundle;

import unnamed.StopScreamClickListener;

/**
 * Shown while the alarm plays; its button stops it.
 */
public class StopScreamActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stop_scream);
        findViewById(R.id.b_stop_scream).setOnClickListener(new StopScreamClickListener(this));
    }
}
