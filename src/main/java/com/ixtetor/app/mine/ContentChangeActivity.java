/*
 * Lets the user edit one piece of text and return it. The intent's title and content extras fill
 * the header and the input box. Saving sends the text back with result code 888. Back closes
 * without a result, clear empties the input, and saving is refused with a toast while the input is
 * empty.
 */
package com.ixtetor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.StringUtil;

public class ContentChangeActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.clear_btn)
    ImageView clearBtn;

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_change);
        ButterKnife.bind(this);

        // Both extras may be absent; a missing content extra leaves the input at its layout
        // default.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        titleName.setText(title);
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("保存");

        if (content != null) {
            editName.setText(content);
        }

    }

    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.clear_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.finish_btn:
                // The empty check uses the raw text, so whether a blank-only entry is refused
                // depends on StringUtil.isEmpty.
                if (StringUtil.isEmpty(editName.getText().toString())){
                    AppTools.toast("请输入您要修改的内容");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("content", editName.getText().toString());
                    // Callers must check for 888 in their onActivityResult to read the content
                    // extra.
                    setResult(888, intent);
                    finish();
                }
                break;
            case R.id.clear_btn:
                editName.setText("");
                break;
        }
    }
}
