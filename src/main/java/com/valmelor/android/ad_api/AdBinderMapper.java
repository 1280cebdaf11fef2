/*
 * Data-binding mapper for a module with no bindings of its own: its layout table is empty and its
 * variable-name table holds only "_all" at id 0. As a result, its own lookups return null or 0.
 * Layouts from other modules are resolved through the two mappers returned by collectDependencies.
 */
package com.valmelor.android.ad_api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdBinderMapper extends DataBinderMapper {

  public AdBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two mappers returned here are the ones that resolve any layout this mapper does not
    // know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valmelor.base_api_plugin.PluginDataBinderMapper());
    return result;
  }

  /**
   * Empty, so brIds.get returns 0 for every layoutId, the tag check below never fires and both
   * getDataBinder overloads return null.
   */
  private static final SparseIntArray brIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    if (brIds.get(layoutId) > 0) {
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] view, int layoutId) {
    // Guards the view[0] access below; a null or empty array returns null before any lookup.
    if(view == null || view.length == 0) {
        return null;
    }
    if (brIds.get(layoutId) > 0) {
        if (view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
      if(tag == null) {
          return 0;
      }
      // HashMap lookup; an unknown tag gives null, which is mapped to 0 instead of being unboxed.
      Integer tmpVal = LayoutIds.layoutIds.get(tag);
      return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not stored, so only 0 maps to a name ("_all").
    return BrIds.names.get(localId);
  }

  private static class LayoutIds {
    final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    LayoutIds() {
    }
  }

  private static class BrIds {
    final static SparseArray<String> names = new SparseArray<String>(1);

    static {
        names.put(0, "_all");
    }

    BrIds() {
    }
  }
}
