/*
 * Declares one POST endpoint, /uploaduheadportrait, taking uId and type tagged with @FromPayload
 * and a java.io.File tagged with @FilePayload. It returns a CloudRequestContext around a
 * RestfulResult of fastjson JSONObject, and the type-level @Headers declares a JSON Content-Type.
 */
package hk.quavovik.cloud.api.client;

import com.alibaba.fastjson.JSONObject;

import hk.quavovik.cloud.api.CloudRequestContext;
import hk.quavovik.cloud.api.annotation.FilePayload;
import hk.quavovik.cloud.api.annotation.FromPayload;
import hk.quavovik.cloud.api.annotation.Header;
import hk.quavovik.cloud.api.annotation.Headers;
import hk.quavovik.cloud.api.annotation.RequestMethod;
import hk.quavovik.cloud.api.annotation.Url;
import hk.quavovik.cloud.api.result.RestfulResult;

import java.io.File;

@Headers({
		@Header(name = "Content-Type", value = "application/json")
})
public interface OSSApi extends CloudApi {
	// Implicitly public static final, like the NAME field of each other API interface.
	String NAME = "oss";

	/**
	 * 修改用户头像
	 * @param uId
	 * @param type
	 * @param file
	 * @return
	 */
	@Url(value = "/uploaduheadportrait", method = RequestMethod.POST)
	CloudRequestContext<RestfulResult<JSONObject>> uploadProfile(@FromPayload("uId") String uId,
																 @FromPayload("type") String type,
																 @FilePayload("file") File file);
}
