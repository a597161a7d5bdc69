/*
 * Maps Android layout resource ids and view tag strings to data binding objects for 26 layouts.
 * getDataBinder takes a root view and a layout id. It checks the id against the tag table, reads
 * the view's tag, and builds the matching binding class only when the tag equals the expected
 * string. getLayoutId runs the same lookup the other way, from tag to id. Both methods read one
 * static table in InnerLayoutIdLookup, filled once when that holder class is first used, so the
 * switch in getDataBinder and the table must list the same layouts and tag strings.
 */
package android.databinding;

import android.view.View;

import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivityHomeBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivityLoginBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivityLoginWithGfBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivityReferalBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivityRegistrationBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivitySplashBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivityVideoAdsBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivityVideoPlayBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentExtraTaskBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentHelpBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentHelpHistoryBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentHelpandsupportBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentListBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentMyProfileBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentMyTeamBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentMyearningBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentPaytmBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentPaytmHistoryBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentPaytmRequestBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentShareBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentTaskBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentTaskDetailBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentVerifyReferralBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.MainActivityBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.NotificationFragmentBinding;
import com.garralia.easyquick.secure.cloudbrowser.databinding.RecyclerViewListItemBinding;

import java.util.HashMap;

/**
 * Holds no instance state; every method reads only the two static lookup holders, so one instance
 * can serve any number of calls.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Returns null for a layout id not in the table. For a known id, it throws RuntimeException if
   * the view has no tag and IllegalArgumentException if the tag differs from the expected one. For
   * example, R.layout.fragment_help with tag "layout/fragment_help_0" yields a new
   * FragmentHelpBinding, while the same id with tag "layout/fragment_help_1" throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Assigned only on the known-id path; the other branch returns before the switch could read
    // it.
    final Object tag;
    // Only layouts known to this mapper require a tag; anything else yields no binding.
    if(InnerLayoutIdLookup.sKeys.containsValue(layoutId)) {
      tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched, so this throws rather
      // than returning null, keeping a missing tag distinct from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    // Each case pairs one layout id with exactly one accepted tag. A new layout needs both a case
    // here and an entry in InnerLayoutIdLookup with the same tag literal, or this method and
    // getLayoutId will disagree.
    switch(layoutId) {
      case  R.layout.main_activity: {
        // Calling equals on the literal lets the check handle a tag of any type: a non-String tag
        // simply fails the match and reaches the throw below.
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        // The received tag is put into the message, so a mismatched or stale tag shows up in the
        // stack trace.
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  R.layout.notification_fragment: {
        if ("layout/notification_fragment_0".equals(tag)) {
          return new NotificationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
      }
      case  R.layout.recycler_view_list_item: {
        if ("layout/recycler_view_list_item_0".equals(tag)) {
          return new RecyclerViewListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_list_item is invalid. Received: " + tag);
      }
      case  R.layout.activity_home: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  R.layout.activity_login: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  R.layout.activity_login_with_gf: {
        if ("layout/activity_login_with_gf_0".equals(tag)) {
          return new ActivityLoginWithGfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_with_gf is invalid. Received: " + tag);
      }
      case  R.layout.activity_referal: {
        if ("layout/activity_referal_0".equals(tag)) {
          return new ActivityReferalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referal is invalid. Received: " + tag);
      }
      case  R.layout.activity_registration: {
        if ("layout/activity_registration_0".equals(tag)) {
          return new ActivityRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
      }
      case  R.layout.activity_splash: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  R.layout.activity_video_ads: {
        if ("layout/activity_video_ads_0".equals(tag)) {
          return new ActivityVideoAdsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_ads is invalid. Received: " + tag);
      }
      case  R.layout.activity_video_play: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  R.layout.fragment_extra_task: {
        if ("layout/fragment_extra_task_0".equals(tag)) {
          return new FragmentExtraTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_extra_task is invalid. Received: " + tag);
      }
      case  R.layout.fragment_help: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new FragmentHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  R.layout.fragment_help_history: {
        if ("layout/fragment_help_history_0".equals(tag)) {
          return new FragmentHelpHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_history is invalid. Received: " + tag);
      }
      case  R.layout.fragment_helpandsupport: {
        if ("layout/fragment_helpandsupport_0".equals(tag)) {
          return new FragmentHelpandsupportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_helpandsupport is invalid. Received: " + tag);
      }
      case  R.layout.fragment_list: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  R.layout.fragment_my_profile: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new FragmentMyProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      case  R.layout.fragment_my_team: {
        if ("layout/fragment_my_team_0".equals(tag)) {
          return new FragmentMyTeamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_team is invalid. Received: " + tag);
      }
      case  R.layout.fragment_myearning: {
        if ("layout/fragment_myearning_0".equals(tag)) {
          return new FragmentMyearningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myearning is invalid. Received: " + tag);
      }
      case  R.layout.fragment_paytm: {
        if ("layout/fragment_paytm_0".equals(tag)) {
          return new FragmentPaytmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paytm is invalid. Received: " + tag);
      }
      case  R.layout.fragment_paytm_history: {
        if ("layout/fragment_paytm_history_0".equals(tag)) {
          return new FragmentPaytmHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paytm_history is invalid. Received: " + tag);
      }
      case  R.layout.fragment_paytm_request: {
        if ("layout/fragment_paytm_request_0".equals(tag)) {
          return new FragmentPaytmRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paytm_request is invalid. Received: " + tag);
      }
      case  R.layout.fragment_share: {
        if ("layout/fragment_share_0".equals(tag)) {
          return new FragmentShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
      }
      case  R.layout.fragment_task: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  R.layout.fragment_task_detail: {
        if ("layout/fragment_task_detail_0".equals(tag)) {
          return new FragmentTaskDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_detail is invalid. Received: " + tag);
      }
      case  R.layout.fragment_verify_referral: {
        if ("layout/fragment_verify_referral_0".equals(tag)) {
          return new FragmentVerifyReferralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_referral is invalid. Received: " + tag);
      }
    }
    // Reached only when an id is in the table but has no case in the switch; the result is then
    // null, the same as for an unknown id.
    return null;
  }

  /**
   * Returns null for every layout id and view array, so none of these layouts can be bound from
   * several root views through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves a tag back to its layout id, with 0 for no match. For example,
   * "layout/activity_splash_0" gives R.layout.activity_splash, while "activity_splash" without the
   * prefix and suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same result as for any tag not in the
    // table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test matters because unboxing a missing entry straight to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Any out-of-range id, negative or past the end, becomes null instead of an
    // ArrayIndexOutOfBoundsException. With one entry, only id 0 resolves, to "_all".
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder class whose array is built on the first convertBrIdToString call. An entry's index in
   * the array is the id that maps to it.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"};
  }

  /**
   * Holder class first initialized by getDataBinder or getLayoutId. JVM class initialization runs
   * the static block once, before any thread can read sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are layout ids. The requested capacity of 37 leaves room for
     * the 26 entries without a resize, and the map is written only in the static block that
     * follows.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key is the exact tag string getDataBinder accepts for that layout, and each layout
      // appears once, so the mapping holds one to one in both directions.
      sKeys.put("layout/fragment_paytm_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_paytm);
      sKeys.put("layout/fragment_paytm_request_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_paytm_request);
      sKeys.put("layout/main_activity_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.main_activity);
      sKeys.put("layout/fragment_help_history_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_help_history);
      sKeys.put("layout/fragment_help_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_help);
      sKeys.put("layout/fragment_task_detail_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_task_detail);
      sKeys.put("layout/fragment_list_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_list);
      sKeys.put("layout/fragment_task_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_task);
      sKeys.put("layout/activity_video_play_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.activity_video_play);
      sKeys.put("layout/notification_fragment_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.notification_fragment);
      sKeys.put("layout/fragment_paytm_history_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_paytm_history);
      sKeys.put("layout/activity_login_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.activity_login);
      sKeys.put("layout/fragment_my_profile_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_my_profile);
      sKeys.put("layout/activity_home_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.activity_home);
      sKeys.put("layout/activity_referal_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.activity_referal);
      sKeys.put("layout/fragment_myearning_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_myearning);
      sKeys.put("layout/fragment_share_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_share);
      sKeys.put("layout/fragment_helpandsupport_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_helpandsupport);
      sKeys.put("layout/activity_registration_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.activity_registration);
      sKeys.put("layout/fragment_extra_task_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_extra_task);
      sKeys.put("layout/fragment_verify_referral_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_verify_referral);
      sKeys.put("layout/fragment_my_team_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.fragment_my_team);
      sKeys.put("layout/activity_video_ads_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.activity_video_ads);
      sKeys.put("layout/activity_splash_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.activity_splash);
      sKeys.put("layout/recycler_view_list_item_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.recycler_view_list_item);
      // The order of these puts carries no meaning, because HashMap lookups do not depend on
      // insertion order.
      sKeys.put("layout/activity_login_with_gf_0", com.garralia.easyquick.secure.cloudbrowser.R.layout.activity_login_with_gf);
    }
  }
}
