/*
 * Lets the user write a text reply, pick a star rating and attach images before posting the reply.
 * Each picked image is uploaded at once, and the web URL the server returns is appended to
 * fileList. fileList drives a three-column grid that ends in an add cell until three images are
 * shown. The upload responses and the final post share one listener, told apart by the what code:
 * 0 for an upload and 1 for the reply post. The post sends only the typed text and the "id" intent
 * extra, and a successful post closes the screen.
 */
package com.ixtetor.app.shop.activity;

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

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.img_recycler)
    RecyclerView imgRecycler;
    @BindView(R.id.star_recycler)
    SuperRecyclerView starRecycler;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;

    /**
     * Last value reported by the star adapter's click callback; it starts at 5 before any click.
     */
    private int starCount = 5;
    /**
     * Filled with five zero entries by initStarRecy and handed to the star adapter.
     */
    List<Integer> starList = new ArrayList<>();

    /**
     * Web URLs returned by the upload endpoint, in upload order; each entry is one image cell, and
     * its index is that cell's position.
     */
    List<String> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding must come before the setText and init calls below, because they use the bound
        // view fields.
        ButterKnife.bind(this);

        titleName.setText("评论");
        initStarRecy();
        initUploadRecy();
    }



    /**
     * Fills starList with five zeros and shows them in a single five-column row. Pull to refresh
     * and load more are turned off, so the star list never pages.
     */
    private void initStarRecy() {
        starList.clear();
        for (int i = 0; i < 5; i++) {
            starList.add(0);
        }

        EvaluateStarAdapter starAdapter = new EvaluateStarAdapter(this, starList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        starRecycler.setLayoutManager(gridLayoutManager);
        starRecycler.setRefreshEnabled(false);
        starRecycler.setLoadMoreEnabled(false);
        starAdapter.setOnItemClickListener(new EvaluateStarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Only the clicked value is kept; its meaning is left to the adapter.
                starCount = i;
            }
        });
        starRecycler.setAdapter(starAdapter);
    }

    /**
     * Installs a new layout manager and anonymous adapter over fileList. It runs at startup and
     * again after every successful upload, each time replacing the previous adapter.
     */
    private void initUploadRecy() {
        imgRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imgRecycler.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_feedback_pic, viewGroup, false);
                // An empty anonymous holder is enough, because onBindViewHolder looks up its three
                // image views on every bind.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                ImageView add = viewHolder.itemView.findViewById(R.id.add);
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                ImageView delete = viewHolder.itemView.findViewById(R.id.delete);

                // Positions below fileList.size() show an uploaded image with its delete button.
                // The one extra position, when present, shows only the add button.
                if (i < fileList.size()) {
                    add.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    GlideApp.with(image)
                            .load(fileList.get(i))
                            .into(image);
                } else {
                    add.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                }

                // The listener captures this bind's position. Removing that entry and refreshing
                // the whole set rebinds every cell, so later cells get listeners with their
                // shifted positions. For example, deleting index 0 of [a, b] leaves [b], and b's
                // cell is rebound at 0.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fileList.remove(i);
                        notifyDataSetChanged();
                    }
                });

                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the gallery for exactly one compressed, uncropped image; the
                        // result comes back in onActivityResult under request code 18.
                        PictureSelector.create(CommentActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .minSelectNum(1)
                                .maxSelectNum(1)
                                .enableCrop(false)
                                .compress(true)
                                .forResult(18);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // One more cell than there are images, capped at three: 0 images give 1 cell (add
                // only), 2 give 3 cells, and 3 give 3 cells with no add cell.
                return fileList.size() + 1 <= 3 ? fileList.size() + 1 : 3;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are not checked; any result that carries a selection list
        // is uploaded, one request per picked file.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.size() < 1) return;

        for (LocalMedia media : selectList) {
            File file = new File(media.getPath());
            upLoadFile(file);
        }
    }


    private void upLoadFile(File file) {
        // Multipart POST with the image under the "file" key. It is queued with what code 0, so
        // the shared listener treats its response as an upload.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api-one.example/api/common/upload", RequestMethod.POST);

        request.add("file", file);

        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }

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
                    // Code 10000 marks success. The image URL is read from result.web_url, and the
                    // grid is rebuilt so the new image cell appears before the add cell. A missing
                    // result object throws JSONException, which is printed and the URL is dropped.
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            String pic = jsonObject.getJSONObject("result").optString("web_url");
                            fileList.add(pic);
                            initUploadRecy();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                case 1:
                    // The reply post succeeded: the server's message is shown and the screen
                    // closes.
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
            // A failure of either request only shows the exception's message, or its toString when
            // the message is null; fileList and the grid stay unchanged.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    @OnClick({R.id.commit_btn, R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // An empty reply is stopped with a prompt, and no request is sent.
                if(StringUtil.isEmpty(content.getText().toString())){
                    AppTools.toast("请输入评论内容");
                    return;
                }
                // Sent with what code 1, so the shared listener closes the screen on success. The
                // target id comes from the "id" intent extra and is logged before sending.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api-one.example/api/job/job_comment_reply", RequestMethod.POST);
                request.add("reply_content", content.getText().toString());
                LogUtils.e("id","id="+getIntent().getStringExtra("id"));
                request.add("id",  getIntent().getStringExtra("id"));
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;
            // Back closes the screen without posting.
            case R.id.ic_back:
                finish();
                break;
        }
    }
}
