/*
 * Activation screen with a terms-of-use link and a code split across three fields. A
 * CodeFieldAdvanceWatcher on the first field gets the second field, and one on the second gets the
 * third. The setup button's ActivationSubmitListener receives all three fields, and results are
 * reported through the ActivationResultHandler in callback. showMessageDialog shows a message with
 * an OK button bound to EmptyDialogClickListener.
 */
package com.braverex.setup;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ActivationResultHandler;
import unnamed.ActivationSubmitListener;
import unnamed.AppPrefs;
import unnamed.EmptyDialogClickListener;
import unnamed.EulaLinkClickListener;
import unnamed.CodeFieldAdvanceWatcher;

public class WelcomeSony extends Activity {
    /**
     * Public so classes holding the activity can read it; onCreate assigns the same value again.
     */
    public String eulaUrl = "http://mobile.example/eula_v.txt";
    public ProgressDialog progressDialog;
    public AppPrefs prefs;
    public static String storedString = null;
    /**
     * Handler bound to this activity and public, so other classes holding the activity can reach
     * it.
     */
    public ActivationResultHandler callback = new ActivationResultHandler(this);

    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        prefs = AppPrefs.getInstance(getApplicationContext());
        setContentView(R.layout.welcome_sony);

        Button setupButton = (Button) findViewById(R.id.del_step_button);
        TextView eula = (TextView) findViewById(R.id.welcome_msg);

        EditText keyField1 = (EditText) findViewById(R.id.key_field_1);
        EditText keyField2 = (EditText) findViewById(R.id.key_field_2);
        EditText keyField3 = (EditText) findViewById(R.id.key_field_3);

        // The third field has no watcher, since there is no field after it.
        keyField1.addTextChangedListener(new CodeFieldAdvanceWatcher(this, keyField2));
        keyField2.addTextChangedListener(new CodeFieldAdvanceWatcher(this, keyField3));

        SpannableString content = new SpannableString(getString(R.string.term_of_uses));
        // The underline covers the whole label so it looks like a link; clicks are handled by the
        // listener on the TextView, not by a span.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        eula.setText(content);

        eulaUrl = "http://mobile.example/eula_v.txt";

        // The listener gets the field objects themselves, so it reads their text when the button
        // is clicked, not when onCreate runs.
        setupButton.setOnClickListener(new ActivationSubmitListener(this, keyField1, keyField2,
                keyField3));
        eula.setOnClickListener(new EulaLinkClickListener(this));
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    /**
     * Title comes from resources and the message from the caller.
     */
    public final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(this.getString(R.string.thong_bao));
        builder.setMessage(message);
        builder.setPositiveButton("OK",
                new EmptyDialogClickListener(this));
        builder.show();
    }
}
