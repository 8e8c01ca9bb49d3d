package com.braverex.antivirus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.braverex.mobile.bms.batman.R;

import java.util.ArrayList;

import unnamed.BmsUtils;
import unnamed.StringIds2;
import unnamed.VirusDiaryDatabase;
import unnamed.VirusDiarySession;

/**
 * The scan history: one row per scan session of the virus diary (time, kind, detections), newest
 * first, and a button that clears it.
 */
public class ScanDiary extends Activity {
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout_diary);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.diary)).setAdapter(adapter);
        Button clear = (Button) findViewById(R.id.bg_diary_title);
        clear.setText(getString(StringIds2.xoa_log_scan));
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VirusDiaryDatabase.clearAll();
                adapter.clear();
            }
        });
        VirusDiaryDatabase.getInstance(getApplicationContext());
        ArrayList<VirusDiarySession> sessions = VirusDiaryDatabase.getDiaryRecords(0, 100);
        if (sessions == null)
            return;
        for (VirusDiarySession s : sessions)
            adapter.add(BmsUtils.formatDateTimeMillis(s.time) + "  "
                    + getString(s.type == 2 ? StringIds2.sdcard_scan : s.type == 3 ? StringIds2.auto_scan : StringIds2.scan_diary)
                    + ": " + getString(StringIds2.virus_found) + " " + s.number);
    }
}
