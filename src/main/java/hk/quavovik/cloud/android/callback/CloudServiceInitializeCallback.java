/*
 * Receives the outcome of setting up a CloudService: the ready service on success, or the
 * exception on failure.
 */
package hk.quavovik.cloud.android.callback;

import hk.quavovik.cloud.android.CloudService;

public interface CloudServiceInitializeCallback<T> {

    void onSuccess(CloudService cloud);

    void onError(Exception e);
}
