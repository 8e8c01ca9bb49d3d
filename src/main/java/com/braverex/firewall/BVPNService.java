/*
 * Runs a VpnService that rebuilds its tunnel on each start command and reports whether the tunnel
 * is up to FirewallFragment through a Handler. onStartCommand reads an int "cmd" extra: 1 builds a
 * plain tunnel, 2 also adds the guest addresses, and 0 stops the service. For 1 and 2 it
 * interrupts any earlier worker, prepares the shared static builder and starts a thread that runs
 * run(). Under the service lock, run() either discards its tunnel if interrupted or swaps it into
 * the static tunnelDescriptor, closing the one it replaces, and posts a Boolean status.
 */
package com.braverex.firewall;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.BlacklistDatabase;
import unnamed.BmsUtils;
import unnamed.FirewallFragment;
import unnamed.StringResources;

@TargetApi(14)
public class BVPNService extends VpnService implements Handler.Callback,
		Runnable {

	/**
	 * Static, so the active tunnel and the builder are shared across service instances; run()
	 * reads the builder that onStartCommand set just before starting the worker.
	 */
	public static ParcelFileDescriptor tunnelDescriptor;
	public static Builder builder;
	private Thread vpnThread;
	private Handler handler = null;
	private ArrayList<String> guestAddresses;
	private BlacklistDatabase addressProvider = null;

	@Override
	public void onCreate() {
		builder = new Builder();
		if (handler == null) {
			handler = new Handler(this);
		}
		// addresses that guest mode adds to the tunnel
		if (addressProvider == null) {
			addressProvider = new BlacklistDatabase(this);
		}
		// Loaded once in onCreate; if the list is null, the cmd 2 branch catches the resulting
		// NullPointerException.
		guestAddresses = addressProvider.getBlacklistIps();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A missing extra gives -1, which matches no branch, so the service only returns
		// START_NOT_STICKY.
		int cmd = intent.getIntExtra("cmd", -1);
		if (cmd == 1) {
			if (vpnThread != null) {
				vpnThread.interrupt();
			}

			if (handler == null) {
				handler = new Handler(this);
			}
			
			// A new builder is made for each start, so addresses from earlier starts are not
			// carried over.
			builder = new Builder();
			builder.setSession("BVPNService")
					.addAddress("203.0.113.144", 32).addRoute("0.0.0.0", 0);
			vpnThread = new Thread(this, "BVPNService");
			vpnThread.start();

		} else if (cmd == 2) {
			if (vpnThread != null) {
				vpnThread.interrupt();
			}

			if (handler == null) {
				handler = new Handler(this);
			}
			builder = new Builder();
			builder.setSession("BVPNService")
					.addAddress("203.0.113.144", 8).addRoute("0.0.0.0", 0);
			try {
				for (String ip : guestAddresses) {
					builder.addAddress(ip, 32);
				}
				vpnThread = new Thread(this, "BVPNService");
				vpnThread.start();
			} catch (NullPointerException e) {
				BmsUtils.showToast(this,
						getString(StringResources.not_support_guest_mode_firewall),
						Toast.LENGTH_SHORT);
				Message msg = handler.obtainMessage();
				msg.obj = false;
				handler.sendMessage(msg);
			}
		} else if (cmd == 0) {
			stopVpn();
		}

		return START_NOT_STICKY;
	}

	@SuppressLint("NewApi")
	@Override
	public void run() {
		ParcelFileDescriptor established = null;
		try {
			// Limits the tunnel to this app's own package; establish() returns null if the service
			// has not been prepared, which leads to the failure branch below.
			builder.addAllowedApplication(getPackageName());
			established = builder.establish();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		synchronized (this) {
			// A stop or restart during establish interrupts this thread; its tunnel is not kept.
			if (Thread.currentThread().isInterrupted()) {
				if (established != null) {
					closeTunnel(established);
				}
				return;
			}
			if (tunnelDescriptor != null) {
				closeTunnel(tunnelDescriptor);
			}
			tunnelDescriptor = established;
			// stopVpn posts nothing when no tunnel is held, so this branch sends the false status
			// itself.
			if (tunnelDescriptor == null) {
				stopVpn();
				Message msg = handler.obtainMessage();
				msg.obj = false;
				handler.sendMessage(msg);
			} else {
				Message msg = handler.obtainMessage();
				msg.obj = true;
				handler.sendMessage(msg);
			}
		}
	}

	private static void closeTunnel(ParcelFileDescriptor descriptor) {
		try {
			descriptor.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		stopVpn();
		super.onDestroy();
	}

	private synchronized void stopVpn() {
		// A worker still establishing sees the interrupt and closes its own tunnel.
		if (vpnThread != null) {
			vpnThread.interrupt();
		}
		// With no tunnel held, only the service is stopped and no status message is sent.
		if (tunnelDescriptor == null) {
			stopSelf();
			return;
		}
		try {
			tunnelDescriptor.close();
			tunnelDescriptor = null;
		} catch (IOException e) {
			e.printStackTrace();
		}
		stopSelf();

		Message msg = handler.obtainMessage();
		msg.obj = false;
		handler.sendMessage(msg);
	}

	@Override
	public boolean handleMessage(Message message) {
		FirewallFragment.updateStatus(getApplicationContext(),
				(Boolean) message.obj);
		return false;
	}
}
