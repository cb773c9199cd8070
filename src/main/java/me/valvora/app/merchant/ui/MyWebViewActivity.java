package me.valvora.app.merchant.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseActivity;

import me.valvora.app.merchant.R;

/**
 * Shows the page in the "url" extra. Started with no url, as from 消息设置, it shows the
 * message-settings page that ships in assets. It has no presenter.
 */
public class MyWebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected BasePresenterCml getPresenter() {
        return null;
    }

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    protected void logicAfterInitView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(url)) {
            url = "file:///android_asset/msg_setting.html";
            if (TextUtils.isEmpty(title)) title = "消息设置";
        } else if (TextUtils.isEmpty(title)) {
            title = "用户协议";
        }
        tvTitle.setText(title);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_web_view;
    }
}
