package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.privacy.PrivacyActivity;

/**
 * Listener mở {@code PrivacyActivity}. Nếu số ứng dụng hiển thị bằng 0
 * thì chỉ báo "không có ứng dụng trong nhóm", không chuyển màn.
 */
final class PrivacyClickListener implements View.OnClickListener
{
	final PrivacyFragment fragment;

	private PrivacyClickListener(PrivacyFragment parent)
	{
		fragment = parent;
	}

	PrivacyClickListener(PrivacyFragment parent, byte byte1)
	{
		this(parent);
	}

	/**
	 * Kiểm tra số ứng dụng trong nhóm và mở {@code PrivacyActivity} với
	 * {@code type_show = 5}.
	 */
	@Override
	public final void onClick(View view)
	{
		// Throws NumberFormatException on text that is not an integer. A value of 0 only shows a
		// message.
		if (Integer.parseInt(fragment.privacyDetailCountView.getText().toString()) == 0)
		{
			fragment.showMessage(fragment.getString(StringResources.no_app_in_group));
			return;
		}
		// Written before startActivity so PrivacyActivity sees 5, not the 1 used by the other
		// privacy listener.
		fragment.settings.putInt("type_show", 5);
		Intent intent = new Intent(fragment.getActivity(), PrivacyActivity.class);
		fragment.startActivity(intent);
	}
}
