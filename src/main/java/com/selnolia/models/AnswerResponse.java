package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the chatbot's reply to one question.
 */
public class AnswerResponse {

    @SerializedName("answer")
    @Expose
    private String answer;

    /**
     * Null when the reply has no "answer" field.
     */
    public String getAnswer() {
        return answer;
    }
}
