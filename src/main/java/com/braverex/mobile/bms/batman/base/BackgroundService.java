package com.braverex.mobile.bms.batman.base;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import unnamed.ServiceCallbackHandler;
import unnamed.ServiceIntentHandler;
import unnamed.ServiceMessageHandler;

/**
 * A service that works through its start intents one at a time on background threads: each
 * intent is handled (onHandleIntent), then may start work that reports back later
 * (onSetupCallback calls the finisher when done), then is released (onRelease); the service stops
 * itself after the last one.
 */
public abstract class BackgroundService extends Service {
    public int startId;
    private final Object primaryLock = new Object();
    private final Object secondaryLock = new Object();
    private Handler messageHandler;
    private Handler primaryHandler;
    private Handler secondaryHandler;

    /** Told once the work started in onSetupCallback is over. */
    public interface CallbackFinisher {
        void onInvoked(boolean condition);
    }

    public static Object getPrimaryLock(BackgroundService service) {
        return service.primaryLock;
    }

    public static Object getSecondaryLock(BackgroundService service) {
        return service.secondaryLock;
    }

    public static Handler getPrimaryHandler(BackgroundService service) {
        return service.primaryHandler;
    }

    public static Handler getSecondaryHandler(BackgroundService service) {
        return service.secondaryHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        messageHandler = new ServiceMessageHandler(this, startThread("message"));
        primaryHandler = new ServiceIntentHandler(this, startThread("intent"));
        secondaryHandler = new ServiceCallbackHandler(this, startThread("callback"));
    }

    private android.os.Looper startThread(String name) {
        HandlerThread thread = new HandlerThread(getClass().getSimpleName() + "-" + name);
        thread.start();
        return thread.getLooper();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message message = messageHandler.obtainMessage();
        message.arg1 = startId;
        message.obj = intent;
        messageHandler.sendMessage(message);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        messageHandler.getLooper().quit();
        primaryHandler.getLooper().quit();
        secondaryHandler.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onHandleIntent(Intent intent);

    /** Returns true when it started work that will call the finisher itself. */
    public boolean onSetupCallback(Intent intent, CallbackFinisher finisher) {
        return false;
    }

    public void onRelease(Intent intent) {
    }
}
