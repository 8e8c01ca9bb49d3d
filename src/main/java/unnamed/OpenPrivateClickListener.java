/*
 * On click, opens the private file list and finishes the import screen, so that screen is removed
 * from the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FilePrivateImportActivity;

public final class OpenPrivateClickListener
implements View.OnClickListener {
    final FilePrivateImportActivity activity;

    public OpenPrivateClickListener(FilePrivateImportActivity filePrivateImportActivity) {
        this.activity = filePrivateImportActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.getApplicationContext(), FilePrivateActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
