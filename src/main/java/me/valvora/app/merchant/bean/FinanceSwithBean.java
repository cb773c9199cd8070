/*
 * Immutable wrapper around one int type, set only through the constructor.
 */
package me.valvora.app.merchant.bean;

public class FinanceSwithBean {

    private int type;

    public FinanceSwithBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
