/*
 * A broadcast receiver that, on each broadcast it gets, makes sure the shared WeChat API exists
 * and is registered.
 */
package com.beltanix.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        WeixinApiManager.getInstance(context);// 微信

    }

}
