// Stand-in for the com.hongyu.zorelib base library: the failure callback every Ui interface inherits.
package com.hongyu.zorelib.mvp.view;

public interface BaseUI {
    void fail(int code, String msg);
}
