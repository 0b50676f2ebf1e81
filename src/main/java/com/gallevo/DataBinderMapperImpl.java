/*
 * Turns a requested layoutId and an inflated root view into the matching binding object, and
 * answers the reverse lookups that the androidx DataBinderMapper contract asks for. A lookup first
 * narrows layoutId to a private number from 1 to 29. A switch on that number then checks that the
 * view's tag equals the expected "layout/<name>_0" string, and only then is the binding built. The
 * same 29 layouts appear in three places that must stay in step: the INTERNAL_LAYOUT_ID_LOOKUP
 * puts, the switch cases, and the tag-to-layout map in InnerLayoutIdLookup. The two name lookups
 * sit in nested classes, so their tables are filled on first use rather than when this class
 * loads, and each lookup for an unlisted layout or id yields null or 0.
 */
package com.gallevo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallevo.databinding.ActivityAboutUsBindingImpl;
import com.gallevo.databinding.ActivityBoxlistLayoutBindingImpl;
import com.gallevo.databinding.ActivityBoxlistListContentBindingImpl;
import com.gallevo.databinding.ActivityChangePasswordBindingImpl;
import com.gallevo.databinding.ActivityFeedbackBindingImpl;
import com.gallevo.databinding.ActivityForgotPasswordBindingImpl;
import com.gallevo.databinding.ActivityMainAppBarBindingImpl;
import com.gallevo.databinding.ActivityMainBindingImpl;
import com.gallevo.databinding.ActivityMainListContentBindingImpl;
import com.gallevo.databinding.ActivityMainNavigationHeaderBindingImpl;
import com.gallevo.databinding.ActivityNotificationsBindingImpl;
import com.gallevo.databinding.ActivityPaymentBraintreeBindingImpl;
import com.gallevo.databinding.ActivityPaymentPaytmBindingImpl;
import com.gallevo.databinding.ActivityPreferencesBindingImpl;
import com.gallevo.databinding.ActivityPrivacyPolicyBindingImpl;
import com.gallevo.databinding.ActivitySearchBindingImpl;
import com.gallevo.databinding.ActivitySigninLocalBindingImpl;
import com.gallevo.databinding.ActivitySigninSocialBindingImpl;
import com.gallevo.databinding.ActivitySignupBindingImpl;
import com.gallevo.databinding.ActivitySplashBindingImpl;
import com.gallevo.databinding.ActivityStartBindingImpl;
import com.gallevo.databinding.ActivityTermsOfUseBindingImpl;
import com.gallevo.databinding.ActivityVerifyEmailBindingImpl;
import com.gallevo.databinding.ActivityViewAllWordsTypeBindingImpl;
import com.gallevo.databinding.ActivityWordlistLayoutBindingImpl;
import com.gallevo.databinding.ActivityWordlistListContentBindingImpl;
import com.gallevo.databinding.AppBarLayoutBindingImpl;
import com.gallevo.databinding.AppBottomAppBarBindingImpl;
import com.gallevo.databinding.AppBottomNavigationBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats 0 as "not one of these layouts", so no layout may be given 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBOXLISTLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYBOXLISTLISTCONTENT = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMAINAPPBAR = 8;

  private static final int LAYOUT_ACTIVITYMAINLISTCONTENT = 9;

  private static final int LAYOUT_ACTIVITYMAINNAVIGATIONHEADER = 10;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 11;

  private static final int LAYOUT_ACTIVITYPAYMENTBRAINTREE = 12;

  private static final int LAYOUT_ACTIVITYPAYMENTPAYTM = 13;

  private static final int LAYOUT_ACTIVITYPREFERENCES = 14;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 15;

  private static final int LAYOUT_ACTIVITYSEARCH = 16;

  private static final int LAYOUT_ACTIVITYSIGNINLOCAL = 17;

  private static final int LAYOUT_ACTIVITYSIGNINSOCIAL = 18;

  private static final int LAYOUT_ACTIVITYSIGNUP = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYSTART = 21;

  private static final int LAYOUT_ACTIVITYTERMSOFUSE = 22;

  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 23;

  private static final int LAYOUT_ACTIVITYVIEWALLWORDSTYPE = 24;

  private static final int LAYOUT_ACTIVITYWORDLISTLAYOUT = 25;

  private static final int LAYOUT_ACTIVITYWORDLISTLISTCONTENT = 26;

  private static final int LAYOUT_APPBARLAYOUT = 27;

  private static final int LAYOUT_APPBOTTOMAPPBAR = 28;

  private static final int LAYOUT_APPBOTTOMNAVIGATIONBAR = 29;

  /**
   * Maps each R.layout value to its local number 1..29, and is sized for the 29 puts in the static
   * block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs one R.layout value with the local number that selects its switch case in
    // getDataBinder. Adding a layout means adding a constant above, a put here, a case there and a
    // tag entry in InnerLayoutIdLookup. A repeated R.layout value would replace the earlier pair,
    // since put overwrites an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boxlist_layout, LAYOUT_ACTIVITYBOXLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boxlist_list_content, LAYOUT_ACTIVITYBOXLISTLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_app_bar, LAYOUT_ACTIVITYMAINAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_list_content, LAYOUT_ACTIVITYMAINLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_navigation_header, LAYOUT_ACTIVITYMAINNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_braintree, LAYOUT_ACTIVITYPAYMENTBRAINTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_paytm, LAYOUT_ACTIVITYPAYMENTPAYTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preferences, LAYOUT_ACTIVITYPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin_local, LAYOUT_ACTIVITYSIGNINLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin_social, LAYOUT_ACTIVITYSIGNINSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_use, LAYOUT_ACTIVITYTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_all_words_type, LAYOUT_ACTIVITYVIEWALLWORDSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wordlist_layout, LAYOUT_ACTIVITYWORDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wordlist_list_content, LAYOUT_ACTIVITYWORDLISTLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_layout, LAYOUT_APPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bottom_app_bar, LAYOUT_APPBOTTOMAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bottom_navigation_bar, LAYOUT_APPBOTTOMNAVIGATIONBAR);
  }

  /**
   * Builds the binding for a single root view: look up the local number, require a non-null tag,
   * then match the tag exactly. For example, a layoutId equal to R.layout.activity_search maps to
   * 16, and a view tagged "layout/activity_search_0" yields an ActivitySearchBindingImpl. A
   * layoutId absent from the table gives 0 and returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the key is missing from INTERNAL_LAYOUT_ID_LOOKUP, so the view is never inspected
    // and the method ends with null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is an error rather than an unknown layout,
      // so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout. Because equals is called on
      // the literal, a tag of any other type or text fails the check, and the case throws
      // IllegalArgumentException naming the layout and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOXLISTLAYOUT: {
          if ("layout/activity_boxlist_layout_0".equals(tag)) {
            return new ActivityBoxlistLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_boxlist_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOXLISTLISTCONTENT: {
          if ("layout/activity_boxlist_list_content_0".equals(tag)) {
            return new ActivityBoxlistListContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_boxlist_list_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINAPPBAR: {
          if ("layout/activity_main_app_bar_0".equals(tag)) {
            return new ActivityMainAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINLISTCONTENT: {
          if ("layout/activity_main_list_content_0".equals(tag)) {
            return new ActivityMainListContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_list_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNAVIGATIONHEADER: {
          if ("layout/activity_main_navigation_header_0".equals(tag)) {
            return new ActivityMainNavigationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_navigation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTBRAINTREE: {
          if ("layout/activity_payment_braintree_0".equals(tag)) {
            return new ActivityPaymentBraintreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_braintree is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTPAYTM: {
          if ("layout/activity_payment_paytm_0".equals(tag)) {
            return new ActivityPaymentPaytmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_paytm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREFERENCES: {
          if ("layout/activity_preferences_0".equals(tag)) {
            return new ActivityPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINLOCAL: {
          if ("layout/activity_signin_local_0".equals(tag)) {
            return new ActivitySigninLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINSOCIAL: {
          if ("layout/activity_signin_social_0".equals(tag)) {
            return new ActivitySigninSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin_social is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSOFUSE: {
          if ("layout/activity_terms_of_use_0".equals(tag)) {
            return new ActivityTermsOfUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYEMAIL: {
          if ("layout/activity_verify_email_0".equals(tag)) {
            return new ActivityVerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWALLWORDSTYPE: {
          if ("layout/activity_view_all_words_type_0".equals(tag)) {
            return new ActivityViewAllWordsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_all_words_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDLISTLAYOUT: {
          if ("layout/activity_wordlist_layout_0".equals(tag)) {
            return new ActivityWordlistLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wordlist_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDLISTLISTCONTENT: {
          if ("layout/activity_wordlist_list_content_0".equals(tag)) {
            return new ActivityWordlistListContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wordlist_list_content is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARLAYOUT: {
          if ("layout/app_bar_layout_0".equals(tag)) {
            return new AppBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBOTTOMAPPBAR: {
          if ("layout/app_bottom_app_bar_0".equals(tag)) {
            return new AppBottomAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bottom_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBOTTOMNAVIGATIONBAR: {
          if ("layout/app_bottom_navigation_bar_0".equals(tag)) {
            return new AppBottomNavigationBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bottom_navigation_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0: every value stored in the table is in 1..29, and each
    // of those cases either returns or throws.
    return null;
  }

  /**
   * Handles a binding spread over several root views. Null or empty input returns null at once;
   * otherwise only the presence of views[0]'s tag is checked. There is no switch here, so every
   * call that gets past the tag check returns null, for known layouts as well as unknown ones.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, mapping a tag string such as "layout/activity_main_0"
   * to R.layout.activity_main. Null and unlisted tags both give 0, the same value SparseIntArray
   * returns for a miss, so 0 consistently means "unknown layout" in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here triggers its static block the first time, filling the map
    // before get runs. The lookup is exact, so a tag lacking the "_0" suffix is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing, because returning a null Integer as int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an int id to its name through InnerBrLookup. Only 0 is stored, giving "_all", the same
   * name and value as the constant in BR. Any other id returns null, since SparseArray.get yields
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. The list holds a single instance of the base
   * adapters mapper from the androidx databinding library, created anew on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder whose static block runs on first access to sKeys, not when the outer class
   * loads; it backs convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 pairs with BR._all, whose value is also 0, so the two must change together.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId and, like InnerBrLookup, is filled on first
   * use. Its keys are the same strings the switch in getDataBinder compares against, so a tag
   * added in one place but not the other makes the two lookups disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 29 up to a table of 32 with a 0.75 load factor, giving a
     * threshold of 24. The 25th put below therefore resizes the table once, to 64.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/" plus the layout name plus "_0", mapped to the R.layout value of the
      // same name. For example, "layout/activity_search_0" maps to R.layout.activity_search, which
      // INTERNAL_LAYOUT_ID_LOOKUP in turn maps to 16.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_boxlist_layout_0", R.layout.activity_boxlist_layout);
      sKeys.put("layout/activity_boxlist_list_content_0", R.layout.activity_boxlist_list_content);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_app_bar_0", R.layout.activity_main_app_bar);
      sKeys.put("layout/activity_main_list_content_0", R.layout.activity_main_list_content);
      sKeys.put("layout/activity_main_navigation_header_0", R.layout.activity_main_navigation_header);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_payment_braintree_0", R.layout.activity_payment_braintree);
      sKeys.put("layout/activity_payment_paytm_0", R.layout.activity_payment_paytm);
      sKeys.put("layout/activity_preferences_0", R.layout.activity_preferences);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_signin_local_0", R.layout.activity_signin_local);
      sKeys.put("layout/activity_signin_social_0", R.layout.activity_signin_social);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_terms_of_use_0", R.layout.activity_terms_of_use);
      sKeys.put("layout/activity_verify_email_0", R.layout.activity_verify_email);
      sKeys.put("layout/activity_view_all_words_type_0", R.layout.activity_view_all_words_type);
      sKeys.put("layout/activity_wordlist_layout_0", R.layout.activity_wordlist_layout);
      sKeys.put("layout/activity_wordlist_list_content_0", R.layout.activity_wordlist_list_content);
      sKeys.put("layout/app_bar_layout_0", R.layout.app_bar_layout);
      sKeys.put("layout/app_bottom_app_bar_0", R.layout.app_bottom_app_bar);
      // This is the last of 29 entries, one per constant above; a repeated key would replace the
      // earlier value because HashMap.put overwrites.
      sKeys.put("layout/app_bottom_navigation_bar_0", R.layout.app_bottom_navigation_bar);
    }
  }
}
