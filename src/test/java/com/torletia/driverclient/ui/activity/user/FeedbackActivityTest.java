/*
 * Checks the feedback form reached from the Me tab. An empty submit shows the error toast. A
 * filled-in submit closes the screen with the success toast, and the last request to the feedback
 * endpoint must carry both the text and the phone number.
 */
package com.torletia.driverclient.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;

import org.junit.Test;

public class FeedbackActivityTest extends AppTestBase {

    @Test
    public void feedbackIsSentWithThePhone() {
        HomeActivity home = login();
        click(home, R.id.tab_me);
        click(home, R.id.ll_problems);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // Nothing has been typed yet, so the commit shows the feedback error toast.
        click(feedback, R.id.tv_commit);
        assertEquals(feedback.getString(R.string.feedback_error_msg), toast());

        type(feedback, R.id.et_feedback, "司机迟到了");
        type(feedback, R.id.et_phone, "61234567");
        click(feedback, R.id.tv_commit);
        waitUntil("the answer", feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success_msg), toast());
        // The stub server keeps the last request per path, which lets the test read the body that
        // was posted.
        String body = server.lastRequest("/addAdvicetable").body;
        assertTrue(body, body.contains("司机迟到了") && body.contains("61234567"));
    }
}
