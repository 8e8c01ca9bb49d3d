/*
 * Forwards the system's completion callback for the free-storage request to
 * AppCacheCleaner.onCacheCleared, ignoring the package name and the success flag.
 */
package unnamed;

import android.content.pm.IPackageDataObserver;

final class CacheClearObserver extends IPackageDataObserver.Stub {

    final AppCacheCleaner cleaner;

    CacheClearObserver(AppCacheCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public final void onRemoveCompleted(String packageName, boolean succeeded) {
        cleaner.onCacheCleared();
    }
}
