/*
 * Gson model of an FAQ entry: the asker's phone and email, the question, the answer and its
 * creation time, all strings.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A question and its answer in the FAQ list.
 */
public class QuestionModel {

    @SerializedName("tel")
    @Expose
    private String tel;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * Kept raw, so getCreatedAt returns it unparsed.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
