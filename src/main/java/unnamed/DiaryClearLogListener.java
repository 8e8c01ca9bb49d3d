package unnamed;

import com.braverex.antispam.PrivateDiaryActivity;

/**
 * Confirmation of "clear log": empties the private diary and its list.
 */
public final class DiaryClearLogListener implements ConfirmCallback {
    final PrivateDiaryActivity activity;

    public DiaryClearLogListener(PrivateDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PrivateDiaryDatabase.getInstance().openDatabase();
        PrivateDiaryDatabase.deleteAll();
        PrivateDiaryActivity.setRemaining(activity, 0);
        PrivateDiaryActivity.getAdapter(activity).clear();
        new Thread(new ContextRunnable(activity)).start();
    }

    @Override
    public void onCancel() {
    }
}
