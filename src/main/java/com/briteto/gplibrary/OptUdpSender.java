/*
 * Sends each buffer as one UDP datagram to mToIp:mToPort from a socket on a local port the system
 * picks. init must run before sendData, which uses the socket without a null check.
 */
package com.briteto.gplibrary;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;

public class OptUdpSender extends OptSender {

    private DatagramSocket mUdpSocket = null;

    protected OptUdpSender(){
        this("", 0);
    }

    OptUdpSender(String ip, int port){
        super(ip, port);
        mTransType = IntentConstVariable.ETransType.UDP.toInt();
    }

    @Override
    public boolean init(){
        boolean ret = false;

        mTransExit = false;

        try {
            // Each init replaces the previous socket reference without closing it.
            mUdpSocket = new DatagramSocket();
            ret = true;
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public boolean sendData(ByteBuffer data) {

        boolean ret = false;

        try {
            // The host name is resolved again on every send, so a changed mToIp takes effect on
            // the next call.
            InetAddress toAddr = InetAddress.getByName(mToIp);
            // capacity() is used, so the datagram carries the whole backing array, not just the
            // bytes up to position or limit.
            DatagramPacket dtgm = new DatagramPacket(data.array(), data.capacity(), toAddr, mToPort);
            mUdpSocket.send(dtgm);
            ret = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public void close(){
        super.close();

        if(null != mUdpSocket){
            mUdpSocket.close();
        }

        mUdpSocket = null;
    }
}
