/*
 * Extends the merged callback so that success and error are each wrapped in a Runnable and handed
 * to AndroidUtils.runOnUIThread. That Runnable then calls successOnUIThread or errorOnUIThread, so
 * subclasses implement those two instead of onSuccess and onError.
 */
package hk.quavovik.cloud.android.callback;

import hk.quavovik.cloud.android.common.AndroidUtils;
import hk.quavovik.cloud.api.result.ResponseResult;

/**
 *
 *
 * 在UI线程中执行回调
 *
 * @param <T>
 */
public abstract class UIThreadCloudResponseCallback<T extends ResponseResult> extends CloudResponseCallback<T> {

    @Override
    public void onSuccess(final T res) {
        AndroidUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                successOnUIThread(res);
            }
        });
    }

    @Override
    public void onError(final int code,final String msg) {
        AndroidUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                errorOnUIThread(code, msg);
            }
        });
    }

    public abstract void successOnUIThread(T res);

    public abstract void errorOnUIThread(int code,String msg);
}
