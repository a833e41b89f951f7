/*
 * Shows the current user's messages of one type in a pull-to-refresh list. onCreateView builds the
 * list around a MyAdapter that shares the xiaoxis list, then GetMessageList posts the request. On
 * success it stores the count from message in preferences, refills xiaoxis in place and notifies
 * the adapter. The list starts hidden and is revealed by the request helper when the first answer
 * or error arrives, and pulling down repeats the same request.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.Entity.Xiaoxi;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表。param1 为消息类型；看过的消息数存入 "MessageNumber2"，消息图标据此变回已读
 */
public class MessageFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /*消息类型*/
    private String mParam1;
    private String mParam2;
    private PullToRefreshListView listview;
    private List<Xiaoxi> xiaoxis = new ArrayList<>();
    private MyAdapter adapter;

    public static MessageFragment newInstance(String param1, String param2) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        listview = (PullToRefreshListView) view.findViewById(R.id.listview);
        // the whole list comes in one answer, so only pull-down (reload) is offered
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The list shows this empty view whenever the adapter has no rows, e.g. after an answer
        // with empty data.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        // Stays hidden until the list request finishes; the list-aware postNoToken then makes it
        // visible after success or error alike.
        listview.setVisibility(View.GONE);
        adapter = new MyAdapter(xiaoxis);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                GetMessageList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        GetMessageList();
        return view;
    }

    /**
     * 获取消息列表。message 为消息数，记下后首页、我的、司机页的消息图标不再显示未读
     */
    private void GetMessageList() {
        Map<String, String> map = new HashMap<>();
        // Appending "" turns UserId into a string for the form map.
        map.put("userId", BaseApplication.UserId + "");
        map.put("messageType", mParam1);
        Xutils.getInstance().postNoToken(listview, BaseConstants.GetMessageList, map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // An empty message is stored as "0", and commit writes the preference
                    // synchronously before the list is refreshed.
                    BaseApplication.editer.putString("MessageNumber2", TextUtils.isEmpty(message) ? "0" : message);
                    BaseApplication.editer.commit();
                    // Empty data becomes "[]" so that parseArray yields an empty list for addAll.
                    // The list is cleared and refilled in place because the adapter holds this
                    // same List object.
                    List<Xiaoxi> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Xiaoxi.class);
                    xiaoxis.clear();
                    xiaoxis.addAll(lists);
                    adapter.notifyDataSetChanged();
                    // Ends the refresh animation again one second later, in addition to the call
                    // made when the request finishes.
                    listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listview.onRefreshComplete();
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Keeps the reference it is given, so changes to xiaoxis show after notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        List<Xiaoxi> xiaoxis;

        public MyAdapter(List<Xiaoxi> xiaoxis) {
            this.xiaoxis = xiaoxis;
        }

        @Override
        public int getCount() {
            return xiaoxis == null ? 0 : xiaoxis.size();
        }

        @Override
        public Object getItem(int position) {
            return xiaoxis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and then reused through convertView. The three text views are
            // looked up on every call, and each row shows the title, content and added time of the
            // message at that position.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_message, null);
            }
            TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_title.setText(xiaoxis.get(position).getNvc_title());
            tv_content.setText(xiaoxis.get(position).getNvc_content());
            tv_time.setText(xiaoxis.get(position).getDt_add_time());
            return convertView;
        }
    }
}
