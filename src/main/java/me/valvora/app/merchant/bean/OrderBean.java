/*
 * One order as the server sends it. Every field, amounts and dates included, is a String named
 * after its JSON key. With only getters, reflective parsing fills it. Being Serializable lets an
 * order pass whole through an Intent or Bundle.
 */
package me.valvora.app.merchant.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String sort_number;
    private String store_name;
    private String created_at;
    private String order_sn;
    /**
     * Amounts stay strings, so any arithmetic must parse them first, and a missing key leaves
     * null.
     */
    private String order_amount;
    private String discount_amount;
    private String redenvelope_amount;
    private String pay_amount;
    private String phone;
    private String order_content;
    private String status;
    private String status_cn;

    public String getSort_number() {
        return sort_number;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getRedenvelope_amount() {
        return redenvelope_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrder_content() {
        return order_content;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_cn() {
        return status_cn;
    }
}
