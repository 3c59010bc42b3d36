package com.alrelio.threesixty.webservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every ApiService call answers in: whether the call succeeded, a message to show
 * the user, and the payload of type T.
 */
public class AlrelioResponse<T> {

    @SerializedName("success")
    private boolean success;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
