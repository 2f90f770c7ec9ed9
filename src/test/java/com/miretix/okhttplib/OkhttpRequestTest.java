/*
 * Drives OkhttpRequest against the fake server that AppTest provides, and against a local
 * MockWebServer for cookies. It checks that parsed data reaches onSuccess on the main thread, that
 * each request sends its own encoded parameters, and that a cancelled download body ends in an
 * IOException. It also checks that cookies return only to the host that set them and that
 * downloads write their file. The shared callback appends each data object or exception to
 * results, and the first three tests wait on that list's size through the driver. Host and token
 * are static settings of OkhttpParam, and the tests rely on OkhttpRequest.ok() keeping the parse
 * rule between calls.
 */
package com.miretix.okhttplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.briteto.jingyun.AppTest;
import com.briteto.jingyun.entity.BaseResponse;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

public class OkhttpRequestTest extends AppTest {
    /**
     * Holds each delivered data object or exception in arrival order; its size is the only signal
     * the tests poll to know that a request finished.
     */
    private final List<Object> results = new ArrayList<>();

    private final OkhttpCallback.Callback callback = new OkhttpCallback.Callback() {
        @Override
        public void onSuccess(String result, Object data) {
            // If onSuccess runs off the main looper, this assertion throws before anything is
            // added, so the waiting test times out instead of seeing a result; onError makes no
            // such check.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            results.add(data);
        }

        @Override
        public void onError(Call call, Exception e) {
            results.add(e);
        }
    };

    @Test
    public void getAndFormPostDeliverTheParsedDataOnTheMainThread() {
        OkhttpParam.setHost(server.baseUrl());
        // A reply counts as good only when its BaseResponse status is 200; the Map casts below
        // expect the callback to get the reply's "data" object.
        OkhttpRequest.ok().setJsonParseStateResult(
                status -> ((BaseResponse) status).getStatus() == 200, BaseResponse.class, "data");

        OkhttpRequest.ok().get(new OkhttpParam("api/addSuggestion").addParams("content", "get").addParams("phone", "1"), callback);
        driver.waitUntil(() -> results.size() == 1, 5000);
        // The leading slash differs from the GET's path, yet both results must echo their content
        // back, so both forms reach the same endpoint.
        OkhttpRequest.ok().post(new OkhttpParam("/api/addSuggestion").addParams("content", "post").addParams("phone", "2"), callback);
        driver.waitUntil(() -> results.size() == 2, 5000);

        assertEquals("get", ((Map<?, ?>) results.get(0)).get("content"));
        assertEquals("post", ((Map<?, ?>) results.get(1)).get("content"));
        // Index 1 of the fake server's stored suggestions is expected to be this POST, and its
        // phone arrives as the string "2".
        assertEquals("2", server.feedback.suggestions.get(1).get("phone"));

        // a status other than 200 stops delivery
        OkhttpRequest.ok().post(new OkhttpParam("api/addSuggestion").addParams("content", "no phone"), callback);
        // A rejected reply calls neither callback method, so the test can only wait a fixed half
        // second and then check that the count has not grown.
        driver.waitFor(500);
        assertEquals(2, results.size());
        // a JSON array parsed to a list of a class
        assertEquals(BaseResponse.class, JsonUtil.parseJsonArray("[{\"status\":200}]", BaseResponse.class).get(0).getClass());
    }

    @Test
    public void eachRequestSendsItsOwnParamsEncoded() {
        OkhttpParam.setHost(server.baseUrl());
        OkhttpRequest.ok().setJsonParseStateResult(
                status -> ((BaseResponse) status).getStatus() == 200, BaseResponse.class, "data");
        // both built before either is sent
        OkhttpParam first = new OkhttpParam("api/addSuggestion").addParams("content", "1+1=2 & 3 #4").addParams("phone", "1");
        OkhttpParam second = new OkhttpParam("api/addSuggestion").addParams("content", "second").addParams("phone", "2");
        OkhttpRequest.ok().get(first, callback);
        driver.waitUntil(() -> results.size() == 1, 5000);
        OkhttpRequest.ok().post(second, callback);
        driver.waitUntil(() -> results.size() == 2, 5000);
        // The path is a format string with arguments; the check on results index 2 expects phone 3
        // to reach the server as "3".
        OkhttpRequest.ok().get(new OkhttpParam("api/addSuggestion?content=%s&phone=%d", "third", 3), callback);
        driver.waitUntil(() -> results.size() == 3, 5000);
        // a token sent in the query reaches a GET without parameters
        OkhttpParam.setToken("client_sid", (String) server.users.userOf("13800138000").get("user_key"), false);
        OkhttpRequest.ok().get(new OkhttpParam("api/users/logout"), callback);
        // Cleared right after get returns so that the token does not carry into later tests.
        OkhttpParam.clearToken();

        // Waits for the fourth result, the logout's; only the first three results are inspected
        // afterwards.
        assertTrue(driver.waitUntil(() -> results.size() == 4, 5000));
        assertEquals("1+1=2 & 3 #4", ((Map<?, ?>) results.get(0)).get("content"));
        assertEquals("1", ((Map<?, ?>) results.get(0)).get("phone"));
        assertEquals("second", ((Map<?, ?>) results.get(1)).get("content"));
        assertEquals("3", ((Map<?, ?>) results.get(2)).get("phone"));
    }

