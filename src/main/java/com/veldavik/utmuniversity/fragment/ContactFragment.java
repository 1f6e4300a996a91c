/*
 * Loads the contact page as HTML from the server when the view is created and shows it in a
 * WebView with JavaScript turned off. The request is kept in mContactCall so that onDestroyView
 * can cancel it along with the progress dialog, and the callback dismisses the dialog on every
 * outcome.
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

public class ContactFragment extends Fragment {

    public static ContactFragment newInstance() {
        ContactFragment fragment = new ContactFragment();
        return fragment;
    }

    @BindView(R.id.webview)
    WebView mWebView;
    ApiInterface apiService;
    ProgressDialog mProgressDialog;
    /**
     * Set in onViewCreated; onDestroyView cancels it, which relies on onViewCreated having run
     * first.
     */
    Call<String> mContactCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        // Set before any content loads, so the server's HTML renders without running scripts.
        mWebView.getSettings().setJavaScriptEnabled(false);
        mContactCall = apiService.get_lienhe();
        mContactCall.enqueue(mContactInfoCallBack);
        mProgressDialog.show();
    }

    @Override
    public void onDestroyView() {
        // The request and its dialog go with the view; a new view asks again.
        mContactCall.cancel();
        mProgressDialog.dismiss();
        super.onDestroyView();
    }

    Callback<String> mContactInfoCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            // A null parse, an unsuccessful reply or empty HTML leaves the WebView as it was,
            // which is blank on first load.
            if (requestResponse != null) {
                if (requestResponse.isSuccess()) {
                    String html = DataParser.getContactInfo(response.body());
                    if(!TextUtils.isEmpty(html)){
                        // Both the base URL and the history URL are empty, and the page is taken
                        // as text/html in UTF-8 straight from the string.
                        mWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                    }
                }
            }
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // No error is shown; the dialog closes and the page stays blank until the view is
            // created again.
            mProgressDialog.dismiss();
        }
    };
}
