/*
 * Shows one image, named by the path string extra, and closes the preview when the main view is
 * tapped.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;

public class PushPreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push_preview);
        ImageView ivImage = findViewById(R.id.riv_image);

        // Glide resolves the string itself, so it may be a network URL or a local path.
        String url = getIntent().getStringExtra("path");

        // dontAnimate shows the loaded image at once, without Glide's default fade-in.
        Glide.with(this)
                .load(url)
                .dontAnimate()
                .into(ivImage);

        // A tap on the main view finishes the activity and returns to the previous screen.
        findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
