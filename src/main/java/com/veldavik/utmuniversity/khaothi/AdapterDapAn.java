/*
 * Backs a list of answer choices with single selection. onBindViewHolder draws each cell
 * highlighted or plain according to mSelectedPosition. A cell's click listener updates that
 * position and rebinds every cell. CellHolder records the layout's original text colors and
 * background when it is created, so a cell can return to its plain look after it was highlighted
 * or recycled.
 */
package com.veldavik.utmuniversity.khaothi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.khaothi.modeldapan.DapAn;

import java.util.List;

/**
 * Shows one answer letter per cell; tapping a cell chooses and highlights it.
 */
public class AdapterDapAn extends RecyclerView.Adapter<AdapterDapAn.CellHolder> {

    /**
     * The caller's list is stored by reference; binding and getItemCount read it directly, so
     * changing it needs an adapter notification.
     */
    List<DapAn> mListDapAn;
    Context context;
    /** Position of the chosen answer, -1 while none is chosen. */
    int mSelectedPosition = -1;

    public AdapterDapAn(List<DapAn> mListDapAn, Context context) {
        this.mListDapAn = mListDapAn;
        this.context = context;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_dap_an,viewGroup,false);
        return new  CellHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CellHolder cellHolder, int i) {
        DapAn mDapAn = mListDapAn.get(i);
        // The text comes from the DapAn at this position, for example A, B, C or D.
        cellHolder.item_dapan.setText(mDapAn.getDapan());
        // Only the chosen answer is highlighted; every other cell shows the layout's plain look.
        if (i == mSelectedPosition) {
            cellHolder.item_dapan.setTextColor(Color.WHITE);
            cellHolder.ln_bg_dapan_trachnghiem.setBackground(context.getResources().getDrawable(R.drawable.ic_trach_nghiem_dap_an));
        } else {
            // Restoring the holder's saved values matters because RecyclerView reuses holders, and
            // a holder highlighted once would otherwise carry white text onto another row.
            cellHolder.item_dapan.setTextColor(cellHolder.plainTextColors);
            cellHolder.ln_bg_dapan_trachnghiem.setBackground(cellHolder.plainBackground);
        }

        cellHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped answer is recorded and highlighted; the other cells are redrawn plain.
                mSelectedPosition = cellHolder.getAdapterPosition();
                cellHolder.item_dapan.setTextColor(Color.WHITE);
                cellHolder.ln_bg_dapan_trachnghiem.setBackground(context.getResources().getDrawable(R.drawable.ic_trach_nghiem_dap_an));
                // Rebinds every visible cell, so the previously chosen cell is drawn plain again;
                // the direct styling above only restyles the tapped cell before that rebind.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListDapAn.size();
    }

    public class CellHolder extends RecyclerView.ViewHolder {

        TextView item_dapan;
        LinearLayout  ln_bg_dapan_trachnghiem;
        ColorStateList plainTextColors;
        Drawable plainBackground;

        public CellHolder(@NonNull View itemView) {
            super(itemView);
            item_dapan = (TextView) itemView.findViewById(R.id.item_dapan);
            ln_bg_dapan_trachnghiem = (LinearLayout) itemView.findViewById(R.id.ln_bg_dapan_trachnghiem);
            // Read before any binding, so these are the text colors and background of
            // item_list_dap_an as inflated.
            plainTextColors = item_dapan.getTextColors();
            plainBackground = ln_bg_dapan_trachnghiem.getBackground();

        }
    }
}
