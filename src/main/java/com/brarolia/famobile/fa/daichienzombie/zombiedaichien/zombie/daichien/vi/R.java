package com.brarolia.famobile.fa.daichienzombie.zombiedaichien.zombie.daichien.vi;

public final class R {
    public static final class attr {
        public static final int auxiliary_view_position=0x7f010035;
        public static final int confirm_logout=0x7f01002c;
        public static final int done_button_background=0x7f010026;
        public static final int done_button_text=0x7f010024;
        public static final int extra_fields=0x7f010021;
        public static final int fetch_user_info=0x7f01002d;
        public static final int foreground_color=0x7f010032;
        public static final int horizontal_alignment=0x7f010036;
        public static final int is_cropped=0x7f010031;
        public static final int login_text=0x7f01002e;
        public static final int logout_text=0x7f01002f;
        public static final int multi_select=0x7f010027;
        public static final int object_id=0x7f010033;
        public static final int preset_size=0x7f010030;
        public static final int radius_in_meters=0x7f010028;
        public static final int results_limit=0x7f010029;
        public static final int search_text=0x7f01002a;
        public static final int show_pictures=0x7f010020;
        public static final int show_search_box=0x7f01002b;
        public static final int show_title_bar=0x7f010022;
        public static final int style=0x7f010034;
        public static final int title_bar_background=0x7f010025;
        public static final int title_text=0x7f010023;
    }
    public static final class array {
        public static final int typecard_arrays=0x7f09000b;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f0c0000;
        public static final int ga_reportUncaughtExceptions=0x7f0c0001;
    }
    public static final class color {
        public static final int background_default=0x7f070028;
        public static final int bg_green=0x7f070030;
        public static final int bg_lich_1=0x7f07002f;
        public static final int black=0x7f070025;
        public static final int blue_4_0=0x7f07002e;
        public static final int com_facebook_blue=0x7f07001c;
        public static final int com_facebook_likeboxcountview_border_color=0x7f070023;
        public static final int com_facebook_likeboxcountview_text_color=0x7f070024;
        public static final int com_facebook_likebutton_text_color=0x7f070022;
        public static final int com_facebook_likeview_text_color=0x7f070021;
        public static final int com_facebook_loginview_text_color=0x7f070020;
        public static final int com_facebook_picker_search_bar_background=0x7f070037;
        public static final int com_facebook_picker_search_bar_text=0x7f07001b;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f07001e;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f07001d;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f07001f;
        public static final int darker_color=0x7f07002d;
        public static final int grey=0x7f070029;
        public static final int milk=0x7f07002a;
        public static final int my_blue=0x7f070033;
        public static final int my_blue2=0x7f070035;
        public static final int my_green=0x7f070034;
        public static final int my_green2=0x7f070036;
        public static final int orange=0x7f070027;
        public static final int pull_loading_main=0x7f07002c;
        public static final int red_color=0x7f070032;
        public static final int time_color=0x7f07002b;
        public static final int white=0x7f070026;
        public static final int yellow=0x7f070031;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0d001d;
        public static final int activity_vertical_margin=0x7f0d001e;
        public static final int btn_padding=0x7f0d001f;
        public static final int com_facebook_likeboxcountview_border_radius=0x7f0d0015;
        public static final int com_facebook_likeboxcountview_border_width=0x7f0d0016;
        public static final int com_facebook_likeboxcountview_caret_height=0x7f0d0014;
        public static final int com_facebook_likeboxcountview_caret_width=0x7f0d0013;
        public static final int com_facebook_likeboxcountview_text_padding=0x7f0d0018;
        public static final int com_facebook_likeboxcountview_text_size=0x7f0d0017;
        public static final int com_facebook_likebutton_compound_drawable_padding=0x7f0d0011;
        public static final int com_facebook_likebutton_padding_bottom=0x7f0d0010;
        public static final int com_facebook_likebutton_padding_left=0x7f0d000d;
        public static final int com_facebook_likebutton_padding_right=0x7f0d000e;
        public static final int com_facebook_likebutton_padding_top=0x7f0d000f;
        public static final int com_facebook_likebutton_text_size=0x7f0d0012;
        public static final int com_facebook_likeview_edge_padding=0x7f0d000b;
        public static final int com_facebook_likeview_internal_padding=0x7f0d000c;
        public static final int com_facebook_likeview_text_size=0x7f0d000a;
        public static final int com_facebook_loginview_compound_drawable_padding=0x7f0d0008;
        public static final int com_facebook_loginview_padding_bottom=0x7f0d0007;
        public static final int com_facebook_loginview_padding_left=0x7f0d0004;
        public static final int com_facebook_loginview_padding_right=0x7f0d0005;
        public static final int com_facebook_loginview_padding_top=0x7f0d0006;
        public static final int com_facebook_loginview_text_size=0x7f0d0009;
        public static final int com_facebook_picker_divider_width=0x7f0d0001;
        public static final int com_facebook_picker_place_image_size=0x7f0d0000;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f0d001b;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f0d001a;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f0d0019;
        public static final int com_facebook_tooltip_horizontal_padding=0x7f0d001c;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f0d0003;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f0d0002;
    }
    public static final class drawable {
        public static final int bg_divider=0x7f02006c;
        public static final int bg_info=0x7f02006d;
        public static final int bg_title_bar=0x7f02006e;
        public static final int com_facebook_button_blue=0x7f020030;
        public static final int com_facebook_button_blue_focused=0x7f020031;
        public static final int com_facebook_button_blue_normal=0x7f020032;
        public static final int com_facebook_button_blue_pressed=0x7f020033;
        public static final int com_facebook_button_check=0x7f020034;
        public static final int com_facebook_button_check_off=0x7f020035;
        public static final int com_facebook_button_check_on=0x7f020036;
        public static final int com_facebook_button_grey_focused=0x7f020037;
        public static final int com_facebook_button_grey_normal=0x7f020038;
        public static final int com_facebook_button_grey_pressed=0x7f020039;
        public static final int com_facebook_button_like=0x7f02003a;
        public static final int com_facebook_button_like_background=0x7f02003b;
        public static final int com_facebook_button_like_background_selected=0x7f02003c;
        public static final int com_facebook_button_like_icon=0x7f02003d;
        public static final int com_facebook_button_like_icon_selected=0x7f02003e;
        public static final int com_facebook_button_like_pressed=0x7f02003f;
        public static final int com_facebook_button_like_selected=0x7f020040;
        public static final int com_facebook_close=0x7f020041;
        public static final int com_facebook_inverse_icon=0x7f020042;
        public static final int com_facebook_list_divider=0x7f020043;
        public static final int com_facebook_list_section_header_background=0x7f020044;
        public static final int com_facebook_loginbutton_silver=0x7f020045;
        public static final int com_facebook_logo=0x7f020046;
        public static final int com_facebook_picker_default_separator_color=0x7f020057;
        public static final int com_facebook_picker_item_background=0x7f020047;
        public static final int com_facebook_picker_list_focused=0x7f020048;
        public static final int com_facebook_picker_list_longpressed=0x7f020049;
        public static final int com_facebook_picker_list_pressed=0x7f02004a;
        public static final int com_facebook_picker_list_selector=0x7f02004b;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f02004c;
        public static final int com_facebook_picker_list_selector_disabled=0x7f02004d;
        public static final int com_facebook_picker_magnifier=0x7f020059;
        public static final int com_facebook_picker_top_button=0x7f02004e;
        public static final int com_facebook_place_default_icon=0x7f02004f;
        public static final int com_facebook_profile_default_icon=0x7f020050;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020051;
        public static final int com_facebook_profile_picture_blank_square=0x7f020052;
        public static final int com_facebook_tooltip_black_background=0x7f02005a;
        public static final int com_facebook_tooltip_black_bottomnub=0x7f02005b;
        public static final int com_facebook_tooltip_black_topnub=0x7f02005c;
        public static final int com_facebook_tooltip_black_xout=0x7f02005d;
        public static final int com_facebook_tooltip_blue_background=0x7f02005e;
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f02005f;
        public static final int com_facebook_tooltip_blue_topnub=0x7f020060;
        public static final int com_facebook_tooltip_blue_xout=0x7f020061;
        public static final int com_facebook_top_background=0x7f020062;
        public static final int com_facebook_top_button=0x7f020063;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f020064;
        public static final int ic_back_normal=0x7f020065;
        public static final int ic_launcher=0x7f020066;
        public static final int ic_validate_phone_active=0x7f020067;
        public static final int ic_validate_phone_normal=0x7f020068;
        public static final int icon=0x7f020069;
        public static final int logo_fa=0x7f02006a;
        public static final int selector_button_connect_phone=0x7f02006b;
    }
    public static final class id {
        public static final int RelativeLayout_info=0x7f0b005b;
        public static final int RelativeLayout_type_card=0x7f0b005e;
        public static final int Transaction_ID=0x7f0b005c;
        public static final int back=0x7f0b0067;
        public static final int bottom=0x7f0b0036;
        public static final int box_count=0x7f0b0035;
        public static final int btn_chargincard_submit=0x7f0b0059;
        public static final int btn_left=0x7f0b0057;
        public static final int button=0x7f0b0034;
        public static final int center=0x7f0b0039;
        public static final int close=0x7f0b0068;
        public static final int com_facebook_body_frame=0x7f0b004e;
        public static final int com_facebook_button_xout=0x7f0b0050;
        public static final int com_facebook_login_activity_progress_bar=0x7f0b003e;
        public static final int com_facebook_picker_activity_circle=0x7f0b003d;
        public static final int com_facebook_picker_checkbox=0x7f0b0040;
        public static final int com_facebook_picker_checkbox_stub=0x7f0b0044;
        public static final int com_facebook_picker_divider=0x7f0b0048;
        public static final int com_facebook_picker_done_button=0x7f0b0047;
        public static final int com_facebook_picker_image=0x7f0b0041;
        public static final int com_facebook_picker_list_section_header=0x7f0b0045;
        public static final int com_facebook_picker_list_view=0x7f0b003c;
        public static final int com_facebook_picker_profile_pic_stub=0x7f0b0042;
        public static final int com_facebook_picker_row_activity_circle=0x7f0b003f;
        public static final int com_facebook_picker_search_text=0x7f0b004d;
        public static final int com_facebook_picker_title=0x7f0b0043;
        public static final int com_facebook_picker_title_bar=0x7f0b004a;
        public static final int com_facebook_picker_title_bar_stub=0x7f0b0049;
        public static final int com_facebook_picker_top_bar=0x7f0b0046;
        public static final int com_facebook_search_bar_view=0x7f0b004c;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0b0052;
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0b0051;
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0b004f;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f0b0055;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f0b0053;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f0b0054;
        public static final int edit_acc_bottom_region=0x7f0b0058;
        public static final int edit_acc_header=0x7f0b0056;
        public static final int edit_acc_middle=0x7f0b005a;
        public static final int edt_card_number=0x7f0b0065;
        public static final int edt_card_serial=0x7f0b0062;
        public static final int img_card_number=0x7f0b0063;
        public static final int inline=0x7f0b0037;
        public static final int large=0x7f0b0032;
        public static final int lbl_card_number=0x7f0b0064;
        public static final int lbl_serial=0x7f0b0061;
        public static final int left=0x7f0b003a;
        public static final int normal=0x7f0b0002;
        public static final int picker_subtitle=0x7f0b004b;
        public static final int pro_loading=0x7f0b005f;
        public static final int relayout=0x7f0b0066;
        public static final int right=0x7f0b003b;
        public static final int small=0x7f0b0030;
        public static final int spinner_card_type=0x7f0b0060;
        public static final int standard=0x7f0b0033;
        public static final int title=0x7f0b0069;
        public static final int top=0x7f0b0038;
        public static final int view_game=0x7f0b005d;
        public static final int webview=0x7f0b0031;
    }
    public static final class layout {
        public static final int com_facebook_friendpickerfragment=0x7f030012;
        public static final int com_facebook_login_activity_layout=0x7f030013;
        public static final int com_facebook_picker_activity_circle_row=0x7f030014;
        public static final int com_facebook_picker_checkbox=0x7f030015;
        public static final int com_facebook_picker_image=0x7f030016;
        public static final int com_facebook_picker_list_row=0x7f030017;
        public static final int com_facebook_picker_list_section_header=0x7f030018;
        public static final int com_facebook_picker_search_box=0x7f030019;
        public static final int com_facebook_picker_title_bar=0x7f030008;
        public static final int com_facebook_picker_title_bar_stub=0x7f030009;
        public static final int com_facebook_placepickerfragment=0x7f03000a;
        public static final int com_facebook_placepickerfragment_list_row=0x7f03000b;
        public static final int com_facebook_search_bar_layout=0x7f03000c;
        public static final int com_facebook_tooltip_bubble=0x7f03000d;
        public static final int com_facebook_usersettingsfragment=0x7f03000e;
        public static final int pay_activity=0x7f03000f;
        public static final int progress=0x7f030010;
        public static final int webview_fullscreen=0x7f030011;
    }
    public static final class string {
        public static final int app_id=0x7f0500c5;
        public static final int app_name=0x7f050000;
        public static final int btnSubmit=0x7f0500ce;
        public static final int com_facebook_choose_friends=0x7f0500b2;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f0500a1;
        public static final int com_facebook_image_download_unknown_error=0x7f0500bd;
        public static final int com_facebook_internet_permission_error_message=0x7f0500b6;
        public static final int com_facebook_internet_permission_error_title=0x7f0500b5;
        public static final int com_facebook_like_button_liked=0x7f0500a3;
        public static final int com_facebook_like_button_not_liked=0x7f0500a2;
        public static final int com_facebook_loading=0x7f0500b4;
        public static final int com_facebook_loginview_cancel_action=0x7f0500a9;
        public static final int com_facebook_loginview_log_in_button=0x7f0500a5;
        public static final int com_facebook_loginview_log_out_action=0x7f0500a8;
        public static final int com_facebook_loginview_log_out_button=0x7f0500a4;
        public static final int com_facebook_loginview_logged_in_as=0x7f0500a6;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0500a7;
        public static final int com_facebook_logo_content_description=0x7f0500aa;
        public static final int com_facebook_nearby=0x7f0500b3;
        public static final int com_facebook_picker_done_button_text=0x7f0500b1;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f0500af;
        public static final int com_facebook_placepicker_subtitle_format=0x7f0500ae;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f0500b0;
        public static final int com_facebook_requesterror_password_changed=0x7f0500b9;
        public static final int com_facebook_requesterror_permissions=0x7f0500bb;
        public static final int com_facebook_requesterror_reconnect=0x7f0500ba;
        public static final int com_facebook_requesterror_relogin=0x7f0500b8;
        public static final int com_facebook_requesterror_web_login=0x7f0500b7;
        public static final int com_facebook_tooltip_default=0x7f0500bc;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f0500ab;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f0500ac;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f0500ad;
        public static final int exit_cancel=0x7f0500c4;
        public static final int exit_content=0x7f0500c2;
        public static final int exit_ok=0x7f0500c3;
        public static final int exit_title=0x7f0500c1;
        public static final int fb_btn_share=0x7f0500bf;
        public static final int ga_trackingId=0x7f0500c0;
        public static final int input_content=0x7f0500be;
        public static final int labelCode=0x7f0500cc;
        public static final int labelGame=0x7f0500c6;
        public static final int labelTid=0x7f0500d0;
        public static final int labelTypeCard=0x7f0500c7;
        public static final int lblGiftCode=0x7f0500ca;
        public static final int lblSerial=0x7f0500c8;
        public static final int pay_title=0x7f0500cf;
        public static final int textDefaultCode=0x7f0500cd;
        public static final int txtGiftCode=0x7f0500cb;
        public static final int txtSerial=0x7f0500c9;
        public static final int typecard_prompt=0x7f0500d1;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int com_facebook_loginview_default_style=0x7f06000a;
        public static final int com_facebook_loginview_silver_style=0x7f06000b;
        public static final int tooltip_bubble_text=0x7f06000c;
    }
    public static final class styleable {
        public static final int[] com_facebook_friend_picker_fragment={
            0x7f010027
        };
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int[] com_facebook_like_view={
            0x7f010032, 0x7f010033,
            0x7f010034, 0x7f010035,
            0x7f010036
        };
        public static final int com_facebook_like_view_auxiliary_view_position = 3;
        public static final int com_facebook_like_view_foreground_color = 0;
        public static final int com_facebook_like_view_horizontal_alignment = 4;
        public static final int com_facebook_like_view_object_id = 1;
        public static final int com_facebook_like_view_style = 2;
        public static final int[] com_facebook_login_view={
            0x7f01002c, 0x7f01002d,
            0x7f01002e, 0x7f01002f
        };
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int[] com_facebook_picker_fragment={
            0x7f010020, 0x7f010021,
            0x7f010022, 0x7f010023,
            0x7f010024, 0x7f010025,
            0x7f010026
        };
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int[] com_facebook_place_picker_fragment={
            0x7f010028, 0x7f010029,
            0x7f01002a, 0x7f01002b
        };
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int[] com_facebook_profile_picture_view={
            0x7f010030, 0x7f010031
        };
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    };
}
