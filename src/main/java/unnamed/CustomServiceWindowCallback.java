package unnamed;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.WindowManager;

import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;

/**
 * Handler callback that lays out four stacked overlay windows, named top, mid, bot and block,
 * below the measured bars.
 */
public final class CustomServiceWindowCallback implements Handler.Callback {
    final AccessActiveCustomService service;

    public CustomServiceWindowCallback(AccessActiveCustomService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Delay 0.2s
        SystemClock.sleep(200);
        // Below API 22 no switch row is reserved. The top and block windows get zero height and
        // mid covers the action bar.
        if (Build.VERSION.SDK_INT < 22) {
            final WindowManager.LayoutParams topParams =
                    new WindowManager.LayoutParams(
                            BmsUtils.getOverlayWindowType(),
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                            PixelFormat.TRANSLUCENT);
            // Top-left gravity makes x and y absolute offsets from the screen's top-left corner.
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
            // The bottom window fills the rest of the screen. Example: 1920 minus (128 + 72) gives
            // 1720.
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
            // From API 22, top and block cover the action bar and mid highlights the switch row
            // beneath it.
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
            // Example: screen 1920, switch 160, action bar 128 and status bar 72 give 1920 - 360 =
            // 1560.
            botParams.height = service.screenHeight - (service.switchHeight + service.actionBarHeight + service.statusBarHeight);
            botParams.x = 0;
            // Starts just below the action bar plus the switch row.
            botParams.y = (service.actionBarHeight + service.switchHeight);
            service.windowManager.addView(service.botView, botParams);
            final WindowManager.LayoutParams blockParams = new WindowManager.LayoutParams(
                    BmsUtils.getOverlayWindowType(),
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            blockParams.gravity = Gravity.TOP | Gravity.LEFT;
            blockParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Block is added last, so it stacks above the top window over the same area.
            blockParams.height = service.actionBarHeight;
            blockParams.x = 0;
            blockParams.y = 0;
            service.windowManager.addView(service.blockView, blockParams);
        }
        // Touch, delayed show and click are wired only after all windows are added.
        service.midView.setOnTouchListener(new CustomServiceWindowTouchListener(this));
        // The close icon appears 2000 ms later, on a handler bound to the current thread's looper.
        new Handler().postDelayed(new CustomServiceDelayedShowTask(this), 2000);
        service.closeIcon.setOnClickListener(new CustomServiceWindowClickListener(this));
        // Returns false, so the message is not marked as handled.
        return false;
    }
}
