/*
 * Collects the request addresses as interface constants, which are implicitly public static final.
 * BASE_URL is the host, and the other paths are relative, so they only become full addresses when
 * resolved against a base such as BASE_URL.
 */
package me.valvora.app.merchant.common.http;

public interface API {

    String BASE_URL = "https://api.dev.merchant.example";

    /**
     * Already a complete address on its own host, unlike the relative paths that follow.
     */
    String USER_XIEYI = "https://www.merchant.example" + "/agreement.html";

    String LOGIN = "/api/newapp/merchant/login";

    String BILL_CHECK = "/api/newapp/merchant/bill/check";

    String CHECK_VERSION = "/api/newapp/merchant/my/checkversion";

    String ORDER_INDEX = "/api/newapp/merchant/order/index";

    String WRITEOFF = "/api/newapp/merchant/writeoff";

    String WRITEOFF_DETAIL = "/api/newapp/merchant/writeoff/detail";

    String RECONCILIATION_LIST = "/api/newapp/merchant/bill/reconciliationList";

    String RECONCILIATION_DETAIL = "/api/newapp/merchant/bill/reconciliationDetail";

    String BILL_DETAIL= "/api/newapp/merchant/bill/detail";

    String FINANCE_INDEX = "/api/newapp/merchant/finance/index";

    String FINANCE_BILLDISPUTE = "/api/newapp/merchant/finance/billdispute";

    String FINANCE_BILLCONFIRM = "/api/newapp/merchant/finance/billconfirm";

    String EDIT_ACCOUNT = "/api/newapp/merchant/edit/account";

    /**
     * 重置密码
     */
    String FORGET_PASSWORD = "/api/newapp/merchant/my/forgetpassword";

    String SHOP_LIST = "/api/newapp/merchant/linkstorelist";

    String PROFILE = "/api/newapp/merchant/profile";
}
