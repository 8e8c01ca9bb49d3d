package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * The app's message dialog: a title, an HTML text and one of three button rows. One button
 * (mode 1) tells actionCallback; OK and Cancel (mode 2) tell confirmCallback; two option buttons
 * (mode 3) tell confirmListener.
 */
public final class AlertDialogBuilder extends Dialog implements View.OnClickListener {

	int buttonMode;

	String title;
	String content;
	String okText;
	String cancelText;

	public ActionCallback actionCallback;
	public ConfirmCallback confirmCallback;
	public ConfirmListener confirmListener;
	public DialogInterface.OnDismissListener dismissListener;

	public AlertDialogBuilder(Context context, String content) {
		this(context, "", content, 1);
	}

	public AlertDialogBuilder(Context context, String title, String content) {
		this(context, title, content, 1);
	}

	/** The help dialogs: title and text with one button. */
	public AlertDialogBuilder(Context context, String title, String content, byte unused) {
		this(context, title, content, 1);
	}

	public AlertDialogBuilder(Context context, String content, byte unused) {
		this(context, "", content, 2);
	}

	public AlertDialogBuilder(Context context, String title, String content, char unused) {
		this(context, title, content, 2);
	}

	/** The text with two option buttons, acceptText and dismissText. */
	public AlertDialogBuilder(Context context, String content, String acceptText, String dismissText) {
		this(context, "", content, 3);
		this.okText = acceptText;
		this.cancelText = dismissText;
	}

	private AlertDialogBuilder(Context context, String title, String content, int buttonMode) {
		super(context, AppThemeStyleIds.CutstomDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		setContentView(LayoutIds7.dialog_info_layout);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.title = title;
		this.content = content;
		this.buttonMode = buttonMode;
	}

	public final void setButtonTexts(String okText, String cancelText) {
		this.okText = okText;
		this.cancelText = cancelText;
	}

	@Override
	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setOnDismissListener(dismissListener);

		if (this.title != null && this.title.length() > 0) {
			TextView titleView = (TextView) findViewById(ViewIds4.tv_dialog_info_title);
			titleView.setText(Html.fromHtml(this.title));
			titleView.setVisibility(View.VISIBLE);
		}
		if (this.content != null && this.content.length() > 0) {
			TextView contentView = (TextView) findViewById(ViewIds4.tv_dialog_info_content_info);
			contentView.setText(Html.fromHtml(this.content));
			contentView.setVisibility(View.VISIBLE);
		}
		int row = ViewIds4.ll_dialog_info_button_ok;
		int[] buttons = {ViewIds4.b_dialog_info_button_ok_ll_ok};
		if (buttonMode == 2) {
			row = ViewIds4.ll_dialog_info_button_ok_cancel;
			buttons = new int[] {ViewIds4.b_dialog_info_button_ok, ViewIds4.b_dialog_info_button_cancel};
		} else if (buttonMode == 3) {
			row = ViewIds4.ll_dialog_info_button_ok_cancel_add;
			buttons = new int[] {ViewIds4.b_dialog_info_button_ok_cancel_add_ok,
					ViewIds4.b_dialog_info_button_ok_cancel_add_add};
		}
		findViewById(row).setVisibility(View.VISIBLE);
		String[] texts = {okText, cancelText};
		for (int i = 0; i < buttons.length; i++) {
			Button button = (Button) findViewById(buttons[i]);
			if (texts[i] != null && texts[i].length() > 0) {
				button.setText(texts[i]);
			}
			button.setOnClickListener(this);
		}
		findViewById(ViewIds4.b_dialog_info_close).setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		dismiss();
		if (id == ViewIds4.b_dialog_info_button_ok_ll_ok && actionCallback != null) {
			actionCallback.onAction();
		} else if (id == ViewIds4.b_dialog_info_button_ok && confirmCallback != null) {
			confirmCallback.onConfirm();
		} else if (id == ViewIds4.b_dialog_info_button_cancel && confirmCallback != null) {
			confirmCallback.onCancel();
		} else if (id == ViewIds4.b_dialog_info_button_ok_cancel_add_ok && confirmListener != null) {
			confirmListener.onAccept();
		} else if (id == ViewIds4.b_dialog_info_button_ok_cancel_add_add && confirmListener != null) {
			confirmListener.onDismiss();
		}
	}
}
