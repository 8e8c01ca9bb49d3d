/*
 * Click handler that sends the image screen back through ImagePrivateActivity.goBack; it keeps
 * only the activity reference.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.image.ImagePrivateActivity;

public final class PrivateImageActionListener implements View.OnClickListener {
    public PrivateImageActionListener(ImagePrivateActivity activity) {
        this.activity = activity;
    }
    
    final ImagePrivateActivity activity;
    @Override
    public final void onClick(View v) {
        ImagePrivateActivity.goBack(activity);
    }
}
