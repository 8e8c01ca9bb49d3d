/*
 * Switches the private-content fragment in place to its file/folder panel. It hides the menu, the
 * login panel and the other two section panels, shows the back button and sets the header title.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

final class FileSectionListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    FileSectionListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.menuLayout.setVisibility(android.view.View.GONE);
        fragment.loginLayout.setVisibility(android.view.View.GONE);
        fragment.imageVideoLayout.setVisibility(android.view.View.GONE);
        fragment.backupRestoreLayout.setVisibility(android.view.View.GONE);
        fragment.fileFolderLayout.setVisibility(android.view.View.VISIBLE);
        fragment.backButton.setVisibility(android.view.View.VISIBLE);
        fragment.openTitleView.setText(fragment.getString(R.string.file_folder_private));
        // The secondary title is emptied so no earlier text stays. closeSection later brings back
        // the menu and hides the back button.
        fragment.titleView.setText("");
    }
}
