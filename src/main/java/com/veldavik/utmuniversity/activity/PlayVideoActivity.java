/*
 * Plays one YouTube video whose id arrives as an intent extra, titles it from an optional video or
 * lesson item, and fills in a description fetched from the YouTube Data API through Retrofit.
 * onCreate reads the extras and, when no id is present, shows a dialog that closes the screen;
 * otherwise it sets up the embedded player, which loads the video once it reports ready, and
 * starts the description request. The fullscreen listener and onBackPressed keep the requested
 * orientation, the FullScreenManager and the player view in step. onDestroy releases the player
 * view.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.common.FullScreenManager;
import com.veldavik.utmuniversity.model.LessonItem;
import com.veldavik.utmuniversity.model.VideoItem;
import com.veldavik.utmuniversity.model.video.YoutubeVidInfo;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.VideoListResponse;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayVideoActivity extends BaseActivity {

    /**
     * Passed to the YouTube client builder as the application name.
     */
    private static final String APP_NAME = "UTM University";
    /**
     * Sent as the key with both the Retrofit info request and the Data API client request.
     */
    private static final String YOUTUBE_DATA_API_KEY = "YOUR_YOUTUBE_DATA_API_KEY";

    @BindView(R.id.tv_video_name)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_description)
    TextView mTvDescription;

    /**
     * Stays null when onCreate returns early for a missing id, which is why onDestroy checks it.
     */
    private YouTubePlayerView youTubePlayerView;
    private FullScreenManager fullScreenManager;
    /**
     * Filled only from the "key_video_id" extra; the player loads this id and both API requests
     * use it.
     */
    String videoId = null;
    /**
     * Title source; when both items are present the video item wins over the lesson item.
     */
    VideoItem mVideoItem;
    LessonItem mLessonItem;
    ProgressDialog mProgressDialog;

    ApiInterface apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        // Must exist before getVideoInfo runs at the end of onCreate.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Đang tải...");
        // Each read is guarded, so a launch without extras leaves the field at its default instead
        // of failing.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_video_id")) {
            videoId = getIntent().getExtras().getString("key_video_id");
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_video_item")) {
            mVideoItem = (VideoItem) getIntent().getExtras().getSerializable("key_video_item");
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_lesson_item")) {
            mLessonItem = (LessonItem) getIntent().getExtras().getSerializable("key_lesson_item");
        }
        // TextUtils.isEmpty treats a missing (null) id the same as an empty one. The dialog is
        // opened with closeScreen true, so its button finishes the activity, and the return skips
        // player setup and the info request.
        if (TextUtils.isEmpty(videoId)) {
            displayMessage(getResources().getString(R.string.string_play_video_error),true);
            return;
        }

        if(mVideoItem!=null){
            mTvVideoTitle.setText(mVideoItem.getName());
        }else if(mLessonItem!=null){
            mTvVideoTitle.setText(mLessonItem.getName());
        }
        fullScreenManager = new FullScreenManager(this);
        youTubePlayerView = findViewById(R.id.youtube_player_view);

        // The lambda runs after the view has created its player; loading is deferred to onReady so
        // the video is requested only once the player can take commands, starting at second 0.
        youTubePlayerView.initialize(youTubePlayer -> {

            youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    youTubePlayer.loadVideo(videoId, 0);

                }
            });

            addFullScreenListenerToPlayer(youTubePlayer);
            initButtonClickListener(youTubePlayer);

        }, true);


        // Runs alongside player setup; its result only touches the description view.
        getVideoInfo();

    }

    private void initButtonClickListener(YouTubePlayer youTubePlayer){

    }

    /**
     * Enqueues the request asynchronously, and Retrofit on Android delivers the callbacks on the
     * main thread, so setText in onResponse runs on the UI thread. The description comes from the
     * first item's snippet. A null body (as on an HTTP error), an empty item list or a missing
     * snippet leaves the description unchanged, and a failure is only logged.
     */
    private void getVideoInfo(){

        Call<YoutubeVidInfo> call = apiService.getYoutubeVideoInfo(YOUTUBE_DATA_API_KEY,videoId);

        call.enqueue(new Callback<YoutubeVidInfo>() {
            @Override
            public void onResponse(Call<YoutubeVidInfo> call, Response<YoutubeVidInfo> response) {
                Log.i("VV","Success");
                YoutubeVidInfo mYoutubeVidInfo = response.body();
                if(mYoutubeVidInfo!=null && mYoutubeVidInfo.getItems()!=null
                        && mYoutubeVidInfo.getItems().size()>0
                        && mYoutubeVidInfo.getItems().get(0).getSnippet()!=null){
                    mTvDescription.setText(mYoutubeVidInfo.getItems().get(0).getSnippet().getDescription());
                }
            }

            @Override
            public void onFailure(Call<YoutubeVidInfo> call, Throwable t) {
                Log.i("VV","Fail");
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null check covers the early return in onCreate, where the player view is never looked
        // up.
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // close the player menu when the configuration changes
        youTubePlayerView.getPlayerUIController().getMenu().dismiss();
    }

    /**
     * Switches the screen orientation and the fullscreen state of the activity
     * when the player enters or exits fullscreen.
     */
    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {
        // Entering fullscreen first requests landscape and only then, 500 ms later, hides the
        // system UI through the manager, so the orientation request has time to apply. Exiting
        // requests portrait and leaves fullscreen at once.
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                // A Handler created here binds to the main thread's looper, so enterFullScreen
                // runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fullScreenManager.enterFullScreen();
                    }
                },500);

            }

            @Override
            public void onYouTubePlayerExitFullScreen() {

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullScreenManager.exitFullScreen();

                youTubePlayerView.getPlayerUIController().showCustomAction1(false);
            }
        });
    }

    /**
     * Gets the video title from the YouTube Data API and sets it on the {@link PlayerUIController}.
     */
    private void setVideoTitle(PlayerUIController playerUIController, String videoId) {
        // The Data API call runs on the io scheduler and the title is delivered on the main thread
        // to the controller; an error is rethrown as a RuntimeException.
        getVideoTitleFromYouTubeDataAPIs(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        playerUIController::setVideoTitle,
                        error -> {
                            throw new RuntimeException(error);
                        }
                );
    }

    /**
     * A new YouTube client is built for each call, and the fields filter asks only for each item's
     * snippet title.
     */
    private Single<String> getVideoTitleFromYouTubeDataAPIs(String videoId) {
        // RxJava's Single.create routes an exception thrown inside this block to onError. Both an
        // IOException and a result that does not have exactly one item therefore end as an error
        // rather than a title.
        return Single.create(emitter -> {
            try {
                YouTube youtube = new YouTube.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setApplicationName(APP_NAME)
                        .build();

                VideoListResponse listResponse =
                        youtube.videos()
                                .list("snippet")
                                .setFields("items(snippet(title))")
                                .setId(videoId)
                                .setKey(YOUTUBE_DATA_API_KEY)
                                .execute();

                if (listResponse.getItems().size() != 1) {
                    throw new RuntimeException("There should be exactly one video with the provided id");
                }

                String title = listResponse.getItems().get(0).getSnippet().getTitle();
                emitter.onSuccess(title);
            } catch (IOException e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Below API 16 it sets window flags; from 16 on it sets system UI visibility.
     * setSystemUiVisibility replaces the whole flag set, so passing SYSTEM_UI_FLAG_IMMERSIVE alone
     * when leaving fullscreen also drops SYSTEM_UI_FLAG_FULLSCREEN.
     */
    private void toggleFullscreenMode(boolean fullscreen) {
        if(fullscreen) {
            if (Build.VERSION.SDK_INT < 16) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }else {
            if (Build.VERSION.SDK_INT < 16) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            } else {
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // In landscape, Back returns to portrait and takes the window and the player out of
        // fullscreen instead of closing the screen. Back in portrait finishes the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Resets the orientation first, then the window through the manager, then the player
            // view's own fullscreen state.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullScreenManager.exitFullScreen();
            youTubePlayerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The dialog cannot be cancelled, so its single button is the only way out; with closeScreen
     * true that button also finishes the activity.
     */
    public void displayMessage(String message, boolean closeScreen){
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(PlayVideoActivity.this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Đóng", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        setFinishOnTouchOutside(false);
                        dialog.dismiss();
                        if(closeScreen){
                            finish();
                        }
                    }
                });
        final android.support.v7.app.AlertDialog alert = builder.create();
        // Window features must be requested before content is added, which happens on show, so
        // this call comes before alert.show().
        alert.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

}
