/*
 * Covers the screen that serves both registration and forgotten passwords, with a title that shows
 * which mode is active. The test requests a verification code through the askCode helper and reads
 * it back from the stub server. It checks that a seven-character password is refused, and that the
 * new account, or the account with its reset password, can then log in. A separate test checks
 * that the send-code text reappears after a reset.
 */
package com.torletia.driverclient.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.widget.MyVerificationCode;

import java.io.IOException;

import org.junit.Test;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registerAsksForACodeAndTheNewUserCanLogIn() {
        LoginActivity login = launch();
        click(login, R.id.btn_register);
        RegisterActivity register = next(RegisterActivity.class);
        assertEquals(register.getString(R.string.register_phone_title), text(register, R.id.tv_title));
        // "A0" is the send type under which the server logs registration codes.
        String code = askCode(register, "66000001", "A0");

        type(register, R.id.et_code, code);
        // A seven-character password is refused locally with the input error toast, and the screen
        // stays open for the next attempt.
        type(register, R.id.et_pwd, "1234567");
        click(register, R.id.btn_commit);
        assertEquals(register.getString(R.string.intput_edit_wrong), toast());

        type(register, R.id.et_pwd, "pass1234");
        click(register, R.id.btn_commit);
        waitUntil("registration", register::isFinishing);
        assertEquals(register.getString(R.string.registered_successfully), toast());

        // Logging in with the new account from the original login screen proves that the
        // registration reached the server.
        logIn(login, "66000001", "pass1234");
    }

    @Test
    public void forgotPasswordSetsANewOneAndOpensLogin() throws IOException {
        newUser("66000002", "oldpass12");
        LoginActivity login = launch();
        click(login, R.id.tv_forget_pwd);
        RegisterActivity forgot = next(RegisterActivity.class);
        assertEquals(forgot.getString(R.string.forget_phone_title), text(forgot, R.id.tv_title));
        // The forgot-password mode logs its codes under "A1", the same type the change-password
        // test uses.
        type(forgot, R.id.et_code, askCode(forgot, "66000002", "A1"));
        type(forgot, R.id.et_pwd, "newpass12");
        click(forgot, R.id.btn_commit);

        // A successful reset opens a new login screen and finishes this one.
        LoginActivity again = next(LoginActivity.class);
        assertTrue(forgot.isFinishing());
        logIn(again, "66000002", "newpass12");
    }

    @Test
    public void codeButtonShowsItsTextAgainWhenResetAfterSuccess() {
        LoginActivity login = launch();
        click(login, R.id.btn_register);
        RegisterActivity register = next(RegisterActivity.class);
        MyVerificationCode code = register.findViewById(R.id.cd_code);
        // After showSuccess, reset must make the send-code text visible again.
        code.showSuccess();
        code.reset();
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_send_code).getVisibility());
    }

    /** Types the phone, taps "send code" and gives the code the server logged. */
    private static String askCode(RegisterActivity screen, String phone, String sendType) {
        type(screen, R.id.cet_phone, phone);
        click(screen, R.id.ll_count_down);
        String sent = screen.getString(R.string.send_verification_code_success);
        // Waiting for the success toast ensures that the server has issued the code before its log
        // is read.
        waitUntil("the code", () -> sent.equals(toast()));
        return server.lastCode(phone, sendType);
    }
}
