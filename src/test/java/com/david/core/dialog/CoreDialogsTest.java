/*
 * Robolectric tests for the core dialogs, each opened over the login screen that launch reaches:
 * the alert builders' texts, buttons, callbacks and cancel rules, LoadDialog switching between its
 * views, FileSelectDialog walking a temporary folder, and InputTextMsgDialog's counter and send
 * checks. Alert callbacks write their names into one shared builder, so a single final assertion
 * checks which buttons ran which listener and in what order.
 */
package com.david.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.david.core.R;
import com.torletia.driverclient.AppTestBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CoreDialogsTest extends AppTestBase {
    /**
     * A fresh folder per test, deleted afterwards, so the file tree is the same on every run.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so this starts empty in each.
     */
    private final StringBuilder calls = new StringBuilder();

    private View.OnClickListener call(final String name) {
        // The trailing space in each name is what spaces the expected string at the end of the
        // alert test.
        return v -> calls.append(name);
    }

    /** Shows the dialog, gives "image|title|content|left|right" (hidden as "-"), clicks a button, checks it closed. */
    private String showAndClick(DefaultAlertDialog built, int button) {
        built.show();
        Dialog d = ShadowDialog.getLatestDialog();
        // isShown is false when the view or a parent is not visible, so hidden parts read as "-".
        StringBuilder s = new StringBuilder(d.findViewById(R.id.my_dialog_image).isShown() ? "img" : "-");
        for (int id : new int[]{R.id.my_dialog_title, R.id.my_dialog_content, R.id.my_dialog_left, R.id.my_dialog_right}) {
            TextView v = (TextView) d.findViewById(id);
            s.append('|').append(v.isShown() ? v.getText() : "-");
        }
        d.findViewById(button).performClick();
        assertFalse(d.isShowing());
        return s.toString();
    }

    @Test
    public void alertBuildersShowTheirTextsAndButtonsCallBackAndClose() {
        Activity a = launch();
        String title = a.getString(R.string.app_name), msg = a.getString(R.string.loading);
        String no = a.getString(R.string.no), yes = a.getString(R.string.yes), cancel = a.getString(R.string.cancel),
                ok = a.getString(R.string.confirm), reset = a.getString(R.string.course_dialog_left_reset),
                retry = a.getString(R.string.retry);

        // In this affirm dialog the left button is the no button, so its listener adds "no ".
        assertEquals("-|" + title + "|Leave?|" + no + "|" + yes, showAndClick(DefaultAlertDialog.buildAffirmDialog(
                a, R.string.app_name, "Leave?", call("no "), call("yes ")), R.id.my_dialog_left));
        // Neither back nor an outside touch can cancel it.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        // Left is cancel here and calls nothing; the next click, on confirm, adds the only
        // "confirm ".
        assertEquals("-|" + title + "|" + msg + "|" + cancel + "|" + ok, showAndClick(DefaultAlertDialog.buildAffirmDialog(
                a, R.string.app_name, R.string.loading, call("confirm ")), R.id.my_dialog_left));
        showAndClick(DefaultAlertDialog.buildAffirmDialog(a, R.string.app_name, R.string.loading, call("confirm ")), R.id.my_dialog_right);
        // The left button reads reset and calls the second listener; the first, "his ", is not
        // called by this click, and the content row is hidden.
        assertEquals("-|" + title + "|-|" + reset + "|" + ok, showAndClick(DefaultAlertDialog.bulidResetDialog(
                a, R.string.app_name, call("his "), call("reset ")), R.id.my_dialog_left));
        // The fail-retry dialog shows the image and no title, and retry is on the right.
        assertEquals("img|-|Failed|" + cancel + "|" + retry, showAndClick(DefaultAlertDialog.buildFailRetryDialog(
                a, "Failed", call("retry ")), R.id.my_dialog_right));
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside());
        // This form gives cancel its own listener, so the left click adds "cancel ".
        assertEquals("img|-|" + msg + "|" + cancel + "|" + retry, showAndClick(DefaultAlertDialog.buildFailRetryDialog(
                a, R.string.loading, call("retry "), call("cancel ")), R.id.my_dialog_left));
        // In order: no, confirm, reset, retry, cancel; the second dialog's cancel click added
        // nothing.
        assertEquals("no confirm reset retry cancel ", calls.toString());
    }

    @Test
    public void loadDialogSwitchesBetweenLoadingFailureAndProgress() {
        Activity a = launch();
        LoadDialog load = new LoadDialog(a, LoadDialog.LOAD_ING, "Loading");
        load.show();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView loading = (TextView) d.findViewById(R.id.tv_load_content);
        TextView fail = (TextView) d.findViewById(R.id.tv_fail_content);
        View spinner = d.findViewById(R.id.pgb_load_ing);
        ProgressBar percent = (ProgressBar) d.findViewById(R.id.pgb_sync_progress);
        assertTrue(loading.isShown() && spinner.isShown());
        assertEquals("Loading", loading.getText().toString());
        assertFalse(fail.isShown() || percent.isShown());
        assertFalse(shadowOf(d).isCancelable());

        load.setState(LoadDialog.LOAD_FAIL);
        // Text set after switching to failure goes to the failure view, and the loading views
        // hide.
        load.setContent("Failed");
        assertTrue(fail.isShown());
        assertEquals("Failed", fail.getText().toString());
        assertFalse(loading.isShown() || spinner.isShown());

        load.setState(LoadDialog.LOAD_ING);
        // setProgress writes the loading text and shows the percent bar with the value.
        load.setProgress("Syncing", 40);
        assertTrue(loading.isShown() && percent.isShown());
        assertEquals("Syncing", loading.getText().toString());
        assertEquals(40, percent.getProgress());
        assertFalse(fail.isShown());
        load.dismiss();
        assertFalse(load.isShowing());
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // trim drops only the outer spaces, so a folder's "+" prefix and inner spaces stay.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString().trim());
        }
        return rows;
    }

    @Test
    public void fileSelectDialogBrowsesFoldersAndReportsAPickedFile() throws Exception {
        File root = tmp.newFolder("root");
        File docs = new File(root, "docs");
        // root holds b.txt and the folder docs, and docs holds a.txt; the && chain stops at the
        // first step that returns false and fails the test.
        assertTrue(docs.mkdir() && new File(docs, "a.txt").createNewFile() && new File(root, "b.txt").createNewFile());
        final List<File> picked = new ArrayList<>();
        FileSelectDialog select = new FileSelectDialog(launch(), root.getPath(), (dlg, file) -> picked.add(file));
        select.show();
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's own view is found by position: the path label first, then the list.
        ViewGroup content = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        TextView where = (TextView) content.getChildAt(0);
        ListView list = (ListView) content.getChildAt(1);
        // Row 0 is the file and row 1 the folder, marked with "+", which the clicks below rely on.
        assertEquals("[b.txt, +   docs]", rows(list).toString());
        assertEquals(root.getAbsolutePath(), where.getText().toString());

        // Clicking the folder row opens it instead of picking it.
        list.performItemClick(null, 1, 1);
        assertEquals("[a.txt]", rows(list).toString());
        assertEquals(docs.getAbsolutePath(), where.getText().toString());

        // Below the start folder, back goes up one level rather than closing.
        d.onBackPressed();
        assertEquals(root.getAbsolutePath(), where.getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals(new File(root, "b.txt"), picked.get(0));
        // Picking a file reports it but leaves the dialog open.
        assertTrue(d.isShowing());
        // At the start folder, back closes it.
        d.onBackPressed();
        assertFalse(d.isShowing());
    }

    @Test
    public void inputDialogCountsRefusesEmptyAndTooLongTextAndSendsTheRest() {
        Activity a = launch();
        final List<String> sent = new ArrayList<>();
        InputTextMsgDialog input = new InputTextMsgDialog(a);
        input.setmOnTextSendListener(sent::add);
        input.setMaxNumber(5);
        input.show();
        EditText et = (EditText) input.findViewById(R.id.et_input_message);
        TextView count = (TextView) input.findViewById(R.id.tv_test);

        et.setText("abcdef");
        assertEquals("6/5", count.getText().toString());
        // Going over the max turns the counter red but does not cut the text.
        assertEquals(a.getResources().getColor(R.color.red), count.getCurrentTextColor());
        input.findViewById(R.id.ll_tv).performClick();
        assertEquals(a.getString(R.string.comments_reply_max_msg), ShadowToast.getTextOfLatestToast());
        // Sending over the limit shows a toast and keeps the text for editing.
        assertEquals("abcdef", et.getText().toString());

        et.setText("   ");
        // Spaces alone count as empty: a toast, the dialog stays open and nothing is sent.
        input.findViewById(R.id.ll_tv).performClick();
        assertEquals(a.getString(R.string.comments_reply_null_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing() && sent.isEmpty());

        et.setText(" hi ");
        // Back within the limit, the counter returns to gray_deep.
        assertEquals(a.getResources().getColor(R.color.gray_deep), count.getCurrentTextColor());
        input.findViewById(R.id.ll_tv).performClick();
        // The text is trimmed before it is sent, and sending closes the dialog.
        assertEquals("[hi]", sent.toString());
        assertFalse(input.isShowing());
    }
}
