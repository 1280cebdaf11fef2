/*
 * Data binding variable ids: _all is 0 and bind is 1.
 */
package com.tools.box;

public class BR {
  public static final int _all = 0;

  public static final int bind = 1;
}
