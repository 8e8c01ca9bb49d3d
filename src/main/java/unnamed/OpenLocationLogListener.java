package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.mobile.bms.batman.operating.LocationLogActivity;
import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

/**
 * @describe Listener mở màn hình Location Log.
 */
public final class OpenLocationLogListener implements View.OnClickListener {
    final AntiTheftFragment fragment;

    OpenLocationLogListener(final AntiTheftFragment fragment) {
        this.fragment = fragment;
    }

    public OpenLocationLogListener(final AntiTheftFragment fragment, final byte unused) {
        this(fragment);
    }

    /**
     * @param v {@link View}
     * @describe Khi click vào button Location Log thì sẽ xuất hiện activity mới
     * Method được implements từ interface {@link View.OnClickListener#onClick(View)}
     */
    @Override
    public final void onClick(final View v) {
        final Intent locationLogIntent = new Intent(this.fragment.getActivity(), LocationLogActivity.class);
        this.fragment.getActivity().startActivity(locationLogIntent);
    }
}
