/*
 * Shows one button whose label, colors and enabled state reflect whether the user has already
 * claimed, and claims on tap. The status query (request id 0) and the claim (request id 2) both
 * post the stored token and share one listener that branches on the id. Each resume re-runs the
 * status query, and every finished claim triggers it again, so the button is refreshed after each
 * claim. Views are bound in onCreateView and released in onDestroyView.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class TiYanJinFragment extends Fragment {


    @BindView(R.id.tobuy)
    TextView tobuy;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, and tobuy is null after
     * that.
     */
    Unbinder unbinder;

    public TiYanJinFragment() {
    }


    /**
     * 体验金领取状态与领取结果
     */

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("体验金", jsonObject.toString());
            Gson gson = new Gson();
            // The request id given to CallServer selects the branch: 0 is the status query from
            // callActHttp, and 2 is the claim posted from the button.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        // optString yields an empty string when "data" is absent, so only an exact
                        // "0" counts as unclaimed; any other value, including a missing one, shows
                        // the disabled already-claimed state.
                        if (jsonObject.optString("data").equals("0")) {
                            tobuy.setText("去领取");
                            tobuy.setBackground(getResources().getDrawable(R.drawable.rec_yellow_bg));
                            tobuy.setTextColor(getResources().getColor(R.color.zhuti_org));
                            tobuy.setEnabled(true);
                        } else {
                            tobuy.setText("您已领取");
                            tobuy.setBackground(getResources().getDrawable(R.drawable.btn_gre));
                            tobuy.setTextColor(getResources().getColor(R.color.white));
                            tobuy.setEnabled(false);
                        }
                    } else {
                        // When code is not 1, the button keeps its current state and only the
                        // server's "str" text is shown.
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 2:
                    // The claim result is toasted whatever its code, and the status is queried
                    // again so the button switches to the claimed state once the claim has taken
                    // effect.
                    callActHttp();
                    AppTools.toast(jsonObject.optString("str"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络请求失败，请稍后重试");
        }

        @Override
        public void onStart(int what) {

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ti_yan_jin, container, false);
        unbinder = ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    private void initEvent() {
        tobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://main.service.example/api/user/experience", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                // Request id 2 routes the reply to the claim branch of objectListener.
                CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the button in step when the user comes back from
        // another screen.
        callActHttp();
    }

    private void callActHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://main.service.example/api/user/have_experience", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tobuy through the generated binding; calling unbind a second time would throw.
        unbinder.unbind();
    }
}
