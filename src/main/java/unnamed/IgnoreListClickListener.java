/*
 * Opens the IgnoreAppsList activity on click, building the intent from the application context and
 * starting it through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antivirus.IgnoreAppsList;

final class IgnoreListClickListener implements View.OnClickListener {
	
	final VirusScanFragment fragment;

    IgnoreListClickListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity().getApplicationContext(),
                IgnoreAppsList.class);
        fragment.startActivity(intent);

    }

}
