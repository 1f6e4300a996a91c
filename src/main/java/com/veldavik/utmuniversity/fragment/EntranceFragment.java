/*
 * Searches the master's entrance marks by a typed keyword and lists the matches; tapping a row
 * opens a detail screen with that row's record. onCreate builds the API service and a progress
 * dialog once. onCreateView wires the list, the search button and the keyboard's search action,
 * and both triggers call onSearch, which sends the request and shows the dialog. mSearchCallBack
 * then sets mList and hands it to the adapter, so the row click reads from the result of the last
 * answer.
 */
package com.veldavik.utmuniversity.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.DetailMasterEntranceActivity;
import com.veldavik.utmuniversity.adapter.MasterEntranceAdapter;
import com.veldavik.utmuniversity.model.MasterEntranceMark;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.util.KeyboardUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Master's entrance marks lookup: a keyword (name or candidate number) searched through
 * tracuudiemdauvaocaohoc; a result row opens DetailMasterEntranceActivity.
 */
public class EntranceFragment extends Fragment {
    EditText mEdtKeyword;
    TextView mTvEmpty;
    MasterEntranceAdapter mAdapter;
    /**
     * Result of the last answer: null before any search and after an unsuccessful or unparsable
     * answer. It is the same list the adapter was given, so a row position indexes it directly.
     */
    ArrayList<MasterEntranceMark> mList;
    ApiInterface apiService;
    ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        // Built once per fragment instance and reused for every search; onSearch shows it and both
        // callback branches dismiss it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Đang tải...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entrance, container, false);
        mEdtKeyword = view.findViewById(R.id.edt_keyword);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        mAdapter = new MasterEntranceAdapter(getContext());
        // The position is looked up in mList, the list passed to the adapter in onResponse, so the
        // extra is the tapped record.
        mAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), DetailMasterEntranceActivity.class);
            intent.putExtra("master_entrance_mark", mList.get(position));
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.btn_search).setOnClickListener(v -> onSearch());
        // Only the search action is consumed by returning true; any other editor action returns
        // false and gets its default handling.
        mEdtKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch();
                return true;
            }
            return false;
        });
        return view;
    }

    void onSearch() {
        // Trimming comes first, so a keyword of only spaces counts as empty and stops at the
        // toast, before any request or dialog.
        String keyword = mEdtKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getContext(), "Vui lòng nhập họ tên hoặc số báo danh!", Toast.LENGTH_SHORT).show();
            return;
        }
        KeyboardUtil.hideSoftKeyboard(getActivity());
        // Only one callback object exists, so every search reports to the same handler; it
        // dismisses the dialog on success and on failure.
        apiService.tracuudiemdauvaocaohoc(keyword).enqueue(mSearchCallBack);
        mProgressDialog.show();
    }

    Callback<String> mSearchCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            mProgressDialog.dismiss();
            // The dialog is dismissed before this check so it cannot stay up after the view is
            // gone; without a view the answer is dropped and mList is left as it was.
            if (getView() == null) return;
            RequestResponse res = DataParser.getResponse(response.body());
            // Both parses read the same raw body, first the envelope and then the list. A null
            // envelope or success false makes mList null, and that null is what the adapter
            // receives.
            mList = res != null && res.isSuccess() ? DataParser.parseMasterEntranceList(response.body()) : null;
            mAdapter.setDataList(mList);
            // The empty label is shown whenever mList is null. It takes the server's message when
            // one is present; otherwise it keeps its earlier text. For example, success false with
            // a non-empty message shows that message.
            mTvEmpty.setVisibility(mList == null ? View.VISIBLE : View.GONE);
            if (mList == null && res != null && !TextUtils.isEmpty(res.getMessage())) {
                mTvEmpty.setText(res.getMessage());
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
            // A network failure leaves the list and the empty label as they were; only a toast
            // reports it.
            Toast.makeText(getContext(), "Không thể kết nối tới máy chủ!", Toast.LENGTH_SHORT).show();
        }
    };
}
