package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.braverex.safebox.message.BkavMessageActivity;

public final class SmsCounterWatcher implements TextWatcher {
    final BkavMessageActivity activity;
    final TextView counterView;

    public SmsCounterWatcher(BkavMessageActivity a, TextView b) {
        activity = a;
        counterView = b;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    	// Doi voi text co dau tieng Viet: moi trang 70 ky tu.
		// Doi voi text k dau: moi trang 160 ky tu.
        final boolean isAscii = SafeBoxSmsUtils.isAscii(s);
        // 160 characters per page for ASCII text, 70 otherwise. For example, 165 ASCII characters
        // give page 2 with 155 left. At exactly 160 the count shows page 1 with 0 left.
        if (isAscii) {
            // kiem tra so trang tin nhan
            BkavMessageActivity.setPageIndex(activity, ((s.length() - 1) / 160) + 1);

            // so ky tu can go them vao
            int textLengthLeft = 159 - (s.length() - 1) % 160;

            counterView.setText(textLengthLeft + "/" + BkavMessageActivity.getPageIndex(activity));
        } else {
            // kiem tra so trang tin nhan
            BkavMessageActivity.setPageIndex(activity, ((s.length() - 1) / 70) + 1);

            // so ky tu can go them vao
            int textLengthLeft = 69 - (s.length() - 1) % 70;

            counterView.setText(textLengthLeft + "/" + BkavMessageActivity.getPageIndex(activity));
        }
    }
}
