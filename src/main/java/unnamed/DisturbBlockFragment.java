/*
 * Screen with two entries, notifications and ads, each wired to a click listener that starts
 * NotificationsListActivity; both entry labels are set from string resources every time the
 * fragment resumes.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DisturbBlockFragment extends Fragment {

    /** Notifications entry text view. */
    TextView notificationText;

    /** Ads entry text view. */
    TextView adsText;

    TextView openTitle;
    TextView title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
       // attachToRoot is false because the fragment framework adds the returned view to the
       // container itself.
       View view = inflater.inflate(LayoutIds4.fragment_disturb_block,
                container, false);
        // These two views are looked up by resource name at runtime in the host activity's layout,
        // not in this fragment's view; findViewById gives null if the activity layout lacks them.
        openTitle = (TextView) getActivity().findViewById(getResources()
                .getIdentifier("tv_layout_disturb_block_open_title", "id", getActivity().getPackageName()));
        title = (TextView) getActivity().findViewById(getResources()
                .getIdentifier("tv_layout_disturb_block_title", "id", getActivity().getPackageName()));
        // The entry views come from the fragment layout inflated above, so they can only be found
        // after that inflation.
        notificationText =
                (TextView) view.findViewById(ResourceIds4.tv_fragment_disturb_block_notification);
        adsText = (TextView) view
                .findViewById(ResourceIds4.tv_fragment_disturb_block_ads);
        // Button open notifications lay
        LinearLayout layNotifications =
                (LinearLayout) view.findViewById(ResourceIds4.ll_fragment_disturb_block_notification);
        // OpenNotificationsListener onClick button layNotifications
        layNotifications.setOnClickListener(new OpenNotificationsListener(this));

        // Button open ads lay
        LinearLayout layAds =
                (LinearLayout) view.findViewById(ResourceIds4.ll_fragment_disturb_block_ads);
        // OpenAdsListener onClick button layAds
        layAds.setOnClickListener(new OpenAdsListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are reset on each resume, so both views must have been found in onCreateView,
        // which runs before this.
        notificationText.setText(getString(StringIds3.disturb_block_notify_title));
        adsText.setText(getString(StringIds3.disturb_block_ads_title));
    }
}
