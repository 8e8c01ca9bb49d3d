package com.braverex.setup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.KeySetupSaveClickListener;
import unnamed.LayoutIds;
import unnamed.SecondFieldAdvanceWatcher;
import unnamed.ThirdFieldAdvanceWatcher;
import unnamed.ViewIds5;

/**
 * Entry of the 12-character setup key (three fields of 4), kept as "keysetup" and sent with the
 * registration.
 */
public class EnterKeySetup extends Activity {
    public EditText keyPart1Edit;
    public EditText keyPart2Edit;
    public EditText keyPart3Edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.enterkeysetup);
        keyPart1Edit = (EditText) findViewById(ViewIds5.editText_key1);
        keyPart2Edit = (EditText) findViewById(ViewIds5.editText_key2);
        keyPart3Edit = (EditText) findViewById(ViewIds5.editText_key3);
        keyPart1Edit.addTextChangedListener(new SecondFieldAdvanceWatcher(this));
        keyPart2Edit.addTextChangedListener(new ThirdFieldAdvanceWatcher(this));
        findViewById(ViewIds5.button_enterkeysetup).setOnClickListener(new KeySetupSaveClickListener(this));
    }
}
