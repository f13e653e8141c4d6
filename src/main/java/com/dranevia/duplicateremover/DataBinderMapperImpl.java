/*
 * Builds the data binding objects for four layouts of this module and turns BR ids into property
 * names. getDataBinder turns an R.layout id into a local code from 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before it constructs the matching binding. getLayoutId goes the other
 * way, from a tag string to the R.layout id, through InnerLayoutIdLookup. A layout not listed here
 * gives null or 0. collectDependencies names two further mappers: the base adapters mapper of the
 * data binding library and the mapper of the common module.
 */
package com.dranevia.duplicateremover;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranevia.duplicateremover.databinding.ActivityDuplicateDataBindingImpl;
import com.dranevia.duplicateremover.databinding.ActivityDuplicateResultBindingImpl;
import com.dranevia.duplicateremover.databinding.ActivityDuplicateScanningBindingImpl;
import com.dranevia.duplicateremover.databinding.MainToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these four.
   */
  private static final int LAYOUT_ACTIVITYDUPLICATEDATA = 1;

  private static final int LAYOUT_ACTIVITYDUPLICATERESULT = 2;

  private static final int LAYOUT_ACTIVITYDUPLICATESCANNING = 3;

  private static final int LAYOUT_MAINTOOLBARLAYOUT = 4;

  /**
   * Keys are R.layout ids and values the local codes; the switch in getDataBinder needs a case for
   * every value put here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duplicate_data, LAYOUT_ACTIVITYDUPLICATEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duplicate_result, LAYOUT_ACTIVITYDUPLICATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duplicate_scanning, LAYOUT_ACTIVITYDUPLICATESCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_toolbar_layout, LAYOUT_MAINTOOLBARLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, get gives 0, the if is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws, whereas an unknown layout only returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDUPLICATEDATA: {
          // Only the exact tag string is accepted; any other tag on a known layout throws
          // IllegalArgumentException naming the layout and the tag it received.
          if("layout/activity_duplicate_data_0".equals(tag)) {
            return new ActivityDuplicateDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duplicate_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUPLICATERESULT: {
          if("layout/activity_duplicate_result_0".equals(tag)) {
            return new ActivityDuplicateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duplicate_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUPLICATESCANNING: {
          if("layout/activity_duplicate_scanning_0".equals(tag)) {
            return new ActivityDuplicateScanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duplicate_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTOOLBARLAYOUT: {
          if("layout/main_toolbar_layout_0".equals(tag)) {
            return new MainToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; for a known layout only the first view's tag is checked,
    // and every path ends in null because no case here builds a binding from several views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry, for example 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melriren.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Each name sits at the index of its id, so 1 gives "isDeletingFile", matching
     * BR.isDeletingFile.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isDeletingFile");
      sKeys.put(2, "password");
      sKeys.put(3, "ssid");
      sKeys.put(4, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must equal the tag strings tested in getDataBinder, or getLayoutId and
     * getDataBinder disagree on the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_duplicate_data_0", R.layout.activity_duplicate_data);
      sKeys.put("layout/activity_duplicate_result_0", R.layout.activity_duplicate_result);
      sKeys.put("layout/activity_duplicate_scanning_0", R.layout.activity_duplicate_scanning);
      sKeys.put("layout/main_toolbar_layout_0", R.layout.main_toolbar_layout);
    }
  }
}
