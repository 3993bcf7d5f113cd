/**
 * Stand-in for PdfViewPager's RemotePDFViewPager (not served here): a PDFViewPager that, once built,
 * downloads the URL on a background thread (URLConnection) into the cache directory under the URL's
 * file name, reporting progress, success (url, file path) or failure to the listener on the main thread.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class RemotePDFViewPager extends PDFViewPager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadFile.Listener listener;

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        this.listener = listener;
        download(context.getApplicationContext() != null ? context.getApplicationContext() : context, pdfUrl);
    }

    private void download(final Context context, final String url) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String name = FileUtil.extractFileNameFromURL(url);
                    if (url == null || url.trim().isEmpty() || name.isEmpty()) {
                        throw new IOException("No PDF url: " + url);
                    }
                    File dest = new File(context.getCacheDir(), name);
                    fetch(url, dest);
                    final String path = dest.getAbsolutePath();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(url, path);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFailure(e);
                            }
                        }
                    });
                }
            }
        }, "RemotePDFViewPager-download");
        worker.setDaemon(true);
        worker.start();
    }

    private void fetch(String url, File dest) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection http = (HttpURLConnection) connection;
            http.setInstanceFollowRedirects(true);
            int code = http.getResponseCode();
            if (code < 200 || code >= 300) {
                http.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
        }
        final int total = connection.getContentLength();
        File tmp = new File(dest.getParentFile(), dest.getName() + ".part");
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(tmp);
        try {
            byte[] buffer = new byte[16 * 1024];
            int read;
            int done = 0;
            int lastReported = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (done - lastReported >= 64 * 1024) {
                    lastReported = done;
                    postProgress(done, total);
                }
            }
            out.flush();
            postProgress(done, total > 0 ? total : done);
        } finally {
            try {
                out.close();
            } finally {
                in.close();
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
        }
        if (dest.exists() && !dest.delete()) {
            throw new IOException("Cannot replace " + dest);
        }
        if (!tmp.renameTo(dest)) {
            throw new IOException("Cannot write " + dest);
        }
    }

    private void postProgress(final int progress, final int total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgressUpdate(progress, total);
                }
            }
        });
    }
}
