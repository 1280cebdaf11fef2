/*
 * Resolves data-binding requests for this module: it maps the layout_welcom_fragment resource to a
 * local id and, after checking the root view's tag, builds WelcomeFragmentBindingImpl.
 * collectDependencies lists three further mappers so lookups can reach bindings from other
 * modules. getLayoutId and convertBrIdToString answer name and id queries from two small static
 * tables. A null return from getDataBinder tells the data-binding runtime that the layout is not
 * handled here.
 */
package com.valmelor.android.base_api_keep;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    private static final int WELCOME_FRAGMENT_ID = 1;
    /**
     * SparseIntArray.get returns 0 for absent keys, so 0 means "not this module's layout". Local
     * ids therefore start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new com.valmelor.android.ad_api.AdBinderMapper());
        result.add(new com.valmelor.base_api_plugin.PluginDataBinderMapper());
        return result;
    }
    static {
        layoutIds.put(R.layout.layout_welcom_fragment, WELCOME_FRAGMENT_ID);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The table has a single entry at key 0. Any other id yields null from SparseArray.get.
        return ResourceStringMap.ID_STRINGS.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.layout_welcom_fragment maps to 1 and goes on to the checks. Any other
        // layout id maps to 0, skips the block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A registered layout's root must carry a tag. A missing tag throws rather than
            // returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            switch(localizedLayoutId) {
                case WELCOME_FRAGMENT_ID: {
                    // The tag must equal the expected string exactly. Otherwise the exception
                    // message ends with the actual tag.
                    if(!ByteStringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                    }
                    return new com.valmelor.android.base_api_keep.databinding.WelcomeFragmentBindingImpl(component, view);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // Unknown names and null both yield 0, matching the "not found" convention of layoutIds.
        Integer tmp = LayoutIdMap.LAYOUT_NAME_IDS.get(tag);
        return tmp == null ? 0 : tmp;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For every input this returns null and builds no binding. For a registered layout it
        // still throws when the first view has no tag. A null or empty array skips all checks.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return null;
    }

    private static class LayoutIdMap {
        static final HashMap<String, Integer> LAYOUT_NAME_IDS = new HashMap<>(1);
        static {
            LAYOUT_NAME_IDS.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.layout_welcom_fragment);
        }
    }

    private static class ResourceStringMap {
        static final SparseArray<String> ID_STRINGS = new SparseArray<>(1);
        static {
            ID_STRINGS.put(0, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
