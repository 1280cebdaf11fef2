/*
 * Holds one response string; toString renders it as Data{response='...'}.
 */
package com.valmelor.android.base_api_net;

class Data {
    String response;

    @Override
    public String toString() {
        return "Data{" +
                "response='" + response + '\'' +
                '}';
    }
}
