/*
 * Maps this module's two data-bound layouts to their binding classes. getDataBinder first turns a
 * layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag against that layout's expected tag and builds the matching binding. getLayoutId
 * goes the other way, from tag to resource id, and convertBrIdToString names variable ids as BR
 * does. Layouts that are not listed here get null or 0.
 */
package com.tools.box;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tools.box.binding.FenbeiProgressLayoutBindingImpl;
import com.tools.box.binding.FragmentFenbeiBindingImpl;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FENBEIPROGRESSLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTFENBEI = 2;

  /**
   * SparseIntArray.get returns 0 for an unknown key, which is why the local numbers start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tools.box.R.layout.fenbei_progress_layout, LAYOUT_FENBEIPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tools.box.R.layout.fragment_fenbei, LAYOUT_FRAGMENTFENBEI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.fragment_fenbei maps to 2, while any layout not listed maps to 0 and
    // falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout's root must carry its generated tag; a missing tag is an error, not a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FENBEIPROGRESSLAYOUT: {
          // The tag must match exactly; any other tag throws instead of binding.
          if ("layout/fenbei_progress_layout_0".equals(tag)) {
            return new FenbeiProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fenbei_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFENBEI: {
          if ("layout/fragment_fenbei_0".equals(tag)) {
            return new FragmentFenbeiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fenbei is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Neither listed layout is bound from several root views, so there are no cases and every
      // lookup returns null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Declares the base adapters mapper as this module's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bind");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fenbei_progress_layout_0", com.tools.box.R.layout.fenbei_progress_layout);
      sKeys.put("layout/fragment_fenbei_0", com.tools.box.R.layout.fragment_fenbei);
    }
  }
}
