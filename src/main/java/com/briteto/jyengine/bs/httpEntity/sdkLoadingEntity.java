/*
 * Carries a list of HandleBlack entries, a list of decoderBlackListEntity entries and a
 * need_upload_decoder int. The getters return the stored lists themselves, so a caller that edits
 * them changes this object's state. Lists that were never set stay null.
 */
package com.briteto.jyengine.bs.httpEntity;

import com.briteto.jyengine.input.handle.HandleBlack;

import java.util.ArrayList;

public class sdkLoadingEntity
{
    private ArrayList<HandleBlack> handle_black_list;
    private ArrayList<decoderBlackListEntity> decoder_black_list;
    private int need_upload_decoder;

    public ArrayList<HandleBlack> getHandle_black_list() {
        return handle_black_list;
    }

    public void setHandle_black_list(ArrayList<HandleBlack> handle_black_list) {
        this.handle_black_list = handle_black_list;
    }

    public ArrayList<decoderBlackListEntity> getDecoder_black_list() {
        return decoder_black_list;
    }

    public void setDecoder_black_list(ArrayList<decoderBlackListEntity> decoder_black_list) {
        this.decoder_black_list = decoder_black_list;
    }

    public int getNeed_upload_decoder() {
        return need_upload_decoder;
    }

    public void setNeed_upload_decoder(int need_upload_decoder) {
        this.need_upload_decoder = need_upload_decoder;
    }
}
