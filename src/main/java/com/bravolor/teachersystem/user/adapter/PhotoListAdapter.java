/*
 * Shows picked photos in a list or grid, loading each one with Glide. The last data entry is drawn
 * as an "add picture" tile instead of a photo. The visible count is capped at nine.
 */
package com.bravolor.teachersystem.user.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravolor.teachersystem.R;

import java.util.List;

public class PhotoListAdapter extends BaseQuickAdapter<PhotoInfo,BaseViewHolder> {

    private int layoutWidth;

    public PhotoListAdapter(int layoutResId, @Nullable List<PhotoInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhotoInfo info) {
        ImageView image = (ImageView) baseViewHolder.getView(R.id.image);
        // A non-zero layoutWidth is applied as the image height, at full parent width.
        if (layoutWidth != 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,layoutWidth);
            image.setLayoutParams(layoutParams);
        }

        // The entry at mData.size() - 1 always shows the add icon, whatever photo info it holds.
        if (baseViewHolder.getAdapterPosition() == mData.size() - 1) {
            image.setImageResource(R.mipmap.icon_add_pic);
        }else {
            // A null path shows the default background instead of calling Glide.
            if (info.getPhotoPath() != null) {
                Glide.with(mContext).load(info.getPhotoPath()).placeholder(R.mipmap.bg_image_default).into(image);
            }else{
                image.setImageResource(R.mipmap.bg_image_default);
            }
        }
    }

    public void setLayoutWidth(int layoutWidth) {
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at nine. For example, 5 items show 5 rows, while 12 show only
        // positions 0 to 8.
        return super.getItemCount() <= 9 ? super.getItemCount() : 9;
    }
}
