/*
 * Attaches a UI-less fragment to an activity and turns each of its lifecycle callbacks into a
 * LifecycleEvent sent to the activity's event registry. This lets components follow the activity's
 * lifecycle without the activity forwarding calls itself. Each event is sent after the matching
 * super call.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.RestrictTo;

@RestrictTo(value={RestrictTo.Scope.LIBRARY_GROUP})
public final class LifecycleFragment extends Fragment {
    private InitializationListener dispatcher;

    // The tag lookup makes repeat calls add nothing. executePendingTransactions attaches the
    // fragment at once, so a second call made right after still finds it.
    public static void inject(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.dispatch(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.dispatch(LifecycleEvent.ON_START);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.dispatch(LifecycleEvent.ON_RESUME);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.dispatch(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.dispatch(LifecycleEvent.ON_STOP);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.dispatch(LifecycleEvent.ON_DESTROY);
        this.dispatcher = null;
    }

    // An activity that exposes a registry directly is served first. Otherwise its lifecycle
    // receives the event only when it is a LifecycleEventRegistry, and any other activity gets no
    // events.
    private void dispatch(LifecycleEvent event) {
        Activity activity = this.getActivity();
        if (activity instanceof RegistryProvider) {
            ((RegistryProvider)activity).getRegistry().handleEvent(event);
            return;
        }
        if (activity instanceof LifecycleProvider) {
            ComponentLifecycle lifecycle = ((LifecycleProvider)activity).getLifecycle();
            if(lifecycle instanceof LifecycleEventRegistry) ((LifecycleEventRegistry)lifecycle).handleEvent(event);
        }
    }
}
