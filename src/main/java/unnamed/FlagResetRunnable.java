package unnamed;

/**
 * Lets the safe box's missed-call notice be raised again: a few seconds after a call from a
 * private contact ends, RestoreOptions.restoreServer is cleared.
 */
public final class FlagResetRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        RestoreOptions.restoreServer = false;
    }
}
