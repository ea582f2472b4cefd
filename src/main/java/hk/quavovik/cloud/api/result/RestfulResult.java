package hk.quavovik.cloud.api.result;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * The server's answer: {"code":200,"msg":"...","data":...}. Code 200 is success. The data is
 * converted to the type argument that the API method declares; without one it stays raw JSON.
 */
public class RestfulResult<T> implements ResponseResult<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;
    private Response response;

    @Override
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public Response getResponse() {
        return response;
    }

    @Override
    public void parse(Type[] types, Response response) throws Exception {
        this.response = response;
        String body = response.body() == null ? "" : response.body().string();
        JSONObject json = null;
        try {
            json = JSON.parseObject(body);
        } catch (Exception e) {
            // not JSON: code and message come from the HTTP status below
        }
        if (json == null) {
            code = response.code();
            msg = response.message();
            return;
        }
        code = json.getIntValue("code");
        msg = json.getString("msg");
        if (types != null && types.length > 0) {
            data = json.getObject("data", types[0]);
        } else {
            data = (T) json.get("data");
        }
    }

    @Override
    public String toString() {
        return "RestfulResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
