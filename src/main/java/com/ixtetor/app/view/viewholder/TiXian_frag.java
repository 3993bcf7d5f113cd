/*
 * Binds the R.layout.ti_xian screen to typed widget fields: getRId names the layout, and each
 * public field carries a @ViewInject id that points at one view inside it. The holder keeps no
 * logic or state of its own beyond these references. Code holding an instance reads and writes the
 * widgets through these public fields. Ids such as actionbar_* and include_* recur in the other
 * holders of this package, so renaming one of them in resources touches all of those classes.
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

public class TiXian_frag extends AbstractViewHolder {

    /**
     * Returns the layout resource this holder stands for; an id below that is absent from that
     * layout leaves nothing to bind to its field.
     */
    @Override
    public int getRId() {
        return R.layout.ti_xian;
    }

    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @ViewInject(rid = R.id.tx_bank_img)
    public ImageView tx_bank_img;
    @ViewInject(rid = R.id.tx_bank_name)
    public TextView tx_bank_name;
    @ViewInject(rid = R.id.tx_bank_num)
    public TextView tx_bank_num;
    /**
     * The one input widget in this holder; its text is raw user input, so the amount has to be
     * parsed and checked outside this class.
     */
    @ViewInject(rid = R.id.tx_et_money)
    public EditText tx_et_money;
    @ViewInject(rid = R.id.tx_money)
    public TextView tx_money;
    @ViewInject(rid = R.id.tx_xiane)
    public TextView tx_xiane;
    @ViewInject(rid = R.id.tixian_intro)
    public TextView tixian_intro;
    @ViewInject(rid = R.id.tx_go)
    public Button tx_go;
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.jifen_intro)
    public TextView jifen_intro;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;

    @ViewInject(rid = R.id.all_withdraw)
    public TextView all_withdraw;
}
