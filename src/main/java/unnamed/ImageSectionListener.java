/*
 * Switches the private-content fragment in place to its image/video panel. It hides the menu, the
 * login panel and the other two section panels, shows the back button and sets the header title.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

final class ImageSectionListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    ImageSectionListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.menuLayout.setVisibility(android.view.View.GONE);
        fragment.loginLayout.setVisibility(android.view.View.GONE);
        fragment.fileFolderLayout.setVisibility(android.view.View.GONE);
        fragment.backupRestoreLayout.setVisibility(android.view.View.GONE);
        fragment.imageVideoLayout.setVisibility(android.view.View.VISIBLE);
        fragment.backButton.setVisibility(android.view.View.VISIBLE);
        // The title is set as plain text here, while the menu row parses the same string as HTML.
        fragment.openTitleView.setText(fragment.getString(R.string.image_video));
        fragment.titleView.setText("");
    }
}
