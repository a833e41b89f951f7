/*
 * Holds one warehouse rental listing and its attached images as private mutable fields, with
 * set/get pairs that store and return values as given. Several attributes appear twice: once as
 * display text (location names, storage type, building grade, structure, ground) and once as int
 * keys. Nothing here keeps each text in step with its key. Images live in a list of ImgList
 * objects, an inner class whose fields follow the same set/get pattern. No method validates,
 * converts or derives anything, so any combination of values can be built.
 */
package com.evrovex.Entity;

import java.util.List;

// 仓源租赁
public class RentCangyuan {
    /**
     * An int key with no comment of its own. Like the other int fields it reads as 0 until set.
     */
    private int i_wr_identifier;
    private String nvc_title;//标题
    private String dt_publish_time;//发布时间
    /**
     * A second publish-time String kept apart from dt_publish_time. Each is set on its own and
     * neither updates the other.
     */
    private String nvc_publish_time;//发布时间
    private String nvc_province;//省
    private String nvc_city_name;//市
    private String nvc_county_name;//区
    private String nvc_storage_type ;//仓库类型
    private String nvc_building_standard;//建筑等级
    private String nvc_storagw_resources_main_structure ;//建筑主体
    private String nvc_storage_resource_garage_ground;//地面描述
    /**
     * Areas are whole-number ints, and nothing enforces relations among total, idle and minimum
     * area. For example, an idle area of 500 with a total of 300 is stored as given.
     */
    private int d_warehouse_area;//仓库总面积
    private int d_idle_area;//空闲面积
    private int d_minimum_area;//最小租赁面积
    private String nvc_warehouse_source_address;//仓源地址
    private String nvc_service_contents;//服务内容
    /**
     * Rent is an int, so a fractional amount cannot be held and an unset rent reads as 0.
     */
    private int d_rent;//租金
    private String nvc_contact;//联系人
    private String nvc_contact_phone;//联系人电话
    private String nvc_rental_storage_detail;//租赁仓源详情
    /**
     * Null until setImgList is called, since there is no empty-list default. Callers reading it
     * must handle null.
     */
    private List<ImgList> imgList;//仓源图片
    /**
     * Each of these int keys pairs with a text field above, such as i_p_identifier with
     * nvc_province. Changing one does not update the other.
     */
    private int i_p_identifier;//省级别主键
    private int i_c_identifier;//市主键
    private int i_co_identifier;//区县主键
    private int i_st_identifier;//仓库类型主键
    private int i_bs_identifier;//建筑等级主键
    private int i_ms_identifier;//建筑主体主键
    private int i_gg_identifier;//地面负载主键
    /**
     * Stored as free text with no format check.
     */
    private String nvc_sc;//安全认证
    private String nvc_company;//公司名称
    private int i_ui_identifier;//用户表主键

    /**
     * The coordinate pair is held as two Strings rather than numbers, so no parsing or range check
     * happens here.
     */
    private String nvc_baidu_map_x;//百度地图坐标
    private String nvc_baidu_map_y;//百度地图坐标
    public void setI_wr_identifier(int i_wr_identifier) {
        this.i_wr_identifier = i_wr_identifier;
    }

    public int getI_wr_identifier() {
        return i_wr_identifier;
    }





    public void setNvc_title(String nvc_title) {
        this.nvc_title = nvc_title;
    }

    public String getNvc_title() {
        return nvc_title;
    }

    public void setDt_publish_time(String dt_publish_time) {
        this.dt_publish_time = dt_publish_time;
    }

    public String getDt_publish_time() {
        return dt_publish_time;
    }

    public void setNvc_publish_time(String nvc_publish_time) {
        this.nvc_publish_time = nvc_publish_time;
    }

    public String getNvc_publish_time() {
        return nvc_publish_time;
    }

    public void setNvc_province(String nvc_province) {
        this.nvc_province = nvc_province;
    }

    public String getNvc_province() {
        return nvc_province;
    }

