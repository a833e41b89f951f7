/*
 * Holds process-wide session state in static fields and sets up libraries when the process starts.
 * onCreate records the instance, initialises xUtils, the Baidu map SDK and Timber logging, and
 * opens the private "UserInfo" preferences. It then calls getUserinfo, which restores a saved
 * login by replaying the stored JSON through setUserinfo. setUserinfo and logout keep the static
 * fields and the saved preferences in step. An activity list, filled by addActivity and pruned on
 * destruction, lets exit finish the tracked activities before ending the process.
 */
package com.evrovex.base;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.SDKInitializer;
import com.evrovex.Entity.Userinfo;
import com.evrovex.utils.Timber;

import java.util.LinkedList;
import java.util.List;

import org.xutils.x;

public class BaseApplication extends Application {
    public static int UserId; //用户ID
    public static String nvc_contact, nvc_contact_phone;
    public static String UserName; //用户昵称
    public static String CompanyLogo; //公司头像
    public static String PasswordValue; //密码
    public static String CompanyName; //公司名称
    public static String nvc_address;  //公司地址
    public static String DetailAddress; //公司详细地址
    public static String PhoneNumber; //绑定手机号
    public static boolean IsContractTrade; //是否签订合同交易
    public static int CooperationType; //会员合作类型
    public static boolean islogin; //是否登录
    public static SharedPreferences sharedPreferences; //创建个人配置
    public static SharedPreferences.Editor editer; //创建个人配置修改对象
    public static int ContactID; //联系方式类型标识
    public static String nodeType = "4"; //节点类型
    public static String resourcePlatform = "0417"; //所需资源平台名称
    public       static  String pageSize = "10";//每页显示数量

    public static int  i_tp_identifier;//司机身份
    public static String i_o_identifier;//司机所属

    /**
     * Assigned in onCreate, so it stays null until the platform has created the application.
     */
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //初始化XUtils
        x.Ext.init(this);
         //百度地图

        SDKInitializer.initialize(getApplicationContext());

        //log打印
        Timber.plant(new Timber.DebugTree());

        //创建个人配置
        sharedPreferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
        // editer must exist before getUserinfo runs, because restoring a login goes through
        // setUserinfo, which writes through editer.
        editer = sharedPreferences.edit();
        getUserinfo();

        //销毁的Activity移出列表
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing destroyed activities keeps exit from calling finish on them and stops
                // the list from holding them after they are gone.
                activityList.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void setUserinfo(String UserInfoString) {
        Userinfo userinfo = JSON.parseObject(UserInfoString, Userinfo.class);
        // The raw JSON string is saved unchanged below, so getUserinfo can rebuild every one of
        // these fields from it on the next start.
        islogin = true;
        UserId = userinfo.getUserId();
        UserName = userinfo.getUserName();
        CompanyName = userinfo.getCompanyName();
        CooperationType = userinfo.getCooperationType();
        PasswordValue = userinfo.getPasswordValue();
        CompanyLogo = userinfo.getCompanyLogo();
        nvc_address = userinfo.getNvc_address();
        DetailAddress = userinfo.getDetailAddress();
        PhoneNumber = userinfo.getPhoneNumber();
        IsContractTrade = userinfo.getIsContractTrade();
        ContactID = userinfo.getContactID();
        nvc_contact = userinfo.getNvc_contact();
        nvc_contact_phone = userinfo.getNvc_contact_phone();
        editer.putString("Userinfo", UserInfoString);
        editer.putBoolean("islogin", true);
        // commit writes synchronously on the calling thread, which here may be the main thread
        // during onCreate.
        editer.commit();

    }
    /*司机app新增用户信息*/
    public void SetDriverUserInfo(String driverUserInfo){
        // Each line parses the string again. Only UserId, UserName, i_tp_identifier and
        // i_o_identifier change, while islogin and the preferences stay untouched, so getUserinfo
        // does not restore this data after a restart.
        UserId =  JSON.parseObject(driverUserInfo).getIntValue("i_di_identifier");
        UserName = JSON.parseObject(driverUserInfo).getString("nvc_driver_name");
        i_tp_identifier = JSON.parseObject(driverUserInfo).getIntValue("i_tp_identifier");
        i_o_identifier = JSON.parseObject(driverUserInfo).getString("i_o_identifier");
    }

    //获取个人信息
    public void getUserinfo() {
        // With the default false, a fresh install skips setUserinfo and leaves every session field
        // at its initial value.
        if (sharedPreferences.getBoolean("islogin", false)) {
            String userinfo = sharedPreferences.getString("Userinfo", "");
            setUserinfo(userinfo);
        }
    }

    public void logout() {
        // Clears only islogin and PasswordValue in memory. The other static fields keep the last
        // user's values until setUserinfo overwrites them.
        islogin = false;
        PasswordValue = null;
        editer.putBoolean("islogin", false);
        editer.remove("Userinfo");
        editer.commit();

    }

    /**
     * 保存每一次的Activity
     */
    private List<Activity> activityList = new LinkedList<Activity>();

    public void addActivity(Activity activity) {
        // No duplicate check is made, so adding the same activity twice makes exit call finish on
        // it twice.
        activityList.add(activity);
    }

    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // Ends the process right after the finish calls are issued, without waiting for those
        // activities to be destroyed.
        System.exit(0);
    }

}
