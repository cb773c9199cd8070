/*
 * Shows a list of ShopBean items as rows, filling only each row's name text view; the caller
 * supplies the row layout id. Implementing LoadMoreModule gives the adapter the list library's
 * load-more support.
 */
package me.valvora.app.merchant.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.ShopBean;

/**
 * 选择门店 adapter
 */
public class SelectShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder>
    implements LoadMoreModule {

  public SelectShopAdapter(
      int layoutResId, @Nullable List<ShopBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ShopBean item) {
    helper.setText(R.id.tv_name, item.getName());
  }
}
