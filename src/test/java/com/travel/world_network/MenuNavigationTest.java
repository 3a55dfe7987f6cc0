/*
 * Runs the activity under Robolectric and checks, through the shadow of the displayed WebView,
 * what each fragment loads after start, menu choices, page callbacks, SSL errors and refreshes.
 * The active network is swapped in and out between steps. Helpers start the activity, flush the
 * main looper before each view lookup and replace the active network, returning the old one so it
 * can be restored.
 */
package com.travel.world_network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.travel.anakdalam.R;
import com.travel.world_network._config.setting;
import com.travel.world_network._fragment.WebviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MenuNavigationTest {
    private static final String OFFLINE = "Maaf Internet Anda tidak stabil";
    private MenuNavigation activity;

    private ShadowWebView start() {
        activity = Robolectric.setupActivity(MenuNavigation.class);
        return page();
    }

    private ShadowWebView page() {
        // showPage commits its fragment replacement asynchronously, so pending main-thread work
        // runs first; otherwise the lookup could find the previous page's WebView or none.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    private WebviewFragment fragment() {
        // This is the same container id that showPage replaces, so it returns the fragment now on
        // screen.
        return (WebviewFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = manager.getActiveNetworkInfo();
        // Passing null leaves no active network, which checkInternetConnection reports as offline.
        shadowOf(manager).setActiveNetworkInfo(network);
        return before;
    }

    @Test
    public void startsOnHomeAndMenuLoadsChosenService() {
        assertEquals(setting.URL_ROOT, start().getLastLoadedUrl());
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals("Tiket Pesawat", menu.getItem(0).getTitle());
        // Position 0 has item id 1 and position 8 has id 9. page() is fetched again after each
        // choice because every selection installs a new fragment with its own WebView.
        activity.onOptionsItemSelected(menu.getItem(0));
        assertEquals(setting.TIKET_PESAWAT, page().getLastLoadedUrl());
        assertEquals("Tiket Bus", menu.getItem(8).getTitle());
        activity.onOptionsItemSelected(menu.getItem(8));
        assertEquals(setting.TIKET_BUS, page().getLastLoadedUrl());
        // For the seventh entry (id 7), only the scheme is checked.
        activity.onOptionsItemSelected(menu.getItem(6));
        assertTrue(page().getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void progressBarFollowsPageLoading() {
        ShadowWebView page = start();
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.pbProgress);
        // The callbacks get a null view, so they must drive the progress bar without touching
        // their WebView argument.
        page.getWebChromeClient().onProgressChanged(null, 40);
        assertEquals(40, progressBar.getProgress());
        page.getWebChromeClient().onProgressChanged(null, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
        page.getWebViewClient().onPageStarted(null, setting.URL_ROOT, null);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        page.getWebViewClient().onPageFinished(null, setting.URL_ROOT);
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void insecureConnectionIsStoppedAndReported() {
        final StringBuilder answers = new StringBuilder();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.append("proceed ");
            }

            @Override
            public void cancel() {
                answers.append("cancel");
            }
        };
        start().getWebViewClient().onReceivedSslError(null, handler, null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Koneksi Anda tidak aman untuk mengakses halaman ini",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Flushes any work posted by the dialog click before the handler's calls are checked.
        page();
        assertEquals("cancel", answers.toString());
    }

    @Test
    public void offlineStartShowsMessageUntilRefreshedOnline() {
        // Goes offline before the activity starts and keeps the previous network to restore later.
        NetworkInfo online = setNetwork(null);
        ShadowWebView page = start();
        assertEquals(OFFLINE, page.getLastLoadData().data);
        // No URL was loaded; the message was loaded only as data.
        assertNull(page.getLastLoadedUrl());
        setNetwork(online);
        fragment().onRefresh();
        assertEquals(setting.URL_ROOT, page.getLastLoadedUrl());
        assertTrue(((WebView) activity.findViewById(R.id.webView)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void pullToRefreshReloadsOnlineAndShowsMessageOffline() {
        ShadowWebView page = start();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh);
        WebviewFragment fragment = fragment();
        refreshLayout.setRefreshing(true);
        // When online, a refresh reloads the current page and clears the spinner.
        fragment.onRefresh();
        assertEquals(1, page.getReloadInvocations());
        assertFalse(refreshLayout.isRefreshing());

        NetworkInfo online = setNetwork(null);
        fragment.onRefresh();
        // When offline, the reload count stays at 1 and the message is shown instead.
        assertEquals(1, page.getReloadInvocations());
        assertEquals(OFFLINE, page.getLastLoadData().data);
        setNetwork(online);
        fragment.onRefresh();
        // After the message, going back online and refreshing still adds no reload call.
        assertEquals(1, page.getReloadInvocations());
    }
}
