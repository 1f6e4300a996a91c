/*
 * Logs each change of the checked radio id together with the holder's current layout position. It
 * stores nothing, so the answers kept in CauHoi stay unchanged.
 */
package com.veldavik.utmuniversity.adapter.danhgiagv;

import android.util.Log;
import android.widget.RadioGroup;

class CellHolderCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AdapterCauHoi.CellHolder holder;
    final AdapterCauHoi adapter;

    CellHolderCheckListener(AdapterCauHoi.CellHolder holder, AdapterCauHoi adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.e("_____________________", (checkedId + "________________" + holder.getLayoutPosition()));
    }
}
