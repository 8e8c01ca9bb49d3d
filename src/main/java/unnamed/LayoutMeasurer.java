package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

/**
 * Runnable that measures a laid-out view and records its height, the status bar height and the
 * action bar height on the owner's activity, then signals the activity's handler.
 */
final class LayoutMeasurer implements Runnable {
    final View view;
    final AccessActiveCustomFragment owner;

    LayoutMeasurer(AccessActiveCustomFragment owner, View view) {
        // Storage reference of every field
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        // Get view height and setup it to owner activity
        owner.activity.viewHeight = view.getHeight();

        // Get status bar height
        final Rect statusBarRect = new Rect();
        final Window window = owner.getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(statusBarRect);
        // The visible frame starts below the status bar, so its top edge is taken as the status
        // bar height.
        owner.activity.statusBarHeight = statusBarRect.top;

        // Get action bar size
        final int actionBarTextSwitcherCeiling = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        // The content view's top is measured from the window top, so the status bar height is
        // subtracted. Example: content top 200 and status bar 72 gives an action bar of 128.
        owner.activity.actionBarHeight = actionBarTextSwitcherCeiling - owner.activity.statusBarHeight;

        // The message's what field carries the view height, and it is sent only after all three
        // heights are stored.
        owner.activity.handler.sendEmptyMessage(owner.activity.viewHeight);
    }
}
