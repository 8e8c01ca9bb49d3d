package unnamed;

import android.view.View;

/**
 * Runnable that copies a laid-out view's height into the fragment's activity as switchHeight.
 */
final class SwitchFragmentHeightTask implements Runnable {
    final View view;
    final AccessActiveSwitchFragment fragment;

    SwitchFragmentHeightTask(AccessActiveSwitchFragment fragment, View view) {
        // Storage reference of every field
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        // Set value to fragment's owner activity
        fragment.activity.switchHeight = view.getHeight();
    }
}
