/*
 * Extends BaseUI with one callback passing a list of StoreAuditBean entries to the implementing
 * view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import java.util.List;

import me.valvora.app.merchant.bean.StoreAuditBean;

public interface StoreAuditUi extends BaseUI {

    void onAuditList(List<StoreAuditBean> auditList);

}
