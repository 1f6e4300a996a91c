/*
 * Gson model with an access token and a nested profile read from the "info" key. Both are exposed
 * only through getters, so they keep their parsed values.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" of login, register, updateProfile and changePass: the token and the profile.
 */
public class AuthInfo {

    /**
     * Gson leaves this null when the key is absent from the answer.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("info")
    @Expose
    private Info info;

    public String getAccessToken() {
        return accessToken;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * The class is static nested, so Gson can build it without an enclosing AuthInfo instance.
     */
    public static class Info {

        /**
         * Kept as text even where the value looks numeric, so callers compare strings.
         */
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("fullname")
        @Expose
        private String fullname;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("tel")
        @Expose
        private String tel;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("introimage")
        @Expose
        private String introimage;
        @SerializedName("cmnd")
        @Expose
        private String cmnd;
        /**
         * The camel-case Java name maps to the lower-case key idlop.
         */
        @SerializedName("idlop")
        @Expose
        private String idLop;

        public String getUserId() {
            return userId;
        }

        public String getFullname() {
            return fullname;
        }

        public String getEmail() {
            return email;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getIntroimage() {
            return introimage;
        }

        public String getCmnd() {
            return cmnd;
        }

        public String getIdLop() {
            return idLop;
        }
    }
}
