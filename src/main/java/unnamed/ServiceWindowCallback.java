package unnamed;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.WindowManager;

import com.braverex.support.tooltip.accessibility.AccessActiveService;

/**
 * Handler callback that adds the four stacked overlay windows, with their layout depending on the
 * API level.
 */
public final class ServiceWindowCallback implements Handler.Callback {
    final AccessActiveService service;

    public ServiceWindowCallback(AccessActiveService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Delay 0.2s
        SystemClock.sleep(200);
        // Below API 22 the top and block windows have zero height and mid covers the action bar
        // from y 0.
        if (Build.VERSION.SDK_INT < 22) {
            final WindowManager.LayoutParams topParams =
                    new WindowManager.LayoutParams(
                            BmsUtils.getOverlayWindowType(),
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                            PixelFormat.TRANSLUCENT);
            topParams.gravity = Gravity.TOP | Gravity.LEFT;
            topParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            topParams.height = 0;
            topParams.x = 0;
            topParams.y = 0;
            try {
                // Runtime exceptions from addView are rethrown. Only checked exceptions are
                // printed and skipped.
                service.windowManager.addView(service.topView, topParams);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ef) {
                ef.printStackTrace();
            }
            // The mid window is NOT_TOUCHABLE and NOT_FOCUSABLE, so touches pass through it to the
            // content below.
            final WindowManager.LayoutParams midParams =
                    new WindowManager.LayoutParams(
                            BmsUtils.getOverlayWindowType(),
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT);
            midParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            midParams.height = service.actionBarHeight;
            midParams.gravity = Gravity.TOP | Gravity.LEFT;
            midParams.x = 0;
            midParams.y = 0;
            service.windowManager.addView(service.midView, midParams);
            final WindowManager.LayoutParams botParams =
                    new WindowManager.LayoutParams(
                            BmsUtils.getOverlayWindowType(),
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                            PixelFormat.TRANSLUCENT);
            botParams.gravity = Gravity.TOP | Gravity.LEFT;
            botParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: screen 1920, action bar 128 and status bar 72 give a bottom window 1720
            // high.
            botParams.height = service.screenHeight - (service.actionBarHeight + service.statusBarHeight);
            botParams.x = 0;
            // Starts directly under the action bar.
            botParams.y = service.actionBarHeight;
            service.windowManager.addView(service.botView, botParams);
            final WindowManager.LayoutParams blockParams =
                    new WindowManager.LayoutParams(
                            BmsUtils.getOverlayWindowType(),
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                            PixelFormat.TRANSLUCENT);
            blockParams.gravity = Gravity.TOP | Gravity.LEFT;
            blockParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            blockParams.height = 0;
            blockParams.x = 0;
            blockParams.y = 0;
            service.windowManager.addView(service.blockView, blockParams);
        } else {
            // From API 22, top and block cover the action bar and mid covers the switch row.
            final WindowManager.LayoutParams topParams =
                    new WindowManager.LayoutParams(
                            BmsUtils.getOverlayWindowType(),
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                            PixelFormat.TRANSLUCENT);
            topParams.gravity = Gravity.TOP | Gravity.LEFT;
            topParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            topParams.height = service.actionBarHeight;
            topParams.x = 0;
            topParams.y = 0;
            try {
                service.windowManager.addView(service.topView, topParams);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ef) {
                ef.printStackTrace();
            }
            final WindowManager.LayoutParams midParams =
                    new WindowManager.LayoutParams(
                            BmsUtils.getOverlayWindowType(),
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT);
            midParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // switchHeight must already be measured, otherwise the mid window is zero high.
            midParams.height = service.switchHeight;
            midParams.gravity = Gravity.TOP | Gravity.LEFT;
            midParams.x = 0;
            midParams.y = service.actionBarHeight;
            service.windowManager.addView(service.midView, midParams);
            final WindowManager.LayoutParams botParams = new WindowManager.LayoutParams(
                    BmsUtils.getOverlayWindowType(),
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            botParams.gravity = Gravity.TOP | Gravity.LEFT;
            botParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: 1920 - (160 + 128 + 72) = 1560.
            botParams.height = service.screenHeight - (service.switchHeight + service.actionBarHeight + service.statusBarHeight);
            botParams.x = 0;
            // Starts below the action bar plus the switch row.
            botParams.y = (service.actionBarHeight + service.switchHeight);
            service.windowManager.addView(service.botView, botParams);
            final WindowManager.LayoutParams blockParams = new WindowManager.LayoutParams(
                    BmsUtils.getOverlayWindowType(),
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            blockParams.gravity = Gravity.TOP | Gravity.LEFT;
            blockParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Block is added last, so it stacks above the top window.
            blockParams.height = service.actionBarHeight;
            blockParams.x = 0;
            blockParams.y = 0;
            service.windowManager.addView(service.blockView, blockParams);
        }
        service.midView.setOnTouchListener(new ServiceWindowTouchListener(this));
        // Shows the close icon after 2000 ms.
        new Handler().postDelayed(new ServiceDelayedShowTask(this), 2000);
        service.botCloseIcon.setOnClickListener(new ServiceWindowClickListener(this));
        // Returns false, so the message is not marked as handled.
        return false;
    }
}
