/*
 * Shows the user's contacts in a pull-to-refresh list, loaded page by page from the server, and
 * lets the user add, edit or delete them. onResume and the refresh listeners call
 * GetContactInformation, which either replaces or extends the list that the activity shares with
 * MyAdapter. A long press on any contact except the first contact opens a dialog whose buttons
 * either open the edit screen or call DelContact_type. When started with the "isClick" extra, the
 * screen also works as a picker: a tap returns the chosen Contact to the caller and finishes.
 */
package com.evrovex;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.Entity.Contact;
import com.evrovex.base.BaseActivity;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Xutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系方式
 */
public class ContactActivity extends BaseActivity {

    /**
     * True when the caller wants a contact picked; only then is the item tap listener installed.
     */
    private boolean isClick;
    private PullToRefreshListView listview;
    private MyAdapter adapter;
    /**
     * The same list instance is handed to MyAdapter, so clearing or filling it here changes what
     * the adapter shows once notifyDataSetChanged runs.
     */
    private List<Contact> contacts = new ArrayList<>();
    /**
     * One-based page index sent as currentPage; reset to 1 on pull-down and onResume, and
     * increased by one on pull-up.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        BaseApplication.instance.addActivity(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        isClick = getIntent().getBooleanExtra("isClick", false);
        tv_submit.setVisibility(View.VISIBLE);
        tv_submit.setText("添加");
        tv_title.setText("联系方式");
        // Adding passes only isAdd=true and no Contact, while editing from the dialog passes the
        // Contact and no isAdd flag.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);
                openActivity(EditContactsActivity.class, bundle);
            }
        });
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        adapter = new MyAdapter(contacts);
        listview.setAdapter(adapter);
        // The empty view is shown in place of the list whenever the adapter count is zero.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                GetContactInformation();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Each pull-up asks for the next page, so after two pull-ups from a fresh load the
                // request carries currentPage=3.
                page++;
                GetContactInformation();
            }
        });

        listview.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list puts its loading header at index 0, so list position 1
                // maps to contacts index 0. The first contact is blocked here, so the dialog never
                // opens for it.
                if (contacts.get(position - 1).getIs_first_contact()) {
                    CustomToast.showToast("第一联系人不能编辑和删除");
                } else {
                    ShowDialog(position - 1);
                }
                // Returning true consumes the long press, so a plain item click is not also fired.
                return true;
            }
        });
        // The click position is shifted by one for the same header reason as the long press.
        if (isClick) {
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.setClass(ContactActivity.this, BasicInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Contact", contacts.get(position - 1));
                    intent.putExtras(bundle);
                    // The Intent names BasicInfoActivity but only carries the selected Contact
                    // back as the result data.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Builds the edit/delete dialog for the contact at the given index into contacts, which is
     * already corrected for the header.
     */
    private void ShowDialog(final int position) {
        final AlertDialog cancleDialog = new AlertDialog.Builder(ContactActivity.this).create();
        cancleDialog.setCancelable(true);
        // The back key can still close the dialog, but taps outside it do not.
        cancleDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window content is replaced; setting the content after
        // show keeps the AlertDialog from installing its own layout over the custom view.
        cancleDialog.show();
        final Window window = cancleDialog.getWindow();//定义窗口window
        // A transparent window background lets the custom layout's own background and shape show
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
        View view = LayoutInflater.from(ContactActivity.this).inflate(R.layout.view_contact_dialog, null);

        ImageView img_delete = (ImageView) view.findViewById(R.id.img_delete);
        ImageView img_edit = (ImageView) view.findViewById(R.id.img_edit);

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShowDialog is only reached for contacts that are not the first contact, so the
                // ctype flag passed here is always false.
                DelContact_type(contacts.get(position).getI_ct_identifier(), position, contacts.get(position).getIs_first_contact());
                if (cancleDialog != null && cancleDialog.isShowing()) {
                    cancleDialog.dismiss();
                }
            }
        });
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Contact", contacts.get(position));
                openActivity(EditContactsActivity.class, bundle);
                if (cancleDialog != null && cancleDialog.isShowing()) {
                    cancleDialog.dismiss();
                }
            }
        });

        window.setContentView(view);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the add or edit screen lands here, so the list is reloaded from page 1
        // and shows those changes.
        page = 1;
        GetContactInformation();
    }

    /**
     * 删除列表中的一个联系人
     */
    private void DelContact_type(final int ids, final int position, boolean ctype) {
        // Sends the contact identifier and the first-contact flag as strings. The local row is
        // removed only after the server replies with success.
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("ids", ids + "");
        map.put("ctype", String.valueOf(ctype));
        Xutils.getInstance().postNoToken("http://app.freight.example/Home/DelContact_type", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                CustomToast.showToast(message);
                // A reply counts as a deletion only if IsSucess is 1 and the message does not
                // contain the "不能删除" refusal text; the message is toasted in every case.
                if (IsSucess == 1  && message.indexOf("不能删除") == -1){
                    // Removes the row at the index captured when the dialog opened; the adapter
                    // sees it because it holds the same list.
                    contacts.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取联系人列表
     */
    private void GetContactInformation() {
        // Requests one page for the current user, using the shared page field and the page size
        // from BaseApplication.
        Map<String, String> map = new HashMap<>();
        map.put("nodeType", BaseApplication.nodeType);
        map.put("resourcePlatform", BaseApplication.resourcePlatform);
        map.put("UserId", BaseApplication.UserId + "");
        map.put("currentPage", page + "");
        map.put("pageSize", BaseApplication.pageSize);
        Xutils.getInstance().postNoToken(listview, "http://app.freight.example/Home/GetContactInformation", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1) {
                    // An empty or missing data string is parsed as an empty array, so lists is
                    // never null on success.
                    List<Contact> lists = JSON.parseArray(TextUtils.isEmpty(data) ? "[]" : data, Contact.class);
                    if (lists.size() < 10) {

                    }
                    // The footer is only shown during a pull-up. Any other load, including
                    // pull-down and onResume, replaces the whole list, while a pull-up appends the
                    // new page to it.
                    if (!listview.isFooterShown()) {
                        contacts.clear();
                        contacts.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // onRefreshComplete is delayed by one second, which keeps the refresh
                        // indicator visible for at least that long after the data arrives.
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
            }
        });
    }


    /**
     * Row adapter over the activity's contact list; it reads whatever that list holds at layout
     * time.
     */
    class MyAdapter extends BaseAdapter {

        List<Contact> contacts;

        public MyAdapter(List<Contact> contacts) {
            this.contacts = contacts;
        }

        /**
         * Appends to the shared list; the caller must still call notifyDataSetChanged.
         */
        public void addLast(List<Contact> contacts) {
            this.contacts.addAll(contacts);
        }

        @Override
        public int getCount() {
            return contacts == null ? 0 : contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is just the row index, so ids shift when rows are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every text and visibility below is set on each call to
            // avoid showing a previous contact's data.
            if (convertView == null) {
                convertView = LayoutInflater.from(ContactActivity.this).inflate(R.layout.item_contacts, null);
            }
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_diyilianxiren = (TextView) convertView.findViewById(R.id.tv_diyilianxiren);
            TextView tv_qiantaizhanshi = (TextView) convertView.findViewById(R.id.tv_qiantaizhanshi);
            TextView tv_bumen = (TextView) convertView.findViewById(R.id.tv_bumen);
            TextView tv_zhiwu = (TextView) convertView.findViewById(R.id.tv_zhiwu);
            TextView tv_shouji = (TextView) convertView.findViewById(R.id.tv_shouji);
            TextView tv_dianhua = (TextView) convertView.findViewById(R.id.tv_dianhua);
            TextView tv_chuanzhen = (TextView) convertView.findViewById(R.id.tv_chuanzhen);
            TextView tv_youxiang = (TextView) convertView.findViewById(R.id.tv_youxiang);
            TextView tv_qq = (TextView) convertView.findViewById(R.id.tv_qq);

            tv_name.setText(contacts.get(position).getNvc_contact());

            // The first-contact badge and the front-page display badge are each shown or hidden
            // explicitly for the same recycling reason.
            if (contacts.get(position).getIs_first_contact()) {
                tv_diyilianxiren.setVisibility(View.VISIBLE);
            } else {
                tv_diyilianxiren.setVisibility(View.GONE);
            }
            if (contacts.get(position).getIs_show()) {
                tv_qiantaizhanshi.setVisibility(View.VISIBLE);
            } else {
                tv_qiantaizhanshi.setVisibility(View.GONE);
            }
            tv_bumen.setText("部门：" + contacts.get(position).getNvc_department());
            tv_zhiwu.setText("职务：" + contacts.get(position).getNvc_post());
            tv_shouji.setText("手机：" + contacts.get(position).getNvc_mobile());
            tv_dianhua.setText("电话：" + contacts.get(position).getNvc_phone());
            tv_chuanzhen.setText("传真：" + contacts.get(position).getNvc_fax());
            tv_youxiang.setText("邮箱：" + contacts.get(position).getNvc_mail());
            tv_qq.setText("QQ：" + contacts.get(position).getNvc_qq());

            return convertView;
        }
    }
}
