/*
 * Measures layout heights once the preference view is laid out, stores them on
 * NotifyActiveActivity, then signals its handler.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

final class NotifyActiveLayoutRunnable implements Runnable {
    final NotifyActivePreferenceFragment fragment;
    final View view;

    NotifyActiveLayoutRunnable(NotifyActivePreferenceFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        fragment.activity.spacing = view.getHeight();
        Rect rect = new Rect();
        Window window = fragment.getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // rect.top is the top edge of the window's visible display frame.
        fragment.activity.unusedHeight = rect.top;
        int contentTop = window.findViewById(android.R.id.content).getTop();
        // For example, a content top of 147 with rect.top of 63 gives an actionBarHeight of 84.
        fragment.activity.actionBarHeight = contentTop - fragment.activity.unusedHeight;
        // The send comes last so the handler sees all three fields set; spacing rides along as the
        // message's what.
        fragment.activity.handler.sendEmptyMessage(fragment.activity.spacing);
    }
}
