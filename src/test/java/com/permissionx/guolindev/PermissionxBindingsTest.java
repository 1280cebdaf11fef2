package com.permissionx.guolindev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;


import com.permissionx.guolindev.databinding.PermissionxDefaultDialogLayoutBinding;
import com.permissionx.guolindev.databinding.PermissionxPermissionItemBinding;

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
        PermissionxDefaultDialogLayoutBinding dialog = PermissionxDefaultDialogLayoutBinding.inflate(inflater);
        assertEquals(R.id.messageText, dialog.messageText.getId());
        assertEquals(R.id.negativeBtn, dialog.negativeBtn.getId());
        assertEquals(R.id.negativeLayout, dialog.negativeLayout.getId());
        assertEquals(R.id.permissionsLayout, dialog.permissionsLayout.getId());
        assertEquals(R.id.positiveBtn, dialog.positiveBtn.getId());
        assertEquals(R.id.positiveLayout, dialog.positiveLayout.getId());

        PermissionxPermissionItemBinding item = PermissionxPermissionItemBinding.inflate(inflater, dialog.permissionsLayout, true);
        assertSame(dialog.permissionsLayout, item.getRoot().getParent());
        assertEquals(R.id.permissionIcon, item.permissionIcon.getId());
        assertEquals(R.id.permissionText, item.permissionText.getId());
    }

    @Test
    public void dialogBindingNamesTheFirstMissingView() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> PermissionxDefaultDialogLayoutBinding.bind(new LinearLayout(context)));
        assertTrue(e.getMessage(), e.getMessage().endsWith(":id/messageText"));
    }
}
