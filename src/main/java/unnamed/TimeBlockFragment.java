package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braverex.antispam.TimeBlockRules;
import com.braverex.mobile.bms.batman.R;

/**
 * The private-mode panel of the main screen: its button opens the time rules (TimeBlockRules).
 */
public final class TimeBlockFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_block, container, false);
        view.findViewById(R.id.btn_time_block_rules).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), TimeBlockRules.class));
    }
}
