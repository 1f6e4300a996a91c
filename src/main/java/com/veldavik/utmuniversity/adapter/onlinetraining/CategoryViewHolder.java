/*
 * Shows a category's title and can rotate its arrow image to mark the row as expanded or
 * collapsed. Each rotation turns the arrow half a turn about its own centre over 300 ms.
 */
package com.veldavik.utmuniversity.adapter.onlinetraining;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavik.utmuniversity.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder
{
    private ImageView arrow;
    private TextView categoryName;


    public CategoryViewHolder(View itemView) {
        super(itemView);
        categoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
        arrow = itemView.findViewById(R.id.iv_arrow);
    }

    public void setCategoryTitle(String title){
        // A null or empty title is shown as an empty string.
        categoryName.setText(TextUtils.isEmpty(title)? "" : title);
    }


    /**
     * Animate the expansion of the arrow
     */
    private void animateExpand() {
        // Turns from 360 down to 180 degrees, with the pivot at half the arrow's own width and
        // height. setFillAfter keeps the arrow at 180 once the animation ends, so it does not snap
        // back.
        RotateAnimation rotate = new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    /**
     * Animate the collapsing of the arrow
     */
    private void animateCollapse() {
        // Reverses the expand turn, going from 180 back to 360, and also holds the final angle.
        RotateAnimation rotate = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }
}
