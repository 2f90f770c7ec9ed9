/*
 * Mutable holder for three int values (a play queue id, a queue position and an expire time), each
 * with a getter and setter named after its snake_case field; all start at 0 until set.
 */
package com.briteto.jingyun.zjvinson.newsdkapi.bean;

public class QueuePosBean {
    private int play_queue_id;
    private int queue_pos;
    private int expire_time;

    public int getPlay_queue_id() {
        return play_queue_id;
    }

    public void setPlay_queue_id(int play_queue_id) {
        this.play_queue_id = play_queue_id;
    }

    public int getQueue_pos() {
        return queue_pos;
    }

    public void setQueue_pos(int queue_pos) {
        this.queue_pos = queue_pos;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }
}
