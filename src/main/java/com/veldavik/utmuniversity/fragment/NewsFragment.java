/*
 * Shows a list of news items from the server in a pull-to-refresh RecyclerView and opens a detail
 * screen for the tapped item. onViewCreated wires the adapter, the layout manager and the refresh
 * listener, then requests the list; the same request runs again on each pull. The callback swaps
 * in the parsed list only when it is non-empty. The item click handler reads from that same field,
 * so the adapter and the click handler must always be given the same list object.
 */
package com.veldavik.utmuniversity.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.NewsDetailActivity;
import com.veldavik.utmuniversity.adapter.NewsAdapter;
import com.veldavik.utmuniversity.model.NewsItem;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.siwpe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Starts empty so the adapter has a list to show before the first response; it is replaced,
     * not filled, when data arrives.
     */
    ArrayList<NewsItem> mNewsItemArrayList = new ArrayList<>();

    NewsAdapter mNewsAdapter;

    ProgressDialog mProgressDialog;

    private LinearLayoutManager mLinearLayoutManager;

    ApiInterface apiService;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    public NewsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Đang tải...");
    }

    private void setUpSwipeToRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The swipe spinner is hidden at once because the progress dialog shown by getNewsFromAPI
        // signals loading instead.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            getNewsFromAPI();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter receives the current list reference; later responses must pass their new
        // list through setNewsList, as the callback does.
        mNewsAdapter = new NewsAdapter(getContext(), mNewsItemArrayList);
        mNewsAdapter.setOnNewsItemListener(mOnNewsItemListener);
        mRecyclerView.setAdapter(mNewsAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Tells the RecyclerView that its own size does not change with the adapter contents.
        mRecyclerView.setHasFixedSize(true);

        setUpSwipeToRefreshLayout();
        getNewsFromAPI();
    }

    private void getNewsFromAPI() {
        // A logged-in user sends the stored user id, falling back to an empty string if none is
        // saved; a user who is not logged in sends null.
        String user_id = PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false)
                ? PreferenceUtils.getString(PrefsKey.KEY_USER_ID, "") : null;
        // Each call queues a new request on the shared callback, so when pulls overlap, the last
        // non-empty response to arrive is the one shown.
        apiService.get_dstintuc(user_id).enqueue(mNewsCallBack);
        mProgressDialog.show();
    }

    Callback<String> mNewsCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            if (requestResponse != null && requestResponse.isSuccess()) {
                // Keep the list shown by the adapter in sync with the one used on item click
                ArrayList<NewsItem> newsList = DataParser.parseNewsList(response.body());
                // A null or empty parse result leaves the previous items on screen.
                if (newsList != null && newsList.size() > 0) {
                    mNewsItemArrayList = newsList;
                    mNewsAdapter.setNewsList(mNewsItemArrayList);
                    Log.e("mList_Size_LOG", mNewsItemArrayList.size() + "");
                }
            }
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Failures only close the dialog and keep the current list.
            mProgressDialog.dismiss();
        }
    };

    /**
     * position indexes mNewsItemArrayList, which matches the adapter only because the callback
     * hands both the same list. The chosen item is passed to NewsDetailActivity under the key
     * key_news_item.
     */
    NewsAdapter.OnNewsItemListener mOnNewsItemListener = (position) -> {
        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        intent.putExtra("key_news_item", mNewsItemArrayList.get(position));
        startActivity(intent);
    };
}
