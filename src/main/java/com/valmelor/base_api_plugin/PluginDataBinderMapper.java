/*
 * Acts as a data-binding mapper that holds no layouts of its own. emptyBindings and the layout-id
 * table are empty, so both getDataBinder overloads return null and getLayoutId returns 0 for any
 * tag. Other bindings come from the base adapters mapper listed by collectDependencies. The only
 * binding-resource name it knows is the one stored at id 0.
 */
package com.valmelor.base_api_plugin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.valmelor.base_api_plugin.StringCrypto.decryptString;

public class PluginDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray emptyBindings = new SparseIntArray(0);
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // emptyBindings has no entries, so get returns the default 0 and the tag check below is never
    // reached.
    int localizedLayoutId = emptyBindings.get(layoutId);
    if (localizedLayoutId > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(decryptString(new byte[]{}, new byte[]{}));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty view arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = emptyBindings.get(layoutId);
    if (localizedLayoutId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(decryptString(new byte[]{}, new byte[]{}));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is absent maps to 0 instead of failing when a null Integer is unboxed.
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 returns null, because SparseArray.get yields null for absent keys.
    String tmpVal = BrIdHolder.brIdNames.get(localId);
    return tmpVal;
  }
  private static class BrIdHolder {
      static final SparseArray<String> brIdNames = new SparseArray<String>(1);
      static {
          brIdNames.put(0, decryptString(new byte[]{}, new byte[]{}));
      }
  }
  private static class LayoutIdHolder {
  	static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
