/*
 * Shows a non-cancelable dialog with an HTML message, an editable text field and one of three
 * button layouts: single OK, OK/Cancel, or OK/Add/Cancel. The first constructor builds the
 * OK/Cancel form with an email-style keyboard; the second builds the OK/Add/Cancel form with a
 * phone keyboard and prefilled text. onCreate finds the views, applies the stored texts and input
 * type, and attaches one listener class per button. Those listeners report the EditText to
 * textListener (OK/Cancel pair) or editListener (close, OK of the Add row, Add) and then dismiss,
 * though OkCheckClickListener can keep the dialog open through dismissChecker.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditTextDialog extends Dialog {

	/**
	 * 1 single OK, 2 OK/Cancel, 3 OK/Add/Cancel, any other value single OK; the constructors set 2
	 * or 3.
	 */
	int inputMode;

	/**
	 * Consulted by OkCheckClickListener after onOk; a false result keeps the dialog open, and null
	 * means always dismiss.
	 */
	DismissChecker dismissChecker;
	/**
	 * Only tested for non-null by OkEditClickListener, which dismisses either way.
	 */
	EditValidator editValidator;

	public EditTextDialog(Context context, String content) {
		super(context, AppThemeStyleIds.CutstomDialog);
		setupWindow();
		this.titleText = "";
		this.contentText = content;
		this.inputMode = 2;
		this.okText = "";
		this.okAltText = "";
		this.cancelText = "";
		this.okAddText = "";
		this.addAddText = "";
		// The combined flags ask for a text keyboard suited to email addresses.
		this.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
	}

	/**
	 * requestWindowFeature must precede setContentView; setCancelable(false) leaves the buttons as
	 * the only way to close.
	 */
	private void setupWindow() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		setContentView(LayoutIds5.dialog_edit_text_layout);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public EditTextDialog(Context context, String content,
			String initialContent) {
		super(context, AppThemeStyleIds.CutstomDialog);
		setupWindow();
		this.titleText = "";
		this.contentText = content;
		// Prefill for the field; onCreate also places the cursor after it.
		this.initialText = initialContent;
		this.inputMode = 3;
		this.okText = "";
		this.okAltText = "";
		this.cancelText = "";
		this.okAddText = "";
		this.addAddText = "";
		this.inputType = InputType.TYPE_CLASS_PHONE;
	}

	TextView titleView;
	TextView contentView;
	EditText editText;
	LinearLayout buttonOkLayout;
	Button buttonOk;
	LinearLayout buttonOkCancelLayout;
	Button buttonOkAlt;
	Button buttonCancel;
	LinearLayout buttonOkCancelAddLayout;
	Button buttonOkAdd;
	Button buttonAddAdd;
	String titleText;
	String contentText;
	String initialText;
	String okText;
	String cancelText;
	String okAltText;
	String okAddText;
	String addAddText;

	/**
	 * Applied only when positive, so 0 keeps the layout's own input type.
	 */
	int inputType;


	/**
	 * Simple ok-cancel button listener.
	 */
	public EditTextOkCancelListener textListener;

	/**
	 * Receives the close, OK-of-Add-row and Add clicks; when null those buttons just dismiss.
	 */
	public EditTextListener editListener;

	@Override
	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		titleView = (TextView) findViewById(ViewIds4.tv_dialog_edit_text_layout_title);
		// Views only become visible when their text is non-empty; titleText is always empty from
		// the constructors.
		if (this.titleText != null && this.titleText.length() > 0) {
			titleView.setText(Html.fromHtml(this.titleText));
			titleView.setVisibility(View.VISIBLE);
		}
		contentView = (TextView) findViewById(ViewIds4.tv_dialog_edit_text_layout_content_info);
		if (this.contentText != null && this.contentText.length() > 0) {
			contentView.setText(Html.fromHtml(this.contentText));
			contentView.setVisibility(View.VISIBLE);
		}

		editText = (EditText) findViewById(ViewIds4.et_dialog_edit_text_layout_content);

		if (inputType > 0) {
			editText.setInputType(inputType);
		}

		// setSelection with the text length puts the cursor after the prefill, e.g. index 4 for a
		// four-character prefill.
		if (initialText != null && initialText.length() > 0) {
			editText.setText(initialText);
			editText.setSelection(initialText.length());
		}

		buttonOkLayout = (LinearLayout) findViewById(ViewIds4.ll_dialog_edit_text_layout_button_ok);
		buttonOk = (Button) findViewById(ViewIds4.b_dialog_edit_text_layout_button_ok_ll_ok);
		if (this.okText != null && this.okText.length() > 0) {
			buttonOk.setText(this.okText);
		}
		buttonOkCancelLayout = (LinearLayout) findViewById(ViewIds4.ll_dialog_edit_text_layout_button_ok_cancel);
		buttonOkAlt = (Button) findViewById(ViewIds4.b_dialog_edit_text_layout_button_ok);
		if (this.okAltText != null && this.okAltText.length() > 0) {
			buttonOkAlt.setText(this.okAltText);
		}
		buttonCancel = (Button) findViewById(ViewIds4.b_dialog_edit_text_layout_button_cancel);
		if (this.cancelText != null && this.cancelText.length() > 0) {
			buttonCancel.setText(this.cancelText);
		}
		buttonOkCancelAddLayout = (LinearLayout) findViewById(ViewIds4.ll_dialog_edit_text_layout_button_ok_cancel_add);
		buttonOkAdd = (Button) findViewById(ViewIds4.b_dialog_edit_text_layout_button_ok_add);
		if (this.okAddText != null && this.okAddText.length() > 0) {
			buttonOkAdd.setText(this.okAddText);
		}
		buttonAddAdd = (Button) findViewById(ViewIds4.b_dialog_edit_text_layout_button_add_add);
		if (this.addAddText != null && this.addAddText.length() > 0) {
			buttonAddAdd.setText(this.addAddText);
		}
		switch (inputMode) {
		case 1: // Close
			buttonOkLayout.setVisibility(View.VISIBLE);
			break;
		case 2: // OK & Cancel
			buttonOkCancelLayout.setVisibility(View.VISIBLE);
			break;
		case 3: // OK, Add & Cancel
			buttonOkCancelAddLayout.setVisibility(View.VISIBLE);
			break;
		default: // Close
			buttonOkLayout.setVisibility(View.VISIBLE);
			break;
		}

		((Button) findViewById(ViewIds4.b_dialog_info_close)).setOnClickListener(new CloseEditClickListener(this));
		// Listeners read editText and the listener fields at click time, so listeners assigned
		// after show still take effect.
		buttonOk.setOnClickListener(new OkEditClickListener(this));
		buttonOkAlt.setOnClickListener(new OkCheckClickListener(this));
		buttonCancel.setOnClickListener(new CancelEditClickListener(this));
		buttonOkAdd.setOnClickListener(new OkAddClickListener(this));
		buttonAddAdd.setOnClickListener(new AddAddClickListener(this));

	}
}
