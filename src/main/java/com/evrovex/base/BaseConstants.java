/*
 * Collects the server endpoint addresses as compile-time String constants. Each is built by
 * joining one of two base addresses to a controller and action path under Home, Resources, Trade
 * or TrackBrokerApp. Most endpoints build on HomeUrl. The order, waybill, car-dispatch, message,
 * car-code and load/unload endpoints, and the H5 detail page, build on HomeUrl2. Callers pick an
 * endpoint by constant name and supply any request parameters themselves.
 */
package com.evrovex.base;

/**
 * Declares no methods, only constants. Interface fields are implicitly public static final, so
 * they can be read as BaseConstants.Name, or unqualified from any class that implements the
 * interface. Apart from PieceSupplyTradeDetail, whose path ends in a query key so its value must
 * be appended directly, every constant is a bare path with no trailing slash or query string.
 * Three constants share the same comment text but point at different paths, so choose by the path
 * rather than the comment.
 */
public interface BaseConstants {
    /**
     * Base address for most endpoints. Every constant built from it is a compile-time constant,
     * which Java inlines into the classes that read it, so a change here reaches callers only
     * after they are recompiled as well. It has no trailing slash and each path starts with one,
     * so joining never doubles or drops the separator. Login, SendCode, LoginDriver,
     * GettSupplyTradeList and GettSupplyTradeDetail use this base even though they share the
     * TrackBrokerApp path with the HomeUrl2 endpoints.
     */
    String HomeUrl = "http://app.freight-hub.example";

    /**
     * Second base address, used by PieceSupplyTradeDetail and by the order, send-car, message,
     * car-code, transport-plan, waybill, view-bill and load/unload endpoints. The two bases are
     * independent, so each endpoint's host depends on which base its constant names. Moving an
     * endpoint from one base to the other changes the host it reaches without changing its path.
     * Like HomeUrl, it ends without a slash, and every path joined to it begins with one.
     */
    String HomeUrl2 = "http://www.cargo-track.example";

