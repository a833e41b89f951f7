/*
 * Shows one post with its author, time, text and images, lists the replies to it, and lets a
 * logged-in user add a reply. onCreateView binds the views and then starts two requests keyed by
 * the same post id in mParam1: one fills the header and sets the shared details field, the other
 * fills the reply list. Sending from the reply field posts a reply that carries details' publish
 * type. When that post succeeds, the field is cleared and the replies are fetched again. Two inner
 * adapters draw reply rows and post images from the lists they are given.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.Wodehuifu;
import com.evrovex.Entity.WuliuquanDetails;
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
import com.evrovex.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class LogisticsCircleDetailsFragment extends BaseFragment {

    /**
     * Bundle keys for the factory arguments; param1 carries the post id, which is sent as
     * resourceid, i_r_identifier and i_information_id in the three requests.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private CircleImageView img_head_portrait;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_content;
    private MyGridView myGridView;
    private MyListView myListView;

    /**
     * Replaced as a whole by each successful reply fetch, never merged with older results.
     */
    private List<Wodehuifu> wodehuifus;
    private EditText et_reply;
    /**
     * Stays null until the post request succeeds with non-empty data; the send action checks it
     * because SaveLogistics_circle_reply reads its publish type.
     */
    private WuliuquanDetails details;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LogisticsCircleDetailsFragment.
     */
    public static LogisticsCircleDetailsFragment newInstance(String param1, String param2) {
        // Values go into the arguments Bundle rather than fields, so the framework can restore
        // them when it re-creates the fragment with the empty constructor.
        LogisticsCircleDetailsFragment fragment = new LogisticsCircleDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LogisticsCircleDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mParam1 stays null, and each request then puts a null id into its map.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_logistics_circle_details, container, false);
        img_head_portrait = (CircleImageView) view.findViewById(R.id.img_head_portrait);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        myGridView = (MyGridView) view.findViewById(R.id.myGridView);
        myListView = (MyListView) view.findViewById(R.id.myListView);


        et_reply = (EditText) view.findViewById(R.id.et_reply);
        et_reply.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Replying needs a logged-in user. Otherwise the login screen opens and the
                    // typed text stays in the field. Until the post has loaded its publish type is
                    // unknown, so nothing is sent and the text stays too.
                    if (BaseApplication.islogin) {
                        if (details != null) SaveLogistics_circle_reply();
                    } else {
                        openActivity(SelectLoginActivity.class);
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after a send.
                return false;
            }
        });

        // The two requests run independently and may finish in either order; the reply list does
        // not depend on details.
        GetLogistics_circleInfo();
        GetInformation_reply();
        return view;
    }


    /**
     * Uses postNoToken, unlike the two reply calls. Only IsSucess == 1 changes the screen:
     * non-empty data fills the header and image grid, and empty data hides the content text. Any
     * other status leaves the views as inflated.
     */
    private void GetLogistics_circleInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("resourceid", mParam1);
        map.put("nodeType", BaseApplication.nodeType);//当前应用类型
        map.put("resourcePlatform", BaseApplication.resourcePlatform);//资源属于的平台
        Xutils.getInstance().postNoToken("http://app.example/Resources/GetLogistics_circleInfo", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {

                if (IsSucess == 1) {

                    if (!TextUtils.isEmpty(data)) {


                        details = JSON.parseObject(data, WuliuquanDetails.class);

                        // An empty logo shows the bundled placeholder; otherwise xUtils loads the
                        // URL with centre crop, the same rule the reply rows use.
                        if (TextUtils.isEmpty(details.getNvc_business_logo())) {
                            img_head_portrait.setImageResource(R.mipmap.zhantingttmr);
                        } else {
                            x.image().bind(img_head_portrait, details.getNvc_business_logo(), new ImageOptions.Builder()
                                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                                    .build());
                        }

                        // The name view shows the poster's mobile number field.
                        tv_name.setText(details.getNvc_mobile());
                        tv_time.setText(details.getNvc_publish_time());
                        tv_content.setText(details.getNvc_content());
                        myGridView.setAdapter(new ImageAdapter(details.getImgList()));

                        // A tap passes every image URL of the post plus the tapped index to the
                        // viewer. For example, tapping the third of four images sends four paths
                        // and index 2.
                        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                ArrayList<String> pic_paths = new ArrayList<String>();

                                for (WuliuquanDetails.ImgList list : details.getImgList()) {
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
                        // Empty content hides the text view; nothing in this code makes it visible
                        // again.
                        if (TextUtils.isEmpty(details.getNvc_content())) {
                            tv_content.setVisibility(View.GONE);
                        }

                    } else {
                        tv_content.setVisibility(View.GONE);
                    }


                }
            }
        });
    }

    /**
     * Asks for page 1 with a page size of 10000, so in practice every reply comes back in one
     * response. Each success builds a new MyAdapter over the freshly parsed list, so a refetch
     * after posting redraws the whole list.
     */
    private void GetInformation_reply() {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);//当前应用类型
        map.put("resourcePlatform", BaseApplication.resourcePlatform);//资源属于的平台
        map.put("pageSize", "10000");
        map.put("currentPage", "1");
        map.put("i_r_identifier", mParam1);
        Xutils.getInstance().post("http://app.example/Resources/GetInformation_reply", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {

                    // Unlike the post request, data goes to the parser without an empty check.
                    wodehuifus = JSON.parseArray(data, Wodehuifu.class);
                    myListView.setAdapter(new MyAdapter(wodehuifus));
                }
            }
        });
    }

    /**
     * Precondition: details is non-null; the editor listener enforces it. The text is trimmed but
     * not checked for emptiness here, so a blank reply is still sent.
     */
    private void SaveLogistics_circle_reply() {
        Map<String, String> map = new HashMap<>();
        map.put("i_ui_identifier", BaseApplication.UserId + "");//发布人用户id
        map.put("i_node_type", BaseApplication.nodeType);//节点名称
        map.put("nvc_resource_platform", BaseApplication.resourcePlatform);//资源属于的平台
        map.put("i_information_id", mParam1);//发布信息ID
        map.put("i_publish_type", details.getI_publish_type() + "");//发布信息类型
        map.put("nvc_phone", BaseApplication.nvc_contact_phone);//手机号
        map.put("nvc_reply_description", et_reply.getText().toString().trim());//描述


        Xutils.getInstance().post("http://app.example/Resources/SaveLogistics_circle_reply", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {

                // Success clears the field and reloads the replies so the new one appears. On
                // failure the typed text stays for another try.
                if (IsSucess == 1) {
                    et_reply.setText("");
                    GetInformation_reply();
                }
            }
        });
    }

    /**
     * Draws one row per reply with avatar, phone, reply time and text.
     */
    class MyAdapter extends BaseAdapter {

        List<Wodehuifu> wodehuifus;

        public MyAdapter(List<Wodehuifu> wodehuifus) {
            this.wodehuifus = wodehuifus;
        }

        /**
         * Appends to the very list passed to the constructor, so the fragment's field sees the
         * same items.
         */
        public void addLast(List<Wodehuifu> wodehuifus) {
            this.wodehuifus.addAll(wodehuifus);
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of failing.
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
            // Reuses a recycled row when one is offered, but looks up the child views again on
            // every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_wuliuquan_details, null);
            }

            CircleImageView img_head_portrait = (CircleImageView) convertView.findViewById(R.id.img_head_portrait);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);

            if (TextUtils.isEmpty(wodehuifus.get(position).getNvc_business_logo())) {
                img_head_portrait.setImageResource(R.mipmap.zhantingttmr);
            } else {
                x.image().bind(img_head_portrait, wodehuifus.get(position).getNvc_business_logo(), new ImageOptions.Builder()
                        .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        .build());
            }

            tv_name.setText(wodehuifus.get(position).getNvc_phone());
            tv_time.setText(wodehuifus.get(position).getNvc_reply_time());
            tv_content.setText(wodehuifus.get(position).getNvc_reply_description());

            return convertView;
        }
    }

    /**
     * Draws the post's images as square grid cells.
     */
    class ImageAdapter extends BaseAdapter {

        List<WuliuquanDetails.ImgList> imgList;

        public ImageAdapter(List<WuliuquanDetails.ImgList> imgList) {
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

            // Cell side = (screen width − 64dp) / 5 in whole pixels. For example, a 1080px screen
            // at density 3 gives (1080 − 192) / 5 = 177px. The cast requires the image's parent in
            // the item layout to be a LinearLayout.
            int w = (DisplayUtils.getScreenWidthPixels(getActivity()) - DisplayUtils.dp2px(getActivity(), 64)) / 5;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_picture.getLayoutParams();
            layoutParams.height = w;
            layoutParams.width = w;
            img_picture.setLayoutParams(layoutParams);

            // An empty image URL shows the placeholder instead of starting a load.
            if (TextUtils.isEmpty(imgList.get(position).getNvc_image())) {
                img_picture.setImageResource(R.mipmap.zhantingttmr);
            } else {
                x.image().bind(img_picture, imgList.get(position).getNvc_image());
            }

            return convertView;
        }
    }
}
