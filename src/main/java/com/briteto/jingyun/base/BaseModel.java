/*
 * Common model helper. subscribe runs a request observable on an I/O thread and delivers results
 * on the Android main thread to a ProgressObserver. That observer wraps the caller's listener and
 * loading-dialog options, and an optional transformer such as a view's bindLifecycle is applied
 * first. addPublicParam fills a request map with client, device and session fields plus a
 * timestamp, then signs the whole map, so callers add their own parameters before calling it.
 */
package com.briteto.jingyun.base;

import android.content.Context;
import android.os.Build;

import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.common.util.MD5;
import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.progress.ProgressObserver;
import com.briteto.jingyun.miretix.util.Utils;
import com.briteto.jingyun.zjvinson.DataCacheManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

/*
 * 模型层基类
 */
public class BaseModel<T> {

    /**
     * 订阅者
     *
     * @param context           上下文
     * @param observable        网络请求，被观察者
     * @param observerListener  返回结果的监听者
     * @param transformer       线程切换
     * @param isShowDialog      是否展示 loading
     * @param isCancelAbleDialog Loading 是否可以取消
     */

    public void subscribe(Context context, Observable observable, ObserverResponseListener<T> observerListener, ObservableTransformer<T, T>
            transformer, boolean isShowDialog, boolean isCancelAbleDialog) {
        ProgressObserver observer = new ProgressObserver(context, observerListener, isShowDialog, isCancelAbleDialog);

        // A null transformer only skips compose; the scheduling is the same in both branches.
        if (transformer != null) {
            observable.compose(transformer)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 订阅者（默认 Loading可以取消）
     *
     * @param context           上下文
     * @param observable        网络请求，被观察者
     * @param observerListener  返回结果的监听者
     * @param transformer       线程切换
     */
    public void subscribe(Context context, Observable observable, ObserverResponseListener<T> observerListener, ObservableTransformer<T, T> transformer) {
        // Both flags are true, so the loading dialog is shown and can be cancelled.
        subscribe(context, observable, observerListener, transformer, true, true);
    }


    /**
     * Mutates and returns the same map, so the caller's map also holds the added fields. Calling
     * it again overwrites them, including t and sign.
     */
    public Map<String, String> addPublicParam(Context context, Map<String, String> params) {
        // A null cached user yields an empty client_sid rather than an error.
        UserInfoEntity userInfo = DataCacheManager.getUserInfo();

        params.put("channel_token", "YOUR_CHANNEL_TOKEN");
        params.put("version_code", String.valueOf(49));
        params.put("version_name", "1.2.11");
        params.put("os", "android");
        // sn and device_id carry the same MD5 of the device IMEI.
        params.put("sn", MD5.getMD5Str(CommonUtil.getIMEI(context)));
        params.put("client_sid", userInfo == null ? "" : userInfo.getUser_key());
        params.put("device_id", MD5.getMD5Str(CommonUtil.getIMEI(context)));
        LogUtil.d("device_id=" + MD5.getMD5Str(CommonUtil.getIMEI(context)));
        params.put("model", Build.MODEL);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("pixel", CommonUtil.getScreenSize(context));
        params.put("dpi", AutoSizeConfig.getInstance().getInitDensityDpi() + "");
        // Millisecond timestamp, set before signing so that sign covers it.
        params.put("t", System.currentTimeMillis() + "");

        for (Map.Entry<String, String> ss : params.entrySet()) {
            params.put(ss.getKey(), ss.getValue());
        }

        // Signing comes last, so the signature covers every other entry, the caller's parameters
        // included. Any field added to the map afterwards would not be covered.
        params.put("sign", Utils.sign(params, "YOUR_SIGN_KEY"));

        return params;
    }


}
