/*
 * Lists the groups passed in the pintuanList intent extra, each with avatar, member name and
 * remaining count. Tapping a row opens ConfirmOrderAct. onCreate reads the cart and pintuan ids
 * with the list. It builds the recycler only when that extra is present; otherwise the list shows
 * no rows.
 */
package com.ixtetor.app.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.bean.ProductDetailBean2;

import java.util.List;

public class CanTuanActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Set only from the intent extra; it stays null when pintuanList is absent.
     */
    private List<ProductDetailBean2.ResultBean.GoodsInfoBean.PintuangroupListBean> mList;
    private String cart_id = "";
    private String pintuan_id = "";
    private int ifcart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cantuan);
        ButterKnife.bind(this);
        titleName.setText("拼团列表");
        // All four extras are read only when the list extra exists, so cart_id and pintuan_id keep
        // their empty defaults otherwise.
        if (getIntent().getSerializableExtra("pintuanList") != null) {
            cart_id = getIntent().getStringExtra("cart_id");
            pintuan_id = getIntent().getStringExtra("pintuan_id");
            // Falls back to -1 when the caller passed no ifcart extra.
            ifcart = getIntent().getIntExtra("ifcart",-1);
            // Unchecked cast of the serialized extra to the bean list type.
            mList = (List<ProductDetailBean2.ResultBean.GoodsInfoBean.PintuangroupListBean>) getIntent().getSerializableExtra("pintuanList");
            initRecycler();
        }
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Anonymous adapter that reads mList directly, one row per group.
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // Plain holder with no cached views; each bind looks up the row views by id again.
                return new RecyclerView.ViewHolder(LayoutInflater.from(CanTuanActivity.this).inflate(R.layout.cantuan_list_item, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                ImageView user_icon = viewHolder.itemView.findViewById(R.id.user_icon);
                LinearLayout item_view = viewHolder.itemView.findViewById(R.id.item_view);
                TextView user_name = viewHolder.itemView.findViewById(R.id.user_name);
                TextView num = viewHolder.itemView.findViewById(R.id.num);
                RequestOptions requestOptions = new RequestOptions();
                // Avatars are cropped to a circle, and the default user icon is shown when loading
                // fails.
                requestOptions.circleCrop();
                requestOptions.error(R.mipmap.default_user_icon);
                GlideApp.with(CanTuanActivity.this).load(mList.get(i).getPintuangroup_avatar()).apply(requestOptions).into(user_icon);
                user_name.setText(mList.get(i).getMember_name());
                // Builds the row text around the group's pintuangroup_surplus value.
                num.setText("还差"+mList.get(i).getPintuangroup_surplus()+"人");
                item_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends ifcart as 0 together with the screen's cart_id and pintuan_id and
                        // the tapped row's pintuangroup_id.
                        Intent intent = new Intent();
                        intent.putExtra("cart_id", cart_id);
                        intent.putExtra("ifcart", 0);
                        intent.putExtra("pintuan_id", pintuan_id);
                        // The id is turned into a String by concatenating it with an empty string.
                        intent.putExtra("pintuangroup_id", "" + mList.get(i).getPintuangroup_id());
                        ActivityUtils.push(CanTuanActivity.this, ConfirmOrderAct.class, intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
