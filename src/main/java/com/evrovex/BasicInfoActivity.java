/*
 * Shows and edits a company profile: it loads the profile from a server, lets the user pick a
 * logo, business type, region and map position on child screens, and posts the edits back.
 * onCreate binds the views and calls GetExtendedUser, which fills the fields and keeps the result
 * in basicInfo. onClick starts the pickers with request codes 1 to 4, and onActivityResult stores
 * each answer in fields. Picking a logo uploads the file at once and keeps the server's reply in
 * nvc_business_logo. SaveExtendedUser then reads those fields and sends only the optional values
 * that were set, closing the screen when the server reports success.
 */
package com.evrovex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrovex.Entity.BasicInfo;
import com.evrovex.Entity.Condition;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Timber;
import com.evrovex.utils.Xutils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 基本信息
 */
public class BasicInfoActivity extends BaseActivity {
    private EditText et_company_name;//公司名称
    private LinearLayout ll_company_logo;
    private LinearLayout ll_company_type;
    private LinearLayout ll_company_address;
    private LinearLayout ll_company_introduction;
    private LinearLayout ll_map_sign;
    private ImageView img_company_logo;
    private EditText et_postcode;
    private EditText et_url;
    private TextView tv_company_type;
    private TextView tv_company_address;
    private TextView tv_map_sign;
    /**
     * Local file path of the logo last returned under request code 1.
     */
    private String path;
    /**
     * Server value of the uploaded logo. It stays null until an upload callback reports IsSucess
     * == 1, and while it is empty the save omits the logo parameter.
     */
    private String nvc_business_logo;
    /**
     * Both coordinates stay 0.0 until a map result arrives, and the save sends them only when
     * map_x is above zero.
     */
    private double map_x;
    private double map_y;
    /**
     * type1 and type2 are always set together from request code 2, so the save reads type2
     * whenever type1 is non-null.
     */
    private Condition type1;
    private Condition type2;
    /**
     * Province, city and district are set together from request code 3, and the save sends all
     * three when sheng is non-null.
     */
    private Condition sheng;
    private Condition shi;
    private Condition qu;

