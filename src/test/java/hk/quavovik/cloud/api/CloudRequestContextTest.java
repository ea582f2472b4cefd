/*
 * Checks how annotated API interfaces are turned into requests, using a test interface that covers
 * path variables, JSON and form payloads, per-call headers, a class-level header and a response
 * interceptor. Further tests check that every address environment covers every registered API
 * class. The last test checks the real user API: a failed login, a successful login whose body
 * token matches the response's token header, and a later request that carries that token along
 * with app type and language headers.
 */
package hk.quavovik.cloud.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torletia.driverclient.AppTestBase;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.model.CloudAddressType;
import hk.quavovik.cloud.api.annotation.FromPayload;
import hk.quavovik.cloud.api.annotation.Header;
import hk.quavovik.cloud.api.annotation.Headers;
import hk.quavovik.cloud.api.annotation.JsonPayload;
import hk.quavovik.cloud.api.annotation.PathVariable;
import hk.quavovik.cloud.api.annotation.RequestMethod;
import hk.quavovik.cloud.api.annotation.Response;
import hk.quavovik.cloud.api.annotation.Responses;
import hk.quavovik.cloud.api.annotation.Url;
import hk.quavovik.cloud.api.client.CloudApi;
import hk.quavovik.cloud.api.interceptor.ResponseInterceptor;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.uc.LoginResult;
import hk.quavovik.cloud.api.result.uc.UserInfo;

import org.junit.Test;

import stubserver.RecordedRequest;

public class CloudRequestContextTest extends AppTestBase {

    /**
     * This header sits on the interface, so it is sent with each of the interface's calls, as the
     * check on "x-api" shows.
     */
    @Headers({@Header(name = "X-Api", value = "echo")})
    public interface EchoApi extends CloudApi {
        // The id argument fills the "{id}" placeholder, the name argument becomes a JSON field,
        // and the trace argument becomes a per-call header.
        @Url(value = "/items/{id}", method = RequestMethod.POST)
        CloudRequestContext<RestfulResult<String>> json(@PathVariable("id") String id,
                                                        @JsonPayload("name") String name,
                                                        @Header(name = "X-Trace") String trace);

        // The single FromPayload argument is sent as a multipart form field named "title".
        @Url(value = "/forms", method = RequestMethod.PUT)
        @Responses(@Response(interceptor = Seen.class))
        CloudRequestContext<RestfulResult<String>> form(@FromPayload("title") String title);
    }

    public static class Seen implements ResponseInterceptor {
        /**
         * The counter is static and is never reset, so the check that it equals 1 relies on this
         * interface's form call being the only response routed through this interceptor.
         */
        static int calls;

        public void invoke(okhttp3.Call call, okhttp3.Response response, Throwable throwable) {
            calls++;
        }
    }

    @Test
    public void annotationsBuildPathPayloadsAndHeaders() throws Exception {
        // The interface is registered with its base URL first, and only then created by class.
        CloudApiManager.register(EchoApi.class, server.baseUrl() + "/echo/");
        EchoApi api = CloudApiManager.create(EchoApi.class);

        RestfulResult<String> missing = api.json("7", "car", "t-1").await();
        RecordedRequest json = server.lastRequest("/items/7");
        // The base URL "/echo/" and the template "/items/{id}" give "/echo/items/7", with only one
        // slash between them.
        assertEquals("/echo/items/7", json.path);
        assertEquals("{\"name\":\"car\"}", json.body);
        // Header names are looked up in lower case, "x-trace" rather than "X-Trace", as the
        // recorded request stores them.
        assertEquals("t-1", json.headers.get("x-trace"));
        assertEquals("echo", json.headers.get("x-api"));
        // The server has no such item and answers 404, yet await still returns a result that
        // reports failure and the code, rather than throwing.
        assertFalse(missing.isSuccess());
        assertEquals(404, missing.getCode());

        api.form("hello").await();
        RecordedRequest form = server.lastRequest("/forms");
        assertEquals("PUT", form.method);
        // Only the start of the content type is compared, because a multipart type goes on with a
        // boundary parameter.
        assertTrue(form.headers.get("content-type").startsWith("multipart/form-data"));
        assertTrue(form.body.contains("name=\"title\"") && form.body.contains("hello"));
        assertEquals(1, Seen.calls);
    }

    @Test
    public void everyEnvironmentHasAnAddressForEachApi() {
        for (CloudAddressType type : CloudAddressType.values()) {
            // The type's name is the assertion message, so a failure shows which environment lacks
            // an address.
            assertTrue(type.name(), CloudService.getDefaultApiAddress(type).keySet().containsAll(CloudService.API_CLASS_MAP.keySet()));
        }
    }

    @Test
    public void resultsAreParsedAndTheTokenComesFromTheResponse() throws Exception {
        CloudService cloud = CloudService.getDefault();
        // A wrong password still comes back as a result carrying code 401 and the server's
        // message.
        RestfulResult wrong = cloud.getUcApi().login(PHONE, "nope-nope").await();
        assertFalse(wrong.isSuccess());
        assertEquals(401, wrong.getCode());
        assertEquals("Wrong phone number or password", wrong.getMsg());

        RestfulResult ok = cloud.getUcApi().login(PHONE, PASSWORD).await();
        assertEquals(200, ok.getCode());
        LoginResult login = (LoginResult) ok.getData();
        // The token in the login body must match the "token" header on the same response.
        assertEquals(login.getToken(), ok.getResponse().header("token"));

        RestfulResult<UserInfo> user = cloud.getUcApi().getYhUserById(login.getUserId()).await();
        assertEquals(PHONE, user.getData().getUloginid());
        RecordedRequest request = server.lastRequest("/getYhUserById");
        // The user lookup came after the login, and the server saw the login token, "Android" and
        // "EN" on it without this test passing any of them.
        assertEquals(login.getToken(), request.headers.get("token"));
        assertEquals("Android", request.headers.get("apptype"));
        assertEquals("EN", request.headers.get("userlanguage"));
    }
}