    public void setNvc_city_name(String nvc_city_name) {
        this.nvc_city_name = nvc_city_name;
    }

    public String getNvc_city_name() {
        return nvc_city_name;
    }

    public void setNvc_county_name(String nvc_county_name) {
        this.nvc_county_name = nvc_county_name;
    }

    public String getNvc_county_name() {
        return nvc_county_name;
    }

    public void setNvc_storage_type(String nvc_storage_type) {
        this.nvc_storage_type = nvc_storage_type;
    }

    public String getNvc_storage_type() {
        return nvc_storage_type;
    }

    public void setNvc_building_standard(String nvc_building_standard) {
        this.nvc_building_standard = nvc_building_standard;
    }

    public String getNvc_building_standard() {
        return nvc_building_standard;
    }

    public void setNvc_storagw_resources_main_structure(String nvc_storagw_resources_main_structure) {
        this.nvc_storagw_resources_main_structure = nvc_storagw_resources_main_structure;
    }

    public String getNvc_storagw_resources_main_structure() {
        return nvc_storagw_resources_main_structure;
    }

    public void setNvc_storage_resource_garage_ground(String nvc_storage_resource_garage_ground) {
        this.nvc_storage_resource_garage_ground = nvc_storage_resource_garage_ground;
    }

    public String getNvc_storage_resource_garage_ground() {
        return nvc_storage_resource_garage_ground;
    }

    public void setD_warehouse_area(int d_warehouse_area) {
        this.d_warehouse_area = d_warehouse_area;
    }

    public int getD_warehouse_area() {
        return d_warehouse_area;
    }

    public void setD_idle_area(int d_idle_area) {
        this.d_idle_area = d_idle_area;
    }

    public int getD_idle_area() {
        return d_idle_area;
    }

    public void setD_minimum_area(int d_minimum_area) {
        this.d_minimum_area = d_minimum_area;
    }

    public int getD_minimum_area() {
        return d_minimum_area;
    }

    public void setNvc_warehouse_source_address(String nvc_warehouse_source_address) {
        this.nvc_warehouse_source_address = nvc_warehouse_source_address;
    }

    public String getNvc_warehouse_source_address() {
        return nvc_warehouse_source_address;
    }

    public void setNvc_service_contents(String nvc_service_contents) {
        this.nvc_service_contents = nvc_service_contents;
    }

    public String getNvc_service_contents() {
        return nvc_service_contents;
    }

    public void setD_rent(int d_rent) {
        this.d_rent = d_rent;
    }

    public int getD_rent() {
        return d_rent;
    }

    public void setNvc_contact(String nvc_contact) {
        this.nvc_contact = nvc_contact;
    }

    public String getNvc_contact() {
        return nvc_contact;
    }

    public void setNvc_contact_phone(String nvc_contact_phone) {
        this.nvc_contact_phone = nvc_contact_phone;
    }

    public String getNvc_contact_phone() {
        return nvc_contact_phone;
    }

    public void setNvc_rental_storage_detail(String nvc_rental_storage_detail) {
        this.nvc_rental_storage_detail = nvc_rental_storage_detail;
    }

    public String getNvc_rental_storage_detail() {
        return nvc_rental_storage_detail;
    }

    /**
     * Stores the list reference as passed, not a copy. Later changes to the caller's list show
     * through getImgList, and the getter hands back that same list.
     */
    public void setImgList(List<ImgList> imgList) {
        this.imgList = imgList;
    }

    public List<ImgList> getImgList() {
        return imgList;
    }
    /**
     * A non-static inner class, so every ImgList instance is tied to an enclosing RentCangyuan and
     * must be created through one, for example listing.new ImgList().
     */
    public class ImgList {
        private int i_ii_identifier ;//仓源图片表主键
        /**
         * A plain int. Nothing here checks that it matches the enclosing listing's
         * i_wr_identifier, so an image can carry a key different from the listing whose list holds
         * it.
         */
        private int i_r_identifier;//求租仓源/仓源租赁主键
        /**
         * Source and image types are int codes with no mapping defined in this class. Values pass
         * through unchanged and read as 0 when unset.
         */
        private int i_source_type;//来源类型
        private int i_image_type ;//图片类型
        /**
         * The image location is kept as a String with no format or existence check, and it stays
         * null until set.
         */
        private String nvc_image ;//图片地址