    //地图信息
    String GetMapmodel = HomeUrl + "/Resources/GetMapmodel";
    //联系方式类型查询
    String GetContactInformation = HomeUrl + "/Home/GetContactInformation";
    //获取省
    String GetProvince = HomeUrl + "/Home/GetProvince";
    //获取市
    String GetCity = HomeUrl + "/Home/GetCity";
    //获取县
    String GetCounty = HomeUrl + "/Home/GetCounty";
    //保存公司简介
    String SaveCompanyabstract = HomeUrl + "/Home/SaveCompanyabstract";
    //获取公司简介
    String GetCompanyabstract = HomeUrl + "/Home/GetCompanyabstract";
    //获取物流指数列表
    String GetLogisticsIndexList = HomeUrl + "/Resources/GetLogisticsIndexList";
    //获取物流云报表
    String GetLogisticsMajorList = HomeUrl + "/Resources/GetLogisticsMajorList";
    //物流云报表详情
    String GetLogisticsMajorView = HomeUrl + "/Resources/GetLogisticsMajorView";
    // 获取专线资源列表
    String GetDedicated_resourceList = HomeUrl + "/Resources/GetDedicated_resourceList";
    //保存联系方式类型
    String SaveContactType = HomeUrl + "/Home/SaveContactType";
    //重新发布货源
    String ResendGoodsTransaction = HomeUrl + "/Trade/ResendGoodsTransaction";
    //重置密码
    String ResetPassword = HomeUrl + "/Home/ResetPassword";
    //忘记密码发送验证码
    String ResetPwdSendCode = HomeUrl + "/Home/ResetPwdSendCode";
    //保存密码
    String SavePassWord = HomeUrl + "/Home/SavePassWord";
    //保存认证信息
    String SaveExtendedUser = HomeUrl + "/Home/SaveExtendedUser";
    //获取认证信息
    String GetExtendedUser = HomeUrl + "/Home/GetExtendedUser";
    //登录
    String Login = HomeUrl + "/TrackBrokerApp/Login";
    // 注册
    String Regisiter = HomeUrl + "/Home/Regisiter";
    //原发布货源
    String SaveGoodsTransaction = HomeUrl + "/Trade/SaveGoodsTransaction";
    //重新发布运力
    String ResendCapacityTransaction = HomeUrl + "/Trade/ResendCapacityTransaction";
    //原发布运力
    String SaveCapacityTransaction = HomeUrl + "/Trade/SaveCapacityTransaction";
    // 获取货源列表
    String GetSupplyTradeList = HomeUrl + "/Trade/GetSupplyTradeList";
    //获取货源交易信息
    String GetSupplyTradeInfo = HomeUrl + "/Trade/GetSupplyTradeInfo";
    // 获取运力列表
    String GetCapacityTradeList = HomeUrl + "/Trade/GetCapacityTradeList";
    //获取运力交易信息
    String GetCapacityTradeInfo = HomeUrl + "/Trade/GetCapacityTradeInfo";
    //原删除发布的仓库资源
    String DelWarehouse = HomeUrl + "/Trade/DelWarehouse";
    //原删除发布的货源信息
    String DelSupplyAll = HomeUrl + "/Trade/DelSupplyAll";
    //原删除发布运力信息
    String DelCapacityAll = HomeUrl + "/Trade/DelCapacityAll";
    //删除联系方式类型
    String DelContact_type = HomeUrl + "/Home/DelContact_type";
    //获取物流需求列表
    String GetLogisticsStandardList = HomeUrl + "/Resources/GetLogisticsStandardList";
    //获取物流设备列表
    String GetEquipmentResourceList = HomeUrl + "/Resources/GetEquipmentResourceList";
    //设备资源详情
    String GetEquipmentResourceView = HomeUrl + "/Resources/GetEquipmentResourceView";
    //设备类型一级查询
    String GetEquipmentTypet = HomeUrl + "/Home/GetEquipmentTypet";
    //设备类型二级查询
    String GetEquipmentTypeSecond = HomeUrl + "/Home/GetEquipmentTypeSecond";
    //资源标准业务类型一级查询
    String GetBusinessTypeFirstLevel = HomeUrl + "/Home/GetBusinessTypeFirstLevel";
    //资源标准业务类型二级查询
    String GetBusinessTypeSecondLevelByID = HomeUrl + "/Home/GetBusinessTypeSecondLevelByID";
    //获取物流资源经纪人列表
    String GetExpress_resourceList = HomeUrl + "/Resources/GetExpress_resourceList";
    //获取物流经纪人资源信息
    String GetExpress_resourceView = HomeUrl + "/Resources/GetExpress_resourceView";
    //加油站充值卡信息
    String GetOil_gas_chargingList = HomeUrl + "/Resources/GetOil_gas_chargingList";
    //加油站充值卡详细信息
    String GetOil_gas_chargingView = HomeUrl + "/Resources/GetOil_gas_chargingView";
    //车辆动态（联合配载）
    String GetLeaseWarehouseSourceList = HomeUrl + "/Resources/GetLeaseWarehouseSourceList";
    //详情
    String GetLeaseWarehouseSourceView = HomeUrl + "/Resources/GetLeaseWarehouseSourceView";
    //仓储
    String GettSupplyTradeList = HomeUrl + "/TrackBrokerApp/GettSupplyTradeList";
    //仓储详情
    String GettSupplyTradeDetail = HomeUrl + "/TrackBrokerApp/GettSupplyTradeDetail";
    // 零担搭货调用跳转H5
    String PieceSupplyTradeDetail = HomeUrl2 + "/TrackBrokerApp/PieceSupplyTradeDetail?stId=";
    //全国公共仓
    String GetWantWwarehouseList = HomeUrl + "/Resources/GetWantWwarehouseList";
    //全国仓储服务
    String SaveWarehouseSource = HomeUrl + "/Trade/SaveWarehouseSource";
    //全国仓储详情
    String GetWantWwarehouseView = HomeUrl + "/Resources/GetWantWwarehouseView";
    //获取仓库车辆资源列表
    String GetVan_carsellList = HomeUrl + "/Resources/GetVan_carsellList";
    //仓库车辆详情
    String GetVan_carsellView = HomeUrl + "/Resources/GetVan_carsellView";
    //运力找货
    String GetGiggitResourceList = HomeUrl + "/Resources/GetGiggitResourceList";
    //运力找货详情
    String GetGiggitResourceView = HomeUrl + "/Resources/GetGiggitResourceView";
    //提交需求
    String SaveSubmitDemand = HomeUrl + "/Resources/SaveSubmitDemand";
    //专属服务详情
    String GetDedicated_resourceView = HomeUrl + "/Resources/GetDedicated_resourceView";
    //金融服务
    String GetFinancial_resourceList = HomeUrl + "/Resources/GetFinancial_resourceList";
    //金融服务详情
    String GetFinancial_resourceView = HomeUrl + "/Resources/GetFinancial_resourceView";
    //获取维修企业资源列表
    String GetAuto_repairList = HomeUrl + "/Resources/GetAuto_repairList";
    //维修企业资源详情
    String GetAuto_repairView = HomeUrl + "/Resources/GetAuto_repairView";
    //维护公司信息
    String GetCompanyRecruitList = HomeUrl + "/Resources/GetCompanyRecruitList";
    //维护公司信息查看
    String GetCompanyRecruitView = HomeUrl + "/Resources/GetCompanyRecruitView";
    //真实货源
    String GetInformationsList = HomeUrl + "/Resources/GetInformationsList";
    //获取真实货源回复
    String GetInformation_reply = HomeUrl + "/Resources/GetInformation_reply";
    //企业服务信息
    String GetLogistics_circle = HomeUrl + "/Resources/GetLogistics_circle";
    //企业服务信息
    String GetLogistics_circleInfo = HomeUrl + "/Resources/GetLogistics_circleInfo";
    //企业服务信息
    String SaveLogistics_circle = HomeUrl + "/Resources/SaveLogistics_circle";
    //物流圈资源的回复
    String SaveLogistics_circle_reply = HomeUrl + "/Resources/SaveLogistics_circle_reply";
    //获取对口企业招聘列表
    String GetPersonalJobWantedList = HomeUrl + "/Resources/GetPersonalJobWantedList";
    //查看对口招聘求职信息
    String GetPersonalJobWantedView = HomeUrl + "/Resources/GetPersonalJobWantedView";
    //获取停车场资源列表
    String GetPark_resourceList = HomeUrl + "/Resources/GetPark_resourceList";
    //停车场详情
    String GetPark_resourceView = HomeUrl + "/Resources/GetPark_resourceView";
    //获取定制化包装服务资源列表
    String GetPackingServiceList = HomeUrl + "/Resources/GetPackingServiceList";
    //定制化包装服务详情
    String GetPackingServiceView = HomeUrl + "/Resources/GetPackingServiceView";
    //订单列表
    String GetOrderList = HomeUrl2 + "/TrackBrokerApp/GetOrderList";
    //上传图片
    String UploadImg = HomeUrl + "/Trade/UploadImg";
    //运单派车列表
    String GetSendCarList = HomeUrl2 + "/TrackBrokerApp/GetSendCarList";
    //订单详情
    String GetOrderDetail = HomeUrl2 + "/TrackBrokerApp/GetOrderDetail";
    //获取消息列表
    String GetMessageList = HomeUrl2 + "/TrackBrokerApp/GetMessageList";
    //查询车辆车牌号码
    String GetCarCode = HomeUrl2 + "/TrackBrokerApp/GetCarCode";
    //获取经纪人已取消待装货运单列表
    String GetTransportPlanList = HomeUrl2 + "/TrackBrokerApp/GetTransportPlanList";
    //获取经纪人交易运单列表
    String GetTradeWaybillList = HomeUrl2 + "/TrackBrokerApp/GetTradeWaybillList";
    //获取经纪人交易已完成运单列表
    String GetFinishWaybillList = HomeUrl2 + "/TrackBrokerApp/GetFinishWaybillList";
    //查询运单详情
    String ViewBill = HomeUrl2 + "/TrackBrokerApp/ViewBill";
    //经纪人装货
    String LoadVehicle = HomeUrl2 + "/TrackBrokerApp/LoadVehicle";
    //经纪人卸货
    String UnloadVehicle = HomeUrl2 + "/TrackBrokerApp/UnloadVehicle";
    //经纪人获取待装货运单
    String LoadVehicleList = HomeUrl2 + "/TrackBrokerApp/LoadVehicleList";
    //经纪人获取待卸货运单
    String UnloadVehicleList = HomeUrl2 + "/TrackBrokerApp/UnloadVehicleList";
    //发送验证码
    String SendCode = HomeUrl + "/TrackBrokerApp/SendCode";
    //司机登录
    String LoginDriver = HomeUrl + "/TrackBrokerApp/LoginDriver";
    //获取token
    String GetToken = HomeUrl + "/Home/GetToken";
    //用户信息查询
    String GetUserInfo = HomeUrl + "/Home/GetUserInfo";
    //信息反馈
    String SaveFeedback_problem = HomeUrl + "/Resources/SaveFeedback_problem";

}
