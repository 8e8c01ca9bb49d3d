package unnamed;

/**
 * Ends the cleaner's spinner once the clean is over; its end listener then reports the amount.
 */
final class PostCleanRunnable implements Runnable {
    final PlayEmptyTrashSoundRunnable owner;

    PostCleanRunnable(PlayEmptyTrashSoundRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fragment.rotateAnimation.setRepeatCount(0);
    }
}