    @Test
    public void aConnectionLostInTheBodyIsAnError() {
        String url = server.baseUrl() + "download/jingyun.apk?version_code=49";
        OkhttpRequest.ok().get(new OkhttpParam(url), callback);
        // getCalls maps the full request URL to its live Call, which lets the test cancel the
        // download from outside.
        Call call = OkhttpRequest.getCalls(OkhttpRequest.ok()).get(url);
        // The one-second wait lets the body start streaming, so the cancel lands while it is being
        // read.
        driver.waitFor(1000);
        call.cancel();

        assertTrue(driver.waitUntil(() -> results.size() == 1, 5000));
        // The cancel must reach onError as an IOException, not as a success or as silence.
        assertTrue(results.get(0) instanceof IOException);
    }

    @Test
    public void cookiesAddUpAndGoToTheirHostOnly() throws Exception {
        MockWebServer web = new MockWebServer();
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        // Four canned replies, one per request in order: the first two set one cookie each and the
        // last two set none.
        web.enqueue(new MockResponse().addHeader("Set-Cookie", "sid=1; Path=/"));
        web.enqueue(new MockResponse().addHeader("Set-Cookie", "lang=zh"));
        web.enqueue(new MockResponse());
        web.enqueue(new MockResponse());
        // Passes null for the rule, class and key because the mock replies carry empty bodies with
        // no status to check.
        OkhttpRequest.ok().setJsonParseStateResult(null, null, null);
        OkhttpRequest.ok().usedCookieInterceptor(driver.app);
        for (String host : new String[] {"localhost", "localhost", "localhost", "127.0.0.1"}) {
            // The takeRequest calls below read requests back in loop order, which assumes that
            // each getSync finishes before the next one starts.
            OkhttpRequest.ok().getSync(new OkhttpParam("http://" + host + ":" + web.getPort() + "/"), callback);
        }
        // Skips the two requests that received the cookies.
        web.takeRequest();
        web.takeRequest();

        // The third request, to localhost, must carry both cookies; comparing them as sets makes
        // header order irrelevant.
        assertEquals(new HashSet<>(Arrays.asList("sid=1; Path=/", "lang=zh")), new HashSet<>(web.takeRequest().getHeaders().values("Cookie")));
        assertNull(web.takeRequest().getHeader("Cookie"));
        web.shutdown();
    }

    @Test
    public void downloadWritesTheFile() throws Exception {
        File file = new File(driver.app.getCacheDir(), "dl/picture.png");
        List<String> done = download("static/image.png?name=tank", file);

        // The helper stops waiting once the last entry is not "progress", so on success the file's
        // path comes last.
        assertEquals(file.getPath(), done.get(done.size() - 1));
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Bytes 1 to 3 of a PNG signature are the ASCII letters PNG, so this shows that the saved
        // file is the image.
        assertEquals("PNG", new String(bytes, 1, 3, "ASCII"));
        // a later download reports to its own listener only; a missing file is an error
        int heard = done.size();
        File other = new File(driver.app.getCacheDir(), "dl/other.png");
        assertTrue(download("static/image.png?name=racing", other).contains(other.getPath()));
        // The first download's list must not grow: the second download's progress and success went
        // only to its own listener.
        assertEquals(heard, done.size());
        // For a missing resource the first entry is the error, with no progress or success before
        // it.
        assertTrue(download("static/missing.png", new File(driver.app.getCacheDir(), "dl/missing.png")).get(0).startsWith("error"));
    }

    /**
     * Starts a download and waits up to five seconds for an entry other than "progress" to come
     * last. The returned list holds "progress" for each progress call, the saved path on success
     * and "error " plus the exception on failure.
     */
    private List<String> download(String path, File file) {
        List<String> done = Collections.synchronizedList(new ArrayList<>());
        OkhttpRequest.ok().downloadFile(new OkhttpParam(server.baseUrl() + path), file.getPath(),
                new OkhttpCallback.DownloadResult() {
                    @Override
                    public void onSuccess(File f, String path) {
                        done.add(path);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        done.add("error " + e);
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                        done.add("progress");
                    }
                });
        // Progress entries can arrive first, so the wait ends only on a success path or an error;
        // after a timeout the list is returned as it stands.
        driver.waitUntil(() -> !done.isEmpty() && !done.get(done.size() - 1).equals("progress"), 5000);
        return done;
    }
}
