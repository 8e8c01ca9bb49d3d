package unnamed;

import android.view.View;

import com.braverex.setup.EnterKeySetup;

public final class KeySetupSaveClickListener implements View.OnClickListener
{
    final EnterKeySetup setup;
    
    public KeySetupSaveClickListener(final EnterKeySetup setup) {
        this.setup = setup;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.setup.keyPart1Edit.getText().length() + this.setup.keyPart2Edit.getText().length() + this.setup.keyPart3Edit.getText().length() < 12) {
            BmsUtils.showMessageDialog(this.setup, this.setup.getString(2131624385));
        }
        else {
            AppPrefs.getInstance(this.setup.getApplicationContext()).putString("keysetup", this.setup.keyPart1Edit.getText().toString() + this.setup.keyPart2Edit.getText().toString() + this.setup.keyPart3Edit.getText().toString());
        }
    }
}
