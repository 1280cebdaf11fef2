/*
 * Receives initialization success and state changes given as STATE_ codes 0–4.
 */
package com.bytedance.applog.init;

public interface InitCallback {

  int STATE_IDLE = 0;

  int STATE_STARTING = 1;

  int STATE_FAILED = 2;

  int STATE_STOPPED = 3;

  int STATE_RETRYING = 4;

  void onSuccess();

  void onStateChanged(int state);
}
