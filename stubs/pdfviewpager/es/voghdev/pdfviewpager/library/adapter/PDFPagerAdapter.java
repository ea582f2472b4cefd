// Stand-in for pdfviewpager: pages of a PDF in the cache dir. Page drawing is a plain stand-in:
// pages are counted by their "/Type /Page" objects and each shows as the text "Page N".
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Context context;
    private final int pageCount;

    /** fileName is taken relative to the cache dir. */
    public PDFPagerAdapter(Context context, String fileName) {
        this.context = context;
        pageCount = Math.max(1, countPages(new File(context.getCacheDir(), fileName)));
    }

    private static int countPages(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int r;
            while ((r = in.read(buf)) != -1) {
                bytes.write(buf, 0, r);
            }
            String text = bytes.toString("ISO-8859-1");
            Matcher m = PAGE.matcher(text);
            int n = 0;
            while (m.find()) {
                n++;
            }
            return n;
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setText("Page " + (position + 1));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // The plain renderer holds no file or renderer open.
    public void close() {
    }
}
