package unnamed;

import java.util.List;

/** The purchases being consumed and the listener that hears the result. */
final class CallbackHolder {
    final ConsumeFinishedListener listener;
    final List items;

    CallbackHolder(ConsumeFinishedListener listener, List items) {
        this.listener = listener;
        this.items = items;
    }
}
