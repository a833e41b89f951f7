/*
 * Sends form POST requests through the xUtils http client and hands the parsed answer fields to an
 * XCallBack. post first fetches a token and then makes the call with the token added, while
 * postNoToken goes straight to request. The overload that takes a list also reveals that list and
 * ends its refresh when the request finishes.
 */
package com.evrovex.utils;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求：POST 表单，应答为 {IsSucess, message, data, total}，回调在主线程
 */
public class Xutils {
    private static Xutils instance;

    public interface XCallBack {
        void onResponse(int IsSucess, String message, String data, int total);
    }

    public static synchronized Xutils getInstance() {
        if (instance == null) {
            instance = new Xutils();
        }
        return instance;
    }

    /**
     * 先取 token（/Home/GetToken），再带 token 请求
     */
    public void post(final String url, final Map<String, String> map, final XCallBack callBack) {
        Map<String, String> tokenMap = new HashMap<String, String>();
        tokenMap.put("nodeType", BaseApplication.nodeType);
        tokenMap.put("resourcePlatform", BaseApplication.resourcePlatform);
        request(null, BaseConstants.GetToken, tokenMap, new XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                // On a failed token answer, the server message is toasted and the caller's
                // callback is never invoked.
                if (IsSucess != 1) {
                    CustomToast.showToast(message);
                    return;
                }
                // The token goes into a copy, so the caller's map is left unchanged; any caller
                // entry named token is replaced.
                Map<String, String> withToken = map == null ? new HashMap<String, String>() : new HashMap<String, String>(map);
                withToken.put("token", data);
                request(null, url, withToken, callBack);
            }
        });
    }

    public void postNoToken(String url, Map<String, String> map, XCallBack callBack) {
        request(null, url, map, callBack);
    }

    /**
     * 列表请求：应答或出错后显示列表并结束刷新
     */
    public void postNoToken(PullToRefreshListView listview, String url, Map<String, String> map, XCallBack callBack) {
        request(listview, url, map, callBack);
    }

    private void request(final PullToRefreshListView listview, String url, Map<String, String> map, final XCallBack callBack) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Entries with null values are skipped, so an unset argument is absent from the
                // form.
                if (entry.getValue() != null) {
                    params.addBodyParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        Timber.d("打印：" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Timber.d("打印：" + result);
                JSONObject json = JSON.parseObject(result);
                // getIntValue yields 0 for a missing field, so an answer without IsSucess reads as
                // a failure to callers that test for 1.
                callBack.onResponse(json.getIntValue("IsSucess"), json.getString("message"), json.getString("data"),
                        json.getIntValue("total"));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Timber.d("打印：" + ex);
                // isOnCallback is true when the error was raised inside onSuccess, e.g. by the
                // caller's handler; only other errors show the network toast. The callback is not
                // called on any error.
                if (!isOnCallback) {
                    CustomToast.showToast("网络连接失败");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancellation alike, so the list is
                // revealed and its refresh ended whatever the outcome.
                if (listview != null) {
                    listview.setVisibility(View.VISIBLE);
                    listview.onRefreshComplete();
                }
            }
        });
    }
}
