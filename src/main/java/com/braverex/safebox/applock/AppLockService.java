package com.braverex.safebox.applock;
public class AppLockService extends android.app.Service { public android.os.IBinder onBind(android.content.Intent i){return null;} }
