/*
 * Shows a remote news page in a WebView with JavaScript and zoom enabled, and covers the load with
 * a progress dialog. The web client swaps in a bundled error page when loading fails. It dismisses
 * the dialog when any page finishes, that error page included. The Back key walks back through the
 * WebView history before leaving the screen, and the action bar home button closes it.
 */
package air.tvgrozny;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class tv_news extends Activity {

    WebView webViewN;

    /**
     * Start address, loaded once in onCreate.
     */
    String url = "http://devstudio.example/m/tv/news/index.php";

    ProgressDialog pd;

    private static final String TAG = "myLogs";

    @SuppressLint("SetJavaScriptEnabled")

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tv_news_layout);

        //кнопка домой для ActionBar
        ActionBar actionBar = getActionBar();
        // The up arrow turns the app icon into the home item that onOptionsItemSelected handles.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        //рекламный блок
        Ads.showBanner(this);

        //диалог загрузки
        pd = new ProgressDialog(this);
        pd.setMessage("Идет загрузка...");
        // The dialog stays up until onPageFinished fires or the activity is destroyed.
        pd.show();

        webViewN = findViewById(R.id.webViewN);
        webViewN.getSettings().setJavaScriptEnabled(true);
        webViewN.getSettings().setBuiltInZoomControls(true);

        webViewN.loadUrl(url);
        webViewN.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Replaces the failed page with a local asset. That load also ends in
                // onPageFinished, so the dialog is still dismissed.
                webViewN.loadUrl("file:///android_asset/custom_url_error.htm");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "Загрузка страницы завершена!");
                pd.dismiss();
            }
        });

        //обработчик кнопки назад для webView
        webViewN.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Check if the key event was the Back button and if there's history
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webViewN.canGoBack()) {
                    webViewN.goBack();
                    return true;
                }
                // If it wasn't the Back key or there's no web page history, bubble up to the default
                // system behavior (probably exit the activity)
                return false;
            }
        });

    }

    //обработчик кнопки Домой для ActionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        // Returns true for every item, so every menu selection counts as handled.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving its window when the screen closes before
        // a page finishes.
        pd.dismiss();
        super.onDestroy();
    }
}
