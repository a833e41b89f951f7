/*
 * Builds a statistics screen with one row per logistics resource type and fills each row's count
 * from its own list request. onCreate inflates a row for each entry of NAMES, then calls GetTotal
 * with the URLS entry at the same index and that row's count view. Each answer writes only into
 * the view it was given, so the fourteen requests may return in any order.
 */
package com.evrovex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.base.BaseConstants;
import com.evrovex.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

/**
 * 物流统计：本平台各类物流资源的条数，取自各列表接口返回的总数
 */
public class WuLiuTongJiActivity extends BaseActivity {
    /**
     * Parallel to URLS: entry i labels the row whose count comes from URLS[i]. Both arrays must
     * keep the same order, and the loop in onCreate indexes URLS by NAMES.length.
     */
    private static final String[] NAMES = {"货源交易", "运力交易", "出租仓源", "求租仓源", "园区资源", "快递资源",
            "快运资源", "专线资源", "油气充电", "维修汽配", "金融资源", "设备资源", "货车汽贸", "停车服务"};
    private static final String[] URLS = {BaseConstants.GetSupplyTradeList, BaseConstants.GetCapacityTradeList,
            BaseConstants.GetLeaseWarehouseSourceList, BaseConstants.GetWantWwarehouseList,
            BaseConstants.GetPark_resourceList, BaseConstants.GetExpress_resourceList,
            BaseConstants.GetGiggitResourceList, BaseConstants.GetDedicated_resourceList,
            BaseConstants.GetOil_gas_chargingList, BaseConstants.GetAuto_repairList,
            BaseConstants.GetFinancial_resourceList, BaseConstants.GetEquipmentResourceList,
            BaseConstants.GetVan_carsellList, BaseConstants.GetPackingServiceList};
    private LinearLayout ll_tongji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliutongji);
        BaseApplication.instance.addActivity(this);
        // Must run before the loop, because it assigns ll_tongji, the container the rows are added
        // to.
        initView();
        for (int i = 0; i < NAMES.length; i++) {
            // Inflating against ll_tongji with attachToRoot false gives the row the container's
            // layout params, and addView below attaches it.
            View item = LayoutInflater.from(this).inflate(R.layout.item_wuliutongji, ll_tongji, false);
            ((TextView) item.findViewById(R.id.tv_name)).setText(NAMES[i]);
            ll_tongji.addView(item);
            GetTotal(URLS[i], (TextView) item.findViewById(R.id.tv_count));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("物流统计");
        ll_tongji = (LinearLayout) findViewById(R.id.ll_tongji);
    }

    /**
     * 不加筛选条件取一条，只用应答中的总数
     */
    private void GetTotal(String url, final TextView tv_count) {
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        // Page 1 with pageSize 1 keeps the answer to one record, and only its total field is used,
        // e.g. total 35 shows 35条. A failed answer leaves the count text as the layout set it.
        map.put("currentPage", "1");
        map.put("pageSize", "1");
        Xutils.getInstance().postNoToken(url, map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    tv_count.setText(total + "条");
                }
            }
        });
    }
}
