/*
 * Listens on local port mToPort and sends buffers to the one client that has connected. init binds
 * a server socket once and starts a thread that accepts a client, keeps its streams, then reads
 * from it byte by byte. mTcpAccepted stays true while those reads return data. When the client
 * closes, it turns false and the thread accepts the next client. sendData retries in a tight loop
 * until a client is accepted and the write succeeds, mTransExit is set or IsDataTimeout() reports
 * true. close stops the loop and closes both sockets.
 */
package com.briteto.gplibrary;

import com.briteto.common.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;

public class OptTcpdSender extends OptSender{

    private ServerSocket mTcpServ = null;
    private Socket mTcpClient = null;
    private OutputStream mServOutStream = null;
    private InputStream mServInStream = null;
    /**
     * Shared between the accept thread, which sets it, and sendData, which only writes while it is
     * true.
     */
    private boolean mTcpAccepted = false;

    protected OptTcpdSender(){
        this("", 0);
    }

    OptTcpdSender(String ip, int port){
        super(ip, port);
        mTransType = IntentConstVariable.ETransType.TCPD.toInt();
    }

    @Override
    public boolean init(){
        boolean ret = false;

        mTransExit = false;

        // Binding and the accept thread happen only on the first init that binds; later calls
        // return false while mTcpServ exists.
        if(null == mTcpServ) {
            try {
                mTcpServ = new ServerSocket();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(null == mTcpServ) return false;

            // An InetSocketAddress built from a port alone binds every local address; mToIp is
            // used only in log text here.
            InetSocketAddress bindPt = new InetSocketAddress(mToPort);  //绑定TCP端口

            try {
                mTcpServ.bind(bindPt);
            } catch (IOException e) {
                LogUtil.e("bind port:" + mToPort + " failed!\n" + e.getMessage());
                // Dropped so that a later init binds a fresh server socket.
                try {
                    mTcpServ.close();
                } catch (IOException ce) {
                    ce.printStackTrace();
                }
                mTcpServ = null;
                return false;
            }

            new Thread(new Runnable() {
                @Override
                public void run() {

                    // close() clears mTransExit's partner condition by nulling mTcpServ, and
                    // closing the server makes a blocked accept throw, which is caught so the loop
                    // can re-check and end.
                    while ((false == mTransExit) && (null != mTcpServ)) {

                        try {

                            if (false == mTcpAccepted) {
                                mTcpClient = mTcpServ.accept();

                                mServOutStream = mTcpClient.getOutputStream();
                                mServInStream = mTcpClient.getInputStream();

                                mTcpAccepted = true;
                            }

                            // Blocks until the client sends a byte or disconnects; on end of
                            // stream the flag drops and the next pass accepts a new client.
                            mTcpAccepted = IsConnectionValid();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        try {
                            Thread.sleep(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, "OptTcpd").start();

            ret = true;
        }

        return ret;
    }

    /**
     * Each received byte is only logged and dropped; the call serves to detect that the client has
     * gone.
     */
    private boolean IsConnectionValid(){
        int ret = -1;

        try {
            if (mServInStream != null) {
                ret = mServInStream.read();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ret = -1;
        }

        if(-1 == ret){
            return false;
        }

        LogUtil.i("tcp recv\"" + ret + "\" from\"" + mToIp + ":" + mToPort + "\"");
        return true;
    }

    @Override
    public boolean sendData(ByteBuffer data) {

        // Sleep(0) gives no real pause, so while no client is connected this loop spins until a
        // client appears, a timeout or exit.
        while ((false == mTransExit) && (false == IsDataTimeout())) {
            boolean ret = false;

            if (null != mServOutStream && true == mTcpAccepted) {
                try {
                    // Writes the whole backing array, regardless of the buffer's position or
                    // limit.
                    mServOutStream.write(data.array());
                    mServOutStream.flush();
                    ret = true;
                    return ret;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                Thread.sleep(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public void close(){
        super.close();

        try {
            if (null != mTcpServ) {
                mTcpServ.close();
            }

            if (null != mTcpClient) {
                mTcpClient.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        mTcpClient = null;
        mTcpServ = null;

    }
}
