/*
 * Uploads a local picture through the OSS api of CloudService, tagged with the stored user id and
 * a type chosen by the caller. The answer goes to UploadPhotoCallback. Success needs a "url" field
 * in the answer's data, which is passed on as a one-element list. Every other path ends in
 * onFailure with a code, -1 when there is no server code. The request only starts when exec is
 * called at the end of the chain.
 */
package com.david.core.utils;

import com.alibaba.fastjson.JSONObject;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.callback.ResponseSuccessCallback;
import hk.quavovik.cloud.api.result.RestfulResult;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Uploads pictures to the OSS server.
 */
public class UploadFileUtils {

    /**
     * Sends the picture as the signed-in user's head portrait. Both callbacks run on the HTTP
     * thread, not the main thread, so onSuccess may block on further requests.
     */
    public static void uploadHeadPhoto(String localPath, String type, final UploadPhotoCallback callback) {
        // A null path fails at once on the calling thread, not on the HTTP thread.
        if (localPath == null) {
            callback.onFailure(-1, "No picture");
            return;
        }
        // SPHelper.getUserId gives "" when no user is stored, and that value is still sent.
        CloudService.getDefault().getOssApi().uploadProfile(SPHelper.getUserId(), type, new File(localPath))
                .onSuccess(new ResponseSuccessCallback<RestfulResult<JSONObject>>() {
                    @Override
                    public void call(RestfulResult<JSONObject> result) {
                        // The server answers the stored path as {"url": path}.
                        String url = result.getData() == null ? null : result.getData().getString("url");
                        if (url == null) {
                            callback.onFailure(result.getCode(), "No url in the answer");
                        } else {
                            // singletonList is fixed-size, so the callback cannot add to or remove
                            // from it.
                            callback.onSuccess(Collections.singletonList(url));
                        }
                    }
                })
                .onFailure(new ResponseFailureCallback<RestfulResult<JSONObject>>() {
                    @Override
                    public void call(Throwable e, RestfulResult<JSONObject> result) {
                        // Without a result object, the code is -1 and the message is the
                        // throwable's text.
                        if (result != null) {
                            callback.onFailure(result.getCode(), result.getMsg());
                        } else {
                            callback.onFailure(-1, String.valueOf(e));
                        }
                    }
                })
                .exec();
    }

    /**
     * Each branch of uploadHeadPhoto calls exactly one of these two methods.
     */
    public interface UploadPhotoCallback {
        void onSuccess(List<String> urls);

        void onFailure(int code, String message);
    }
}
