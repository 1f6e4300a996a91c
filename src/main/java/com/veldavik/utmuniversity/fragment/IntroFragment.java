/*
 * Shows HTML content fetched from the server in a WebView, with a progress dialog covering the
 * request. The service and the dialog are made in onCreate, and the view is inflated and bound in
 * onCreateView. onViewCreated then starts the request, whose callback loads the returned HTML and
 * dismisses the dialog whatever the outcome.
 */
package com.veldavik.utmuniversity.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroFragment extends Fragment {

    @BindView(R.id.webview)
    WebView mWebView;

    ProgressDialog mProgressDialog;

    ApiInterface apiService;

    public static IntroFragment newInstance() {
        return new IntroFragment();
    }

    public IntroFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so that it exists before onViewCreated issues the request.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Đang tải...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scripts inside the returned HTML will not run.
        mWebView.getSettings().setJavaScriptEnabled(false);

        // The call is asynchronous; the dialog is shown right after queuing and hidden by either
        // callback branch.
        apiService.getGioiThieu().enqueue(mContactInfoCallBack);
        mProgressDialog.show();
    }

    Callback<String> mContactInfoCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            // Only a parsed, successful response reaches the content step; anything else just
            // dismisses the dialog and leaves the WebView as it was.
            if (requestResponse != null && requestResponse.isSuccess()) {
                String contact_info = DataParser.getContactInfo(response.body());
                // Null or empty content is skipped, so a blank page never replaces what the
                // WebView already shows.
                if (!TextUtils.isEmpty(contact_info))
                    mWebView.loadDataWithBaseURL("", contact_info, "text/html", "UTF-8", "");
            }
            mProgressDialog.dismiss();
        }

        // Network errors are not reported to the user; the dialog is closed and the WebView is
        // left untouched.
        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
        }
    };

}
