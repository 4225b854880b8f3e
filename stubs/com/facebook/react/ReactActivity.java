// Stand-in for React Native's ReactActivity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.HashMap;
import java.util.Map;

public abstract class ReactActivity extends Activity {
    private final Map<String, NativeModule> mNativeModules = new HashMap<>();

    protected abstract String getMainComponentName();

    /**
     * Unlike React Native's, this stub gets modules from the Application and sets the title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactPackage app = (ReactPackage) getApplication();
        for (NativeModule module : app.createNativeModules(new ReactApplicationContext(getApplication()))) {
            mNativeModules.put(module.getName(), module);
        }
        setTitle(getMainComponentName());
    }

    public NativeModule getNativeModule(String name) {
        return mNativeModules.get(name);
    }
}
