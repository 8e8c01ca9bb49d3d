package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.braverex.util.Widget;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import unnamed.BmsUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/** The home-screen widget shows the protection state and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Test
    public void widgetShowsStateAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        BmsUtils.smsStatusText = "Protected";
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(Widget.class, LayoutIds.widgetlayout);
        View view = widgets.getViewFor(id);
        assertEquals("Protected", ((TextView) view.findViewById(ViewIds.status_widget)).getText().toString());

        view.findViewById(ViewIds.widget_layout).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.braverex.ui.activity.BMSActivity", opened.getComponent().getClassName());
        assertEquals(Widget.configureAction, opened.getAction());
    }
}
