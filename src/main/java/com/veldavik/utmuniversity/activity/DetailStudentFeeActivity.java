/*
 * Shows the fee record of one student whose ID arrives as the "key_student_id" intent extra.
 * onCreate binds the views, builds the Retrofit service and the progress dialog, and then calls
 * getStudentFeeInfo, which enqueues the fee request with mStudentFeeCallBack. On a successful
 * response the callback stores the parsed StudentFeeItem in mStudentFeeItem. bindStudentFeeInfo
 * then writes the name, ID, per-period amounts and collection dates into the text views, and the
 * callback switches between the scroll view and the empty-result view. The callback shares the
 * dialog and these views with onCreate, so the dialog must exist before any request is sent.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.model.StudentFeeItem;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.util.KeyboardUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import retrofit2.Call;
import retrofit2.Response;

public class DetailStudentFeeActivity extends BaseActivity {
    ApiInterface apiService;
    ProgressDialog mProgressDialog;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    private StudentFeeItem mStudentFeeItem;
    @BindView(R.id.tv_title_student)
    TextView mTitleStudentFee;
    @BindView(R.id.tv_b1_cash)
    TextView mTvB1Cash;
    @BindView(R.id.tv_b1_online_transfer)
    TextView mTvB1OnlineTransfer;
    @BindView(R.id.tv_date_b1)
    TextView mTvDateB1;
    @BindView(R.id.tv_date_k1)
    TextView mTvDateK1;
    @BindView(R.id.tv_date_k2)
    TextView mTvDateK2;
    @BindView(R.id.tv_date_of_birth)
    TextView mTvDateOfBirth;
    @BindView(R.id.tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.tv_k1_cash)
    TextView mTvK1Cash;
    @BindView(R.id.tv_k1_online_transfer)
    TextView mTvK1OnlineTransfer;
    @BindView(R.id.tv_k2_cash)
    TextView mTvK2Cash;
    @BindView(R.id.tv_k2_online_transfer)
    TextView mTvK2OnlineTransfer;
    @BindView(R.id.tv_student_id)
    TextView mTvStudentId;
    @BindView(R.id.tv_empty_result)
    View mViewEmptySearchResult;
    /**
     * Stays null when the intent lacks the extra, and getStudentFeeInfo then sends nothing.
     */
    String mStudentId = null;
    /**
     * Parses the raw string body twice: first as the generic envelope to check success, then as
     * the fee item itself.
     */
    retrofit2.Callback<String> mStudentFeeCallBack = new retrofit2.Callback<String>() {
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            if (requestResponse != null && requestResponse.isSuccess()) {
                mStudentFeeItem = DataParser.parseStudentFeeList(response.body());
                if (mStudentFeeItem != null) {
                    bindStudentFeeInfo();
                    mScrollView.setVisibility(View.VISIBLE);
                    mViewEmptySearchResult.setVisibility(View.GONE);
                } else {
                    // A successful reply with no parsable fee item swaps the scroll view for the
                    // empty-result view.
                    mScrollView.setVisibility(View.GONE);
                    mViewEmptySearchResult.setVisibility(View.VISIBLE);
                }
                KeyboardUtil.hideSoftKeyboard(DetailStudentFeeActivity.this);
            }
            // Dismissed on every response, including an unsuccessful envelope, which leaves the
            // visibility of both views untouched.
            mProgressDialog.dismiss();
        }

        // A transport failure only closes the dialog and the keyboard, and the views keep whatever
        // state they already had.
        public void onFailure(Call<String> call, Throwable th) {
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(DetailStudentFeeActivity.this);
        }
    };

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_student_fee);
        ButterKnife.bind(this);
        // Any missing piece (no intent, no extras or no key) leaves mStudentId null instead of
        // throwing.
        if (!(getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("key_student_id"))) {
            mStudentId = getIntent().getExtras().getString("key_student_id");
        }
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Đang tải...");
        // Runs last because the request uses apiService and the callback dismisses
        // mProgressDialog, and both are set just above.
        getStudentFeeInfo();
    }

    @OnClick({R.id.iv_back})
    public void onBackClick() {
        finish();
    }

    private void getStudentFeeInfo() {
        if (!TextUtils.isEmpty(mStudentId)) {
            apiService.chitiettracuuhocphi(mStudentId).enqueue(mStudentFeeCallBack);
            // Shown after the enqueue call, and with an empty ID neither step happens, so the
            // dialog never needs dismissing.
            mProgressDialog.show();
        }
    }

    private void bindStudentFeeInfo() {
        if (mStudentFeeItem != null) {
            mTitleStudentFee.setText("Kết quả tra cứu học phí theo IDMSV " + mStudentId);
            mTvFullName.setText("Họ và tên: " + mStudentFeeItem.getHodem() + " " + mStudentFeeItem.getTen());
            mTvStudentId.setText("Mã học viên: " + mStudentFeeItem.getIdmsv());
            // currencyInstance and decimalFormat are the same object, so clearing the symbol
            // through the cast reference changes the formatter used below. Grouping and fraction
            // digits follow the default locale: in a US locale 1500000 formats as "$1,500,000.00",
            // and with the empty symbol it becomes "1,500,000.00".
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
            DecimalFormat decimalFormat = (DecimalFormat) currencyInstance;
            DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
            decimalFormatSymbols.setCurrencySymbol("");
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            // Each of the six amounts follows the same rule. A null or empty string gets the fixed
            // fallback label. Anything else must parse as a double, because Double.valueOf throws
            // NumberFormatException otherwise, and trim removes any spacing the locale left beside
            // the blank symbol.
            if (!TextUtils.isEmpty(mStudentFeeItem.getTienmatK1())) {
                mTvK1Cash.setText("Tiền mặt: " + currencyInstance.format(Double.valueOf(mStudentFeeItem.getTienmatK1())).trim());
            } else {
                mTvK1Cash.setText("Tiền mặt: <Không xác định>");
            }
            if (!TextUtils.isEmpty(mStudentFeeItem.getTienmatK2())) {
                mTvK2Cash.setText("Tiền mặt: " + currencyInstance.format(Double.valueOf(mStudentFeeItem.getTienmatK2())).trim());
            } else {
                mTvK2Cash.setText("Tiền mặt: <Không xác định>");
            }
            if (!TextUtils.isEmpty(mStudentFeeItem.getTienmatB1())) {
                mTvB1Cash.setText("Tiền mặt: " + currencyInstance.format(Double.valueOf(mStudentFeeItem.getTienmatB1())).trim());
            } else {
                mTvB1Cash.setText("Tiền mặt: <Không xác định>");
            }
            if (!TextUtils.isEmpty(mStudentFeeItem.getChuyenkhoanK1())) {
                mTvK1OnlineTransfer.setText("Chuyển khoản: " + currencyInstance.format(Double.valueOf(mStudentFeeItem.getChuyenkhoanK1())).trim());
            } else {
                mTvK1OnlineTransfer.setText("Chuyển khoản: <Không xác định>");
            }
            if (!TextUtils.isEmpty(mStudentFeeItem.getChuyenkhoanK2())) {
                mTvK2OnlineTransfer.setText("Chuyển khoản: " + currencyInstance.format(Double.valueOf(mStudentFeeItem.getChuyenkhoanK2())).trim());
            } else {
                mTvK2OnlineTransfer.setText("Chuyển khoản: <Không xác định>");
            }
            if (!TextUtils.isEmpty(mStudentFeeItem.getChuyenkhoanB1())) {
                mTvB1OnlineTransfer.setText("Chuyển khoản: " + currencyInstance.format(Double.valueOf(mStudentFeeItem.getChuyenkhoanB1())).trim());
            } else {
                mTvB1OnlineTransfer.setText("Chuyển khoản: <Không xác định>");
            }
            // Dates are printed as returned, without the emptiness check the amounts get.
            mTvDateK1.setText("Ngày thu: " + mStudentFeeItem.getNgaythuK1());
            mTvDateK2.setText("Ngày thu: " + mStudentFeeItem.getNgaythuK2());
            mTvDateB1.setText("Ngày thu: " + mStudentFeeItem.getNgaythuB1());
        }
    }
}
