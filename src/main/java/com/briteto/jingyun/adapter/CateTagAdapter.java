/*
 * Renders category tags with each CateTag's name, coloured orange when isSelect() is true and
 * text_white otherwise. Selection lives in the tag objects themselves, so the host must change
 * those flags and refresh the rows before the colours change.
 */
package com.briteto.jingyun.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.jingyun.R;
import com.briteto.jingyun.entity.CateTagsEntity;

import java.util.List;

public class CateTagAdapter extends BaseQuickAdapter<CateTagsEntity.CateTag, BaseViewHolder> {
    private Context mContext;
    private  OnItemClickListener mListener;
    public CateTagAdapter(Context context, int layoutResId, @Nullable List<CateTagsEntity.CateTag> data){
        super(layoutResId,data);
        this.mContext = context;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CateTagsEntity.CateTag item) {
        helper.setText(R.id.name,item.getName());
        if(item.isSelect()){
            helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.orange));
        }else{
            helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.text_white));
        }
        // Registers the name view for BaseQuickAdapter's child-click callback, which is how the
        // host learns which tag was tapped.
        helper.addOnClickListener(R.id.name);
    }
    public interface OnItemClickListener{
        void     onClick(int i);
    }
}
