/*
 * Base for senders of touch events: callers offer TouchInfos into a bounded queue, and start
 * launches a single thread that polls it, frames each item and passes the frame to the subclass's
 * sendData. That thread and sendData's retry loop share mTransExit, mCurSendActType and
 * mCurSendStamp through IsDataTimeout. Expected order: construct, setSenderListener, init, start,
 * then offer; close stops the thread at its next loop.
 */
package com.briteto.gplibrary;

import com.briteto.common.util.LogUtil;
import com.briteto.gplibrary.util.MiscUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public abstract class OptSender {
    static final String TAG = "OptSender";

    /**
     * Performs the actual transmit and returns true on success.
     */
    public interface ISender{
        boolean onSendData( final ByteBuffer datBuf );
    }

    ISender mOnSender = null;
    int mTransType = -1;
    String mToIp = null;
    int mToPort = 0;
    /**
     * Volatile, so that the send thread sees a close() made from another thread.
     */
    volatile boolean mTransExit = false;
    /**
     * Incremented for every frame, even when the send fails, and wraps from 32767 to -32768.
     */
    private short mPackId = 0;
    private Thread mSendDataThread = null;
    /**
     * With type 2 and stamp 0, IsDataTimeout is true until the thread records its first packet.
     */
    private byte mCurSendActType = 2;
    private long mCurSendStamp = 0;
    private final int TOUCH_SEND_QUEUE_MAX = 256;
    /**
     * Holds at most 256 items; when it is full, offer returns false and the item is dropped.
     */
    private ArrayBlockingQueue<TouchInfos> mTouchSendQueue = new ArrayBlockingQueue<TouchInfos>(TOUCH_SEND_QUEUE_MAX);
    /**
     * Age limit in milliseconds, applied to every action type except 1 and 3.
     */
    private final long SEND_DELAY_MAX = 3000;




    protected OptSender(){
        this("", 0);
    }
    OptSender( String ip, int port ){
        this.mToIp = ip;
        this.mToPort = port;
        LogUtil.i("init(" + ip + ":" + port + ")");
    }
    public void setSenderListener( ISender onSender ){
        this.mOnSender = onSender;
    }
    public final int getTransType(){
        return this.mTransType;
    }
    public final String getIp(){
        return this.mToIp;
    }
    public void setIp( String ip ){
        this.mToIp = ip;
    }
    public final int getPort() {
        return this.mToPort;
    }
    public void setPort( int port ){
        this.mToPort = port;
    }

    public abstract boolean init();
    public abstract boolean sendData( final ByteBuffer datBuf );

    public boolean start(){
        // Only one thread is created; calling start again while it exists does nothing and still
        // returns true.
        if (this.mSendDataThread == null){
            this.mSendDataThread = new Thread(new Runnable(){
                public void run() {
                    // 队列为空时等待 15ms 再取，取到数据后立即取下一个
                    long delayTime = 0;
                    do {
                        // On exit the thread ends, and any items still queued stay in the queue.
                        if (OptSender.this.mTransExit){
                            OptSender.this.close();
                            break;
                        }

                        try{
                            // Sleeps 0 ms right after a hit and 15 ms after an empty poll.
                            Thread.sleep( delayTime );
                        }catch (InterruptedException e){
                            e.printStackTrace();
                        }

                        TouchInfos ti = OptSender.this.mTouchSendQueue.poll();
                        if (null == ti){
                            delayTime = 15;
                            continue;
                        }
                        delayTime = 0;

                        LogUtil.w("ti(" + OptSender.this.mTouchSendQueue.size() + "):" + ti);
                        // Recorded before the timeout check so that IsDataTimeout, here and inside
                        // sendData's retries, judges this packet.
                        OptSender.this.mCurSendActType = ti.actType;
                        OptSender.this.mCurSendStamp = ti.timeStamp;
                        // For example, an item stamped 5000 ms ago with action type 2 is dropped,
                        // while the same item with type 1 is sent.
                        if (IsDataTimeout()){
                            LogUtil.e(SEND_DELAY_MAX + "ms timeout data to " + OptSender.this.mToIp+":"+OptSender.this.mToPort + " is discard!\n" + "stamp=" + MiscUtil.stampToDate(OptSender.this.mCurSendStamp) + "("+OptSender.this.mCurSendStamp+") " + ti.toString());
                            continue;
                        }
                        byte[] ab = ti.toByteArray();
                        if ( ab == null || ab.length == 0 )
                            continue;

                        // Frame layout: one length byte, a big-endian 16-bit packet id, then the
                        // payload, so a 10-byte payload gives a 13-byte frame; the length byte
                        // keeps only the low 8 bits.
                        ByteBuffer bb = ByteBuffer.allocate( 3 + ab.length );
                        if (bb == null)
                            continue;

                        bb.put( (byte)ab.length );
                        bb.putShort( OptSender.this.mPackId );
                        bb.put( ab );
                        // The buffer is not flipped, so sendData receives it with its position at
                        // the end.
                        boolean rlt = OptSender.this.sendData( bb );
                        OptSender.this.mPackId++;

                        // A failure is logged as a timeout loss unless close caused it.
                        if (!rlt) {
                            LogUtil.w("ti:" + ti);
                            if (!OptSender.this.mTransExit) {
                                LogUtil.e(SEND_DELAY_MAX + "ms timeout data to " + OptSender.this.mToIp + ":" + OptSender.this.mToPort + " is lost!\n" + "stamp=" + MiscUtil.stampToDate(OptSender.this.mCurSendStamp) + "(" + OptSender.this.mCurSendStamp + ") " + ti.toString());
                            } else
                                LogUtil.e("send data to " + OptSender.this.mToIp + ":" + OptSender.this.mToPort + " fail by stop!\n" + "stamp=" + MiscUtil.stampToDate(OptSender.this.mCurSendStamp) + "(" + OptSender.this.mCurSendStamp + ") " + ti.toString());
                        }
                    } while ( true );

                }
            }, TAG);
            this.mSendDataThread.start();
        }
        return true;
    }
    public void close(){
        // The thread notices the flag at the top of its next loop; setting the reference to null
        // allows a later start to create a new thread.
        this.mTransExit = true;
        this.mSendDataThread = null;
    }

    // 动作类型 1 和 3 的数据不会因超时而丢弃
    boolean IsDataTimeout()
    {
        // Stamps are compared with currentTimeMillis, so they must be wall-clock milliseconds.
        long nClientTime = System.currentTimeMillis();

        return (
                nClientTime - this.mCurSendStamp > SEND_DELAY_MAX &&
                this.mCurSendActType != 1 &&
                this.mCurSendActType != 3
               );
    }

    public boolean offer( TouchInfos ti ){
        // Does not block: it returns false when the queue is full, and ArrayBlockingQueue throws
        // NullPointerException for null.
        return this.mTouchSendQueue.offer(ti);
    }

}
