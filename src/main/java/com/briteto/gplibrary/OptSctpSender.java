/*
 * An OptSender tagged with the SCTP code whose sendData hands each frame to the registered
 * listener, retrying until it succeeds, the sender is closed, or the current packet times out.
 * Without a listener, every frame counts as sent.
 */
package com.briteto.gplibrary;

import com.briteto.common.util.LogUtil;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OptSctpSender extends OptSender {


    public enum Status {
        CONNECTING,
        CONNECTED,
        CLOSED
    }

    public OptSctpSender(){
        this("", 0);
    }

    public OptSctpSender( String ip, int port ){
        super(ip, port);
        // Stores code 2 so that getTransType reports SCTP.
        this.mTransType = IntentConstVariable.ETransType.SCTP.toInt();
    }

    public boolean init(){
        // Clears the exit flag left by an earlier close, so init must run before start for the
        // send thread to keep running.
        this.mTransExit = false;

        return true;
    }

    public boolean sendData( final ByteBuffer datBuf ){
        boolean ret = false;

        // IsDataTimeout reads the stamp and action type that the base class thread set for the
        // packet being sent, so retries stop once that packet is older than 3000 ms, unless its
        // type is 1 or 3.
        while ( !this.mTransExit && !ret && !IsDataTimeout() ) {

            if (null == this.mOnSender)
                ret = true;
            else {
                ret = this.mOnSender.onSendData( datBuf );
                // Logs the whole backing array, including the header bytes.
                LogUtil.w("onSendData("+ Arrays.toString(datBuf.array())+") = "+ret);
            }

            if (ret)
                break;

            boolean isConnected = false;
            long delayTime = 0;

            // reconnect returns false here, so each failed attempt waits 33 ms before retrying; an
            // override that returns true retries at once.
            isConnected = reconnect();
            delayTime = isConnected?0:33;

            try{
                Thread.sleep(delayTime);
            }catch (InterruptedException e){
                e.printStackTrace();
            }

        }

        return ret;
    }

    public void close(){
        super.close();
    }

    public Status getStatus(){
        // Reports CONNECTED whatever the actual state.
        return Status.CONNECTED;
    }

    public boolean reconnect(){
        return  false;
    }


}
