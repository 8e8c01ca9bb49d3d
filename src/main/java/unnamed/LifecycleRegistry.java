/*
 * Tracks a lifecycle state for a provider held by weak reference and moves each registered
 * listener toward that state one event at a time. setCurrentState and handleLifecycleEvent change
 * the state and call sync. When the state drops, sync walks entries from end to start sending down
 * events; when it rises, it walks from start to end sending up events. addListener raises a new
 * listener step by step, capped by the entry linked before it, which is why sync can judge the
 * whole map from its first and last entries alone. Flags and a stack of parent states guard
 * against changes made from inside a callback.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class LifecycleRegistry extends AbstractLifecycle {
    /**
     * Weak so the registry does not keep its provider alive; once the provider is collected,
     * addListener and sync dispatch nothing.
     */
    private final WeakReference<LifecycleProvider> lifecycleOwner;
    private FastIterableMap<LifecycleListener, ListenerWithState> observerMap;
    private LifecycleState state;
    /**
     * Number of addListener calls in progress; while it is nonzero, state changes only set
     * newEventOccurred.
     */
    private int addingDepth = 0;
    private boolean handlingEvent = false;
    /**
     * Set when the state changes mid-dispatch. Every dispatch loop checks it and stops, so sync
     * restarts from its isSynced test against the new state.
     */
    private boolean newEventOccurred = false;
    /**
     * Stack of states for listeners whose callback is running. calculateTargetState uses the top
     * entry so that a listener added inside a callback is not moved past the one dispatching.
     */
    private ArrayList<LifecycleState> parentStates = new ArrayList<>();

    public LifecycleRegistry(@NonNull LifecycleProvider provider) {
        this.observerMap = new FastIterableMap<>();
        this.lifecycleOwner = new WeakReference<>(provider);
        this.state = LifecycleState.INITIALIZED;
    }

    public final void handleLifecycleEvent(@NonNull LifecycleEvent event) {
        this.setCurrentState(getStateAfter(event));
    }

    public final void setCurrentState(LifecycleState state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        // A change made during dispatch or addListener is not synced here; the outer sync picks up
        // the new state once its current loop breaks on newEventOccurred.
        if (this.handlingEvent || this.addingDepth != 0) {
            this.newEventOccurred = true;
            return;
        }
        this.handlingEvent = true;
        this.sync();
        this.handlingEvent = false;
    }

    private LifecycleState calculateTargetState(LifecycleListener observer) {
        FastIterableMap<LifecycleListener, ListenerWithState> map = this.observerMap;
        LifecycleState parentState = null;
        Map.Entry<LifecycleListener, ListenerWithState> entry = null;
        if (map.contains(observer)) {
            // The map's node for this observer links to the entry placed just before it, and that
            // entry's state caps the target.
            entry = map.nodeMap.get(observer).previous;
        }
        LifecycleState previousState = entry != null ? entry.getValue().state : null;
        if (!this.parentStates.isEmpty()) {
            parentState = this.parentStates.get(this.parentStates.size() - 1);
        }
        // The result is whichever non-null candidate compares lowest. For example, if the previous
        // entry's state compares below the registry's and no callback is running, the new listener
        // climbs only to the previous entry's state.
        return LifecycleRegistry.minState(LifecycleRegistry.minState(this.state, previousState), parentState);
    }

    @Override
    public final void addListener(@NonNull LifecycleListener observer) {
        // A listener added after destruction starts at DESTROYED instead of INITIALIZED.
        LifecycleState initialState = this.state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        ListenerWithState observerWithState = new ListenerWithState(observer, initialState);
        // A listener that is already present keeps its entry and receives nothing.
        if (this.observerMap.putIfAbsent(observer, observerWithState) != null) {
            return;
        }
        LifecycleProvider lifecycleOwner = this.lifecycleOwner.get();
        if (lifecycleOwner == null) {
            return;
        }
        // Only the outermost call runs sync afterwards; nested adds leave that to the call already
        // syncing.
        boolean isReentrance = this.addingDepth != 0 || this.handlingEvent;
        LifecycleState targetState = this.calculateTargetState(observer);
        ++this.addingDepth;
        // Each pass sends the up event for the current state: ON_CREATE from INITIALIZED, ON_START
        // from CREATED, ON_RESUME from STARTED. The target is then recomputed, because a callback
        // may change the state or remove this listener.
        while (observerWithState.state.compareTo(targetState) < 0 && this.observerMap.contains(observer)) {
            // The listener's own state is pushed so that listeners added from its callback are
            // capped by it.
            this.pushParentState(observerWithState.state);
            LifecycleEvent upEvent = LifecycleRegistry.getUpEventFor(observerWithState.state);
            observerWithState.dispatchEvent(lifecycleOwner, upEvent);
            this.popParentState();
            targetState = this.calculateTargetState(observer);
        }
        if (!isReentrance) {
            this.sync();
        }
        --this.addingDepth;
    }

    private void popParentState() {
        this.parentStates.remove(this.parentStates.size() - 1);
    }

    private void pushParentState(LifecycleState state) {
        this.parentStates.add(state);
    }

    @Override
    public final void removeListener(@NonNull LifecycleListener observer) {
        // Removal sends no events; the contains checks in the dispatch loops stop further work for
        // a listener removed mid-dispatch.
        this.observerMap.remove(observer);
    }

    @Override
    @NonNull
    public final LifecycleState getState() {
        return this.state;
    }

    /**
     * Down events map to the state their matching up event started from: ON_STOP to CREATED and
     * ON_PAUSE to STARTED.
     */
    static LifecycleState getStateAfter(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP: {
                return LifecycleState.CREATED;
            }
            case ON_START:
            case ON_PAUSE: {
                return LifecycleState.STARTED;
            }
            case ON_RESUME: {
                return LifecycleState.RESUMED;
            }
            case ON_DESTROY: {
                return LifecycleState.DESTROYED;
            }
        }
        throw new IllegalArgumentException("Unexpected event value " + event);
    }

    /**
     * DESTROYED also maps to ON_CREATE, so a destroyed listener that is raised again restarts from
     * creation; RESUMED has no event above it and throws.
     */
    private static LifecycleEvent getUpEventFor(LifecycleState state) {
        switch (state) {
            case INITIALIZED:
            case DESTROYED: {
                return LifecycleEvent.ON_CREATE;
            }
            case CREATED: {
                return LifecycleEvent.ON_START;
            }
            case STARTED: {
                return LifecycleEvent.ON_RESUME;
            }
            case RESUMED: {
                throw new IllegalArgumentException();
            }
        }
        throw new IllegalArgumentException("Unexpected state value " + state);
    }

    /**
     * Walks entries from start to end, raising each one step by step until it matches the registry
     * state, a new event arrives, or it is removed.
     */
    private void forwardPass(LifecycleProvider lifecycleOwner) {
        Iterator<Map.Entry<LifecycleListener, ListenerWithState>> ascendingIterator = this.observerMap.ascendingIterator();
        while (ascendingIterator.hasNext() && !this.newEventOccurred) {
            Map.Entry<LifecycleListener, ListenerWithState> entry = ascendingIterator.next();
            ListenerWithState observer = entry.getValue();
            while (observer.state.compareTo(this.state) < 0 && !this.newEventOccurred && this.observerMap.contains(entry.getKey())) {
                this.pushParentState(observer.state);
                LifecycleEvent upEvent = LifecycleRegistry.getUpEventFor(observer.state);
                observer.dispatchEvent(lifecycleOwner, upEvent);
                this.popParentState();
            }
        }
    }

    private void sync() {
        LifecycleProvider lifecycleOwner = this.lifecycleOwner.get();
        if (lifecycleOwner == null) {
            return;
        }
        while (true) {
            boolean isSynced;
            // Only the first and last entries are compared; with one entry both are the same node,
            // and with none there is nothing to sync.
            isSynced = this.observerMap.size == 0 || this.observerMap.start.getValue().state == this.observerMap.end.getValue().state && this.state == this.observerMap.end.getValue().state;
            if (isSynced) break;
            this.newEventOccurred = false;
            // The registry state is below the start entry's state, so entries are walked from end
            // to start and each is lowered with down events.
            if (this.state.compareTo(this.observerMap.start.getValue().state) < 0) {
                FastIterableMap<LifecycleListener, ListenerWithState> backwardIterator = this.observerMap;
                ReverseIterator<LifecycleListener, ListenerWithState> iterator = new ReverseIterator<LifecycleListener, ListenerWithState>(backwardIterator.end, backwardIterator.start);
                backwardIterator.iterators.put(iterator, false);
                while (iterator.hasNext() && !this.newEventOccurred) {
                    Map.Entry<LifecycleListener, ListenerWithState> entry = iterator.next();
                    ListenerWithState observer = entry.getValue();
                    while (observer.state.compareTo(this.state) > 0 && !this.newEventOccurred && this.observerMap.contains(entry.getKey())) {
                        LifecycleState state = observer.state;
                        LifecycleEvent event = null;
                        // Picks the down event for the current state: RESUMED sends ON_PAUSE,
                        // STARTED sends ON_STOP, CREATED sends ON_DESTROY. INITIALIZED and
                        // DESTROYED have nothing below them and throw.
                        switch (state) {
                            case INITIALIZED: {
                                throw new IllegalArgumentException();
                            }
                            case CREATED: {
                                event = LifecycleEvent.ON_DESTROY;
                                break;
                            }
                            case STARTED: {
                                event = LifecycleEvent.ON_STOP;
                                break;
                            }
                            case RESUMED: {
                                event = LifecycleEvent.ON_PAUSE;
                                break;
                            }
                            case DESTROYED: {
                                throw new IllegalArgumentException();
                            }
                            default: {
                                throw new IllegalArgumentException("Unexpected state value " + state);
                            }
                        }
                        // The pushed parent is the state the listener is heading to, for example
                        // STARTED while ON_PAUSE runs, so listeners added in that callback stop
                        // there.
                        this.pushParentState(LifecycleRegistry.getStateAfter(event));
                        observer.dispatchEvent(lifecycleOwner, event);
                        this.popParentState();
                    }
                }
            }
            // The forward pass runs only when no new event arrived, the map still has an end
            // entry, and the registry state is above that entry's state. Otherwise the loop
            // returns to the isSynced test.
            if (this.newEventOccurred || this.observerMap.end == null || this.state.compareTo(this.observerMap.end.getValue().state) <= 0) continue;
            this.forwardPass(lifecycleOwner);
        }
        // Cleared so that a later setCurrentState starts without a stale restart request.
        this.newEventOccurred = false;
    }

    /**
     * Returns the lower of the two states by compareTo; a null second state leaves the first.
     */
    static LifecycleState minState(@NonNull LifecycleState state1, @Nullable LifecycleState state2) {
        return state2 != null && state2.compareTo(state1) < 0 ? state2 : state1;
    }
}
