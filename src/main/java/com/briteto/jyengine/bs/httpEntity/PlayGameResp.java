/*
 * Adds a single PlayGameEntity payload, data, on top of whatever baseEntity declares.
 */
package com.briteto.jyengine.bs.httpEntity;

public class PlayGameResp extends baseEntity {
    private PlayGameEntity data;

    public PlayGameEntity getData()
    {
        return data;
    }
    public void setData(PlayGameEntity data)
    {
        this.data = data;
    }
}
