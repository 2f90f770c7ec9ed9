/*
 * OkHttp interceptor that sends the request and then saves every Set-Cookie value from the
 * response. It saves them together with the current base URL and channel token, which
 * AddCookiesInterceptor compares before reusing the cookies. The response is returned unchanged.
 */
package com.briteto.common.net;

import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.common.config.CommonConstant;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.utils.SharePreUtil;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SaveCookiesInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // Responses without Set-Cookie leave the saved cookies as they were.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // A fresh set replaces the saved cookies entirely, so cookies from earlier responses
            // are dropped and duplicate header values are kept once.
            HashSet<String> cookies = new HashSet<>();
            for (String header : originalResponse.headers("Set-Cookie")) {
                    //存储cookie
                    cookies.add(header);
                    LogUtil.d("....SaveCookiesInterceptor,Set-Cookie");
            }
                SharePreUtil.getInstance(ApplicationUtil.getContext()).setCookies(cookies);
                SharePreUtil.getInstance(ApplicationUtil.getContext()).setBaseUrl(CommonConstant.BASE_URL);
                SharePreUtil.getInstance(ApplicationUtil.getContext()).setChannelToken(CommonConstant.CHANNEL_TOKEN);

        }
        return originalResponse;
    }

}
