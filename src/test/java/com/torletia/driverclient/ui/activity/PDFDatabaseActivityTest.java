/*
 * Checks that tapping the receipt of the first completed order opens the receipt screen. The
 * screen loads the PDF into a page viewer and caches it under the order id. Its download button
 * leaves the app as a view intent.
 */
package com.torletia.driverclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.torletia.driverclient.OrdersTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

import hk.quavovik.cloud.api.result.order.OrderResult;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class PDFDatabaseActivityTest extends OrdersTestBase {

    @Test
    public void theReceiptOfACompletedOrderIsDownloadedAndShown() throws Exception {
        HomeActivity home = openOrders();
        clickAndLoad(home, R.id.ll_complete_order);
        OrderResult order = orders(home, R.id.rv_order).get(0);
        row(home, R.id.rv_order, order.getOrderId()).findViewById(R.id.tv_receipt).performClick();
        PDFDatabaseActivity receipt = next(PDFDatabaseActivity.class);
        LinearLayout pages = receipt.findViewById(R.id.pdf_ll);
        // The viewer is added to the layout only after loading, so the first child is polled until
        // it becomes a RemotePDFViewPager.
        waitUntil("the receipt", () -> pages.getChildAt(0) instanceof RemotePDFViewPager);
        assertTrue(((RemotePDFViewPager) pages.getChildAt(0)).getAdapter().getCount() >= 1);
        File pdf = new File(receipt.getCacheDir(), "receipt-" + order.getOrderId() + ".pdf");
        // ISO-8859-1 maps each byte to one char, so the header is compared byte for byte.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        click(receipt, R.id.toolbar_btn_right);
        Intent download = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith(".pdf?download=1"));
    }
}
