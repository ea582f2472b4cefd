/*
 * Declares one POST endpoint, /addAdvicetable, as an annotated interface method returning a
 * CloudRequestContext that wraps a RestfulResult of String. Its content and mode arguments carry
 * @JsonPayload field names, and the type-level @Headers declares a JSON Content-Type.
 */
package hk.quavovik.cloud.api.client;

import hk.quavovik.cloud.api.CloudRequestContext;
import hk.quavovik.cloud.api.annotation.Header;
import hk.quavovik.cloud.api.annotation.Headers;
import hk.quavovik.cloud.api.annotation.JsonPayload;
import hk.quavovik.cloud.api.annotation.RequestMethod;
import hk.quavovik.cloud.api.annotation.Url;
import hk.quavovik.cloud.api.result.RestfulResult;

@Headers({
        @Header(name = "Content-Type", value = "application/json")
})
public interface AppCarApi extends CloudApi {

    String NAME = "aca";

    @Url(value = "/addAdvicetable", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<String>> addAdvicetable(@JsonPayload("content") String content,
                                                              @JsonPayload(value = "mode") String mode );

}
