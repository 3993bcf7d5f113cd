/*
 * Pairs R.layout.withdraw_frag with public widget fields, each tied to a view id by @ViewInject,
 * and carries no behaviour of its own. Most fields repeat the actionbar_* and include_* ids that
 * TiXian_frag, YiJian_frag and the others also bind. The withdraw_* fields belong to this layout
 * alone: back and bank-select images, a bank image with number and name text, an amount EditText,
 * a go Button and a text view named withdraw_tv_yue.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

public class Withdraw_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.withdraw_frag;
    }

    /**
     * Each field's declared class has to be compatible with the widget carrying that id in the
     * layout, or the reference cannot hold it.
     */
    @ViewInject(rid = R.id.actionbar_ll_left)
      public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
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
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;

    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    @ViewInject(rid = R.id.withdraw_back)
    public ImageView withdraw_back;
    @ViewInject(rid = R.id.withdraw_select_bank)
    public ImageView withdraw_select_bank;
    @ViewInject(rid = R.id.withdraw_bank_img)
    public ImageView withdraw_bank_img;
    @ViewInject(rid = R.id.withdraw_bank_num)
    public TextView withdraw_bank_num;
    @ViewInject(rid = R.id.withdraw_bank_name)
    public TextView withdraw_bank_name;
    /**
     * Holds free text typed by the user, so the amount has to be parsed outside this class.
     */
    @ViewInject(rid = R.id.withdraw_et_money)
    public EditText withdraw_et_money;
    @ViewInject(rid = R.id.withdraw_btn_go)
    public Button withdraw_btn_go;
    @ViewInject(rid = R.id.withdraw_tv_yue)
    public TextView withdraw_tv_yue;
}
