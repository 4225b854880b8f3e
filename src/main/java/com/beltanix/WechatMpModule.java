/*
 * A React Native module that JavaScript reaches under the name from getName. Its chat method
 * checks whether either of two chat app packages is installed. If one is, it starts a view intent
 * for a chat URI built from the given number. getConstants gives JavaScript no constants.
 */
package com.beltanix;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class WechatMpModule extends ReactContextBaseJavaModule {
    private static final String MINIPROGRAMTYPE_TYPE_RELEASE  = "RELEASE";
    private static final String MINIPROGRAMTYPE_TYPE_TEST  = "TEST";
    private static final String MINIPROGRAMTYPE_TYPE_PREVIEW  = "PREVIEW";
    /**
     * Kept so the chat method can query the package manager and start activities without holding
     * an Activity.
     */
    private ReactApplicationContext mReactContext;

    public WechatMpModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;

    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this string, so renaming it breaks every JavaScript
        // caller.
        return "WechatMethod";
    }

    @ReactMethod
    public void callMp(String appId, String userName, String path, int miniprogramType) {

        Log.e("hehe","---------appId:"+ appId + "---userName"+userName+"----path="+path+"---------------"+miniprogramType+"-----------------");

    }


    @Override
    public
    @Nullable
    Map<String, Object> getConstants() {
        // An empty map, so no constants are exposed to JavaScript.
        return new HashMap<>();
    }

    @ReactMethod
    public void openQQ2Chat(String qqNumber) {
        boolean isInstalled = false;
        boolean isInstalledTim = false;
        try {
            // A missing package shows up only as NameNotFoundException. Flags 0 leave out
            // packages that were removed but kept their data.
            mReactContext.getPackageManager().getApplicationInfo("com.tencent.mobileqq",
                            0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            // QQ is not installed
        }

        // Checked on its own so that either app alone is enough to open the chat.
        try {
            mReactContext.getPackageManager().getApplicationInfo("com.tencent.tim",
                    0);
            isInstalledTim = true;
        } catch (PackageManager.NameNotFoundException e) {
            // TIM is not installed
        }

        // With neither package found, nothing happens and JavaScript gets no signal, since the
        // method returns void.
        if(isInstalled || isInstalledTim){
            // The number is appended as given, e.g. 12345 ends the URI with uin=12345.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed because startActivity is called on a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mReactContext.startActivity(intent);
        }

    }
}
