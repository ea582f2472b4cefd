// Stand-in for pdfviewpager: a pager that downloads its PDF from a URL into the cache dir under
// FileUtil.extractFileNameFromURL(url); the listener hears of it on the main thread.
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

public class RemotePDFViewPager extends PDFViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        DownloadFile.download(url, new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url)), listener);
    }
}
