/*
 * Lets the user write a comment on the job passed as the serializable Intent extra "jobBean", pick
 * a star score, and attach up to three images. Each picked image is uploaded at once as request 0,
 * and the URL returned by the server is appended to fileList, which then fills the image grid.
 * Submitting checks the text and the job, joins the image URLs with commas, and posts everything
 * as request 1. A single listener handles both request ids, and the screen closes only after the
 * submit succeeds.
 */
package com.ixtetor.app.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.BrandJoinDetailInfo;
import com.ixtetor.app.home.adapter.EvaluateStarAdapter;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布评论
 */
public class CommentPublishActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.star_recycler)
    SuperRecyclerView starRecycler;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.img_recycler)
    RecyclerView imgRecycler;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;

    /**
     * Sent as the score. It keeps the value 5 until a star is tapped, and after that it holds
     * whatever index the star adapter passes to its click callback.
     */
    private int starCount = 5;

    /**
     * Stays null when the extra is missing, and submitting then stops with a failure toast.
     */
    private BrandJoinDetailInfo.ResultBean.JobBean jobBean;

    /**
     * Five placeholder entries that the star adapter draws as one row, since the grid has five
     * columns.
     */
    List<Integer> starList = new ArrayList<>();

    /**
     * Holds the image URLs returned by the upload endpoint, not local file paths. These URLs are
     * shown in the grid and sent with the comment.
     */
    List<String> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_publish);
        ButterKnife.bind(this);
        titleName.setText("评论");

        if (getIntent().getSerializableExtra("jobBean") != null) {
            jobBean = (BrandJoinDetailInfo.ResultBean.JobBean) getIntent().getSerializableExtra("jobBean");
        }

        initStarRecy();

        initUploadRecy();
    }

    private void initStarRecy() {
        starList.clear();
        // Fills the list with exactly five zero entries, one for each star cell. Calling clear
        // first keeps the count at five if this method runs again.
        for (int i = 0; i < 5; i++) {
            starList.add(0);
        }
        EvaluateStarAdapter starAdapter = new EvaluateStarAdapter(this, starList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);

        starRecycler.setLayoutManager(gridLayoutManager);
        // Refresh and load-more are turned off because the star row is a fixed picker, not a paged
        // list.
        starRecycler.setRefreshEnabled(false);
        starRecycler.setLoadMoreEnabled(false);

        starAdapter.setOnItemClickListener(new EvaluateStarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                starCount = i;
            }
        });
        starRecycler.setAdapter(starAdapter);
    }

    private void initUploadRecy() {
        // Three columns, matching the limit of three cells returned by getItemCount.
        imgRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imgRecycler.setAdapter(new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_pic, viewGroup, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {

                ImageView add = viewHolder.itemView.findViewById(R.id.add);
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                ImageView delete = viewHolder.itemView.findViewById(R.id.delete);

                // Positions below fileList.size() show an uploaded image with a delete button, and
                // the one position after them shows the add button.
                if (i < fileList.size()) {
                    add.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);

                    GlideApp.with(image).load(fileList.get(i)).into(image);
                } else {
                    add.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                }

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the position captured when the cell was bound. The
                        // full redraw then rebinds every cell, so the remaining cells get their
                        // new indices.
                        fileList.remove(i);
                        notifyDataSetChanged();
                    }
                });

                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the gallery for exactly one image, without cropping and with
                        // compression, under request code 0x12.
                        PictureSelector.create(CommentPublishActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .minSelectNum(1)
                                .maxSelectNum(1)
                                .enableCrop(false)
                                .compress(true)
                                .forResult(0x12);
                    }
                });

            }

            @Override
            public int getItemCount() {
                // Adds one add-button cell after the images, up to three cells in all. With 0, 1,
                // or 2 images there are 1, 2, or 3 cells. With 3 images there are 3 cells and no
                // add button, which limits a comment to three images.
                return fileList.size() + 1 <= 3 ? fileList.size() + 1 : 3;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result list is read from the Intent without checking requestCode or
        // resultCode.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // 图片的原始地址
        String path;
        if (selectList != null && selectList.size() >= 1) {
            // Each picked image is uploaded as its own request, so with one image per pick this
            // runs once.
            for (LocalMedia media : selectList) {
                path = media.getPath();
                File file = new File(path);
                upLoadFile(file);
            }
        }
    }

    private void upLoadFile(File file) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/common/upload", RequestMethod.POST);
        request.add("file", file);
        // Request id 0 sends the upload response to case 0 in the listener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    /**
     * 请求数据
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("评论", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // getJSONObject throws when "result" is missing. The catch block then
                            // only prints the stack trace, so the user sees no message and nothing
                            // is added.
                            String pic = jsonObject.getJSONObject("result").optString("web_url");
                            fileList.add(pic);
                            // Installs a new adapter so the grid is rebuilt from fileList,
                            // including the new image.
                            initUploadRecy();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // Only a code of 10000 closes the screen. For any other code, the server's
                    // message is shown and the text stays in place so the user can try again.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString when the exception has no message, so the toast always has
            // some text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    @OnClick({R.id.ic_back, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.commit_btn:
                // Empty text stops the submit before any request is built.
                if (StringUtil.isEmpty(content.getText().toString())) {
                    AppTools.toast("请输入评论内容");
                    return;
                }
                if (jobBean == null) {
                    AppTools.toast("评论失败");
                    return;
                }

                // For example, two uploaded URLs u1 and u2 are sent as "u1,u2".
                String pics = StringUtils.join(fileList.toArray(),",");

                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/Comment/comment_add", RequestMethod.POST);
                request.add("content", content.getText().toString());
                // The job's id, owner, and title are taken from jobBean, which is checked for null
                // just above.
                request.add("object_id", jobBean.getId());
                request.add("score", starCount);
                request.add("to_user_id", jobBean.getUid());
                request.add("parent_id", 0);
                request.add("object_title", jobBean.getTitle());
                request.add("pics", pics);
                // Request id 1 sends the response to case 1, which closes the screen on success.
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;
        }
    }
}
