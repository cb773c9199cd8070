/*
 * Read-only record with a store name, two dates, an order amount, a type, and a status paired with
 * status_cn. All are strings named after their JSON keys. Being Serializable lets it pass whole
 * through an Intent or Bundle.
 */
package me.valvora.app.merchant.bean;

import java.io.Serializable;

public class StoreAuditBean implements Serializable {

    private String date;
    private String last_date;
    private String order_amount;
    private String status;
    private String status_cn;
    private String type;
    private String store_name;

    public String getDate() {
        return date;
    }

    public String getLast_date() {
        return last_date;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_cn() {
        return status_cn;
    }

    public String getType() {
        return type;
    }

    public String getStore_name() {
        return store_name;
    }
}
