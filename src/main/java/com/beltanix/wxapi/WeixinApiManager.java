/*
 * Lazily creates one process-wide WeChat API object from the app id and registers that id on first
 * request. Later calls ignore their context and return the same object.
 */
package com.beltanix.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeixinApiManager {

    public static IWXAPI sWxapi = null;
    private static String WX_APP_ID = "YOUR_WX_APP_ID";

    public static IWXAPI getInstance(Context context) {

        if (sWxapi == null) {
            sWxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID);
            sWxapi.registerApp(WX_APP_ID);
        }

        return sWxapi;
    }

}
