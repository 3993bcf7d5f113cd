/*
 * Dialog that shows a QR code drawn from a string given at construction, in a layout with a single
 * ImageView that callers can reach to attach a click listener.
 */
package com.ixtetor.app.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.AppUtil;
import com.ixtetor.app.view.utils.RxQRCode;
import com.vondear.rxui.view.dialog.RxDialog;

public class ErWeiMaDialog extends RxDialog {

    private ImageView mTvSure;
    private String url;

    public ErWeiMaDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public ErWeiMaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public ErWeiMaDialog(Context context, String url) {
        super(context);
        // Set before initView so that the builder below encodes this string.
        this.url = url;
        initView();
    }

    public ErWeiMaDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    public ImageView getSureView() {
        return mTvSure;
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setContent(String content) {
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_zxing, null);
        mTvSure = inflate.findViewById(R.id.dialog_ZXing);
        // Draws opaque black code on an opaque white background, with the side length 280 passed
        // through AppUtil.dip2px, straight into the image view.
        RxQRCode.builder(url).backColor(0xFFFFFFFF).codeColor(0xFF000000).codeSide(AppUtil.dip2px(280)).into(mTvSure);

        setContentView(inflate);
    }
}
