package com.braverex.safebox.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.TooltipsCloseListener;

/**
 * A tooltip shown over a settings screen the app opened: its title ("message_extras") and what to
 * do there ("messenger").
 */
public class TooltipsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tooltips_layout);
        ((TextView) findViewById(R.id.text_title)).setText(getIntent().getStringExtra("message_extras"));
        ((TextView) findViewById(R.id.text_content)).setText(getIntent().getStringExtra("messenger"));
        findViewById(R.id.close_button).setOnClickListener(new TooltipsCloseListener(this));
    }
}
