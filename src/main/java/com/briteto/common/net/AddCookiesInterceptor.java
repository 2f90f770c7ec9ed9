/*
 * OkHttp interceptor that adds the cookies saved by SaveCookiesInterceptor to each outgoing
 * request as Cookie headers. If the saved channel token or base URL no longer match the current
 * CommonConstant values, all three saved values are cleared and the request goes out without
 * cookies. The request then proceeds down the chain either way.
 */
package com.briteto.common.net;

import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.common.config.CommonConstant;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.utils.SharePreUtil;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Stored cookies are only reused while the channel token and base URL are unchanged
        if(SharePreUtil.getInstance(ApplicationUtil.getContext()).getChannelToken().equals(CommonConstant.CHANNEL_TOKEN)
                &&SharePreUtil.getInstance(ApplicationUtil.getContext()).getBaseUrl().equals(CommonConstant.BASE_URL)){
            // Each stored cookie becomes its own Cookie header; a null set adds none.
            HashSet<String> cookies = (HashSet) SharePreUtil.getInstance(ApplicationUtil.getContext()).getCookies();
            if (cookies  != null) {
                for (String cookie : cookies) {
                    builder.addHeader("Cookie", cookie);
                    LogUtil.d("...Adding Header Cookie");
                }
            }
        }else{
            // Clearing cookies, base URL and token together means none are reused against another
            // server or channel; SaveCookiesInterceptor writes all three again on the next
            // response that sets cookies.
            SharePreUtil.getInstance(ApplicationUtil.getContext()).setCookies(null);
            SharePreUtil.getInstance(ApplicationUtil.getContext()).setBaseUrl(null);
            SharePreUtil.getInstance(ApplicationUtil.getContext()).setChannelToken(null);
            LogUtil.d("....reset_cookie");

        }


        return chain.proceed(builder.build());
    }

}
