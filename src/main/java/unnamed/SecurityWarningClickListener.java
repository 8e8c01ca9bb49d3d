package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.security.SecurityWarningActivity;

/**
 * Listener mở màn Cảnh báo bảo mật ({@code SecurityWarningActivity}).
 * Nếu số ứng dụng hiển thị bằng 0 thì chỉ báo "không có ứng dụng trong
 * nhóm", không chuyển màn.
 */
final class SecurityWarningClickListener implements View.OnClickListener
{
	final PrivacyFragment fragment;

	private SecurityWarningClickListener(PrivacyFragment parent)
	{
		fragment = parent;
	}

	SecurityWarningClickListener(PrivacyFragment parent, byte byte1)
	{
		this(parent);
	}

	/**
	 * Kiểm tra số ứng dụng trong nhóm và mở màn Cảnh báo bảo mật
	 * ({@code SecurityWarningActivity}) với {@code type_show = 1}.
	 */
	@Override
	public final void onClick(View view)
	{
		// parseInt throws NumberFormatException if the view text is not an integer. Padded text
		// like "05" parses to 5.
		if (Integer.parseInt(fragment.securityWarningCountView.getText().toString()) == 0)
		{
			fragment.showMessage(fragment.getString(StringResources.no_app_in_group));
			return;
		}
		// type_show is written before the activity starts, so the new screen can read the value 1.
		fragment.settings.putInt("type_show", 1);
		Intent intent = new Intent(fragment.getActivity(), SecurityWarningActivity.class);
		fragment.startActivity(intent);
	}
}
