/*
 * Groups a list of OrderBean rows under one date and amount string; detail is null when the
 * response lacks it.
 */
package me.valvora.app.merchant.bean;

import java.util.List;

public class OrderDetailsBean {

    private String amount;
    private String date;
    private List<OrderBean> detail;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public List<OrderBean> getDetail() {
        return detail;
    }
}
