/*
 * Builds the publish page: when its view is created it sends one GET request (id 0) for the
 * categories, the disclaimer text and the banner ads, then sends user-info requests when the user
 * taps something. A single HttpListener handles every response and switches on the request id. Id
 * 0 fills the category grid and the banner. Id 1 checks auth_type after a category tap and opens
 * either store certification or PublishActivity. Id 3 checks store_id after the merchant-entry
 * tap. The tapped grid index waits in selection until the id-1 response arrives.
 */
package com.ixtetor.app.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeCateInfo;
import com.ixtetor.app.bean.HomeClassifyBean;
import com.ixtetor.app.bean.UserInfoBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.mine.MyCertificationActivity;
import com.ixtetor.app.mine.MyCertificationStoreActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.storeenter.OpenActivity;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppJumpRuleUtil;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.activity.SearchAct;
import com.ixtetor.app.view.adapter.HomeClassifyAdapter;
import com.ixtetor.app.view.customview.FlyBanner;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class PublishFrag extends Fragment {


    /**
     * Holds the binding made in onCreateView so onDestroyView can release it, which nulls the view
     * fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.search_edit)
    TextView searchEdit;
    @BindView(R.id.intro_txt)
    TextView intro_txt;
    @BindView(R.id.home_flybanner)
    FlyBanner home_flybanner;

    @BindView(R.id.sj_ruzhu_view)
    RelativeLayout sjRuzhuView;
    @BindView(R.id.sj_icon)
    ImageView sjIcon;

    @BindView(R.id.home_classfy_recyler)
    RecyclerView homeClassfyRecyler;
    /**
     * Category items from the last successful id-0 response. Grid positions match indexes into
     * this list, so selection can be resolved against it when the id-1 response comes back.
     */
    List<HomeCateInfo.ResultBean.CateBean> list = new ArrayList<>();
    private HomeCateInfo info;
    /**
     * Kept as a field so the button listeners set up in initDialog can dismiss the same dialog
     * they belong to.
     */
    private AppDialog hintDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fields must be bound before callhttp queues the request, because the success handler
        // writes into intro_txt, the grid and the banner.
        View view=inflater.inflate(R.layout.fragment_publish,container,false);
        unbinder=ButterKnife.bind(this,view);
        // Both branches make the status bar translucent; only the branch taken on API 23 and up
        // passes the extra true argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // wanna these code only working on Android Api level 23+
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            // for lower Android Api Devices...
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        callhttp();
        return view;
    }

    /**
     * Queues the page-content GET under id 0, so its response is handled by case 0 of
     * objectListener.
     */
    private void callhttp() {
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("http://content.example/api/job/fabu",
                RequestMethod.GET);

        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }
    /**
     * Index of the tapped category, stored by the grid click before callUserInfohttp and read by
     * case 1 to pick the entry from list.
     */
    private int  selection;
    /**
     * Shared by the requests with ids 0, 1 and 3; the what argument tells them apart. The
     * banner-click request (id 2) is queued without this listener.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {


            JSONObject jsonObject = response.get();
            LogUtils.e("分类",jsonObject.toString());

            Gson gson=new Gson();
            switch (what) {
                case 0:
//初始化 接口0
                    if (jsonObject.optInt("code") == 10000) {
                        info = gson.fromJson(jsonObject.toString(),HomeCateInfo.class);
                        if(info.getResult()!=null){
                            // Clearing before addAll makes a repeated load replace the categories
                            // instead of appending to them.
                            list.clear();

                            list.addAll(info.getResult().getCate());
                            // Rebuilds the grid adapter from the refreshed list.
                            initClassifyRecycle();

                            intro_txt.setText(info.getResult().getMianze());
                            // The banner is rebuilt only when the response has entries; an empty
                            // banner list leaves the previous carousel showing.
                            if(info.getResult().getBanner().size()>0){
                                carousel.clear();
                                carousel.addAll(info.getResult().getBanner());
                                initBanner();
                            }
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://点击分类判断是否认证
                    if (jsonObject.optInt("code") == 10000) {
                        UserInfoBean userInfo= gson.fromJson(jsonObject.toString(),UserInfoBean.class);
                        // Any auth_type other than "0" goes to PublishActivity, carrying the id
                        // and name of the category at selection.
                        if(userInfo.getResult().getMember_info().getAuth_type().equals("0")){//0未认证
                            final Intent intent=new Intent();
                            intent.putExtra("type",0);
                            ActivityUtils.push(getActivity(),MyCertificationStoreActivity.class,intent);
                        }else {
                            final Intent ppIntent=new Intent();
                            // The id is turned into a String because PublishTypeSelectActivity
                            // reads "cId" with getStringExtra, which returns null for a non-String
                            // extra. For example, a category id of 12 is sent as "12".
                            ppIntent.putExtra("cId",""+list.get(selection).getId());
                            ppIntent.putExtra("title",list.get(selection).getName());
                            ActivityUtils.push(getActivity(),PublishActivity.class,ppIntent);
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Same member-info endpoint as case 1. Here store_id 0 opens the store-opening
                // screen, and any other value shows a notice whose only button just closes it.
                // Non-10000 codes show nothing in this branch.
                case 3: //检查是否是商家
                    if (jsonObject.optInt("code") == 10000) {

                        UserInfoBean info= gson.fromJson(jsonObject.toString(),UserInfoBean.class);

                        if (info.getResult() != null ) {
                            int store_id=info.getResult().getMember_info().getStore_id();
                            if (store_id == 0) {
                                    ActivityUtils.push(getActivity(), OpenActivity.class);
                            } else {
                                new AlertDialog.Builder(getActivity()).setMessage("您已经是商户了").setCancelable(false)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                            }
                        }
                    }
                    break;
            }
        }
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A toast appears only when the exception carries a message; otherwise the failure is
            // silent.
            if (exception.getMessage() != null) {
                AppTools.toast( exception.getMessage());
            }

        }
    };
    /**
     * Lays out a five-column grid. Each category is copied into the bean type the adapter takes
     * (id, name, pic) in the same order, so a clicked index i refers to list.get(i).
     */
    private void initClassifyRecycle() {

        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),5);
        homeClassfyRecyler.setLayoutManager(gridLayoutManager);

        List<HomeClassifyBean.ResultBean.CateBean> mList=new ArrayList<HomeClassifyBean.ResultBean.CateBean>();

        mList.clear();
        HomeClassifyBean.ResultBean.CateBean cateBean;
        for(int i=0; i<list.size(); i++){
            cateBean=new   HomeClassifyBean.ResultBean.CateBean();
            cateBean.setId(list.get(i).getId());
            cateBean.setName(list.get(i).getName());
            cateBean.setPic(list.get(i).getPic());
            mList.add(cateBean);
        }

        HomeClassifyAdapter classifyAdapter=new HomeClassifyAdapter( mList,getActivity());
        homeClassfyRecyler.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new HomeClassifyAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {

                // With a null token no request is sent; the user goes to the login screen instead.
                if (SharedInfo.getInstance().gettToken()==null) {// token 为空则未登录
                    ActivityUtils.push(getActivity(), LoginAct.class);
                } else {
                    // The index must be stored before the request is sent, because case 1 reads it
                    // when the response arrives.
                    selection = i;//判断用户认证信息
                    callUserInfohttp();
                }
            }
        });
    }

    /**
     * Posts to the member-info endpoint under id 1, so the reply is treated as an auth check for
     * the chosen category.
     */
    private void callUserInfohttp() {
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://member.example/api/member/index",
                RequestMethod.POST);

        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    /**
     * Same endpoint as callUserInfohttp, but under id 3, so the identical reply is read as a
     * merchant check.
     */
    private void getInfo() {
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://member.example/api/member/index",
                RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, true);
    }


    /**
     * The binding class calls this for both views; the clicked view's id picks between opening
     * search and the merchant check.
     */
    @OnClick({R.id.search_edit, R.id.sj_ruzhu_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.search_edit:
                ActivityUtils.push(getActivity(), SearchAct.class);
                break;

            case R.id.sj_ruzhu_view:
                getInfo();
                break;
        }
    }

    /**
     * type 1 opens MyCertificationActivity with extra type 0, type 2 opens
     * MyCertificationStoreActivity with extra type 1, and any other type only dismisses the
     * dialog. Both buttons dismiss the dialog first.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        final Intent intent = new Intent();
                        intent.putExtra("type", 0);
                        ActivityUtils.push(getActivity(), MyCertificationActivity.class, intent);
                        break;
                    case 2:
                        final Intent occIntent = new Intent();
                        occIntent.putExtra("type",1);
                        ActivityUtils.push(getActivity(),MyCertificationStoreActivity.class,occIntent);
                        break;

                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }


    /**
     * Banner entries from the last id-0 response that had any. Their order matches the URL list
     * handed to the banner, so a clicked position indexes this list.
     */
    private List<HomeCateInfo.ResultBean.BannerBean> carousel=new ArrayList<>();

    /**
     * Collects each entry's image URL in order, then starts auto-play with page indicators
     * visible. Nothing happens when carousel is empty.
     */
    private void initBanner() {
        List<String> info =new ArrayList<>();
        if(carousel.size()>0){
            for(HomeCateInfo.ResultBean.BannerBean gg :carousel){
                info.add(gg.getUrl());
            }

            home_flybanner.setImagesUrl(info,15);
            home_flybanner.startAutoPlay();
            home_flybanner.setPointsIsVisible(true);
            home_flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click is reported first as a separate request, and only then does
                    // AppJumpRuleUtil navigate according to the entry.
                    addUpCLickAd(carousel.get(position).getId());
                    HomeCateInfo.ResultBean.BannerBean bannerBean =  carousel.get(position);
                    AppJumpRuleUtil.jump(getActivity(),bannerBean);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners set by the binding.
        unbinder.unbind();
    }
    /**
     * Fire-and-forget report: posts ad_id under id 2 with no listener, so its result is never
     * handled.
     */
    private void addUpCLickAd(int AdId) {
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("http://content.example/api/promote/adv_click",
                RequestMethod.POST);
        request.add("ad_id",AdId);
        CallServer.getRequestInstance().add(getActivity(), 2, request, null, true, false);
    }
}
