/*
 * Binds R.layout.activity_yi_jian to public fields through @ViewInject ids, holding widget
 * references only. Beside the shared actionbar_* and include_* ids it exposes four separate
 * CheckBox fields, two XEditText inputs and a TextView named yijian_tv_go. Nothing here links the
 * check boxes to each other or to the inputs, so no rule about which boxes may be checked together
 * lives in this class.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;
import com.ixtetor.app.view.customview.XEditText;

public class YiJian_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.activity_yi_jian;
    }

    /**
     * The four check boxes are independent fields, with yijian_check_four declared further down;
     * reading the full selection means querying all four.
     */
    @ViewInject(rid = R.id.yijian_check_one)
    public CheckBox yijian_check_one;
    @ViewInject(rid = R.id.yijian_check_two)
    public CheckBox yijian_check_two;
    @ViewInject(rid = R.id.yijian_check_thr)
    public CheckBox yijian_check_thr;
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @ViewInject(rid = R.id.yijian_check_four)
    public CheckBox yijian_check_four;
    /**
     * Typed as the app's own XEditText, so the widget with this id in the layout has to be that
     * class or a subclass of it.
     */
    @ViewInject(rid = R.id.yijian_et_yijian)
    public XEditText yijian_et_yijian;
    @ViewInject(rid = R.id.yijian_et_phone)
    public XEditText yijian_et_phone;
    @ViewInject(rid = R.id.yijian_tv_go)
    public TextView yijian_tv_go;

    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;

    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;

    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
}
