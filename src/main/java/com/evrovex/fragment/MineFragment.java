/*
 * Builds the account tab: it inflates the layout, wires the avatar, the name and ten other views
 * to one click handler, and on every resume repaints itself from the static login state held in
 * BaseApplication. When the user is logged in with CooperationType 1 or 2, it posts a message-list
 * request and switches the message icon to its alternate image if the server's count is higher
 * than the count stored under "MessageNumber2" in shared preferences. Clicks open screens through
 * openActivity, sending the user to SelectLoginActivity for rows that need a login, while the
 * share and rate rows fire system intents. onCreateView must have bound the views before onResume
 * touches them.
 */
package com.evrovex.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evrovex.AboutasActivity;
import com.evrovex.ColophonActivity;
import com.evrovex.DetailsActivity;
import com.evrovex.FeedbackActivity;
import com.evrovex.InformationActivity;
import com.evrovex.ManageCarsActivity;
import com.evrovex.ManageGoodsActivity;
import com.evrovex.ManageHeTongActivity;
import com.evrovex.ManageHeTongActivity2;
import com.evrovex.ManageRentCangyuanActivity;
import com.evrovex.R;
import com.evrovex.SelectLoginActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseFragment;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.CircleImageView;

import java.util.HashMap;

import org.xutils.x;

