/*
 * Downloads a PDF named by the launching intent and shows it in a paging viewer. onCreate reads
 * the URL and title, wires the back button, then setDownloadListener creates a RemotePDFViewPager
 * that fetches the file and reports back through this activity's DownloadFile.Listener methods. On
 * success an adapter is built for the downloaded file and the viewer is placed into the root
 * layout; on failure the progress bar is hidden and a toast shown. onDestroy closes the adapter if
 * one was made.
 */
package com.ixtetor.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PDFViewAct extends Activity implements DownloadFile.Listener {


    @BindView(R.id.title_back)
    LinearLayout titleBack;
    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.pdfView)
    PDFViewPager pdfView;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;


    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;
    String url = "";
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The address comes from the "contract_url" extra; the same value is logged and given to
        // the remote viewer.
        url = intent.getStringExtra("contract_url");
        title = intent.getStringExtra("title");
        newsTitle.setText(title);

        initEvent();

        setDownloadListener();
    }


    private void initEvent() {
        titleBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityUtils.pop(PDFViewAct.this);
            }
        });
    }

    /**
     * Starts loading the remote PDF; results arrive through the DownloadFile.Listener callbacks.
     */
    protected void setDownloadListener() {
        LogUtils.e("=====", "url: " + url);
        // Passing this as the listener means onSuccess, onFailure and onProgressUpdate fire on
        // this activity; giving the new viewer the pdfView id reuses that id for it.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setId(R.id.pdfView);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter receives the file name taken from the URL, not the destination path, so it
        // relies on the download being stored under that name.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Clearing the root removes the progress bar and the bound placeholder before the loaded
        // viewer is added as its only child.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        // Hiding the progress bar on failure keeps it from spinning forever, since no viewer
        // replaces it.
        pbBar.setVisibility(View.GONE);
        LogUtils.e("=======", "success: " + url);
        AppTools.toast("数据加载错误");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter stays null when the download never succeeded, so close is only called after a
        // successful load.
        if (adapter != null) {
            adapter.close();
        }
    }
}
