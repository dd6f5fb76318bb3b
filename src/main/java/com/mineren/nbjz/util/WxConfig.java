package com.mineren.nbjz.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxConfig {
    /**
     * The WeChat app id, the same one PayActivity registers.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Asks WeChat to pay the order the server prepared. Only the app id and the prepay id are
     * known here; the server sends no partner id, nonce, time stamp, package or sign, so those
     * fields stay unset.
     */
    public static void wxPay(Context context, String prepayId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.prepayId = prepayId;
        api.sendReq(req);
    }
}
