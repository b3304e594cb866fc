package com.solvoza.user.core.ui;

public final class R {
    public final static class color {
        public static final int black        = 2131034145;
        public static final int primary      = 2131034886;
        public static final int purple_500   = 2131034896;
        public static final int purple_700   = 2131034897;
        public static final int teal_200     = 2131035253;
        public static final int teal_700     = 2131035254;
        public static final int white        = 2131035259;

        private color() {}
    }

    public final static class drawable {
        public static final int bg_solvoza_auth           = 2131165368;
        public static final int call                     = 2131165393;
        public static final int chat                     = 2131165399;
        public static final int coin                     = 2131165406;
        public static final int drop_loc_added_stop      = 2131165469;
        public static final int full_screen              = 2131165488;
        public static final int hand                     = 2131165514;
        public static final int ic_animated_car          = 2131165522;
        public static final int ic_bad_star              = 2131165524;
        public static final int ic_bell                  = 2131165525;
        public static final int ic_cab                   = 2131165526;
        public static final int ic_cab_approx_bg         = 2131165527;
        public static final int ic_cab_compact           = 2131165528;
        public static final int ic_cab_executive         = 2131165529;
        public static final int ic_cab_luxury            = 2131165530;
        public static final int ic_calendar              = 2131165531;
        public static final int ic_camera                = 2131165538;
        public static final int ic_card                  = 2131165539;
        public static final int ic_cash                  = 2131165540;
        public static final int ic_cone                  = 2131165543;
        public static final int ic_coupon                = 2131165544;
        public static final int ic_coupon_valid          = 2131165545;
        public static final int ic_covid                 = 2131165546;
        public static final int ic_curved_divider        = 2131165547;
        public static final int ic_document              = 2131165549;
        public static final int ic_document_text         = 2131165550;
        public static final int ic_done                  = 2131165551;
        public static final int ic_dot                   = 2131165552;
        public static final int ic_driver_car            = 2131165553;
        public static final int ic_edit                  = 2131165554;
        public static final int ic_empty_box             = 2131165555;
        public static final int ic_error                 = 2131165556;
        public static final int ic_error_marker          = 2131165557;
        public static final int ic_excellent_star        = 2131165558;
        public static final int ic_fast_bg               = 2131165559;
        public static final int ic_favplaces             = 2131165560;
        public static final int ic_female                = 2131165561;
        public static final int ic_frame_cab_fare        = 2131165563;
        public static final int ic_good_star             = 2131165564;
        public static final int ic_green_add             = 2131165565;
        public static final int ic_happy_face            = 2131165566;
        public static final int ic_happy_icon            = 2131165567;
        public static final int ic_help_support          = 2131165568;
        public static final int ic_history               = 2131165569;
        public static final int ic_hotspot_point         = 2131165570;
        public static final int ic_like                  = 2131165573;
        public static final int ic_loc_not_found         = 2131165574;
        public static final int ic_locate_me             = 2131165575;
        public static final int ic_location              = 2131165576;
        public static final int ic_location_error        = 2131165577;
        public static final int ic_logout                = 2131165578;
        public static final int ic_male                  = 2131165582;
        public static final int ic_mini_logo             = 2131165583;
        public static final int ic_notification_user     = 2131165588;
        public static final int ic_orange_add            = 2131165589;
        public static final int ic_orange_rect           = 2131165590;
        public static final int ic_others                = 2131165591;
        public static final int ic_outlinde_red_trash    = 2131165592;
        public static final int ic_outlined_trash_bin    = 2131165593;
        public static final int ic_payments              = 2131165594;
        public static final int ic_solvoza_car            = 2131165595;
        public static final int ic_solvoza_logo           = 2131165596;
        public static final int ic_philippines_flag      = 2131165597;
        public static final int ic_privacy               = 2131165598;
        public static final int ic_profile               = 2131165599;
        public static final int ic_recent                = 2131165600;
        public static final int ic_routing               = 2131165601;
        public static final int ic_select__map_icon      = 2131165603;
        public static final int ic_select_from_map       = 2131165604;
        public static final int ic_selected_hotspot_point = 2131165605;
        public static final int ic_selection_indicator   = 2131165606;
        public static final int ic_service               = 2131165607;
        public static final int ic_service_not_found     = 2131165608;
        public static final int ic_share                 = 2131165609;
        public static final int ic_star_unrated          = 2131165610;
        public static final int ic_taxi                  = 2131165611;
        public static final int ic_ticket                = 2131165612;
        public static final int ic_user_location         = 2131165613;
        public static final int ic_user_outlined         = 2131165614;
        public static final int ic_verified              = 2131165615;
        public static final int ic_very_bad_star         = 2131165616;
        public static final int ic_very_good_star        = 2131165617;
        public static final int loc_err                  = 2131165649;
        public static final int location                 = 2131165650;
        public static final int logout_asset             = 2131165651;
        public static final int new_location             = 2131165753;
        public static final int pin_icon                 = 2131165783;
        public static final int plant                    = 2131165789;
        public static final int purple_trash             = 2131165795;
        public static final int selected_drop_loc        = 2131165813;
        public static final int selected_stop_loc        = 2131165814;
        public static final int settings                 = 2131165815;
        public static final int sos                      = 2131165825;
        public static final int user_loc_nobg            = 2131165858;
        public static final int where_to_car             = 2131165869;
        public static final int work_doc                 = 2131165870;

        private drawable() {}
    }

    public final static class font {
        public static final int gotham_bold          = 2131230720;
        public static final int gotham_bolditalic    = 2131230721;
        public static final int gotham_book          = 2131230722;
        public static final int gotham_bookitalic    = 2131230723;
        public static final int gothamlight          = 2131230724;
        public static final int gothamlightitalic    = 2131230725;
        public static final int gothammedium         = 2131230726;
        public static final int gothammediumitalic   = 2131230727;
        public static final int proxima_nova__bold   = 2131230728;
        public static final int proxima_nova_regular = 2131230729;
        public static final int proxima_nova_semi_bold = 2131230730;
        public static final int proxima_nova_thin    = 2131230731;

        private font() {}
    }

    public final static class raw {
        public static final int call                 = 2131755008;
        public static final int car                  = 2131755009;
        public static final int chat                 = 2131755010;
        public static final int finding_ride_animation = 2131755011;
        public static final int flash                = 2131755013;
        public static final int home_plant           = 2131755014;
        public static final int location_request     = 2131755015;
        public static final int location_svg         = 2131755016;
        public static final int new_user_avatar      = 2131755017;
        public static final int solvoza               = 2131755018;
        public static final int person               = 2131755019;
        public static final int phone_taxi           = 2131755020;
        public static final int trash                = 2131755022;
        public static final int work_doc             = 2131755023;

        private raw() {}
    }

    private R() {}
}
