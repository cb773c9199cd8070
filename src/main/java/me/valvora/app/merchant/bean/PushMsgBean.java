/*
 * Holds a message id string and a one-byte rom_type, readable only.
 */
package me.valvora.app.merchant.bean;

public class PushMsgBean {

    private String msg_id;
    private byte rom_type;

    public String getMsg_id() {
        return msg_id;
    }

    public byte getRom_type() {
        return rom_type;
    }
}
