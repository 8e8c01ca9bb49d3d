/*
 * Runs the private-content area. One inflated layout holds a password login panel, a menu of
 * sections and three sub-panels for file/folder, image/video and backup/restore, while the back
 * button and titles live in the host activity. Unlock state is an AppPrefs int under "LoginOk".
 * onResume reads it through refreshLoginState, which shows either the login panel or the unlocked
 * view. attemptLogin, shared by the button and keyboard listeners, sets the flag when the salted
 * hash matches. The package's listener classes toggle these package-private fields directly, so
 * onCreateView must run before any of them fire.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PrivateContentFragment extends Fragment {
    /**
     * Header container taken from the host activity; it is assigned in onCreateView but read
     * nowhere else in this class.
     */
    RelativeLayout openLayout;
    RelativeLayout loginLayout;
    /**
     * Read and cleared by attemptLogin and by several listeners of this package, which also change
     * the package-private fields below directly.
     */
    public EditText passwordEdit;
    /**
     * These are the menu and the three section panels. closeSection, refreshLoginState,
     * showUnlockedView and each section listener leave at most one of these four visible.
     */
    RelativeLayout menuLayout;
    RelativeLayout fileFolderLayout;
    RelativeLayout imageVideoLayout;
    RelativeLayout backupRestoreLayout;
    /**
     * These two titles and backButton belong to the host activity's layout, not to this fragment's
     * view.
     */
    TextView openTitleView;
    TextView titleView;
    ImageButton backButton;
    /**
     * Set first in onCreateView. refreshLoginState and attemptLogin read it, so neither may run
     * before onCreateView.
     */
    AppPrefs prefs;

    private TextView noteTextView;
    private TextView fileTextView;
    private TextView enterPassTextView;
    private TextView contactTextView;
    private TextView callTextView;
    private TextView smsTextView;
    private TextView settingTextView;
    private TextView pictureVideoTextView;
    private TextView backupTextView;
    private TextView lockAppTextView;
    private Button loginButton;
    private Button forgotPassButton;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        prefs = AppPrefs.getInstance(getActivity());
        View rootView = inflater.inflate(LayoutIds.fragment_private_content_layout, container, false);
        // Header ids are resolved by name against the host's package, so the activity's own layout
        // must already contain these views when this runs.
        backButton = getActivity().findViewById(getResources().getIdentifier("ib_layout_private_content_back", "id", getActivity().getPackageName()));
        backButton.setOnClickListener(new BackClickListener3(this));
        openTitleView = getActivity().findViewById(getResources().getIdentifier("tv_layout_private_content_open_title", "id", getActivity().getPackageName()));
        titleView = getActivity().findViewById(getResources().getIdentifier("tv_layout_private_content_title", "id", getActivity().getPackageName()));
        openLayout = getActivity().findViewById(getResources().getIdentifier("rl_layout_private_content_open", "id", getActivity().getPackageName()));
        // From here on, views come from rootView, the fragment's own inflated layout.
        loginLayout = rootView.findViewById(R.id.private_content_layout_login);
        enterPassTextView = rootView.findViewById(R.id.enter_your_pass_private_content_login);
        passwordEdit = rootView.findViewById(R.id.private_content_login_edittext);
        loginButton = rootView.findViewById(R.id.private_content_login_button);
        forgotPassButton = rootView.findViewById(R.id.private_content_forgotpass_button);
        enterPassTextView.setText(getString(R.string.enter_your_pass));
        loginButton.setText(getString(R.string.login));
        forgotPassButton.setText(getString(R.string.forgot_pass));
        menuLayout = rootView.findViewById(R.id.private_content_menu_layout);
        smsTextView = rootView.findViewById(R.id.sms_private_textview);
        callTextView = rootView.findViewById(R.id.call_private_textview);
        contactTextView = rootView.findViewById(R.id.contact_private_textview);
        backupTextView = rootView.findViewById(R.id.backup_private_textview);
        lockAppTextView = rootView.findViewById(R.id.lockapp_private_textview);
        pictureVideoTextView = rootView.findViewById(R.id.picture_video_private_textview);
        fileTextView = rootView.findViewById(R.id.file_private_textview);
        noteTextView = rootView.findViewById(R.id.note_private_textview);
        settingTextView = rootView.findViewById(R.id.setting_private_textview);
        smsTextView.setText(getString(R.string.sms_private_content_title));
        callTextView.setText(getString(R.string.call_log_title));
        contactTextView.setText(getString(R.string.contact_title));
        backupTextView.setText(getString(R.string.backup_private_content_title));
        settingTextView.setText(getString(R.string.setting_title));
        lockAppTextView.setText(getString(R.string.lock_app_title));
        // Only this label is parsed as HTML, so markup in image_video renders here.
        // ImageSectionListener and showUnlockedView set the same string as plain text.
        pictureVideoTextView.setText(Html.fromHtml(getString(R.string.image_video)));
        fileTextView.setText(getString(R.string.file_folder_private));
        noteTextView.setText(getString(R.string.note_private));
        // The SMS, call-log, contacts, settings, lock-app and note rows start activities directly.
        // The backup, image and file rows open a panel in place.
        LinearLayout smsLayout = rootView.findViewById(R.id.ll_fragment_private_content_sms_select);
        smsLayout.setOnClickListener(new SmsOpenListener(this));
        LinearLayout callLayout = rootView.findViewById(R.id.ll_fragment_private_content_call_select);
        callLayout.setOnClickListener(new CallLogOpenListener(this));
        LinearLayout contactLayout = rootView.findViewById(R.id.ll_fragment_private_content_contacts_select);
        contactLayout.setOnClickListener(new ContactOpenListener(this));
        LinearLayout backupLayout = rootView.findViewById(R.id.ll_fragment_private_content_backup_select);
        backupLayout.setOnClickListener(new BackupSectionListener(this));
        LinearLayout settingLayout = rootView.findViewById(R.id.ll_fragment_private_content_setting_select);
        settingLayout.setOnClickListener(new SettingOpenListener(this));
        LinearLayout lockAppLayout = rootView.findViewById(R.id.ll_fragment_private_content_lock_app_select);
        lockAppLayout.setOnClickListener(new LockAppOpenListener(this));
        LinearLayout imageLayout = rootView.findViewById(R.id.ll_fragment_private_content_image_select);
        imageLayout.setOnClickListener(new ImageSectionListener(this));
        LinearLayout noteLayout = rootView.findViewById(R.id.ll_fragment_private_content_note_select);
        noteLayout.setOnClickListener(new NoteOpenListener(this));
        LinearLayout fileLayout = rootView.findViewById(R.id.ll_fragment_private_content_file_select);
        fileLayout.setOnClickListener(new FileSectionListener(this));
        // The keyboard's Done action and the login button both route to attemptLogin.
        passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
        passwordEdit.addTextChangedListener(new LoginInputWatcher(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        forgotPassButton.setOnClickListener(new ForgotPassListener(this));
        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        fileFolderLayout = rootView.findViewById(R.id.rl_fragment_private_content_layout_file_folder);
        // This local shadows the fileTextView field. The field labels the menu row, and this one
        // labels the file entry of the file/folder panel.
        TextView fileTextView = rootView.findViewById(R.id.tv_fragment_private_content_layout_file);
        fileTextView.setText(getString(R.string.file_private));
        TextView folderTextView = rootView.findViewById(R.id.tv_fragment_private_content_layout_folder);
        folderTextView.setText(getString(R.string.folder_private));
        LinearLayout fileOpenLayout = rootView.findViewById(R.id.ll_fragment_private_content_layout_file);
        fileOpenLayout.setOnClickListener(new FileOpenListener(this));
        LinearLayout folderOpenLayout = rootView.findViewById(R.id.ll_fragment_private_content_layout_folder);
        folderOpenLayout.setOnClickListener(new FolderOpenListener(this));
        imageVideoLayout = rootView.findViewById(R.id.rl_fragment_private_content_layout_image_video);
        TextView imageTextView = rootView.findViewById(R.id.tv_fragment_private_content_layout_image);
        imageTextView.setText(getString(R.string.image_private_title));
        TextView videoTextView = rootView.findViewById(R.id.tv_fragment_private_content_layout_video);
        videoTextView.setText(getString(R.string.video_private_title));
        LinearLayout openImageLayout = rootView.findViewById(R.id.ll_fragment_private_content_layout_image);
        openImageLayout.setOnClickListener(new ImageOpenListener(this));
        LinearLayout openVideoLayout = rootView.findViewById(R.id.ll_fragment_private_content_layout_video);
        openVideoLayout.setOnClickListener(new VideoOpenListener(this));
        backupRestoreLayout = rootView.findViewById(R.id.rl_fragment_private_content_layout_backup_restore);
        TextView backupLabel = rootView.findViewById(R.id.tv_fragment_private_content_layout_backup);
        backupLabel.setText(getString(R.string.backup_backup));
        TextView restoreLabel = rootView.findViewById(R.id.tv_fragment_private_content_layout_restore);
        restoreLabel.setText(getString(R.string.backup_restore));
        LinearLayout openBackupLayout = rootView.findViewById(R.id.ll_fragment_private_content_layout_backup);
        openBackupLayout.setOnClickListener(new BackupOpenListener(this));
        LinearLayout openRestoreLayout = rootView.findViewById(R.id.ll_fragment_private_content_layout_restore);
        openRestoreLayout.setOnClickListener(new RestoreOpenListener(this));
        // Which panel is visible is settled afterwards, when onResume calls refreshLoginState.
        return rootView;
    }

    /**
     * Returns true after collapsing an open section panel back to the menu, also hiding login and
     * back and resetting the titles. Returns false and changes nothing when no section panel is
     * visible. Example: with the image panel open, all three panels go GONE, the menu shows under
     * hide_private_content_title, and the result is true.
     */
    public final boolean closeSection() {
        if (fileFolderLayout.getVisibility() == View.VISIBLE
                || imageVideoLayout.getVisibility() == View.VISIBLE
                || backupRestoreLayout.getVisibility() == View.VISIBLE) {
            fileFolderLayout.setVisibility(View.GONE);
            imageVideoLayout.setVisibility(View.GONE);
            backupRestoreLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            openTitleView.setText(getString(R.string.hide_private_content_title));
            titleView.setText("");
            backButton.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        // Reapplies the stored login state on each resume, so coming back from a launched activity
        // checks LoginOk again.
        super.onResume();
        refreshLoginState();
    }

    /**
     * Only an int of exactly 1 under LoginOk counts as unlocked, and a missing key reads as 0. The
     * locked state shows just the login panel and hides the menu, all three section panels and the
     * back button.
     */
    public final void refreshLoginState() {
        if (prefs.getInt("LoginOk", 0) == 1) {
            showUnlockedView();
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
            fileFolderLayout.setVisibility(View.GONE);
            imageVideoLayout.setVisibility(View.GONE);
            backupRestoreLayout.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps whichever section panel is already visible, checking in the order file, image, backup.
     * It hides the others and the menu, and resets the header title for that panel. With none
     * visible it shows the menu. backButton is not touched, so it keeps the state a section
     * listener gave it. Example: with the image panel open, returning from VideoPrivateActivity
     * finds LoginOk at 1, and this method restores the image_video title.
     */
    public final void showUnlockedView() {
        ImageView fingerprintView = getActivity().findViewById(getResources().getIdentifier("iv_layout_private_content_fingerprint", "id", getActivity().getPackageName()));
        // Unlike the other host lookups, this view may be absent, so it is null-checked.
        if (fingerprintView != null) {
            fingerprintView.setVisibility(View.GONE);
        }
        // Done before the branch so that each outcome hides the login panel.
        loginLayout.setVisibility(View.GONE);
        if (fileFolderLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
            imageVideoLayout.setVisibility(View.GONE);
            backupRestoreLayout.setVisibility(View.GONE);
            openTitleView.setText(getString(R.string.file_folder_private));
            titleView.setText("");
        } else if (imageVideoLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
            fileFolderLayout.setVisibility(View.GONE);
            backupRestoreLayout.setVisibility(View.GONE);
            openTitleView.setText(getString(R.string.image_video));
            titleView.setText("");
        } else if (backupRestoreLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
            fileFolderLayout.setVisibility(View.GONE);
            imageVideoLayout.setVisibility(View.GONE);
            openTitleView.setText(getString(R.string.backup_private_content_title));
            titleView.setText("");
        } else {
            menuLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    // Compares the salted MD5 of the entered password with the stored hash.
    static void attemptLogin(PrivateContentFragment fragment) {
        // The text is captured before the field is cleared. Clearing happens on each attempt and
        // also fires LoginInputWatcher, which erases the hint.
        String enteredPassword = fragment.passwordEdit.getText().toString();
        fragment.passwordEdit.setText("");
        // Same MD5Pass key that PrivateLoginClickListener compares against.
        String stored = fragment.prefs.getString("MD5Pass", "");
        // The prefix and suffix must stay identical to PrivateLoginClickListener, or one screen
        // rejects a password the other accepts. Both use getBytes with the platform default
        // charset.
        String combined = "SALT_PREFIX" + enteredPassword + "SALT_SUFFIX";
        if (BmsUtils.md5Hex(combined.getBytes()).equals(stored)) {
            // The flag is written before showUnlockedView, so a later onResume keeps the unlocked
            // view. The entered text is also saved under PLAIN_TEXT_PASS.
            fragment.prefs.putInt("LoginOk", 1);
            fragment.prefs.putString("PLAIN_TEXT_PASS", enteredPassword);
            fragment.showUnlockedView();
        } else {
            // A mismatch goes to PasswordResetController along with the entered text and both
            // panels, and that controller decides what happens next.
            PasswordResetController controller = new PasswordResetController(fragment.getActivity(), enteredPassword, fragment.loginLayout, fragment.menuLayout);
            controller.checkPassword();
        }
    }
}
