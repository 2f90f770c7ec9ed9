package com.briteto.jyengine.bs.httpEntity;

import com.briteto.jingyun.zjvinson.newsdkapi.bean.QueuePosBean;

/**
 * Answer of playGame (status 201) and playQueue: the queue place.
 */
public class PlayQueueResp extends baseEntity {
    /**
     * Nothing here assigns it, so it stays null unless the answer's parser fills it.
     */
    private QueuePosBean data;

    public QueuePosBean getData() {
        return data;
    }
}
