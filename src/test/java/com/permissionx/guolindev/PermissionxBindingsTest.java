package com.permissionx.guolindev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;


import com.permissionx.guolindev.u3007oO.O8u3007oO8u300788;
import com.permissionx.guolindev.u3007oO.u3007Ooo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionxBindingsTest {
    private final ContextThemeWrapper context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.tools.box.R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void dialogBindingsBindTheLibraryLayouts() {
        O8u3007oO8u300788 dialog = O8u3007oO8u300788.〇O8(inflater);
        assertEquals(R.id.messageText, dialog.OoO08o.getId());
        assertEquals(R.id.negativeBtn, dialog.O〇0O8Oo.getId());
        assertEquals(R.id.negativeLayout, dialog.O〇8O08OOo.getId());
        assertEquals(R.id.permissionsLayout, dialog.〇O〇.getId());
        assertEquals(R.id.positiveBtn, dialog.〇o08o.getId());
        assertEquals(R.id.positiveLayout, dialog.〇o8OOoO0.getId());

        u3007Ooo item = u3007Ooo.〇o0〇o0(inflater, dialog.〇O〇, true);
        assertSame(dialog.〇O〇, item.getRoot().getParent());
        assertEquals(R.id.permissionIcon, item.OoO08o.getId());
        assertEquals(R.id.permissionText, item.O〇0O8Oo.getId());
    }

    @Test
    public void dialogBindingNamesTheFirstMissingView() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> O8u3007oO8u300788.O8〇oO8〇88(new LinearLayout(context)));
        assertTrue(e.getMessage(), e.getMessage().endsWith(":id/messageText"));
    }
}
