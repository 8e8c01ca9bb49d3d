/*
 * Builds and runs the spam-blocking screen. onCreateView inflates the layout, looks up each panel,
 * checkbox and button, fills labels and checked states from AppPrefs, and gives each widget its
 * own listener object; those listeners call back into the static helpers here. The helpers check
 * the typed number or word and pass it to a confirmation dialog with an add task. Picked contacts
 * come back through onActivityResult and are written into the number boxes, where the text
 * watchers enable the add images. onResume re-reads the stored counts and titles, and
 * onDestroyView drops the static time-block widget references.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;

public final class SpamBlockFragment extends Fragment{

    private static boolean hasInitialized = false;

    /**
     * Host activity, captured in onCreateView. showTimePickerDialog builds its AlertDialog from it
     * and addPhoneToWhitelist opens DataHelper with it, so both need the view to have been created
     * first.
     */
    Context context;
    /**
     * Comes from the same AppPrefs.getInstance(context) call as prefsManager. Here it feeds the
     * list counters and the checkbox defaults, while prefsManager is used for the debug flag and
     * the service codes.
     */
    AppPrefs settings;
    /**
     * Bit mask built by addPhoneToBlacklist: 1 blocks SMS and 2 blocks calls, so 3 means both and
     * 0 is rejected.
     */
    int blockFlags;
    BackupManager backupManager;

    Button viewBlacklistButton;
    EditText blacklistNumberEdit;
    CheckBox blockUnknownCheckBox;
    CheckBox blockSmsCheckBox;
    CheckBox blockCallCheckBox;
    CheckBox blockSmsBlacklistCheckBox;
    CheckBox blockCallBlacklistCheckBox;
    private CheckBox showBlacklistNotifyCheckBox;
    private CheckBox blockWapPushCheckBox;
    ImageView addBlacklistImage;
    private Button addFromContactsButton;
    private Button addFromCallLogButton;
    private Button addFromSmsButton;
    public LinearLayout blacklistLayout;
    Button viewWhitelistButton;
    EditText whitelistNumberEdit;
    ImageView addWhitelistImage;
    public LinearLayout whitelistLayout;
    CheckBox exceptContactCheckBox;
    public LinearLayout contentBlockLayout;
    private CheckBox showContentNotifyCheckBox;
    Button viewWordListButton;
    ImageView addWordImage;
    EditText newWordEdit;
    private RelativeLayout privateModeLayout;
    public LinearLayout timeBlockLayout;
    EditText timeRuleNameEdit;
    /**
     * These are static and TimeSetClickListener reads them as SpamBlockFragment fields.
     * onCreateView sets them and onDestroyView nulls them, so they are null while no view exists,
     * and a later instance's onCreateView overwrites them.
     */
    public static CheckBox cbTimeKnow;
    public static Button changeStartButton;
    public static Button todayStartButton;
    public static Button nextDayStartButton;
    public static RadioButton todayRadio;
    public static RadioButton nextDayRadio;
    public static CheckBox cbTimeDay2;
    public static CheckBox cbTimeDay3;
    public static CheckBox cbTimeDay4;
    public static CheckBox cbTimeDay5;
    public static CheckBox cbTimeDay6;
    public static CheckBox cbTimeDay7;
    public static CheckBox cbTimeDay8;
    public static int currentMode = 1;
    public static Button viewRuleButton;
    public static Button addTimeRuleButton;
    public RelativeLayout spamMenuLayout;
    public RelativeLayout mainLayout;
    RelativeLayout openLayout;


    private TextView ruleNameTextView;
    private TextView day2TextView;
    private TextView day3TextView;
    private TextView day4TextView;
    private TextView day5TextView;
    private TextView day6TextView;
    private TextView day7TextView;
    private TextView day8TextView;
    private TextView startTimeTextView;
    private TextView endTimeTextView;
    AppPrefs prefsManager;
    public ImageButton backButton;

    /**
     * Parallel stacks filled by pushViewStack. Index 0 of viewStack is the most recently pushed
     * panel and index 0 of titleStack is its title, so both lists must change together.
     */
    ArrayList<ViewGroup> viewStack = new ArrayList<>();
    ArrayList<ViewGroup> titleStack = new ArrayList<>();
    public TextView titleOpenTextView;
    public TextView titleTextView;


    int dialogStep = 0;
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context must be set first because AppPrefs.getInstance and BmsUtils.applyLanguageLocale
        // both take it.
        context = getActivity();
        prefsManager = AppPrefs.getInstance(context);
        settings = AppPrefs.getInstance(context);
        BmsUtils.applyLanguageLocale(context);


        View view = inflater.inflate(R.layout.fragment_spam, container, false);
        //init title,back & open layout
        titleOpenTextView = (TextView) getActivity().findViewById(getResources().getIdentifier("tv_layout_spam_open_title", "id", getActivity().getPackageName()));
        titleTextView = (TextView) getActivity().findViewById(getResources().getIdentifier("tv_layout_spam_title", "id", getActivity().getPackageName()));
        openLayout = (RelativeLayout) getActivity().findViewById(getResources().getIdentifier("rl_layout_spam_open", "id", getActivity().getPackageName()));
        backButton = (ImageButton) getActivity().findViewById(getResources().getIdentifier("ib_layout_spam_back", "id", getActivity().getPackageName()));
        backButton.setOnClickListener(new SpamTitleClickListener(this, (byte) 0));
        mainLayout = (RelativeLayout) view.findViewById(R.id.spam_layout_main);
        viewWordListButton = (Button) view.findViewById(R.id.view_list_word);
        viewBlacklistButton = (Button) view.findViewById(R.id.view_blacklist_button);
        viewWhitelistButton = (Button) view.findViewById(R.id.view_whitelist_button);

        // A stored count is shown only when positive. For example, number_blacklist = 3 gives the
        // view_blacklist text followed by " (3)", while 0 or a missing key leaves the plain label.
        // onResume repeats this so counts changed elsewhere show up.
        if(settings.getInt("number_blacklist", 0) > 0) {
            viewBlacklistButton.setText(getString(R.string.view_blacklist) + " (" + settings.getInt("number_blacklist", 0) + ")");
        }else {
            viewBlacklistButton.setText(getString(R.string.view_blacklist));
        }
        // The whitelist and content-word buttons follow the same rule with number_whitelist and
        // number_contentlist.
        if(settings.getInt("number_whitelist", 0) > 0) {
            viewWhitelistButton.setText(getString(R.string.view_whitelist) + " (" + settings.getInt("number_whitelist", 0) + ")");
        }else {
            viewWhitelistButton.setText(getString(R.string.view_whitelist));
        }

        if(settings.getInt("number_contentlist", 0) > 0) {
            viewWordListButton.setText(getString(R.string.view_list_word) + " (" + settings.getInt("number_contentlist", 0) + ")");
        }else {
            viewWordListButton.setText(getString(R.string.view_list_word));
        }

        // spam menu selection
        spamMenuLayout = (RelativeLayout) view.findViewById(R.id.spam_menu_layout);
        mainLayout = (RelativeLayout) view.findViewById(R.id.spam_layout_main);

        //spam-menu panels
        blacklistLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_spam_black_list_layout);
        whitelistLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_spam_white_list_layout);
        contentBlockLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_spam_content_block_layout);

        // spam-menu panel selections
        LinearLayout bLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_spam_black_list_select);
        // Each select row gets its own listener, which receives this fragment so it can reach the
        // panels and widgets.
        bLayout.setOnClickListener(new ShowBlacklistPanelClick(this, (byte) 0));
        LinearLayout wLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_spam_white_list_select);
        wLayout.setOnClickListener(new WhitelistClickListener(this, (byte) 0));
        LinearLayout cLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_spam_block_content_select);
        cLayout.setOnClickListener(new ShowContentPanelClick(this, (byte) 0));

        //spam-diary
        LinearLayout dLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_spam_diary_select);
        dLayout.setOnClickListener(new SpamDiaryClickListener(this, (byte) 0));
        // Blacklist panel: the number box, its add image, the three pick buttons and the SMS and
        // call checkboxes read when a number is added.
        blacklistNumberEdit = (EditText) view.findViewById(R.id.et_fragment_spam_add_phone_black_list);
        addBlacklistImage = (ImageView) view.findViewById(R.id.iv_fragment_spam_add_phone_black_list);
        addFromCallLogButton = (Button) view.findViewById(R.id.add_blacklist_from_call_log);
        addFromSmsButton = (Button) view.findViewById(R.id.add_blacklist_from_sms);
        viewBlacklistButton = (Button) view.findViewById(R.id.view_blacklist_button);
        blockSmsCheckBox = (CheckBox) view.findViewById(R.id.cb_fragment_spam_blacklist_block_sms);


        blockCallCheckBox = (CheckBox) view.findViewById(R.id.cb_fragment_spam_blacklist_block_call);
        blockUnknownCheckBox = (CheckBox) view.findViewById(R.id.block_unknown_checkbox);
        blockSmsBlacklistCheckBox = (CheckBox) view.findViewById(R.id.blocksms_blacklist_checkbox1);
        blockCallBlacklistCheckBox = (CheckBox) view.findViewById(R.id.blockcall_blacklist_checkbox1);
        blockWapPushCheckBox = (CheckBox) view.findViewById(R.id.block_wappush);
        // Both preferences default to checked when never written. The states are set before the
        // change listeners below are attached, so restoring them does not fire those listeners.
        blockWapPushCheckBox.setChecked(settings.getBoolean("wap_push", true));
        showBlacklistNotifyCheckBox = (CheckBox) view.findViewById(R.id.cb_fragment_spam_show_blacklist_notification);
        showBlacklistNotifyCheckBox.setChecked(settings.getBoolean("black_list_show_notification", true));


        addFromContactsButton = (Button) view.findViewById(R.id.add_blacklist_from_contacts);

        // The add image and the editor action on the number box are separate entry points for the
        // blacklist add. BlacklistNumberWatcher enables the image only while the box holds text.
        addBlacklistImage.setOnClickListener(new SubmitBlacklistClick(this, (byte) 0));

        addFromContactsButton.setOnClickListener(new PickBlacklistFromContacts(this, (byte) 0));
        addFromCallLogButton.setOnClickListener(new PickBlacklistFromCallLog(this, (byte) 0));
        addFromSmsButton.setOnClickListener(new PickWhitelistFromCallLog(this, (byte) 0));
        viewBlacklistButton.setOnClickListener(new ListRuleOneClickListener(this, (byte) 0));


        // blockSmsCheckBox and blockCallCheckBox get no listener here; addPhoneToBlacklist only
        // reads them when a number is added.
        blockUnknownCheckBox.setOnCheckedChangeListener(new BlukcToggleListener(this, (byte) 0));
        blockSmsBlacklistCheckBox.setOnCheckedChangeListener(new BlukcFlagListener(this, (byte) 0));
        blockCallBlacklistCheckBox.setOnCheckedChangeListener(new BlukcFlagToggle(this, (byte) 0));
        showBlacklistNotifyCheckBox.setOnCheckedChangeListener(new BlacklistNotifyToggle(this, (byte) 0));
        blockWapPushCheckBox.setOnCheckedChangeListener(new WapPushToggleListener(this, (byte) 0));
        blacklistNumberEdit.setOnEditorActionListener(new SubmitBlacklistOnEnter(this, (byte) 0));
        blacklistNumberEdit.addTextChangedListener(new BlacklistNumberWatcher(this));

        // Whitelist panel. The local Button variables reuse the names of the blacklist pick-button
        // fields and hide them for the rest of this method; the fields still hold the blacklist
        // buttons.
        addWhitelistImage = (ImageView) view.findViewById(R.id.iv_fragment_spam_add_phone_white_list);
        whitelistNumberEdit = (EditText) view.findViewById(R.id.add_whitelist_editbox);
        viewWhitelistButton = (Button) view.findViewById(R.id.view_whitelist_button);
        Button addFromContactsButton = (Button) view.findViewById(R.id.b_fragment_spam_add_whitelist_from_contacts);
        addFromContactsButton.setOnClickListener(new PickWhitelistFromContactsSafe(this, (byte) 0));
        Button addFromCallLogButton = (Button) view.findViewById(R.id.b_fragment_spam_add_whitelist_from_call_log);
        addFromCallLogButton.setOnClickListener(new PickBlacklistFromCallLogSafe(this, (byte) 0));
        Button addFromSmsButton = (Button) view.findViewById(R.id.b_fragment_spam_add_whitelist_from_sms);
        addFromSmsButton.setOnClickListener(new PickWhitelistFromCallLogSafe(this, (byte) 0));
        addWhitelistImage.setOnClickListener(new SubmitWhitelistClick(this, (byte) 0));
        viewWhitelistButton.setOnClickListener(new ListRuleTwoClickListener(this, (byte) 0));
        whitelistNumberEdit.setOnEditorActionListener(new SubmitWhitelistOnEnter(this, (byte) 0));
        // Besides toggling addWhitelistImage, this watcher stores the typed number, up to any "(",
        // under selected_number on every edit.
        whitelistNumberEdit.addTextChangedListener(new WhitelistNumberWatcher(this));

        //content block menu
        exceptContactCheckBox = (CheckBox) view.findViewById(R.id.except_contact_checkbox);
        addWordImage = (ImageView) view.findViewById(R.id.iv_fragment_spam_add_new_word);
        viewWordListButton = (Button) view.findViewById(R.id.view_list_word);
        newWordEdit = (EditText) view.findViewById(R.id.add_new_word_editbox);
        showContentNotifyCheckBox = (CheckBox) view.findViewById(R.id.cb_fragment_spam_show_content_block_notification);
        // Defaults to checked when the preference is missing, and is set before its listener is
        // attached.
        showContentNotifyCheckBox.setChecked(settings.getBoolean("content_block_show_notification", true));
        showContentNotifyCheckBox.setOnCheckedChangeListener(new ContentNotifyToggle(this, (byte) 0));
        exceptContactCheckBox.setOnCheckedChangeListener(new ExceptBlockContactListener(this, (byte) 0));
        addWordImage.setOnClickListener(new SubmitContentWordClick(this, (byte) 0));
        viewWordListButton.setOnClickListener(new ListRuleThreeClickListener(this, (byte) 0));
        newWordEdit.setOnEditorActionListener(new SubmitContentWordOnEnter(this, (byte) 0));
        newWordEdit.addTextChangedListener(new ContentWordWatcher(this));

        //private mode menu
        timeBlockLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_spam_time_block_layout);
        privateModeLayout =(RelativeLayout) view.findViewById(R.id.privatemode_layout_main);
        changeStartButton = (Button) view.findViewById(R.id.change_start_op1_button);
        todayStartButton = (Button) view.findViewById(R.id.chanTrongNgay_But);
        nextDayStartButton = (Button) view.findViewById(R.id.chanSangNgay_But);
        todayRadio = (RadioButton) view.findViewById(R.id.chanTrongNgay);
        nextDayRadio = (RadioButton) view.findViewById(R.id.chanSangNgay);
        cbTimeDay2 = (CheckBox) view.findViewById(R.id.op1_t2_checkbox);
        cbTimeDay3 = (CheckBox) view.findViewById(R.id.op1_t3_checkbox);
        cbTimeDay4 = (CheckBox) view.findViewById(R.id.op1_t4_checkbox);
        cbTimeDay5 = (CheckBox) view.findViewById(R.id.op1_t5_checkbox);
        cbTimeDay6 = (CheckBox) view.findViewById(R.id.op1_t6_checkbox);
        cbTimeDay7 = (CheckBox) view.findViewById(R.id.op1_t7_checkbox);
        cbTimeDay8 = (CheckBox) view.findViewById(R.id.op1_t8_checkbox);
        viewRuleButton = (Button) view.findViewById(R.id.view_time_rule_button);
        timeRuleNameEdit = (EditText) view.findViewById(R.id.block_timename_edit);
        cbTimeKnow = (CheckBox) view.findViewById(R.id.check_box_time_block_know);

        //add time-mode rule string
        ruleNameTextView = (TextView) view.findViewById(R.id.nameruletextview);
        day2TextView = (TextView) view.findViewById(R.id.op1_t2_textview);
        day3TextView = (TextView) view.findViewById(R.id.op1_t3_textview);
        day4TextView = (TextView) view.findViewById(R.id.op1_t4_textview);
        day5TextView = (TextView) view.findViewById(R.id.op1_t5_textview);
        day6TextView = (TextView) view.findViewById(R.id.op1_t6_textview);
        day7TextView = (TextView) view.findViewById(R.id.op1_t7_textview);
        day8TextView = (TextView) view.findViewById(R.id.op1_t8_textview);
        startTimeTextView = (TextView) view.findViewById(R.id.starttimetextview);
        endTimeTextView = (TextView) view.findViewById(R.id.endtimetextview);
        addTimeRuleButton = (Button) view.findViewById(R.id.add_time_rule_button);

        todayRadio.setText(getString(R.string.block_today));
        nextDayRadio.setText(getString(R.string.block_next_day));

        ruleNameTextView.setText(getString(R.string.name));
        day2TextView.setText(getString(R.string.th2));
        day3TextView.setText(getString(R.string.th3));
        day4TextView.setText(getString(R.string.th4));
        day5TextView.setText(getString(R.string.th5));
        day6TextView.setText(getString(R.string.th6));
        day7TextView.setText(getString(R.string.th7));
        day8TextView.setText(getString(R.string.th8));
        startTimeTextView.setText(getString(R.string.start_time));
        endTimeTextView.setText(getString(R.string.end_time));
        addTimeRuleButton.setText(getString(R.string.addrule));

        LinearLayout sLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_spam_private_select);
        sLayout.setOnClickListener(new ShowPrivateModePanelClick(this, (byte) 0));
        // The three time buttons lead into the time picker. TimeSetClickListener maps target 3 to
        // changeStartButton and targets 4 and 5 to todayStartButton and nextDayStartButton.
        changeStartButton.setOnClickListener(new ModeThreeClickListener(this, (byte) 0));
        todayStartButton.setOnClickListener(new SelectDayMode4Click(this, (byte) 0));
        // The two radio buttons and the seven day checkboxes get listeners built without a
        // fragment reference.
        todayRadio.setOnCheckedChangeListener(new PrivateModeToggleListener((byte) 0));
        nextDayRadio.setOnCheckedChangeListener(new RuleEnableToggle((byte) 0));
        nextDayStartButton.setOnClickListener(new SelectDayMode5Click(this, (byte) 0));
        cbTimeKnow.setOnCheckedChangeListener(new TimeBlukcToggle(this, (byte) 0));
        addTimeRuleButton.setOnClickListener(new AddTimeRuleClick(this, (byte) 0));
        viewRuleButton.setOnClickListener(new TimeBlockRulesClickListener(this, (byte) 0));
        cbTimeDay2.setOnCheckedChangeListener(new FlagBit1Listener((byte) 0));
        cbTimeDay3.setOnCheckedChangeListener(new FlagBit2Listener((byte) 0));
        cbTimeDay4.setOnCheckedChangeListener(new FlagBit4Listener((byte) 0));
        cbTimeDay5.setOnCheckedChangeListener(new FlagBit8Listener((byte) 0));
        cbTimeDay6.setOnCheckedChangeListener(new FlagBit16Listener((byte) 0));
        cbTimeDay7.setOnCheckedChangeListener(new FlagBit32Listener((byte) 0));
        cbTimeDay8.setOnCheckedChangeListener(new FlagBit64Listener((byte) 0));

        // numberrule, the stored time-rule count, labels the rules button the same way; for
        // example, 2 appends " (2)".
        if(settings.getInt("numberrule",0) > 0){
            viewRuleButton.setText(getString(R.string.viewrule) + " (" + settings.getInt("numberrule", 0) + ")");
        }else {
            viewRuleButton.setText(getString(R.string.viewrule));
        }
        return view;
    }



    @Override
    public final void onDestroyView() {
        // Static fields are cleared only if they still point into this fragment's view. If another
        // instance has run onCreateView since, its changeStartButton differs from this view's, and
        // its widgets are left in place. super.onDestroyView is called after the check.
        View root = getView();
        if (root != null && root.findViewById(R.id.change_start_op1_button) == changeStartButton) {
            changeStartButton = null;
            todayStartButton = null;
            nextDayStartButton = null;
            todayRadio = null;
            nextDayRadio = null;
            cbTimeDay2 = null;
            cbTimeDay3 = null;
            cbTimeDay4 = null;
            cbTimeDay5 = null;
            cbTimeDay6 = null;
            cbTimeDay7 = null;
            cbTimeDay8 = null;
            viewRuleButton = null;
            cbTimeKnow = null;
            addTimeRuleButton = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // refresh the counters shown on the list buttons
        int number = settings.getInt("number_blacklist", 0);
        if (number > 0) {
            viewBlacklistButton.setText(getString(R.string.view_blacklist) + " (" + Integer.toString(number) + ")");
        } else {
            viewBlacklistButton.setText(getString(R.string.view_blacklist));
        }

        int number2 = settings.getInt("number_whitelist", 0);
        if (number2 > 0) {
            viewWhitelistButton.setText(getString(R.string.view_whitelist) + " (" + Integer.toString(number2) + ")");
        } else {
            viewWhitelistButton.setText(getString(R.string.view_whitelist));
        }

        int x = settings.getInt("number_contentlist", 0);
        if (x > 0) {
            viewWordListButton.setText(getString(R.string.view_list_word) + " (" + Integer.toString(x) + ")");
        } else {
            viewWordListButton.setText(getString(R.string.view_list_word));
        }
        // The time-rule count is refreshed too; viewRuleButton is a static field set by
        // onCreateView.
        int y = settings.getInt("numberrule", 0);
        if (y > 0) {
            viewRuleButton.setText(getString(R.string.viewrule) + " (" + Integer.toString(y) + ")");
        } else {
            viewRuleButton.setText(getString(R.string.viewrule));
        }
        // While the open layout is showing, the main title is cleared; otherwise both titles go
        // back to the HTML spam title.
        if (openLayout.getVisibility() == View.VISIBLE) {
            titleTextView.setText("");
        } else {
            titleOpenTextView.setText(Html.fromHtml(getString(R.string.spam_title)));
            titleTextView.setText(Html.fromHtml(getString(R.string.spam_title)));
        }
        // The first visible panel, checked in the order blacklist, whitelist, content, time block,
        // sets the open title. If none is visible, the open title falls back to the spam title.
        if (blacklistLayout.getVisibility() == View.VISIBLE) {
            titleOpenTextView.setText(getString(R.string.blacklist));
        } else if (whitelistLayout.getVisibility() == View.VISIBLE) {
            titleOpenTextView.setText(getString(R.string.whitelist));
        } else if (contentBlockLayout.getVisibility() == View.VISIBLE) {
            titleOpenTextView.setText(getString(R.string.block_content));
        } else if (timeBlockLayout.getVisibility() == View.VISIBLE) {
            titleOpenTextView.setText(getString(R.string.privatemode_tit));
        } else {
            titleOpenTextView.setText(Html.fromHtml(getString(R.string.spam_title)));
        }
    }

    /**
     * Joins the picked numbers into one comma-separated string and adds each non-empty name in
     * parentheses. For example, numbers [0123, 0456] with names [An, ""] give "0123(An), 0456".
     * names.get(i) is read for each number, so names must be at least as long as numbers. A null
     * or empty names list leaves both boxes untouched.
     */
    private void fillContactNumbers(ArrayList<String> contactAddPhoneNumbers, ArrayList<String> contactAddPhoneNames, int requestCode) {
        if (contactAddPhoneNumbers != null && contactAddPhoneNumbers.size() > 0) {
            if (contactAddPhoneNames != null && contactAddPhoneNames.size() > 0) {
                // An empty result marks the first entry, so no leading ", " is written.
                String addPhoneString = "";
                for (int i = 0; i < contactAddPhoneNumbers.size(); i++) {
                    if (addPhoneString.length() > 0) {
                        addPhoneString = addPhoneString + ", " + contactAddPhoneNumbers.get(i) + (contactAddPhoneNames.get(i).length() > 0 ? "(" + contactAddPhoneNames.get(i) + ")" : "");
                    } else {
                        addPhoneString = contactAddPhoneNumbers.get(i) + (contactAddPhoneNames.get(i).length() > 0 ? "(" + contactAddPhoneNames.get(i) + ")" : "");
                    }
                }
                // 1055 fills the whitelist box and 1054 the blacklist box; any other code builds
                // the string and writes it nowhere. setText fires the box's TextWatcher, which
                // enables the add image and, for the whitelist, stores the part before the first
                // "(" as selected_number.
                if (requestCode == 1055) {
                    whitelistNumberEdit.setText(addPhoneString);
                } else if (requestCode == 1054) {
                    blacklistNumberEdit.setText(addPhoneString);
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1054 brings numbers back for the blacklist and 1055 for the whitelist. A result that is
        // not RESULT_OK, has null data or carries no numbers is ignored. The names may still be
        // null, and fillContactNumbers then does nothing.
        if (requestCode == 1054 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> contactAddPhoneNumbers = data.getStringArrayListExtra("contact_add_phone_number");
            ArrayList<String> contactAddPhoneNames = data.getStringArrayListExtra("contact_add_phone_name");

            if (contactAddPhoneNumbers != null && contactAddPhoneNumbers.size() > 0) {
                fillContactNumbers(contactAddPhoneNumbers, contactAddPhoneNames, 1054);
            }
        } else if (requestCode == 1055 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> contactAddPhoneNumbers = data.getStringArrayListExtra("contact_add_phone_number");
            ArrayList<String> contactAddPhoneNames = data.getStringArrayListExtra("contact_add_phone_name");

            if (contactAddPhoneNumbers != null && contactAddPhoneNumbers.size() > 0) {
                fillContactNumbers(contactAddPhoneNumbers, contactAddPhoneNames, 1055);
            }
        }
    }

    /**
     * Inserts at index 0 of both lists, so the newest panel and its title sit at the front. Panel
     * and title must be pushed together to keep the indices matched.
     */
    static void pushViewStack(SpamBlockFragment fragment, ViewGroup panel, ViewGroup title) {
        fragment.viewStack.add(0, panel);
        fragment.titleStack.add(0, title);
    }

    static void addPhoneToBlacklist(SpamBlockFragment fragment) {
        try {
            // bit 1 = block SMS, bit 2 = block calls
            int checked = fragment.blockSmsCheckBox.isChecked() ? 1 : 0;
            // When calls is unchecked, & 1 keeps only the SMS bit. SMS alone gives 1, both give 3,
            // and neither gives 0, which stops with a toast before the number is read.
            fragment.blockFlags = fragment.blockCallCheckBox.isChecked() ? checked | 2 : checked & 1;
            if (fragment.blockFlags == 0) {
                BmsUtils.showToast(fragment.getActivity(), fragment.getString(R.string.select_atleast_block));
                return;
            }
            String number = fragment.blacklistNumberEdit.getText().toString();
            if (number.length() == 0) {
                BmsUtils.showToast(fragment.getActivity(), fragment.getString(R.string.enter_phone_number));
                return;
            }
            // The two dialog options are preselected from blockFlags: 1 checks only the SMS option
            // and 3 checks both. The typed number is handed to BlacklistAddTask for the dialog's
            // callback.
            String message = fragment.getString(R.string.add) + " <b>" + number + "</b> " + fragment.getString(R.string.to_blacklist);
            ArrayList<String> options = new ArrayList<>();
            options.add(fragment.getString(R.string.sms_block_));
            options.add(fragment.getString(R.string.call_block_));
            boolean[] selected = new boolean[2];
            selected[0] = (fragment.blockFlags & 1) > 0;
            selected[1] = (2 & fragment.blockFlags) > 0;
            BmsUtils.showChoiceDialog(fragment.getActivity(), message, options, selected, new BlacklistAddTask(fragment, number));
        } catch (Exception e) {
            if (fragment.prefsManager.isDebugMode(false)) {
                BmsUtils.logDebug("LOG::BMSActivity::addPhoneBlack()::Exception = " + e.getLocalizedMessage());
            }
        }
    }

    static void addPhoneToWhitelist(SpamBlockFragment fragment) {
        try {
            // Whatever is typed, including the code strings below, is read from the whitelist box.
            String number = fragment.whitelistNumberEdit.getText().toString();
            // hidden service codes typed into the whitelist box
            if (number.equals("*#*#*#")) {
                // "*#*#*#" writes 0 under "Account's Location", and "******" clears DataHelper's
                // data between open and close. Neither branch returns, so the same text then
                // continues to the empty check and the confirmation dialog.
                fragment.prefsManager.putInt("Account's Location", 0);
            } else if (!number.equals("***###")) {
                if (number.equals("******")) {
                    DataHelper helper = new DataHelper(fragment.context);
                    helper.open();
                    helper.resetAll();
                    helper.close();
                } else if (!number.equals("######")) {
                    number.equals("#####*");
                }
            }
            // Empty input is rejected with a toast before any dialog opens.
            if (number.length() == 0) {
                BmsUtils.showToast(fragment.getActivity(), fragment.getString(R.string.enter_phone_number));
                return;
            }
            String message = fragment.getString(R.string.add) + " <b>" + number + "</b> " + fragment.getString(R.string.to_whitelist);
            // Unlike the blacklist add, no block type is chosen; WhitelistAddTask gets only the
            // number. Exceptions are printed and not shown to the user.
            BmsUtils.showDialogWithCallback(fragment.getActivity(), message, new WhitelistAddTask(fragment, number));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects an empty word with a toast. Otherwise it confirms through the same callback dialog
     * as the whitelist and passes the word to ContentWordAddTask. There is no try/catch here, so a
     * failure propagates to the caller.
     */
    static void addWordToBlocklist(SpamBlockFragment fragment) {
        String word = fragment.newWordEdit.getText().toString();
        if (word.length() == 0) {
            BmsUtils.showToast(fragment.getActivity(), fragment.getString(R.string.enter_word));
            return;
        }
        String message = fragment.getString(R.string.add) + " <b>" + word + "</b> " + fragment.getString(R.string.to_wordblock);
        BmsUtils.showDialogWithCallback(fragment.getActivity(), message, new ContentWordAddTask(fragment, word));
    }

    /**
     * Opens a 24-hour TimePicker. target is passed through unchanged to TimeSetClickListener,
     * which uses 3 for the start minute and 4 or 5 for the end minute.
     */
    static void showTimePickerDialog(SpamBlockFragment fragment, int target) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        View view = fragment.getActivity().getLayoutInflater()
                .inflate(R.layout.daily_alarm_dialog, (ViewGroup) fragment.getActivity().findViewById(R.id.root_daily_alarm_dialog));
        builder.setTitle(fragment.getString(R.string.set_time));
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TimePicker picker = (TimePicker) view.findViewById(R.id.choose_time_daily);
        picker.setIs24HourView(true);
        // The picker starts at the current local hour (0 to 23) and minute, which fits the 24-hour
        // view.
        picker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
        Button setButton = (Button) view.findViewById(R.id.set_time_daily);
        Button cancelButton = (Button) view.findViewById(R.id.daily_cancel);
        setButton.setText(fragment.getString(R.string.ok));
        cancelButton.setText(fragment.getString(R.string.box_cancel));
        // Back presses and outside taps do not close the dialog, so it ends only through its two
        // buttons, whose listeners are attached right after show.
        dialog.setCancelable(false);
        dialog.show();
        cancelButton.setOnClickListener(new TimeDialogCancelClick(fragment, dialog));
        setButton.setOnClickListener(new TimeSetClickListener(fragment, picker, target, dialog));
    }
}
