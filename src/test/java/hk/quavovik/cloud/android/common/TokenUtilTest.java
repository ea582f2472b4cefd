/*
 * Logs in and then parses the stored token. It checks that the token names the stored user id and
 * the login phone, that its issue time is above a fixed bound and that its expiry comes later.
 */
package hk.quavovik.cloud.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.david.core.utils.SPHelper;
import com.torletia.driverclient.AppTestBase;

import org.junit.Test;

public class TokenUtilTest extends AppTestBase {

    @Test
    public void theLoginTokenCarriesTheUserAndItsLifetime() throws Exception {
        login();
        torletiaToken token = TokenUtil.parseAdvanproToken(SPHelper.getToken());
        assertEquals(SPHelper.getUserId(), token.getUserId());
        assertEquals(PHONE, token.getLoginId());
        assertTrue(token.getIat() > 1500000000L && token.getExp() > token.getIat());
    }
}
