/*
 * Receives the WeChat SDK's callback intent. When an authorization response reports success, it
 * posts the returned code on the default EventBus as a login event and then closes itself.
 * onCreate hands the launching intent to the API object, which calls back onResp on this activity.
 */
package com.briteto.jingyun.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.briteto.jingyun.eventbus.WeChatLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{
	private IWXAPI api;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		try {
			Intent intent = getIntent();
			api.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
			// The cast requires the successful response to be a SendAuth.Resp, so only login
			// responses are expected here.
			String code = ((SendAuth.Resp) baseResp).code;
			sendEvent(code);
		}
		// Runs on every outcome, including cancel or denial, so listeners get an event only for
		// success.
		finish();
	}

	private void sendEvent(String code) {
		WeChatLoginEvent loginEvent = new WeChatLoginEvent();
		loginEvent.setCode(code);
		EventBus.getDefault().post(loginEvent);
	}
}
