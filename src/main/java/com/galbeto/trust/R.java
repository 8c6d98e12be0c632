package com.galbeto.trust;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int choose_data_dialog_in_anim = 2130771992;

        public static final int choose_data_dialog_out_anim = 2130771993;

        public static final int fade_in = 2130771998;

        public static final int fade_out = 2130771999;

        public static final int push_left_in = 2130772020;

        public static final int push_left_out = 2130772021;

        public static final int push_no_ani = 2130772022;

        public static final int rotate_forever = 2130772023;
    }

    public static final class array {
        private array() {}

        public static final int date = 2130903040;

        public static final int month = 2130903041;

        public static final int week = 2130903042;
    }

    public static final class attr {
        private attr() {}

        public static final int customLayout = 2130968914;

        public static final int drawablePosition = 2130968948;

        public static final int duration_max = 2130968961;

        public static final int emptyBackgroundColor = 2130968971;

        public static final int emptyContentTextColor = 2130968972;

        public static final int emptyContentTextSize = 2130968973;

        public static final int emptyImageHeight = 2130968974;

        public static final int emptyImageWidth = 2130968975;

        public static final int emptyTitleTextColor = 2130968976;

        public static final int emptyTitleTextSize = 2130968977;

        public static final int errorBackgroundColor = 2130968988;

        public static final int errorButtonTextColor = 2130968989;

        public static final int errorContentTextColor = 2130968991;

        public static final int errorContentTextSize = 2130968992;

        public static final int errorImageHeight = 2130968997;

        public static final int errorImageWidth = 2130968998;

        public static final int errorTitleTextColor = 2130969001;

        public static final int errorTitleTextSize = 2130969002;

        public static final int fixedColor = 2130969037;

        public static final int flashMargin = 2130969038;

        public static final int flashOffSrc = 2130969039;

        public static final int flashOnSrc = 2130969040;

        public static final int flashSize = 2130969041;

        public static final int fontType = 2130969081;

        public static final int iconMargin = 2130969115;

        public static final int iconSize = 2130969117;

        public static final int iconSrc = 2130969118;

        public static final int isLoadingShowWithGif = 2130969142;

        public static final int loadingBackgroundColor = 2130969278;

        public static final int loadingGifRes = 2130969279;

        public static final int loadingProgressBarHeight = 2130969280;

        public static final int loadingProgressBarWidth = 2130969281;

        public static final int loadingStateDotPlay = 2130969282;

        public static final int loadingStateText = 2130969283;

        public static final int loadingStateTextColor = 2130969284;

        public static final int max_visible = 2130969334;

        public static final int min_adapter_stack = 2130969349;

        public static final int needTheme = 2130969392;

        public static final int needThemeInNormal = 2130969393;

        public static final int rotation_degrees = 2130969486;

        public static final int rsb_gravity = 2130969503;

        public static final int rsb_indicator_arrow_size = 2130969504;

        public static final int rsb_indicator_background_color = 2130969505;

        public static final int rsb_indicator_drawable = 2130969506;

        public static final int rsb_indicator_height = 2130969507;

        public static final int rsb_indicator_margin = 2130969508;

        public static final int rsb_indicator_padding_bottom = 2130969509;

        public static final int rsb_indicator_padding_left = 2130969510;

        public static final int rsb_indicator_padding_right = 2130969511;

        public static final int rsb_indicator_padding_top = 2130969512;

        public static final int rsb_indicator_radius = 2130969513;

        public static final int rsb_indicator_show_mode = 2130969514;

        public static final int rsb_indicator_text_color = 2130969515;

        public static final int rsb_indicator_text_orientation = 2130969516;

        public static final int rsb_indicator_text_size = 2130969517;

        public static final int rsb_indicator_width = 2130969518;

        public static final int rsb_max = 2130969519;

        public static final int rsb_min = 2130969520;

        public static final int rsb_min_interval = 2130969521;

        public static final int rsb_mode = 2130969522;

        public static final int rsb_orientation = 2130969523;

        public static final int rsb_progress_color = 2130969524;

        public static final int rsb_progress_default_color = 2130969525;

        public static final int rsb_progress_height = 2130969526;

        public static final int rsb_progress_radius = 2130969527;

        public static final int rsb_step_auto_bonding = 2130969528;

        public static final int rsb_step_color = 2130969529;

        public static final int rsb_step_height = 2130969530;

        public static final int rsb_step_radius = 2130969531;

        public static final int rsb_step_width = 2130969532;

        public static final int rsb_steps = 2130969533;

        public static final int rsb_thumb_drawable = 2130969534;

        public static final int rsb_thumb_height = 2130969535;

        public static final int rsb_thumb_inactivated_drawable = 2130969536;

        public static final int rsb_thumb_scale_ratio = 2130969537;

        public static final int rsb_thumb_width = 2130969538;

        public static final int rsb_tick_mark_gravity = 2130969539;

        public static final int rsb_tick_mark_in_range_text_color = 2130969540;

        public static final int rsb_tick_mark_layout_gravity = 2130969541;

        public static final int rsb_tick_mark_mode = 2130969542;

        public static final int rsb_tick_mark_number = 2130969543;

        public static final int rsb_tick_mark_orientation = 2130969544;

        public static final int rsb_tick_mark_text_array = 2130969545;

        public static final int rsb_tick_mark_text_color = 2130969546;

        public static final int rsb_tick_mark_text_margin = 2130969547;

        public static final int rsb_tick_mark_text_size = 2130969548;

        public static final int selectColor = 2130969559;

        public static final int vcv_et_bg = 2130969884;

        public static final int vcv_et_cursor = 2130969885;

        public static final int vcv_et_cursor_visible = 2130969886;

        public static final int vcv_et_inputType = 2130969887;

        public static final int vcv_et_number = 2130969888;

        public static final int vcv_et_spacing = 2130969889;

        public static final int vcv_et_text_color = 2130969890;

        public static final int vcv_et_text_size = 2130969891;

        public static final int vcv_et_width = 2130969892;
    }

    public static final class color {
        private color() {}

        public static final int activity_bg = 2131099675;

        public static final int avatar_round_border_color = 2131099678;

        public static final int black = 2131099683;

        public static final int colorAccent = 2131099697;

        public static final int colorPrimary = 2131099698;

        public static final int colorPrimaryDark = 2131099699;

        public static final int color_070707 = 2131099700;

        public static final int color_202020 = 2131099701;

        public static final int color_2B2B2B = 2131099702;

        public static final int color_4F3910 = 2131099703;

        public static final int color_533D13 = 2131099704;

        public static final int color_585657 = 2131099705;

        public static final int color_5B5B5B = 2131099706;

        public static final int color_5E5E5E = 2131099707;

        public static final int color_646464 = 2131099708;

        public static final int color_66FFFFFF = 2131099709;

        public static final int color_6B6B6B = 2131099710;

        public static final int color_6C6C6C = 2131099711;

        public static final int color_6F7485 = 2131099712;

        public static final int color_737373 = 2131099713;

        public static final int color_868686 = 2131099714;

        public static final int color_8C8C8C = 2131099715;

        public static final int color_8D8D8D = 2131099716;

        public static final int color_949494 = 2131099717;

        public static final int color_959595 = 2131099718;

        public static final int color_979797 = 2131099719;

        public static final int color_999999 = 2131099720;

        public static final int color_9AA3AB = 2131099721;

        public static final int color_A7A7A7 = 2131099722;

        public static final int color_B7B7B7 = 2131099723;

        public static final int color_B89960 = 2131099724;

        public static final int color_C6C7CA = 2131099725;

        public static final int color_CCAD7F = 2131099726;

        public static final int color_CEAC78 = 2131099727;

        public static final int color_D62020 = 2131099728;

        public static final int color_D6D6D6 = 2131099729;

        public static final int color_D8D8D8 = 2131099730;

        public static final int color_DABF81 = 2131099731;

        public static final int color_DBC184 = 2131099732;

        public static final int color_DBDBDB = 2131099733;

        public static final int color_DCC286 = 2131099734;

        public static final int color_E0080808 = 2131099735;

        public static final int color_E62C2C = 2131099736;

        public static final int color_E6E7EC = 2131099737;

        public static final int color_E8E8E8 = 2131099738;

        public static final int color_E9E9E9 = 2131099739;

        public static final int color_EBD7AB = 2131099740;

        public static final int color_EDEDED = 2131099741;

        public static final int color_EED9A9 = 2131099742;

        public static final int color_EFE7D1 = 2131099743;

        public static final int color_F0F0F0 = 2131099744;

        public static final int color_F6F6F6 = 2131099745;

        public static final int color_F6F6F7 = 2131099746;

        public static final int color_F7F7F7 = 2131099747;

        public static final int color_F9F9F9 = 2131099748;

        public static final int color_e0e0e0 = 2131099749;

        public static final int color_e3e3e3 = 2131099750;

        public static final int color_ececec = 2131099751;

        public static final int container_bg = 2131099763;

        public static final int dark_red = 2131099764;

        public static final int divide_color = 2131099807;

        public static final int gray_line = 2131099812;

        public static final int main_tab_text_color = 2131100130;

        public static final int progress_combine_view_error_color = 2131100293;

        public static final int progress_combine_view_error_content_color = 2131100294;

        public static final int progress_combine_view_error_text_button_color = 2131100295;

        public static final int progress_error_text = 2131100296;

        public static final int purple_200 = 2131100340;

        public static final int purple_500 = 2131100341;

        public static final int purple_700 = 2131100342;

        public static final int search_tab_text_color = 2131100346;

        public static final int selector_filter_gender_text_color = 2131100351;

        public static final int selector_payment_tag_text_color = 2131100352;

        public static final int selector_payment_text_color = 2131100353;

        public static final int sign_age_text_color = 2131100354;

        public static final int sign_gender_text_color = 2131100355;

        public static final int sign_location_text_color = 2131100356;

        public static final int teal_200 = 2131100363;

        public static final int teal_700 = 2131100364;

        public static final int text_dark = 2131100368;

        public static final int text_gray = 2131100369;

        public static final int text_light_color = 2131100370;

        public static final int text_light_gray = 2131100371;

        public static final int text_primary_color = 2131100372;

        public static final int text_primary_title_color = 2131100373;

        public static final int text_theme = 2131100374;

        public static final int theme_primary_text_color = 2131100375;

        public static final int transparent = 2131100378;

        public static final int wait_for_approval_color = 2131100407;

        public static final int white = 2131100408;
    }

    public static final class dimen {
        private dimen() {}

        public static final int fillet_radius = 2131165337;

        public static final int fillet_radius_button = 2131165338;

        public static final int loading_width = 2131165349;
    }

    public static final class drawable {
        private drawable() {}

        public static final int age_bot_mask = 2131230805;

        public static final int age_top_mask = 2131230806;

        public static final int avatar_camera = 2131230807;

        public static final int bg_dash_line = 2131230810;

        public static final int bg_phone_number_line = 2131230811;

        public static final int change_c = 2131230822;

        public static final int change_n = 2131230823;

        public static final int color_cursor = 2131230824;

        public static final int data_choose_recyclerview_divider = 2131230844;

        public static final int empty_bg = 2131230850;

        public static final int et_cursor = 2131230851;

        public static final int et_login_code = 2131230852;

        public static final int gender_female_normal = 2131230853;

        public static final int gender_female_select = 2131230854;

        public static final int gender_male_normal = 2131230855;

        public static final int gender_male_select = 2131230856;

        public static final int icon_add_moment = 2131230868;

        public static final int icon_arrow_right = 2131230869;

        public static final int icon_back = 2131230870;

        public static final int icon_chat_add = 2131230871;

        public static final int icon_close = 2131230872;

        public static final int icon_default_man = 2131230873;

        public static final int icon_default_unknown = 2131230874;

        public static final int icon_default_woman = 2131230875;

        public static final int icon_delete_photo = 2131230876;

        public static final int icon_empty = 2131230877;

        public static final int icon_me_gold = 2131230878;

        public static final int icon_menu_filter = 2131230879;

        public static final int icon_more = 2131230880;

        public static final int icon_noti = 2131230881;

        public static final int icon_place_holder = 2131230882;

        public static final int icon_profile_location = 2131230883;

        public static final int icon_register_arrow = 2131230884;

        public static final int icon_setting = 2131230885;

        public static final int icon_show_password_normal = 2131230886;

        public static final int icon_show_password_selected = 2131230887;

        public static final int icon_sign_gender = 2131230888;

        public static final int icon_sign_in = 2131230889;

        public static final int icon_sign_up = 2131230890;

        public static final int icon_sign_up_about_match = 2131230891;

        public static final int icon_sign_up_about_me = 2131230892;

        public static final int icon_sign_up_age = 2131230893;

        public static final int icon_sign_up_avatar = 2131230894;

        public static final int icon_sign_up_location = 2131230895;

        public static final int icon_support_photo_add = 2131230896;

        public static final int icon_swicth_btn_close = 2131230897;

        public static final int icon_switch_btn_open = 2131230898;

        public static final int icon_verify = 2131230899;

        public static final int icon_verify_photo_bg = 2131230900;

        public static final int icon_verify_video = 2131230901;

        public static final int icon_video_bottom_bg = 2131230902;

        public static final int icon_video_more = 2131230903;

        public static final int icon_video_retake = 2131230904;

        public static final int icon_video_start = 2131230905;

        public static final int icon_video_submit = 2131230906;

        public static final int icon_video_top_bg = 2131230907;

        public static final int loading = 2131230908;

        public static final int loading_anim = 2131230909;

        public static final int loading_gray = 2131230910;

        public static final int loading_photo = 2131230911;

        public static final int match_icon_like = 2131230920;

        public static final int match_icon_pass = 2131230921;

        public static final int match_mask = 2131230922;

        public static final int moment_icon_chat = 2131230933;

        public static final int moment_recyclerview_divider = 2131230934;

        public static final int moments_icon_like_normal = 2131230935;

        public static final int moments_icon_liked = 2131230936;

        public static final int moments_icon_more = 2131230937;

        public static final int moments_icon_review_normal = 2131230938;

        public static final int profile_close = 2131230962;

        public static final int profile_icon_like_normal = 2131230963;

        public static final int profile_icon_liked = 2131230964;

        public static final int profile_icon_message = 2131230965;

        public static final int ps_image_placeholder = 2131231010;

        public static final int purchase_chat = 2131231028;

        public static final int purchase_close = 2131231029;

        public static final int purchase_like = 2131231030;

        public static final int purchase_view = 2131231031;

        public static final int rsb_default_thumb = 2131231032;

        public static final int selected_radius = 2131231033;

        public static final int selector_filter_gender_bg = 2131231034;

        public static final int selector_item_anywhere = 2131231035;

        public static final int selector_moment_like = 2131231036;

        public static final int selector_payment_item_bg = 2131231037;

        public static final int selector_payment_item_tag_bg = 2131231038;

        public static final int selector_profile_like = 2131231039;

        public static final int selector_sign_age_bg = 2131231040;

        public static final int selector_sign_gender_female = 2131231041;

        public static final int selector_sign_gender_male = 2131231042;

        public static final int selector_sign_show_password = 2131231043;

        public static final int selector_tab_match = 2131231044;

        public static final int selector_tab_me = 2131231045;

        public static final int selector_tab_message = 2131231046;

        public static final int selector_tab_moment = 2131231047;

        public static final int selector_tab_search = 2131231048;

        public static final int selector_verify_code = 2131231049;

        public static final int selector_verify_email = 2131231050;

        public static final int selector_verify_phone = 2131231051;

        public static final int selector_verify_video = 2131231052;

        public static final int selector_video_progress_bg = 2131231053;

        public static final int shape_alter_dialog_bg = 2131231054;

        public static final int shape_blog_inputbox = 2131231055;

        public static final int shape_chat_inputbox = 2131231056;

        public static final int shape_choose_location_bg = 2131231057;

        public static final int shape_dialog_bottom_bg = 2131231058;

        public static final int shape_edit_profile_bg = 2131231059;

        public static final int shape_filter_gender_normal = 2131231060;

        public static final int shape_filter_gender_selected = 2131231061;

        public static final int shape_item_temp_like_bg = 2131231062;

        public static final int shape_location_tab_bg = 2131231063;

        public static final int shape_match_bottom_bg = 2131231064;

        public static final int shape_match_photo_bg = 2131231065;

        public static final int shape_message_new_ponit_bg = 2131231066;

        public static final int shape_message_photo_bg = 2131231067;

        public static final int shape_message_receive_bg = 2131231068;

        public static final int shape_message_send_bg = 2131231069;

        public static final int shape_moment_add_bg = 2131231070;

        public static final int shape_moment_avatar_bg = 2131231071;

        public static final int shape_moment_photo_bg = 2131231072;

        public static final int shape_my_profile_edit_bg = 2131231073;

        public static final int shape_payment_item_normal = 2131231074;

        public static final int shape_payment_item_selected = 2131231075;

        public static final int shape_payment_item_three_month_normal = 2131231076;

        public static final int shape_payment_tag_bg_normal = 2131231077;

        public static final int shape_payment_tag_bg_selected = 2131231078;

        public static final int shape_profile_more_bg = 2131231079;

        public static final int shape_search_bottom_bg = 2131231080;

        public static final int shape_selected_radius = 2131231081;

        public static final int shape_setting_edit_bg = 2131231082;

        public static final int shape_sign_about_bg = 2131231083;

        public static final int shape_sign_age_normal_bg = 2131231084;

        public static final int shape_sign_age_selected_bg = 2131231085;

        public static final int shape_sign_bg = 2131231086;

        public static final int shape_sign_item_bg = 2131231087;

        public static final int shape_support_add_bg = 2131231088;

        public static final int shape_support_edit_bg = 2131231089;

        public static final int shape_theme_btn_bg = 2131231090;

        public static final int shape_theme_empty_btn_bg = 2131231091;

        public static final int shape_unselected_radius = 2131231092;

        public static final int sign_bg = 2131231093;

        public static final int sign_email = 2131231094;

        public static final int sign_location = 2131231095;

        public static final int sign_passwors = 2131231096;

        public static final int sign_slogan = 2131231097;

        public static final int sign_up_checkbox = 2131231098;

        public static final int sign_user = 2131231099;

        public static final int signin_bg = 2131231100;

        public static final int tab_match_icon_normal = 2131231101;

        public static final int tab_match_icon_select = 2131231102;

        public static final int tab_me_icon_normal = 2131231103;

        public static final int tab_me_icon_select = 2131231104;

        public static final int tab_moment_icon_normal = 2131231105;

        public static final int tab_moment_icon_select = 2131231106;

        public static final int tab_msg_icon_normal = 2131231107;

        public static final int tab_msg_icon_select = 2131231108;

        public static final int tab_search_icon_normal = 2131231109;

        public static final int tab_search_icon_select = 2131231110;

        public static final int thumb_activated = 2131231113;

        public static final int thumb_inactivated = 2131231114;

        public static final int toast_shadow = 2131231115;

        public static final int toast_tip_start_failed = 2131231116;

        public static final int toast_tip_start_success = 2131231117;

        public static final int tool_bar_background = 2131231118;

        public static final int trust_icon_email_normal = 2131231121;

        public static final int trust_icon_email_verified = 2131231122;

        public static final int trust_icon_phone_normal = 2131231123;

        public static final int trust_icon_phone_verified = 2131231124;

        public static final int trust_icon_video_normal = 2131231125;

        public static final int trust_icon_video_verified = 2131231126;

        public static final int unselected_radius = 2131231148;

        public static final int verify_code_cursor = 2131231150;

        public static final int vip_bg = 2131231151;
    }

    public static final class font {
        private font() {}

        public static final int mon_medium = 2131296256;

        public static final int trust_mon_medium = 2131296257;
    }

    public static final class id {
        private id() {}

        public static final int ageSeekbar = 2131361875;

        public static final int alwaysHide = 2131361881;

        public static final int alwaysShow = 2131361882;

        public static final int alwaysShowAfterTouch = 2131361883;

        public static final int banner = 2131361895;

        public static final int blurring_view = 2131361904;

        public static final int bottom = 2131361905;

        public static final int btnOpenGps = 2131361914;

        public static final int cbAnywhere = 2131361923;

        public static final int cbNotification = 2131361924;

        public static final int center = 2131361926;

        public static final int check_iv = 2131361934;

        public static final int checkbox = 2131361935;

        public static final int circleIndicator = 2131361943;

        public static final int cityDivider = 2131361945;

        public static final int clInfo = 2131361946;

        public static final int clPhoneNumber = 2131361947;

        public static final int clRoot = 2131361948;

        public static final int clStepOne = 2131361949;

        public static final int content_layout = 2131361962;

        public static final int countryDivider = 2131361970;

        public static final int custom_refresh_view = 2131361974;

        public static final int divideAboutMatch = 2131361998;

        public static final int divideAboutMe = 2131361999;

        public static final int divideHeight = 2131362000;

        public static final int divideOccupation = 2131362001;

        public static final int divideRelationshipStatus = 2131362002;

        public static final int emptyStateContentTextView = 2131362018;

        public static final int emptyStateImageView = 2131362019;

        public static final int emptyStateRelativeLayout = 2131362020;

        public static final int emptyStateTitleTextView = 2131362021;

        public static final int emptyViewRelativeLayout = 2131362022;

        public static final int errorStateContentTextView = 2131362028;

        public static final int errorStateImageView = 2131362029;

        public static final int errorStateRelativeLayout = 2131362030;

        public static final int errorStateTitleTextView = 2131362031;

        public static final int errorViewLinearLayout = 2131362032;

        public static final int error_tv_network_offline = 2131362033;

        public static final int etComment = 2131362034;

        public static final int etConfirmPassword = 2131362035;

        public static final int etContent = 2131362036;

        public static final int etEmail = 2131362037;

        public static final int etName = 2131362038;

        public static final int etNewPassword = 2131362039;

        public static final int etPassword = 2131362040;

        public static final int etPhoneNumber = 2131362041;

        public static final int etResetCode = 2131362042;

        public static final int etUsername = 2131362043;

        public static final int flAvatar = 2131362060;

        public static final int flBottom = 2131362061;

        public static final int flContent = 2131362062;

        public static final int flEmpty = 2131362063;

        public static final int flLocationFailed = 2131362064;

        public static final int flOpenGps = 2131362065;

        public static final int flPhoto = 2131362066;

        public static final int flTitle = 2131362067;

        public static final int flTop = 2131362068;

        public static final int groupGold = 2131362083;

        public static final int horizontal = 2131362093;

        public static final int iconDelete = 2131362096;

        public static final int ivAddMoment = 2131362119;

        public static final int ivAddPhoto = 2131362120;

        public static final int ivAvatarBg = 2131362121;

        public static final int ivBack = 2131362122;

        public static final int ivClose = 2131362123;

        public static final int ivConfirmShowPassword = 2131362124;

        public static final int ivDislike = 2131362125;

        public static final int ivFilter = 2131362127;

        public static final int ivGold = 2131362128;

        public static final int ivIndicator = 2131362130;

        public static final int ivLike = 2131362131;

        public static final int ivLoading = 2131362132;

        public static final int ivMessage = 2131362133;

        public static final int ivMore = 2131362134;

        public static final int ivNew = 2131362135;

        public static final int ivNewShowPassword = 2131362136;

        public static final int ivNotification = 2131362137;

        public static final int ivPayBanner = 2131362138;

        public static final int ivRecord = 2131362141;

        public static final int ivRecordBg = 2131362142;

        public static final int ivRetake = 2131362143;

        public static final int ivSetting = 2131362144;

        public static final int ivShowPassword = 2131362145;

        public static final int ivSignIn = 2131362146;

        public static final int ivSubmit = 2131362147;

        public static final int ivTemp = 2131362148;

        public static final int ivTopIcon = 2131362149;

        public static final int ivVerify = 2131362150;

        public static final int ivVipBg = 2131362151;

        public static final int iv_loading = 2131362152;

        public static final int left = 2131362164;

        public static final int lnlAboutMatch = 2131362174;

        public static final int lnlAboutMe = 2131362175;

        public static final int lnlAge = 2131362176;

        public static final int lnlAlertDialogRootView = 2131362177;

        public static final int lnlBlockMembers = 2131362178;

        public static final int lnlChangePassword = 2131362179;

        public static final int lnlContent = 2131362180;

        public static final int lnlDeleteAccout = 2131362181;

        public static final int lnlEmail = 2131362182;

        public static final int lnlFaq = 2131362183;

        public static final int lnlGender = 2131362184;

        public static final int lnlHeight = 2131362185;

        public static final int lnlInfo = 2131362186;

        public static final int lnlLikeMe = 2131362187;

        public static final int lnlLocation = 2131362188;

        public static final int lnlManageSubscription = 2131362189;

        public static final int lnlMoment = 2131362190;

        public static final int lnlMyLikes = 2131362191;

        public static final int lnlNotification = 2131362192;

        public static final int lnlOccupation = 2131362193;

        public static final int lnlOpenGps = 2131362194;

        public static final int lnlPrivacy = 2131362195;

        public static final int lnlReason = 2131362196;

        public static final int lnlRelationStatus = 2131362197;

        public static final int lnlStepOne = 2131362198;

        public static final int lnlStepTwo = 2131362199;

        public static final int lnlTemp = 2131362200;

        public static final int lnlTempInfo = 2131362201;

        public static final int lnlTerms = 2131362202;

        public static final int lnlTrust = 2131362203;

        public static final int lnlUnlockThem = 2131362204;

        public static final int lnlUsername = 2131362205;

        public static final int lnlVisitor = 2131362206;

        public static final int loadingStateRelativeLayout = 2131362212;

        public static final int mBlurView = 2131362215;

        public static final int mExpandableListView = 2131362216;

        public static final int mProgressCombineView = 2131362217;

        public static final int mProgressLoading = 2131362218;

        public static final int mRecyclerView = 2131362219;

        public static final int mRv = 2131362220;

        public static final int mSmartRefreshLayout = 2131362221;

        public static final int mViewPager = 2131362222;

        public static final int mWebView = 2131362223;

        public static final int name_tv = 2131362285;

        public static final int number = 2131362304;

        public static final int numberPassword = 2131362305;

        public static final int other = 2131362311;

        public static final int pbResend = 2131362324;

        public static final int photo = 2131362327;

        public static final int progressCombineView = 2131362333;

        public static final int range = 2131362353;

        public static final int relativelayout_item_parent = 2131362358;

        public static final int relativelayout_parent = 2131362359;

        public static final int right = 2131362361;

        public static final int rlContainer = 2131362365;

        public static final int rlContent = 2131362366;

        public static final int rvAgeList = 2131362374;

        public static final int rvCityList = 2131362375;

        public static final int rvCodeData = 2131362376;

        public static final int rvCountryList = 2131362377;

        public static final int rvDataList = 2131362378;

        public static final int rvMessageList = 2131362379;

        public static final int rvMomentList = 2131362380;

        public static final int rvPayment = 2131362381;

        public static final int rvPhotoList = 2131362382;

        public static final int rvStateList = 2131362383;

        public static final int sBottomCenter = 2131362384;

        public static final int sbProgress = 2131362388;

        public static final int sdvAvatar = 2131362397;

        public static final int sdvOtherPhoto = 2131362398;

        public static final int sdvPhoto = 2131362399;

        public static final int sdvPreview = 2131362400;

        public static final int sdvSelfPhoto = 2131362401;

        public static final int sfvCard = 2131362416;

        public static final int showWhenTouch = 2131362423;

        public static final int single = 2131362425;

        public static final int stateDivider = 2131362456;

        public static final int swipeRefreshLayout = 2131362469;

        public static final int tabLayout = 2131362470;

        public static final int text = 2131362489;

        public static final int textPassword = 2131362492;

        public static final int top = 2131362519;

        public static final int tv = 2131362532;

        public static final int tvAboutMatch = 2131362533;

        public static final int tvAboutMe = 2131362534;

        public static final int tvAddMoment = 2131362535;

        public static final int tvAge = 2131362536;

        public static final int tvAgreement = 2131362537;

        public static final int tvAnswer = 2131362538;

        public static final int tvBlock = 2131362539;

        public static final int tvCamera = 2131362540;

        public static final int tvCancel = 2131362541;

        public static final int tvCategory = 2131362542;

        public static final int tvCity = 2131362544;

        public static final int tvCode = 2131362545;

        public static final int tvComment = 2131362546;

        public static final int tvCommentTitle = 2131362547;

        public static final int tvConfirm = 2131362548;

        public static final int tvContent = 2131362549;

        public static final int tvContentCount = 2131362550;

        public static final int tvCount = 2131362551;

        public static final int tvCountry = 2131362552;

        public static final int tvDelete = 2131362553;

        public static final int tvDisconnectTip = 2131362554;

        public static final int tvDone = 2131362555;

        public static final int tvEN = 2131362556;

        public static final int tvEditFilter = 2131362557;

        public static final int tvEditProfile = 2131362558;

        public static final int tvEmail = 2131362559;

        public static final int tvEmailVerify = 2131362560;

        public static final int tvFemale = 2131362561;

        public static final int tvForgotPassword = 2131362562;

        public static final int tvGallery = 2131362563;

        public static final int tvGender = 2131362564;

        public static final int tvGoFirt = 2131362565;

        public static final int tvHeight = 2131362566;

        public static final int tvIndex = 2131362567;

        public static final int tvLike = 2131362568;

        public static final int tvLimitTip = 2131362569;

        public static final int tvLocation = 2131362570;

        public static final int tvLogout = 2131362571;

        public static final int tvMale = 2131362572;

        public static final int tvMatch = 2131362573;

        public static final int tvMe = 2131362574;

        public static final int tvMessage = 2131362575;

        public static final int tvMoment = 2131362576;

        public static final int tvMomentTitle = 2131362577;

        public static final int tvMonth = 2131362578;

        public static final int tvMonthNum = 2131362579;

        public static final int tvName = 2131362580;

        public static final int tvNewCount = 2131362581;

        public static final int tvNewLikeCount = 2131362582;

        public static final int tvNewVisitorCount = 2131362583;

        public static final int tvNext = 2131362584;

        public static final int tvOK = 2131362585;

        public static final int tvOccupation = 2131362586;

        public static final int tvOther = 2131362587;

        public static final int tvPhoneNumber = 2131362588;

        public static final int tvPhoneVerify = 2131362589;

        public static final int tvPrice = 2131362590;

        public static final int tvProfileTitle = 2131362591;

        public static final int tvPrompt = 2131362592;

        public static final int tvReason = 2131362593;

        public static final int tvRelationshipStatus = 2131362594;

        public static final int tvRememberPassword = 2131362595;

        public static final int tvRemove = 2131362596;

        public static final int tvReport = 2131362597;

        public static final int tvResend = 2131362598;

        public static final int tvSave = 2131362599;

        public static final int tvSearch = 2131362600;

        public static final int tvSearchNow = 2131362601;

        public static final int tvSend = 2131362602;

        public static final int tvSendMessage = 2131362603;

        public static final int tvSendTime = 2131362604;

        public static final int tvSignIn = 2131362605;

        public static final int tvSignUp = 2131362606;

        public static final int tvState = 2131362607;

        public static final int tvSubmit = 2131362608;

        public static final int tvTag = 2131362609;

        public static final int tvTime = 2131362610;

        public static final int tvTip = 2131362611;

        public static final int tvTitle = 2131362612;

        public static final int tvTrustTitle = 2131362613;

        public static final int tvUnlockThem = 2131362614;

        public static final int tvUpgrade = 2131362615;

        public static final int tvUpgradeContent = 2131362616;

        public static final int tvUpgradeNow = 2131362617;

        public static final int tvUpgradeTitle = 2131362618;

        public static final int tvUsername = 2131362619;

        public static final int tvVerify = 2131362620;

        public static final int tvVerifyTip = 2131362621;

        public static final int tvVideoVerify = 2131362622;

        public static final int tv_title = 2131362633;

        public static final int vLine = 2131362648;

        public static final int verifyCode = 2131362649;

        public static final int vertical = 2131362650;

        public static final int vpContent = 2131362663;

        public static final int wrap_content = 2131362669;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_add_moment = 2131558428;

        public static final int activity_block_member = 2131558429;

        public static final int activity_change_password = 2131558430;

        public static final int activity_change_username = 2131558431;

        public static final int activity_delete_account = 2131558432;

        public static final int activity_detail_moment = 2131558433;

        public static final int activity_edit_my_profile = 2131558434;

        public static final int activity_faq = 2131558435;

        public static final int activity_filter = 2131558436;

        public static final int activity_forgot_password = 2131558437;

        public static final int activity_like_me = 2131558438;

        public static final int activity_main = 2131558439;

        public static final int activity_message = 2131558440;

        public static final int activity_moment_filter = 2131558441;

        public static final int activity_my_like = 2131558442;

        public static final int activity_notification = 2131558443;

        public static final int activity_payment = 2131558444;

        public static final int activity_profile = 2131558445;

        public static final int activity_report = 2131558446;

        public static final int activity_setting = 2131558447;

        public static final int activity_sign_choose = 2131558448;

        public static final int activity_sign_in = 2131558449;

        public static final int activity_sign_up = 2131558450;

        public static final int activity_user_moment = 2131558451;

        public static final int activity_verify_email = 2131558452;

        public static final int activity_verify_phone = 2131558453;

        public static final int activity_verify_video = 2131558454;

        public static final int activity_visitor = 2131558455;

        public static final int activity_web = 2131558456;

        public static final int activity_welcome = 2131558457;

        public static final int dialog_alter = 2131558475;

        public static final int dialog_block_and_report = 2131558476;

        public static final int dialog_choose_item_data = 2131558477;

        public static final int dialog_choose_location = 2131558478;

        public static final int dialog_choose_photo = 2131558479;

        public static final int dialog_edit_content = 2131558480;

        public static final int dialog_match = 2131558481;

        public static final int dialog_view_message_photo = 2131558482;

        public static final int dialog_view_user_photo = 2131558483;

        public static final int email_auto_complete_item = 2131558484;

        public static final int fragment_block_member = 2131558485;

        public static final int fragment_card = 2131558486;

        public static final int fragment_hot = 2131558487;

        public static final int fragment_like_me = 2131558488;

        public static final int fragment_loading = 2131558489;

        public static final int fragment_local = 2131558490;

        public static final int fragment_match = 2131558491;

        public static final int fragment_me = 2131558492;

        public static final int fragment_message = 2131558493;

        public static final int fragment_moment = 2131558494;

        public static final int fragment_my_like = 2131558495;

        public static final int fragment_notification = 2131558496;

        public static final int fragment_search = 2131558497;

        public static final int fragment_sign_up_about_match = 2131558498;

        public static final int fragment_sign_up_about_me = 2131558499;

        public static final int fragment_sign_up_age = 2131558500;

        public static final int fragment_sign_up_gender = 2131558501;

        public static final int fragment_sign_up_info = 2131558502;

        public static final int fragment_sign_up_location = 2131558503;

        public static final int fragment_sign_up_photo = 2131558504;

        public static final int fragment_trust = 2131558505;

        public static final int fragment_visitor = 2131558506;

        public static final int item_block_member = 2131558507;

        public static final int item_chat_receive_image = 2131558508;

        public static final int item_chat_receive_text = 2131558509;

        public static final int item_chat_send_image = 2131558510;

        public static final int item_chat_send_text = 2131558511;

        public static final int item_choose_data = 2131558512;

        public static final int item_choose_location = 2131558513;

        public static final int item_connection = 2131558514;

        public static final int item_contact_support_add_photo = 2131558515;

        public static final int item_contact_support_photo = 2131558516;

        public static final int item_faq_list_child = 2131558517;

        public static final int item_faq_list_parent = 2131558518;

        public static final int item_gallery = 2131558519;

        public static final int item_message_list = 2131558520;

        public static final int item_moment = 2131558521;

        public static final int item_moment_comment = 2131558522;

        public static final int item_moment_photo = 2131558523;

        public static final int item_notification = 2131558524;

        public static final int item_payment = 2131558525;

        public static final int item_phone_number = 2131558526;

        public static final int item_proflie_photo = 2131558527;

        public static final int item_report = 2131558528;

        public static final int item_search = 2131558529;

        public static final int item_search_trust = 2131558530;

        public static final int item_sign_age = 2131558531;

        public static final int item_spark = 2131558532;

        public static final int item_tab_search = 2131558533;

        public static final int layout_block_empty = 2131558534;

        public static final int layout_item_payment_banner = 2131558535;

        public static final int layout_like_me_empty = 2131558536;

        public static final int layout_message_empty = 2131558537;

        public static final int layout_moment_empty = 2131558538;

        public static final int layout_my_like_empty = 2131558539;

        public static final int layout_search_empty = 2131558540;

        public static final int layout_visitor_empty = 2131558541;

        public static final int popup_snack_top = 2131558603;

        public static final int progress_dialog = 2131558604;

        public static final int progress_view_empty = 2131558605;

        public static final int progress_view_error = 2131558606;

        public static final int progress_view_loading = 2131558607;

        public static final int toolbar_center_text = 2131558651;

        public static final int view_verify_video_bottom = 2131558662;

        public static final int view_video_confirm_bottom = 2131558663;

        public static final int view_video_progress = 2131558664;

        public static final int view_video_top_view = 2131558665;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131689472;
    }

    public static final class string {
        private string() {}

        public static final int Message_Just_Now = 2131886080;

        public static final int Oops_Loading_failed = 2131886081;

        public static final int Yesterday = 2131886082;

        public static final int app_name = 2131886111;

        public static final int bask_regular = 2131886114;

        public static final int default_web_client_id = 2131886144;

        public static final int disconnect_message_tip = 2131886145;

        public static final int error_sub = 2131886147;

        public static final int gcm_defaultSenderId = 2131886152;

        public static final int google_api_key = 2131886153;

        public static final int google_app_id = 2131886154;

        public static final int google_crash_reporting_api_key = 2131886155;

        public static final int google_storage_bucket = 2131886156;

        public static final int hint_new_username = 2131886158;

        public static final int label_Add = 2131886162;

        public static final int label_Age = 2131886163;

        public static final int label_BECOME_VIP = 2131886164;

        public static final int label_Block = 2131886165;

        public static final int label_Block_members = 2131886166;

        public static final int label_Cancel = 2131886167;

        public static final int label_Choose_from_Album = 2131886168;

        public static final int label_City = 2131886169;

        public static final int label_Confirm = 2131886170;

        public static final int label_Congratulations = 2131886171;

        public static final int label_Country = 2131886172;

        public static final int label_Delete = 2131886173;

        public static final int label_Delete_Account = 2131886174;

        public static final int label_Detail = 2131886175;

        public static final int label_Done = 2131886176;

        public static final int label_Email = 2131886177;

        public static final int label_Female = 2131886178;

        public static final int label_Fill = 2131886179;

        public static final int label_Filter = 2131886180;

        public static final int label_Gender = 2131886181;

        public static final int label_Height = 2131886182;

        public static final int label_Hot = 2131886183;

        public static final int label_Keep_swiping = 2131886184;

        public static final int label_LIKE_ME = 2131886185;

        public static final int label_Local = 2131886186;

        public static final int label_Location = 2131886187;

        public static final int label_MOMENT = 2131886188;

        public static final int label_MONTH = 2131886189;

        public static final int label_MONTHS = 2131886190;

        public static final int label_MY_LIKES = 2131886191;

        public static final int label_MY_MOMENTS = 2131886192;

        public static final int label_Male = 2131886193;

        public static final int label_Manage_Subscription = 2131886194;

        public static final int label_Match = 2131886195;

        public static final int label_Me = 2131886196;

        public static final int label_Messages = 2131886197;

        public static final int label_Moments = 2131886198;

        public static final int label_NEXT = 2131886199;

        public static final int label_Nickname = 2131886200;

        public static final int label_Notifications = 2131886201;

        public static final int label_OK = 2131886202;

        public static final int label_Occupation = 2131886203;

        public static final int label_Other = 2131886204;

        public static final int label_PROFILE = 2131886205;

        public static final int label_Phone_number = 2131886206;

        public static final int label_Privacy_Policy = 2131886207;

        public static final int label_RECOMMEND = 2131886208;

        public static final int label_Relationship_status = 2131886209;

        public static final int label_Report = 2131886210;

        public static final int label_SIGN_In = 2131886211;

        public static final int label_SIGN_UP = 2131886212;

        public static final int label_Save = 2131886213;

        public static final int label_Search = 2131886214;

        public static final int label_Send = 2131886215;

        public static final int label_Setting = 2131886216;

        public static final int label_State = 2131886217;

        public static final int label_Take_Photo = 2131886218;

        public static final int label_Terms_of_Service = 2131886219;

        public static final int label_Trust = 2131886220;

        public static final int label_Trust_up = 2131886221;

        public static final int label_UPGRADE = 2131886222;

        public static final int label_Unblock = 2131886223;

        public static final int label_Uploading_successful = 2131886224;

        public static final int label_VISITORS = 2131886225;

        public static final int label_about_match_hint = 2131886226;

        public static final int label_about_me = 2131886227;

        public static final int label_about_me_hint = 2131886228;

        public static final int label_about_me_limit_tip = 2131886229;

        public static final int label_about_me_min_tip = 2131886230;

        public static final int label_about_my_match = 2131886231;

        public static final int label_add_moment = 2131886232;

        public static final int label_age = 2131886233;

        public static final int label_all_comments = 2131886234;

        public static final int label_anywhere = 2131886235;

        public static final int label_change_password = 2131886236;

        public static final int label_change_password_success = 2131886237;

        public static final int label_change_username = 2131886238;

        public static final int label_choose_reason = 2131886239;

        public static final int label_code_expire_tip = 2131886240;

        public static final int label_confirm_password = 2131886241;

        public static final int label_current_locatiion = 2131886242;

        public static final int label_current_username = 2131886243;

        public static final int label_delete_account_note = 2131886244;

        public static final int label_delete_account_reason_tip = 2131886245;

        public static final int label_delete_reason_five = 2131886246;

        public static final int label_delete_reason_four = 2131886247;

        public static final int label_delete_reason_one = 2131886248;

        public static final int label_delete_reason_six = 2131886249;

        public static final int label_delete_reason_three = 2131886250;

        public static final int label_delete_reason_two = 2131886251;

        public static final int label_edit_filter = 2131886252;

        public static final int label_edit_my_profle = 2131886253;

        public static final int label_edit_profile = 2131886254;

        public static final int label_email_empty_tip = 2131886255;

        public static final int label_email_verify = 2131886256;

        public static final int label_empty_like_content = 2131886257;

        public static final int label_empty_like_title = 2131886258;

        public static final int label_empty_visitor_content = 2131886259;

        public static final int label_empty_visitor_title = 2131886260;

        public static final int label_enable_notice_msg = 2131886261;

        public static final int label_enable_notice_title = 2131886262;

        public static final int label_faq = 2131886263;

        public static final int label_forgot_password = 2131886264;

        public static final int label_forgot_password_email_tip = 2131886265;

        public static final int label_forgot_password_title = 2131886266;

        public static final int label_get_location_failed_tip = 2131886267;

        public static final int label_go_to_flirt = 2131886268;

        public static final int label_go_to_setting = 2131886269;

        public static final int label_leave_your_comments = 2131886270;

        public static final int label_location = 2131886271;

        public static final int label_log_out = 2131886272;

        public static final int label_message_hint = 2131886273;

        public static final int label_new_password = 2131886274;

        public static final int label_no_data = 2131886275;

        public static final int label_no_message_content = 2131886276;

        public static final int label_no_message_title = 2131886277;

        public static final int label_no_one_here = 2131886278;

        public static final int label_old_password = 2131886279;

        public static final int label_password = 2131886280;

        public static final int label_password_empty_tip = 2131886281;

        public static final int label_password_not_match = 2131886282;

        public static final int label_payment_tip = 2131886283;

        public static final int label_phone_verify = 2131886284;

        public static final int label_play_store_subscription_url = 2131886285;

        public static final int label_privacy_policy = 2131886286;

        public static final int label_privacy_policy_title = 2131886287;

        public static final int label_reason = 2131886288;

        public static final int label_report_tip = 2131886289;

        public static final int label_resend = 2131886290;

        public static final int label_reset_code = 2131886291;

        public static final int label_say_something = 2131886292;

        public static final int label_say_something_tip = 2131886293;

        public static final int label_search_now = 2131886294;

        public static final int label_seeking = 2131886295;

        public static final int label_send = 2131886296;

        public static final int label_send_code_tip = 2131886297;

        public static final int label_send_message = 2131886298;

        public static final int label_send_phone_number_tip = 2131886299;

        public static final int label_service_agreement = 2131886300;

        public static final int label_submit = 2131886301;

        public static final int label_term_service_tip = 2131886302;

        public static final int label_unblock = 2131886303;

        public static final int label_unlock_them_all = 2131886304;

        public static final int label_upgrade_banner_title_one = 2131886305;

        public static final int label_upgrade_banner_title_three = 2131886306;

        public static final int label_upgrade_banner_title_two = 2131886307;

        public static final int label_upgrade_content = 2131886308;

        public static final int label_upgrade_now = 2131886309;

        public static final int label_upload_tip = 2131886310;

        public static final int label_username = 2131886311;

        public static final int label_username_email = 2131886312;

        public static final int label_verify = 2131886313;

        public static final int label_verify_email_tip = 2131886314;

        public static final int label_verify_phone_code_tip = 2131886315;

        public static final int label_verify_phone_tip = 2131886316;

        public static final int label_video_tip = 2131886317;

        public static final int label_video_verify = 2131886318;

        public static final int label_your_password = 2131886319;

        public static final int loading = 2131886320;

        public static final int message_send_form = 2131886366;

        public static final int mon_bold = 2131886367;

        public static final int mon_light = 2131886368;

        public static final int mon_medium = 2131886369;

        public static final int mon_regular = 2131886370;

        public static final int net_error = 2131886407;

        public static final int network_failed_title = 2131886408;

        public static final int network_offline = 2131886409;

        public static final int no_picture_tip = 2131886410;

        public static final int payment_fail_2_pay = 2131886416;

        public static final int project_id = 2131886417;

        public static final int report_success_tip = 2131886494;

        public static final int tips_agreement_is_requested = 2131886514;

        public static final int tips_connecting = 2131886515;

        public static final int tips_email_format_invalid = 2131886516;

        public static final int tips_enable_location = 2131886517;

        public static final int tips_enable_location_title = 2131886518;

        public static final int tips_im_unreachable = 2131886519;

        public static final int tips_item_is_requested = 2131886520;

        public static final int tips_nickname_Less = 2131886521;

        public static final int tips_password_less = 2131886522;

        public static final int tips_password_request = 2131886523;

        public static final int tips_password_too_long = 2131886524;

        public static final int tips_privacy_and_agreement = 2131886525;

        public static final int tips_privacy_and_agreement_and = 2131886526;

        public static final int tips_username_format = 2131886538;

        public static final int upload_successfully = 2131886537;
    }

    public static final class style {
        private style() {}

        public static final int AlertDialogStyle = 2131951619;

        public static final int AppTheme = 2131951626;

        public static final int CustomDialog = 2131951896;

        public static final int DataChooseDialog = 2131951897;

        public static final int DataChooseDialog_Anim = 2131951898;

        public static final int Message = 2131951919;

        public static final int Message_ListItem = 2131951920;

        public static final int Message_Photo = 2131951921;

        public static final int Message_Receive = 2131951922;

        public static final int Message_Send = 2131951923;

        public static final int Message_SortLabel = 2131951924;

        public static final int ProgressDialog = 2131951946;

        public static final int Theme = 2131952115;

        public static final int Theme_EditText = 2131952144;

        public static final int Theme_ImageView = 2131952145;

        public static final int Theme_Photo = 2131952219;

        public static final int Theme_ProgressCombineView = 2131952220;

        public static final int Theme_TextView = 2131952221;

        public static final int fullscreen_dialog = 2131952667;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CameraView = { 2130968961, 2130969038, 
                2130969039, 2130969040, 2130969041, 2130969115, 
                2130969117, 2130969118 };

        public static final int CameraView_duration_max = 0;

        public static final int CameraView_flashMargin = 1;

        public static final int CameraView_flashOffSrc = 2;

        public static final int CameraView_flashOnSrc = 3;

        public static final int CameraView_flashSize = 4;

        public static final int CameraView_iconMargin = 5;

        public static final int CameraView_iconSize = 6;

        public static final int CameraView_iconSrc = 7;

        public static final int[] CustomTextView = { 2130969081 };

        public static final int CustomTextView_fontType = 0;

        public static final int[] RangeSeekBar = { 2130969503, 2130969504, 
                2130969505, 2130969506, 2130969507, 2130969508, 
                2130969509, 2130969510, 2130969511, 2130969512, 
                2130969513, 2130969514, 2130969515, 2130969517, 
                2130969518, 2130969519, 2130969520, 2130969521, 
                2130969522, 2130969524, 2130969525, 2130969526, 
                2130969527, 2130969528, 2130969529, 2130969530, 
                2130969531, 2130969532, 2130969533, 2130969534, 
                2130969535, 2130969536, 2130969537, 2130969538, 
                2130969539, 2130969540, 2130969541, 2130969542, 
                2130969543, 2130969545, 2130969546, 2130969547, 
                2130969548 };

        public static final int RangeSeekBar_rsb_gravity = 0;

        public static final int RangeSeekBar_rsb_indicator_arrow_size = 1;

        public static final int RangeSeekBar_rsb_indicator_background_color = 2;

        public static final int RangeSeekBar_rsb_indicator_drawable = 3;

        public static final int RangeSeekBar_rsb_indicator_height = 4;

        public static final int RangeSeekBar_rsb_indicator_margin = 5;

        public static final int RangeSeekBar_rsb_indicator_padding_bottom = 6;

        public static final int RangeSeekBar_rsb_indicator_padding_left = 7;

        public static final int RangeSeekBar_rsb_indicator_padding_right = 8;

        public static final int RangeSeekBar_rsb_indicator_padding_top = 9;

        public static final int RangeSeekBar_rsb_indicator_radius = 10;

        public static final int RangeSeekBar_rsb_indicator_show_mode = 11;

        public static final int RangeSeekBar_rsb_indicator_text_color = 12;

        public static final int RangeSeekBar_rsb_indicator_text_size = 13;

        public static final int RangeSeekBar_rsb_indicator_width = 14;

        public static final int RangeSeekBar_rsb_max = 15;

        public static final int RangeSeekBar_rsb_min = 16;

        public static final int RangeSeekBar_rsb_min_interval = 17;

        public static final int RangeSeekBar_rsb_mode = 18;

        public static final int RangeSeekBar_rsb_progress_color = 19;

        public static final int RangeSeekBar_rsb_progress_default_color = 20;

        public static final int RangeSeekBar_rsb_progress_height = 21;

        public static final int RangeSeekBar_rsb_progress_radius = 22;

        public static final int RangeSeekBar_rsb_step_auto_bonding = 23;

        public static final int RangeSeekBar_rsb_step_color = 24;

        public static final int RangeSeekBar_rsb_step_height = 25;

        public static final int RangeSeekBar_rsb_step_radius = 26;

        public static final int RangeSeekBar_rsb_step_width = 27;

        public static final int RangeSeekBar_rsb_steps = 28;

        public static final int RangeSeekBar_rsb_thumb_drawable = 29;

        public static final int RangeSeekBar_rsb_thumb_height = 30;

        public static final int RangeSeekBar_rsb_thumb_inactivated_drawable = 31;

        public static final int RangeSeekBar_rsb_thumb_scale_ratio = 32;

        public static final int RangeSeekBar_rsb_thumb_width = 33;

        public static final int RangeSeekBar_rsb_tick_mark_gravity = 34;

        public static final int RangeSeekBar_rsb_tick_mark_in_range_text_color = 35;

        public static final int RangeSeekBar_rsb_tick_mark_layout_gravity = 36;

        public static final int RangeSeekBar_rsb_tick_mark_mode = 37;

        public static final int RangeSeekBar_rsb_tick_mark_number = 38;

        public static final int RangeSeekBar_rsb_tick_mark_text_array = 39;

        public static final int RangeSeekBar_rsb_tick_mark_text_color = 40;

        public static final int RangeSeekBar_rsb_tick_mark_text_margin = 41;

        public static final int RangeSeekBar_rsb_tick_mark_text_size = 42;

        public static final int[] SwipeFlingView = { 2130969334, 2130969349, 
                2130969486 };

        public static final int SwipeFlingView_max_visible = 0;

        public static final int SwipeFlingView_min_adapter_stack = 1;

        public static final int SwipeFlingView_rotation_degrees = 2;

        public static final int[] ThemeImageView = { 2130968948, 2130969037, 
                2130969392, 2130969393, 2130969559 };

        public static final int ThemeImageView_drawablePosition = 0;

        public static final int ThemeImageView_fixedColor = 1;

        public static final int ThemeImageView_needTheme = 2;

        public static final int ThemeImageView_needThemeInNormal = 3;

        public static final int ThemeImageView_selectColor = 4;

        public static final int[] VerticalRangeSeekBar = { 2130969516, 2130969523, 
                2130969544 };

        public static final int VerticalRangeSeekBar_rsb_indicator_text_orientation = 0;

        public static final int VerticalRangeSeekBar_rsb_orientation = 1;

        public static final int VerticalRangeSeekBar_rsb_tick_mark_orientation = 2;

        public static final int[] progressLoadingView = { 2130968914, 2130968971, 
                2130968972, 2130968973, 2130968974, 2130968975, 
                2130968976, 2130968977, 2130968988, 2130968989, 
                2130968991, 2130968992, 2130968997, 2130968998, 
                2130969001, 2130969002, 2130969142, 2130969278, 
                2130969279, 2130969280, 2130969281, 2130969282, 
                2130969283, 2130969284 };

        public static final int progressLoadingView_customLayout = 0;

        public static final int progressLoadingView_emptyBackgroundColor = 1;

        public static final int progressLoadingView_emptyContentTextColor = 2;

        public static final int progressLoadingView_emptyContentTextSize = 3;

        public static final int progressLoadingView_emptyImageHeight = 4;

        public static final int progressLoadingView_emptyImageWidth = 5;

        public static final int progressLoadingView_emptyTitleTextColor = 6;

        public static final int progressLoadingView_emptyTitleTextSize = 7;

        public static final int progressLoadingView_errorBackgroundColor = 8;

        public static final int progressLoadingView_errorButtonTextColor = 9;

        public static final int progressLoadingView_errorContentTextColor = 10;

        public static final int progressLoadingView_errorContentTextSize = 11;

        public static final int progressLoadingView_errorImageHeight = 12;

        public static final int progressLoadingView_errorImageWidth = 13;

        public static final int progressLoadingView_errorTitleTextColor = 14;

        public static final int progressLoadingView_errorTitleTextSize = 15;

        public static final int progressLoadingView_isLoadingShowWithGif = 16;

        public static final int progressLoadingView_loadingBackgroundColor = 17;

        public static final int progressLoadingView_loadingGifRes = 18;

        public static final int progressLoadingView_loadingProgressBarHeight = 19;

        public static final int progressLoadingView_loadingProgressBarWidth = 20;

        public static final int progressLoadingView_loadingStateDotPlay = 21;

        public static final int progressLoadingView_loadingStateText = 22;

        public static final int progressLoadingView_loadingStateTextColor = 23;

        public static final int[] vericationCodeView = { 2130969884, 2130969885, 
                2130969886, 2130969887, 2130969888, 2130969889, 
                2130969890, 2130969891, 2130969892 };

        public static final int vericationCodeView_vcv_et_bg = 0;

        public static final int vericationCodeView_vcv_et_cursor = 1;

        public static final int vericationCodeView_vcv_et_cursor_visible = 2;

        public static final int vericationCodeView_vcv_et_inputType = 3;

        public static final int vericationCodeView_vcv_et_number = 4;

        public static final int vericationCodeView_vcv_et_spacing = 5;

        public static final int vericationCodeView_vcv_et_text_color = 6;

        public static final int vericationCodeView_vcv_et_text_size = 7;

        public static final int vericationCodeView_vcv_et_width = 8;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132082688;

        public static final int data_extraction_rules = 2132082690;
    }
}
