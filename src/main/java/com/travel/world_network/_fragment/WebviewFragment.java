/*
 * Shows a web page inside a WebView, choosing the address from a code read from the hosting
 * MenuNavigation activity. onCreateView wires the page and progress callbacks, picks url_web,
 * applies the WebView settings, then loads either that address or an offline message. The offline
 * flag links the first load to onRefresh, so a pull-to-refresh after an offline message loads the
 * real address instead of reloading the message.
 */
package com.travel.world_network._fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.travel.anakdalam.R;
import com.travel.world_network.DetectConnection;
import com.travel.world_network.MenuNavigation;
import com.travel.world_network._config.setting;

/**
 * The fragment is itself the swipe listener; onCreateView registers it with the
 * SwipeRefreshLayout.
 */
public class WebviewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    ProgressBar progressBar;
    private WebView webView;
    /**
     * Stays null when the activity's code matches none of the twelve branches in onCreateView.
     */
    private String url_web;
    private SwipeRefreshLayout refreshLayout;
    /**
     * True while the WebView shows the offline message rather than url_web; onRefresh reads it to
     * choose between loadUrl and reload.
     */
    private boolean offline;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbProgress);
        webView = (WebView) rootView.findViewById(R.id.webView);
        // The bar is shown when a page starts and hidden when it finishes; progressBar must be
        // assigned before these callbacks can fire, which holds because it is set just above.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler sslHandler, SslError err) {
                // Never continue on an insecure connection: stop the load and tell the user
                sslHandler.cancel();
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage("Koneksi Anda tidak aman untuk mengakses halaman ini");
                dialog.setPositiveButton("Tutup", null);
                dialog.show();
            }
        });
        // Hides the bar as soon as progress reaches 100, which can happen before onPageFinished
        // runs.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        // The cast requires the host to be MenuNavigation, and myData must be non-null or equals
        // throws. For example, code "3" selects VOUCHER_HOTEL and "9" selects TIKET_BUS.
        String myData = ((MenuNavigation)getActivity()).getMyData();
        if (myData.equals("1")){
            url_web = setting.TIKET_PESAWAT;
        }else if(myData.equals("2")){
            url_web = setting.TIKET_KERETA;
        }else if(myData.equals("3")){
            url_web = setting.VOUCHER_HOTEL;
        }else if(myData.equals("4")){
            url_web = setting.PAKET_TOUR;
        }else if(myData.equals("5")){
            url_web = setting.URL_ROOT;
        }else if(myData.equals("6")){
            url_web = setting.UMROH;
        }else if(myData.equals("7")){
            url_web = setting.PPOB;
        }else if(myData.equals("8")){
            url_web = setting.JUAL_PULSA;
        }else if(myData.equals("9")){
            url_web = setting.TIKET_BUS;
        }else if(myData.equals("10")){
            url_web = setting.KONTAK;
        }else if(myData.equals("11")){
            url_web = setting.USAHA;
        }else if(myData.equals("12")){
            url_web = setting.RENTAL_CAR;
        }


        // Settings are applied before any load below, so the first page already runs with
        // JavaScript and wide-viewport layout.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (!DetectConnection.checkInternetConnection(getActivity())) {
            // loadData renders the plain message as an HTML page; setting offline makes the next
            // refresh fetch url_web.
            webView.loadData("Maaf Internet Anda tidak stabil", "text/html", "utf-8");
            offline = true;
        } else {
            // Clearing cache (including disk files) and history first means the page is fetched
            // fresh and Back cannot return to earlier pages.
            webView.clearCache(true);
            webView.clearHistory();
            webView.loadUrl(url_web);
        }

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Three cases: still offline shows the message again; recovered from offline loads
        // url_web, because reload would only redisplay the message; otherwise the current page is
        // reloaded.
        if (!DetectConnection.checkInternetConnection(getActivity())) {
            webView.loadData("Maaf Internet Anda tidak stabil", "text/html", "utf-8");
            offline = true;
        } else if (offline) {
            offline = false;
            webView.loadUrl(url_web);
        } else {
            webView.reload();
        }
        // Stops the swipe spinner at once; load progress is shown by progressBar instead.
        refreshLayout.setRefreshing(false);
    }
}
