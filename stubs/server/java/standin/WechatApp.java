package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.briteto.jingyun.start.AppDriver;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Stand-in for the WeChat app on the box (an outside program, not rebuilt): it can be installed, so
 * that the WeChat SDK finds it, and it answers the last sign-in request the app sent it, as WeChat
 * does once its user approves, through the SDK's own message channel to the app's
 * wxapi.WXEntryActivity. The answer's code is the WeChat account the server stand-in signs in.
 */
public class WechatApp {
    static final String PACKAGE = "com.tencent.mm";

    public static void install(AppDriver driver) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(driver.app.getPackageManager()).installPackage(info);
    }

    /** The last sign-in request the app sent to WeChat, or null. */
    public static SendAuth.Req lastRequest(AppDriver driver) {
        SendAuth.Req req = null;
        for (Intent intent : driver.outside) {
            if (PACKAGE.equals(intent.getComponent() == null ? intent.getPackage() : intent.getComponent().getPackageName())
                    && intent.getIntExtra("_wxapi_command_type", 0) == ConstantsAPI.COMMAND_SENDAUTH) {
                req = new SendAuth.Req(intent.getExtras());
            }
        }
        return req;
    }

    /** Approves the last sign-in request sent to WeChat with this code. */
    public static void approve(AppDriver driver, String code) {
        SendAuth.Req req = lastRequest(driver);
        if (req == null) {
            throw new IllegalArgumentException("the app asked WeChat for no sign-in");
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = driver.app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(driver.app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
        driver.settle();
    }
}
