package com.braverex.antivirus;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.StringIds2;

/**
 * Report of the SD-card sweep: the HTML message of "extra_content_message" and an OK button.
 */
public class ReportScanVirusActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_scan_virus);
        ((TextView) findViewById(R.id.tv_activity_report_scan_virus_title)).setText(getString(StringIds2.scan_complete));
        String message = getIntent().getStringExtra("extra_content_message");
        ((TextView) findViewById(R.id.tv_activity_report_scan_virus_content_info)).setText(Html.fromHtml(message == null ? "" : message));
        findViewById(R.id.b_activity_report_scan_virus_button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
