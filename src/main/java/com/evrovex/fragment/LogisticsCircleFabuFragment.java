/*
 * Shows a paged, pull-to-refresh list of posts. Tapping a row opens the details screen for that
 * post id, and tapping an image opens the image viewer at that image. The fragment and its row
 * adapter share one list object, and the page counter sets which page each request asks for. A
 * pull-down resets to page 1 and replaces the list. A pull-up moves to the next page and appends,
 * and if that load fails the counter steps back. Each row holds its own image grid adapter.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.DetailsActivity;
import com.evrovex.Entity.LogisticsCircle;
import com.evrovex.NetImageTouchActivity;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.DisplayUtils;
import com.evrovex.utils.Timber;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.CircleImageView;
import com.evrovex.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class LogisticsCircleFabuFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    private PullToRefreshListView listview;

    /**
     * One-based page number: reset by pull-down, raised by pull-up, and lowered again after a
     * failed pull-up.
     */
    private int page = 1;
    /**
     * The same instance is handed to the adapter, so clear/addAll here and addLast in the adapter
     * all change what the rows show.
     */
    private List<LogisticsCircle> logisticsCircles = new ArrayList<>();
    private MyAdapter adapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LogisticsCircleFabuFragment.
     */
    public static LogisticsCircleFabuFragment newInstance(String param1, String param2) {
        LogisticsCircleFabuFragment fragment = new LogisticsCircleFabuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LogisticsCircleFabuFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.fragment_logistics_circle_fabu, container, false);

        listview = (PullToRefreshListView) view.findViewById(R.id.listview);

        // The adapter wraps the still-empty list before the first request, so later changes need
        // only notifyDataSetChanged.
        adapter = new MyAdapter(logisticsCircles);
        listview.setAdapter(adapter);
        // The no-data layout is inflated with the application context and shown by the list when
        // it has no rows.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data,null));
        listview.setVisibility(View.GONE);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position is offset by one for the pull-to-refresh header
                bundle.putInt("id", logisticsCircles.get(position - 1).getI_lc_identifier());
                bundle.putString("title", "物流圈");
                openActivity(DetailsActivity.class, bundle);
            }
        });

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Returning to page 1 plus the footer not being shown makes the response replace
                // the list rather than extend it.
                page = 1;
                GetLogistics_circle();


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is raised before the request. For example, after pages 1 and 2 have
                // loaded, this asks for page 3.
                page++;
                GetLogistics_circle();
            }
        });

        GetLogistics_circle();
        return view;
    }


    /**
     * Each call turns on both pull directions, sends the app-wide page size with the current page,
     * and passes the list view into Xutils along with the request.
     */
    private void GetLogistics_circle() {


        listview.setMode(PullToRefreshBase.Mode.BOTH);

        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);//当前应用类型
        map.put("resourcePlatform", BaseApplication.resourcePlatform);//资源属于的平台
        map.put("pageSize", BaseApplication.pageSize);
        map.put("currentPage", page + "");
        map.put("UserId", BaseApplication.UserId + "");//用户id
        Xutils.getInstance().postNoToken(listview,"http://app.example/Resources/GetLogistics_circle", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // Empty data is parsed as an empty array. A successful empty page then clears
                    // the list on refresh, or appends nothing on a pull-up.
                    List<LogisticsCircle> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, LogisticsCircle.class);

                    if (lists.size() < 10) {
                    }

                    // A visible footer marks a pull-up load and so decides between append and
                    // replace; the first load and a pull-down have no footer and replace.
                    if (!listview.isFooterShown()) {
                        logisticsCircles.clear();
                        logisticsCircles.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is closed 1000 ms later rather than at once.
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.onRefreshComplete();
                            }
                        }, 1000);
                    } else {
                        // Appends into the shared list, because the adapter holds the same
                        // reference as the fragment.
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
     * Draws one post per row with avatar, phone, content, reply count, publish time, a type icon
     * and an image grid.
     */
    class MyAdapter extends BaseAdapter {

        List<LogisticsCircle> logisticsCircles;

        public MyAdapter(List<LogisticsCircle> logisticsCircles) {
            this.logisticsCircles = logisticsCircles;
        }

        public void addLast(List<LogisticsCircle> logisticsCircles) {
            this.logisticsCircles.addAll(logisticsCircles);
        }

        @Override
        public int getCount() {
            return logisticsCircles == null ? 0 : logisticsCircles.size();
        }

        @Override
        public Object getItem(int position) {
            return logisticsCircles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_logistics_circle, null);
            }

            CircleImageView img_head_portrait = (CircleImageView) convertView.findViewById(R.id.img_head_portrait);
            MyGridView myGridView = (MyGridView) convertView.findViewById(R.id.myGridView);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            TextView tv_replies = (TextView) convertView.findViewById(R.id.tv_replies);
            ImageView img_type = (ImageView) convertView.findViewById(R.id.img_type);


            if (TextUtils.isEmpty(logisticsCircles.get(position).getNvc_business_logo())) {
                img_head_portrait.setImageResource(R.mipmap.zhantingttmr);
            } else {
                x.image().bind(img_head_portrait, logisticsCircles.get(position).getNvc_business_logo(), new ImageOptions.Builder()
                        .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        .build());
            }

            tv_name.setText(logisticsCircles.get(position).getNvc_mobile());
            tv_content.setText(logisticsCircles.get(position).getNvc_content());
            tv_replies.setText(logisticsCircles.get(position).getReplycount()+"");
            tv_time.setText(logisticsCircles.get(position).getNvc_publish_time() + "");

            // Publish types 1, 2 and 3 each pick an icon. Any other value leaves the image view
            // untouched, so a recycled row keeps the icon of the post it showed before.
            if (logisticsCircles.get(position).getI_publish_type() == 1) {
                img_type.setImageResource(R.mipmap.cccccc);
            } else if (logisticsCircles.get(position).getI_publish_type() == 2) {
                img_type.setImageResource(R.mipmap.hhhhhh);
            } else if (logisticsCircles.get(position).getI_publish_type() == 3) {
                img_type.setImageResource(R.mipmap.kkkk);
            }

            // Final so the click listener below can read it. Every getView call makes a new
            // ImageAdapter for this row.
            final List<LogisticsCircle.ImgList> lists = logisticsCircles.get(position).getImgList();
            myGridView.setAdapter(new ImageAdapter(lists));


            // Here position is the image index inside the row, not the row index. Tapping the
            // second image of a post with three sends all three paths and index 1.
            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    ArrayList<String> pic_paths = new ArrayList<String>();

                    for (LogisticsCircle.ImgList list : lists) {
                        pic_paths.add(list.getNvc_image());
                    }
                    Timber.d(pic_paths.size() + "");
                    Timber.d(position + "");

                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("pic_paths", pic_paths);
                    bundle.putInt("index", position);
                    openActivity(NetImageTouchActivity.class, bundle);
                }
            });


            return convertView;
        }
    }

    /**
     * Draws one post's images as square cells inside a list row.
     */
    class ImageAdapter extends BaseAdapter {

        List<LogisticsCircle.ImgList> imgList;

        public ImageAdapter(List<LogisticsCircle.ImgList> imgList) {
            this.imgList = imgList;
        }


        @Override
        public int getCount() {
            return imgList == null ? 0 : imgList.size();
        }

        @Override
        public Object getItem(int position) {
            return imgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_logistics_circle_images, null);
            }

            ImageView img_picture = (ImageView) convertView.findViewById(R.id.img_picture);
            x.image().bind(img_picture, imgList.get(position).getNvc_image());
            // Cell side = (screen width − 72dp) / 8 in whole pixels. For example, a 1080px screen
            // at density 3 gives (1080 − 216) / 8 = 108px. The cast requires a LinearLayout parent
            // for the image.
            int w = (DisplayUtils.getScreenWidthPixels(getActivity()) - DisplayUtils.dp2px(getActivity(), 72)) / 8;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_picture.getLayoutParams();
            layoutParams.height = w;
            layoutParams.width = w;
            img_picture.setLayoutParams(layoutParams);
            return convertView;
        }
    }


}
