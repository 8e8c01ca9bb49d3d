/*
 * Shows the license screen: plan name, days left, status text, buy and contact buttons, customer
 * info and a promotion block, each chosen from values in AppPrefs. onCreateView looks up the views
 * and wires click listeners by account location. Unless that location is 1, it also creates a
 * BillingHelper and binds the billing service. The setup, inventory, consume and purchase handlers
 * held in fields call back into this fragment. updateLicenseView stores the remaining days in
 * BmsUtils.cacheTimeoutSeconds and sets visibility; onResume reads that stored count before
 * recomputing it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

public final class LicenseFragment extends Fragment {
  /**
   * The static view fields are reassigned on every onCreateView, so any reader sees the views of
   * the most recently created instance of this fragment.
   */
  public static TextView daysLeftText;

  public static Button buyButton;

  public static Button sgtcActionButton;

  public static TextView promoText;

  public static TextView statusText;

  public static AlertDialog dialog;

  public static Button renewButton;

  public static TextView planLabel;

  public static TextView titleLabel;

  public static TextView sgtcLabel;

  public static TextView footerText;

  /**
   * Holds the customer info text and its update button; only the customer-info branch of
   * updateLicenseView makes it visible.
   */
  public RelativeLayout infoLayout;

  public TextView customerInfoText = null;

  public TextView headerText = null;

  public TextView featureListText = null;

  public Button infoButton = null;

  /**
   * Preferences that hold all license state read here; set in onCreate and fetched again in
   * onCreateView and onResume.
   */
  AppPrefs prefs;

  TextView titleText;

  ImageButton backButton;

  public static Button secondaryButton;

  private EditText phoneInput;

  /**
   * Stays null unless onCreateView took the billing branch; each billing handler checks it and
   * does nothing while it is null.
   */
  BillingHelper billingHelper;

  ActivationHandler refreshTask = new ActivationHandler(this);

  /**
   * Each listener is built with this fragment, so billing callbacks can reach its prefs, views and
   * helper.
   */
  InventoryListener inventoryListener = new InventoryResultHandler(this);

  ConsumeFinishedListener consumeListener = new ConsumeResultHandler(this);

  PurchaseFinishedListener purchaseListener = new PurchaseFinishedHandler(this);

  public final void onCreate(@Nullable Bundle paramBundle) {
    super.onCreate(paramBundle);
    this.prefs = AppPrefs.getInstance(getContext());
  }

  @Nullable
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    View view = paramLayoutInflater.inflate(R.layout.layout_licence, paramViewGroup, false);
    // The back button and title are looked up by name in the host activity's layout, not in the
    // inflated view. If no id matches, getIdentifier returns 0, findViewById returns null, and the
    // next line throws.
    this.backButton = (ImageButton) getActivity().findViewById(getResources().getIdentifier("ib_layout_license_back", "id", getContext().getPackageName()));
    this.backButton.setOnClickListener(new HideClickListener(this, (byte) 0));
    this.titleText = (TextView) getActivity().findViewById(getResources().getIdentifier("tv_layout_license_open_title", "id", getContext().getPackageName()));
    buyButton = (Button) view.findViewById(R.id.buy_key_button);
    this.secondaryButton = (Button) view.findViewById(R.id.btn_open_contact);
    promoText = (TextView)view.findViewById(R.id.promoText);
    statusText = (TextView)view.findViewById(R.id.statusText);
    this.phoneInput = (EditText)view.findViewById(R.id.phoneNumberEd);
    planLabel = (TextView)view.findViewById(R.id.tv_plan);
    this.infoLayout = (RelativeLayout)view.findViewById(R.id.rl_info);
    this.headerText = (TextView)view.findViewById(R.id.advantages_header);
    this.headerText.setText(getString(R.string.advantages_header));
    this.featureListText = (TextView)view.findViewById(R.id.advantages_list);
    // The six feature strings joined by newlines; onResume rebuilds the same text, so changes must
    // be made in both places.
    this.featureListText.setText(getString(R.string.adsfree) + "\n" + getString(R.string.apply) + "\n" + getString(R.string.statitics) + "\n" + getString(R.string.statitics2) + "\n" + getString(R.string.applist) + "\n" + getString(R.string.speedboost));
    this.customerInfoText = (TextView)view.findViewById(R.id.tv_info);
    this.infoButton = (Button)view.findViewById(R.id.btn_update_info);
    this.infoButton.setText(getString(R.string.Update_info));
    this.infoButton.setOnClickListener(new ProInfoClickListener(this, (byte) 0));
    daysLeftText = (TextView)view.findViewById(R.id.tv_date_expired_license);
    footerText = (TextView)view.findViewById(R.id.tv_bottom_text);
    footerText.setText(getString(R.string.license_bottom_text));
    sgtcLabel = (TextView)view.findViewById(R.id.promoText_sgtc);
    sgtcActionButton = (Button)view.findViewById(R.id.btn_sgtc);
    sgtcActionButton.setOnClickListener(new MonthlyRecommendClickListener(this, (byte) 0));
    // Location 3 hides the contact button and attaches SmsActivationClickListener to buy. Any
    // other value attaches KeyRequestClickListener to buy, sets a clickable HTML promo and puts
    // BuyClickListener on the contact button.
    if (this.prefs.getInt("Account's Location", 0) == 3) {
      this.secondaryButton.setVisibility(View.GONE);
      buyButton.setOnClickListener(new SmsActivationClickListener(this, (byte) 0));
    } else {
      buyButton.setOnClickListener(new KeyRequestClickListener(this, (byte) 0));
      promoText.setText(Html.fromHtml(getString(R.string.promoText)));
      promoText.setOnClickListener(new PromoClickListener(this));
      this.secondaryButton.setOnClickListener(new BuyClickListener(this, (byte) 0));
    } 
    // Runs before billing setup, so the screen is filled even when setup is skipped or fails.
    updateLicenseView();
    this.prefs = AppPrefs.getInstance(getContext());
    // The default is 0 here, so an unset location also takes the billing branch; only a stored 1
    // skips it and leaves billingHelper null.
    if (this.prefs.getInt("Account's Location", 0) != 1) {
      // The key is decrypted once and cached in ServerConfig.billingKey, so later views reuse it.
      if (ServerConfig.billingKey == null)
        ServerConfig.billingKey = StringCipher.decrypt("HNJY/afQm3PcMQA6eJI3srUhjKB6i9j2TRAZ0NlL4CSEkfn4BOr81tkmgoZCYyOBgIK+HGex8Bm4vIN9GnMpYaIKIAfRmV6vHRjZMpRMOD4gIKueH52B0qGlcm5XMZ2emOIcmMVTLO3hb0v6yLoUKPVj5Ge/2S0Mwx5EJXnccHkJf6Mq33eEAiBFQwwrqPFsuCfCxchD+C25WYbIGkse5yi1CXiqp6lG/zHLyNvVoWFUdJvvmyKi1yhLO1TcTerZP/X82NBM5Tv64s+ILZkHhThzh3Lm+hfOnSVzywK9Dxx6RdprjGjuOK75vU5yG7XEAqZgWwmQ4OyCcrvZryBha7qfbbRQTdCYRel1BCl33+b933DRlMjiUWU3nSAdslajgf8P1BfgRz/CXf7XGrGdTY3ft9qAomk2PIfGfbUHV7lUDbWk6L9PSeQe3OiFC8e2wiUe+Wg6s/fBe0cLSmHpFBm+75VdyHAvt2fKmkiUm5eJ9Hf7eJOJu2crqceey0iRQELC8D07FqTtCynvASRf5Q==");
      this.billingHelper = new BillingHelper(getActivity(), ServerConfig.billingKey);
      BillingHelper billingHelper1 = this.billingHelper;
      billingHelper1.checkState();
      // Debug logging is switched off before setup starts.
      billingHelper1.debugLogging = false;
      BillingHelper billingHelper = this.billingHelper;
      SetupFinishedListener setupFinishedListener = new SetupFinishedHandler(this);
      billingHelper.checkState();
      // Starting setup twice on one helper throws; the helper was created just above.
      if (billingHelper.setupDone)
        throw new IllegalStateException("IAB helper is already set up."); 
      // The setup listener is handed to the service connection along with the helper.
      billingHelper.serviceConnection = new BillingServiceConnection(billingHelper, setupFinishedListener);
      try {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // An explicit package makes this an explicit service intent, which Android requires for
        // bindService since version 5.0.
        intent.setPackage("com.android.vending");
        // When no service answers the intent, nothing is bound and the listener gets a code-3
        // result at once. That result is not a success, so SetupFinishedHandler starts no
        // inventory query.
        if (!billingHelper.context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
          billingHelper.context.bindService(intent, billingHelper.serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
          setupFinishedListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
        } 
      } catch (Exception exception) {
        // Bind exceptions are only printed; the view is still returned, with billing left
        // unconnected.
        exception.printStackTrace();
      } 
    } 
    return view;
  }
  
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // 1191 is the request code ProInfoClickListener uses, and -1 is Activity.RESULT_OK. The
    // refresh is posted 500 ms later on the main looper instead of running immediately.
    if (paramInt1 == 1191 && paramInt2 == -1)
      (new Handler(Looper.getMainLooper())).postDelayed(new CustomerInfoRefresher(this), 500L); 
  }
  
  public final void onResume() {
    super.onResume();
    // At this point cacheTimeoutSeconds still holds the day count from the previous
    // updateLicenseView call; the new count is computed only at the end of this method.
    String str = Long.toString(BmsUtils.cacheTimeoutSeconds);
    // An active license with more than 30 days left gets the plain status text; otherwise the text
    // depends on the location value.
    if (BmsUtils.cacheTimeoutSeconds > 30L && this.prefs.getBoolean("active", false)) {
      statusText.setText(getString(R.string.statusText));
    } else if (this.prefs.getInt("Account's Location", 0) == 3) {
      if (this.prefs.getBoolean("Renewed ThaiLand", false)) {
        statusText.setText(getString(R.string.statusText));
      } else {
        statusText.setText(getString(R.string.statusText_thailand));
      } 
    } else if (this.prefs.getInt("Account's Location", -1) == 1) {
      String stringBuilder = getString(R.string.statusText_VN);
      // A non-empty sale-off preference is appended under the location text as bold, colored HTML.
      if (this.prefs.getString("BKAV_SALEOFF_POPUP", "").length() > 0)
        stringBuilder = getString(R.string.statusText_VN) + "<br><br><b><font color='#fe4624'>" + this.prefs.getString("BKAV_SALEOFF_POPUP", "") + "</font></b>"; 
      statusText.setText(Html.fromHtml(stringBuilder));
    } else {
      statusText.setText(Html.fromHtml(getString(R.string.statusText_ex)));
    } 
    String daysLeft = getString(R.string.daysLeft) + str + getString(R.string.days);
    daysLeftText.setText(daysLeft);
    promoText.setText(Html.fromHtml(getString(R.string.promoText)));
    this.infoButton.setText(getString(R.string.Update_info));
    this.headerText.setText(getString(R.string.advantages_header));
    this.featureListText.setText(getString(R.string.adsfree) + "\n" + getString(R.string.apply) + "\n" + getString(R.string.statitics) + "\n" + getString(R.string.statitics2) + "\n" + getString(R.string.applist) + "\n" + getString(R.string.speedboost));
    buyButton.setText(getString(R.string.buy));
    // Any location other than 0, including an unset one that defaults to 0 only here, decides the
    // contact button's label.
    if (this.prefs.getInt("Account's Location", 0) != 0) {
      this.secondaryButton.setText(getString(R.string.contact));
    } else {
      this.secondaryButton.setText(getString(R.string.goodPriceText_ex));
    } 
    String daysLeftSub = Long.toString(BmsUtils.cacheTimeoutSeconds);
    this.prefs = AppPrefs.getInstance(getContext());
    // This second location check overwrites the status set above; for an active license with more
    // than 30 days left, the branch at 439 puts back the plain status.
    if (this.prefs.getInt("Account's Location", 0) == 3) {
      if (this.prefs.getBoolean("Renewed ThaiLand", false)) {
        statusText.setText(getString(R.string.statusText));
      } else {
        statusText.setText(getString(R.string.statusText_thailand));
      } 
    } else if (this.prefs.getInt("Account's Location", -1) == 1) {
      String stringBuilder = getString(R.string.statusText_VN);
      if (this.prefs.getString("BKAV_SALEOFF_POPUP", "").length() > 0)
        stringBuilder = getString(R.string.statusText_VN) + "<br><br><b><font color='#fe4624'>" + this.prefs.getString("BKAV_SALEOFF_POPUP", "") + "</font></b>"; 
      statusText.setText(Html.fromHtml(stringBuilder));
    } else {
      statusText.setText(Html.fromHtml(getString(R.string.statusText_ex)));
    } 
    String daysLeft2 = getString(R.string.daysLeft) + daysLeftSub + getString(R.string.days);
    daysLeftText.setText(daysLeft2);
    // With 30 days or fewer, buy is shown, except for location 3 with the renewed flag, and
    // contact is shown outside location 3. With more days, visibility changes only for an active
    // license.
    if (BmsUtils.cacheTimeoutSeconds <= 30L) {
      if (this.prefs.getInt("Account's Location", 0) == 3) {
        this.secondaryButton.setVisibility(View.GONE);
        if (this.prefs.getBoolean("Renewed ThaiLand", false)) {
          buyButton.setVisibility(View.GONE);
        } else {
          buyButton.setVisibility(View.VISIBLE);
        } 
      } else {
        this.secondaryButton.setVisibility(View.VISIBLE);
        buyButton.setVisibility(View.VISIBLE);
      } 
    } else if (this.prefs.getBoolean("active", false)) {
      statusText.setText(getString(R.string.statusText));
      if (this.prefs.getInt("Account's Location", 0) == 3) {
        this.secondaryButton.setVisibility(View.GONE);
        if (this.prefs.getBoolean("Renewed ThaiLand", false)) {
          buyButton.setVisibility(View.GONE);
        } else {
          buyButton.setVisibility(View.VISIBLE);
        } 
      } else {
        this.secondaryButton.setVisibility(View.VISIBLE);
        buyButton.setVisibility(View.VISIBLE);
      } 
    } 
    // Runs last: it recomputes the day count and overrides many texts and visibilities set above,
    // for example everything for a full_active license.
    updateLicenseView();
  }

  private void updateLicenseView() {
    // Days are measured from the stored server time, falling back to the device clock when "timer
    // server" was never saved.
    BmsUtils.lastCheckTime = this.prefs.getLong("timer server", Calendar.getInstance().getTimeInMillis());
    // whole days until the license end date, counting a started day as a full one
    BmsUtils.cacheTimeoutSeconds = (this.prefs.getLong("date_end", 0L) - BmsUtils.lastCheckTime) / 86400000L;
    // Example: a date_end 10 days and 3 hours after the check time divides to 10 and is raised to
    // 11. Less than one day left, a past date or a missing date_end ends at 0.
    if (BmsUtils.cacheTimeoutSeconds > 0L) {
      BmsUtils.cacheTimeoutSeconds++;
    } else {
      BmsUtils.cacheTimeoutSeconds = 0L;
    } 
    String daysLeft = Long.toString(BmsUtils.cacheTimeoutSeconds);
    // full_active takes precedence over every other state: it hides days, buy, contact, info and
    // promo, and shows the forever status.
    if (this.prefs.getBoolean("full_active", false)) {
      planLabel.setText(getString(R.string.plan_highest) + " Pro");
      daysLeftText.setVisibility(View.GONE);
      statusText.setText(getString(R.string.statusText_forever));
      buyButton.setVisibility(View.GONE);
      this.secondaryButton.setVisibility(View.GONE);
      this.infoLayout.setVisibility(View.GONE);
      promoText.setVisibility(View.GONE);
    } else if (this.prefs.getBoolean("active", false) && !this.prefs.getBoolean("experied", false)) {
      planLabel.setText(getString(R.string.plan_highest) + " Pro");
      daysLeftText.setText(getString(R.string.daysLeft) + daysLeft + getString(R.string.days));
      statusText.setText(Html.fromHtml(getString(R.string.statusText)));
      // For location 3 without the renewed flag, buy is shown and SmsActivationClickListener is
      // attached again.
      if (this.prefs.getInt("Account's Location", 0) == 3) {
        this.secondaryButton.setVisibility(View.GONE);
        if (this.prefs.getBoolean("Renewed ThaiLand", false)) {
          buyButton.setVisibility(View.GONE);
        } else {
          buyButton.setVisibility(View.VISIBLE);
          buyButton.setOnClickListener(new SmsActivationClickListener(this, (byte) 0));
        } 
      } else if (this.prefs.getInt("Account's Location", -1) == 0) {
        this.secondaryButton.setVisibility(View.GONE);
        daysLeftText.setVisibility(View.GONE);
      } else {
        String proInfoName = this.prefs.getString("customerProInfoName", "");
        String proInfoAddress = this.prefs.getString("customerProInfoAddress", "");
        String proInfoEmail = this.prefs.getString("customerProInfoEmail", "");
        // Builds the same six-line text as CustomerInfoRefresher; the two must be kept in step.
        this.customerInfoText.setText(proInfoName.replace("\n", " ") + "\n" + this.prefs.getString("customerProInfoCard", "") + "\n" + BmsUtils.formatDateMillis(this.prefs.getLong("date_end", 0L)) + "\n" + proInfoAddress.replace("\n", " ") + "\n" + this.prefs.getString("customerProInfoPhoneNumber", "") + "\n" + proInfoEmail.replace("\n", " "));
        this.infoLayout.setVisibility(View.VISIBLE);
        this.infoButton.setVisibility(View.VISIBLE);
        // Buy and contact appear only in the last 30 days: 31 days left hides them, 30 shows them.
        if (BmsUtils.cacheTimeoutSeconds <= 30L) {
          this.secondaryButton.setVisibility(View.VISIBLE);
          buyButton.setVisibility(View.VISIBLE);
        } else {
          this.secondaryButton.setVisibility(View.GONE);
          buyButton.setVisibility(View.GONE);
        } 
      } 
    } else {
      // Neither full_active nor active and unexpired: Home plan, with the days line hidden.
      planLabel.setText(getString(R.string.plan_highest) + " Home");
      daysLeftText.setVisibility(View.GONE);
      if (this.prefs.getInt("Account's Location", 0) == 3) {
        this.secondaryButton.setVisibility(View.GONE);
        if (this.prefs.getBoolean("Renewed ThaiLand", false)) {
          statusText.setText(getString(R.string.statusText));
          buyButton.setVisibility(View.GONE);
        } else {
          buyButton.setVisibility(View.VISIBLE);
          buyButton.setOnClickListener(new SmsActivationClickListener(this, (byte) 0));
          statusText.setText(getString(R.string.statusText_thailand));
        } 
      } else {
        // Same location-based status text as in onResume, including the optional sale-off line.
        if (this.prefs.getInt("Account's Location", -1) == 1) {
          String stringBuilder = getString(R.string.statusText_VN);
          if (this.prefs.getString("BKAV_SALEOFF_POPUP", "").length() > 0)
            stringBuilder = getString(R.string.statusText_VN) + "<br><br><b><font color='#fe4624'>" + this.prefs.getString("BKAV_SALEOFF_POPUP", "") + "</font></b>"; 
          statusText.setText(Html.fromHtml(stringBuilder));
        } else {
          statusText.setText(Html.fromHtml(getString(R.string.statusText_ex)));
        } 
        this.secondaryButton.setVisibility(View.VISIBLE);
        int location = this.prefs.getInt("Account's Location", -1);
        buyButton.setVisibility(View.VISIBLE);
        this.infoLayout.setVisibility(View.GONE);
        this.infoButton.setVisibility(View.GONE);
      } 
    } 
    String daysLeftString = getString(R.string.daysLeft) + daysLeft + getString(R.string.days);
    // The promotion block shows only for an inactive license with SGTC_FLAG equal to 1; any other
    // combination hides both of its views.
    if (!this.prefs.getBoolean("active", false) && this.prefs.getInt("SGTC_FLAG", 0) == 1) {
      sgtcLabel.setText(getString(R.string.sgtc_label));
      sgtcActionButton.setText(getString(R.string.sgtc_activtion_btn));
      sgtcLabel.setVisibility(View.VISIBLE);
      sgtcActionButton.setVisibility(View.VISIBLE);
    } else {
      sgtcLabel.setVisibility(View.GONE);
      sgtcActionButton.setVisibility(View.GONE);
    } 
  }

  /**
   * True only when the purchase's developer payload equals the stored HavePhoneNumber value, or
   * the empty string when that value is missing. Requires a non-null purchase with a non-null
   * payload, because equals is called on the payload.
   */
  final boolean matchesPhonePayload(Purchase paramPurchase) {
    if (paramPurchase.developerPayload.equals(this.prefs.getString("HavePhoneNumber", "")))
      return true; 
    return false;
  }

  /**
   * Hides the contact button only for an active license not marked "experied"; otherwise its
   * visibility is left unchanged.
   */
  public final void hideRenewButton() {
    if (!this.prefs.getBoolean("experied", false) && this.prefs.getBoolean("active", false))
      this.secondaryButton.setVisibility(View.GONE); 
  }

  /**
   * True shows spinnerView and hides content; false does the reverse. Every caller shown passes
   * false, which ends the loading state.
   */
  final void setContentVisible(boolean spinner) {
    try {
      // getActivity is null once the fragment is detached, so late billing callbacks change
      // nothing; errors while finding or changing the views are caught and ignored.
      if (getActivity() != null) {
        getActivity().findViewById(R.id.spinnerView).setVisibility(spinner ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.content).setVisibility(spinner ? View.GONE : View.VISIBLE);
      }
    } catch (RuntimeException ignored) {
    } catch (Exception ignored) {}
  }

  public final void onSaveInstanceState(Bundle paramBundle) {
    super.onSaveInstanceState(paramBundle);
  }

  /**
   * The message appears in a dialog built by BmsUtils, not in an Android Toast.
   */
  public final void showToast(String message) {
    BmsUtils.showMessageDialog(getActivity(), message);
  }
}
