/*
 * One entry of sdkLoadingEntity's decoder_black_list: a decoder name and an is_like int flag, both
 * stored without checks.
 */
package com.briteto.jyengine.bs.httpEntity;

public class decoderBlackListEntity
{
    private String decoder_name;
    private int is_like;

    public String getDecoder_name() {
        return decoder_name;
    }

    public void setDecoder_name(String decoder_name) {
        this.decoder_name = decoder_name;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
