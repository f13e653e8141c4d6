/*
 * Maps this module's two data-bound layouts to their binding classes for the data binding runtime.
 * A layout resource id is first translated to a small internal id. getDataBinder then checks the
 * root view's tag and builds the matching binding, while getLayoutId maps a tag back to its
 * resource id. collectDependencies adds the base-adapters mapper, so lookups can also cover that
 * library.
 */
package com.melriren.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melriren.common.databinding.LayoutBannerContainerBindingImpl;
import com.melriren.common.databinding.LayoutNativeLangAdContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_LAYOUTBANNERCONTAINER = 1;

  private static final int LAYOUT_LAYOUTNATIVELANGADCONTAINER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_container, LAYOUT_LAYOUTBANNERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_lang_ad_container, LAYOUT_LAYOUTNATIVELANGADCONTAINER);
  }


  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose root has no tag cannot be matched to a binding, so this fails
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBANNERCONTAINER: {
          // Example: layoutId R.layout.layout_banner_container maps to 1, and a tag of
          // "layout/layout_banner_container_0" yields LayoutBannerContainerBindingImpl; any other
          // tag throws below.
          if("layout/layout_banner_container_0".equals(tag)) {
            return new LayoutBannerContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVELANGADCONTAINER: {
          if("layout/layout_native_lang_ad_container_0".equals(tag)) {
            return new LayoutNativeLangAdContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_lang_ad_container is invalid. Received: " + tag);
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
      // Only the first root view's tag is checked, and even for a handled layout this overload
      // ends by returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags, like null ones, map to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 ("_all") is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_banner_container_0", com.melriren.common.R.layout.layout_banner_container);
      sKeys.put("layout/layout_native_lang_ad_container_0", com.melriren.common.R.layout.layout_native_lang_ad_container);
    }
  }
}
