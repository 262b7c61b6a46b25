package com.sytatia.botkit;

public final class R {

    private R() {}

    @SuppressWarnings("unused")
    public static final class array {

        public static final int pd_emoji = 2130903040;

        private array() {}

    }

    @SuppressWarnings("unused")
    public static final class attr {

        public static final int freezesAnimation = 2130968822;
        public static final int gifSource = 2130968824;
        public static final int isOpaque = 2130968857;
        public static final int loopCount = 2130968965;
        public static final int metaButtonBarButtonStyle = 2130968974;
        public static final int metaButtonBarStyle = 2130968975;

        private attr() {}

    }

    @SuppressWarnings("unused")
    public static final class color {

        public static final int black_overlay = 2131099692;
        public static final int pd_button_text_dark = 2131099867;
        public static final int pd_button_text_light = 2131099868;
        public static final int pd_hyperlink_text = 2131099869;
        public static final int pd_message_digest = 2131099870;
        public static final int pd_message_menuhead = 2131099871;
        public static final int pd_message_menuitem = 2131099872;
        public static final int pd_message_text = 2131099873;
        public static final int pd_message_time = 2131099874;
        public static final int pd_message_title = 2131099875;
        public static final int pd_panel_back = 2131099876;
        public static final int pd_record_cancel = 2131099877;
        public static final int pd_record_finish = 2131099878;
        public static final int pd_record_text = 2131099879;
        public static final int pd_suggestion_back = 2131099880;
        public static final int pd_suggestion_text = 2131099881;

        private color() {}

    }

    @SuppressWarnings("unused")
    public static final class drawable {

        public static final int pd_feedback_down = 2131230894;
        public static final int pd_feedback_down_hi = 2131230895;
        public static final int pd_feedback_down_no = 2131230896;
        public static final int pd_feedback_up = 2131230897;
        public static final int pd_feedback_up_hi = 2131230898;
        public static final int pd_feedback_up_no = 2131230899;
        public static final int pd_input_audio = 2131230900;
        public static final int pd_input_audio_hi = 2131230901;
        public static final int pd_input_audio_no = 2131230902;
        public static final int pd_input_emoji = 2131230903;
        public static final int pd_input_emoji_hi = 2131230904;
        public static final int pd_input_emoji_no = 2131230905;
        public static final int pd_input_human = 2131230906;
        public static final int pd_input_human_hi = 2131230907;
        public static final int pd_input_human_no = 2131230908;
        public static final int pd_input_key = 2131230909;
        public static final int pd_input_key_hi = 2131230910;
        public static final int pd_input_key_no = 2131230911;
        public static final int pd_input_plugin = 2131230912;
        public static final int pd_input_plugin_hi = 2131230913;
        public static final int pd_input_plugin_no = 2131230914;
        public static final int pd_input_record = 2131230915;
        public static final int pd_input_record_hi = 2131230916;
        public static final int pd_input_record_no = 2131230917;
        public static final int pd_input_send = 2131230918;
        public static final int pd_input_send_hi = 2131230919;
        public static final int pd_input_send_no = 2131230920;
        public static final int pd_message_audio_left = 2131230921;
        public static final int pd_message_audio_right = 2131230922;
        public static final int pd_message_bubble_left = 2131230923;
        public static final int pd_message_bubble_right = 2131230924;
        public static final int pd_message_menuhead = 2131230925;
        public static final int pd_message_menuitem = 2131230926;
        public static final int pd_message_time = 2131230927;
        public static final int pd_page_dot = 2131230928;
        public static final int pd_page_dot_hi = 2131230929;
        public static final int pd_page_dot_no = 2131230930;
        public static final int pd_plugin_camera = 2131230931;
        public static final int pd_plugin_camera_hi = 2131230932;
        public static final int pd_plugin_camera_no = 2131230933;
        public static final int pd_plugin_evaluate = 2131230934;
        public static final int pd_plugin_evaluate_hi = 2131230935;
        public static final int pd_plugin_evaluate_no = 2131230936;
        public static final int pd_plugin_human = 2131230937;
        public static final int pd_plugin_human_hi = 2131230938;
        public static final int pd_plugin_human_no = 2131230939;
        public static final int pd_plugin_message = 2131230940;
        public static final int pd_plugin_message_hi = 2131230941;
        public static final int pd_plugin_message_no = 2131230942;
        public static final int pd_plugin_photo = 2131230943;
        public static final int pd_plugin_photo_hi = 2131230944;
        public static final int pd_plugin_photo_no = 2131230945;
        public static final int pd_portrait_human = 2131230946;
        public static final int pd_portrait_robot = 2131230947;
        public static final int pd_portrait_user = 2131230948;
        public static final int pd_record_back = 2131230949;
        public static final int pd_record_cancel = 2131230950;
        public static final int pd_record_volume_1 = 2131230951;
        public static final int pd_record_volume_2 = 2131230952;
        public static final int pd_record_volume_3 = 2131230953;
        public static final int pd_record_volume_4 = 2131230954;
        public static final int pd_record_volume_5 = 2131230955;
        public static final int pd_record_volume_6 = 2131230956;
        public static final int pd_record_volume_7 = 2131230957;
        public static final int pd_record_volume_8 = 2131230958;

