/*
 * Sends HTTP requests through OkHttp from one shared instance and delivers results through
 * MainHandler. Each request first rewrites the shared fields params, url and requestBuilder under
 * the instance lock, then builds a GET with the parameters in the query string or a form-body
 * request, tagged with its url. Every call is built on a fresh client from the static
 * httpClientBuilder and stored in calls by url until it finishes, which lets cancelOkhttp reach
 * it. Text responses can be parsed into responseClass, checked by statusResponse and reduced to
 * one field before the callback sees them. Downloads resume from the file's current length with a
 * Range header and report progress through ProgressResponseBody, and optional interceptors store
 * and replay cookies per host.
 */
package com.miretix.okhttplib;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.briteto.jingyun.miretix.MainHandler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

@SuppressWarnings("All")
public class OkhttpRequest implements OkhttpManager {
    /**
     * Created once by ok(), which also assigns httpClientBuilder, so ok() must run before
     * addInterceptor or any request.
     */
    public static  OkhttpRequest instance;
    /**
     * Each call builds a new client from this builder, so timeouts and interceptors added later
     * apply only to requests sent afterwards.
     */
    public static OkHttpClient.Builder httpClientBuilder;
    // 请求参数
    public HashMap<String, Object> params;
    /**
     * params, url and requestBuilder are overwritten by every applyParam and read by the build
     * methods that follow it.
     */
    public String url;
    public Request.Builder requestBuilder;
    // 请求map，请求线程和 OkHttp 的回调线程都会改它
    public Map<String, Call> calls = new ConcurrentHashMap<>();
    // 回调统一处理
    public OkhttpCallback.OkhttpStatusResponse statusResponse;
    /**
     * Read when a response arrives, not when it is sent, so setJsonParseStateResult changes also
     * affect requests already in flight; responseClass is only used while statusResponse is set.
     */
    public Class<?> responseClass;
    public String dataFieldName;

    /**
     * Gives DownloadCallback access to the map so it can drop finished download calls.
     */
    public static Map<String, Call> getCalls(OkhttpRequest request) {
        return request.calls;
    }

    /**
     * Double-checked locking: the first caller creates the instance and the builder and applies
     * the timeouts; later callers get the same instance.
     */
    public static OkhttpRequest ok() {
        if (instance == null) {
            synchronized (OkhttpRequest.class) {
                if (instance == null) {
                    instance = new OkhttpRequest();
                    httpClientBuilder = new OkHttpClient.Builder();
                    configureClient();
                }
            }
        }
        return instance;
    }
    // 配置okhttp
    public static void configureClient() {
        httpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        //设置连接超时时间
        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        //设置写的超时时间
        httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
        // https 使用 okhttp 默认的证书和主机名校验
    }
    /**
     * Get请求
     * 和post区别在于构造的参数会直接拼接在像这种形式：http://www.baidu.com/with_parm?type1=1&type2=2
     *
     * @param params (OkhttpParam) get请求参数封装
     */
    @Override
    public void get(OkhttpParam params, OkhttpCallback.Callback callback) {
        Request request = buildRequest(1, params);
        enqueue(callback,request);
    }
    // 1 为 GET，其余为带请求体的请求
    public final synchronized Request buildRequest(int method,OkhttpParam params){
        // Synchronized so that the fields written by applyParam are not replaced by another thread
        // before this request is built from them; 1 builds a GET, anything else goes through
        // buildBodyRequest.
        applyParam(params);
        return method==1?buildGetRequest():buildBodyRequest(method);

    }

