/*
 * Saves the auto-clean checkbox state under the "AUTO_CLEAN" key on each change; onCreateView
 * reads the same key, defaulting to false, to set the box before attaching this listener.
 */
package unnamed;

import android.widget.CompoundButton;

final class AutoCleanCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final CleanerFragment fragment;
    
    AutoCleanCheckListener(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        AppPrefs.getInstance(fragment.getActivity()).putBoolean("AUTO_CLEAN", isChecked);
    }
}
