/*
 * Shows the vehicle waiting to be unloaded for the logged-in driver and uploads the unloading
 * documents for it. UnloadVehicleList posts the driver id, parses the reply as one ToUnload, keeps
 * its waybill id and type in fields, and fills the list through the adapter, which shares the
 * toUnloads list with the fragment. Tapping a row's image opens a choice dialog; the camera or
 * gallery route returns through onActivityResult, which hands the chosen paths to UnloadVehicle
 * for a multipart upload. The list reloads on pull-down, on the swipe refresh callback, after a
 * successful upload and when the EventBus string "装车成功" arrives.
 */
package com.evrovex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.move.ximageSelector.imageView.XSelectAct;
import com.evrovex.Entity.ToUnload;
import com.evrovex.R;
import com.evrovex.base.BaseApplication;
import com.evrovex.utils.CustomToast;
import com.evrovex.utils.Timber;
import com.evrovex.utils.Xutils;
import com.evrovex.widget.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements the swipe-layout refresh listener through onRefresh, while the pull-to-refresh list
 * view gets its own listener in onCreateView.
 */
public class ToUnloadFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private PullToRefreshListView listview;

    private MyAdapter adapter;
    /**
     * Option labels for the picture dialog; SelectPic compares the chosen label against the second
     * entry, so the two strings must stay identical.
     */
    private List<String> selects = new ArrayList<>();
    /**
     * Backing list shared by reference with MyAdapter, so clearing or filling it here changes what
     * the adapter shows once notifyDataSetChanged is called.
     */
    private List<ToUnload> toUnloads = new ArrayList<>();
    /**
     * Object from the latest list reply; its waybill identifier and publication type feed the
     * upload.
     */
    private ToUnload toUnload;
    /**
     * File paths returned by the image selector under the "data" extra; UnloadVehicle reads them
     * by index.
     */
    private ArrayList<String> images;
    /**
     * Target file for the camera photo; it must still hold the same path when the camera result
     * comes back, since onActivityResult scans and forwards it.
     */
    File folder;

    /**
     * Set from each list reply and sent as the waybillId body field of the upload.
     */
    private String waybillId;
    /**
     * Decides how UnloadVehicle maps images to form fields: 2 sends one image under both names, 1
     * splits the first image from the rest.
     */
    int publication_type;
    /**
     * Scratch list holding the single parsed reply before it replaces or extends toUnloads.
     */
    private List<ToUnload> lists =new ArrayList<>();
    public ToUnloadFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ToUnloadFragment.
     */
    public static ToUnloadFragment newInstance(String param1, String param2) {
        ToUnloadFragment fragment = new ToUnloadFragment();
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
        // Registration is paired with the unregister in onDestroyView; EventBus rejects a second
        // register of the same subscriber, so moving one call without the other breaks the next
        // view creation.
        EventBus.getDefault().register(this);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        listview = (PullToRefreshListView) view.findViewById(R.id.listview);
        // Clearing first keeps the dialog at two options when the view is created again for the
        // same fragment instance.
        selects.clear();
        selects.add("拍照");
        selects.add("从手机相册选择");
        adapter = new MyAdapter(toUnloads);
        listview.setAdapter(adapter);
        // The list shows this view whenever the adapter has no rows, for example after a
        // successful reply with empty data.
        listview.setEmptyView(LayoutInflater.from(BaseApplication.instance).inflate(R.layout.view_no_data, null));
        listview.setVisibility(View.GONE);
        // Only pull-down is enabled, so onPullUpToRefresh below stays empty and each pull reloads
        // the whole list.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                UnloadVehicleList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        // Initial load as soon as the view exists.
        UnloadVehicleList();
        return view;
    }

    /**
     * Receives plain strings posted on the default bus; only the exact loading-success string
     * triggers a reload, and any other string, including the unloading-success string this
     * fragment posts itself, is only logged.
     */
    @Subscribe
    public void receive(String message) {
        Timber.d("ToUnloadFragment_s:" + message);
        if ("装车成功".equals(message)) {
            UnloadVehicleList();

        }
    }

    private void UnloadVehicleList() {
        HashMap<String, String> map = new HashMap<>();
        // The driver id is the only request field.
        map.put("driverId", BaseApplication.UserId + "");
        Xutils.getInstance().postNoToken(listview, "http://api.freight.example/TrackBrokerApp/UnloadVehicleList", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(int IsSucess, String message, String data, int total) {
                if (IsSucess == 1 && !TextUtils.isEmpty(data)) {
                    // The reply is parsed as a single object, not an array, so each reply
                    // contributes exactly one row.
                    toUnload = JSON.parseObject(data, ToUnload.class);
                    // Concatenation turns the identifier into text; the upload always uses the
                    // waybill of the most recent reply.
                    waybillId = toUnload.getI_ctw_identifier() + "";
                    lists.clear();
                    lists.add(toUnload);
                    // When the footer loader is not showing, the row replaces the current content;
                    // otherwise it is appended through addLast. Both branches end the refresh
                    // animation one second later via postDelayed on the list view.
                    if (!listview.isFooterShown()) {
                        toUnloads.clear();
                        toUnloads.addAll(lists);
                        adapter.notifyDataSetChanged();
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
                } else if (IsSucess == 1) {
                    toUnloads.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Renders each ToUnload into an adapter_to_unload row, caching the row's views in a ViewHolder
     * stored as the view tag.
     */
    class MyAdapter extends BaseAdapter {
        List<ToUnload> toUnloads;

        public MyAdapter(List<ToUnload> toUnloads) {
            this.toUnloads = toUnloads;
        }

        /**
         * Appends without notifying; callers follow with notifyDataSetChanged.
         */
        public void addLast(List<ToUnload> list) {
            toUnloads.addAll(list);
        }

        @Override
        public int getCount() {
            // A null list yields zero rows.
            return toUnloads == null ? 0 : toUnloads.size();
        }

        @Override
        public Object getItem(int position) {
            return toUnloads.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when no recycled view is offered; the lookups run once and
            // are kept in the tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_to_unload, null);
                holder = new ViewHolder();
                holder.tv_OrderNumber = (TextView) convertView.findViewById(R.id.tv_OrderNumber);
                holder.tv_Transport_plan_number = (TextView) convertView.findViewById(R.id.tv_Transport_plan_number);
                holder.tv_Bill_of_lading = (TextView) convertView.findViewById(R.id.tv_Bill_of_lading);
                holder.tv_GoodsName = (TextView) convertView.findViewById(R.id.tv_GoodsName);
                holder.tv_Packaging = (TextView) convertView.findViewById(R.id.tv_Packaging);
                holder.tv_Origin = (TextView) convertView.findViewById(R.id.tv_Origin);
                holder.tv_Destination = (TextView) convertView.findViewById(R.id.tv_Destination);
                holder.tv_Waybill_number = (TextView) convertView.findViewById(R.id.tv_Waybill_number);
                holder.tv_Tare_weight = (TextView) convertView.findViewById(R.id.tv_Tare_weight);
                holder.tv_Rough_weight = (TextView) convertView.findViewById(R.id.tv_Rough_weight);
                holder.tv_Net_weight = (TextView) convertView.findViewById(R.id.tv_Net_weight);
                holder.img_ToUnloadl = (ImageView) convertView.findViewById(R.id.img_ToUnload);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_OrderNumber.setText(toUnloads.get(position).getNvc_order_number());
            holder.tv_Transport_plan_number.setText(toUnloads.get(position).getNvc_transport_plan_number());
            holder.tv_Bill_of_lading.setText(toUnloads.get(position).getNvc_lading_bill_number());
            holder.tv_GoodsName.setText(toUnloads.get(position).getNvc_commodity_name());
            holder.tv_Packaging.setText(toUnloads.get(position).getNvc_package());
            holder.tv_Origin.setText(toUnloads.get(position).getNvc_supply_originatingaddress());
            holder.tv_Destination.setText(toUnloads.get(position).getNvc_supply_destinationaddress());
            holder.tv_Waybill_number.setText(toUnloads.get(position).getNvc_waybill_number());
            holder.tv_Tare_weight.setText(toUnloads.get(position).getD_load_tare_weight());
            holder.tv_Rough_weight.setText(toUnloads.get(position).getD_load_cross_weight());
            holder.tv_Net_weight.setText(toUnloads.get(position).getD_load_net_weight());

            // A fresh listener is set on every bind, replacing the one a recycled row carried. It
            // takes the publication type from the field toUnload, the object from the latest
            // reply, then opens the picture dialog.
            holder.img_ToUnloadl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publication_type = toUnload.getI_publication_type();
                    SelectPic();
                }
            });

            return convertView;
        }

        class ViewHolder {
            public TextView tv_OrderNumber;
            public TextView tv_Transport_plan_number;
            public TextView tv_Bill_of_lading;
            public TextView tv_GoodsName;
            public TextView tv_Packaging;
            public TextView tv_Origin;
            public TextView tv_Destination;
            public TextView tv_Waybill_number;
            public TextView tv_Tare_weight;
            public TextView tv_Rough_weight;
            public TextView tv_Net_weight;
            public ImageView img_ToUnloadl;
        }
    }


    /**
     * 选择获取图片方式
     */
    private void SelectPic() {
        // The dialog lists the two labels from selects under the upload-documents title; the
        // callback receives the chosen label.
        final SelectDialog dialog = new SelectDialog(getContext(), selects, "上传装卸车单据");
        dialog.onSelect(new SelectDialog.ICallback() {

            @Override
            public void showchoosee(String chose) {
                // The gallery choice opens the image selector with request code 1, passing the
                // publication type along.
                if (chose.equals("从手机相册选择")) {
                    startActivityForResult(new Intent(getActivity(), XSelectAct.class)
                            .putExtra("publication_type", publication_type), 1);
                } else {
                    // Any other choice takes a photo: the file is named from the current time in
                    // milliseconds, e.g. 12345.jpg, inside an NTOCC folder on external storage.
                    String filename = System.currentTimeMillis() + ".jpg";
                    folder = new File(Environment.getExternalStorageDirectory()
                            + "/NTOCC/", filename);
                    String path = Environment.getExternalStorageDirectory()
                            + "/NTOCC/";
                    File fileDir = new File(path);
                    // mkdir creates a single level, which is enough because the parent is the
                    // external storage root.
                    if (!fileDir.exists()) {
                        fileDir.mkdir();
                    }
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full image to folder instead of
                    // returning a thumbnail; the result then arrives under request code 2.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(folder));
                    startActivityForResult(intent, 2);
                }
                // The dialog closes after either choice.
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("" + requestCode);
        Timber.d("" + resultCode);

        // Request 1 is the selector result for both routes; a null intent is ignored.
        // UnloadVehicle reads images, so the assignment must come first.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                images = data.getStringArrayListExtra("data");
                UnloadVehicle();
                Timber.d("size:" + images.size());
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // After a camera photo the file is broadcast to the media scanner so galleries can see
            // it, then sent through the selector with its path; the selector's result returns as
            // request 1 and ends in the upload.
            Intent media = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(folder);
            media.setData(uri);
            getActivity().sendBroadcast(media);
            startActivityForResult(new Intent(getActivity(), XSelectAct.class)
                    .putExtra("publication_type", publication_type)
                    .putExtra("path", folder.getPath()), 1);
        }
    }

    /**
     * Sends a multipart POST with the waybill id and the selected images while a progress dialog
     * is shown. It expects images to hold at least one path, since the log line reads index 0.
     */
    private void UnloadVehicle() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("卸车中...");
        dialog.show();
        RequestParams params = new RequestParams("http://api.freight.example/TrackBrokerApp/UnloadVehicle");
        // xUtils 3.8 sends a File as multipart only when asked
        params.setMultipart(true);
        params.addBodyParameter("waybillId", waybillId);
        Timber.d("publication_type:" + publication_type);
        Timber.d("images.get(0):" + images.get(0));
        // Type 2 sends the first image under both field names and ignores the rest. Type 1 sends
        // index 0 as unloadBill and each later image as another loadBill part, e.g. three paths
        // give one unloadBill and two loadBill parts. Any other type sends only the waybill id.
        if (publication_type == 2) {
            File file = new File(images.get(0));
            params.addBodyParameter("unloadBill", file);
            params.addBodyParameter("loadBill", file);
        } else if (publication_type == 1) {
            for (int i = 0; i < images.size(); i++) {
                if (i == 0) {
                    File file = new File(images.get(i));
                    params.addBodyParameter("unloadBill", file);
                } else {
                    File file = new File(images.get(i));
                    params.addBodyParameter("loadBill", file);
                }
            }
        }
        Timber.d(params.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Timber.d(result);
                if (!TextUtils.isEmpty(result)) {
                    // The body is parsed once per field read; IsSucess equal to 1 chooses the
                    // success path.
                    int IsSucess = JSON.parseObject(result).getIntValue("IsSucess");
                    String message = JSON.parseObject(result).getString("message");
                    String data = JSON.parseObject(result).getString("data");
                    if (IsSucess == 1) {
                        // On success the list reloads and the unloading-success string is posted
                        // on the bus for other subscribers; otherwise the server's message is
                        // shown.
                        UnloadVehicleList();
                        CustomToast.showToast("卸车成功");
                        EventBus.getDefault().post("卸车成功");
                    } else {
                        CustomToast.showToast(message);
                    }
                }
                // Every callback dismisses the dialog, and the isShowing check keeps the later
                // call in onFinished, which xUtils runs after the others, from acting a second
                // time.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Both a fixed failure message and the exception text are shown.
                CustomToast.showToast("连接服务器失败");
                Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_LONG).show();
                Timber.d(ex.toString());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }


        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // A Handler built here posts to the looper of the calling thread; the reload runs after a
        // 10 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UnloadVehicleList();
            }
        }, 10);
    }
}
