/*
 * Maps this module's Android layout resource IDs and root-view tags to their binding classes, so
 * the data-binding runtime can create the right ViewDataBinding for an inflated view. The flow
 * runs in three steps. A layout ID is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then picks the binding class for that
 * constant, after checking the root view's tag against the expected "layout/<name>_0" string.
 * getLayoutId goes the other way, from tag string to layout ID, through InnerLayoutIdLookup;
 * convertBrIdToString resolves variable IDs through InnerBrLookup, and collectDependencies
 * supplies two further library mappers. All tables are static and filled by static initializers,
 * so every instance reads the same shared, fixed data.
 */
package com.galbeto.trust;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.databinding.ActivityAddMomentBindingImpl;
import com.galbeto.trust.databinding.ActivityBlockMemberBindingImpl;
import com.galbeto.trust.databinding.ActivityChangePasswordBindingImpl;
import com.galbeto.trust.databinding.ActivityChangeUsernameBindingImpl;
import com.galbeto.trust.databinding.ActivityDeleteAccountBindingImpl;
import com.galbeto.trust.databinding.ActivityDetailMomentBindingImpl;
import com.galbeto.trust.databinding.ActivityEditMyProfileBindingImpl;
import com.galbeto.trust.databinding.ActivityFaqBindingImpl;
import com.galbeto.trust.databinding.ActivityFilterBindingImpl;
import com.galbeto.trust.databinding.ActivityForgotPasswordBindingImpl;
import com.galbeto.trust.databinding.ActivityLikeMeBindingImpl;
import com.galbeto.trust.databinding.ActivityMainBindingImpl;
import com.galbeto.trust.databinding.ActivityMessageBindingImpl;
import com.galbeto.trust.databinding.ActivityMomentFilterBindingImpl;
import com.galbeto.trust.databinding.ActivityMyLikeBindingImpl;
import com.galbeto.trust.databinding.ActivityNotificationBindingImpl;
import com.galbeto.trust.databinding.ActivityPaymentBindingImpl;
import com.galbeto.trust.databinding.ActivityProfileBindingImpl;
import com.galbeto.trust.databinding.ActivityReportBindingImpl;
import com.galbeto.trust.databinding.ActivitySettingBindingImpl;
import com.galbeto.trust.databinding.ActivitySignChooseBindingImpl;
import com.galbeto.trust.databinding.ActivitySignInBindingImpl;
import com.galbeto.trust.databinding.ActivitySignUpBindingImpl;
import com.galbeto.trust.databinding.ActivityUserMomentBindingImpl;
import com.galbeto.trust.databinding.ActivityVerifyEmailBindingImpl;
import com.galbeto.trust.databinding.ActivityVerifyPhoneBindingImpl;
import com.galbeto.trust.databinding.ActivityVerifyVideoBindingImpl;
import com.galbeto.trust.databinding.ActivityVisitorBindingImpl;
import com.galbeto.trust.databinding.ActivityWebBindingImpl;
import com.galbeto.trust.databinding.ActivityWelcomeBindingImpl;
import com.galbeto.trust.databinding.DialogBlockAndReportBindingImpl;
import com.galbeto.trust.databinding.DialogChooseItemDataBindingImpl;
import com.galbeto.trust.databinding.DialogChoosePhotoBindingImpl;
import com.galbeto.trust.databinding.DialogViewUserPhotoBindingImpl;
import com.galbeto.trust.databinding.FragmentBlockMemberBindingImpl;
import com.galbeto.trust.databinding.FragmentCardBindingImpl;
import com.galbeto.trust.databinding.FragmentHotBindingImpl;
import com.galbeto.trust.databinding.FragmentLikeMeBindingImpl;
import com.galbeto.trust.databinding.FragmentLoadingBindingImpl;
import com.galbeto.trust.databinding.FragmentLocalBindingImpl;
import com.galbeto.trust.databinding.FragmentMatchBindingImpl;
import com.galbeto.trust.databinding.FragmentMeBindingImpl;
import com.galbeto.trust.databinding.FragmentMessageBindingImpl;
import com.galbeto.trust.databinding.FragmentMomentBindingImpl;
import com.galbeto.trust.databinding.FragmentMyLikeBindingImpl;
import com.galbeto.trust.databinding.FragmentNotificationBindingImpl;
import com.galbeto.trust.databinding.FragmentSearchBindingImpl;
import com.galbeto.trust.databinding.FragmentSignUpAboutMatchBindingImpl;
import com.galbeto.trust.databinding.FragmentSignUpAboutMeBindingImpl;
import com.galbeto.trust.databinding.FragmentSignUpAgeBindingImpl;
import com.galbeto.trust.databinding.FragmentSignUpGenderBindingImpl;
import com.galbeto.trust.databinding.FragmentSignUpInfoBindingImpl;
import com.galbeto.trust.databinding.FragmentSignUpLocationBindingImpl;
import com.galbeto.trust.databinding.FragmentSignUpPhotoBindingImpl;
import com.galbeto.trust.databinding.FragmentTrustBindingImpl;
import com.galbeto.trust.databinding.FragmentVisitorBindingImpl;
import com.galbeto.trust.databinding.ItemChooseLocationBindingImpl;
import com.galbeto.trust.databinding.ItemSignAgeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the runtime's questions by layout ID, tag or variable ID. It declares no instance
 * fields, so every instance behaves identically and holds no state between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local IDs run from 1 to 58, one per layout. They start at 1 because SparseIntArray.get returns
   * 0 for a missing key, which lets 0 mean "not one of these layouts". They are compile-time
   * constants so they can serve as switch case labels.
   */
  private static final int LAYOUT_ACTIVITYADDMOMENT = 1;

  private static final int LAYOUT_ACTIVITYBLOCKMEMBER = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCHANGEUSERNAME = 4;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYDETAILMOMENT = 6;

  private static final int LAYOUT_ACTIVITYEDITMYPROFILE = 7;

  private static final int LAYOUT_ACTIVITYFAQ = 8;

  private static final int LAYOUT_ACTIVITYFILTER = 9;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYLIKEME = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMESSAGE = 13;

  private static final int LAYOUT_ACTIVITYMOMENTFILTER = 14;

  private static final int LAYOUT_ACTIVITYMYLIKE = 15;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 16;

  private static final int LAYOUT_ACTIVITYPAYMENT = 17;

  private static final int LAYOUT_ACTIVITYPROFILE = 18;

  private static final int LAYOUT_ACTIVITYREPORT = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSIGNCHOOSE = 21;

  private static final int LAYOUT_ACTIVITYSIGNIN = 22;

  private static final int LAYOUT_ACTIVITYSIGNUP = 23;

  private static final int LAYOUT_ACTIVITYUSERMOMENT = 24;

  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 25;

  private static final int LAYOUT_ACTIVITYVERIFYPHONE = 26;

  private static final int LAYOUT_ACTIVITYVERIFYVIDEO = 27;

  private static final int LAYOUT_ACTIVITYVISITOR = 28;

  private static final int LAYOUT_ACTIVITYWEB = 29;

  private static final int LAYOUT_ACTIVITYWELCOME = 30;

  /**
   * Dialog layouts take 31 to 34. The numbers only need to be unique and positive. They must also
   * agree with the lookup entry and the case label for the same layout, or a view would be bound
   * with another layout's class.
   */
  private static final int LAYOUT_DIALOGBLOCKANDREPORT = 31;

  private static final int LAYOUT_DIALOGCHOOSEITEMDATA = 32;

  private static final int LAYOUT_DIALOGCHOOSEPHOTO = 33;

  private static final int LAYOUT_DIALOGVIEWUSERPHOTO = 34;

  /**
   * Fragment layouts take 35 to 56, in the same alphabetical order as their imports.
   */
  private static final int LAYOUT_FRAGMENTBLOCKMEMBER = 35;

  private static final int LAYOUT_FRAGMENTCARD = 36;

  private static final int LAYOUT_FRAGMENTHOT = 37;

  private static final int LAYOUT_FRAGMENTLIKEME = 38;

  private static final int LAYOUT_FRAGMENTLOADING = 39;

  private static final int LAYOUT_FRAGMENTLOCAL = 40;

  private static final int LAYOUT_FRAGMENTMATCH = 41;

  private static final int LAYOUT_FRAGMENTME = 42;

  private static final int LAYOUT_FRAGMENTMESSAGE = 43;

  private static final int LAYOUT_FRAGMENTMOMENT = 44;

  private static final int LAYOUT_FRAGMENTMYLIKE = 45;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 46;

  private static final int LAYOUT_FRAGMENTSEARCH = 47;

  private static final int LAYOUT_FRAGMENTSIGNUPABOUTMATCH = 48;

  private static final int LAYOUT_FRAGMENTSIGNUPABOUTME = 49;

  private static final int LAYOUT_FRAGMENTSIGNUPAGE = 50;

  private static final int LAYOUT_FRAGMENTSIGNUPGENDER = 51;

  private static final int LAYOUT_FRAGMENTSIGNUPINFO = 52;

  private static final int LAYOUT_FRAGMENTSIGNUPLOCATION = 53;

  private static final int LAYOUT_FRAGMENTSIGNUPPHOTO = 54;

  private static final int LAYOUT_FRAGMENTTRUST = 55;

  private static final int LAYOUT_FRAGMENTVISITOR = 56;

  /**
   * Item layouts come last, at 57 and 58.
   */
  private static final int LAYOUT_ITEMCHOOSELOCATION = 57;

  /**
   * 58 is both the highest local ID and the number of layouts, and the initial capacities below
   * are sized to it. Adding a layout means adding a constant, a put in the static block, a switch
   * case, an import and a tag entry in InnerLayoutIdLookup; skipping any one leaves that layout
   * unreachable or failing.
   */
  private static final int LAYOUT_ITEMSIGNAGE = 58;

  /**
   * Translates R.layout resource IDs, which are large and arbitrary, into the dense 1..58 local
   * IDs the switch uses. SparseIntArray stores the int keys and values without boxing. The
   * capacity of 58 matches the puts below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Each put pairs one layout resource with its local constant. If an R.layout ID were listed
    // twice, only the later value would survive. A layout missing from this block is never reached
    // by the switch, even when it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_moment, LAYOUT_ACTIVITYADDMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block_member, LAYOUT_ACTIVITYBLOCKMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_username, LAYOUT_ACTIVITYCHANGEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_moment, LAYOUT_ACTIVITYDETAILMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_my_profile, LAYOUT_ACTIVITYEDITMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like_me, LAYOUT_ACTIVITYLIKEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_filter, LAYOUT_ACTIVITYMOMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_like, LAYOUT_ACTIVITYMYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_choose, LAYOUT_ACTIVITYSIGNCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_moment, LAYOUT_ACTIVITYUSERMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone, LAYOUT_ACTIVITYVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_video, LAYOUT_ACTIVITYVERIFYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitor, LAYOUT_ACTIVITYVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // Dialog resources begin here. Their keys are still R.layout IDs like the activity entries;
    // only the local constants differ.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_block_and_report, LAYOUT_DIALOGBLOCKANDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_item_data, LAYOUT_DIALOGCHOOSEITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_photo, LAYOUT_DIALOGCHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_user_photo, LAYOUT_DIALOGVIEWUSERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_block_member, LAYOUT_FRAGMENTBLOCKMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot, LAYOUT_FRAGMENTHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like_me, LAYOUT_FRAGMENTLIKEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local, LAYOUT_FRAGMENTLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match, LAYOUT_FRAGMENTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment, LAYOUT_FRAGMENTMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_like, LAYOUT_FRAGMENTMYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_about_match, LAYOUT_FRAGMENTSIGNUPABOUTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_about_me, LAYOUT_FRAGMENTSIGNUPABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_age, LAYOUT_FRAGMENTSIGNUPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_gender, LAYOUT_FRAGMENTSIGNUPGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_info, LAYOUT_FRAGMENTSIGNUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_location, LAYOUT_FRAGMENTSIGNUPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_photo, LAYOUT_FRAGMENTSIGNUPPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trust, LAYOUT_FRAGMENTTRUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor, LAYOUT_FRAGMENTVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_location, LAYOUT_ITEMCHOOSELOCATION);
    // Last entry; the table now holds 58 keys, one per local constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_age, LAYOUT_ITEMSIGNAGE);
  }

  /**
   * Builds the binding for a single inflated root view. An unknown layout ID yields null rather
   * than an exception. A known layout whose root has no tag throws RuntimeException, and one with
   * the wrong tag throws IllegalArgumentException. For example, R.layout.activity_faq maps to 8: a
   * root tagged "layout/activity_faq_0" gives a new ActivityFaqBindingImpl, while a root tagged
   * "layout/activity_web_0" throws "The tag for activity_faq is invalid. Received:
   * layout/activity_web_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID absent from the table comes back as 0, the SparseIntArray default for a missing
    // key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local IDs. A result of 0 skips straight to the final return, so the
    // view's tag is never read for layouts this mapper does not know.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. view has to be non-null here, since getTag
      // is called on it directly.
      final Object tag = view.getTag();
      // Reports a missing tag separately from a wrong one. Without this check, equals would just
      // return false and the case would throw with "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string and builds exactly one binding class.
      // There is no fallback to another layout's class.
      switch(localizedLayoutId) {
        // The literal is the receiver of equals, so a tag of any type is compared without a cast.
        // A tag that is not that exact String fails the match and reaches the throw.
        case  LAYOUT_ACTIVITYADDMOMENT: {
          if ("layout/activity_add_moment_0".equals(tag)) {
            // The component and root view are passed on unchanged to the binding constructor; this
            // mapper never inspects the component itself.
            return new ActivityAddMomentBindingImpl(component, view);
          }
          // The message names the layout resolved from layoutId and echoes the tag actually found
          // on the view. That pairing shows when a view is being bound with the wrong layout ID.
          throw new IllegalArgumentException("The tag for activity_add_moment is invalid. Received: " + tag);
        }
        // Case order follows the constants but has no effect on the result, since every label is
        // distinct and every case ends in a return or throw.
        case  LAYOUT_ACTIVITYBLOCKMEMBER: {
          if ("layout/activity_block_member_0".equals(tag)) {
            return new ActivityBlockMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEUSERNAME: {
          if ("layout/activity_change_username_0".equals(tag)) {
            return new ActivityChangeUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILMOMENT: {
          if ("layout/activity_detail_moment_0".equals(tag)) {
            return new ActivityDetailMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITMYPROFILE: {
          if ("layout/activity_edit_my_profile_0".equals(tag)) {
            return new ActivityEditMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKEME: {
          if ("layout/activity_like_me_0".equals(tag)) {
            return new ActivityLikeMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like_me is invalid. Received: " + tag);
        }
        // activity_main is matched like the rest. Its binding class is chosen only by local ID 12
        // and the tag string, with no special handling.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOMENTFILTER: {
          if ("layout/activity_moment_filter_0".equals(tag)) {
            return new ActivityMomentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_moment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYLIKE: {
          if ("layout/activity_my_like_0".equals(tag)) {
            return new ActivityMyLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNCHOOSE: {
          if ("layout/activity_sign_choose_0".equals(tag)) {
            return new ActivitySignChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMOMENT: {
          if ("layout/activity_user_moment_0".equals(tag)) {
            return new ActivityUserMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYEMAIL: {
          if ("layout/activity_verify_email_0".equals(tag)) {
            return new ActivityVerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPHONE: {
          if ("layout/activity_verify_phone_0".equals(tag)) {
            return new ActivityVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYVIDEO: {
          if ("layout/activity_verify_video_0".equals(tag)) {
            return new ActivityVerifyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITOR: {
          if ("layout/activity_visitor_0".equals(tag)) {
            return new ActivityVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Dialog layouts keep the same rule as activities: one accepted tag, one binding class.
        case  LAYOUT_DIALOGBLOCKANDREPORT: {
          if ("layout/dialog_block_and_report_0".equals(tag)) {
            return new DialogBlockAndReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_block_and_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEITEMDATA: {
          if ("layout/dialog_choose_item_data_0".equals(tag)) {
            return new DialogChooseItemDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_item_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEPHOTO: {
          if ("layout/dialog_choose_photo_0".equals(tag)) {
            return new DialogChoosePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIEWUSERPHOTO: {
          if ("layout/dialog_view_user_photo_0".equals(tag)) {
            return new DialogViewUserPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_user_photo is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same pattern. Each case returns or throws from inside its
        // own block, so none falls through to the next.
        case  LAYOUT_FRAGMENTBLOCKMEMBER: {
          if ("layout/fragment_block_member_0".equals(tag)) {
            return new FragmentBlockMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARD: {
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOT: {
          if ("layout/fragment_hot_0".equals(tag)) {
            return new FragmentHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEME: {
          if ("layout/fragment_like_me_0".equals(tag)) {
            return new FragmentLikeMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADING: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCAL: {
          if ("layout/fragment_local_0".equals(tag)) {
            return new FragmentLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCH: {
          if ("layout/fragment_match_0".equals(tag)) {
            return new FragmentMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENT: {
          if ("layout/fragment_moment_0".equals(tag)) {
            return new FragmentMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLIKE: {
          if ("layout/fragment_my_like_0".equals(tag)) {
            return new FragmentMyLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // Each sign-up fragment has its own tag and binding class. Passing one step's layout ID
        // with another step's root view throws here instead of building a mismatched binding.
        case  LAYOUT_FRAGMENTSIGNUPABOUTMATCH: {
          if ("layout/fragment_sign_up_about_match_0".equals(tag)) {
            return new FragmentSignUpAboutMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_about_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPABOUTME: {
          if ("layout/fragment_sign_up_about_me_0".equals(tag)) {
            return new FragmentSignUpAboutMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPAGE: {
          if ("layout/fragment_sign_up_age_0".equals(tag)) {
            return new FragmentSignUpAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_age is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPGENDER: {
          if ("layout/fragment_sign_up_gender_0".equals(tag)) {
            return new FragmentSignUpGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPINFO: {
          if ("layout/fragment_sign_up_info_0".equals(tag)) {
            return new FragmentSignUpInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPLOCATION: {
          if ("layout/fragment_sign_up_location_0".equals(tag)) {
            return new FragmentSignUpLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPHOTO: {
          if ("layout/fragment_sign_up_photo_0".equals(tag)) {
            return new FragmentSignUpPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUST: {
          if ("layout/fragment_trust_0".equals(tag)) {
            return new FragmentTrustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trust is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITOR: {
          if ("layout/fragment_visitor_0".equals(tag)) {
            return new FragmentVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor is invalid. Received: " + tag);
        }
        // Item layouts are handled the same way as screens and dialogs.
        case  LAYOUT_ITEMCHOOSELOCATION: {
          if ("layout/item_choose_location_0".equals(tag)) {
            return new ItemChooseLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_location is invalid. Received: " + tag);
        }
        // Last case. A local ID with no matching case could only come from a lookup entry added
        // without one, and it would drop out of the switch to the null below.
        case  LAYOUT_ITEMSIGNAGE: {
          if ("layout/item_sign_age_0".equals(tag)) {
            return new ItemSignAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_age is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. A null or empty array returns null
   * at once, before any table lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation to a local ID as the single-view method, with 0 meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag still throws here, before the switch.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so every known layout that passes the tag check falls through.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown layouts and, given the empty switch, for known layouts with a tagged
    // first view as well.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout ID, returning 0 when the tag is
   * null or unknown. For example, "layout/item_sign_age_0" yields R.layout.item_sign_age, while
   * "layout/item_sign_age_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 directly, the same value an unknown tag gets below, without touching
    // the map.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup runs its static initializer. The map is therefore built
    // only when a tag lookup is actually made, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before auto-unboxing to int, which would otherwise throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable ID to its name. Only ID 0 is registered, giving "_all". SparseArray.get
   * returns null for any other ID, and that null is passed back as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on. Each call builds two new instances, and the
   * list's initial capacity of 2 fits them exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package. Both mappers are built with their no-argument
    // constructors.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested static class it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // ID 0 is named "_all". It is the only variable name this table knows.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Its keys must match, character for
   * character, the tag strings the switch in getDataBinder accepts; otherwise a tag could resolve
   * here and still be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 58 is a starting size, not a limit. With the default load factor of 0.75, a request
     * for 58 gives a 64-slot table with a threshold of 48, so the 49th put triggers one resize to
     * 128.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Each key has the form "layout/<resource name>_0" and maps to that resource's R.layout ID.
      // The fully qualified R here is the same class as the unqualified R used above, since both
      // resolve in this package.
      sKeys.put("layout/activity_add_moment_0", com.galbeto.trust.R.layout.activity_add_moment);
      sKeys.put("layout/activity_block_member_0", com.galbeto.trust.R.layout.activity_block_member);
      sKeys.put("layout/activity_change_password_0", com.galbeto.trust.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_username_0", com.galbeto.trust.R.layout.activity_change_username);
      sKeys.put("layout/activity_delete_account_0", com.galbeto.trust.R.layout.activity_delete_account);
      sKeys.put("layout/activity_detail_moment_0", com.galbeto.trust.R.layout.activity_detail_moment);
      sKeys.put("layout/activity_edit_my_profile_0", com.galbeto.trust.R.layout.activity_edit_my_profile);
      sKeys.put("layout/activity_faq_0", com.galbeto.trust.R.layout.activity_faq);
      sKeys.put("layout/activity_filter_0", com.galbeto.trust.R.layout.activity_filter);
      sKeys.put("layout/activity_forgot_password_0", com.galbeto.trust.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_like_me_0", com.galbeto.trust.R.layout.activity_like_me);
      sKeys.put("layout/activity_main_0", com.galbeto.trust.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.galbeto.trust.R.layout.activity_message);
      sKeys.put("layout/activity_moment_filter_0", com.galbeto.trust.R.layout.activity_moment_filter);
      sKeys.put("layout/activity_my_like_0", com.galbeto.trust.R.layout.activity_my_like);
      sKeys.put("layout/activity_notification_0", com.galbeto.trust.R.layout.activity_notification);
      sKeys.put("layout/activity_payment_0", com.galbeto.trust.R.layout.activity_payment);
      sKeys.put("layout/activity_profile_0", com.galbeto.trust.R.layout.activity_profile);
      sKeys.put("layout/activity_report_0", com.galbeto.trust.R.layout.activity_report);
      sKeys.put("layout/activity_setting_0", com.galbeto.trust.R.layout.activity_setting);
      sKeys.put("layout/activity_sign_choose_0", com.galbeto.trust.R.layout.activity_sign_choose);
      sKeys.put("layout/activity_sign_in_0", com.galbeto.trust.R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_up_0", com.galbeto.trust.R.layout.activity_sign_up);
      sKeys.put("layout/activity_user_moment_0", com.galbeto.trust.R.layout.activity_user_moment);
      sKeys.put("layout/activity_verify_email_0", com.galbeto.trust.R.layout.activity_verify_email);
      sKeys.put("layout/activity_verify_phone_0", com.galbeto.trust.R.layout.activity_verify_phone);
      sKeys.put("layout/activity_verify_video_0", com.galbeto.trust.R.layout.activity_verify_video);
      sKeys.put("layout/activity_visitor_0", com.galbeto.trust.R.layout.activity_visitor);
      sKeys.put("layout/activity_web_0", com.galbeto.trust.R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", com.galbeto.trust.R.layout.activity_welcome);
      sKeys.put("layout/dialog_block_and_report_0", com.galbeto.trust.R.layout.dialog_block_and_report);
      sKeys.put("layout/dialog_choose_item_data_0", com.galbeto.trust.R.layout.dialog_choose_item_data);
      sKeys.put("layout/dialog_choose_photo_0", com.galbeto.trust.R.layout.dialog_choose_photo);
      sKeys.put("layout/dialog_view_user_photo_0", com.galbeto.trust.R.layout.dialog_view_user_photo);
      sKeys.put("layout/fragment_block_member_0", com.galbeto.trust.R.layout.fragment_block_member);
      sKeys.put("layout/fragment_card_0", com.galbeto.trust.R.layout.fragment_card);
      sKeys.put("layout/fragment_hot_0", com.galbeto.trust.R.layout.fragment_hot);
      sKeys.put("layout/fragment_like_me_0", com.galbeto.trust.R.layout.fragment_like_me);
      sKeys.put("layout/fragment_loading_0", com.galbeto.trust.R.layout.fragment_loading);
      sKeys.put("layout/fragment_local_0", com.galbeto.trust.R.layout.fragment_local);
      sKeys.put("layout/fragment_match_0", com.galbeto.trust.R.layout.fragment_match);
      sKeys.put("layout/fragment_me_0", com.galbeto.trust.R.layout.fragment_me);
      sKeys.put("layout/fragment_message_0", com.galbeto.trust.R.layout.fragment_message);
      sKeys.put("layout/fragment_moment_0", com.galbeto.trust.R.layout.fragment_moment);
      sKeys.put("layout/fragment_my_like_0", com.galbeto.trust.R.layout.fragment_my_like);
      sKeys.put("layout/fragment_notification_0", com.galbeto.trust.R.layout.fragment_notification);
      sKeys.put("layout/fragment_search_0", com.galbeto.trust.R.layout.fragment_search);
      // Sign-up fragment tags follow the same naming rule, so their keys differ only in the
      // resource name part.
      sKeys.put("layout/fragment_sign_up_about_match_0", com.galbeto.trust.R.layout.fragment_sign_up_about_match);
      sKeys.put("layout/fragment_sign_up_about_me_0", com.galbeto.trust.R.layout.fragment_sign_up_about_me);
      sKeys.put("layout/fragment_sign_up_age_0", com.galbeto.trust.R.layout.fragment_sign_up_age);
      sKeys.put("layout/fragment_sign_up_gender_0", com.galbeto.trust.R.layout.fragment_sign_up_gender);
      sKeys.put("layout/fragment_sign_up_info_0", com.galbeto.trust.R.layout.fragment_sign_up_info);
      sKeys.put("layout/fragment_sign_up_location_0", com.galbeto.trust.R.layout.fragment_sign_up_location);
      sKeys.put("layout/fragment_sign_up_photo_0", com.galbeto.trust.R.layout.fragment_sign_up_photo);
      sKeys.put("layout/fragment_trust_0", com.galbeto.trust.R.layout.fragment_trust);
      sKeys.put("layout/fragment_visitor_0", com.galbeto.trust.R.layout.fragment_visitor);
      sKeys.put("layout/item_choose_location_0", com.galbeto.trust.R.layout.item_choose_location);
      // Last of the 58 entries, matching the last local constant and the last switch case.
      sKeys.put("layout/item_sign_age_0", com.galbeto.trust.R.layout.item_sign_age);
    }
  }
}
