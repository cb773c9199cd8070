/*
 * Lets the user pick a voice reminder count from 1 to 3, stored in shared preferences under the
 * key "voie_reminder_num". While the screen is open, the count lives only in the text of
 * tvSignNum. The plus and minus buttons parse that text, change the number and write it back.
 * onPause parses it once more and saves it if it differs from the stored value. This screen makes
 * no server calls, so it has no presenter.
 */
package me.valvora.app.merchant.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.SPtools;

import me.valvora.app.merchant.R;

public class VoiceReminderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;


    @Override
    protected BasePresenterCml getPresenter() {
        // Nothing here talks to the server, so no presenter is supplied.
        return null;
    }

    @Override
    protected void logicBeforeInitView() {
    }

    @Override
    protected void logicAfterInitView() {

        tvTitle.setText("语音提醒");
        // Shows 1 when nothing is stored yet. The number is stored as text because the buttons and
        // onPause all parse it back.
        tvSignNum.setText(SPtools.getInteger(this, "voie_reminder_num", 1) + "");
        tvSignNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.iv_minus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add://加号
                // Raises the count but caps it at 3: 2 becomes 3, and 3 stays 3.
                int i = Integer.parseInt(tvSignNum.getText().toString());
                tvSignNum.setText(String.valueOf(i < 3 ? i + 1 : i));
                break;
            case R.id.iv_minus://减号
                int j = Integer.parseInt(tvSignNum.getText().toString());
                // Lowers the count but never below 1: 2 becomes 1, and 1 stays 1.
                tvSignNum.setText(String.valueOf(j > 1 ? j - 1 : j));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving in onPause catches every way of leaving the screen, whether by the back button or
        // by another app coming to the front.
        int signNum = Integer.parseInt(tvSignNum.getText().toString());
        // The default here is -1, which no count from 1 to 3 can equal. So on the first visit the
        // shown value is always saved, even when it is the default 1.
        int reminderNum = SPtools.getInteger(this, "voie_reminder_num", -1);
        if (signNum == reminderNum) return;//相同不保存
        SPtools.put(this, "voie_reminder_num", signNum);
        // The toast appears each time a changed value is saved, which happens as the screen is
        // being left.
        toastShort("语音提醒设置成功");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_reminder;
    }
}
