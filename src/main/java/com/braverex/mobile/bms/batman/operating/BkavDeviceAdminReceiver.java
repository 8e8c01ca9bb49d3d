package com.braverex.mobile.bms.batman.operating;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device administrator, which keeps it from being uninstalled while active.
 */
public class BkavDeviceAdminReceiver extends DeviceAdminReceiver {
}
