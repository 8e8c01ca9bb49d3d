/*
 * Shows a non-cancelable dialog with an HTML message, up to three HTML-labelled checkboxes preset
 * from a boolean array, and either a single close button or an OK/Cancel pair. The constructors
 * store the texts and set the content view. onCreate binds the views, shows only the parts that
 * have text, and wires each button to its own listener class. The OK of the pair goes through
 * ConfirmClickListener2, which reads the checkboxes, asks validator and passes the states to
 * confirmListener; the other buttons just dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class CheckboxDialog extends Dialog {

	/**
	 * 1 shows the single-button layout, 2 the OK/Cancel pair, any other value the single button;
	 * both constructors set 2.
	 */
	int buttonMode;

	/**
	 * When set and returning false, the confirm click leaves the dialog open and skips
	 * confirmListener.
	 */
	public CheckboxValidator validator;


	public CheckboxDialog(Context context, String content, ArrayList<String> checkboxes, boolean[] states) {
		super(context, AppThemeStyleIds.CutstomDialog);
		setupWindow();
		this.title = "";
		this.content = content;
		this.buttonMode = 2;
		this.okText = "";
		this.okAltText = "";
		this.cancelText = "";
		this.checkboxLabels = checkboxes;
		this.checkboxStates = states;
	}

	/**
	 * Same as the first constructor, except okText labels the OK of the OK/Cancel pair, not the
	 * single OK button.
	 */
	public CheckboxDialog(Context context, String content, ArrayList<String> checkboxes, boolean[] states, String okText) {
		super(context, AppThemeStyleIds.CutstomDialog);
		setupWindow();
		this.title = "";
		this.content = content;
		this.buttonMode = 2;
		this.okText = "";
		this.okAltText = okText;
		this.cancelText = "";
		this.checkboxLabels = checkboxes;
		this.checkboxStates = states;
	}
	
	/**
	 * requestWindowFeature must run before setContentView, as Android requires;
	 * setCancelable(false) stops the back key from closing it, so only a button can.
	 */
	private void setupWindow() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		setContentView(LayoutIds5.dialog_checkbox_layout);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	TextView titleView;
	TextView contentView;
	
	CheckBox checkbox1;
	CheckBox checkbox2;
	CheckBox checkbox3;

	/**
	 * The constructors replace this list with the caller's, so a null argument makes onCreate
	 * throw on size().
	 */
	ArrayList<String> checkboxLabels = new ArrayList<String>();

	LinearLayout buttonOkLayout;
	Button buttonOk;
	LinearLayout buttonOkCancelLayout;
	Button buttonOkAlt;
	Button buttonCancel;
	String title;
	String content;
	String okText;
	String cancelText;
	String okAltText;

	public CheckboxConfirmListener confirmListener;

	/**
	 * Must hold at least as many entries as there are labels, since onCreate reads one per label;
	 * the caller's array is read and never written.
	 */
	boolean[] checkboxStates = null;

	@Override
	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		titleView = (TextView) findViewById(ViewIds4.tv_dialog_checkbox_layout_title);

		// Views are only switched to visible here; with empty text they keep the visibility the
		// layout gives them, and title is always empty from the constructors.
		if (this.title != null && this.title.length() > 0) {
			titleView.setText(this.title);
			titleView.setVisibility(View.VISIBLE);
		}
		contentView = (TextView) findViewById(ViewIds4.tv_dialog_checkbox_layout_content_info);
		if (this.content != null && this.content.length() > 0) {
			contentView.setText(Html.fromHtml(this.content));
			contentView.setVisibility(View.VISIBLE);
		}
		buttonOkLayout = (LinearLayout) findViewById(ViewIds4.ll_dialog_checkbox_layout_button_ok);
		buttonOk = (Button) findViewById(ViewIds4.b_dialog_checkbox_layout_button_ok_ll_ok);
		if (this.okText != null && this.okText.length() > 0) {
			buttonOk.setText(this.okText);
		}
		buttonOkCancelLayout = (LinearLayout) findViewById(ViewIds4.ll_dialog_checkbox_layout_button_ok_cancel);
		buttonOkAlt = (Button) findViewById(ViewIds4.b_dialog_checkbox_layout_button_ok);
		if (this.okAltText != null && this.okAltText.length() > 0) {
			buttonOkAlt.setText(this.okAltText);
		}
		buttonCancel = (Button) findViewById(ViewIds4.b_dialog_checkbox_layout_button_cancel);
		if (this.cancelText != null && this.cancelText.length() > 0) {
			buttonCancel.setText(this.cancelText);
		}
		switch (buttonMode) {
		case 1: // Close
			buttonOkLayout.setVisibility(View.VISIBLE);
			break;
		case 2: // OK & Cancel
			buttonOkCancelLayout.setVisibility(View.VISIBLE);
			break;
		default: // Close
			buttonOkLayout.setVisibility(View.VISIBLE);
			break;
		}
		
		checkbox1 = (CheckBox) findViewById(ViewIds4.cb_dialog_checkbox_layout_checkbox_1);
		checkbox2 = (CheckBox) findViewById(ViewIds4.cb_dialog_checkbox_layout_checkbox_2);
		checkbox3 = (CheckBox) findViewById(ViewIds4.cb_dialog_checkbox_layout_checkbox_3);
		
		// Exactly one, two or three labels fill that many checkboxes and hide the rest; zero or
		// more than three leave all three as the layout has them. Example: labels [a, b] with
		// states {true, false} shows two boxes, the first checked.
		if (checkboxLabels.size() == 1) {
			checkbox1.setVisibility(View.VISIBLE);
			checkbox1.setText(Html.fromHtml(checkboxLabels.get(0)));
			checkbox1.setChecked(checkboxStates[0]);
			checkbox2.setVisibility(View.GONE);
			checkbox3.setVisibility(View.GONE);
		} else if (checkboxLabels.size() == 2) {
			checkbox1.setVisibility(View.VISIBLE);
			checkbox1.setText(Html.fromHtml(checkboxLabels.get(0)));
			checkbox1.setChecked(checkboxStates[0]);
			checkbox2.setVisibility(View.VISIBLE);
			checkbox2.setText(Html.fromHtml(checkboxLabels.get(1)));
			checkbox2.setChecked(checkboxStates[1]);
			checkbox3.setVisibility(View.GONE);
		} else if (checkboxLabels.size() == 3) {
			checkbox1.setVisibility(View.VISIBLE);
			checkbox1.setChecked(checkboxStates[0]);
			checkbox1.setText(Html.fromHtml(checkboxLabels.get(0)));
			checkbox2.setVisibility(View.VISIBLE);
			checkbox2.setChecked(checkboxStates[1]);
			checkbox2.setText(Html.fromHtml(checkboxLabels.get(1)));
			checkbox3.setVisibility(View.VISIBLE);
			checkbox3.setText(Html.fromHtml(checkboxLabels.get(2)));
			checkbox3.setChecked(checkboxStates[2]);
		}

		((Button) findViewById(ViewIds4.b_dialog_info_close)).setOnClickListener(new CloseClickListener6(this));
		// Listeners are wired after the checkbox fields are assigned, because
		// ConfirmClickListener2 reads checkbox1 to checkbox3 on click.
		buttonOk.setOnClickListener(new OkClickListener(this));
		buttonOkAlt.setOnClickListener(new ConfirmClickListener2(this));
		buttonCancel.setOnClickListener(new CancelClickListener5(this));

	}

}
