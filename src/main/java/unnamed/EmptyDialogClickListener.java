package unnamed;

import android.content.DialogInterface;

import com.braverex.setup.WelcomeSony;

/** "OK" on a Sony welcome screen message: only closes it. */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final WelcomeSony activity;

    public EmptyDialogClickListener(WelcomeSony activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
