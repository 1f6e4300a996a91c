/*
 * Shows a list of videos fetched from the API in a RecyclerView with pull-to-refresh, and opens a
 * player screen when a row is tapped. onCreate builds the API service and the progress dialog,
 * onCreateView inflates and binds the views, and onViewCreated wires the adapter to
 * mVideoItemArrayList and starts the first request. getVideoFromAPI stores the call in mVideoCall,
 * enqueues it with mVideoCallBack and shows the dialog; the callback swaps in the new list and
 * dismisses the dialog. onDestroyView cancels the stored call and dismisses the dialog.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.PlayVideoActivity;
import com.veldavik.utmuniversity.adapter.VideoAdapter;
import com.veldavik.utmuniversity.common.YouTubeHelper;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.model.VideoItem;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Video Fragment
 */
public class VideoFragment extends Fragment {
    /**
     * Created once per fragment in onCreate and reused for every request, including refreshes.
     */
    ApiInterface apiService;
    private LinearLayoutManager mLinearLayoutManager;

    // Views
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.siwpe_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    ProgressDialog mProgressDialog;
    /**
     * Holds only the latest request; each refresh overwrites it, so onDestroyView cancels only
     * that one.
     */
    Call<String> mVideoCall;

    // Data
    ArrayList<VideoItem> mVideoItemArrayList = new ArrayList<>();
    VideoAdapter mVideoAdapter;

    /**
     * Get a instance of VideoFragment
     */
    public static VideoFragment newInstance() {
        VideoFragment fragment = new VideoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create instance of REST API interface
        apiService = ApiClient.getClient().create(ApiInterface.class);

        // Create ProressDialog
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Đang tải...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        // Fills the @BindView fields, so it must run before onViewCreated touches mRecyclerView or
        // mSwipeRefreshLayout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mVideoAdapter = new VideoAdapter(getContext(), mVideoItemArrayList);
        mVideoAdapter.setOnVideoItemListener(mOnVideoItemListener);
        mRecyclerView.setAdapter(mVideoAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // list updates need not remeasure it.
        mRecyclerView.setHasFixedSize(true);

        setUpSwipeToRefreshLayout();
        // The first load runs every time a view is created, so a recreated view fetches again.
        getVideoFromAPI();
    }


    /**
     * Swipe to REfresh
     */
    private void setUpSwipeToRefreshLayout(){
        // Config color
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Set event listener
        mSwipeRefreshLayout.setOnRefreshListener(()->{
            // The swipe spinner is stopped at once; the progress dialog shown by getVideoFromAPI
            // indicates loading instead.
            mSwipeRefreshLayout.setRefreshing(false);
            getVideoFromAPI();
        });
    }


    @Override
    public void onDestroyView() {
        // The request and its dialog go with the view; a new view asks again.
        mVideoCall.cancel();
        mProgressDialog.dismiss();
        super.onDestroyView();
    }

    /**Video call back
     * Parse the response from involing api to update UI
     */
    Callback<String> mVideoCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // The body is parsed twice: once here for the status, then again below for the video
            // list.
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            // The list is only replaced when the response reports success with a non-empty list;
            // otherwise the current one stays on screen.
            if(requestResponse != null && requestResponse.isSuccess()){
                ArrayList<VideoItem> videoItems = DataParser.parseVideoList(response.body());
                if(videoItems != null && videoItems.size() > 0){
                    // The field and the adapter change together, so a tap indexes the rows shown.
                    mVideoItemArrayList = videoItems;
                    mVideoAdapter.setVideoList(mVideoItemArrayList);
                }
            }

            // Dismiss loading
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable e) {
            // Dismiss loading
            mProgressDialog.dismiss();
        }
    };


    /**
     * On video item handlers
     */
    VideoAdapter.OnVideoItemListener mOnVideoItemListener = position -> {
        // The position indexes mVideoItemArrayList, which onResponse keeps in step with the
        // adapter's list.
        VideoItem videoItem = mVideoItemArrayList.get(position);
        String videoId = YouTubeHelper.extractVideoIdFromUrl(videoItem.getUrl());

        // Start play video activity
        Intent intent = new Intent(getContext(), PlayVideoActivity.class);
        intent.putExtra("key_video_id", videoId);
        // Both the extracted id and the whole item go into the intent; putExtra accepting the item
        // means VideoItem is Serializable or Parcelable.
        intent.putExtra("key_video_item", videoItem);
        startActivity(intent);
    };


    /**
     * run Get/videos API
     */
    private void getVideoFromAPI(){
        // A fresh Call is created each time because a Retrofit Call can be executed only once.
        mVideoCall = apiService.get_videos();
        mVideoCall.enqueue(mVideoCallBack);
        // Retrofit on Android delivers the callback on the main thread after this method returns,
        // so the dialog is shown before any dismiss can run.
        mProgressDialog.show();
    }
}
