package es.voghdev.pdfviewpager.library.util;

/** Stand-in for PdfViewPager's FileUtil (not served here): file-name helpers for downloaded PDFs. */
public class FileUtil {

    private FileUtil() {
    }

    /** The last path segment of the URL, without query or fragment ("" for null). */
    public static String extractFileNameFromURL(String url) {
        if (url == null) {
            return "";
        }
        String s = url;
        int cut = s.indexOf('#');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf('?');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s.substring(s.lastIndexOf('/') + 1);
    }
}
