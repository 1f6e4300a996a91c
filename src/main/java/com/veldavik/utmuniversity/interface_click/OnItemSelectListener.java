package com.veldavik.utmuniversity.interface_click;

import android.view.View;

/**
 * OnItemSelectListener interface
 * Used for RecyclerView.Adapter notifies event data changed in Adapter
 */
public interface OnItemSelectListener {
    /**
     * Called with the position of the chosen item and a view passed by the adapter.
     */
    void onItemSelect(int position, View view);
}
