/*
 * Runs when the spinner on the scan icon ends, which is how a finished scan or clean reaches the
 * screen. It tells the two apart by the text and visibility of scanText and the total layout.
 * After a clean with a positive size, it saves and displays the totals and opens a dialog. After a
 * scan, it either reports that nothing was found and returns to the scan state, or switches the
 * button to the clean text.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

final class ScanAnimationListener3 implements Animation.AnimationListener
{
    final CleanerFragment fragment;
    
    ScanAnimationListener3(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation)
    {
        // Repetition is reset to endless (-1) before the icon can be animated again.
        fragment.scanIcon.clearAnimation();
        fragment.rotateAnimation.setRepeatCount(-1);
        // Loaded here but attached to scanText only at the end of the second branch.
        final Animation in = AnimationUtils.loadAnimation(fragment.activity, 17432576);
        // First branch: a clean has ended (scanText reads clean_junk, or reads the scan text while
        // visible) and that clean reported a positive size.
        if ((fragment.scanText.getText().toString().equals(fragment.getSafeString(StringResourceIds5.clean_junk)) || (fragment.scanText.getText().toString().equals(fragment.getSafeString(StringResourceIds5.scan)) && fragment.scanText.getVisibility() == View.VISIBLE)) && fragment.pendingCleanSize > 0.0) {
            CleanerFragment.saveCleanedAmount(fragment.getActivity(), fragment.pendingCleanSize);
            // Read back after saving, so the label shows the updated totals.
            double todayCleaned = Prefs.getInstance(fragment.activity).getLong("today_cleaned");
            double total = Prefs.getInstance(fragment.activity).getLong("total_cleaned");
            fragment.todayCleanedText.setText(fragment.getSafeString(StringResourceIds5.today_clean) + " " + DeviceUtils.formatSize(todayCleaned) + " " + fragment.getSafeString(StringResourceIds5.total_clean) + " " + DeviceUtils.formatSize(total));
            fragment.scanText.setVisibility(View.VISIBLE);
            fragment.scanText.setText(fragment.getSafeString(StringResourceIds5.scan));
            fragment.scanTotalLayout.setVisibility(View.GONE);
            final String clean = fragment.getString(StringResourceIds5.cleaned) + ": " + DeviceUtils.formatSize(fragment.pendingCleanSize);
            total = Prefs.getInstance(fragment.getActivity()).getLong("total_cleaned");
            final String totalCleaned = fragment.getString(StringResourceIds5.finish_content) + ": " + DeviceUtils.formatSize(total);
            // Set to zero before the dialog so that a later animation end cannot record the same
            // size again.
            fragment.pendingCleanSize = 0.0;
            new AlertDialogBuilder(fragment.getActivity(), clean, totalCleaned).show();
        }
        else if (fragment.scanText.getText().toString().equals(fragment.getSafeString(StringResourceIds5.scan)) && fragment.scanText.getVisibility() == View.GONE && fragment.scanTotalLayout.getVisibility() == View.VISIBLE) {
            // With no items found, the screen returns to the scan state and a custom toast
            // appears; otherwise the button text becomes clean_junk for the next tap.
            if (fragment.storageCleaner.getItemCount() == 0) {
                fragment.scanText.setText(fragment.getSafeString(StringResourceIds5.scan));
                fragment.scanTotalLayout.setVisibility(View.GONE);
                final Activity context = fragment.activity;
                final String text = fragment.getSafeString(StringResourceIds5.no_trash_device);
                final LayoutInflater factory = LayoutInflater.from(context);
                final View view2 = factory.inflate(LayoutIds6.toast_view, null);
                ((TextView)view2.findViewById(ResourceIds5.tv_toast_text)).setText(text);
                final Toast toast = new Toast(context);
                // 50 pixels up from the bottom edge.
                toast.setGravity(Gravity.BOTTOM, 0, 50);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view2);
                toast.show();
            }
            else {
                fragment.scanText.setText(fragment.getSafeString(StringResourceIds5.clean_junk));
            }
            // Both outcomes of the second branch reveal scanText with the loaded animation; the
            // first branch shows it without one.
            fragment.scanText.setVisibility(View.VISIBLE);
            fragment.scanText.setAnimation(in);
        }
    }
    
    @Override
    public final void onAnimationStart(final Animation animation)
    {
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation)
    {
    }
}
