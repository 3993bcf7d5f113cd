/*
 * Settings fragment that wires its view holder rows to logout, account cancellation, cache
 * clearing, an upgrade check, a privacy page and a notification switch. Logout resets local login
 * state, returns to MainActivity and then signs out of the Tencent IM SDK. The cache size, version
 * text and switch state are reloaded in onResume, so they show changes made while the screen was
 * away. Cache clearing goes through a confirmation dialog, and a type code picks the action run on
 * confirm.
 */
package com.ixtetor.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.CacheUtil;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.activity.ZhuXiaoActivity;
import com.ixtetor.app.view.viewholder.AccountSafe_frag;
import com.tencent.bugly.beta.Beta;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class AccountSafeFrag extends BasicFragment<AccountSafe_frag> {


    private AppDialog hintDialog;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "设置", null);

        viewHolder.account_safe_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local state is reset before leaving: the push alias is removed, the stored user
                // bean and the isLand flag are cleared, "home" is set to 1 and "open_id" is
                // emptied.
                AppTools.toast("退出成功");
                JPushInterface.deleteAlias(getContext(), 0);
                SharedInfo.getInstance().setUserInfoBean(null);
                MyApplication.getInstance().isLand = false;
                SPUtil.putAndApply(getContext(), "home", 1);
                SPUtil.putAndApply(getContext(), "open_id", "");
                ActivityUtils.push(getActivity(), MainActivity.class);
                // Starts after MainActivity has been pushed and is not awaited; only a failure is
                // logged, with its code and message.
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.d("im___", "logout failed. code: " + i + " errmsg: " + s);
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        });
        viewHolder.account_safe_xiaohu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), ZhuXiaoActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the listeners are set again and the cache size and switch state
        // are read afresh each time.
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {

        try {
            // If measuring the cache fails, the stack trace is printed and the previous text
            // stays.
            viewHolder.cache_txt.setText(CacheUtil.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        viewHolder.current_cache_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(1, "确定清理缓存吗", "清理");
            }
        });


        viewHolder.current_version.setText(AppTools.getVersion());

        viewHolder.pinfen_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks the Bugly Beta SDK to check for an app upgrade.
                Beta.checkUpgrade();
            }
        });

        viewHolder.aount_us_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://shop.example/api/Article/article_show_h5?article_id=43");
                intent.putExtra("title", "隐私协议");
                // WebViewMarkAct reads the page URL and title from these intent extras.
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });

        viewHolder.tongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the switch state under "tongzhi" on every click.
                SPUtil.putAndApply(getContext(), "tongzhi", viewHolder.tongzhi.isChecked());
            }
        });

        // A missing preference defaults to true, so the switch starts checked.
        viewHolder.tongzhi.setChecked((Boolean) SPUtil.get(getContext(), "tongzhi", true));
    }

    /**
     * Builds a new dialog on each call; type picks the confirm action, hint is the message and
     * ensuere is the confirm label.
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
                // Only type 1 has an action; for any other type, confirming just closes the
                // dialog.
                switch (type) {
                    case 1:
                        //清理缓存
                        CacheUtil.clearAllCache(getActivity());
                        // The label is set directly to "0k" instead of measuring the cache again
                        // after clearing.
                        viewHolder.cache_txt.setText("0k");
                        AppTools.toast("清理成功");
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


}
