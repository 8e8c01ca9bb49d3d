/*
 * Shows one private contact so it can be entered or edited. onCreate reads the id, number, name
 * and new-contact flag from the launch extras and fills the two text fields. It then reuses the
 * restore/delete/cancel bar as Save/Cancel. The listener classes get the activity and read or
 * update its fields through the static accessors at the end. A new contact has an editable number
 * and no call/SMS row, while an existing contact has the number locked and the name focused.
 */
package com.braverex.safebox.contact;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DetailCloseListener;
import unnamed.DetailCallLogListener;
import unnamed.DetailSmsListener;
import unnamed.DetailSaveListener;
import unnamed.DetailCancelListener;
import unnamed.BmsUtils;
import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringIds;

public class ContactPrivateDetailActivity extends Activity {
	// ==========================================================================
	// SYSTEM EVENTS
	// ==========================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_contact_private_detail);

		TextView tvTitle = (TextView) findViewById(ViewIds.tv_banner_bms_notice_title);
		tvTitle.setText(getString(R.string.contact_title));
		ImageView ivTitle = (ImageView) findViewById(ViewIds.iv_banner_bms_notice_bg_title);
		ivTitle.setBackgroundResource(R.drawable.bg_safe_box_contact_title);
		ImageButton bnBack = (ImageButton) findViewById(ViewIds.ib_banner_bms_notice_back);
		bnBack.setOnClickListener(new DetailCloseListener(this));

		Intent launchIntent = getIntent();
		if (null != launchIntent) {
			// The id falls back to -1 when absent. Null number and name become empty strings, so
			// the fields and accessors never see null. A missing flag counts as a new contact.
			this.contactId = launchIntent.getLongExtra("extra_id", -1);
			this.phoneNumber = launchIntent
					.getStringExtra("extra_phone_number");
			if (null == this.phoneNumber) {
				this.phoneNumber = "";
			}
			this.contactName = launchIntent
					.getStringExtra("extra_name");
			if (null == this.contactName) {
				this.contactName = "";
			}
			this.isNewContact = launchIntent.getBooleanExtra(
					"extra_is_new_contact", true);
		}
		// =============================
		// Get views
		// =============================
		this.phoneNumberField = (EditText) findViewById(R.id.et_activity_contact_private_detail_phone_number);
		this.phoneNumberField.setText(this.phoneNumber);
		this.nameField = (EditText) findViewById(R.id.et_activity_contact_private_detail_name);
		this.nameField.setText(this.contactName);

		RelativeLayout callSmsLayout = (RelativeLayout) findViewById(R.id.rl_activity_contact_private_detail_call_sms);
		// For a new contact the call/SMS row is hidden because there is no stored number yet. For
		// an existing one the number cannot be edited, so only the name changes.
		if (isNewContact) {
			callSmsLayout.setVisibility(RelativeLayout.GONE);
			phoneNumberField.requestFocus();
		} else {
			phoneNumberField.setEnabled(false);
			nameField.requestFocus();
		}

		callButton = (ImageView) findViewById(R.id.iv_activity_contact_private_detail_call);
		smsButton = (ImageView) findViewById(R.id.iv_activity_contact_private_detail_sms);

		callButton.setOnClickListener(new DetailCallLogListener(this));
		smsButton.setOnClickListener(new DetailSmsListener(this));

		LinearLayout restoreDeleteCancelLayout = (LinearLayout) findViewById(ViewIds.ll_layout_restore_delete_cancel);
		// The shared bar is shown with the delete button hidden. The restore button is relabelled
		// Save and always enabled.
		restoreDeleteCancelLayout.setVisibility(LinearLayout.VISIBLE);

		Button deleteButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_delete);
		deleteButton.setVisibility(Button.GONE);

		saveButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_restore);
		saveButton.setText(getString(R.string.button_bar_save));
		saveButton.setEnabled(true);
		saveButton.setOnClickListener(new DetailSaveListener(this));

		Button cancelButton = (Button) findViewById(ViewIds.b_layout_restore_delete_cancel_cancel);
		cancelButton.setOnClickListener(new DetailCancelListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The login check runs on every resume, after the base class.
		BmsUtils.finishIfNotLoggedIn(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	// ==========================================================================
	// MAIN FUNCTIONS
	// ==========================================================================
	private long contactId;
	private String phoneNumber = "";
	private String contactName = "";
	/**
	 * Stays true if there is no launch intent, so the screen then opens in new-contact mode.
	 */
	private boolean isNewContact = true;

	private EditText phoneNumberField;
	private EditText nameField;
	ImageView callButton;
	ImageView smsButton;
	private Button saveButton;

	/**
	 * These static accessors let the listener classes read and change the entered number and name,
	 * and read the id and mode.
	 */
	public static String getPhoneNumber(ContactPrivateDetailActivity instance) {
		return instance.phoneNumber;
	}

	public static String setPhoneNumber(ContactPrivateDetailActivity instance,
			String number) {
		return instance.phoneNumber = number;
	}

	public static String getContactName(ContactPrivateDetailActivity instance) {
		return instance.contactName;
	}

	public static String setContactName(ContactPrivateDetailActivity instance,
			String name) {
		return instance.contactName = name;
	}

	public static EditText getPhoneNumberField(
			ContactPrivateDetailActivity instance) {
		return instance.phoneNumberField;
	}

	public static EditText getNameField(ContactPrivateDetailActivity instance) {
		return instance.nameField;
	}

	public static boolean isNewContact(ContactPrivateDetailActivity instance) {
		return instance.isNewContact;
	}

	public static long getContactId(ContactPrivateDetailActivity instance) {
		return instance.contactId;
	}
}