        private drawable() {}

    }

    @SuppressWarnings("unused")
    public static final class id {

        public static final int pd_char_fragment = 2131296711;
        public static final int pd_emoji_back = 2131296712;
        public static final int pd_input_audio = 2131296713;
        public static final int pd_input_human = 2131296714;
        public static final int pd_input_key = 2131296715;
        public static final int pd_input_plugin = 2131296716;
        public static final int pd_input_record = 2131296717;
        public static final int pd_input_text = 2131296718;
        public static final int pd_message_back = 2131296719;
        public static final int pd_message_content_back = 2131296720;
        public static final int pd_message_feedback_down = 2131296721;
        public static final int pd_message_feedback_up = 2131296722;
        public static final int pd_message_item_cover = 2131296723;
        public static final int pd_message_item_digest = 2131296724;
        public static final int pd_message_item_duration = 2131296725;
        public static final int pd_message_item_image = 2131296726;
        public static final int pd_message_item_title = 2131296727;
        public static final int pd_message_list = 2131296728;
        public static final int pd_message_portrait_l = 2131296729;
        public static final int pd_message_portrait_r = 2131296730;
        public static final int pd_message_time = 2131296731;
        public static final int pd_plgin_back = 2131296732;
        public static final int pd_plgin_item_image = 2131296733;
        public static final int pd_plgin_item_title = 2131296734;
        public static final int pd_record_back = 2131296735;
        public static final int pd_record_state = 2131296736;
        public static final int pd_record_volume = 2131296737;
        public static final int pd_suggestion_list = 2131296738;

        private id() {}

    }

    @SuppressWarnings("unused")
    public static final class layout {

        public static final int pd_activity_chat = 2131493086;
        public static final int pd_fragment_chat = 2131493087;
        public static final int pd_item_message = 2131493088;
        public static final int pd_item_message_audio = 2131493089;
        public static final int pd_item_message_evaluate = 2131493090;
        public static final int pd_item_message_image = 2131493091;
        public static final int pd_item_message_menu = 2131493092;
        public static final int pd_item_message_menuhead = 2131493093;
        public static final int pd_item_message_menuitem = 2131493094;
        public static final int pd_item_message_richtext = 2131493095;
        public static final int pd_item_message_text = 2131493096;
        public static final int pd_item_message_tip = 2131493097;
        public static final int pd_item_message_unsupport = 2131493098;
        public static final int pd_item_message_workorder = 2131493099;
        public static final int pd_item_suggestion = 2131493100;
        public static final int pd_view_plugin_item = 2131493101;

        private layout() {}

    }

    @SuppressWarnings("unused")
    public static final class string {

        public static final int pd_back = 2131689854;
        public static final int pd_camera = 2131689855;
        public static final int pd_click_here = 2131689856;
        public static final int pd_connecting = 2131689857;
        public static final int pd_connection_closed = 2131689858;
        public static final int pd_connection_failed = 2131689859;
        public static final int pd_evaluate = 2131689860;
        public static final int pd_evaluation = 2131689861;
        public static final int pd_file = 2131689862;
        public static final int pd_hold_to_talk = 2131689863;
        public static final int pd_human = 2131689864;
        public static final int pd_message = 2131689865;
        public static final int pd_message_acceptgroup = 2131689866;
        public static final int pd_message_menu = 2131689867;
        public static final int pd_message_recommend = 2131689868;
        public static final int pd_more = 2131689869;
        public static final int pd_photo = 2131689870;
        public static final int pd_release_and_cancel = 2131689871;
        public static final int pd_release_to_cancel = 2131689872;
        public static final int pd_release_to_send = 2131689873;
        public static final int pd_send = 2131689874;
        public static final int pd_slideup_and_cancel = 2131689875;
        public static final int pd_unsupported_message = 2131689876;
        public static final int pd_yesterday = 2131689877;

        private string() {}

    }

    @SuppressWarnings("unused")
    public static final class styleable {

        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_loopCount = 1;
        public static final int[] ButtonBarContainerTheme = {
                R.attr.metaButtonBarButtonStyle,
                R.attr.metaButtonBarStyle
        };
        public static final int[] GifTextureView = {
                R.attr.gifSource,
                R.attr.isOpaque
        };
        public static final int[] GifView = {
                R.attr.freezesAnimation,
                R.attr.loopCount
        };

        private styleable() {}

    }
}
