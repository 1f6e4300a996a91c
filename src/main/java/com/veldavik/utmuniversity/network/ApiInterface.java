/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. A Retrofit instance built
 * elsewhere turns each method into a Call, and the request is sent only when that Call is executed
 * or enqueued. Relative paths resolve against that instance's base URL, while the video lookup
 * gives an absolute URL and so bypasses it. Most methods return the raw response body as a String,
 * which the static methods of DataParser then unwrap from its "data" envelope into model objects.
 * Methods that take a token put it unchanged into the Authorization header, so the caller supplies
 * any scheme prefix.
 */
package com.veldavik.utmuniversity.network;

import com.veldavik.utmuniversity.model.video.YoutubeVidInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("gioithieu")
    Call<String> getGioiThieu();
    /**
     * Form-encoded POST: the four arguments become body fields, and Retrofit leaves out a field
     * whose value is null; os_id is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("login")
    Call<String> login(@Field("user_id") String user_id, @Field("password") String password,
                                @Field("device_id") String tokenDevice, @Field("os_id") int os_id);
    /**
     * Unlike login, os_id here is a String, so a null value drops it from the form like any other
     * null field.
     */
    @FormUrlEncoded
    @POST("register")
    Call<String> register(@Field("email") String email, @Field("fullname") String fullname,
                       @Field("social_type") String social_type, @Field("user_id") String user_id,
                       @Field("device_id") String device_id, @Field("os_id") String os_id,
                          @Field("password") String password, @Field("tel") String tel, @Field("address") String address);
    @GET("dstintuc")
    Call<String> get_dstintuc(@Query("idmsv") String idmsv);
    @GET("dstkb")
    Call<String> get_dstkb();
    @GET("lienhe")
    Call<String> get_lienhe();
    /**
     * idmsv is URL-encoded into the path segment, and Retrofit throws if a null path value is
     * passed when the method is called.
     */
    @GET("chitiettracuuhocphi/{idmsv}")
    Call<String> chitiettracuuhocphi(@Path("idmsv") String idmsv);
    @GET("dsdiemdauvao")
    Call<String> dsdiemdauvao(@Header("Authorization") String token);
    @GET("hososinhvien")
    Call<String> getHosoSinhVien(@Header("Authorization") String token);
    @GET("dsdiemchungchi")
    Call<String> dsdiemchungchi(@Header("Authorization") String token);
    /**
     * The two string arguments are independent: title fills the path segment and query becomes a
     * title query parameter, so both are sent and may differ.
     */
    @GET("timkiemdauvao/{title}")
    Call<String> timkiemdauvao(@Header("Authorization") String token,@Path("title")  String title, @Query("title") String query);
    @GET("timkiemchungchi/{title}")
    Call<String> timkiemchungchi(@Header("Authorization") String token,@Path("title")  String title, @Query("title") String query);
    /**
     * The long id is written into the path as decimal text; for example, 42 produces chitietlt/42.
     */
    @GET("chitietlt/{id}")
    Call<String> chitietlt(@Path("id")long  id);
    @GET("chitiettkb/{id}")
    Call<String> chitiettkb(@Path("id") long id);
    @GET("chitietts/{id}")
    Call<String> chitietts(@Path("id")long id);
    @GET("chitietthp/{id}")
    Call<String> chitietthp(@Path("id") long id);
    @GET("chitiettracuuhocphi")
    Call<String> getChiTietHocPhi(@Header("Authorization") String token);
    @GET("dslichthi")
    Call<String> getLichThi(@Header("Authorization") String token);
    /**
     * Passing null for the Integer drops the type query parameter entirely, whereas 0 sends
     * type=0.
     */
    @GET("thoikhoabieu")
    Call<String> getPersonalSchedule(@Header("Authorization") String token, @Query("type") Integer is_empty);
    @GET("dstuyensinh")
    Call<String> getDstuyenSinh();
    @GET("chitietsk/{id}")
    Call<String> chitietsk(@Path("id")long id);
    /**
     * Combines a path id with an idmsv query parameter; a null idmsv leaves only the path.
     */
    @GET("chitiettt/{id}")
    Call<String>  chitiettt(@Path("id") long id, @Query("idmsv") String idmsv);
    @GET("timkiemtt/{keyword}")
    Call<String>  timkiemtt(@Path("keyword")  String keyword);
    /**
     * The absolute URL already carries part=snippet, and Retrofit appends key and id as further
     * query parameters. This is the only method whose body is converted to a model class instead
     * of a String.
     */
    @GET("https://www.googleapis.com/youtube/v3/videos?part=snippet")
    Call<YoutubeVidInfo> getYoutubeVideoInfo(@Query("key") String key, @Query("id") String id);
    @GET("bando")
    Call<String> get_bando();
    /**
     * Multipart POST whose only body part is the avatar. The annotation gives no name, so the part
     * carries its own name and headers, and every text value travels in the query string.
     */
    @Multipart
    @POST("updateProfile")
    Call<String> updateProfile(
            @Query("email") String email,
            @Query("fullname") String fullname,
            @Query("user_id") String user_id,
            @Query("tel") String tel,
            @Query("address") String address,
            @Header("Authorization") String token,
            @Part() MultipartBody.Part avatar,
            @Query("idlop") String idlop,
            @Query("cmnd") String cmnd
    );
    /**
     * Sends a caller-built RequestBody as is, so its content type comes from that body, and
     * returns the unconverted ResponseBody, which the caller must close after reading.
     */
    @POST("capnhathososinhvien")
        Call<ResponseBody> updateStudentFile(
            @Header("Authorization") String token,
            @Body RequestBody params
    );
    /**
     * Sends the same query parameters and header as updateProfile, but with no multipart avatar
     * part.
     */
    @POST("updateProfile")
    Call<String> updateProfileNoFile(
            @Query("email") String email,
            @Query("fullname") String fullname,
            @Query("user_id") String user_id,
            @Query("tel") String tel,
            @Query("address") String address,
            @Header("Authorization") String token,
            @Query("idlop") String idlop,
            @Query("cmnd") String cmnd
    );
    @GET("dssukien")
    Call<String> get_dssukien();
    /**
     * Form fields and the Authorization header go in one request; the three password values are
     * sent as given, with no local comparison of the new password and its confirmation.
     */
    @POST("changePass")
    @FormUrlEncoded
    Call<String> changePass(@Field("oldPass") String oldPass,@Field("newPass") String newPass, @Field("newPass_confirmation") String confirm_pass ,
                                @Header("Authorization") String token);
    @GET("dsgiangvien")
    Call<String> get_dsgiangvien();
    @GET("dsdiemthi")
    Call<String> get_dsdiemthi(@Header("Authorization") String token);
    @GET("dsthongbaohocphi")
    Call<String> get_dsthongbaohocphi(@Query("idmsv") String idmsv);
    @GET("dscauhoi")
    Call<String> get_dscauhoi();
    @GET("dshoidap")
    Call<String> get_dshoidap();
    @POST("feedback")
    Call<String> addFeedback(@Query("content") String content, @Query("type") String type, @Header("Authorization") String token);
    @GET("dsthongbaolichthi")
    Call<String> get_dsthongbaolichthi();
    @GET("diadiem")
    Call<String> get_diadiem();
    @GET("dskhoa")
    Call<String> get_dskhoa();
    /**
     * Both device values go in the query string beside the Authorization header, and a null value
     * is left out.
     */
    @POST("updateDeviceToken")
    Call<String> updatePlayerIdOneSignal(@Header("Authorization") String token, @Query("device_id") String tokenDevice, @Query("token_id") String token_id);
    @GET("videos")
    Call<String> get_videos();
    @GET("daotaotructuyen")
    Call<String> get_daotaotructuyen();
    /**
     * All six values are query parameters; os_id is an int, so it is always present even when the
     * strings are null.
     */
    @POST("send-question")
    Call<String> sendQuestion(@Query("tel") String tel, @Query("email") String email, @Query("content") String content, @Query("device_id") String device_id, @Query("token_id") String token_id, @Query("os_id") int os_id);
    /**
     * type is an int query value and so is always sent alongside the keyword.
     */
    @POST("tracuudiem")
    Call<String> post_tracuudiem(@Query("keyword") String keyword, @Query("type") int type);
    @POST("tracuuhocphi")
    Call<String> post_tracuuhocphi(@Query("keyword") String keyword);
    @POST("tracuuthongbaolichthi")
    Call<String> post_tracuuthongbaolichthi(@Query("idky")String idky);

    @POST("tracuudiemdauvaocaohoc")
    Call<String> tracuudiemdauvaocaohoc(@Query("keyword") String keyword);
    /**
     * Returns the raw body; DataParser.parseCheckPass reads its data value as a boolean.
     */
    @POST("checkPassword")
    @FormUrlEncoded
    Call<String> checkPassword(@Field("user_id") String user_id,@Field("password")String pass);
    @GET("notification-list/{user_id}")
    Call<String> getNotificationList(@Path("user_id") String id);
    @GET("notification-detail/{id}")
    Call<String> getNotificationDetail(@Path("id") String id);
    @GET("getAllNumbersNewFeed")
    Call<String> getNewfeedCount(@Header("Authorization") String token);
    /**
     * The ids argument fills one path segment and is URL-encoded as a whole.
     */
    @GET("notification-delete/{ids}")
    Call<String> deleteNotification(@Path("ids") String id,@Header("Authorization") String token);
}
