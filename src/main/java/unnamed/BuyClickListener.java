/*
 * Starts a purchase from the license screen and picks one of two paths by the stored account
 * location. Location 0 runs an in-app billing purchase through the fragment's BillingHelper, keeps
 * the helper's async-operation bracket balanced on every error path and reports failures to the
 * fragment's purchase listener. Any other location first makes sure a phone number is stored and
 * then opens BuyBMSActivity. Both paths set BmsUtils.purchaseMode from the expired flag: 1 when
 * not expired, 2 when expired.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.braverex.license.BuyBMSActivity;
import com.braverex.setup.GetPhoneNumber;

final class BuyClickListener implements View.OnClickListener
{
	final LicenseFragment fragment;

	private BuyClickListener(LicenseFragment fragment)
	{
		this.fragment = fragment;
	}

	BuyClickListener(LicenseFragment fragment, byte b)
	{
		this(fragment);
	}

	@Override
	public final void onClick(final View v)
	{
		if (this.fragment.prefs.getInt("Account's Location", 0) == 0)
		{
			LicenseFragment fragment = this.fragment;
			try
			{
				boolean based_experied = fragment.prefs.getBoolean("experied", false);
				if (!based_experied)
				{
					BmsUtils.purchaseMode = 1;
				}
				else
				{
					BmsUtils.purchaseMode = 2;
				}

				fragment.setContentVisible(true);

				// The stored phone number goes out as the purchase payload, so an empty string is
				// sent when none is stored.
				String inappPayload = fragment.prefs.getString("HavePhoneNumber", "");

				BillingHelper helper = fragment.billingHelper;
				Activity act = fragment.getActivity();
				PurchaseFinishedListener listener = fragment.purchaseListener;

				// These checks come before startAsyncOperation; once it has run, every failing
				// path below calls endAsyncOperation before reporting.
				helper.checkState();
				helper.checkSetupDone("launchPurchaseFlow");
				helper.startAsyncOperation("launchPurchaseFlow");

				if (("inapp").equals("subs") && !helper.subscriptionsSupported)
				{
					BillingResult r = new BillingResult(-1009,
							"Subscriptions are not available.");

					helper.endAsyncOperation();
					if (listener != null)
					{
						listener.onPurchaseFinished(r);
					}
				}
				else
				{
					try
					{
						Bundle buyIntentBundle;

						new StringBuilder(
								"Constructing buy intent for ").append("bms.main.annual_purchase")
								.append(", item type: ")
								.append(("inapp"));

						// Asks the billing service, version 3 of its API, for a buy intent for the
						// annual product; a non-zero response code means no intent was issued.
						buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(),
								"bms.main.annual_purchase", ("inapp"), inappPayload);
						int response = BillingHelper.getResponseCode(buyIntentBundle);
						if (response != 0)
						{
							new StringBuilder("Unable to buy item, Error response: ")
									.append(BillingHelper.getResponseDescription(response));
							helper.endAsyncOperation();
							BillingResult r = new BillingResult(response, "Unable to buy item");
							if (listener != null)
							{
								listener.onPurchaseFinished(r);
							}
						}
						else
						{

							PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");

							new StringBuilder("Launching buy intent for ")
									.append("bms.main.annual_purchase").append(". Request code: 1991");
							// The helper keeps request code 1991, the listener and the item type
							// so the result that comes back to the activity can be matched to this
							// purchase; the async operation stays open on this path.
							helper.requestCode = 1991;
							helper.purchaseListener = listener;
							helper.pendingItemType = ("inapp");
             // The three zeros are the flag mask, the flag values and the extra flags of the
             // intent sender call.
             act.startIntentSenderForResult(pendingIntent.getIntentSender(), 1991,
									new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
						}
					}
					catch (IntentSender.SendIntentException e)
					{
						e.printStackTrace();
						helper.endAsyncOperation();
						BillingResult r = new BillingResult(-1004,
								"Failed to send intent.");
						if (listener != null)
						{
							listener.onPurchaseFinished(r);
						}
					}
					catch (RemoteException e)
					{
						e.printStackTrace();
						helper.endAsyncOperation();
						BillingResult r = new BillingResult(-1001,
								"Remote exception while starting purchase flow");
						if (listener != null)
						{
							listener.onPurchaseFinished(r);
						}
					}
				}
			}
			catch (Exception e)
			{
				throw e;
			}
		}
		else
		{
			LicenseFragment fragment = this.fragment;

			boolean based_expired;
			// Without a stored phone number the user is sent to enter one and no purchase starts;
			// a later click goes on to the purchase screen.
			if (fragment.prefs.getString("HavePhoneNumber", "").length() == 0)
			{
				Intent getNumIntent = new Intent(fragment.getContext(), GetPhoneNumber.class);
				fragment.startActivity(getNumIntent);
				return;
			}

			based_expired = fragment.prefs.getBoolean("experied", false);

			if (!based_expired)
			{
				BmsUtils.purchaseMode = 1;
				// The order type is left in preferences: "01" while the license has not expired,
				// "02" once it has.
				fragment.prefs.putString("order_type", "01");
			}
			else
			{
				fragment.prefs.putString("order_type", "02");
				BmsUtils.purchaseMode = 2;
			}

			Intent intent = new Intent(fragment.getContext(), BuyBMSActivity.class);
			fragment.startActivity(intent);
		}
	}
}
