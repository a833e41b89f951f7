/*
 * Shows the reply entries for BaseApplication.UserId in a paged pull-to-refresh list, and opens
 * DetailsActivity for a tapped entry. onCreateView wires MyAdapter to the fragment's wodehuifus
 * list and registers the pull and tap handlers, then loads page 1 through GetInformation_reply.
 * The callback replaces the list on an initial load or pull-down and appends to it on a pull-up,
 * telling the two apart by whether the footer is shown. When a pull-up request fails, page is
 * stepped back.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.DetailsActivity;
import com.evrovex.Entity.Wodehuifu;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class LogisticsCircleHuifuFragment extends BaseFragment {

    private PullToRefreshListView listview;
    /**
     * Shared with MyAdapter as the same instance. The callback clears and refills it or appends to
     * it, then notifies the adapter.
     */
    private List<Wodehuifu> wodehuifus = new ArrayList<>();
    /**
     * 1-based page number sent as currentPage. Pull-down sets it to 1, pull-up increments it, and
     * a failed pull-up decrements it again.
     */
    private int page = 1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private MyAdapter adapter;

    public LogisticsCircleHuifuFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the arguments Bundle so they are kept when the system recreates the
     * fragment; onCreate reads them back.
     */
    public static LogisticsCircleHuifuFragment newInstance(String param1, String param2) {
        LogisticsCircleHuifuFragment fragment = new LogisticsCircleHuifuFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_logistics_circle_huifu, container, false);
        listview = (PullToRefreshListView) view.findViewById(R.id.listview);
        adapter = new MyAdapter(wodehuifus);
        listview.setAdapter(adapter);
        // The list shows this view instead of rows while the adapter has no items.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data,null));
        listview.setVisibility(View.GONE);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                GetInformation_reply();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The footer is showing during a pull-up, so a successful response appends this
                // page.
                page++;
                GetInformation_reply();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Positions here run one ahead of the data, so position - 1 is the index into
                // wodehuifus. Tapping the first reply arrives as position 1 and reads index 0,
                // whose information id goes to the detail screen.
                bundle.putInt("id",wodehuifus.get(position-1).getI_information_id());
                bundle.putString("title","物流圈");
                openActivity(DetailsActivity.class,bundle);
            }
        });
        GetInformation_reply();
        return view;
    }

    private void GetInformation_reply() {
        // Re-enables both pull directions before every request.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        Map<String, String> map = new HashMap<String, String>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        // UserId is concatenated with "" to send it as text; the paging fields are sent the same
        // way as in the feed request.
        map.put("UserId", BaseApplication.UserId + "");
        Xutils.getInstance().postNoToken(listview, "http://app.example/Resources/GetInformation_reply", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // Null or empty data is parsed as "[]", giving an empty list.
                    List<Wodehuifu> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Wodehuifu.class);
                    if (lists.size() < 10) {

                    }
                    // A hidden footer means an initial load or pull-down, so the page replaces the
                    // rows; a shown footer means a pull-up, so the page is appended.
                    if (!listview.isFooterShown()) {
                        wodehuifus.clear();
                        wodehuifus.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is dismissed one second after the rows are
                        // applied.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        adapter.addLast(lists);
                        adapter.notifyDataSetChanged();
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    }
                } else if (listview.isFooterShown()) {
                    // 上拉加载失败，退回页码，下次上拉仍取这一页
                    page--;
                }
            }
        });
    }

    /**
     * Feeds the reply list. Its list is the fragment's instance, so the fragment's clear/addAll
     * and this addLast change the same rows.
     */
    class MyAdapter extends BaseAdapter {
        List<Wodehuifu> wodehuifus;

        public MyAdapter(List<Wodehuifu> wodehuifus) {
            this.wodehuifus = wodehuifus;
        }

        public void addLast(List<Wodehuifu> wodehuifus) {
            this.wodehuifus.addAll(wodehuifus);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return wodehuifus == null ? 0 : wodehuifus.size();
        }

        @Override
        public Object getItem(int position) {
            return wodehuifus.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_wodehuifu, null);
            }
            CircleImageView img_head_portrait = (CircleImageView) convertView.findViewById(R.id.img_head_portrait);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            ImageView img_type = (ImageView) convertView.findViewById(R.id.img_type);

            // Publish types 1, 2 and 3 each select an icon; the chain sets none for any other
            // value.
            if (wodehuifus.get(position).getI_publish_type()==1){
                img_type.setImageResource(R.mipmap.cccccc);
            }else if (wodehuifus.get(position).getI_publish_type()==2){
                img_type.setImageResource(R.mipmap.hhhhhh);
            }else if (wodehuifus.get(position).getI_publish_type()==3){
                img_type.setImageResource(R.mipmap.kkkk);
            }

            // An entry with no logo URL gets the bundled placeholder; otherwise xUtils loads the
            // URL, center-cropped.
            if (TextUtils.isEmpty(wodehuifus.get(position).getNvc_business_logo())) {
                img_head_portrait.setImageResource(R.mipmap.zhantingttmr);
            } else {
                x.image().bind(img_head_portrait, wodehuifus.get(position).getNvc_business_logo(), new ImageOptions.Builder()
                        .setImageScaleType(ImageView.ScaleType.CENTER_CROP).build());
            }
            // Phone, reply time and description are passed to setText as the getters return them.
            tv_name.setText(wodehuifus.get(position).getNvc_phone());
            tv_time.setText(wodehuifus.get(position).getNvc_reply_time());
            tv_content.setText(wodehuifus.get(position).getNvc_reply_description());
            return convertView;
        }
    }

}
