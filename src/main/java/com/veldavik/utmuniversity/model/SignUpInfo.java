/*
 * A mutable bag of public String sign-up fields with a reset method.
 */
package com.veldavik.utmuniversity.model;

public class SignUpInfo {

    public String email;
    public String fullname;
    public String social_type;
    public String user_id;
    public String device_id;
    public String os_id;
    public String password;
    public String tel;
    public String address;
    public String cmnd;

    /**
     * Sets each field to "" rather than null, so after a reset null checks no longer detect unset
     * fields.
     */
    public void resetFields() {
        email = "";
        fullname = "";
        social_type = "";
        user_id = "";
        device_id = "";
        os_id = "";
        password = "";
        tel = "";
        address = "";
        cmnd = "";
    }
}
