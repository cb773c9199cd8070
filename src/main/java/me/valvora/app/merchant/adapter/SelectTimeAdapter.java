/*
 * Lists date strings for a picker: each row shows a "today" tag when its text matches a formatted
 * current date, and the row equal to the date passed in at construction is drawn in blue bold.
 */
package me.valvora.app.merchant.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hongyu.zorelib.utils.MyTimeUtils;

import java.util.List;

import me.valvora.app.merchant.R;

public class SelectTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder>
    implements LoadMoreModule {
  /**
   * Date to highlight, matched by exact text, so it must use the same format as the list items.
   */
  private final String mTime;

  public SelectTimeAdapter(int layoutResId, @Nullable List<String> data, String time) {
    super(layoutResId, data);
    this.mTime = time;
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    TextView tvTime = helper.getView(R.id.tv_time);
    tvTime.setText(item);
    // The tag shows only when the item equals, character for character, the yyyy-MM-dd string
    // MyTimeUtils.getNumDay returns for offset 0, so items in any other format never get it.
    helper.getView(R.id.tv_today_type).setVisibility(TextUtils.equals(item, MyTimeUtils.getNumDay(0, "yyyy-MM-dd")) ? View.VISIBLE : View.GONE);

    // Both branches set colour and typeface, so a recycled view that was highlighted returns to
    // normal style.
    if (TextUtils.equals(item, mTime)) {
      tvTime.setTextColor(getContext().getColor(R.color.color_blue));
      tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    } else {
      tvTime.setTextColor(getContext().getColor(R.color.color_333));
      tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
  }
}