        public int getI_ii_identifier() {
            return i_ii_identifier;
        }

        public void setI_ii_identifier(int i_ii_identifier) {
            this.i_ii_identifier = i_ii_identifier;
        }

        public int getI_r_identifier() {
            return i_r_identifier;
        }

        public void setI_r_identifier(int i_r_identifier) {
            this.i_r_identifier = i_r_identifier;
        }

        public int getI_source_type() {
            return i_source_type;
        }

        public void setI_source_type(int i_source_type) {
            this.i_source_type = i_source_type;
        }

        public int getI_image_type() {
            return i_image_type;
        }

        public void setI_image_type(int i_image_type) {
            this.i_image_type = i_image_type;
        }

        public String getNvc_image() {
            return nvc_image;
        }

        public void setNvc_image(String nvc_image) {
            this.nvc_image = nvc_image;
        }
    }

    /**
     * The int-key setters only assign. They leave the matching display text untouched, so setting
     * i_p_identifier does not change nvc_province.
     */
    public void setI_p_identifier(int i_p_identifier) {
        this.i_p_identifier = i_p_identifier;
    }

    public int getI_p_identifier() {
        return i_p_identifier;
    }

    public void setI_c_identifier(int i_c_identifier) {
        this.i_c_identifier = i_c_identifier;
    }

    public int getI_c_identifier() {
        return i_c_identifier;
    }

    public void setI_co_identifier(int i_co_identifier) {
        this.i_co_identifier = i_co_identifier;
    }

    public int getI_co_identifier() {
        return i_co_identifier;
    }

    public void setI_st_identifier(int i_st_identifier) {
        this.i_st_identifier = i_st_identifier;
    }

    public int getI_st_identifier() {
        return i_st_identifier;
    }

    public void setI_bs_identifier(int i_bs_identifier) {
        this.i_bs_identifier = i_bs_identifier;
    }

    public int getI_bs_identifier() {
        return i_bs_identifier;
    }

    public void setI_ms_identifier(int i_ms_identifier) {
        this.i_ms_identifier = i_ms_identifier;
    }

    public int getI_ms_identifier() {
        return i_ms_identifier;
    }

    public void setI_gg_identifier(int i_gg_identifier) {
        this.i_gg_identifier = i_gg_identifier;
    }

    public int getI_gg_identifier() {
        return i_gg_identifier;
    }

    public void setNvc_sc(String nvc_sc) {
        this.nvc_sc = nvc_sc;
    }

    public String getNvc_sc() {
        return nvc_sc;
    }

    /**
     * The x and y values are set through separate calls. A caller that moves the point must update
     * both to keep a consistent pair.
     */
    public void setNvc_baidu_map_x(String nvc_baidu_map_x) {
        this.nvc_baidu_map_x = nvc_baidu_map_x;
    }

    public String getNvc_baidu_map_x() {
        return nvc_baidu_map_x;
    }

    public void setNvc_baidu_map_y(String nvc_baidu_map_y) {
        this.nvc_baidu_map_y = nvc_baidu_map_y;
    }

    public String getNvc_baidu_map_y() {
        return nvc_baidu_map_y;
    }

    /**
     * Company name is held as a String on this listing alone. It is not looked up from the user
     * key below.
     */
    public void setNvc_company(String nvc_company) {
        this.nvc_company = nvc_company;
    }

    public String getNvc_company() {
        return nvc_company;
    }

    /**
     * Only the numeric key is kept, and it reads as 0 when unset.
     */
    public void setI_ui_identifier(int i_ui_identifier) {
        this.i_ui_identifier = i_ui_identifier;
    }

    public int getI_ui_identifier() {
        return i_ui_identifier;
    }
}
