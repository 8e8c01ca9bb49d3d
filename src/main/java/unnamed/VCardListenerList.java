package unnamed;

import java.util.List;

/**
 * Hands every parser event to each listener of the list, in order.
 */
public final class VCardListenerList implements VCardListener {
    private final List<? extends VCardListener> listeners;

    public VCardListenerList(List<? extends VCardListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onEntryStarted() {
        for (VCardListener listener : listeners) {
            listener.onEntryStarted();
        }
    }

    @Override
    public void onProperty(String name, List<String> params, String value) {
        for (VCardListener listener : listeners) {
            listener.onProperty(name, params, value);
        }
    }

    @Override
    public void onEntryEnded() {
        for (VCardListener listener : listeners) {
            listener.onEntryEnded();
        }
    }
}
