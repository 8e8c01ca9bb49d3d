package unnamed;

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
    RelativeLayout openLayout;
    RelativeLayout loginLayout;
    public EditText passwordEdit;
    RelativeLayout menuLayout;
    RelativeLayout fileFolderLayout;
    RelativeLayout imageVideoLayout;
    RelativeLayout backupRestoreLayout;
    TextView openTitleView;
    TextView titleView;
    ImageButton backButton;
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
        backButton = getActivity().findViewById(getResources().getIdentifier("ib_layout_private_content_back", "id", getActivity().getPackageName()));
        backButton.setOnClickListener(new BackClickListener(this));
        openTitleView = getActivity().findViewById(getResources().getIdentifier("tv_layout_private_content_open_title", "id", getActivity().getPackageName()));
        titleView = getActivity().findViewById(getResources().getIdentifier("tv_layout_private_content_title", "id", getActivity().getPackageName()));
        openLayout = getActivity().findViewById(getResources().getIdentifier("rl_layout_private_content_open", "id", getActivity().getPackageName()));
        loginLayout = rootView.findViewById(ViewIds.private_content_layout_login);
        enterPassTextView = rootView.findViewById(ViewIds.enter_your_pass_private_content_login);
        passwordEdit = rootView.findViewById(ViewIds.private_content_login_edittext);
        loginButton = rootView.findViewById(ViewIds.private_content_login_button);
        forgotPassButton = rootView.findViewById(ViewIds.private_content_forgotpass_button);
        enterPassTextView.setText(getString(StringIds.enter_your_pass));
        loginButton.setText(getString(StringIds.login));
        forgotPassButton.setText(getString(StringIds.forgot_pass));
        menuLayout = rootView.findViewById(ViewIds.private_content_menu_layout);
        smsTextView = rootView.findViewById(ViewIds.sms_private_textview);
        callTextView = rootView.findViewById(ViewIds.call_private_textview);
        contactTextView = rootView.findViewById(ViewIds.contact_private_textview);
        backupTextView = rootView.findViewById(ViewIds.backup_private_textview);
        lockAppTextView = rootView.findViewById(ViewIds.lockapp_private_textview);
        pictureVideoTextView = rootView.findViewById(ViewIds.picture_video_private_textview);
        fileTextView = rootView.findViewById(ViewIds.file_private_textview);
        noteTextView = rootView.findViewById(ViewIds.note_private_textview);
        settingTextView = rootView.findViewById(ViewIds.setting_private_textview);
        smsTextView.setText(getString(StringIds.sms_private_content_title));
        callTextView.setText(getString(StringIds.call_log_title));
        contactTextView.setText(getString(StringIds.contact_title));
        backupTextView.setText(getString(StringIds.backup_private_content_title));
        settingTextView.setText(getString(StringIds.setting_title));
        lockAppTextView.setText(getString(StringIds.lock_app_title));
        pictureVideoTextView.setText(Html.fromHtml(getString(StringIds.image_video)));
        fileTextView.setText(getString(StringIds.file_folder_private));
        noteTextView.setText(getString(StringIds.note_private));
        LinearLayout smsLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_sms_select);
        smsLayout.setOnClickListener(new SmsOpenListener(this));
        LinearLayout callLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_call_select);
        callLayout.setOnClickListener(new CallLogOpenListener(this));
        LinearLayout contactLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_contacts_select);
        contactLayout.setOnClickListener(new ContactOpenListener(this));
        LinearLayout backupLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_backup_select);
        backupLayout.setOnClickListener(new BackupSectionListener(this));
        LinearLayout settingLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_setting_select);
        settingLayout.setOnClickListener(new SettingOpenListener(this));
        LinearLayout lockAppLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_lock_app_select);
        lockAppLayout.setOnClickListener(new LockAppOpenListener(this));
        LinearLayout imageLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_image_select);
        imageLayout.setOnClickListener(new ImageSectionListener(this));
        LinearLayout noteLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_note_select);
        noteLayout.setOnClickListener(new NoteOpenListener(this));
        LinearLayout fileLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_file_select);
        fileLayout.setOnClickListener(new FileSectionListener(this));
        passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
        passwordEdit.addTextChangedListener(new LoginInputWatcher(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        forgotPassButton.setOnClickListener(new ForgotPassListener(this));
        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        fileFolderLayout = rootView.findViewById(ViewIds.rl_fragment_private_content_layout_file_folder);
        TextView fileTextView = rootView.findViewById(ViewIds.tv_fragment_private_content_layout_file);
        fileTextView.setText(getString(StringIds.file_private));
        TextView folderTextView = rootView.findViewById(ViewIds.tv_fragment_private_content_layout_folder);
        folderTextView.setText(getString(StringIds.folder_private));
        LinearLayout fileOpenLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_layout_file);
        fileOpenLayout.setOnClickListener(new FileOpenListener(this));
        LinearLayout folderOpenLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_layout_folder);
        folderOpenLayout.setOnClickListener(new FolderOpenListener(this));
        imageVideoLayout = rootView.findViewById(ViewIds.rl_fragment_private_content_layout_image_video);
        TextView imageTextView = rootView.findViewById(ViewIds.tv_fragment_private_content_layout_image);
        imageTextView.setText(getString(StringIds.image_private_title));
        TextView videoTextView = rootView.findViewById(ViewIds.tv_fragment_private_content_layout_video);
        videoTextView.setText(getString(StringIds.video_private_title));
        LinearLayout openImageLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_layout_image);
        openImageLayout.setOnClickListener(new ImageOpenListener(this));
        LinearLayout openVideoLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_layout_video);
        openVideoLayout.setOnClickListener(new VideoOpenListener(this));
        backupRestoreLayout = rootView.findViewById(ViewIds.rl_fragment_private_content_layout_backup_restore);
        TextView backupLabel = rootView.findViewById(ViewIds.tv_fragment_private_content_layout_backup);
        backupLabel.setText(getString(StringIds.backup_backup));
        TextView restoreLabel = rootView.findViewById(ViewIds.tv_fragment_private_content_layout_restore);
        restoreLabel.setText(getString(StringIds.backup_restore));
        LinearLayout openBackupLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_layout_backup);
        openBackupLayout.setOnClickListener(new BackupOpenListener(this));
        LinearLayout openRestoreLayout = rootView.findViewById(ViewIds.ll_fragment_private_content_layout_restore);
        openRestoreLayout.setOnClickListener(new RestoreOpenListener(this));
        return rootView;
    }

    public final boolean closeSection() {
        if (fileFolderLayout.getVisibility() == View.VISIBLE
                || imageVideoLayout.getVisibility() == View.VISIBLE
                || backupRestoreLayout.getVisibility() == View.VISIBLE) {
            fileFolderLayout.setVisibility(View.GONE);
            imageVideoLayout.setVisibility(View.GONE);
            backupRestoreLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            openTitleView.setText(getString(StringIds.hide_private_content_title));
            titleView.setText("");
            backButton.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshLoginState();
    }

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

    public final void showUnlockedView() {
        ImageView fingerprintView = getActivity().findViewById(getResources().getIdentifier("iv_layout_private_content_fingerprint", "id", getActivity().getPackageName()));
        if (fingerprintView != null) {
            fingerprintView.setVisibility(View.GONE);
        }
        loginLayout.setVisibility(View.GONE);
        if (fileFolderLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
            imageVideoLayout.setVisibility(View.GONE);
            backupRestoreLayout.setVisibility(View.GONE);
            openTitleView.setText(getString(StringIds.file_folder_private));
            titleView.setText("");
        } else if (imageVideoLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
            fileFolderLayout.setVisibility(View.GONE);
            backupRestoreLayout.setVisibility(View.GONE);
            openTitleView.setText(getString(StringIds.image_video));
            titleView.setText("");
        } else if (backupRestoreLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
            fileFolderLayout.setVisibility(View.GONE);
            imageVideoLayout.setVisibility(View.GONE);
            openTitleView.setText(getString(StringIds.backup_private_content_title));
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
        String enteredPassword = fragment.passwordEdit.getText().toString();
        fragment.passwordEdit.setText("");
        String stored = fragment.prefs.getString("MD5Pass", "");
        String combined = "SALT_PREFIX" + enteredPassword + "SALT_SUFFIX";
        if (BmsUtils.md5Hex(combined.getBytes()).equals(stored)) {
            fragment.prefs.putInt("LoginOk", 1);
            fragment.prefs.putString("PLAIN_TEXT_PASS", enteredPassword);
            fragment.showUnlockedView();
        } else {
            PasswordResetController controller = new PasswordResetController(fragment.getActivity(), enteredPassword, fragment.loginLayout, fragment.menuLayout);
            controller.checkPassword();
        }
    }
}
