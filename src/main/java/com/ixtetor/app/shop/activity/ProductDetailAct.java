/*
 * Fetches one goods' detail, renders it, and then turns clicks into cart, favourite, chat, address
 * and order actions. onCreate turns the extras into text ids and sends the detail request. Its
 * response stores info and calls setInfo, which fills every section and hands the evaluation block
 * to setEvaluate. The detail, add-to-cart and favourite requests (what 0, 1 and 2) report to one
 * listener, which checks code 10000 before switching on what. info stays null until the detail
 * arrives, and until then onViewClicked serves only back and the panel toggles.
 */
package com.ixtetor.app.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ProductDetailBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.im.ChatActivity;
import com.ixtetor.app.mine.ConsigeeAddressListAct;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.store.MyStroeActivity;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.DuiHuanAct;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.customview.FlyBanner;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Goods detail. Opened with the goods id as "id" (a String from the lists, an int from the web
 * page) and, for a bargain goods, "bargain_id". One request fills the pictures, prices, spec,
 * delivery, activity, first evaluation, store and the detail page. A bargain goods shows the
 * bargain price bar and only the bargain-buy button; a group-buy goods adds "start a group" and
 * "join a group". Buying, adding to the cart, collecting, service, the cart, the address and the
 * vouchers need a signed-in member (otherwise the sign-in screen opens).
 */
