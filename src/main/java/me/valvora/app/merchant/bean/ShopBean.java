/*
 * One selectable store: SelectShopAdapter shows its name, and store_id is carried alongside.
 */
package me.valvora.app.merchant.bean;

public class ShopBean {

    private String name;
    private String store_id;

    public String getName() {
        return name;
    }

    public String getStore_id() {
        return store_id;
    }
}
