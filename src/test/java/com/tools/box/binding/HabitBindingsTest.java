/*
 * Robolectric tests that the generated binding classes inflate their layouts and find their views.
 * View bindings are checked with and without a parent, and the fragment's data binding is checked
 * through the mapper, including its included meter layout. The last two tests check the two
 * failure paths: a view bound without a required child, and a data binding layout built by hand
 * without its tag.
 */
package com.tools.box.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HabitBindingsTest {
    /**
     * Inflating under the app theme lets the layouts' theme attributes resolve.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void eachBindingInflatesItsLayoutAndBindsEveryView() {
        assertNotNull(ActivityPolicy2Binding.inflate(inflater).webview);
        assertNotNull(ActivityTodayCardBinding.inflate(inflater).toolbar4);
        assertNotNull(AllHabitsBinding.inflate(inflater).emptyTv);
        assertNotNull(GridItemBinding.inflate(inflater).textSignedInfo);
        assertNotNull(HabitListItemBinding.inflate(inflater).textView0);
        assertNotNull(HelpBinding.inflate(inflater).topHabitName);
        assertNotNull(ItemGridBinding.inflate(inflater).tvView);
        LayoutBasePickerViewBinding picker = LayoutBasePickerViewBinding.inflate(inflater);
        // In this layout the root view is the frame view itself, so the field and getRoot() are
        // the same object.
        assertSame(picker.getRoot(), picker.frameView);
        assertNotNull(MineBinding.inflate(inflater).textView19);

        LinearLayout parent = new LinearLayout(context);
        // With attachToParent true, the root is added to the given LinearLayout.
        MineBinding attached = MineBinding.inflate(inflater, parent, true);
        assertSame(parent, attached.getRoot().getParent());

        // Data binding: the mapper hands back the generated classes, the include included.
        FragmentFenbeiBinding fenbei = FragmentFenbeiBinding.inflate(inflater);
        // inflate goes through DataBindingUtil's mapper, which hands back the generated Impl
        // subclass; the included meter layout gets its own Impl as well.
        assertTrue(fenbei instanceof FragmentFenbeiBindingImpl);
        FenbeiProgressLayoutBinding meter = fenbei.fenbeiProgressBinding;
        assertTrue(meter instanceof FenbeiProgressLayoutBindingImpl);
        assertNotNull(fenbei.premissTipsView);
        for (Object view : new Object[]{meter.icon, meter.progressBar, meter.container, meter.titleText,
                meter.subtitleText, meter.countText, meter.valueText, meter.labelText, meter.hintText,
                meter.detailText, meter.scoreText, meter.statusText}) {
            assertNotNull(view);
        }
        // valueText sits directly inside container rather than deeper in the tree.
        assertSame(meter.container, meter.valueText.getParent());
    }

    @Test
    public void aMissingViewThrowsNamingIt() {
        // The root holds only the list view, so bind finds ListView0 but not empty_tv and throws.
        ConstraintLayout root = new ConstraintLayout(context);
        ListView list = new ListView(context);
        list.setId(R.id.ListView0);
        root.addView(list);
        NullPointerException e = assertThrows(NullPointerException.class, () -> AllHabitsBinding.bind(root));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
        // Only the end of the message is checked, because the resource name before ":id/" depends
        // on the package the id resolves in.
        assertTrue(e.getMessage(), e.getMessage().endsWith(":id/empty_tv"));
    }

    @Test
    public void aDataBindingLayoutWithoutItsTagIsRefused() {
        // A plain LinearLayout lacks the tag that data binding writes into its layouts, so bind
        // refuses it.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> FenbeiProgressLayoutBinding.bind(new LinearLayout(context)));
        assertEquals("view must have a tag", e.getMessage());
    }
}