    public final void enqueue(OkhttpCallback.Callback callback,Request request){
        // A freshly built client is used for each call, so it picks up the builder's current
        // interceptors.
        Call call = httpClientBuilder.build().newCall(request);
        // Keyed by url (the request's tag), so a second request to the same url replaces the
        // first entry, and cancelOkhttp then reaches only the latest call.
        calls.put((String) request.tag(), call);
        call.enqueue(new okhttp3.Callback() {
            // 此方法运行在子线程，根据需要是否要跳转到主线程
            @Override
            public void onFailure(Call call, IOException e) {
                // values().remove drops the entry mapped to this call; if a newer call to the same
                // url replaced it, that entry stays.
                calls.values().remove(call);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            // 此方法运行在子线程，根据需要是否要跳转到主线程
            @Override
            public void onResponse(Call call, Response response) {
                calls.values().remove(call);
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body here on OkHttp's thread; an IOException
                        // while reading is routed to onFailure below.
                        final String responseText = body.string();
                        MainHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // Without statusResponse, object stays this empty string, so the
                                // field lookup below runs against String.
                                Object object = "";
                                if (statusResponse != null) {
                                    // 业务接口回调 ,可以把这个回调结果对象返回，就可以对象使用
                                    object = JsonUtil.parseJson(responseText, responseClass);
                                    // 状态码回调
                                    if (!statusResponse.onResponse(object)) {
                                        // A rejected status ends handling here; the callback gets
                                        // neither onSuccess nor onError.
                                        return;
                                    }
                                }
                                try {
                                    // getDeclaredField finds only fields declared by the class
                                    // itself; any reflection failure is printed and onSuccess is
                                    // not called.
                                    Field field = object.getClass().getDeclaredField(dataFieldName);
                                    field.setAccessible(true);
                                    Object data = field.get(object);
                                    callback.onSuccess(responseText, data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (IOException e) {
                    // A read failure is reported like a network failure; the calls entry was
                    // already removed above, so removing it again changes nothing.
                    onFailure(call, e);
                }
            }
        });
    }
    /**
     * Rebuilds the shared request state for each call; these are instance fields on the
     * singleton, so callers hold its lock (buildRequest, downloadFile) until the request is built,
     * and the url travels on as the request's tag.
     */
    public final void applyParam(OkhttpParam params) {
        this.params = params.getRequestParams();
        url = params.getUrl();
        requestBuilder = new Request.Builder().tag(url);
        //可以自定义头 本次请求有效
        HashMap<String, Object> headers = params.getHeaders();
        // addHeader keeps earlier values, so a name repeated here or by the token is sent more
        // than once.
        for (String key : headers.keySet()) {
            Object value = headers.get(key);
            requestBuilder.addHeader(key, String.valueOf(value));
        }
        //设置 Token
        if (OkhttpParam.token != null && OkhttpParam.tokenSecret != null) {
            // When tokenRequired is set the token goes in a header; otherwise buildGetRequest and
            // buildBodyRequest add it as a parameter.
            if (OkhttpParam.tokenRequired) {
                requestBuilder.addHeader(OkhttpParam.token, OkhttpParam.tokenSecret);
            }
        }
    }
    /**
     * 添加拦截器
     */
    public void addInterceptor(Interceptor interceptor) {
        // Only clients built after this call, that is later requests, use the interceptor;
        // httpClientBuilder must already exist from ok().
        httpClientBuilder.addInterceptor(interceptor);
    }
    /**
     * 添加网络拦截器
     */
    public void addNetworkInterceptor(Interceptor interceptor) {
        // Network interceptors see each network exchange, including redirects, and apply to later
        // requests only.
        httpClientBuilder.addNetworkInterceptor(interceptor);
    }
    /**
     * Post请求
     *
     * @param params 请求参数封装
     */
    @Override
    public void post(OkhttpParam params, OkhttpCallback.Callback callback) {
        Request request = buildRequest(2, params);
        enqueue(callback,request);
    }
    public final Request buildGetRequest() {
        //统一为url拼接参数，因为url本身可能已经拼接了一部分参数
        StringBuilder paramString = new StringBuilder(url);
        // For url base and params {a=1, b=""} the result is base?a=1; for base?x=1 no "?" is added
        // and the pair follows "&", giving base?x=1&a=1. HashMap iteration decides the order of
        // pairs.
        if (params.size() > 0) {
            if (!url.contains("?")) paramString.append("?");
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value == null) continue;
                // Null values, empty strings and the literal text "null" are skipped. Values are
                // URL encoded, keys are appended as they are.
                if (TextUtils.isEmpty(String.valueOf(value)) || TextUtils.equals(String.valueOf(value), "null"))
                    continue;
                // Checks the text built so far, so the first pair after a freshly added "?" gets
                // no "&".
                if (!paramString.toString().endsWith("?")) {
                    paramString.append("&");
                }
                paramString.append(key).append("=").append(Uri.encode(String.valueOf(value)));
            }
        }
        //设置 Token
        if (OkhttpParam.token != null && OkhttpParam.tokenSecret != null) {
            if (!OkhttpParam.tokenRequired) {
                // Appended with "&" even when no other pair was written, so a url ending in
                // "?" becomes "?&name=value"; a url with no query string gets "?".
                paramString.append(paramString.indexOf("?") < 0 ? "?" : "&").append(OkhttpParam.token).append("=").append(Uri.encode(OkhttpParam.tokenSecret));
            }
        }
        //now build get request
        return requestBuilder
                .url(paramString.toString())
                .get()
                .build();
    }
    public final Request buildBodyRequest(int bodyType) {
        // Same skip rules as the query string; FormBody encodes names and values itself, and the
        // token becomes a form field unless tokenRequired is set.
        FormBody.Builder formBody = new FormBody.Builder();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value == null) continue;
            if (TextUtils.isEmpty(String.valueOf(value)) || TextUtils.equals(String.valueOf(value), "null"))
                continue;
            formBody.add(key, String.valueOf(value));
        }
        //设置 Token
        if (OkhttpParam.token != null && OkhttpParam.tokenSecret != null) {
            if (!OkhttpParam.tokenRequired) {
                formBody.add(OkhttpParam.token, OkhttpParam.tokenSecret);
            }
        }
        //now build body request
        return buildPostToServer(formBody.build(), bodyType);
    }
    // 2: POST, 3: PUT, 4: DELETE, 5: PATCH
    private Request buildPostToServer(RequestBody requestBody, int bodyType) {
        // Continues the shared builder from applyParam, so its tag and headers carry into the body
        // request; callers hold the lock.
        Request.Builder postRequest = requestBuilder;
        postRequest.url(url);
        switch (bodyType) {
            case 4:
                postRequest.delete(requestBody);
                break;
            case 5:
                postRequest.patch(requestBody);
                break;
            case 3:
                postRequest.put(requestBody);
                break;
            case 2:
                postRequest.post(requestBody);
                break;
            // Any other code leaves the builder's default method, GET, and the form body is not
            // attached.
            default:
                break;
        }
        return postRequest.build();
    }

    /**
     * 同步请求
     *
     */
    @Override
    public void postSync(OkhttpParam params, OkhttpCallback.Callback callback) {
        // Same as post but runs executeSync, which blocks the calling thread.
        Request request = buildRequest(2, params);
        executeSync(callback,request);
    }

    /**
     * 同步请求
     *
     */
    @Override
    public void getSync(OkhttpParam params, OkhttpCallback.Callback callback) {
        Request request = buildRequest(1, params);
        executeSync(callback, request);
    }

    /**
     * Blocks the calling thread on execute(); the result is still handed to MainHandler, with the
     * same parsing and status rules as enqueue.
     */
    public final void executeSync(final OkhttpCallback.Callback callback,Request request){
        Call call = httpClientBuilder.build().newCall(request);
        calls.put((String) request.tag(), call);
        try {
            Response response = call.execute();
            calls.values().remove(call);
            ResponseBody body = response.body();
            // A null body ends here with no callback at all.
            if(body==null)return;
            final String responseText = body.string();
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Object object = "";
                    if (statusResponse != null) {
                        // 业务接口回调 ,可以把这个回调结果对象返回，就可以对象使用
                        object = JsonUtil.parseJson(responseText, responseClass);
                        // 状态码回调
                        if (!statusResponse.onResponse(object)) {
                            return;
                        }
                    }
                    try {
                        Field field = object.getClass().getDeclaredField(dataFieldName);
                        field.setAccessible(true);
                        Object data = field.get(object);
                        callback.onSuccess(responseText, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (final IOException e) {
            // The entry is removed on failure as well, before onError is posted.
            calls.values().remove(call);
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e);
                }
            });
        }
    }

    @Override
    public void request(int method, OkhttpParam params, OkhttpCallback.Callback callback) {
        // method follows buildRequest's codes: 1 GET, 2 POST, 3 PUT, 4 DELETE, 5 PATCH.
        Request request = buildRequest(method, params);
        enqueue(callback,request);
    }

    @Override
    public void requestSync(int method, OkhttpParam params, OkhttpCallback.Callback callback) {
        Request request = buildRequest(method, params);
        executeSync(callback, request);
    }

    /**
     * 根据URL取消单个请求
     */
    public void cancelOkhttp(String url) {
        // Cancels the latest call stored under this url and drops the entry; an unknown url is
        // ignored.
        url = OkhttpParam.resolveUrl(url);
        if (!calls.containsKey(url)) return;
        Call call = calls.get(url);
        // For an enqueued call, OkHttp reports cancellation through onFailure, so its error
        // callback still runs.
        if (call != null) call.cancel();
        calls.remove(url);
    }

    /**
     * Adds two application interceptors; they run in the order added, so the one saving Set-Cookie
     * wraps the one adding Cookie headers. Each call adds another pair.
     */
    public void usedCookieInterceptor(final Context context) {
        httpClientBuilder.addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Adds every Set-Cookie value of a response to the set stored for its host,
                        // replacing a stored cookie of the same name.
                        Response response = chain.proceed(chain.request());
                        List<String> headers = response.headers("Set-Cookie");
                        if (!headers.isEmpty()) {
                            final String PREF_COOKIE_NAME = context.getPackageName() + ".OkhttpCookies";
                            // One preference entry per host: cookies from host h are stored under
                            // cookie:h in the package-named preferences file.
                            final String key = "cookie:" + chain.request().url().host();
                            SharedPreferences preferences = context.getSharedPreferences(PREF_COOKIE_NAME, Context.MODE_PRIVATE);
                            // Copied because the set returned by SharedPreferences must not be
                            // modified in place.
                            HashSet<String> cookies = new HashSet<>(preferences.getStringSet(key, new HashSet<String>()));
                            for (String header : headers) {
                                // The name is the text before the first "=": for "sid=abc; Path=/"
                                // it is "sid=", and every stored cookie starting with that is
                                // dropped before the new header is kept whole.
                                String name = header.split("=")[0] + "=";
                                for (Iterator<String> it = cookies.iterator(); it.hasNext(); ) {
                                    if (it.next().startsWith(name)) it.remove();
                                }
                                cookies.add(header);
                            }
                            preferences.edit()
                                    .putStringSet(key, cookies)
                                    .apply();
                        }
                        return response;
                    }
                }
        );
        httpClientBuilder.addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        final String PREF_COOKIE_NAME = context.getPackageName() + ".OkhttpCookies";
                        // Only the cookies stored for this request's host are sent.
                        Set<String> cookies = context.getSharedPreferences(PREF_COOKIE_NAME, Context.MODE_PRIVATE)
                                .getStringSet("cookie:" + chain.request().url().host(), new HashSet<String>());
                        if (cookies == null) cookies = new HashSet<>();
                        for (String cookie : cookies) {
                            // Each stored cookie goes out as its own Cookie header.
                            builder.addHeader("Cookie", cookie);
                        }
                        return chain.proceed(builder.build());
                    }
                }
        );
    }

    @Override
    public synchronized void downloadFile(OkhttpParam params, final String filePath, final OkhttpCallback.DownloadResult result) {
        // Splits at the last "/": "/data/a/b.bin" gives dir "/data/a/" and name "b.bin"; a path
        // without "/" gives an empty dir.
        int index = filePath.lastIndexOf("/") + 1;
        String dir = filePath.substring(0, index);//文件存放到的目录
        String fileName = filePath.substring(index);//文件名
        File file = new File(dir);//先创建目录
        boolean mkdirs;
        if (!file.exists()) {
            // The result is only printed; the download goes ahead either way.
            mkdirs = file.mkdirs();
            if (mkdirs) System.err.println("文件下载路径生成成功");
            else System.err.println("文件下载路径生成失败");
        }
        // Rejoins dir and name, so this equals filePath.
        final String downloadFilePath = String.format("%s%s", dir, fileName);//下载的目标文件
        final File downloadFile = new File(downloadFilePath);
        // 重新生成RequestBuilder
        applyParam(params);

        // Asks only for bytes after those already on disk: a 1000-byte file sends RANGE
        // bytes=1000-, and header() replaces any RANGE given in params. The url comes from
        // applyParam, run under this method's lock.
        Request request = requestBuilder.url(url).addHeader("Connection", "close")
                .header("RANGE", "bytes=" + downloadFile.length() + "-")
                .build();

        // Wraps each network response body so reads report progress; the file length is read when
        // the response arrives, before DownloadCallback writes to it, so it is the resume offset.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                Response response = chain.proceed(request);
                return response.newBuilder()
                        .body(new ProgressResponseBody(response, downloadFile.length(), result))
                        .build();
            }
        };

        // Added to a copy of the shared builder, so it reports the progress of this download only.
        Call call = httpClientBuilder.build().newBuilder().addNetworkInterceptor(interceptor).build().newCall(request);
        // Stored by url like other calls, so cancelOkhttp can stop a download.
        calls.put(url, call);
        // DownloadCallback removes the entry and posts the outcome.
        call.enqueue(new DownloadCallback(this,result,downloadFile,downloadFilePath));
    }

    public void clearCookie(Context context) {
        // Clears the whole preference file, so stored cookies of every host are removed.
        final String PREF_COOKIE_NAME = context.getPackageName() + ".OkhttpCookies";
        context.getSharedPreferences(PREF_COOKIE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Delegates type and length to the wrapped body and counts bytes as they are read. Progress is
     * reported as totals including resumeOffset: with 1000 bytes resumed and 4000 to come,
     * onProgress goes from (5000, 1000+n) up to (5000, 5000).
     */
    public static class ProgressResponseBody extends ResponseBody {
        public Response response;
        public OkhttpCallback.DownloadResult listener;
        public long resumeOffset;
        public ProgressResponseBody(Response response, long offset, OkhttpCallback.DownloadResult listener) {
            this.response = response;
            this.listener = listener;
            this.resumeOffset = offset;
        }
        @Override
        public MediaType contentType() {
            return Objects.requireNonNull(response.body()).contentType();
        }
        @Override
        public long contentLength() {
            return Objects.requireNonNull(response.body()).contentLength();
        }
        @Override
        public BufferedSource source() {
            // Each source() call wraps a new forwarding source with its own count starting at 0.
            final ForwardingSource source = new ForwardingSource(Objects.requireNonNull(response.body()).source()) {
                long bytesRead = 0;
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesResumed = super.read(sink, byteCount);
                    // A -1 end-of-stream read adds nothing, so the last onProgress repeats the
                    // final total.
                    bytesRead += bytesResumed == -1 ? 0 : bytesResumed;
                    if (listener != null){
                        listener.onProgress(contentLength()+resumeOffset,bytesRead+resumeOffset);
                    }
                    return bytesResumed;
                }
            };
            return Okio.buffer(source);
        }
    }
    /**
     * Configures response handling for every later response on the shared instance: statusResponse
     * gates delivery, responseClass is the parse target, and dataFieldName names the field handed
     * to onSuccess.
     */
    public void setJsonParseStateResult(OkhttpCallback.OkhttpStatusResponse statusResponse,Class<?> responseClass,String dataFieldName){
        this.statusResponse = statusResponse;
        this.responseClass = responseClass;
        this.dataFieldName = dataFieldName;
    }

}
