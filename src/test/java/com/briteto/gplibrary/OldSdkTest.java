/*
 * Tests parts of the older SDK directly, under Robolectric with native graphics: the mouse input
 * packet, the two TCP senders against a local port, the ROM download through DownloadUtil, and a
 * rounded picture load through GlideUtil. Each network case opens and shuts its own ServerSocket
 * or MockWebServer. The shared AppDriver supplies the application context and the waitUntil
 * polling that the asynchronous cases depend on.
 */
package com.briteto.gplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.briteto.cloudgame.util.DownloadListener;
import com.briteto.cloudgame.util.DownloadUtil;
import com.briteto.common.glide.GlideUtil;
import com.briteto.gplibrary.input.CInputProtocolMouse;
import com.briteto.jingyun.start.AppDriver;

import java.io.File;
import java.net.ServerSocket;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The old streaming SDK's pieces that no screen reaches: input frames, the TCP senders, the ROM
 * download and the picture loader. Drawn pixels need native graphics, in a sandbox of its own, so
 * the servers here are the test's own, not the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldSdkTest {
    /**
     * Only its application context and its waitUntil polling are used in this class.
     */
    private final AppDriver driver = new AppDriver();

    @Test
    public void mouseFrameCarriesTheScrollAmount() {
        // The packet is built for a 1920 by 1080 screen, and the scroll amount is read back as the
        // short at byte offset 8 of the generated packet.
        CInputProtocolMouse mouse = new CInputProtocolMouse(1920, 1080);
        mouse.set_scroll(960);
        assertEquals(16383, mouse.gen_packet().getShort(8));
    }

    @Test
    public void tcpSendersRecoverFromABusyPortAndPauseBetweenRefusedConnects() throws Exception {
        // A bound ServerSocket holds an ephemeral port, so the first init on that port fails. Once
        // the socket is closed, the same port is free and init succeeds.
        ServerSocket busy = new ServerSocket(0);
        int port = busy.getLocalPort();
        OptTcpdSender tcpd = new OptTcpdSender("127.0.0.1", port);
        assertFalse(tcpd.init());
        busy.close();
        assertTrue(tcpd.init());
        tcpd.close();

        // A one-element array lets the anonymous subclass count reconnect calls, which the sender
        // makes on its own thread.
        int[] connects = {0};
        // The port is closed by now, so every connect is refused. Fewer than 20 reconnects in 1000
        // ms means the sender waits about 50 ms or more between tries on average.
        OptTcpcSender tcpc = new OptTcpcSender("127.0.0.1", port) {
            @Override
            public boolean reconnect() {
                connects[0]++;
                return super.reconnect();
            }
        };
        TouchInfos touch = new TouchInfos(1);
        touch.actType = TouchInfos.ACTION_UP; // never dropped as late, so sendData keeps trying
        // The sender is started before the touch is offered, so sendData starts trying with
        // nothing listening.
        tcpc.start();
        tcpc.offer(touch);
        Thread.sleep(1000);
        tcpc.close();
        assertTrue(connects[0] + " connects in 1 s", connects[0] < 20);
    }

    @Test
    public void romDownloadFailsOnAnErrorAnswerOrACutBody() throws Exception {
        // Queued answers are served in order: the 404 goes to the first download, and the
        // 100000-byte body cut off mid-transfer goes to the second.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[100000]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        assertEquals("fail", download(server.url("/roms/none.zip").toString()));
        assertEquals("fail", download(server.url("/roms/kof.zip").toString()));
        server.shutdown();
        assertFalse(new File(driver.app.getFilesDir(), "ROMs/MAME4all/roms/rom.zip").exists()); // no card here
    }

    /**
     * Runs one download and returns the tag of the listener callback that fired. It returns null
     * if none fired within 5 s.
     */
    private String download(String url) {
        String[] result = {null};
        new DownloadUtil(driver.app).downloadFile(url, "rom", new DownloadListener() {
            public void onStartDownload(long length) { }
            public void onProgress(int pro, long curr) { }
            public void onFinish(String filePath) { result[0] = "finish"; }
            public void onExist(String filePath) { result[0] = "exist"; }
            public void onFail(Throwable e) { result[0] = "fail"; }
        });
        driver.waitUntil(() -> result[0] != null, 5000);
        return result[0];
    }

    @Test
    public void croppedRoundPictureKeepsItsRoundCorners() throws Exception {
        // A 160 by 90 blue PNG is served to a 90 by 90 view with radius 20. The shown bitmap must
        // come out 90 by 90, with a transparent corner and an opaque centre.
        Bitmap wide = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        Buffer png = new Buffer();
        wide.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(png));
        ImageView view = new ImageView(driver.app);
        // The view is attached to no window, so it is laid out by hand to give the loader a 90 by
        // 90 target.
        view.layout(0, 0, 90, 90);
        GlideUtil.getInstance().loadRound(driver.app, server.url("/wide.png").toString(), view, false, true, 20);
        // Polls up to 5 s until the view holds a BitmapDrawable whose bitmap is 90 high.
        assertTrue(driver.waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == 90, 5000));
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(90, shown.getWidth());
        // Alpha 0 at pixel (0, 0) and 255 at (45, 45) show that the rounding is in the bitmap
        // itself.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(255, Color.alpha(shown.getPixel(45, 45)));
        server.shutdown();
    }
}
