package unnamed;

import android.view.View;

/**
 * Listener xử lý khi người dùng bấm nút Quét (Scan).
 * <p>
 * Đổi nút giữa "Quét"/"Dừng"; khi bắt đầu quét thì chạy luồng quét
 * phân quyền các ứng dụng cài đặt.
 */
final class ScanButtonListener implements View.OnClickListener
{
	final PrivacyFragment fragment;
	boolean stopRequested;

	private ScanButtonListener(PrivacyFragment parent)
	{
		fragment = parent;
		// Starts in the stopped state, matching a button that shows the Scan label before any
		// click.
		stopRequested = true;
	}

	ScanButtonListener(PrivacyFragment parent, byte byte1)
	{
		this(parent);
	}

	/**
	 * Chuyển trạng thái nút Quét/Dừng; nếu vừa bắt đầu quét thì khởi chạy
	 * luồng quét, nếu bấm Dừng thì báo cho luồng đang chạy dừng lại.
	 */
	@Override
	public final void onClick(View view)
	{
		fragment.getActivity();
		// Defaults to stop, so a click while a scan runs makes the running thread see the flag and
		// break out.
		stopRequested = true;
		// The state is read from the button label. Changing the Scan string resource or the label
		// text changes which branch runs.
		if (fragment.scanButton.getText().toString().equals(fragment.getString(StringResources.scan_button)))
		{
			stopRequested = false;
			fragment.scanButton.setText(fragment.getString(StringResources.stop));
		} else
		{
			fragment.scanButton.setText(fragment.getString(StringResources.scan_button));
		}
		// A new thread is started only when the click switched the button from Scan to Stop.
		if (!stopRequested)
		{
			(new PackageScanThread3(this)).start();
		}
	}
}
