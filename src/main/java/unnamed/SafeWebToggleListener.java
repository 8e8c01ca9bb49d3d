package unnamed;

import android.widget.CompoundButton;

/**
 * Listener xử lý khi người dùng thay đổi trạng thái bật/tắt "Duyệt web an toàn".
 */
final class SafeWebToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final PrivacyFragment fragment;

	private SafeWebToggleListener(PrivacyFragment parent)
	{
		fragment = parent;
	}

	/**
	 * The byte argument is ignored. It only gives outside code a non-private way to reach the
	 * private constructor.
	 */
	SafeWebToggleListener(PrivacyFragment parent, byte byte1)
	{
		this(parent);
	}

	/** Lưu trạng thái bật/tắt "Duyệt web an toàn" với key "enablesafeweb". */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		AppPrefs.getInstance(fragment.getActivity()).putBoolean("enablesafeweb", isChecked);
	}
}
