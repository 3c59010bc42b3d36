package com.alrelio.threesixty.webservice;

import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.HashMap;

/**
 * An interface that can be implemented to get hold of api calls response
 * callbacks
 */
public interface ApiCallback {

    /**
     * tag identifies which call answered, and param is the map that was sent with it. onError
     * receives the exception instead of a parsed response.
     */
    void onSuccess(String tag, AlrelioResponse response, HashMap<String, Object> param);

    void onFailure(String tag, AlrelioResponse response, HashMap<String, Object> param);

    void onError(String tag, Throwable e, HashMap<String, Object> param);

    void deleteSubscriberOnComplete(String tag, io.reactivex.disposables.Disposable d);
}
