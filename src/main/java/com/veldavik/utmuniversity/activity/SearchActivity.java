/*
 * Searches news by keyword and lists the results, opening a detail screen when one is tapped. A
 * keyword passed in the intent is searched at once. Typing schedules a search one second after the
 * last change, and the keyboard's search action searches immediately and cancels the pending one.
 * All three routes go through doSearchNews, whose callback replaces the list and updates the
 * adapter. The handler, the runnable and the progress dialog are shared by these routes.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.adapter.NewsAdapter;
import com.veldavik.utmuniversity.model.NewsItem;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.edt_search)
    EditText mEdtSearch;


    private LinearLayoutManager mLinearLayoutManager;
    String keyword;
    ApiInterface apiService;
    ProgressDialog mProgressDialog;
    NewsAdapter mNewsAdapter;

    /**
     * Replaced by the parsed result on each successful search; the tap listener reads positions
     * from it, so it must match what the adapter shows.
     */
    ArrayList<NewsItem> mNewsItemArrayList = new ArrayList<>();

    Runnable mSearchNews;
    Handler mHandler;

    /**
     * Only a successful response touches the list; an empty or failed parse clears the adapter by
     * passing null. The dialog is dismissed in every case.
     */
    retrofit2.Callback<String> mNewsCallBack = new retrofit2.Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse mResponse = DataParser.getResponse(response.body());
            if (mResponse != null && mResponse.isSuccess()) {
                mNewsItemArrayList = DataParser.parseNewsList(response.body());
                if (mNewsItemArrayList != null && mNewsItemArrayList.size() > 0)
                    mNewsAdapter.setNewsList(mNewsItemArrayList);
                else
                    mNewsAdapter.setNewsList(null);
            }
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);

        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Đang tải...");

        mHandler = new Handler();

        // The views are bound by now, so setText also fires the after-text callback and schedules
        // a delayed search for the same text.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_search_keyword")) {
            keyword = getIntent().getExtras().getString("key_search_keyword");
            mEdtSearch.setText(keyword);
        }

        setUpViews();

        // A missing or empty keyword skips the immediate request.
        if (!TextUtils.isEmpty(keyword))
            doSearchNews(keyword);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A search still waiting for the typing pause is dropped with the screen.
        mHandler.removeCallbacks(mSearchNews);
        super.onDestroy();
    }

    @OnClick(R.id.btn_clear)
    public void onClearBtnClick() {
        // Clearing goes through the text callbacks too; the delayed run then finds empty text and
        // sends nothing.
        mEdtSearch.setText("");
    }

    private void doSearchNews(String keyword) {
        // Slashes are stripped before the request, so "a/b" is sent as "ab".
        Call<String> mRequestService = apiService.timkiemtt(keyword.replaceAll("/", ""));
        mRequestService.enqueue(mNewsCallBack);
        mProgressDialog.show();
    }

    private void setUpViews() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        // The adapter starts with the empty list and is refilled through setNewsList.
        mNewsAdapter = new NewsAdapter(this, mNewsItemArrayList);
        mNewsAdapter.setOnNewsItemListener(mOnNewsItemListener);
        mRecyclerView.setAdapter(mNewsAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    @OnEditorAction(R.id.edt_search)
    protected boolean edtSearchAction(int actionId) {
        // Returns true for the search action so the event is consumed; other actions return false
        // and take their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (mHandler != null)
                mHandler.removeCallbacks(mSearchNews);
            // Reads the field's current trimmed text; whitespace-only input sends nothing.
            String keyword = mEdtSearch.getEditableText().toString().trim();
            if (!TextUtils.isEmpty(keyword))
                doSearchNews(keyword);

            return true;
        }
        return false;
    }

    @OnTextChanged(value = R.id.edt_search, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    protected void handleBefore(Editable editable) {
        if (mHandler != null)
            mHandler.removeCallbacks(mSearchNews);
    }

    @OnTextChanged(value = R.id.edt_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void handeAfter(Editable editable) {
        if (mHandler != null) {
            mHandler.removeCallbacks(mSearchNews);
            // Typing "abc" quickly posts three times, each cancelling the last, so one search for
            // "abc" runs 1000 ms after the final key.
            mHandler.postDelayed(mSearchNews, 1000);
        }
    }

    {
        // An instance initializer runs before onCreate, so mSearchNews is set before any text
        // callback can post it.
        mSearchNews = new Runnable() {
            @Override
            public void run() {
                String keyword = mEdtSearch.getEditableText().toString().trim();
                if (!TextUtils.isEmpty(keyword))
                    doSearchNews(keyword);
            }
        };
    }

    /**
     * Passes the tapped item to NewsDetailActivity under "key_news_item".
     */
    NewsAdapter.OnNewsItemListener mOnNewsItemListener = position -> {
        Intent mNewsDetailIntent = new Intent(SearchActivity.this, NewsDetailActivity.class);
        mNewsDetailIntent.putExtra("key_news_item", mNewsItemArrayList.get(position));
        SearchActivity.this.startActivity(mNewsDetailIntent);
    };
}
