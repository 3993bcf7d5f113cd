package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.fragment.AbstractFragment;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.framework.viewholder.IViewHolder;

/**
 * A fragment whose view is its view holder VH (the type argument): ReflectUtils inflates VH's
 * layout, fills its @ViewInject fields and wires this fragment's click methods.
 */
public abstract class BasicFragment<VH extends IViewHolder> extends AbstractFragment<VH> {

    protected VH viewHolder;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        viewHolder = (VH) ReflectUtils.injectViewHolderFull(
                (Class<? extends IViewHolder>) ReflectUtils.getTypeClass(this), this, inflater, container,
                savedInstanceState);
        return viewHolder.getRootView();
    }

    public VH getViewHolder() {
        return viewHolder;
    }

    /**
     * Fills the action bar of the layout: the back button (it closes the screen) when showBack, the
     * title, and the right-hand text when one is given.
     */
    public void setHeader(boolean showBack, String title, String rightText) {
        View root = viewHolder.getRootView();
        View left = root.findViewById(R.id.actionbar_ll_left);
        if (left != null) {
            left.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        TextView titleView = root.findViewById(R.id.actionbar_tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView right = root.findViewById(R.id.actionbar_tv_right);
        if (right != null) {
            right.setVisibility(rightText == null ? View.GONE : View.VISIBLE);
            right.setText(rightText);
        }
    }
}
