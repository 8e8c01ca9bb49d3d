package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.privacy.PrivacyActivity;

/**
 * Listener mở {@code PrivacyActivity}. Nếu số ứng dụng hiển thị bằng 0
 * thì chỉ báo "không có ứng dụng trong nhóm", không chuyển màn.
 */
final class PrivacyWarningClickListener implements View.OnClickListener
{
	final PrivacyFragment fragment;

	private PrivacyWarningClickListener(PrivacyFragment parent)
	{
		fragment = parent;
	}

	PrivacyWarningClickListener(PrivacyFragment parent, byte byte1)
	{
		this(parent);
	}

	/**
	 * Kiểm tra số ứng dụng trong nhóm và mở {@code PrivacyActivity} với
	 * {@code type_show = 1}.
	 */
	@Override
	public final void onClick(View view)
	{
		// Throws NumberFormatException on text that is not an integer. A value of 0 only shows a
		// message.
		if (Integer.parseInt(fragment.privacyCountView.getText().toString()) == 0)
		{
			fragment.showMessage(fragment.getString(StringResources.no_app_in_group));
			return;
		}
		// Value 1 sends PrivacyActivity to a different view from the 5 set by the other privacy
		// listener.
		fragment.settings.putInt("type_show", 1);
		Intent intent = new Intent(fragment.getActivity(), PrivacyActivity.class);
		fragment.startActivity(intent);
	}
}
