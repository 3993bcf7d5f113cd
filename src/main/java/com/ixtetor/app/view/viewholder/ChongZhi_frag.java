/*
 * Gathers the recharge screen's views. getRId returns chong_zhi_frag, and the annotated fields map
 * the card list, the chosen-card label, the amount field and the go button by id. Unlike most
 * holders here, the action is a real Button.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 充值 (ChongZhiFrag): the user's bank cards, the card picked, the amount and the recharge button.
 */
public class ChongZhi_frag extends AbstractViewHolder {

    @Override
    public int getRId() {
        return R.layout.chong_zhi_frag;
    }

    /**
     * A plain ListView, so every card is held in this one view.
     */
    @ViewInject(rid = R.id.cz_bank_list)
    public ListView cz_bank_list;
    @ViewInject(rid = R.id.cz_bank_selected)
    public TextView cz_bank_selected;
    @ViewInject(rid = R.id.cz_et_money)
    public EditText cz_et_money;
    @ViewInject(rid = R.id.cz_go)
    public Button cz_go;
}
