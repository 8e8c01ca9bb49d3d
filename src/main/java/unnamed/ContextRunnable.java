package unnamed;

import android.content.Context;

final class ContextRunnable implements Runnable
{
    final Context context;
    
    ContextRunnable(final Context context) {
        this.context = context;
    }
    
    @Override
    public final void run() {
        ConfigBackup.writePrivateList(this.context);
    }
}
