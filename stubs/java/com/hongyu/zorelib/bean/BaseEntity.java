// Stand-in for the com.hongyu.zorelib base library: the server's response envelope.
package com.hongyu.zorelib.bean;

public class BaseEntity<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;
}
