package com.beltanix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WechatMpModule module = (WechatMpModule) activity.getNativeModule("WechatMethod");

    @Test
    public void startsShowingRnlcWithWechatMethod() {
        assertEquals("rnlc", activity.getTitle());
        assertNotNull(module);
    }

    @Test
    public void openQQ2ChatNeedsQQOrTim() {
        module.openQQ2Chat("123");
        assertNull(shadowOf(app).getNextStartedActivity());
        for (String client : new String[] {"com.tencent.mobileqq", "com.tencent.tim"}) {
            shadowOf(app.getPackageManager()).addPackage(client);
            module.openQQ2Chat("123");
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
}
