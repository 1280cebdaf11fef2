/*
 * Pairs an int code with a Data payload, both package-private, and renders them in toString.
 */
package com.valmelor.android.base_api_net;

public class NetBaseBean {
    int code;
    Data data;

    @Override
    public String toString() {
        return "NetBaseBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
