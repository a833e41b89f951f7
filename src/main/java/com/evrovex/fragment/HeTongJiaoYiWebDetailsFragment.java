/*
 * Shows a contract-trade detail as a web page inside a fragment. newInstance stores the two
 * strings in the arguments, onCreate reads them back, and onCreateView loads the page for the
 * trade id once the WebView exists.
 */
package com.evrovex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrovex.R;
import com.evrovex.base.BaseConstants;
import com.evrovex.base.BaseFragment;

/**
 * 合同交易详情（零担搭货）：H5 页面
 */
public class HeTongJiaoYiWebDetailsFragment extends BaseFragment {
    /**
     * Argument keys. param1 carries the trade id that is appended to the page address as stId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private WebView webView;

    /**
     * Arguments travel in a Bundle so that the system can restore them when it re-creates the
     * fragment.
     */
    public static HeTongJiaoYiWebDetailsFragment newInstance(String param1, String param2) {
        HeTongJiaoYiWebDetailsFragment fragment = new HeTongJiaoYiWebDetailsFragment();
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
            // onCreate runs before onCreateView, so the id is in place when the address is built
            // there; with no arguments both fields stay null.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_he_tong_jiao_yi_web, container, false);
        webView = (WebView) view.findViewById(R.id.webView);
        // The setting is made before loadUrl so that the first page already runs with scripts
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // links inside the page open in this view, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(BaseConstants.PieceSupplyTradeDetail + mParam1);
        return view;
    }
}
