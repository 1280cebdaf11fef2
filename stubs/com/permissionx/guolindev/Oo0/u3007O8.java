/*
 * Stand-in for PermissionX's obfuscated explain scope class (com.permissionx.guolindev.Oo0.u3007O8), which the
 * served PermissionX 1.8.1 holds under another name. The app's callback interfaces only name the type, so it has
 * no members.
 */
package com.permissionx.guolindev.Oo0;

public class u3007O8 {
}
