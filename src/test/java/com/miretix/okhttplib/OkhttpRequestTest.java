package com.miretix.okhttplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.briteto.jingyun.AppTest;
import com.briteto.jingyun.entity.BaseResponse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.junit.Test;

public class OkhttpRequestTest extends AppTest {
    private final List<Object> results = new ArrayList<>();

    private final OkhttpCallback.Callback callback = new OkhttpCallback.Callback() {
        @Override
        public void onSuccess(String result, Object data) {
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
        OkhttpRequest.ok().setJsonParseStateResult(
                status -> ((BaseResponse) status).getStatus() == 200, BaseResponse.class, "data");

        OkhttpRequest.ok().get(new OkhttpParam("api/addSuggestion").addParams("content", "get").addParams("phone", "1"), callback);
        driver.waitUntil(() -> results.size() == 1, 5000);
        OkhttpRequest.ok().post(new OkhttpParam("/api/addSuggestion").addParams("content", "post").addParams("phone", "2"), callback);
        driver.waitUntil(() -> results.size() == 2, 5000);

        assertEquals("get", ((Map<?, ?>) results.get(0)).get("content"));
        assertEquals("post", ((Map<?, ?>) results.get(1)).get("content"));
        assertEquals("2", server.feedback.suggestions.get(1).get("phone"));

        // a status other than 200 stops delivery
        OkhttpRequest.ok().post(new OkhttpParam("api/addSuggestion").addParams("content", "no phone"), callback);
        driver.waitFor(500);
        assertEquals(2, results.size());
    }

    @Test
    public void downloadWritesTheFile() throws Exception {
        File file = new File(driver.app.getCacheDir(), "dl/picture.png");
        List<String> done = new ArrayList<>();
        OkhttpRequest.ok().downloadFile(new OkhttpParam(server.baseUrl() + "static/image.png?name=tank"), file.getPath(),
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
                    }
                });
        driver.waitUntil(() -> !done.isEmpty(), 5000);

        assertEquals(file.getPath(), done.get(0));
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals("PNG", new String(bytes, 1, 3, "ASCII"));
    }
}
