/*
 * Shows one student's header details and a scrolling list of mark rows that are handed in as
 * fragment arguments. newInstance puts the list into the arguments, and onCreateView inflates the
 * layout and binds its views. onViewCreated then reads the list back, uses its first row to fill
 * the header, and attaches a MarkAdapter over the whole list. The Retrofit callback mMarkCallBack
 * parses a String body and, on success, replaces the adapter's rows; it dismisses the progress
 * dialog on every outcome.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.adapter.MarkAdapter;
import com.veldavik.utmuniversity.model.MarkItem;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Show student's detailed mark
 */

public class DetailMarkFragment extends Fragment {

  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

  @BindView(R.id.tv_student_name) TextView mTvStudentName;

  @BindView(R.id.tv_student_id) TextView mTvStudentId;

  @BindView(R.id.tv_date_of_birth) TextView mTvDateOfBirth;

  @BindView(R.id.tv_class_name) TextView mTvClassName;

  @BindView(R.id.iv_student_avatar) ImageView mIvStudentAvatar;

  private LinearLayoutManager mLinearLayoutManager;

  MarkAdapter mMarkAdapter;

  Context mContext;

  /**
   * Starts empty and stays non-null, because it is replaced only by a non-null argument list or by
   * the callback's non-empty result or a new empty list, so the adapter is never given null.
   */
  ArrayList<MarkItem> mMarkItemArrayList = new ArrayList<MarkItem>();

  /**
   * Source of the header; it stays null when the arguments are missing or the list is empty, and
   * then the header keeps the layout's own text.
   */
  MarkItem mStudentMark = null;

  ApiInterface apiService;

  String userId;

  ProgressDialog mProgressDialog;

  /**
   * Stores the list as a Serializable under the key that onViewCreated reads back, so every
   * MarkItem must be serializable for the arguments to be saved.
   */
  public static DetailMarkFragment newInstance(ArrayList<MarkItem> listMark) {
    DetailMarkFragment fragment = new DetailMarkFragment();

    Bundle data = new Bundle();
    data.putSerializable("key_student_mark_item", listMark);
    fragment.setArguments(data);
    return fragment;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_detail_mark, container, false);
    ButterKnife.bind(this, view);
    // Kept for the later steps in onViewCreated and the callback, which all build UI objects from
    // this context.
    mContext = getActivity();
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    apiService = ApiClient.getClient().create(ApiInterface.class);

    mProgressDialog = new ProgressDialog(mContext);
    mProgressDialog.setMessage("Đang tải...");

    // Both checks are needed because getArguments() is null when the fragment is created without
    // newInstance.
    if (getArguments() != null && getArguments().getSerializable("key_student_mark_item") != null) {
      mMarkItemArrayList = (ArrayList<MarkItem>) getArguments().getSerializable("key_student_mark_item");
      if (mMarkItemArrayList != null && mMarkItemArrayList.size() > 0) {
        // The header uses row 0 only, so a list of five rows shows the first row's name, ID, birth
        // date and class.
        mStudentMark = mMarkItemArrayList.get(0);
      }
    }

    // The header goes first and the list second; both rely on the views bound in onCreateView.
    bindStudentInfoViews();

    setUpViews();
  }

  private void bindStudentInfoViews() {
    if (mStudentMark != null) {
      // With an empty URL no load starts and the ImageView keeps its layout image; otherwise the
      // placeholder shows while loading and the same drawable shows on error.
      if (!TextUtils.isEmpty(mStudentMark.getIntroimage())) {
        Picasso.with(mContext)
                .load(mStudentMark.getIntroimage())
                .placeholder(R.drawable.ic_student_avatar)
                .error(R.drawable.ic_student_avatar)
                .into(mIvStudentAvatar);
      }

      // Joins family and given parts with a space, with each empty part turned into "" (for
      // example "A B" and "C" give "A B C", and "A B" alone gives "A B "); the fallback text is
      // used only when both parts are empty.
      if (!TextUtils.isEmpty(mStudentMark.getTen()) || !TextUtils.isEmpty(mStudentMark.getHodem())) {
        mTvStudentName.setText(
                ((TextUtils.isEmpty(mStudentMark.getHodem())) ? "" : mStudentMark.getHodem()) + " "
                + ((TextUtils.isEmpty(mStudentMark.getTen())) ? "" : mStudentMark.getTen()));
      } else {
        mTvStudentName.setText("<Không xác định>");
      }

      // The ID, birth date and class follow the same rule: an empty value shows the same
      // placeholder text as the name.
      if (!TextUtils.isEmpty(mStudentMark.getIdmsv())) {
        mTvStudentId.setText(mStudentMark.getIdmsv());
      } else {
        mTvStudentId.setText("<Không xác định>");
      }

      if (!TextUtils.isEmpty(mStudentMark.getNgaysinh())) {
        mTvDateOfBirth.setText(mStudentMark.getNgaysinh());
      } else {
        mTvDateOfBirth.setText("<Không xác định>");
      }

      if (!TextUtils.isEmpty(mStudentMark.getTenlop())) {
        mTvClassName.setText(mStudentMark.getTenlop());
      } else {
        mTvClassName.setText("<Không xác định>");
      }
    }
  }

  private void setUpViews() {
    mLinearLayoutManager = new LinearLayoutManager(mContext);
    // The adapter gets this same list object; the callback passes any replacement list through
    // setMarkList.
    mMarkAdapter = new MarkAdapter(mContext, mMarkItemArrayList);
    mRecyclerView.setAdapter(mMarkAdapter);
    mRecyclerView.setLayoutManager(mLinearLayoutManager);
    // Tells RecyclerView that its own size does not depend on the adapter's contents, so changing
    // the rows does not trigger a relayout of the parent.
    mRecyclerView.setHasFixedSize(true);
    // Adds a vertical bounce when the list is dragged past either end.
    OverScrollDecoratorHelper.setUpOverScroll(mRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
  }

  private void getMarkFromAPI() {
  }

  Callback<String> mMarkCallBack = new Callback<String>() {
    @Override public void onResponse(Call<String> call, Response<String> response) {
      RequestResponse requestResponse = DataParser.getResponse(response.body());
      // A failed or unsuccessful response leaves the current rows in place; only the dialog is
      // dismissed.
      if (requestResponse != null && requestResponse.isSuccess()) {
        mMarkItemArrayList = DataParser.parseMarkList(response.body());
        // A null or empty parse result clears the list with a new empty list, so stale rows from
        // earlier data are not left on screen.
        if (mMarkItemArrayList != null && mMarkItemArrayList.size() > 0) {
          mMarkAdapter.setMarkList(mMarkItemArrayList);
        } else {
          mMarkItemArrayList = new ArrayList<MarkItem>();
          mMarkAdapter.setMarkList(mMarkItemArrayList);
        }
      }
      mProgressDialog.dismiss();
    }

    // A network failure changes no rows; it only closes the dialog.
    @Override public void onFailure(Call<String> call, Throwable t) {
      mProgressDialog.dismiss();
    }
  };

}
