// Stand-in for pdfviewpager: file name helpers.
package es.voghdev.pdfviewpager.library.util;

import android.net.Uri;

public class FileUtil {

    /** The last path segment of the URL, e.g. "b.pdf" for "http://h/a/b.pdf?x=1". */
    public static String extractFileNameFromURL(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
