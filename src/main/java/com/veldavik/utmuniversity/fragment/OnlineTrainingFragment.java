/*
 * Shows the online training lessons: the view loads a fixed page into a WebView, attaches a lesson
 * adapter to the RecyclerView and requests the lesson list through Retrofit while a progress
 * dialog is shown. A successful reply is parsed into mLessonItemList and grouped by category id.
 * The grouping then drives two things: a flattened list of category header items followed by their
 * lessons, and a spinner of category names. Later spinner selections and keyword changes re-filter
 * that same grouping without a new request. Keywords arrive through setKeyword or an EventBus
 * MessageEvent while the fragment is started. setSpinner must be called before the first
 * successful reply, because setUpSpinner uses mVideoCategorySpinner directly.
 */
package com.veldavik.utmuniversity.fragment;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.LoginActivity;
import com.veldavik.utmuniversity.activity.PlayVideoActivity;
import com.veldavik.utmuniversity.adapter.OnlineLessonAdapter;
import com.veldavik.utmuniversity.model.LessonItem;
import com.veldavik.utmuniversity.model.MessageEvent;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineTrainingFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.siwpe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.layout_need_sign_in)
    View mLayoutRequireSignIn;

    /**
     * Supplied by the host through setSpinner rather than bound from this fragment's layout, and
     * dereferenced by setUpSpinner after every successful load.
     */
    Spinner mVideoCategorySpinner;

    ApiInterface apiService;
    ProgressDialog mProgressDialog;
    private LinearLayoutManager mLinearLayoutManager;
    OnlineLessonAdapter mOnlineLessonAdapter;
    ArrayList<LessonItem> mLessonItemList = new ArrayList<>();
    /**
     * A LinkedHashMap keeps categories in the order their first lesson appears in the reply, so
     * list headers and spinner entries come out in that same order.
     */
    HashMap<Long, List<LessonItem>> mLessonMapCategory = new LinkedHashMap<>();
    /**
     * Holds the category ids in map-key order, so spinner position p (p ≥ 1) maps to index p - 1
     * here, because position 0 is the "all" entry.
     */
    ArrayList<Long> mCategoryListIds = new ArrayList<>();
    ArrayList<String> mListLessonCategory;

    // -1 means all categories
    long mCurrentSelectedCategory = -1;
    /**
     * An empty keyword turns off name filtering in setUpVideoList.
     */
    String mCurrentKeyword = "";

    public OnlineTrainingFragment() {
    }

    public static OnlineTrainingFragment newInstance() {
        return new OnlineTrainingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = ApiClient.getClient().create(ApiInterface.class);

        // One dialog is reused for every request: it is shown when a request is enqueued and
        // dismissed in both callback paths.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Đang tải...");
    }

    /**
     * Swipe down to reload data
     */
    private void setUpSwipeToRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The swipe indicator is stopped at once because the progress dialog shown by
        // getOnlineLessonFromAPI marks the load instead.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            getOnlineLessonFromAPI();


        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_training, container, false);
        // Fills the @BindView fields and the sign-in click handler through the generated binding
        // class; the returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both error callbacks end in the legacy signature, so newer SDKs route through it too;
        // its body is empty, so page load errors change nothing on screen.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });
        mWebView.loadUrl("http://online-training.example");

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no list and receives one from setLessonItemList once lessons are
        // parsed.
        mOnlineLessonAdapter = new OnlineLessonAdapter(getContext(), null);
        mOnlineLessonAdapter.setOnLessonItemListener(mOnLessonItemListener);
        mRecyclerView.setAdapter(mOnlineLessonAdapter);
        setUpSwipeToRefreshLayout();
        // A fresh request is made every time the view is created, not only when the fragment is
        // first created.
        getOnlineLessonFromAPI();
    }

    @OnClick(R.id.btn_sign_in)
    public void onSignIn() {
        Intent mIntent = new Intent(getContext(), LoginActivity.class);
        startActivity(mIntent);
    }

    /**
     * Get online lesson list from API
     */
    private void getOnlineLessonFromAPI() {
        // The call is asynchronous; Retrofit on Android delivers the callback on the main thread,
        // where it dismisses this dialog.
        apiService.get_daotaotructuyen().enqueue(mLessonItemCallBack);
        mProgressDialog.show();
    }


    Callback<String> mLessonItemCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {

            // The same body is parsed twice: once for the response envelope and its success flag,
            // once for the lesson list.
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            if (requestResponse != null) {
                if (requestResponse.isSuccess()) {
                    mLessonItemList = DataParser.parseLessonList(response.body());
                    if (mLessonItemList != null && mLessonItemList.size() > 0) {
                        // Lays out every category with no keyword, whatever
                        // mCurrentSelectedCategory and mCurrentKeyword hold. An unsuccessful, null
                        // or empty reply leaves the previous list and spinner as they were.
                        divideItemToCategory(-1, "");
                    }
                }
            }
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
        }
    };

    /**
     * Opens the player with the lesson's YouTube id and the whole item as extras; putExtra with an
     * object needs LessonItem to be Serializable or Parcelable.
     */
    OnlineLessonAdapter.OnLessonItemListener mOnLessonItemListener = (item) -> {
        Intent mIntent = new Intent(getContext(), PlayVideoActivity.class);
        mIntent.putExtra("key_video_id", item.getYoutubeId());
        mIntent.putExtra("key_lesson_item", item);
        startActivity(mIntent);
    };

    /**
     * Regroups from scratch, clearing the map and ids so repeated replies never accumulate.
     * Example: lessons a, b, c with catIds 5, 3, 5 give map {5: [a, c], 3: [b]} and ids [5, 3].
     */
    private void divideItemToCategory(long categoryId, String keyword) {

        mLessonMapCategory.clear();
        mCategoryListIds.clear();
        int itemCount = mLessonItemList == null ? 0 : mLessonItemList.size();

        for (int i = 0; i < itemCount; i++) {
            if (mLessonMapCategory.containsKey(mLessonItemList.get(i).getCatId())) {
                mLessonMapCategory.get(mLessonItemList.get(i).getCatId()).add(mLessonItemList.get(i));
            } else {
                ArrayList<LessonItem> items = new ArrayList<>();
                items.add(mLessonItemList.get(i));
                mLessonMapCategory.put(mLessonItemList.get(i).getCatId(), items);
                mCategoryListIds.add(mLessonItemList.get(i).getCatId());
            }
        }
        setUpVideoList(categoryId, keyword);
        setUpSpinner();
    }

    /**
     * Builds the adapter's flat list. For each category that passes the id filter, it adds a
     * synthetic header item with isCategory set, then that category's lessons, keeping those whose
     * name contains the keyword, ignoring case. A header is added even when none of its lessons
     * match.
     */
    private void setUpVideoList(long categoryId, String keyword) {

        ArrayList<LessonItem> tmpList = new ArrayList<>();
        mListLessonCategory = new ArrayList<>();
        for (Map.Entry<Long, List<LessonItem>> entry : mLessonMapCategory.entrySet()) {
            List<LessonItem> value = entry.getValue();
            // get(0) never fails here because divideItemToCategory creates each list with one
            // lesson already in it. Names are collected for every category, whatever the filter.
            String category = value.get(0).getCatName();
            mListLessonCategory.add(category);

            // -1 selects all categories. Example: id 3 with keyword "java" over lessons "Java
            // basics" and "SQL" yields [header 3, "Java basics"].
            if (categoryId == -1 || categoryId == entry.getKey()) {
                LessonItem item = new LessonItem();
                item.isCategory = true;
                item.setCatName(value.get(0).getCatName());
                item.setCatId(value.get(0).getCatId());

                tmpList.add(item);

                if (TextUtils.isEmpty(keyword)) {
                    tmpList.addAll(value);
                } else {
                    ArrayList<LessonItem> itemsSelected = new ArrayList<>();
                    for (LessonItem lesItem : entry.getValue()) {
                        if (lesItem.getName().toLowerCase().contains(keyword.toLowerCase())) {
                            itemsSelected.add(lesItem);
                        }
                    }
                    tmpList.addAll(itemsSelected);
                }
            }
        }

        // A new list object is handed over on every filter change.
        mOnlineLessonAdapter.setLessonItemList(tmpList);

    }

    public void setSpinner(Spinner videoCategorySpinner) {
        this.mVideoCategorySpinner = videoCategorySpinner;
    }

    /**
     * Entries are "Tất cả" (all) at position 0, then category names in map order, lining up with
     * mCategoryListIds shifted by one.
     */
    public void setUpSpinner() {

        ArrayList<String> videoCategories = new ArrayList<>();
        videoCategories.add("Tất cả");
        List<LessonItem> value;
        String videoCategory;

        for (Map.Entry<Long, List<LessonItem>> entry : mLessonMapCategory.entrySet()) {

            value = entry.getValue();
            videoCategory = value.get(0).getCatName();
            videoCategories.add(videoCategory);

        }

        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.layout_spinner_item, videoCategories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mVideoCategorySpinner.setAdapter(adapter);

        mVideoCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                if (position == 0) {
                    mCurrentSelectedCategory = -1;
                } else {
                    // Example: ids [5, 3] and position 2 give category 3.
                    mCurrentSelectedCategory = mCategoryListIds.get(position - 1);
                }

                // The keyword stored by setKeyword is kept when the category changes.
                setUpVideoList(mCurrentSelectedCategory, mCurrentKeyword);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Filters the already loaded lessons against the current category; no request is made.
     */
    public void setKeyword(String keyword) {
        mCurrentKeyword = keyword;
        setUpVideoList(mCurrentSelectedCategory, mCurrentKeyword);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The guard is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop means keyword events are only handled while the fragment is
        // started.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A null event.keyword counts as empty because setUpVideoList tests it with
        // TextUtils.isEmpty.
        if (event != null) {
            setKeyword(event.keyword);
        }
    }

}
