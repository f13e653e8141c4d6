/*
 * Resolves Android layout resource ids and view tags into typed binding objects for the layouts
 * listed here. A layout id is first translated into a dense internal number from 1 to 35 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding class is constructed. Two lazily loaded
 * holder classes supply the reverse tag-to-id map and the bindable-property names. Adding or
 * renaming a layout means keeping the constant, the lookup entry, the switch case and the tag-map
 * entry in step; otherwise one direction of the lookup silently returns null or 0.
 */
package com.ralrivex.sharenow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.databinding.ActivityConnectionManagerBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityConsentBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityContentSharing1BindingImpl;
import com.ralrivex.sharenow.databinding.ActivityContentSharingBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityDeviceListBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityDownloadReceiveHistoryBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityHistoryBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityHomeBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityLanguageBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityMainBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityOnbaordingBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityPermissionBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityPremiumBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityStartBindingImpl;
import com.ralrivex.sharenow.databinding.ActivityWelcomeBindingImpl;
import com.ralrivex.sharenow.databinding.DialogCancelTransactionBindingImpl;
import com.ralrivex.sharenow.databinding.DialogExitBindingImpl;
import com.ralrivex.sharenow.databinding.DialogGuideConnectionFlowBindingImpl;
import com.ralrivex.sharenow.databinding.DialogHomeExitBindingImpl;
import com.ralrivex.sharenow.databinding.DialogUnlockFeatureBindingImpl;
import com.ralrivex.sharenow.databinding.FragmentBackupBindingImpl;
import com.ralrivex.sharenow.databinding.FragmentImageFolderBindingImpl;
import com.ralrivex.sharenow.databinding.FragmentReceiveHistoryBindingImpl;
import com.ralrivex.sharenow.databinding.FragmentSendHistoryBindingImpl;
import com.ralrivex.sharenow.databinding.HomeContentBindingImpl;
import com.ralrivex.sharenow.databinding.ItemFolderViewBindingImpl;
import com.ralrivex.sharenow.databinding.ItemOnboardingBindingImpl;
import com.ralrivex.sharenow.databinding.LayoutConnectToWifiByHostpotBindingImpl;
import com.ralrivex.sharenow.databinding.LayoutConnectionOptionsFragmentBindingImpl;
import com.ralrivex.sharenow.databinding.LayoutEmptyContentBindingImpl;
import com.ralrivex.sharenow.databinding.LayoutHomeFeatureSelectionBindingImpl;
import com.ralrivex.sharenow.databinding.LayoutHomeFragmentBindingImpl;
import com.ralrivex.sharenow.databinding.LayoutHotspotManagerBindingImpl;
import com.ralrivex.sharenow.databinding.LayoutListTitleBindingImpl;
import com.ralrivex.sharenow.databinding.MainContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers this module's layouts with the data binding runtime, and through collectDependencies
 * it also registers the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats 0 as "not one of our layouts", so none of these constants may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYCONNECTIONMANAGER = 1;

  private static final int LAYOUT_ACTIVITYCONSENT = 2;

  private static final int LAYOUT_ACTIVITYCONTENTSHARING = 3;

  private static final int LAYOUT_ACTIVITYCONTENTSHARING1 = 4;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 5;

  private static final int LAYOUT_ACTIVITYDOWNLOADRECEIVEHISTORY = 6;

  private static final int LAYOUT_ACTIVITYHISTORY = 7;

  private static final int LAYOUT_ACTIVITYHOME = 8;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYONBAORDING = 11;

  private static final int LAYOUT_ACTIVITYPERMISSION = 12;

  private static final int LAYOUT_ACTIVITYPREMIUM = 13;

  private static final int LAYOUT_ACTIVITYSTART = 14;

  private static final int LAYOUT_ACTIVITYWELCOME = 15;

  private static final int LAYOUT_DIALOGCANCELTRANSACTION = 16;

  private static final int LAYOUT_DIALOGEXIT = 17;

  private static final int LAYOUT_DIALOGGUIDECONNECTIONFLOW = 18;

  private static final int LAYOUT_DIALOGHOMEEXIT = 19;

  private static final int LAYOUT_DIALOGUNLOCKFEATURE = 20;

  private static final int LAYOUT_FRAGMENTBACKUP = 21;

  private static final int LAYOUT_FRAGMENTIMAGEFOLDER = 22;

  private static final int LAYOUT_FRAGMENTRECEIVEHISTORY = 23;

  private static final int LAYOUT_FRAGMENTSENDHISTORY = 24;

  private static final int LAYOUT_HOMECONTENT = 25;

  private static final int LAYOUT_ITEMFOLDERVIEW = 26;

  private static final int LAYOUT_ITEMONBOARDING = 27;

  private static final int LAYOUT_LAYOUTCONNECTTOWIFIBYHOSTPOT = 28;

  private static final int LAYOUT_LAYOUTCONNECTIONOPTIONSFRAGMENT = 29;

  private static final int LAYOUT_LAYOUTEMPTYCONTENT = 30;

  private static final int LAYOUT_LAYOUTHOMEFEATURESELECTION = 31;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENT = 32;

  private static final int LAYOUT_LAYOUTHOTSPOTMANAGER = 33;

  private static final int LAYOUT_LAYOUTLISTTITLE = 34;

  private static final int LAYOUT_MAINCONTENT = 35;

  /**
   * Maps R.layout ids to the internal constants above so that getDataBinder can switch on small
   * dense values; the capacity of 35 matches the 35 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each layout resource id must appear exactly once here; a layout left out makes both
    // getDataBinder overloads return null for it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connection_manager, LAYOUT_ACTIVITYCONNECTIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consent, LAYOUT_ACTIVITYCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_sharing, LAYOUT_ACTIVITYCONTENTSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_sharing1, LAYOUT_ACTIVITYCONTENTSHARING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_receive_history, LAYOUT_ACTIVITYDOWNLOADRECEIVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onbaording, LAYOUT_ACTIVITYONBAORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_transaction, LAYOUT_DIALOGCANCELTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_connection_flow, LAYOUT_DIALOGGUIDECONNECTIONFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_exit, LAYOUT_DIALOGHOMEEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_feature, LAYOUT_DIALOGUNLOCKFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup, LAYOUT_FRAGMENTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_folder, LAYOUT_FRAGMENTIMAGEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive_history, LAYOUT_FRAGMENTRECEIVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_history, LAYOUT_FRAGMENTSENDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_content, LAYOUT_HOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_view, LAYOUT_ITEMFOLDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding, LAYOUT_ITEMONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connect_to_wifi_by_hostpot, LAYOUT_LAYOUTCONNECTTOWIFIBYHOSTPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connection_options_fragment, LAYOUT_LAYOUTCONNECTIONOPTIONSFRAGMENT);
    // Inner sKeys: uses a HashMap to give constant-time lookups by tag string; its capacity of 35
    // matches the 35 entries below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_content, LAYOUT_LAYOUTEMPTYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_feature_selection, LAYOUT_LAYOUTHOMEFEATURESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment, LAYOUT_LAYOUTHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hotspot_manager, LAYOUT_LAYOUTHOTSPOTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_title, LAYOUT_LAYOUTLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_content, LAYOUT_MAINCONTENT);
  }

  /**
   * Builds the binding for a single root view: the layout id selects the case and the view's tag
   * must confirm it. For example, R.layout.dialog_exit looks up to 17, and a root tagged
   * "layout/dialog_exit_0" yields a DialogExitBindingImpl. An id that is absent from the table
   * makes the method return null, so the caller can ask another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // The lookup yields 0 for any id that is absent from INTERNAL_LAYOUT_ID_LOOKUP, which includes
    // layouts that belong to dependency modules.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts go on to have their tag checked; any other id skips straight to
    // the null return without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so the null check below covers every case.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a layout, so it fails here with
      // a generic RuntimeException rather than an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONNECTIONMANAGER: {
          // The expected tag is the layout name plus "_0"; equals is called on the literal, so a
          // tag of any other type, such as an Integer, simply fails the match.
          if("layout/activity_connection_manager_0".equals(tag)) {
            return new ActivityConnectionManagerBindingImpl(component, view);
          }
          // A tag naming a different layout, or a different suffix such as
          // "layout/activity_connection_manager_1", ends up here. It is rejected because the id
          // and the view disagree, not because it is null.
          throw new IllegalArgumentException("The tag for activity_connection_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSENT: {
          if("layout/activity_consent_0".equals(tag)) {
            return new ActivityConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTSHARING: {
          if("layout/activity_content_sharing_0".equals(tag)) {
            return new ActivityContentSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTSHARING1: {
          if("layout/activity_content_sharing1_0".equals(tag)) {
            return new ActivityContentSharing1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_sharing1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELIST: {
          if("layout/activity_device_list_0".equals(tag)) {
            return new ActivityDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADRECEIVEHISTORY: {
          if("layout/activity_download_receive_history_0".equals(tag)) {
            return new ActivityDownloadReceiveHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_receive_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // The resource name ends in an underscore, so appending "_0" produces a double
          // underscore; the string must keep both, or this case always throws.
          if("layout/activity_main__0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBAORDING: {
          if("layout/activity_onbaording_0".equals(tag)) {
            return new ActivityOnbaordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onbaording is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELTRANSACTION: {
          if("layout/dialog_cancel_transaction_0".equals(tag)) {
            return new DialogCancelTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDECONNECTIONFLOW: {
          if("layout/dialog_guide_connection_flow_0".equals(tag)) {
            return new DialogGuideConnectionFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_connection_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEEXIT: {
          if("layout/dialog_home_exit_0".equals(tag)) {
            return new DialogHomeExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKFEATURE: {
          if("layout/dialog_unlock_feature_0".equals(tag)) {
            return new DialogUnlockFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUP: {
          if("layout/fragment_backup_0".equals(tag)) {
            return new FragmentBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEFOLDER: {
          if("layout/fragment_image_folder_0".equals(tag)) {
            return new FragmentImageFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVEHISTORY: {
          if("layout/fragment_receive_history_0".equals(tag)) {
            return new FragmentReceiveHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receive_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDHISTORY: {
          if("layout/fragment_send_history_0".equals(tag)) {
            return new FragmentSendHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_history is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECONTENT: {
          if("layout/home_content_0".equals(tag)) {
            return new HomeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERVIEW: {
          if("layout/item_folder_view_0".equals(tag)) {
            return new ItemFolderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDING: {
          if("layout/item_onboarding_0".equals(tag)) {
            return new ItemOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONNECTTOWIFIBYHOSTPOT: {
          if("layout/layout_connect_to_wifi_by_hostpot_0".equals(tag)) {
            return new LayoutConnectToWifiByHostpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_connect_to_wifi_by_hostpot is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONNECTIONOPTIONSFRAGMENT: {
          if("layout/layout_connection_options_fragment_0".equals(tag)) {
            return new LayoutConnectionOptionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_connection_options_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYCONTENT: {
          if("layout/layout_empty_content_0".equals(tag)) {
            return new LayoutEmptyContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFEATURESELECTION: {
          if("layout/layout_home_feature_selection_0".equals(tag)) {
            return new LayoutHomeFeatureSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_feature_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENT: {
          if("layout/layout_home_fragment_0".equals(tag)) {
            return new LayoutHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOTSPOTMANAGER: {
          if("layout/layout_hotspot_manager_0".equals(tag)) {
            return new LayoutHotspotManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hotspot_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTTITLE: {
          if("layout/layout_list_title_0".equals(tag)) {
            return new LayoutListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCONTENT: {
          if("layout/main_content_0".equals(tag)) {
            return new MainContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are absent from the lookup table, since every case in the switch
    // either returns a binding or throws.
    return null;
  }

  /**
   * Handles layouts that inflate to several root views. Only views[0] is consulted for the tag,
   * and the switch has no cases, so a known id either throws on a missing tag or falls through to
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same 0-means-absent convention as the single-view overload, so ids from other
    // modules return null here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the tags of the other views in the array are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, so callers of this overload receive null for every
    // layout id.
    return null;
  }

  /**
   * Performs the reverse of getDataBinder: it turns a root tag string back into its R.layout id.
   * For example, "layout/home_content_0" gives R.layout.home_content.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched; 0 is the "unknown" result, matching the
    // convention used in getDataBinder.
    if (tag == null) {
      return 0;
    }
    // The first call to this method triggers class initialization of InnerLayoutIdLookup, so the
    // tag map is filled lazily rather than when the mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag returns 0 instead of throwing, and the unboxing happens only after the null
    // check, which avoids a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a bindable-property number into its name. For example, 3 gives "ssid" and 0 gives
   * "_all"; any number outside 0 to 4 returns null, because SparseArray.get returns null for
   * missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use loads the InnerBrLookup holder class, so the names table is built only when a
    // lookup is actually needed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of dependent modules so that layouts not found by this mapper can be
   * resolved by one of them; a fresh list and fresh mapper instances are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Adds the mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The two app-level mappers from other packages are added after the library mapper; each
    // covers its own module's layouts.
    result.add(new com.dranevia.duplicateremover.DataBinderMapperImpl());
    result.add(new com.melriren.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of bindable properties keyed by their integer ids. It is a separate nested
   * class so that its static block runs only on first access.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five ids, 0 through 4, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is reserved for "_all"; the property names that follow take ids 1 to 4 in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "isDeletingFile");
      sKeys.put(2, "password");
      sKeys.put(3, "ssid");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holds the map from tag strings to R.layout ids used by getLayoutId. Like InnerBrLookup, it is
   * loaded only when first accessed.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key must match, character for character, the tag string tested in the corresponding
      // getDataBinder case, so that converting a layout to a tag and back returns the same id.
      sKeys.put("layout/activity_connection_manager_0", R.layout.activity_connection_manager);
      sKeys.put("layout/activity_consent_0", R.layout.activity_consent);
      sKeys.put("layout/activity_content_sharing_0", R.layout.activity_content_sharing);
      sKeys.put("layout/activity_content_sharing1_0", R.layout.activity_content_sharing1);
      sKeys.put("layout/activity_device_list_0", R.layout.activity_device_list);
      sKeys.put("layout/activity_download_receive_history_0", R.layout.activity_download_receive_history);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main__0", R.layout.activity_main_);
      sKeys.put("layout/activity_onbaording_0", R.layout.activity_onbaording);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_cancel_transaction_0", R.layout.dialog_cancel_transaction);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_guide_connection_flow_0", R.layout.dialog_guide_connection_flow);
      sKeys.put("layout/dialog_home_exit_0", R.layout.dialog_home_exit);
      sKeys.put("layout/dialog_unlock_feature_0", R.layout.dialog_unlock_feature);
      sKeys.put("layout/fragment_backup_0", R.layout.fragment_backup);
      sKeys.put("layout/fragment_image_folder_0", R.layout.fragment_image_folder);
      sKeys.put("layout/fragment_receive_history_0", R.layout.fragment_receive_history);
      sKeys.put("layout/fragment_send_history_0", R.layout.fragment_send_history);
      sKeys.put("layout/home_content_0", R.layout.home_content);
      sKeys.put("layout/item_folder_view_0", R.layout.item_folder_view);
      sKeys.put("layout/item_onboarding_0", R.layout.item_onboarding);
      sKeys.put("layout/layout_connect_to_wifi_by_hostpot_0", R.layout.layout_connect_to_wifi_by_hostpot);
      sKeys.put("layout/layout_connection_options_fragment_0", R.layout.layout_connection_options_fragment);
      sKeys.put("layout/layout_empty_content_0", R.layout.layout_empty_content);
      sKeys.put("layout/layout_home_feature_selection_0", R.layout.layout_home_feature_selection);
      sKeys.put("layout/layout_home_fragment_0", R.layout.layout_home_fragment);
      sKeys.put("layout/layout_hotspot_manager_0", R.layout.layout_hotspot_manager);
      sKeys.put("layout/layout_list_title_0", R.layout.layout_list_title);
      sKeys.put("layout/main_content_0", R.layout.main_content);
    }
  }
}