    /**
     * Profile from the last successful load, or null before one. It supplies the current logo to
     * the logo picker and the record id to the save.
     */
    private BasicInfo basicInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);
        // Registers this screen with the application-wide instance.
        BaseApplication.instance.addActivity(this);
        initView();
        // The load must run after initView, because its callback writes into the views that
        // initView looks up.
        GetExtendedUser();

    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("基本信息");
        tv_submit.setText("保存");
        tv_submit.setVisibility(View.VISIBLE);
        et_company_name = findViewById(R.id.et_company_name);
        et_postcode = findViewById(R.id.et_postcode);
        et_url = findViewById(R.id.et_url);
        tv_company_type = findViewById(R.id.tv_company_type);
        tv_company_address = findViewById(R.id.tv_company_address);
        tv_map_sign = findViewById(R.id.tv_map_sign);
        img_company_logo = findViewById(R.id.img_company_logo);
        ll_company_logo = findViewById(R.id.ll_company_logo);
        ll_company_type = findViewById(R.id.ll_company_type);
        ll_company_address = findViewById(R.id.ll_company_address);
        ll_company_introduction = findViewById(R.id.ll_company_introduction);
        ll_map_sign = findViewById(R.id.ll_map_sign);
        ll_company_logo.setOnClickListener(this);
        ll_company_type.setOnClickListener(this);
        ll_company_address.setOnClickListener(this);
        ll_company_introduction.setOnClickListener(this);
        ll_map_sign.setOnClickListener(this);
        // The save button gets its own listener, so it does not go through onClick below.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存基本信息
                SaveExtendedUser();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_company_logo:
                //选择公司logo
                intent = new Intent(this, CompanyLogoActivity.class);
                // Passes the loaded logo, or null if the profile has not loaded yet.
                intent.putExtra("companyLogo", basicInfo != null ? basicInfo.getCompanyLogo() : null);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_company_type:
                //选择公司类型
                intent = new Intent(this, SelectionCompanyTypeActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_company_address:
                //选择公司地址
                intent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_company_introduction:
                //公司简介
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNeedNet", true);
                openActivity(CompanyIntroductionActivity.class, bundle);
                break;
            case R.id.ll_map_sign:
                //显示地图标定位置
                intent = new Intent(this, MapMarkerActivity.class);
                startActivityForResult(intent, 4);
                break;
        }
    }

    private void GetExtendedUser() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("userid", BaseApplication.UserId + "");
        Xutils.getInstance().post("http://service.example/Home/GetExtendedUser", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // Only IsSucess == 1 fills the form. Any other status, or a null parsed object,
                // leaves the fields as they are, with no message.
                if (IsSucess == 1) {
                    basicInfo = JSON.parseObject(data, BasicInfo.class);
                    if (basicInfo != null) {
                        et_company_name.setText(basicInfo.getCompanyName());
                        x.image().bind(img_company_logo, basicInfo.getCompanyLogo());
                        et_postcode.setText(basicInfo.getPostCode());
                        et_url.setText(basicInfo.getWebSite());
                        // When either part of the type is empty, the two are joined with no dash.
                        // For example "A" and "" gives "A", while "A" and "B" gives "A-B".
                        if (TextUtils.isEmpty(basicInfo.getBusinessTypeFirstName())
                                || TextUtils.isEmpty(basicInfo.getBusinessTypeSecondName())){
                            tv_company_type.setText(basicInfo.getBusinessTypeFirstName()
                                    +basicInfo.getBusinessTypeSecondName());
                        } else{
                            tv_company_type.setText(basicInfo.getBusinessTypeFirstName()
                                    +"-"+basicInfo.getBusinessTypeSecondName());
                        }
                        // Province, city and district names are joined with no separator.
                        tv_company_address.setText(basicInfo.getProName()
                                + basicInfo.getCityName()
                                + basicInfo.getDistrictName());
                        tv_map_sign.setText(basicInfo.getDetailAddress());
                        // Cooperation types 1 and 2 lock the company name field, and every other
                        // value unlocks it.
                        if (basicInfo.getCooperationType() == 1 || basicInfo.getCooperationType() == 2) {
                            et_company_name.setEnabled(false);
                        }else{
                            et_company_name.setEnabled(true);
                        }
                    }
                }
            }
        });
    }

    private void SaveExtendedUser() {
        RequestParams params = new RequestParams("http://service.example/Home/SaveExtendedUser");
        // The user id goes under i_ui_identifier here, while the load sends it as userid.
        params.addBodyParameter("i_ui_identifier", "" + BaseApplication.UserId);
        params.addBodyParameter("nodeType", BaseApplication.nodeType);
        params.addBodyParameter("resourcePlatform", BaseApplication.resourcePlatform);
        if (!TextUtils.isEmpty(nvc_business_logo)){
            params.addBodyParameter("nvc_business_logo",nvc_business_logo);
        }
        // The company name, postcode and website are always sent, trimmed, and may be empty
        // strings.
        params.addBodyParameter("nvc_company", et_company_name.getText().toString().trim());
        if (type1 != null){
            params.addBodyParameter("i_btfl_identifier",""+type1.getId());
            params.addBodyParameter("i_btsl_identifier",""+type2.getId());
        }
        if (sheng != null){
            params.addBodyParameter("i_p_identifier",""+sheng.getId());
            params.addBodyParameter("i_c_identifier",""+shi.getId());
            params.addBodyParameter("i_co_identifier",""+qu.getId());
        }
        if (basicInfo != null){
            // This id tells the server which existing record to update. It is left out when the
            // load has not succeeded.
            params.addBodyParameter("i_eu_identifier",""+basicInfo.getExtendUserId());
        }
        params.addBodyParameter("nvc_post_code", et_postcode.getText().toString().trim());
        params.addBodyParameter("nvc_pc_address", et_url.getText().toString().trim());
        // map_x > 0 serves as the test for whether a position was picked, so an x of 0.0 sends
        // neither coordinate.
        if (map_x > 0){
            params.addBodyParameter("nvc_baidu_map_x", map_x+"");
            params.addBodyParameter("nvc_baidu_map_y", map_y+"");
        }
        // The detailed address comes from the label, untrimmed. It holds either the loaded address
        // or the last map result.
        params.addBodyParameter("nvc_detailed_address", tv_map_sign.getText().toString());
        Timber.d("打印：" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Timber.d("打印：" + result);
                // The message is shown on both success and failure. Only IsSucess == 1 stores the
                // returned data as the user info and closes the screen.
                int IsSucess = JSON.parseObject(result).getIntValue("IsSucess");
                String message = JSON.parseObject(result).getString("message");
                String data = JSON.parseObject(result).getString("data");
                int total = JSON.parseObject(result).getIntValue("total");
                CustomToast.showToast(message);
                if (IsSucess == 1){
                    BaseApplication.instance.setUserinfo(data);
                    finish();
                }
            }

            // Network errors and cancellations of the save produce no message, and the screen
            // stays open.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Xutils框架上传文件
     */
    private void UploadImg(File file) {
        // This runs right after a logo is picked. nvc_business_logo changes only when this
        // callback succeeds, so a save sent before the upload answers carries the earlier logo
        // value, if any.
        RequestParams params = new RequestParams("http://service.example/Trade/UploadImg");
        params.addBodyParameter("resourcePlatform", BaseApplication.resourcePlatform);
        params.addBodyParameter("createimg", file);
        // xUtils 3.8 sends a File as multipart only when asked
        params.setMultipart(true);

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Timber.d("结果打印:" + result);
                // An empty body is ignored. Only IsSucess == 1 makes the returned data the logo
                // value used by the next save; otherwise the server message is shown.
                if (!TextUtils.isEmpty(result)){
                    int IsSucess = JSON.parseObject(result).getIntValue("IsSucess");
                    String message = JSON.parseObject(result).getString("message");
                    String data = JSON.parseObject(result).getString("data");
                    if (IsSucess == 1){
                        nvc_business_logo = data;
                    } else {
                        CustomToast.showToast(message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the upload reports a connection failure to the user.
                CustomToast.showToast("连接服务器失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Creates any missing parent directories, writes the bitmap as JPEG at quality 80, then
     * flushes and closes the stream before returning the file for that path.
     */
    public File saveFile(String path, Bitmap bm) throws IOException {
        File dirFile = new File(path).getParentFile();
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(path);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * Decodes the image twice. The first pass reads only the bounds, and the second decodes with a
     * sample size that shrinks the long side toward 480 wide or 800 high. For example, 1920x1080
     * gives (int)(1920/480) = 4, decoding to about 480x270, and 1080x1920 gives (int)(1920/800) =
     * 2, about 540x960.
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true，不进行图片载入
        newOpts.inJustDecodeBounds = true;
        // 此时返回的bitmap为null
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        /**
         * 计算压缩比例值
         */
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // A square image matches neither branch, so it keeps a sample size of 1 at any size.
        if (w > h && w > ww) { // 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        // Guarantees a sample size of at least 1 before the second decode.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;// 同时设置才会有效
        newOpts.inInputShareable = true;// 当系统内存不够时候图片自动被回收
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * The logo file last picked, kept alongside path.
     */
    private File imageFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch requires RESULT_OK and non-null data, so a cancelled child screen changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            //公司logo
            path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                // The new logo is shown locally at once, before the upload confirms it.
                imageFile = new File(path);
                x.image().bind(img_company_logo, path);
                UploadImg(imageFile);
            }
        }
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            //公司类型
            type1 = (Condition) data.getSerializableExtra("type1");
            type2 = (Condition) data.getSerializableExtra("type2");
            // Always joined with a dash, unlike the load, which drops the dash when a part is
            // empty.
            tv_company_type.setText(type1.getName() + "-" + type2.getName());
        }
        if (resultCode == RESULT_OK && requestCode == 3 && data != null) {
            //公司地址
            sheng = (Condition) data.getSerializableExtra("sheng");
            shi = (Condition) data.getSerializableExtra("shi");
            qu = (Condition) data.getSerializableExtra("qu");
            tv_company_address.setText(sheng.getName() + shi.getName() + qu.getName());
        }
        if (resultCode == RESULT_OK && requestCode == 4 && data != null) {
            tv_map_sign.setText(data.getStringExtra("mapAddress"));
            // Missing extras fall back to 0.0, which keeps the save from sending coordinates.
            map_x = data.getDoubleExtra("map_x",0.0);
            map_y = data.getDoubleExtra("map_y",0.0);
        }
        // The base class handles the result after this screen's own branches.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
