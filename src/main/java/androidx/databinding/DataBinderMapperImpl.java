/*
 * Joins three binding mappers into one, which MergedDataBinderMapper asks in turn for each layout.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.tools.box.DataBinderMapperImpl());
    addMapper(new com.valmelor.android.base_api_keep.LayoutBinderMapper());
  }
}
