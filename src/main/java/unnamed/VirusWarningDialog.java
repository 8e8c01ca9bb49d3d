/*
 * Non-cancelable, full-width warning dialog that shows an HTML title, a file path, an HTML virus
 * name and an optional icon, with an OK button and a checkbox. Text is stored by the constructors
 * and bound to views in onCreate. OkClickListener2 closes it, passing the checkbox state to
 * listener.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VirusWarningDialog extends Dialog {
	String titleHtml;
	String virusPath;
	String virusNameHtml;

	TextView titleText; // tv_ mean TextView
	ImageView iconView;
	TextView virusPathText;
	TextView virusNameText;
	CheckBox checkBox;
	LinearLayout okButtonLayout; // ll_ mean LinearLayout
	Button okButton;

	/**
	 * Set to 1 by both constructors; nothing in this class reads it.
	 */
	int state;
	/**
	 * Both constructors set this to empty, so the button keeps its layout label unless the field
	 * is changed before onCreate.
	 */
	String okButtonText;
	Drawable icon;

	/**
	 * Optional callback; OkClickListener2 calls it only when it is not null.
	 */
	public DismissListener listener;

	public VirusWarningDialog(Context context, String titleHtml, String virusPath, String virusNameHtml) {
		super(context, AppThemeStyleIds.CutstomDialog);
		this.configureWindow();
		this.titleHtml = titleHtml;
		this.virusPath = virusPath;
		this.virusNameHtml = virusNameHtml;
		this.state = 1;
		this.okButtonText = "";
		this.icon = null;
	}

	/**
	 * Same as the other constructor but also stores an icon, which onCreate shows when it is not
	 * null.
	 */
	public VirusWarningDialog(Context context, String titleHtml, String virusPath, String virusNameHtml, Drawable icon) {
		super(context, AppThemeStyleIds.CutstomDialog);
		this.configureWindow();
		this.titleHtml = titleHtml;
		this.virusPath = virusPath;
		this.virusNameHtml = virusNameHtml;
		this.state = 1;
		this.okButtonText = "";
		this.icon = icon;
	}

	/**
	 * Called from each constructor so the layout is set before any field is bound; the dialog
	 * cannot be dismissed by back or an outside tap, only through the OK button.
	 */
	private void configureWindow() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCancelable(false);
		this.setContentView(R.layout.dialog_manual_scan_warning);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.getWindow().setLayout(params.width, params.height);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Title and virus name are made visible only when non-empty, and the title and virus name
		// are parsed as HTML; the path is shown as plain text.
		this.titleText = findViewById(ViewIds2.tv_dialog_manual_scan_warning_title);
		if (this.titleHtml != null && this.titleHtml.length() > 0) {
			this.titleText.setText(Html.fromHtml(this.titleHtml));
			this.titleText.setVisibility(View.VISIBLE);
		}

		iconView = findViewById(ViewIds2.iv_dialog_manual_scan_warning_icon);
		if(this.icon != null) {
			iconView.setImageDrawable(this.icon);
		}

		this.virusPathText = findViewById(ViewIds2.tv_dialog_manual_scan_warning_virus_path);
		if (virusPath != null && this.virusPath.length() > 0) {
			this.virusPathText.setText(this.virusPath);
		}

		this.virusNameText = findViewById(ViewIds2.tv_dialog_manual_scan_warning_virus_name);
		if (virusNameHtml != null && this.virusNameHtml.length() > 0) {
			this.virusNameText.setText(Html.fromHtml(this.virusNameHtml));
			this.virusNameText.setVisibility(View.VISIBLE);
		}

		// OkClickListener2 reads checkBox when OK is pressed and treats a missing checkbox as
		// unchecked.
		this.checkBox = findViewById(ViewIds2.cb_dialog_checkbox_layout_until_completely);

		this.okButtonLayout = findViewById(ViewIds2.ll_dialog_manual_scan_warning_info_button_ok);
		this.okButton = findViewById(ViewIds2.b_dialog_manual_scan_warning_info_button_ok_ll_ok);

		if (this.okButtonText != null && this.okButtonText.length() > 0) {
			this.okButton.setText(this.okButtonText);
		}
		this.okButton.setOnClickListener(new OkClickListener2(this));
	}
}
