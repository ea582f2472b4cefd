/*
 * Sends a login through the generic post method of an API built only from a base URL. It then
 * checks both the request the test server recorded and the parsed answer.
 */
package hk.quavovik.cloud.api;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.torletia.driverclient.AppTestBase;

import hk.quavovik.cloud.api.client.CloudApi;
import hk.quavovik.cloud.api.result.RestfulResult;

import org.junit.Test;

import stubserver.RecordedRequest;

public class CloudApiManagerTest extends AppTestBase {

    @Test
    public void genericPostSendsTheBodyAndParsesTheAnswer() throws Exception {
        // The base URL ends with a slash, so the path "login" is appended to it and the request
        // goes to "/api/android/appUser/login".
        CloudApi api = CloudApiManager.create(server.baseUrl() + "/api/android/appUser/");
        String body = "{\"uLoginid\":\"" + PHONE + "\",\"uPassword\":\"" + PASSWORD + "\"}";
        RestfulResult result = api.post("login", body, RestfulResult.class).await();

        RecordedRequest request = server.lastRequest("/login");
        // Method, path and body are joined into one string, so a single assertion shows all three
        // when any of them differs.
        assertEquals("POST /api/android/appUser/login " + body, request.method + " " + request.path + " " + request.body);
        assertEquals(200, result.getCode());
        assertEquals("10001", ((JSONObject) result.getData()).getString("userId"));
    }
}
