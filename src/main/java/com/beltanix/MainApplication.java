/*
 * Application that also serves as the React package: the stub ReactActivity casts getApplication()
 * to ReactPackage and takes its native modules from it.
 */
package com.beltanix;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class MainApplication extends Application implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Returns an immutable one-element list, so each call builds a new WechatMpModule bound to
        // the given context.
        return Collections.singletonList(new WechatMpModule(reactContext));
    }
}
