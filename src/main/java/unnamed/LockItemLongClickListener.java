/*
 * Long-click listener for a lock item. It hides the given layout, then passes the item's package,
 * label and views to AppLockService.handleLockItemLongClick.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.braverex.safebox.applock.AppLockService;

public final class LockItemLongClickListener implements View.OnLongClickListener {
    final AppLockService service;
    final LinearLayout layout;
    final String packageName;
    final String label;
    final View iconView;
    final View titleView;

    public LockItemLongClickListener(AppLockService service, LinearLayout linearLayout,String packageName, String label, View iconView, View titleView) {
        this.service = service;
        this.layout = linearLayout;
        this.packageName = packageName;
        this.label = label;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public final boolean onLongClick(View view) {
        layout.setVisibility(View.GONE);
        AppLockService.handleLockItemLongClick(service, packageName, label, iconView, titleView);
        // Returning true consumes the long press, so no ordinary click is performed after it.
        return true;
    }
}
