package unnamed;

final class BackClickListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    BackClickListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.closeSection();
    }
}
