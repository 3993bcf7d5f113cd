package com.ixtetor.app.view.viewholder;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 绑定银行卡 of BindBankFrag (layout bindbank_frag): action bar, holder name, card number, bank
 * (tap to choose), phone, submit, and the links to 支持银行 and 限额说明.
 */
public class BindBank_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.bindbank_frag;
    }

    @ViewInject(rid = R.id.bind_name_et)
    public EditText bind_name_et;
    @ViewInject(rid = R.id.bind_card_et)
    public EditText bind_card_et;
    @ViewInject(rid = R.id.bind_bank_view)
    public LinearLayout bind_bank_view;
    @ViewInject(rid = R.id.bind_bank_txt)
    public TextView bind_bank_txt;
    @ViewInject(rid = R.id.bind_phone_et)
    public EditText bind_phone_et;
    @ViewInject(rid = R.id.bind_submit_btn)
    public TextView bind_submit_btn;
    @ViewInject(rid = R.id.bind_support_txt)
    public TextView bind_support_txt;
    @ViewInject(rid = R.id.bind_limit_txt)
    public TextView bind_limit_txt;
}
