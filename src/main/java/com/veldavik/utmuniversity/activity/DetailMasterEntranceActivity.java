/*
 * Shows one master's-entrance exam result that arrives in the launching intent. onCreate sets the
 * layout, binds the views, and reads a MasterEntranceMark extra under "master_entrance_mark".
 * bindViews then fills the name with the candidate number, the birth date, three subject marks,
 * and renders the note form as HTML in the WebView. Without that extra, every view keeps its
 * layout content.
 */
package com.veldavik.utmuniversity.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.MasterEntranceMark;

public class DetailMasterEntranceActivity extends BaseActivity {

  @BindView(R.id.webview) WebView mWebView;

  @BindView(R.id.tv_name_and_sbd) TextView mTvNameAndSbd;

  @BindView(R.id.tv_dob) TextView mTvDob;

  @BindView(R.id.tv_subject_1) TextView mTvSubject1;

  @BindView(R.id.tv_subject_2) TextView mTvSubject2;

  @BindView(R.id.tv_subject_3) TextView mTvSubject3;

  MasterEntranceMark mMasterEntranceMark;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail_master_entrance);
    ButterKnife.bind(this);

    // Each null check guards the next call, because getExtras() is null when the intent carries no
    // extras.
    if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("master_entrance_mark")) {
      mMasterEntranceMark = (MasterEntranceMark) getIntent().getExtras().getSerializable("master_entrance_mark");
    }

    bindViews();
  }

  private void bindViews() {
    if (mMasterEntranceMark != null) {
      // Plain string concatenation, so a null value from a getter appears as the text "null".
      mTvNameAndSbd.setText(mMasterEntranceMark.getHoVaTen() + " - " + mMasterEntranceMark.getSoBaoDanh());
      mTvDob.setText("Ngày sinh: " + mMasterEntranceMark.getNgaySinh());
      mTvSubject1.setText("Điểm thi môn 1: " + mMasterEntranceMark.getDiemM1());
      mTvSubject2.setText("Điểm thi môn 2: " + mMasterEntranceMark.getDiemM2());
      mTvSubject3.setText("Điểm thi môn 3: " + mMasterEntranceMark.getDiemM3());

      // Renders the HTML string as UTF-8 with an empty base URL, so the content is shown in the
      // WebView rather than fetched from a page.
      mWebView.loadDataWithBaseURL("", mMasterEntranceMark.getNoteForm(), "text/html", "UTF-8", "");
    }
  }

  /**
   * Makes the back icon behave the same as the system back action.
   */
  @OnClick(R.id.iv_back) public void onBackClick() {
    onBackPressed();
  }
}