public class ProductDetailAct extends BaseActivity {
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.integral_flybanner)
    FlyBanner integralFlybanner;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.market_price)
    TextView marketPrice;
    @BindView(R.id.sell_count)
    TextView sellCount;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_lable)
    TextView productLable;
    @BindView(R.id.spec_spec_txt)
    TextView spec_select_txt;
    @BindView(R.id.select_spec_view)
    LinearLayout selectSpecView;
    @BindView(R.id.product_more_img)
    TextView product_more_img;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;
    @BindView(R.id.spec_info)
    TextView spec_info;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.product_content)
    TextView productContent;
    @BindView(R.id.huodong_view)
    LinearLayout huodongView;
    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;
    @BindView(R.id.haoping_txt)
    TextView haopingTxt;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.product_commit_star_view)
    LinearLayout productCommitStarView;
    @BindView(R.id.comment_time_and_spec)
    TextView commentTimeAndSpec;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.commit_product_img_view)
    LinearLayout commitProductImgView;
    @BindView(R.id.brand_img)
    ImageView brandImg;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.brand_count)
    TextView brandCount;
    @BindView(R.id.more_brand_view)
    RelativeLayout moreBrandView;
    @BindView(R.id.kefu_btn)
    ImageView kefuBtn;
    @BindView(R.id.shop_cart_count)
    TextView shopCartCount;
    @BindView(R.id.gouwuche_btn)
    RelativeLayout gouwucheBtn;
    @BindView(R.id.collect_btn)
    ImageView collectBtn;
    @BindView(R.id.add_shopcart_btn)
    TextView addShopcartBtn;
    @BindView(R.id.no_comment_txt)
    TextView noCommentTxt;
    @BindView(R.id.comment_view)
    LinearLayout comment_view;
    @BindView(R.id.comment_img_recyclerview)
    RecyclerView comment_img_recyclerview;
    @BindView(R.id.nomal_view)
    LinearLayout nomalView;
    @BindView(R.id.product_price2)
    TextView productPrice2;
    @BindView(R.id.market_price2)
    TextView marketPrice2;
    @BindView(R.id.limit_txt)
    TextView limitTxt;
    @BindView(R.id.act_view)
    RelativeLayout actView;
    @BindView(R.id.comment_num_view)
    LinearLayout commentNumView;
    @BindView(R.id.business_reply_txt)
    TextView businessReplyTxt;
    @BindView(R.id.shipping_txt)
    TextView shipping_txt;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.peic_intro_view)
    LinearLayout peic_intro_view;
    @BindView(R.id.peic_intro_txt)
    TextView peic_intro_txt;
    @BindView(R.id.huodong_txt)
    TextView huodong_txt;
    @BindView(R.id.posage_money)
    TextView posage_money;
    @BindView(R.id.kucun)
    TextView kucun;
    @BindView(R.id.imgWebview)
    WebView imgWebview;
    @BindView(R.id.hd_type_txt)
    TextView hd_type_txt;
    @BindView(R.id.select_address_view)
    LinearLayout select_address_view;
    @BindView(R.id.get_voucher_view)
    LinearLayout get_voucher_view;
    @BindView(R.id.buy_now2)
    TextView buyNow2;
    @BindView(R.id.pintuan_btn)
    TextView pintuan_btn;
    @BindView(R.id.continue_bargain_btn)
    TextView continueBargainBtn;
    @BindView(R.id.voucher_txt)
    TextView voucher_txt;
    @BindView(R.id.bottom_bargain_view)
    LinearLayout bottomBargainView;
    @BindView(R.id.botoom_nomal_view)
    LinearLayout botoomNomalView;
    @BindView(R.id.pintuan_view)
    LinearLayout pintuan_view;
    @BindView(R.id.cantuan_btn)
    TextView cantuan_btn;

    /**
     * Request code for the address picker; onActivityResult acts only on a result carrying it.
     */
    public static final int CHANGE_ADDRESS = 100;

    /** The goods id, as text whatever type the launcher used. */
    private String id = "";
    /**
     * Empty unless the launcher passed one. A non-empty value turns on the bargain layout and adds
     * bargain_id to the detail request.
     */
    private String bargain_id = "";
    /** Quantity that buying and adding to the cart use. */
    private int num = 1;
    /**
     * The detail result: null until the first successful detail response, then updated in place by
     * the cart and favourite handlers.
     */
    private ProductDetailBean.ResultBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // extras.get with String.valueOf accepts any type: an int 5 and a String "5" both give
            // "5".
            Object goodsId = extras.get("id");
            if (goodsId != null) {
                id = String.valueOf(goodsId);
            }
            Object bargainId = extras.get("bargain_id");
            if (bargainId != null) {
                bargain_id = String.valueOf(bargainId);
            }
        }
        // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
        // strike-through.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        marketPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_PRODUCT_dETAIL, RequestMethod.POST);
        request.add("goods_id", id);
        // bargain_id is sent only for a bargain goods, so a plain detail request carries goods_id
        // alone.
        if (!StringUtil.isEmpty(bargain_id)) {
            request.add("bargain_id", bargain_id);
        }
        // what 0 marks the detail request in onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void addCart() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_Shop_Add_Carts, RequestMethod.POST);
        request.add("goods_id", id);
        // Uses the current num, the same amount the success handler later adds to the cart badge.
        request.add("quantity", num);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private void collect() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_Product_Collect, RequestMethod.POST);
        request.add("goods_id", id);
        // what 2 routes the reply to the favourite branch.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("商品详情", jsonObject.toString());
            // For all three requests, any code other than 10000 shows the server message and
            // stops, leaving info and the views unchanged.
            if (jsonObject.optInt("code") != 10000) {
                AppTools.toast(jsonObject.optString("message"));
                return;
            }
            switch (what) {
                case 0:
                    ProductDetailBean bean = new Gson().fromJson(jsonObject.toString(), ProductDetailBean.class);
                    // A result without goods_info is ignored; productName is checked so that
                    // nothing is drawn when the views are not bound.
                    if (bean.getResult() != null && bean.getResult().getGoods_info() != null && productName != null) {
                        info = bean.getResult();
                        setInfo();
                    }
                    break;
                case 1://加入购物车
                    AppTools.toast(jsonObject.optString("message"));
                    if (info != null && shopCartCount != null) {
                        // The badge is raised locally instead of re-fetching: a count of 2 plus
                        // num 1 shows 3.
                        info.setCart_count(info.getCart_count() + num);
                        showCartCount();
                    }
                    break;
                case 2://收藏
                    AppTools.toast(jsonObject.optString("message"));
                    if (info != null && collectBtn != null) {
                        // Marking the goods as a favourite makes the next collect_btn click show
                        // 已收藏 instead of sending again.
                        info.getGoods_info().setIs_favorate(true);
                        collectBtn.setImageResource(R.mipmap.shop_collect_on);
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure only shows a message; info and the views keep their previous
            // state.
            AppTools.toast("网络异常");
        }
    };

    private void setInfo() {
        // Runs only with info set and the views bound, because the detail branch checks both
        // before calling it.
        ProductDetailBean.ResultBean.GoodsInfoBean goods = info.getGoods_info();
        // pictures
        if (info.getGoods_image() != null && info.getGoods_image().size() > 0) {
            // With no pictures, the banner is left unset and does not auto-play.
            integralFlybanner.setImagesUrl(info.getGoods_image(), 0);
            integralFlybanner.setPointsIsVisible(true);
            integralFlybanner.startAutoPlay();
        }
        // prices: the bargain bar for a bargain goods, the normal row otherwise
        productName.setText(goods.getGoods_name());
        setTextOrGone(productLable, goods.getGoods_jingle());
        productPrice.setText("￥" + goods.getGoods_price());
        marketPrice.setText("￥" + goods.getGoods_marketprice());
        sellCount.setText("已售" + goods.getGoods_salenum() + "件");
        // The bargain layout follows the launch extra, not the response, while the group-buy
        // layout follows pintuan_id from the response.
        boolean bargain = !StringUtil.isEmpty(bargain_id);
        boolean pintuan = !StringUtil.isEmpty(goods.getPintuan_id());
        // Bargain is tested first, so a goods opened with bargain_id that also carries a
        // pintuan_id shows the bargain layout. Promotion text is used only when neither applies,
        // and with none of the three the activity row is hidden.
        if (bargain) {
            actView.setVisibility(View.VISIBLE);
            nomalView.setVisibility(View.GONE);
            productPrice2.setText("￥" + goods.getBargain_floorprice());
            marketPrice2.setText("￥" + goods.getGoods_price());
            // A missing bargain_limit falls back to the label 砍价商品.
            limitTxt.setText(StringUtil.isEmpty(goods.getBargain_limit()) ? "砍价商品" : goods.getBargain_limit());
            bottomBargainView.setVisibility(View.VISIBLE);
            botoomNomalView.setVisibility(View.GONE);
            hd_type_txt.setText("砍价");
            huodong_txt.setText("邀请好友帮砍，最低可砍至￥" + goods.getBargain_floorprice());
        } else if (pintuan) {
            pintuan_btn.setVisibility(View.VISIBLE);
            pintuan_btn.setText("￥" + goods.getPintuan_price() + " 发起拼团");
            List<ProductDetailBean.ResultBean.GoodsInfoBean.PintuangroupListBean> groups = goods.getPintuangroup_list();
            // The join-group row shows only when the response lists at least one group;
            // cantuan_btn joins the first of them.
            pintuan_view.setVisibility(groups != null && groups.size() > 0 ? View.VISIBLE : View.GONE);
            hd_type_txt.setText("拼团");
            huodong_txt.setText(goods.getPintuan_limit_number() + "人团，拼团价￥" + goods.getPintuan_price());
        } else if (!StringUtil.isEmpty(goods.getPromotion_desc())) {
            // Without a promotion_type, the label reads 活动.
            hd_type_txt.setText(StringUtil.isEmpty(goods.getPromotion_type()) ? "活动" : goods.getPromotion_type());
            huodong_txt.setText(goods.getPromotion_desc());
        } else {
            huodongView.setVisibility(View.GONE);
        }
        // Left as laid out when there is no voucher text.
        if (!StringUtil.isEmpty(goods.getVoucher_desc())) {
            voucher_txt.setText(goods.getVoucher_desc());
        }
        // spec and delivery
        spec_info.setText(StringUtil.isEmpty(goods.getGoods_spec()) ? "默认规格" : goods.getGoods_spec());
        // An empty area name shows as "-".
        shipping_txt.setText("发货地：" + (StringUtil.isEmpty(goods.getArea_name()) ? "-" : goods.getArea_name()));
        // isZero decides the freight label: an empty value or "0.00" gives 免运费, and "8" gives
        // 运费：￥8.
        posage_money.setText(isZero(goods.getGoods_freight()) ? "免运费" : "运费：￥" + goods.getGoods_freight());
        kucun.setText("库存：" + goods.getGoods_storage() + "件");
        peic_intro_txt.setText(StringUtil.isEmpty(goods.getDelivery_intro()) ? "暂无配送说明" : goods.getDelivery_intro());
        // The favourite icon follows is_favorate from the response; the favourite handler later
        // switches it on.
        collectBtn.setImageResource(goods.isIs_favorate() ? R.mipmap.shop_collect_on : R.mipmap.shop_collect_off);
        showCartCount();
        setEvaluate();
        // store
        ProductDetailBean.ResultBean.StoreInfoBean store = info.getStore_info();
        // With no store_info, the store row is hidden; more_brand_view clicks then do nothing, and
        // kefu_btn only runs the sign-in check.
        if (store != null) {
            brandName.setText(store.getStore_name());
            brandCount.setText("在售商品" + store.getGoods_count() + "件");
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.nodata_img);
            options.optionalTransform(new GlideRoundTransform(this, 5));
            // Glide shows nodata_img if the avatar fails to load, and applies a rounding
            // transform.
            Glide.with(this).load(store.getStore_avatar()).apply(options).into(brandImg);
        } else {
            moreBrandView.setVisibility(View.GONE);
        }
        // detail page
        if (!StringUtil.isEmpty(goods.getMobile_body())) {
            // mobile_body is loaded as an HTML string with no base URL; nothing is loaded when it
            // is empty.
            imgWebview.loadDataWithBaseURL(null, goods.getMobile_body(), "text/html", "utf-8", null);
        }
    }

    /** The evaluation count, good rate and the first evaluation (or "暂无评价"). */
    private void setEvaluate() {
        // The count and the rate stay as laid out when goods_evaluate_info is missing.
        ProductDetailBean.ResultBean.GoodsEvaluateInfoBean evaluateInfo = info.getGoods_evaluate_info();
        if (evaluateInfo != null) {
            commentNumTxt.setText("商品评价(" + evaluateInfo.getAll() + ")");
            haopingTxt.setText("好评率" + evaluateInfo.getGood_percent() + "%");
        }
        List<ProductDetailBean.ResultBean.GoodsEvalListBean> evals = info.getGoods_eval_list();
        if (evals == null || evals.size() == 0) {
            noCommentTxt.setVisibility(View.VISIBLE);
            comment_view.setVisibility(View.GONE);
            return;
        }
        noCommentTxt.setVisibility(View.GONE);
        comment_view.setVisibility(View.VISIBLE);
        ProductDetailBean.ResultBean.GoodsEvalListBean eval = evals.get(0);
        userName.setText(eval.getGeval_frommembername());
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.nodata_img);
        options.circleCrop();
        Glide.with(this).load(eval.getMember_avatar()).apply(options).into(userIcon);
        // Cleared first, so rendering again does not add new stars after the earlier ones.
        productCommitStarView.removeAllViews();
        int size = AppTools.dip2px(this, 14);
        // One 14dp star per score point: a score of 4 adds four on-star images and no off-star
        // ones.
        for (int i = 0; i < eval.getGeval_scores(); i++) {
            ImageView star = new ImageView(this);
            star.setImageResource(R.mipmap.shop_star_on);
            productCommitStarView.addView(star, new LinearLayout.LayoutParams(size, size));
        }
        String time = "";
        if (!StringUtil.isEmpty(eval.getGeval_addtime())) {
            // geval_addtime is read as a numeric timestamp; text that does not parse as a long is
            // shown as given.
            try {
                time = AppTools.timestampTotime(Long.parseLong(eval.getGeval_addtime()), "yyyy-MM-dd");
            } catch (NumberFormatException e) {
                time = eval.getGeval_addtime();
            }
        }
        // The spec follows the time after two spaces and is left out when empty; an empty time
        // leaves only the spec with its two leading spaces.
        commentTimeAndSpec.setText(time + (StringUtil.isEmpty(eval.getGeval_goodsspec()) ? "" : "  " + eval.getGeval_goodsspec()));
        commentContent.setText(eval.getGeval_content());
        // The store's reply line appears only when geval_explain has text, and it is prefixed by
        // 商家回复：.
        if (StringUtil.isEmpty(eval.getGeval_explain())) {
            businessReplyTxt.setVisibility(View.GONE);
        } else {
            businessReplyTxt.setVisibility(View.VISIBLE);
            businessReplyTxt.setText("商家回复：" + eval.getGeval_explain());
        }
        // final so the adapter below can read the list; the strip is hidden when the evaluation
        // has no images.
        final List<String> images = eval.getGeval_image();
        if (images == null || images.size() == 0) {
            commitProductImgView.setVisibility(View.GONE);
            return;
        }
        commitProductImgView.setVisibility(View.VISIBLE);
        comment_img_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // An inline adapter over the image URLs: each item is a 76dp centre-cropped square with a
        // 4dp right gap, loaded by Glide with product_null_icon on error.
        comment_img_recyclerview.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                int side = AppTools.dip2px(parent.getContext(), 76);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(side, side);
                params.rightMargin = AppTools.dip2px(parent.getContext(), 4);
                image.setLayoutParams(params);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                RequestOptions imageOptions = new RequestOptions();
                imageOptions.error(R.mipmap.product_null_icon);
                Glide.with(ProductDetailAct.this).load(images.get(position)).apply(imageOptions).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
    }

    private void showCartCount() {
        // A count above 0 shows the number on the badge; 0 or less hides it.
        if (info.getCart_count() > 0) {
            shopCartCount.setVisibility(View.VISIBLE);
            // Joined with "" so that setText gets a string, not an int that TextView would treat
            // as a resource id.
            shopCartCount.setText("" + info.getCart_count());
        } else {
            shopCartCount.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view when the text is empty and shows it again otherwise, so a value filled in
     * later is not left hidden.
     */
    private static void setTextOrGone(TextView view, String text) {
        if (StringUtil.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Empty counts as zero; text that is not a number counts as non-zero, so "abc" gives 运费：￥abc.
     */
    private static boolean isZero(String money) {
        if (StringUtil.isEmpty(money)) {
            return true;
        }
        try {
            return Double.parseDouble(money) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True when a member is signed in; otherwise opens the sign-in screen. */
    private boolean checkLogin() {
        // Only a null token counts as signed out.
        if (SharedInfo.getInstance().gettToken() == null) {
            ActivityUtils.push(this, LoginAct.class);
            return false;
        }
        return true;
    }

    /** Opens the order confirmation for this goods bought directly: "goodsId|num", ifcart 0. */
    private void toConfirmOrder(String pintuanId, String pintuangroupId, String bargainId) {
        Intent intent = new Intent();
        // cart_id is the goods id and the quantity joined by |: goods 123 with num 1 gives
        // "123|1".
        intent.putExtra("cart_id", id + "|" + num);
        intent.putExtra("ifcart", 0);
        // Each activity id is added only when it is not null, so a plain purchase carries only
        // cart_id and ifcart.
        if (pintuanId != null) {
            intent.putExtra("pintuan_id", pintuanId);
        }
        if (pintuangroupId != null) {
            intent.putExtra("pintuangroup_id", pintuangroupId);
        }
        if (bargainId != null) {
            intent.putExtra("bargain_id", bargainId);
        }
        ActivityUtils.push(this, ConfirmOrderAct.class, intent);
    }

    public void onViewClicked(View view) {
        // The first switch handles clicks that need no loaded goods and returns; any other click
        // falls through to the info check.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                return;
            case R.id.select_spec_view:
                ll_layout.setVisibility(ll_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            case R.id.exchange_btn:
                ll_layout.setVisibility(View.GONE);
                // Confirms the spec: the summary reads, for example, 已选：默认规格  x1, and the panel
                // closes.
                spec_select_txt.setText("已选：" + spec_info.getText() + "  x" + num);
                return;
            case R.id.peic_intro_view:
                peic_intro_txt.setVisibility(peic_intro_txt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
        }
        if (info == null) {
            // The goods has not loaded: nothing below has what it needs.
            return;
        }
        ProductDetailBean.ResultBean.GoodsInfoBean goods = info.getGoods_info();
        switch (view.getId()) {
            // Opens the bargain list for a bargain goods, the group-buy list for a group-buy
            // goods, and nothing otherwise.
            case R.id.huodong_view:
                if (!StringUtil.isEmpty(bargain_id)) {
                    ActivityUtils.push(this, HomeKanJiaActivity.class);
                } else if (!StringUtil.isEmpty(goods.getPintuan_id())) {
                    ActivityUtils.push(this, HomePinTuanActivity.class);
                }
                break;
            case R.id.more_brand_view:
                if (info.getStore_info() != null) {
                    Intent intent = new Intent();
                    // store_id is passed as a string, whatever its type in the bean.
                    intent.putExtra("store_id", "" + info.getStore_info().getStore_id());
                    ActivityUtils.push(this, MyStroeActivity.class, intent);
                }
                break;
            case R.id.kefu_btn:
                // Opens a one-to-one chat with the store's member id, named after the store;
                // without store info, only the sign-in check runs.
                if (checkLogin() && info.getStore_info() != null) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(info.getStore_info().getMember_id());
                    chatInfo.setChatName(info.getStore_info().getStore_name());
                    chatInfo.setType(TIMConversationType.C2C);
                    ChatActivity.start(this, chatInfo, 3);
                }
                break;
            case R.id.gouwuche_btn:
                if (checkLogin()) {
                    ActivityUtils.push(this, ShopCartActivity.class);
                }
                break;
            case R.id.collect_btn:
                if (checkLogin()) {
                    // A goods that is already a favourite is not sent again; collect() marks it on
                    // success.
                    if (goods.isIs_favorate()) {
                        AppTools.toast("已收藏");
                    } else {
                        collect();
                    }
                }
                break;
            case R.id.add_shopcart_btn:
                if (checkLogin()) {
                    // The badge rises only after the server confirms the add, in the what 1
                    // branch.
                    addCart();
                }
                break;
            case R.id.select_address_view:
                if (checkLogin()) {
                    Intent intent = new Intent(this, ConsigeeAddressListAct.class);
                    intent.putExtra("is_order", true);
                    // The picker's reply arrives in onActivityResult under CHANGE_ADDRESS.
                    startActivityForResult(intent, CHANGE_ADDRESS);
                }
                break;
            case R.id.get_voucher_view:
                if (checkLogin()) {
                    ActivityUtils.push(this, DuiHuanAct.class);
                }
                break;
            case R.id.buy_now2:
                if (checkLogin()) {
                    toConfirmOrder(null, null, null);
                }
                break;
            case R.id.pintuan_btn:
                if (checkLogin()) {
                    toConfirmOrder(goods.getPintuan_id(), null, null);
                }
                break;
            case R.id.cantuan_btn:
                if (checkLogin()) {
                    // Joins the first listed group; with none listed, only a message is shown.
                    List<ProductDetailBean.ResultBean.GoodsInfoBean.PintuangroupListBean> groups = goods.getPintuangroup_list();
                    if (groups == null || groups.size() == 0) {
                        AppTools.toast("暂无可参加的团");
                    } else {
                        toConfirmOrder(goods.getPintuan_id(), groups.get(0).getPintuangroup_id(), null);
                    }
                }
                break;
            case R.id.continue_bargain_btn:
                if (checkLogin()) {
                    // The bargain purchase passes the launch bargain_id and no group ids.
                    toConfirmOrder(null, null, bargain_id);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a reply without data, leaves the address text as it was.
        if (requestCode == CHANGE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            // The shown address is county_address and county_address_detail joined by two spaces.
            address_info.setText(data.getStringExtra("county_address") + "  " + data.getStringExtra("county_address_detail"));
        }
    }
}
