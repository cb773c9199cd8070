/*
 * Screen for writing off a paid order. It reads the order_id extra, loads the order's details
 * through the presenter, and displays them in onPaidDetails. The user sets a count with the plus
 * and minus buttons. Confirm submits the order id, the logged-in user's store id and the count
 * text to presenter.paid. Success shows a toast and closes the screen; failure only shows the
 * message.
 */
package me.valvora.app.merchant.ui.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.view.CustomRoundAngleImageView;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.PaidDetailsBean;
import me.valvora.app.merchant.common.util.UserInfoHelper;
import me.valvora.app.merchant.presenter.UnPaidPresenter;
import me.valvora.app.merchant.view.UnPaidUi;

public class UnPaidActivity extends BaseActivity implements UnPaidUi {
    @BindView(R.id.iv_img)
    CustomRoundAngleImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_available_num)
    TextView tvAvailableNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Bound from et_sign_num but typed as TextView; its text is the count sent on confirm.
     */
    @BindView(R.id.et_sign_num)
    TextView tvSignNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private UnPaidPresenter presenter;
    private String mOrderId;
    /**
     * Null until onPaidDetails runs; iv_add reads usable_count from it as the upper limit.
     */
    private PaidDetailsBean mPaidDetailsBean;

    @Override
    protected BasePresenterCml getPresenter() {
        return presenter = new UnPaidPresenter(this);
    }

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    protected void logicAfterInitView() {
        // Without a bound title view the screen shows nothing and requests nothing.
        if (tvTitle == null)
            return;
        tvTitle.setText("核销");
        // The order id is fixed for the screen's lifetime and reused by the confirm request.
        mOrderId = getIntent().getStringExtra("order_id");
        loading();
        presenter.getPaidDetails(mOrderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_paid;
    }

    @OnClick({R.id.iv_minus, R.id.iv_add, R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // Without loaded details there is no usable_count to cap at, so nothing changes.
                if (mPaidDetailsBean == null) {
                    break;
                }
                // Empty text is treated as 1 before parsing, so parseInt always sees a value; both
                // it and usable_count must be integer strings.
                if (TextUtils.isEmpty(tvSignNum.getText().toString())) {
                    tvSignNum.setText("1");
                }
                int i = Integer.parseInt(tvSignNum.getText().toString());
                // The count rises by one up to usable_count. For example, with usable_count "3",
                // text "2" becomes "3" and text "3" stays "3".
                tvSignNum.setText(String.valueOf(i < Integer.parseInt(mPaidDetailsBean.getUsable_count()) ? i + 1 : i));
                break;
            case R.id.iv_minus:
                if (TextUtils.isEmpty(tvSignNum.getText().toString())) {
                    tvSignNum.setText("1");
                }
                int minus = Integer.parseInt(tvSignNum.getText().toString());
                // The lower limit is 1 and does not depend on loaded details: "4" becomes "3", and
                // "1" stays "1".
                tvSignNum.setText(String.valueOf(minus > 1 ? minus - 1 : 1));
                break;
            case R.id.tv_confirm:
                loading();
                // The count text is sent as displayed, along with the store of the current user
                // rather than one taken from the order.
                presenter.paid(mOrderId, UserInfoHelper.getInstance().getUser().getStore_id(), tvSignNum.getText().toString());
                break;
        }
    }

    @Override
    public void onPaidDetails(PaidDetailsBean paidDetailsBean) {
        dismissLoad();
        // Stored first so the plus button can enforce the limit as soon as details exist.
        mPaidDetailsBean = paidDetailsBean;

        tvOrderNum.setText(paidDetailsBean.getOrder_sn());
        Glide.with(this).load(paidDetailsBean.getImage()).into(ivImg);
        tvName.setText(paidDetailsBean.getTitle());
        tvType.setText(paidDetailsBean.getWriteoff_status_cn());
        tvNum.setText(paidDetailsBean.getBuy_count() + "份");
        tvAvailableNum.setText(paidDetailsBean.getUsable_count() + "份");
        tvTime.setText(paidDetailsBean.getExpire_time());
        // Confirm is hidden when is_writeoff is "0" and shown for any other value.
        tvConfirm.setVisibility(TextUtils.equals(paidDetailsBean.getIs_writeoff(), "0") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPaid() {
        dismissLoad();
        toastShort("操作成功");
        // Closing right after success leaves no way to submit the same write-off again from this
        // screen.
        finish();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoad();
        toastShort(msg);
    }
}
