/*
 * Holds a finance summary (today's amount, balance, unsettled amount, card number and settlement
 * type) plus a list of bill rows. Every value is kept as a String, so any arithmetic, comparison
 * or formatting is left to whoever reads the bean. The outer class and the nested BillBean both
 * implement Serializable, which Java serialization of the whole object needs. Whatever List
 * implementation is handed to setBill must be serializable as well.
 */
package me.valvora.app.merchant.bean;

import java.io.Serializable;
import java.util.List;

public class FinanceIndexBean implements Serializable {

    /**
     * today_amount : today_amount
     * balance_amount : balance_amount
     * unsettled_amount : unsettled_amount
     * card_no : card_no
     * settlement_type : settlement_type
     * bill : [{"date":"date","order_amount":"order_amount","store_name":"store_name","amount_balance":"amount_balance","unsettled_amount":"unsettled_amount"}]
     */

    private String today_amount;
    private String balance_amount;
    private String unsettled_amount;
    private String card_no;
    private String settlement_type;
    /**
     * Null until setBill is called; an absent or empty list means there are no bill rows to show.
     */
    private List<BillBean> bill;

    public String getToday_amount() {
        return today_amount;
    }

    public void setToday_amount(String today_amount) {
        this.today_amount = today_amount;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }

    public String getUnsettled_amount() {
        return unsettled_amount;
    }

    public void setUnsettled_amount(String unsettled_amount) {
        this.unsettled_amount = unsettled_amount;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getSettlement_type() {
        return settlement_type;
    }

    public void setSettlement_type(String settlement_type) {
        this.settlement_type = settlement_type;
    }

    public List<BillBean> getBill() {
        return bill;
    }

    /**
     * Stores the caller's list itself rather than a copy, and getBill returns that same reference,
     * so changes made through either side are seen by the other.
     */
    public void setBill(List<BillBean> bill) {
        this.bill = bill;
    }

    /**
     * One bill row. Besides the keys listed in its comment, it carries is_share_balance and
     * store_id as Strings and a boolean isSelect flag.
     */
    public static class BillBean implements Serializable {
        /**
         * date : date
         * order_amount : order_amount
         * store_name : store_name
         * amount_balance : amount_balance
         * unsettled_amount : unsettled_amount
         */

        private String date;
        private String order_amount;
        private String store_name;
        private String amount_balance;
        private String unsettled_amount;
        /**
         * Kept as text like the amounts; nothing here turns it into a boolean.
         */
        private String is_share_balance;
        /**
         * Not among the keys listed above. Its accessors isSelect() and setSelect(boolean) follow
         * the boolean property convention, which names the property select rather than isSelect.
         */
        private boolean isSelect;
        private String store_id;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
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

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getIs_share_balance() {
            return is_share_balance;
        }

        public void setIs_share_balance(String is_share_balance) {
            this.is_share_balance = is_share_balance;
        }

        public String getAmount_balance() {
            return amount_balance;
        }

        public void setAmount_balance(String amount_balance) {
            this.amount_balance = amount_balance;
        }

        public String getUnsettled_amount() {
            return unsettled_amount;
        }

        public void setUnsettled_amount(String unsettled_amount) {
            this.unsettled_amount = unsettled_amount;
        }
    }
}
