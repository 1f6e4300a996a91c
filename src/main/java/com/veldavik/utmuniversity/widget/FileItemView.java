/*
 * Shows one file, given its path, as a row holding a type icon and the file name, or, for image
 * extensions, as a thumbnail loaded from that local file. Each constructor calls init, which
 * inflates layout_file_item into this LinearLayout and binds the three child views that setData
 * later needs. setData picks the branch from the text after the last dot, compared without regard
 * to case, and first resets all three visibilities, so a view reused after showing an image
 * returns to icon-and-name mode.
 */
package com.veldavik.utmuniversity.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavik.utmuniversity.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class FileItemView extends LinearLayout {
    ImageView mIvFileType;
    TextView mTvFileName;
    ImageView mImgUpload;

    /**
     * Holds the value inflate returns; with this view passed as root, that value is this view
     * itself.
     */
    View mView;
    public FileItemView(Context context) {
        super(context);
        init();
    }

    public FileItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FileItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FileItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        // Passing this as the root attaches the layout's children directly to this view, which is
        // why findViewById on the result finds them.
        mView = inflate(getContext(), R.layout.layout_file_item, this);

        mIvFileType = (ImageView) mView.findViewById(R.id.iv_file_type);
        mTvFileName = (TextView) mView.findViewById(R.id.tv_file_name);
        mImgUpload = (ImageView) mView.findViewById(R.id.img_upload);
    }

    public void setData(String path) {
        // Paths without an extension fall through to the generic file icon
        int dotIndex = path.lastIndexOf(".");
        // For "/sdcard/a/Report.PDF" the last dot gives ".PDF", which matches ".pdf" below; a dot
        // only in a folder name, as in "/a.b/file", gives ".b/file" and lands on the generic icon.
        String type = dotIndex >= 0 ? path.substring(dotIndex) : "";
        // With no slash, lastIndexOf returns -1, so the substring starts at 0 and keeps the whole
        // path; a trailing slash leaves an empty name, which the next check replaces with the full
        // path.
        String name = path.substring(path.lastIndexOf("/") + 1);
        if (!TextUtils.isEmpty(name)) {
            mTvFileName.setText(name);
        } else {
            mTvFileName.setText(path);
        }
        // Restores icon mode every time, because only the image branch changes these visibilities.
        mIvFileType.setVisibility(View.VISIBLE);
        mTvFileName.setVisibility(View.VISIBLE);
        mImgUpload.setVisibility(GONE);
        if (".pdf".equalsIgnoreCase(type)) {
            mIvFileType.setImageResource(R.drawable.ic_pdf_type);
        } else if (".docx".equalsIgnoreCase(type) || ".doc".equalsIgnoreCase(type)) {
            mIvFileType.setImageResource(R.drawable.ic_docx_type);
        } else if (".xlsx".equalsIgnoreCase(type) || ".xls".equalsIgnoreCase(type)) {
            mIvFileType.setImageResource(R.drawable.ic_excel_type);
        } else if (".jpg".equalsIgnoreCase(type) || ".jpeg".equalsIgnoreCase(type) || ".png".equalsIgnoreCase(type)) {
            // The icon is set even though it is hidden next, so it is already in place if this
            // view is later shown in icon mode.
            mIvFileType.setImageResource(R.drawable.ic_image_type);
            mIvFileType.setVisibility(GONE);
            mTvFileName.setVisibility(GONE);
            mImgUpload.setVisibility(VISIBLE);
            Uri uri = Uri.fromFile(new File(path));
            // Picasso's centerCrop needs the target size from resize; the image is scaled to the
            // dimension resources in pixels and cropped to fill that box.
            Picasso.with(getContext()).load(uri).resize(getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_img_width),
                    getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_img_height)).centerCrop().into(mImgUpload);
        }
        else if (".mp4".equalsIgnoreCase(type) || ".mkv".equalsIgnoreCase(type) || ".avi".equalsIgnoreCase(type)
                || ".3gp".equalsIgnoreCase(type)) {
            mIvFileType.setImageResource(R.drawable.ic_video_type);
        } else if (".mp3".equalsIgnoreCase(type) || ".wav".equalsIgnoreCase(type)) {
            mIvFileType.setImageResource(R.drawable.ic_audio_type);
        } else {
            mIvFileType.setImageResource(R.drawable.ic_file_item);
        }

    }
}
