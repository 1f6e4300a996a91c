package com.veldavik.utmuniversity.interface_click;

import android.view.View;

/**
 * OnItemClickListener interface
 * Callback method for listening click event in RecyclerView.Adapter
 */
public interface OnItemClickListener {

    /**
     * Callback method
     * @param position : position
     * @param view : view
     */
    void onItemClick(int position, View view);
}
