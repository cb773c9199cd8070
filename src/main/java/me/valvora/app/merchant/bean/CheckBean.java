/*
 * Read-only holder of one status string; no code here sets it.
 */
package me.valvora.app.merchant.bean;

public class CheckBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