/**
 * Implements OnClickListener so that a single onClick serves all twelve registered views,
 * dispatching on the view id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private CircleImageView img_head_portrait;
    private ImageView img_Message;
    private TextView tv_user_name, tv_hyjy, tv_yljy, tv_ckzy, tv_htdd, tv_yjfk, tv_gywm, tv_fxrj, tv_gghp, tv_bbjl;
    /**
     * Container shown only while logged in and hidden otherwise by onResume.
     */
    private LinearLayout ll;

    /**
     * Copied from the argument bundle in onCreate; stays null when the fragment was built without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * The framework recreates fragments through this no-argument constructor, so any setup must
     * come from the argument bundle instead.
     */
    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        // Storing the values in a Bundle through setArguments lets them survive the framework
        // recreating the fragment, where constructor fields would be lost.
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was created with the bare constructor,
        // leaving both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        img_head_portrait = (CircleImageView) view.findViewById(R.id.img_head_portrait);
        tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
        tv_hyjy = (TextView) view.findViewById(R.id.tv_hyjy);
        tv_yljy = (TextView) view.findViewById(R.id.tv_yljy);
        tv_ckzy = (TextView) view.findViewById(R.id.tv_ckzy);
        tv_htdd = (TextView) view.findViewById(R.id.tv_htdd);
        tv_yjfk = (TextView) view.findViewById(R.id.tv_yjfk);
        tv_gywm = (TextView) view.findViewById(R.id.tv_gywm);
        tv_fxrj = (TextView) view.findViewById(R.id.tv_fxrj);
        tv_gghp = (TextView) view.findViewById(R.id.tv_gghp);
        tv_bbjl = (TextView) view.findViewById(R.id.tv_bbjl);
        img_Message = (ImageView) view.findViewById(R.id.img_Message);
        // Every listener is this fragment, so adding a clickable view needs both a registration
        // here and a matching case in onClick.
        img_head_portrait.setOnClickListener(this);
        tv_user_name.setOnClickListener(this);
        tv_hyjy.setOnClickListener(this);
        tv_yljy.setOnClickListener(this);
        tv_ckzy.setOnClickListener(this);
        tv_htdd.setOnClickListener(this);
        tv_yjfk.setOnClickListener(this);
        tv_gywm.setOnClickListener(this);
        tv_fxrj.setOnClickListener(this);
        tv_gghp.setOnClickListener(this);
        tv_bbjl.setOnClickListener(this);
        img_Message.setOnClickListener(this);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not just once, so coming back from the login or information screens
        // refreshes the header with the new state.
        if (BaseApplication.islogin) {
            ll.setVisibility(View.VISIBLE);
            // xUtils loads the logo URL into the avatar asynchronously; the view may briefly show
            // its previous image.
            x.image().bind(img_head_portrait, BaseApplication.CompanyLogo);
            tv_user_name.setText(BaseApplication.UserName);

            // The contract-order row is shown only when the account allows contract trade.
            if (BaseApplication.IsContractTrade) {
                tv_htdd.setVisibility(View.VISIBLE);
            } else {
                tv_htdd.setVisibility(View.GONE);
            }

            // Only cooperation types 1 and 2 get the message icon and a request; the type goes out
            // as text, so type 2 becomes "2".
            if (BaseApplication.CooperationType == 1 || BaseApplication.CooperationType == 2) {
                img_Message.setVisibility(View.VISIBLE);
                GetMessageList(BaseApplication.CooperationType + "");
            } else {
                img_Message.setVisibility(View.GONE);
            }
        } else {
            // Logged-out state: hide the message icon and the container, show the default avatar,
            // and put the login prompt in the name view.
            img_Message.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            img_head_portrait.setImageResource(R.mipmap.zhantingttmr);
            tv_user_name.setText("登录");
        }
    }

    /**
     * Posts the user id and message type without a token; the callback only changes the message
     * icon's image and never its visibility.
     */
    private void GetMessageList(String messageType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + BaseApplication.UserId);
        map.put("messageType", messageType);

        Xutils.getInstance().postNoToken("http://www.broker.example/TrackBrokerApp/GetMessageList", map,
                new Xutils.XCallBack() {
                    @Override
                    public void onResponse(int IsSucess, String message, String data, int total) {
                        // The icon changes only on success (IsSucess 1) with non-empty data;
                        // otherwise it keeps whatever image it had.
                        if (IsSucess == 1) {
                            if (!TextUtils.isEmpty(data)) {

                                // message carries the current message count
                                if (TextUtils.isEmpty(message)) {
                                    // An empty count is treated as zero so the numeric comparison
                                    // below has a value to parse.
                                    message = "0";
                                }

                                // The last seen count is read from shared preferences with "0" as
                                // the default, and an empty stored value is also mapped to "0".
                                String MessageNumber = BaseApplication.sharedPreferences.getString("MessageNumber2", "0");

                                if (TextUtils.isEmpty(MessageNumber)) {
                                    MessageNumber = "0";
                                }

                                // Example: a server count of "5" against a stored "3" shows the
                                // yxiaoxi image; "3" against "3" shows the xiaoxi image.
                                if (Integer.parseInt(message) > Integer.parseInt(MessageNumber)) {
                                    img_Message.setImageResource(R.mipmap.yxiaoxi);
                                } else {
                                    img_Message.setImageResource(R.mipmap.xiaoxi);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_portrait:
            // Avatar and name share one branch: the information screen when logged in, login
            // selection otherwise.
            case R.id.tv_user_name:
                if (BaseApplication.islogin) {
                    openActivity(InformationActivity.class);
                } else {
                    openActivity(SelectLoginActivity.class);
                }
                break;
            case R.id.img_Message:
                // No login check here, since the icon is visible only when logged in with type 1
                // or 2; CooperationType is passed as the "id" extra.
                startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("title", "消息").putExtra("id", BaseApplication.CooperationType));
                break;
            case R.id.tv_hyjy:
                if (BaseApplication.islogin) {
                    openActivity(ManageGoodsActivity.class);
                } else {
                    openActivity(SelectLoginActivity.class);
                }
                break;
            case R.id.tv_yljy:
                if (BaseApplication.islogin) {
                    openActivity(ManageCarsActivity.class);
                } else {
                    openActivity(SelectLoginActivity.class);
                }
                break;
            case R.id.tv_ckzy:
                if (BaseApplication.islogin) {
                    openActivity(ManageRentCangyuanActivity.class);
                } else {
                    openActivity(SelectLoginActivity.class);
                }
                break;
            // Type 2 opens ManageHeTongActivity and type 1 opens ManageHeTongActivity2; any other
            // type does nothing.
            case R.id.tv_htdd:
                if (BaseApplication.islogin) {
                    if (BaseApplication.CooperationType == 2) {
                        openActivity(ManageHeTongActivity.class);
                    } else if (BaseApplication.CooperationType == 1) {
                        openActivity(ManageHeTongActivity2.class);
                    }

                } else {
                    openActivity(SelectLoginActivity.class);
                }
                break;
            case R.id.tv_yjfk:
                // Feedback, about and version rows open without a login check.
                openActivity(FeedbackActivity.class);
                break;
            case R.id.tv_gywm:
                openActivity(AboutasActivity.class);
                break;
            case R.id.tv_fxrj:
                // Plain-text share through the system chooser; the link carries nodeType and
                // resourcePlatform as query parameters.
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType("text/plain");//设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));//添加分享内容标题
                share_intent.putExtra(Intent.EXTRA_TEXT, "http://app.download.example/Resources/Download?nodeType=" + BaseApplication.nodeType + "&resourcePlatform=" + BaseApplication.resourcePlatform);//添加分享内容
                //创建分享的Dialog
                share_intent = Intent.createChooser(share_intent, "分享到");
                startActivity(share_intent);
                break;

            // 在应用市场中打开本应用的详情页以便评价
            case R.id.tv_gghp:
                // The market scheme lets whichever store app is installed open this package's
                // page.
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent intentComment = new Intent(Intent.ACTION_VIEW, uri);
                intentComment.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intentComment);
                } catch (ActivityNotFoundException e) {
                    CustomToast.showToast("未安装应用市场");
                }
                break;
            case R.id.tv_bbjl:
                openActivity(ColophonActivity.class);
                break;
        }
    }

    /**
     * Opens the ShareSDK one-key share panel with the same download link as title link, URL and
     * site URL, plus a fixed text and image.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(getString(R.string.app_name));
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://app.download.example/Resources/Download?nodeType=" + BaseApplication.nodeType + "&resourcePlatform=" + BaseApplication.resourcePlatform);
        // text是分享文本
        oks.setText("在线找车找货");
        // The share image comes from a fixed URL, not from the app's resources.
        oks.setImageUrl("http://app.download.example/192.png");
        oks.setUrl("http://app.download.example/Resources/Download?nodeType=" + BaseApplication.nodeType + "&resourcePlatform=" + BaseApplication.resourcePlatform);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://app.download.example/Resources/Download?nodeType=" + BaseApplication.nodeType + "&resourcePlatform=" + BaseApplication.resourcePlatform);

        // 启动分享GUI
        oks.show(getActivity());
    }
}
