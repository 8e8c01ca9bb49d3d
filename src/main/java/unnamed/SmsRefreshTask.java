package unnamed;

import android.content.Context;
import android.os.AsyncTask;

public final class SmsRefreshTask extends AsyncTask {
    Context context;

    @Override
    protected final Object doInBackground(Object[] params) {
        return backupAll();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((Integer) result);
    }

    public SmsRefreshTask(Context ctx) {
        context = ctx;
    }

    private Integer backupAll() {
        try {
            String zipfile = SafeBoxBackup.createBackup(context, true, true,
                    true, true);
            if (zipfile != null) {
                return 1;
            }

            return null;
        } catch (RuntimeException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
