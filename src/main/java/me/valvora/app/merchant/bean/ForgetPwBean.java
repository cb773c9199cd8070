/*
 * Holds the text that LoginActivity shows unchanged in its forgotten-password dialog.
 */
package me.valvora.app.merchant.bean;

public class ForgetPwBean {

    private String content;

    public String getContent() {
        return content;
    }
}
