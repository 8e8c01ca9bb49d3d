/*
 * Closes TooltipsActivity by finishing it when the attached view is clicked.
 */
package unnamed;

public final class TooltipsCloseListener implements android.view.View.OnClickListener {
    final com.braverex.safebox.main.TooltipsActivity activity;

    public TooltipsCloseListener(com.braverex.safebox.main.TooltipsActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.finish();
    }
}
