/*
 * Mutable pair of a store id and a date, both plain strings with no format check. Being
 * Serializable lets it travel whole in an Intent or Bundle.
 */
package me.valvora.app.merchant.bean;

import java.io.Serializable;

public class FinanceChangeBean implements Serializable {

    private String store_id;
    private String date;

    /**
     * Either argument may be null; nothing is validated.
     */
    public FinanceChangeBean(String store_id, String date) {
        this.store_id = store_id;
        this.date = date;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
