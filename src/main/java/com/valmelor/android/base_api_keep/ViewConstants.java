/*
 * Holds one shared integer constant, 0, used as a default id.
 */
package com.valmelor.android.base_api_keep;

public class ViewConstants {
    public static final int DEFAULT_ID = 0;
}
