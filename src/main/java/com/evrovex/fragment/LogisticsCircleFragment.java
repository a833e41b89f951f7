/*
 * Shows a paged feed of entries (logo, phone, content, reply count, publish time, pictures) in a
 * pull-to-refresh list, and opens detail, image-viewer and account screens from it. onCreateView
 * wires the list to MyAdapter, which shares the fragment's logisticsCircles list, then loads page
 * 1. Pulling down resets page to 1 and pulling up increments it, and both go through
 * GetLogistics_circle. Its callback replaces the shared list on an initial load or pull-down and
 * appends to it on a pull-up, deciding which by whether the list's footer is showing. Each row
 * nests a grid whose ImageAdapter shows that entry's pictures as square thumbnails.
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
import com.evrovex.MyLogisticsCirclectivity;
import com.evrovex.NetImageTouchActivity;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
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

public class LogisticsCircleFragment extends BaseFragment {

    private TextView tv_my_logistics;
    private PullToRefreshListView listview;
    /**
     * 1-based page number sent as currentPage; it is reset to 1 on pull-down and incremented
     * before each pull-up request.
     */
    private int page = 1;
    /**
     * Backing list for MyAdapter, which holds this same instance, so clearing or adding here
     * changes what the list shows once notifyDataSetChanged runs.
     */
    private List<LogisticsCircle> logisticsCircles = new ArrayList<>();
    private MyAdapter adapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public LogisticsCircleFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the arguments Bundle so they are kept when the system recreates the
     * fragment; onCreate reads them back.
     */
    public static LogisticsCircleFragment newInstance(String param1, String param2) {
        LogisticsCircleFragment fragment = new LogisticsCircleFragment();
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
        View view = inflater.inflate(R.layout.fragment_logistics_circle, container, false);
        tv_my_logistics = (TextView) view.findViewById(R.id.tv_my_logistics);
        listview = (PullToRefreshListView) view.findViewById(R.id.listview);
        adapter = new MyAdapter(logisticsCircles);
        listview.setAdapter(adapter);
        // The list shows this view instead of rows while the adapter has no items; it is inflated
        // without a parent from the application context.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data,null));
        // Stays hidden until the first response callback makes it visible, so neither rows nor the
        // empty view appear before then.
        listview.setVisibility(View.GONE);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                GetLogistics_circle();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the next page; the footer is showing during a pull-up, so the callback
                // appends this page after the existing rows.
                page++;
                GetLogistics_circle();
            }
        });
        tv_my_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user goes to MyLogisticsCirclectivity; anyone else is sent to
                // SelectLoginActivity.
                if (BaseApplication.islogin){
                    openActivity(MyLogisticsCirclectivity.class);
                }else {
                    openActivity(SelectLoginActivity.class);
                }
            }
        });
        // The initial load uses page 1 with no footer shown, so the callback replaces the list.
        GetLogistics_circle();
        return view;
    }

    private void GetLogistics_circle() {
        // Re-enables both pull directions before every request.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        Map<String, String> map = new HashMap<String, String>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("pageSize", BaseApplication.pageSize);
        // The page is sent as text, so page 3 becomes "3"; pageSize comes from BaseApplication as
        // a string.
        map.put("currentPage", page + "");
        // The list view is passed to the helper together with the callback, and the request is
        // sent without a token.
        Xutils.getInstance().postNoToken(listview, "http://app.example/Resources/GetLogistics_circle", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // Null or empty data is parsed as "[]", so lists is an empty list rather than
                    // the result of parsing nothing.
                    List<LogisticsCircle> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, LogisticsCircle.class);
                    Timber.d("打印：" + listview.isFooterShown());
                    Timber.d("isHeaderShown打印：" + listview.isHeaderShown());
                    // A hidden footer means the response is for the initial load or a pull-down,
                    // so this page replaces the rows. A shown footer means a pull-up, so the page
                    // is appended after them.
                    if (!listview.isFooterShown()) {
                        logisticsCircles.clear();
                        logisticsCircles.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is dismissed one second after the new rows are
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
                }
                // Runs whether or not IsSucess is 1, so after the first response of any outcome
                // the list, or its empty view, appears.
                listview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Feeds the outer list. It holds the fragment's list instance, so addLast and the fragment's
     * clear/addAll all act on one collection.
     */
    class MyAdapter extends BaseAdapter {
        List<LogisticsCircle> logisticsCircles;

        public MyAdapter(List<LogisticsCircle> logisticsCircles) {
            this.logisticsCircles = logisticsCircles;
        }

        public void addLast(List<LogisticsCircle> lists) {
            this.logisticsCircles.addAll(lists);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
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

        /**
         * Reuses convertView when one is given but finds every child by id on each call. Every
         * text field and the grid are rebound, so a recycled row shows none of its previous
         * entry's text or pictures.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_logistics_circle, null);
            }
            LinearLayout ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            CircleImageView img_head_portrait = (CircleImageView) convertView.findViewById(R.id.img_head_portrait);
            MyGridView myGridView = (MyGridView) convertView.findViewById(R.id.myGridView);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            TextView tv_replies = (TextView) convertView.findViewById(R.id.tv_replies);
            ImageView img_type = (ImageView) convertView.findViewById(R.id.img_type);

            // An entry with no logo URL gets the bundled placeholder; otherwise xUtils loads the
            // URL, center-cropped.
            if (TextUtils.isEmpty(logisticsCircles.get(position).getNvc_business_logo())) {
                img_head_portrait.setImageResource(R.mipmap.zhantingttmr);
            } else {
                x.image().bind(img_head_portrait, logisticsCircles.get(position).getNvc_business_logo(), new ImageOptions.Builder()
                        .setImageScaleType(ImageView.ScaleType.CENTER_CROP).build());
            }
            tv_name.setText(logisticsCircles.get(position).getNvc_mobile());
            tv_content.setText(logisticsCircles.get(position).getNvc_content());
            // Concatenating with "" hands setText a String whatever type the getter returns.
            tv_replies.setText(logisticsCircles.get(position).getReplycount() + "");
            tv_time.setText(logisticsCircles.get(position).getNvc_publish_time() + "");
            // Publish types 1, 2 and 3 each select an icon; the chain sets none for any other
            // value.
            if (logisticsCircles.get(position).getI_publish_type() == 1) {
                img_type.setImageResource(R.mipmap.cccccc);
            } else if (logisticsCircles.get(position).getI_publish_type() == 2) {
                img_type.setImageResource(R.mipmap.hhhhhh);
            } else if (logisticsCircles.get(position).getI_publish_type() == 3) {
                img_type.setImageResource(R.mipmap.kkkk);
            }

            // Final so the grid's click listener can read the same image list this row was bound
            // with.
            final List<LogisticsCircle.ImgList> lists = logisticsCircles.get(position).getImgList();
            myGridView.setAdapter(new ImageAdapter(lists));
            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                    // Collects every image URL of the entry in grid order, so the viewer gets the
                    // full set and starts at the tapped index p. Tapping the second of three
                    // thumbnails sends three paths and index 1.
                    ArrayList<String> pic_paths = new ArrayList<>();
                    for (LogisticsCircle.ImgList list : lists) {
                        pic_paths.add(list.getNvc_image());
                    }
                    Timber.d(pic_paths.size()+"");
                    Timber.d(p+"");
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("pic_paths", pic_paths);
                    bundle.putInt("index",p);
                    openActivity(NetImageTouchActivity.class, bundle);
                }
            });

            // position is captured when the row is bound. The tap reads the entry at that index in
            // the shared list at click time and passes its identifier to DetailsActivity.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", logisticsCircles.get(position).getI_lc_identifier());
                    bundle.putString("title", "物流圈");
                    openActivity(DetailsActivity.class, bundle);
                }
            });
            return convertView;
        }
    }

    /**
     * Fills one entry's nested grid; a null image list gives zero cells.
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
            // The cell side is one eighth of the screen width left after 72dp. On a 1080px-wide
            // screen at density 3, 72dp is 216px, so w = (1080 - 216) / 8 = 108px.
            int w = (DisplayUtils.getScreenWidthPixels(getActivity()) - DisplayUtils.dp2px(getActivity(), 72)) / 8;
            // The cast requires img_picture's parent in item_logistics_circle_images to be a
            // LinearLayout. Setting both sides to w makes each thumbnail square.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_picture.getLayoutParams();
            layoutParams.height = w;
            layoutParams.width = w;
            img_picture.setLayoutParams(layoutParams);
            // Loads the picture URL with default xUtils options, unlike the center-cropped logo.
            x.image().bind(img_picture, imgList.get(position).getNvc_image());
            return convertView;
        }
    }

}
