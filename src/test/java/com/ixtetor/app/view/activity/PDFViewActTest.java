/*
 * Runs PDFViewAct against its own Backend rooted in a temporary folder, once with a URL the
 * backend answers with a small PDF body and once with a URL it does not answer. The first run must
 * end with the progress bar removed and a RemotePDFViewPager with id pdfView as the only child of
 * remote_pdf_root. The second run must show a load-error toast, hide the bar, and let the back
 * button finish the screen. That backend is started and stopped by hand in try/finally because it
 * is not a rule here.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Info job 16: the contract viewer PDFViewAct downloads the PDF of its "contract_url" and shows it. */
@RunWith(RobolectricTestRunner.class)
public class PDFViewActTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theDownloadedContractReplacesTheProgressAndAFailedOneIsReported() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // The answer is a minimal body holding only a PDF header and end marker.
            own.answer("docs/contract.pdf", "%PDF-1.4\n%%EOF\n");
            // Contract URLs are built on the host held in the nohttp.redirect system property,
            // read after own.before() has run.
            String host = System.getProperty("nohttp.redirect");
            PDFViewAct act = Robolectric.buildActivity(PDFViewAct.class, new Intent()
                    .putExtra("contract_url", host + "/docs/contract.pdf").putExtra("title", "借款合同")).setup().get();
            assertEquals("借款合同", InfoScreens.text(act, R.id.news_title));
            ViewGroup root = act.findViewById(R.id.remote_pdf_root);
            // The viewer replaces the progress views once the download completes, so the wait
            // requires it to be the single child of the root.
            Backend.idleUntil(() -> root.getChildCount() == 1 && root.getChildAt(0) instanceof RemotePDFViewPager);
            assertEquals(R.id.pdfView, root.getChildAt(0).getId());
            assertNull(act.findViewById(R.id.pb_bar));
            // The first recorded request is the download, and its path is recorded without the
            // host.
            assertEquals("/docs/contract.pdf", own.requests().get(0).get("path"));

            PDFViewAct missing = Robolectric.buildActivity(PDFViewAct.class, new Intent()
                    .putExtra("contract_url", host + "/docs/none.pdf").putExtra("title", "借款合同")).setup().get();
            // The path none.pdf has no answer, so the download fails, and the wait ends on the
            // error toast the screen shows for that.
            Backend.idleUntil(() -> ShadowToast.showedToast("数据加载错误"));
            assertEquals(View.GONE, missing.findViewById(R.id.pb_bar).getVisibility());
            Session.tap(missing, R.id.title_back);
            assertTrue(missing.isFinishing());
        } finally {
            own.after();
        }
    }
}
