package com.braverex.mobile.bms.batman.operating;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.report.AntiTheftReport;

import java.util.List;

import unnamed.BmsUtils;
import unnamed.LocationLogClearAction;
import unnamed.LocationLogClearListener;
import unnamed.LocationLogCloseListener;

/**
 * Lists the positions the locate commands reported, newest last; clearing asks first.
 */
public class LocationLogActivity extends Activity {
    public TextView contentText;
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_log);
        contentText = (TextView) findViewById(R.id.tv_location_log_content);
        emptyView = findViewById(R.id.tv_location_log_empty);
        findViewById(R.id.b_location_log_clear).setOnClickListener(new LocationLogClearListener(this));
        findViewById(R.id.ib_location_log_back).setOnClickListener(new LocationLogCloseListener(this));
        StringBuilder log = new StringBuilder();
        List<AntiTheftOperation> operations = AntiTheftCommon.getAllOperations(this);
        if (operations != null) {
            for (AntiTheftOperation operation : operations) {
                AntiTheftReport report = AntiTheftReport.parse(operation.getReport());
                if (operation.getType() == AntiTheftCommon.OP_TYPE_LOCATION && report != null) {
                    log.append(DateFormat.format("dd/MM/yyyy HH:mm", operation.getPerformedDate()))
                            .append('\n').append(report.getMessage()).append("\n\n");
                }
            }
        }
        contentText.setText(log.toString().trim());
        emptyView.setVisibility(log.length() == 0 ? View.VISIBLE : View.GONE);
    }

    public void onClickClear(View view) {
        BmsUtils.showDialogWithCallback(this, getString(R.string.delete_location_log), new LocationLogClearAction(this));
    }
}
