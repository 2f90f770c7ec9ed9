/*
 * Keeps a TCP client connection to mToIp:mToPort and writes whole buffers to it, reconnecting when
 * the link drops. init runs intervalInit on a worker thread and waits for it to finish.
 * intervalInit connects and, on its first run, starts one background thread that reads from the
 * connection and clears mTcpConnected when the peer closes. sendData checks that flag before
 * writing and calls reconnect, which closes the socket and runs intervalInit again, until the
 * write succeeds, mTransExit is set or IsDataTimeout() reports true.
 */
package com.briteto.gplibrary;

import com.briteto.common.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

public class OptTcpcSender extends OptSender {

    private Socket mTcpSocket = null;
    private OutputStream mOutStream = null;
    private InputStream mInStream = null;
    private boolean mTcpConnected = false;
    private boolean mIsIniting = false;
    /**
     * Created once by the first intervalInit and never replaced, so later reconnects reuse the
     * same detect thread.
     */
    private Thread mConnectionDetectThread = null;

    protected OptTcpcSender(){
        this("", 0);
    }

    OptTcpcSender(String ip, int port){
        super(ip, port);
        mTransType = IntentConstVariable.ETransType.TCP.toInt();
    }

    @Override
    public boolean init(){
        // A second caller arriving while a connect is in progress gets false at once instead of
        // starting another connect thread.
        if(mIsIniting) return false;

        mIsIniting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                intervalInit();
                mIsIniting = false;
            }
        }, "OptTcpcSender").start();

        // Polls every 33 ms until the worker clears mIsIniting; the result is true whatever the
        // connect outcome, so callers learn about the link only through later sends.
        while(true == mIsIniting){
            try {
                Thread.sleep(33);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    protected boolean intervalInit() {

        mTransExit = false;

        // closeSocket sets the socket to null, so after a reconnect a new Socket is built here
        // instead of reusing the closed one.
        if(null == mTcpSocket){
            mTcpSocket = new Socket();
        }

        InetSocketAddress svrAddr = new InetSocketAddress(mToIp, mToPort);

        try {
            // A 100 ms connect timeout keeps reconnect cheap; on failure mTcpConnected is cleared
            // and the method returns false.
            mTcpSocket.connect(svrAddr, 100);

            mOutStream = mTcpSocket.getOutputStream();
            mInStream = mTcpSocket.getInputStream();

            mTcpConnected = true;

        } catch (Exception e) {
            e.printStackTrace();
            mTcpConnected = false;
        }

        if (null == mConnectionDetectThread) {
            mConnectionDetectThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each read blocks for one byte; a byte just loops again at once, while end of
                    // stream, a missing stream or an IOException leaves ret at -1, marks the link
                    // down and waits 1000 ms.
                    while (false == mTransExit) {
                        int ret = -1;

                        try {
                            if (mInStream != null) {
                                ret = mInStream.read();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        long delay = 0;

                        if (ret == -1) {
                            mTcpConnected = false;
                            delay = 1000;
                        }

                        LogUtil.i("tcp recv\"" + ret + "\" from\"" + mToIp + ":" + mToPort + "\"");

                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, "OptTcpc");

            mConnectionDetectThread.start();
        }

        return mTcpConnected;
    }

    @Override
    public boolean sendData(ByteBuffer buff) {

        // Each pass either writes the full backing array of buff, not just its remaining bytes,
        // and returns true, or falls through to a reconnect attempt.
        while((false == mTransExit) && (false == IsDataTimeout())){

            if(null != mOutStream && true == mTcpConnected) {
                try {
                    byte[] data = buff.array();
                    mOutStream.write(data);
                    mOutStream.flush();
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A successful reconnect retries the write at once; a failed one waits 100 ms before
            // the next pass.
            long sleepms = 100;
            boolean ret = reconnect();
            if(true == ret){
                sleepms = 0;
            }

            try {
                Thread.sleep(sleepms);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public boolean reconnect(){
        // The socket is closed first so intervalInit opens a fresh connection; once mTransExit is
        // set no new connection is made.
        closeSocket();
        if(true == mTransExit){
            return false;
        }else{
            return intervalInit();
        }
    }

    @Override
    public void close(){
        super.close();
        closeSocket();
    }

    public void closeSocket(){
        try {

            if (null != mTcpSocket) {
                mTcpSocket.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The streams keep their old references; sendData relies on mTcpConnected, not on these
        // being null.
        mTcpSocket = null;
    }

    /**
     * Writes a single zero byte; false when no stream exists or the write throws.
     */
    private boolean sendTestData(){
        if(null == mOutStream) return false;

        boolean ret = true;
        ByteBuffer buff = ByteBuffer.allocate(1);
        buff.put((byte)0);

        try {
            byte[] data = buff.array();
            mOutStream.write(data);
            mOutStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }
}
