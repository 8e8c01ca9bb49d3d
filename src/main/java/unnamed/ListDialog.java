package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lets the user pick one of up to three items (radio buttons); OK tells itemCallback the chosen
 * position, Cancel and close tell it the dialog was left.
 */
public final class ListDialog extends Dialog implements View.OnClickListener {

	static final int[] RADIO_IDS = {ViewIds4.cb_dialog_radio_choose_layout_radio_button_1,
			ViewIds4.cb_dialog_radio_choose_layout_radio_button_2,
			ViewIds4.cb_dialog_radio_choose_layout_radio_button_3};

	String title;
	ArrayList<String> items;

	public ListItemCallback itemCallback;

	public ListDialog(Context context, String title, ArrayList<String> items) {
		super(context, AppThemeStyleIds.CutstomDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		setContentView(LayoutIds7.dialog_radio_choose_layout);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.title = title;
		this.items = items;
	}

	@Override
	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		TextView titleView = (TextView) findViewById(ViewIds4.tv_dialog_radio_choose_layout_title);
		if (this.title != null && this.title.length() > 0) {
			titleView.setText(Html.fromHtml(this.title));
			titleView.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < RADIO_IDS.length; i++) {
			RadioButton radio = (RadioButton) findViewById(RADIO_IDS[i]);
			if (i < items.size()) {
				radio.setText(Html.fromHtml(items.get(i)));
				radio.setChecked(i == 0);
			} else {
				radio.setVisibility(View.GONE);
			}
		}
		findViewById(ViewIds4.ll_dialog_radio_choose_layout_button_ok_cancel).setVisibility(View.VISIBLE);
		findViewById(ViewIds4.b_dialog_radio_choose_layout_button_ok).setOnClickListener(this);
		findViewById(ViewIds4.b_dialog_radio_choose_layout_button_cancel).setOnClickListener(this);
		findViewById(ViewIds4.b_dialog_info_close).setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		dismiss();
		if (itemCallback == null) {
			return;
		}
		if (view.getId() == ViewIds4.b_dialog_radio_choose_layout_button_ok) {
			for (int i = 0; i < RADIO_IDS.length; i++) {
				if (((RadioButton) findViewById(RADIO_IDS[i])).isChecked()) {
					itemCallback.onItemSelected(i);
					return;
				}
			}
		}
		itemCallback.onDismiss();
	}
}
