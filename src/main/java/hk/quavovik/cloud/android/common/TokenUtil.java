/*
 * Parses a signed JWT string and returns its payload, either as raw JSON text or bound onto a
 * torletiaToken by fastjson. A malformed token surfaces as the ParseException thrown by
 * SignedJWT.parse.
 */
package hk.quavovik.cloud.android.common;

import com.alibaba.fastjson.JSON;
import com.nimbusds.jose.Payload;
import com.nimbusds.jwt.SignedJWT;

import java.text.ParseException;

public class TokenUtil {

    public static torletiaToken parseAdvanproToken(String token)
            throws ParseException {
        String tokenStr = parseToken(token);
        // fastjson maps the payload JSON onto the fields of torletiaToken.
        return JSON.parseObject(tokenStr, torletiaToken.class);
    }

    public static String parseToken(String token) throws ParseException {
        SignedJWT jwt = SignedJWT.parse(token);
        Payload payload = jwt.getPayload();
        return payload.toString();
    }
}
