package unnamed;

import android.content.Context;

public final class ContextRunnable implements Runnable
{
    final Context context;
    
    public ContextRunnable(final Context context) {
        this.context = context;
    }
    
    @Override
    public final void run() {
        ConfigBackup.writePrivateList(this.context);
    }
}
