/*
 * Shows an order's goods for review, each row with a star rating and comment box, plus three
 * store-level rating bars, and submits everything in one request. onCreate reads the order_id
 * extra and posts it as request 0, and the shared objectListener parses the reply into mList and
 * only then builds the adapter. Each row's rating and text edits write straight back into the
 * matching mList element, while start2 to start4 hold the store ratings. callLeftHttp reads both
 * when the submit button sends request 1, and the listener tells the two replies apart by the what
 * value.
 */
package com.ixtetor.app.shop.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.shop.bean.PinJiaParamInfo;
import com.ixtetor.app.shop.bean.PingJiaDetailBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductEvaluateActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rb_2)
    AppCompatRatingBar rb2;
    @BindView(R.id.rb_3)
    AppCompatRatingBar rb3;
    @BindView(R.id.rb_4)
    AppCompatRatingBar rb4;

    private String order_id;
    private PingJiaDetailBean bean;
    private RatingBar rb_1;
    /**
     * A store bar the user never touches submits 5. Each listener truncates the float rating, so
     * 3.5 becomes 3.
     */
    private int start1=5,start2=5,start3=5,start4=5;
    /**
     * Goods of the order, filled in the case 0 reply and changed in place by the row listeners.
     * Element order matches adapter positions, and callLeftHttp reads comments and scores from
     * here, not from views.
     */
    List<PingJiaDetailBean.ResultBean.OrderGoodsBean> mList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_evaluate);
        ButterKnife.bind(this);
        titleName.setText("评价");
        finishBtn.setText("提交");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setTextColor(getResources().getColor(R.color.white));
        // getStringExtra returns null when the launching intent lacks the extra, and that value is
        // sent as-is in both requests.
        order_id = getIntent().getStringExtra("order_id");
        // The list has no adapter until the load reply arrives. initEvent can run before that
        // because the store bars do not depend on mList.
        callHttp();
        initEvent();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Memberevaluate/index", RequestMethod.POST);
        request.add("order_id",order_id);
        // Request id 0 routes the reply to the loading branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Called on each successful load. It installs a new layout manager and adapter each time
     * rather than notifying an existing adapter.
     */
    private void initRecycler() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // The anonymous ViewHolder carries no fields, so onBindViewHolder looks up every
                // child view on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(ProductEvaluateActivity.this).inflate(R.layout.pingjia_list_item, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                ImageView product_icon=viewHolder.itemView.findViewById(R.id.product_icon);
                TextView product_name=viewHolder.itemView.findViewById(R.id.product_name);
                TextView product_price=viewHolder.itemView.findViewById(R.id.product_price);
                TextView product_count=viewHolder.itemView.findViewById(R.id.product_count);
                EditText edit_content=viewHolder.itemView.findViewById(R.id.edit_content);
                // rb_1 is reassigned on every bind, so it refers to whichever row was bound last.
                // Per-row state is kept in mList, not in this field.
                rb_1=viewHolder.itemView.findViewById(R.id.rb_1);


                product_name.setText(mList.get(i).getGoods_name());
                product_price.setText("￥"+mList.get(i).getGoods_price());
                product_count.setText("x"+mList.get(i).getGoods_num());

                GlideApp.with(ProductEvaluateActivity.this).
                        load(mList.get(i).getGoods_image_url()).
                        transform(new GlideRoundTransform(ProductEvaluateActivity.this, 3)).
                        error(R.mipmap.nodata_img).
                        into(product_icon);

                // The old listener is detached before setRating. Restoring a recycled row's rating
                // would otherwise fire the previous listener and write the new value into the
                // previously bound item.
                rb_1.setOnRatingBarChangeListener(null);
                rb_1.setRating(mList.get(i).getScore());
                rb_1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // The float rating is truncated toward zero, so a half star such as 2.5 is
                        // stored as 2.
                        start1=(int) rating;
                        LogUtils.e("======","start1:"+start1);
                        // Uses the position captured at bind time. It stays correct because the
                        // listener is replaced whenever this row is rebound.
                        mList.get(i).setScore(start1);



                    }
                });

                // The current watcher is kept in the view's tag so a recycled EditText can drop
                // the watcher of its previous position before setText. Otherwise setText would
                // copy this item's text into the old item's comment.
                if (edit_content.getTag() instanceof TextWatcher) {
                    edit_content.removeTextChangedListener((TextWatcher) edit_content.getTag());
                }
                edit_content.setText(mList.get(i).getComment());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit overwrites the item's comment, so mList holds the latest text
                        // without reading views at submit time.
                        mList.get(i).setComment(s.toString());

                    }
                };
                edit_content.addTextChangedListener(watcher);
                edit_content.setTag(watcher);



            }


            @Override
            public int getItemCount() {
                return mList.size();
            }

        };
        recycler_view.setAdapter(adapter);
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, and its one button closes the
     * activity.
     */
    public void showTip(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("评价成功");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog dia= builder.create();
        dia.show();

    }

    private void initEvent() {


        rb2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                start2=(int) rating;

            }
        });


        rb3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                start3=(int) rating;



            }
        });


        rb4.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                start4=(int) rating;



            }
        });


    }

    /**
     * Shared by both requests; the what value passed to CallServer picks the branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("评价",jsonObject.toString());
            Gson gson = new Gson();
            switch (what)
                {
                case 0:
                    // Only a code of 10000 leads to parsing. Any other code shows the server's
                    // message and leaves the list as it was.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), PingJiaDetailBean.class);
                        // Clearing before addAll makes a repeated load replace the list rather
                        // than append to it.
                        mList.clear();
                        mList.addAll(bean.getResult().getOrder_goods());
                        initRecycler();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Reply to the submission. On code 10000 the server's message is shown and the
                // screen closes; otherwise the screen stays open so the user can submit again.
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                       AppTools.toast(jsonObject.optString("message"));
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;


                default:
                    break;
                }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString when the exception has no message, so the toast is not blank.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.finish_btn:

               callLeftHttp();

                break;
        }
    }

    /**
     * Validates first, then builds the payload. If StringUtil.isEmpty reports an item's comment,
     * that item's name is toasted and nothing is sent. Example: with three goods where the second
     * has no text, the loop returns at index 1 and no request is made.
     */
    private void callLeftHttp() {

        String goods_name="";
        List<PinJiaParamInfo> paramList=new ArrayList<>();
        for(int i=0;i<mList.size();i++)
            {
            if(StringUtil.isEmpty(mList.get(i).getComment()))
                {
                goods_name=mList.get(i).getGoods_name();
                AppTools.toast("请输入"+goods_name+"商品评价内容");

                return;

                }
            }

        // Each item becomes one entry holding its comment, goods id and score, and the whole list
        // is sent as a single JSON string under goods.
        for(int i=0;i<mList.size();i++)
        {
            PinJiaParamInfo paramInfo=new PinJiaParamInfo();
            paramInfo.setComment(mList.get(i).getComment());
            paramInfo.setGood_id(mList.get(i).getGoods_id());
            paramInfo.setScore(mList.get(i).getScore());
            paramList.add(paramInfo);

        }

        LogUtils.e("=======","paramList:"+new Gson().toJson(paramList));


        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Memberevaluate/save", RequestMethod.POST);
        request.add("goods",new Gson().toJson(paramList));
        request.add("order_id",order_id);
        // The store bars map to fields by position: rb3 to store_deliverycredit, rb2 to
        // store_desccredit, rb4 to store_servicecredit.
        request.add("store_deliverycredit",start3);
        request.add("store_desccredit",start2);
        request.add("store_servicecredit",start4);
        // Request id 1 routes the reply to the submission branch of objectListener.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }
}
