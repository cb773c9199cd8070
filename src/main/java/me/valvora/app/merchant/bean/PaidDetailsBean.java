/*
 * Read-only record of a purchased item with its title, image, counts and expiry. Every value is a
 * String filled by name-matched parsing.
 */
package me.valvora.app.merchant.bean;

public class PaidDetailsBean {

    private String order_sn;
    private String image;
    private String title;
    private String writeoff_status_cn;
    /**
     * buy_count and usable_count are strings, so comparing them needs parsing first; a missing key
     * leaves null.
     */
    private String buy_count;
    private String usable_count;
    private String expire_time;
    private String is_writeoff;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getWriteoff_status_cn() {
        return writeoff_status_cn;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getUsable_count() {
        return usable_count;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getIs_writeoff() {
        return is_writeoff;
    }
}
