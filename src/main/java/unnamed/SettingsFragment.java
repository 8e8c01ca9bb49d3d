/*
 * Runs the settings screen. It inflates the layout, wires listeners for the second phone, email,
 * password, language, update check, log sending and support links, and refills every text from
 * AppPrefs each time the screen resumes. preferences is obtained in onCreate and must exist before
 * onCreateView and onResume read it. The fragment also uploads a log file as a multipart POST and
 * shows an update dialog together with a notification that opens the store page. Password
 * confirmations launched from here return through onActivityResult, where the request code chooses
 * between the phone-change flow and the log dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.EnterPasswordActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public final class SettingsFragment extends Fragment {
	private TextView titleView;

	private TextView dataInfoView;

	private Button actionButton;

	/**
	 * Set in onCreate and read by every later lifecycle method; it is public so that helper
	 * classes can reach it.
	 */
	public AppPrefs preferences;

	private TextView sectionView;

	/**
	 * Package-private so that helpers can reach it; it is passed to each PhoneChangeManager
	 * together with emailView.
	 */
	TextView phoneView;

	private TextView emailView;

	private TextView labelView;

	private TextView hintView;

	private Spinner languageSpinner;

	private TextView footerView;

	private TextView accountPhoneView;

	private CheckBox checkBox;

	private TextView statusView;

	private TextView expiryView;

	private TextView versionView;

	private TextView serialView;

	private TextView supportNumberView;

	private TextView hotlineView;

	private TextView contactView;

	private Button changeButton;

	private static boolean wasShown;

	/**
	 * The digits-only number chosen in onResume, kept separately from the formatted text shown in
	 * supportNumberView.
	 */
	String supportPhoneNumber;


    static String cachedValue = "";

	FragmentCallback callbackHelper = new FragmentCallback(this);

	ProgressDialog progressDialog;

	/**
	 * Looked up in the host activity's layout, not the fragment's view, by resource name at
	 * runtime.
	 */
	RelativeLayout settingsLayout;

	/**
	 * SpinnerTouchListener sets this on a touch release, and onCreateView resets it each time the
	 * view is built.
	 */
	boolean userTouchedSpinner = false;

	/**
	 * Attached in onCreateView to the send-log button, changeButton.
	 */
	View.OnClickListener passwordClickListener = new PasswordButtonClickListener(this);

	/** Activity's request code **/
	private static final int REQUEST_MESSAGE = 161;
	private static final int REQUEST_LOG = 162;

	@Override
	public final void onCreate(@Nullable final Bundle onSavedInstanceState) {
		super.onCreate(onSavedInstanceState);
		// AppPrefs is fetched here, before any view exists, because onCreateView reads the
		// language from it.
		this.preferences = AppPrefs.getInstance(this.getContext());
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(R.layout.fragment_setting, container, false);
		// getIdentifier resolves the id by name and returns 0 when no id with that name exists.
		settingsLayout = (RelativeLayout) getActivity().findViewById(
				getResources().getIdentifier("rl_layout_setting_open", "id", getActivity().getPackageName()));

		actionButton = (Button) view.findViewById(R.id.update);
		titleView = (TextView) view.findViewById(R.id.textview_settings);
		dataInfoView = (TextView) view.findViewById(R.id.textview_settings_data);

		// ------------------------- phone account
		sectionView = (TextView) view.findViewById(R.id.tv_fragment_setting_second_phone_title);
		phoneView = (TextView) view.findViewById(R.id.tv_fragment_setting_second_phone);
		((ImageView) view.findViewById(R.id.iv_fragment_setting_second_phone)).setOnClickListener(
				new BackClickListener6(this, (byte) 0));
		// ------------------------- Email
		emailView = (TextView) view.findViewById(R.id.tv_fragment_setting_email);
		((ImageView) view.findViewById(R.id.iv_fragment_setting_email)).setOnClickListener(
				new LoginClickListener3(this, (byte) 0));
		labelView = (TextView) view.findViewById(R.id.tv_fragment_setting_password);
		((ImageView) view.findViewById(R.id.iv_fragment_setting_password)).setOnClickListener(
				new ChangePasswordClickListener(this, (byte) 0));
		// ----------------------- language
		hintView = (TextView) view.findViewById(R.id.tv_fragment_setting_language);
		// The spinner entries come from R.array.languageArray, so each stored "language" value is
		// an index into that array.
		languageSpinner = (Spinner) view.findViewById(R.id.language_spinner);
		ArrayAdapter<CharSequence> adapter_ar_array_messee = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.languageArray,
						R.layout.spinner_item);
		adapter_ar_array_messee
				.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		// The flag is cleared before the adapter and the stored selection are applied, so it
		// becomes true only after a touch on this newly built view.
		this.userTouchedSpinner = false;
		this.languageSpinner.setAdapter(adapter_ar_array_messee);
		int language = this.preferences.getInt("language", 0);
		// The index is written back so that the key exists afterwards, defaulting to 0 when it was
		// missing.
		this.preferences.putInt("language", language);
		// The selection is applied before the selection listener is attached, without animation.
		this.languageSpinner.setSelection(language, false);
		this.languageSpinner.setOnTouchListener(new SpinnerTouchListener(this));
		this.languageSpinner.setOnItemSelectedListener(new LanguageSelectListener(
				this));
		footerView = (TextView) view.findViewById(R.id.account_name);
		accountPhoneView = (TextView) view.findViewById(R.id.account_info);
		checkBox = (CheckBox) view.findViewById(R.id.fragment_setting_checkbox);
		// The "update" button starts the update check.
		actionButton.setOnClickListener(new CheckUpdateClickListener(this,
				(byte) 0));
		((ImageView) view.findViewById(R.id.iv_fragment_setting_password_login)).setOnClickListener(
				new LogClickListener(this, (byte) 0));

		statusView = (TextView) view.findViewById(R.id.support_title);
		expiryView = (TextView) view.findViewById(R.id.support_phone_title);
		versionView = (TextView) view.findViewById(R.id.support_email_title);
		serialView = (TextView) view.findViewById(R.id.support_web_title);
		supportNumberView = (TextView) view.findViewById(R.id.support_phone_link);
		hotlineView = (TextView) view.findViewById(R.id.support_email_link);
		contactView = (TextView) view.findViewById(R.id.support_web_link);

		changeButton = (Button) view.findViewById(R.id.send_log_button);

		// The send-log button shares the listener stored in passwordClickListener.
		changeButton.setOnClickListener(passwordClickListener);
		// The web link opens via PhoneClickListener, the phone link via CallConfirmClickListener,
		// and the email link via HotlineClickListener.
		contactView.setOnClickListener(new PhoneClickListener(this));
		supportNumberView.setOnClickListener(new CallConfirmClickListener(this));
		hotlineView.setOnClickListener(new HotlineClickListener(this));
		return view;
	}

	@Override
	public final void onResume() {
		super.onResume();

		// The data line is the version label, the stored "size_data" times 86, and the last update
		// time. For example, a size_data of 10 shows "860"; an unset value shows "0".
		dataInfoView.setText(new StringBuilder()
				.append(this.getString(R.string.versionC)).append("\n")
				.append(Long.toString(this.preferences.getLong("size_data", 0L) * 86L))
				.append("\n").append(this.preferences.getString("Last time update", ""))
				.toString());
		this.titleView.setText(this.getString(R.string.settings_information));

		this.actionButton.setText(this.getString(R.string.update_now));

		// ---------- set phone account, mail
		this.sectionView.setText(this.getString(R.string.your_second_number));
		this.labelView.setText(this.getString(R.string.password));
		this.footerView.setText(this.getString(2131624021));

		// The second number is shown only when it is longer than the stored country code, the same
		// rule ChangePassHandler uses.
		if (this.preferences.getString("Have2PhoneNumber", "").length() > this.preferences.getString("countrycode", "").length()) {
			this.phoneView.setText(this.preferences.getString("Have2PhoneNumber", ""));
		} else {
			this.phoneView.setText(this.getString(R.string.enter_for_more_secure));
		}

		if (this.preferences.getString("BMISEmail", "").length() > 0) {
			this.emailView.setText(this.preferences.getString("BMISEmail", ""));
		} else {
			this.emailView.setText(this.getString(R.string.not_set));
		}

		// The account phone is set only when non-empty; otherwise the view keeps its earlier text.
		if (this.preferences.getString("HavePhoneNumber", "").length() > 0) {
			this.accountPhoneView.setText(this.preferences.getString("HavePhoneNumber", ""));
		}

		this.hintView.setText(this.getString(R.string.language));

		// ----------set license
		this.statusView.setText(this.getString(R.string.support));
		this.expiryView.setText(this.getString(R.string.support_phone));
		this.versionView.setText(this.getString(R.string.support_email));
		this.serialView.setText(this.getString(R.string.support_web));

		// Active and not expired selects the first number pair. Because "experied" defaults to
		// true, a missing key counts as expired. Location 1 selects the local number; any other
		// value selects the international one.
		if ((this.preferences.getBoolean("active", false))	&& !(this.preferences.getBoolean("experied", true))) {
			if (this.preferences.getInt("Account's Location", 0) == 1) {
				this.supportNumberView.setText("1900 1234");
				this.supportPhoneNumber = "19001234";
			} else {
				this.supportPhoneNumber = "12025550143";
				this.supportNumberView.setText("+12025550143");
			}
		} else {
			this.supportNumberView.setText(this.getString(2131625115));
			if (this.preferences.getInt("Account's Location", 0) == 1) {
				this.supportNumberView.setText("1900 55.55.55");
				this.supportPhoneNumber = "1900555555";
			} else {
				this.supportPhoneNumber = "12025550143";
				this.supportNumberView.setText("+12025550143");
			}
		}

		this.hotlineView.setText(this.getString(R.string.support_email_content));
		this.contactView.setText(this.getString(R.string.support_web_content));
		this.changeButton.setText(this.getString(R.string.send_log_file));
	}

	public final void showAlert(String msg_messege) {
		// The title is the reminder text and the note text joined by a space; a new
		// PhoneChangeManager is built on each call.
		String title = this.getString(R.string.remind_enter_for_more_secure) + " " + this.getString(R.string.second_number_note);
		(new PhoneChangeManager(this.getActivity(), this.phoneView, this.emailView)).startPhoneChange(this.getActivity(), title, msg_messege);	
	}

	public final void showStatus(String msg) {
		(new PhoneChangeManager(this.getActivity(), this.phoneView, this.emailView)).startPhoneChange(this.getActivity(), "", msg);
	}

	/** Asks to send the log file, or reports a missing network connection. */
	public final void showLogDialog() {
		final PhoneChangeManager accountScreen = new PhoneChangeManager(this.getActivity(), this.phoneView, this.emailView);
	    // The network check and both dialogs use the manager's context, which is the host
	    // activity.
	    if (BmsUtils.isNetworkConnected(accountScreen.context)) {
	      BmsUtils.showInputDialog(accountScreen.context, accountScreen.context.getString(R.string.enter_new_email),
	          new LogConfirmListener(accountScreen));
	    } else {
	      BmsUtils.showNoNetworkDialog(accountScreen.context);
	    }
	}
	
	/**
	 * Copies the log at logFilePath to external storage as "MOBISEC/HH-MM-SS-<phone>.txt" and
	 * posts it as a multipart request with the account fields. A reply containing "result:1"
	 * deletes the copy and stores SendLogFileSuccess = 1. Every return path yields false, so the
	 * outcome is found in that stored flag, not in the return value.
	 */
	public final boolean uploadLogFile(final String logFilePath, final Context context) {
	    final AppPrefs sp = AppPrefs.getInstance(context);
	    if (sp == null) {
	      return false;
	    }
	    final String phoneNumber = sp.getString("HavePhoneNumber", "");
	    // The password part defaults to "123654" when "MD5Pass" is unset.
	    final String password = sp.getString("MD5Pass", "123654");
	    final String email = sp.getString("BMISEmail", "");
	    final String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath()
	        + File.separator + "MOBISEC" + File.separator;
	    final String state = Environment.getExternalStorageState();
	    final Calendar calendar = Calendar.getInstance();
	    // %tH, %tM and %tS are zero-padded to two digits. For example, 14:05:09 with phone "0912"
	    // gives "14-05-09-0912.txt".
	    final String fileName = String.format("%1$tH", calendar)
	        + "-" + String.format("%1$tM", calendar)
	        + "-" + String.format("%1$tS", calendar)
	        + "-" + this.preferences.getString("HavePhoneNumber", "") + ".txt";

	    File file = new File(fileDir + fileName);

	    // The copy is made only when external storage is mounted; otherwise the upload still runs
	    // with whatever already exists at that path.
	    if (state.equals(Environment.MEDIA_MOUNTED)) {
	      final File logFile = new File(logFilePath);
	      try {
	        final BufferedReader br =
	            new BufferedReader(new InputStreamReader(new FileInputStream(logFile)));
	        final StringBuffer stringBuffer = new StringBuffer();
	        String line;
	       
	        // readLine strips line endings, and each line is re-terminated with "\n", so "\r\n"
	        // becomes "\n" and the last line gains a newline.
	        while ((line = br.readLine()) != null) {
	          stringBuffer.append(line + "\n");
	        }
	        br.close();

	        final FileOutputStream fileOutput = new FileOutputStream(file);
	        // getBytes uses the platform default charset.
	        fileOutput.write(stringBuffer.toString().getBytes());
	        fileOutput.close();
	      } catch (final FileNotFoundException e) {
	        // A missing source log returns before any network work; other IO errors are printed
	        // and the upload still proceeds.
	        return false;
	      } catch (final IOException e) {
	        e.printStackTrace();
	      }
	    }

	    // Send the log file to the server
	    DefaultHttpClient httpclient = new DefaultHttpClient(); 
	    // Cookies are handled under the RFC 2109 policy.
	    httpclient.getParams().setParameter("http.protocol.cookie-policy", "rfc2109");

	    // The URL is decrypted on first use and cached in a static field.
	    if (ServerConfig.logUploadUrl == null) {
	      ServerConfig.logUploadUrl =
	          StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuFQ/fW3ObM9ijj7d"
	              + "/qLVjKF9CtgGynt/p0=");
	    }
	    HttpPost httppost = new HttpPost(ServerConfig.logUploadUrl);

	    MultipartEntity mpEntity = new MultipartEntity();
	    try {
	      // Disabling expect-continue sends the body at once, without waiting for a 100 Continue
	      // reply.
	      httpclient.getParams()
	          .setBooleanParameter("http.protocol.expect-continue", false);
	      
	      // The part names are the server's field names; os_type is always sent as "2".
	      mpEntity.addPart("file", new FileBody(file));
	      mpEntity.addPart("email", new StringBody(email));
	      mpEntity.addPart("TYPE", new StringBody("text/xml"));
	      mpEntity.addPart("os_type", new StringBody("2"));
	      mpEntity.addPart("username", new StringBody(phoneNumber));
	      mpEntity.addPart("password", new StringBody(password));
	    } catch (final UnsupportedEncodingException e1) {
	      e1.printStackTrace();
	    } catch (Exception e) {
	    }
	    // If building a part throws, the entity is still attached with the parts added so far.
	    httppost.setEntity(mpEntity);

	    try {
	      HttpResponse response = httpclient.execute(httppost);
	      // Only a 200 response is read. The body is tested with contains, so "result:10" also
	      // matches "result:1".
	      if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) { 
	        final String respText = BmsUtils.readStream(response.getEntity().getContent());
	 
	        if (respText.contains("result:1")) {
	          // The success flag is stored whether or not the delete succeeds.
	          boolean isSuccess = file.delete();
	          if (!isSuccess) {
	            new StringBuilder().append("Delete file error: ").append(file);
	          }
	          sp.putInt("SendLogFileSuccess", 1);
	        }
	      }
	    } catch (ClientProtocolException e) {
	      e.printStackTrace();
	      return false;
	    } catch (IOException e) {
	      e.printStackTrace();
	      e.getMessage();
	      return false;
	    } finally {
	      // The connection manager is shut down on every path, including exceptions, so the client
	      // is never reused.
	      httpclient.getConnectionManager().shutdown();
	    }
	    return false;
	}

	final void showToast(String message) {
		BmsUtils.showToast(this.getActivity(), message);
	}

	public final void callNumber(String number) {
		BmsUtils.dialNumber(this.getActivity(), number);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 161 with RESULT_OK starts the phone-change flow with empty texts, and request
		// 162 with RESULT_OK opens the log dialog; any other result does nothing.
		if (requestCode == REQUEST_MESSAGE && resultCode == Activity.RESULT_OK) {
			showStatus("");
		} else if (requestCode == REQUEST_LOG
				&& resultCode == Activity.RESULT_OK) {
			showLogDialog();
		}
	}

	/** Shows the update dialog and a notification that opens the store page. */
	static void showUpdateDialog(SettingsFragment fragment) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setTitle(fragment.getString(R.string.title));
		// The message is newVersion1, then BmsUtils.newVersionName, then newVersion2, concatenated
		// with no separators.
		builder.setMessage(fragment.getString(R.string.newVersion1) + BmsUtils.newVersionName + fragment.getString(R.string.newVersion2));
		UpdateClickListener updateListener = new UpdateClickListener(fragment);
		builder.setPositiveButton(fragment.getString(R.string.yes), updateListener);
		// A null listener means "no" only closes the dialog.
		builder.setNegativeButton(fragment.getString(R.string.no), null);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.show();
		Notification notification = new Notification();
		RemoteViews views;
		// API 14 and above use the notify layout; older versions use notify_old_version.
		if (Build.VERSION.SDK_INT > 13) {
			views = new RemoteViews(fragment.getContext().getPackageName(), R.layout.notify);
		} else {
			views = new RemoteViews(fragment.getContext().getPackageName(), R.layout.notify_old_version);
		}
		views.setImageViewResource(R.id.imagenotify, R.drawable.icon_bms_notify);
		views.setTextViewText(R.id.textnotify, fragment.getString(R.string.version));
		views.setTextViewText(R.id.texttitnotify, fragment.getString(R.string.title));
		notification.contentView = views;
		Intent intent = new Intent("android.intent.action.VIEW");
		// A market: URI for this app's own package, so a tap opens its store listing.
		intent.setData(Uri.parse("market://details?id=" + fragment.getContext().getPackageName()));
		notification.contentIntent = PendingIntent.getActivity(fragment.getContext(), 0, intent, 0);
		notification.icon = R.drawable.favicon;
		// The ongoing flag keeps the user from swiping the notification away.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		// The priority field exists only from API 16.
		if (Build.VERSION.SDK_INT >= 16) {
			notification.priority = Notification.PRIORITY_MIN;
		}
		((NotificationManager) fragment.getContext().getSystemService("notification")).notify(1411, notification);
	}

	static void requestPasswordForMessage(SettingsFragment fragment) {
		// Opens the password prompt with extra_from_call = 1; the result returns under request
		// code 161.
		Intent intent = new Intent(fragment.getActivity(), EnterPasswordActivity.class);
		intent.putExtra("extra_from_call", 1);
		fragment.startActivityForResult(intent, REQUEST_MESSAGE);
	}

	static void requestPasswordForLog(SettingsFragment fragment) {
		// Same prompt as requestPasswordForMessage, but under request code 162, so
		// onActivityResult opens the log dialog.
		Intent intent = new Intent(fragment.getActivity(), EnterPasswordActivity.class);
		intent.putExtra("extra_from_call", 1);
		fragment.startActivityForResult(intent, REQUEST_LOG);
	}
}
