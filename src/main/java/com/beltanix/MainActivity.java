package com.beltanix;

import com.facebook.react.ReactActivity;

/**
 * Changing this name requires the same change on the JavaScript side.
 */
public class MainActivity extends ReactActivity {

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "rnlc";
    }
}
