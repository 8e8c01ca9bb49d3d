package unnamed;

/** Runs the callbacks that FirstCallbackRunnable and SecondCallbackRunnable post. */
interface CallbackHost {
    void handleFirstCallback();

    void handleSecondCallback();
}
