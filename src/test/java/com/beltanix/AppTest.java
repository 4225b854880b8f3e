/*
 * Robolectric tests that reach WechatMpModule through a real MainActivity: setting up the activity
 * runs onCreate, which asks the Application for modules and files them by name, so the module is
 * then found under WechatMethod. The tests check the activity title and that the module is
 * present, that the QQ chat intent starts only with QQ or TIM installed, the error log from
 * callMp, empty constants, and that the refresh broadcast creates the shared WeixinApiManager API
 * once and keeps it.
 */
package com.beltanix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import com.beltanix.wxapi.WeixinApiManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built anew for each test, since JUnit makes a fresh test instance per method; setup() runs
     * onCreate, which fills the module map.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Null if no module reports the name WechatMethod.
     */
    private final WechatMpModule module = (WechatMpModule) activity.getNativeModule("WechatMethod");

    @Test
    public void startsShowingRnlcWithWechatMethod() {
        assertEquals("rnlc", activity.getTitle());
        assertNotNull(module);
    }

    @Test
    public void openQQ2ChatNeedsQQOrTim() {
        module.openQQ2Chat("123");
        // With neither client installed, no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        for (String client : new String[] {"com.tencent.mobileqq", "com.tencent.tim"}) {
            shadowOf(app.getPackageManager()).addPackage(client);
            module.openQQ2Chat("123");
            // Removing the package before the next pass makes each pass test one client alone.
            shadowOf(app.getPackageManager()).removePackage(client);
            // toUri leaves out the action only when it is VIEW.
            assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123#Intent;launchFlags=0x14000000;end",
                    shadowOf(app).getNextStartedActivity().toUri(0));
        }
    }

    @Test
    public void callMpLogsAllFourValues() {
        module.callMp("wxid", "gh_user", "pages/index", 2);
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("hehe").get(0);
        assertEquals(Log.ERROR, log.type);
        assertTrue(log.msg.matches(".*wxid.*gh_user.*pages/index.*2.*"));
    }

    @Test
    public void exposesNoConstants() {
        assertTrue(module.getConstants().isEmpty());
    }

    @Test
    public void refreshBroadcastSetsUpSharedApiOnce() {
        // Cleared first so that an API left by an earlier test cannot pass the check.
        WeixinApiManager.sWxapi = null;
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        app.sendBroadcast(refresh);
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before
        // sWxapi is read.
        shadowOf(app.getMainLooper()).idle();
        IWXAPI api = WeixinApiManager.sWxapi;
        // With the stub factory, this holds only when the API was created with this id.
        assertTrue(api.registerApp("YOUR_WX_APP_ID"));
        app.sendBroadcast(refresh);
        shadowOf(app.getMainLooper()).idle();
        // A second refresh must keep the same instance rather than replace it.
        assertSame(api, WeixinApiManager.sWxapi);
    }
}
