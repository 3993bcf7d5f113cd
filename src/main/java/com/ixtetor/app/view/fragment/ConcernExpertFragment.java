/*
 * Lists the experts the signed-in user follows, fetched when the view is created. The answer's
 * data array is copied item by item into experts, which the inner adapter reads directly for its
 * count and rows. The list view switches to the empty view by itself whenever experts has no
 * items, so the listener needs no empty handling of its own.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关注的专家, a page of followFragment: POST member/myFollow {token}; code 1 answers
 * {"data":[{"id","username","avatar","intro"}]}, listed with avatar, name and introduction; an
 * empty list shows the empty view. Other codes toast str.
 */
public class ConcernExpertFragment extends Fragment {

    /**
     * Holds the raw JSON objects; rows read their fields with optString, so a missing field does
     * not throw.
     */
    private final List<JSONObject> experts = new ArrayList<>();
    private ExpertListAdapter adapter;
    private View noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_concern_expert, container, false);
        ListView listView = view.findViewById(R.id.concern_list);
        noData = view.findViewById(R.id.ll_no_data);
        adapter = new ExpertListAdapter();
        listView.setAdapter(adapter);
        // Set once here; the list view shows noData itself whenever the adapter reports zero
        // items, including before the first answer arrives.
        listView.setEmptyView(noData);
        // Requested from onCreateView, so each newly created view fetches the list again.
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/member/myFollow", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("关注的专家", jsonObject.toString());
            // An answer arriving after the view was destroyed is dropped, leaving experts
            // untouched.
            if (getView() == null) {
                return;
            }
            if (jsonObject.optInt("code") == 1) {
                // Replaced, not appended: each successful answer carries the whole followed list.
                experts.clear();
                JSONArray data = jsonObject.optJSONArray("data");
                // A missing data array leaves experts empty, and entries that are not objects are
                // skipped, so the adapter only sees JSONObjects.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    if (item != null) {
                        experts.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    private class ExpertListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return experts.size();
        }

        @Override
        public JSONObject getItem(int position) {
            return experts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position doubles as one.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one and inflates only otherwise; all
            // three fields are set below, so no stale content stays.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.concern_expert_item, parent, false);
            }
            JSONObject item = experts.get(position);
            ((TextView) convertView.findViewById(R.id.concern_name)).setText(item.optString("username"));
            ((TextView) convertView.findViewById(R.id.concern_intro)).setText(item.optString("intro"));
            // Glide crops the avatar into a circle and shows nodata_img when loading fails.
            Glide.with(parent.getContext()).load(item.optString("avatar"))
                    .apply(new RequestOptions().circleCrop().error(R.mipmap.nodata_img))
                    .into((ImageView) convertView.findViewById(R.id.concern_icon));
            return convertView;
        }
    }
}
