/*
 * Wraps a Dialog around the dia_hint layout. Each constructor inflates that layout once and binds
 * its views into a ViewHolder; the setters change those views' text, listeners and visibility, and
 * onCreate installs the layout as the content view. Because the views exist from construction on,
 * the setters can be called before or after show().
 */
package com.ixtetor.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AppDialog extends Dialog {
    Context context;
    ViewHolder holder;
    LinearLayout layout;

    public AppDialog(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    /**
     * Every constructor builds the layout and holder, so the setters below work with any of
     * them.
     */
    public AppDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initLayout();
    }

    public AppDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        // The cast needs the root of dia_hint to be a LinearLayout, or it throws
        // ClassCastException; inflating with a null parent means the root's layout params from the
        // XML are not applied.
        layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dia_hint, null);
        holder = new ViewHolder();
        // Fills each @ViewInject field of the holder with the view of that id in layout; this must
        // run before any setter, or holder fields are null.
        ViewUtils.inject(holder, layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first shown, so text and listeners set earlier on the
        // holder views carry over into the displayed content.
        setContentView(layout);
    }

    public void setDialogEnsuereListener(android.view.View.OnClickListener ensuereListener) {
        holder.tv_ensuere.setOnClickListener(ensuereListener);
    }

    public void setEnsuere(CharSequence ensuere) {
        holder.tv_ensuere.setText(ensuere);
    }

    /**
     * Sets the confirm listener and label together, doing the same as calling
     * setDialogEnsuereListener and setEnsuere one after the other.
     */
    public void setDialogEnsuereListener(android.view.View.OnClickListener ensuereListener,
            CharSequence ensuere) {
        holder.tv_ensuere.setOnClickListener(ensuereListener);
        holder.tv_ensuere.setText(ensuere);
    }

    public void setDialogCanceListener(android.view.View.OnClickListener canceListener,
            CharSequence cancel) {
        holder.tv_cancel.setOnClickListener(canceListener);
        holder.tv_cancel.setText(cancel);
    }
    public void setCancel(CharSequence cancel)
    {
        holder.tv_cancel.setText(cancel);
    }

    public void setDialogTitle(CharSequence title) {
        holder.tv_title.setText(title);
        // Setting a title also makes it visible, which undoes an earlier deleteDialogTitle.
        holder.tv_title.setVisibility(View.VISIBLE);
    }
    public void deleteDialogTitle()
    {
        holder.tv_title.setVisibility(View.GONE);
    }
    public void setDialogHint(CharSequence hint) {
        holder.tv_hint.setText(hint);
        // Like the title, setting a hint forces its view visible.
        holder.tv_hint.setVisibility(View.VISIBLE);
    }

    public void setDialogCancelShow(boolean isShow) {
        if (isShow) {
            holder.tv_cancel.setVisibility(View.VISIBLE);
            // The divider dv is shown and hidden together with the cancel button, so hiding cancel
            // leaves no stray divider.
            holder.dv.setVisibility(View.VISIBLE);
        } else {
            holder.tv_cancel.setVisibility(View.GONE);
            holder.dv.setVisibility(View.GONE);
        }
    }

    /**
     * Inner (non-static) class whose fields are filled by ViewUtils.inject from the ids in the
     * annotations; each id must exist in dia_hint or the field stays null.
     */
    class ViewHolder {
        @ViewInject(R.id.dia_tv_cancel)
        TextView tv_cancel;
        @ViewInject((R.id.dia_tv_ensuere))
        TextView tv_ensuere;
        @ViewInject(R.id.dia_tv_title)
        TextView tv_title;
        @ViewInject(R.id.dia_dv)
        View dv;
        @ViewInject(R.id.dia_tv_hint)
        TextView tv_hint;
    }
}
