/*
 * Click handler that closes the image import screen by finishing the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.image.SendActionImageImportActivity;

public final class CloseClickListener3 implements View.OnClickListener {
	
	final SendActionImageImportActivity activity;
	
	public CloseClickListener3(SendActionImageImportActivity activity){
		this.activity = activity;
    }
	@Override
	public void onClick(View view) {
		activity.finish(); 
	}

}
