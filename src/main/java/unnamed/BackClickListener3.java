/*
 * Forwards every click on its view to the stored fragment's closeSection, ignoring which view was
 * clicked.
 */
package unnamed;

final class BackClickListener3 implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    BackClickListener3(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.closeSection();
    }
}
