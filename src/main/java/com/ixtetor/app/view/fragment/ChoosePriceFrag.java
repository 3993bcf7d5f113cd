/*
 * Shows a fixed set of amounts and returns the one tapped to the screen that started this one.
 */
package com.ixtetor.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ixtetor.app.R;
import com.ixtetor.app.view.adapter.ChoosePrice_frag;

/**
 * 选择金额 of ChoosePriceAct: a list of amounts (100 to 5000 元); a tap answers RESULT_OK with
 * "price" (the amount as text, no unit) and closes. No request.
 */
public class ChoosePriceFrag extends BasicFragment<ChoosePrice_frag> {

    /**
     * Amounts without the unit; the labels are built from them and a tapped position maps back
     * here, so both arrays share indexes.
     */
    private static final String[] PRICES = {"100", "200", "500", "1000", "2000", "5000"};

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "选择金额", null);
        String[] labels = new String[PRICES.length];
        for (int i = 0; i < PRICES.length; i++) {
            // E.g. "500" becomes the label "500元".
            labels[i] = PRICES[i] + "元";
        }
        viewHolder.choose_price_list.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_text_view, labels));
        viewHolder.choose_price_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The answer carries the bare amount, so the caller gets "500" rather than the
                // label "500元".
                intent.putExtra("price", PRICES[position]);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }
}
