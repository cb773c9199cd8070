/*
 * Shows one reconciliation entry passed in the "bean" extra and lets the user either accept it or
 * submit a different amount. Accepting calls presenter.confirm with the entry's date, and a
 * successful onConfirm shows a toast and closes the screen. The other path goes through an amount
 * input dialog and calls presenter.update with the same date. Both paths show a loading indicator,
 * which fail dismisses while showing the server's message.
 */
package me.valvora.app.merchant.ui.finane;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.StatusBarUtil;

import java.util.Objects;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.StoreAuditBean;
import me.valvora.app.merchant.presenter.StoreAuditDetailsPresenter;
import me.valvora.app.merchant.view.StoreAuditDetailsUi;

public class StoreAuditDetailsActivity extends BaseActivity implements StoreAuditDetailsUi {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private StoreAuditDetailsPresenter presenter;
    /**
     * The entry received from StoreAuditActivity; its date is the key sent with both confirm and
     * update.
     */
    private StoreAuditBean mBean;


    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected BasePresenterCml getPresenter() {
        return presenter = new StoreAuditDetailsPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("对账明细");
        mBean = (StoreAuditBean) getIntent().getSerializableExtra("bean");
        // The date is split on hyphens, and the second and third parts become the month and day in
        // the heading. The date therefore needs at least three hyphen-separated parts, or the
        // array indexing throws.
        String[] split = mBean.getDate().split("-");
        tvTime.setText(split[1] + "月" + split[2] + "日对账账单");
        tvPrice.setText(mBean.getOrder_amount());
        tvShopName.setText(mBean.getStore_name());
        tvEndTime.setText(mBean.getLast_date());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_audit_details;
    }


    @OnClick({R.id.iv_back, R.id.tv_no, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_no:
                showPriceDialog();
                break;
            case R.id.tv_ok:
                loading();
                // Only the date is sent; a successful reply arrives in onConfirm, which closes
                // this screen.
                presenter.confirm(mBean.getDate());
                break;
        }
    }

    @Override
    public void onConfirm() {
        dismissLoad();
        toastShort("对账提交成功");
        finish();

    }

    @Override
    public void fail(int errcode, String msg) {
        dismissLoad();
        toastShort(msg);
    }

    public void showPriceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        //指定自定义的XML布局
        View view = layoutInflater.inflate(R.layout.show_input_price_dialog_layout, null);
        // show() is called while building, so the window already exists when the next lines make
        // the dialog non-cancellable and give it a transparent background.
        AlertDialog alertDialog = builder.setView(view).show();
        // Back presses and outside taps do not close the dialog; only the cancel and confirm
        // buttons do.
        alertDialog.setCancelable(false);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        EditText etPrice = view.findViewById(R.id.et_price);
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> alertDialog.dismiss());
        //确定
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String price = etPrice.getText().toString();
            // Empty, unparsable or non-positive input keeps the dialog open without a message.
            if (TextUtils.isEmpty(price)) {
                return;
            }
            try {
                // A value is sent only if it parses as a double above zero; for example, 12.5
                // passes, while 0 or -3 returns here. The original text, not the parsed number, is
                // what update receives.
                if (Double.parseDouble(price) <= 0) {
                    return;
                }
            } catch (NumberFormatException e) {
                return;
            }
            // The dialog closes only after the value passes these checks, so a failed request
            // leaves the user on this screen with fail's toast.
            alertDialog.dismiss();
            loading();
            presenter.update(mBean.getDate(), price);
        });

    }

}
