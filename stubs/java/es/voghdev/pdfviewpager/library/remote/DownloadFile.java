package es.voghdev.pdfviewpager.library.remote;

/** Stand-in for PdfViewPager's DownloadFile (not served here): the callbacks of a remote PDF download. */
public interface DownloadFile {

    /** Told on the main thread how a download goes. */
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
