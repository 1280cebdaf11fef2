/*
 * Inflating the welcome layout through DataBindingUtil must reach WelcomeFragmentBindingImpl
 * through base_api_keep's binder mapper. The test expects inflation to end in a
 * NullPointerException thrown inside that class.
 */
package com.valmelor.android.base_api_keep;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.valmelor.android.base_api_keep.databinding.WelcomeFragmentBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataBindingUtil reaches base_api_keep's mapper, which stops at the welcome layout's hidden tag. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {

    @Test
    public void welcomeLayoutReachesItsBindingThatCannotMapTheUntaggedRoot() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, null, false));
        // The top stack frame must be inside the binding class itself. This shows the mapper
        // matched the layout to that binding, rather than failing earlier during the lookup.
        assertTrue(stop.getStackTrace()[0].getClassName().equals(WelcomeFragmentBindingImpl.class.getName()));
    }
}
