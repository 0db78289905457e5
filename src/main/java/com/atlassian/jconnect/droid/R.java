package com.atlassian.jconnect.droid;

public final class R {
    public static final class anim {
        public static final int dialog_show_in=0x7f040004;
        public static final int dialog_show_out=0x7f040005;
    }
    public static final class color {
        public static final int jconnect_droid_color_lavender=0x7f06001c;
        public static final int jconnect_droid_color_atlassian_blue=0x7f06001d;
    }
    public static final class drawable {
        public static final int ic_menu_refresh=0x7f0200b1;
        public static final int icon=0x7f0200b2;
        public static final int jconnect_droid_ic_audio=0x7f0200b3;
        public static final int jconnect_droid_ic_gallery=0x7f0200b4;
        public static final int jconnect_droid_ic_menu_attachment=0x7f0200b5;
        public static final int jconnect_droid_ic_recording=0x7f0200b6;
    }
    public static final class id {
        public static final int button1=0x7f0b00df;
        public static final int button2=0x7f0b00e0;
        public static final int feedback_text=0x7f0b00e1;
        public static final int submit_button=0x7f0b00e2;
        public static final int jconnect_droid_feedbackinbox_create_feedback=0x7f0b00e3;
        public static final int jconnect_droid_feedbackinbox_issuesummary=0x7f0b00e4;
        public static final int jconnect_droid_feedbackinbox_last_comment_ellipsis=0x7f0b00e5;
        public static final int jconnect_droid_feedbackinbox_update_date=0x7f0b00e6;
        public static final int jconnect_droid_viewfeedback_reply_text=0x7f0b00e7;
        public static final int jconnect_droid_viewfeedback_reply_button=0x7f0b00e8;
        public static final int jconnect_droid_viewfeedback_contents=0x7f0b00e9;
        public static final int jconnect_droid_viewfeedback_date=0x7f0b00ea;
        public static final int jconnect_droid_feedbackinbox_refresh=0x7f0b00eb;
        public static final int jconnect_droid_attach=0x7f0b00ec;
        public static final int jconnect_droid_attach_record_audio=0x7f0b00ed;
        public static final int jconnect_droid_id_new_feedback_notification=0x7f0b00c7;
    }
    public static final class layout {
        public static final int jconnect_contact_us=0x7f030030;
        public static final int jconnect_droid_feedback=0x7f030031;
        public static final int jconnect_droid_feedback_inbox=0x7f030032;
        public static final int jconnect_droid_feedback_list_item=0x7f030033;
        public static final int jconnect_droid_view_feedback=0x7f030034;
        public static final int jconnect_droid_view_feedback_list_item=0x7f030035;
    }
    public static final class menu {
        public static final int jconnect_feedback_inbox_menu=0x7f0c0000;
        public static final int jconnect_feedback_mainmenu=0x7f0c0001;
    }
    public static final class string {
        public static final int jconnect_droid_app_name=0x7f0900a3;
        public static final int jconnect_droid_create_feedback=0x7f0900a4;
        public static final int jconnect_droid_create_feedback_desc=0x7f0900a5;
        public static final int jconnect_droid_feedback_inbox=0x7f0900a6;
        public static final int jconnect_droid_feedback_placeholder=0x7f0900a7;
        public static final int jconnect_droid_reply_placeholder=0x7f0900a8;
        public static final int jconnect_droid_no_config_property=0x7f0900a9;
        public static final int jconnect_droid_config_server_url=0x7f0900a0;
        public static final int jconnect_droid_config_project=0x7f0900a1;
        public static final int jconnect_droid_config_api_key=0x7f0900a2;
        public static final int jconnect_droid_sending_feedback=0x7f0900aa;
        public static final int jconnect_droid_refreshing_feedback=0x7f0900ab;
        public static final int jconnect_droid_feedback_sent=0x7f0900ac;
        public static final int jconnect_droid_feedback_sending_failed=0x7f0900ad;
        public static final int jconnect_droid_reply_sent=0x7f0900ae;
        public static final int jconnect_droid_reply_sending_failed=0x7f0900af;
        public static final int jconnect_droid_feedback_retrieving_failed=0x7f0900b0;
        public static final int jconnect_droid_no_response=0x7f0900b1;
        public static final int jconnect_droid_sent=0x7f0900b3;
        public static final int jconnect_droid_send=0x7f0900b2;
        public static final int jconnect_droid_me=0x7f0900b4;
        public static final int jconnect_droid_attach=0x7f0900b5;
        public static final int jconnect_droid_image=0x7f0900b6;
        public static final int jconnect_droid_audio=0x7f0900b7;
        public static final int jconnect_droid_record_feedback=0x7f0900b8;
        public static final int jconnect_droid_finish_recording=0x7f0900b9;
        public static final int jconnect_droid_cancel_recording=0x7f0900ba;
        public static final int jconnect_droid_recording_failed=0x7f0900bb;
        public static final int jconnect_droid_updating_feedback_inbox=0x7f0900bc;
        public static final int str_feedback=0x7f0900bd;
        public static final int str_feedback_inbox=0x7f0900be;
    }
    public static final class style {
        public static final int jconnect=0x7f0a0012;
        public static final int jconnect_droid=0x7f0a0013;
        public static final int jconnect_droid_style=0x7f0a0014;
        public static final int jconnect_droid_style_main=0x7f0a0015;
        public static final int jconnect_droid_style_secondary=0x7f0a0016;
        public static final int jconnect_droid_style_input_container=0x7f0a0017;
        public static final int jconnect_droid_style_message_item=0x7f0a0018;
        public static final int jconnect_droid_style_header_item=0x7f0a0019;
        public static final int jconnect_droid_style_divider=0x7f0a001a;
        public static final int jconnect_droid_style_padded_divider_container=0x7f0a001b;
        public static final int jconnect_droid_style_light_divider=0x7f0a001c;
        public static final int jconnect_droid_style_main_font=0x7f0a001d;
        public static final int jconnect_droid_style_secondary_font=0x7f0a001e;
    
        /* Window animation for the contact us dialog */
        public static final int dialogWindowAnim = 0x7f0a000b;
    }
}
