package com.alrono.YunGJSH;

public final class R {
    public static final class array {
        public static final int launch_list_entries=0x7f090000;
    }
    public static final class attr {
        public static final int border_color=0x7f010001;
        public static final int border_width=0x7f010000;
        public static final int gridColor=0x7f010005;
        public static final int lineColor=0x7f010004;
        public static final int lineWidth=0x7f010006;
        public static final int passwordLength=0x7f010007;
        public static final int passwordTransformation=0x7f010008;
        public static final int passwordType=0x7f010009;
        public static final int textColor=0x7f010002;
        public static final int textSize=0x7f010003;
    }
    public static final class color {
        public static final int BgColor=0x7f05001b;
        public static final int TextColorBlack=0x7f050000;
        public static final int TextColorGray=0x7f050002;
        public static final int TextColorWhite=0x7f050001;
        public static final int ToastBgColor=0x7f050003;
        public static final int all_green=0x7f050017;
        public static final int background_color=0x7f050019;
        public static final int bgColor=0x7f050008;
        public static final int bg_green_press=0x7f050013;
        public static final int bg_shadow_grey=0x7f05001e;
        public static final int btnColor=0x7f050004;
        public static final int color_divider_title=0x7f05001c;
        public static final int color_text_title=0x7f050012;
        public static final int dialog_tiltle_blue=0x7f05000e;
        public static final int downLoadBackFocus=0x7f05000c;
        public static final int downLoadBackNomal=0x7f05000b;
        public static final int downLoadBackPressed=0x7f05000d;
        public static final int downLoadTextNomal=0x7f050009;
        public static final int downLoadTextPressed=0x7f05000a;
        public static final int gray=0x7f050015;
        public static final int gree=0x7f05000f;
        public static final int green=0x7f050018;
        public static final int juhuang=0x7f050014;
        public static final int red=0x7f050010;
        public static final int redtwo=0x7f050016;
        public static final int secondbtntextColor=0x7f050006;
        public static final int tb_munion_item_force=0x7f05001d;
        public static final int textColorforCheckBox=0x7f050007;
        public static final int textColorforItemTitle=0x7f050005;
        public static final int text_color=0x7f05001a;
        public static final int white=0x7f050011;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_title_height=0x7f080009;
        public static final int activity_title_textsize=0x7f08000a;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int fifteen_dp=0x7f080004;
        public static final int five_dp=0x7f080006;
        public static final int line_height=0x7f080008;
        public static final int one_dp=0x7f080005;
        public static final int ten_dp=0x7f080003;
        public static final int thirty_dp=0x7f080002;
        public static final int twenty_dp=0x7f080007;
    }
    public static final class drawable {
        public static final int account=0x7f020000;
        public static final int account1=0x7f020001;
        public static final int address_select1=0x7f020002;
        public static final int address_select2=0x7f020003;
        public static final int all_arrow_bottom=0x7f020004;
        public static final int all_arrow_up=0x7f020005;
        public static final int all_green=0x7f0200b6;
        public static final int animation_cache_dialog=0x7f020006;
        public static final int back_effect=0x7f020007;
        public static final int backpage_icon=0x7f020008;
        public static final int bg_distribution_list=0x7f020009;
        public static final int bg_getcode=0x7f02000a;
        public static final int bg_rectongo_blue=0x7f02000b;
        public static final int bg_white_conor=0x7f02000c;
        public static final int blue=0x7f0200b8;
        public static final int btn_morgree=0x7f02000d;
        public static final int button_chaget_fouse=0x7f02000e;
        public static final int buyfood_conor_select=0x7f02000f;
        public static final int buyfood_conor_unselect=0x7f020010;
        public static final int changeicon_account=0x7f020011;
        public static final int changeicon_indent=0x7f020012;
        public static final int changeicon_remind=0x7f020013;
        public static final int changeicon_testticket=0x7f020014;
        public static final int circular_bead=0x7f020015;
        public static final int circular_bead2=0x7f020016;
        public static final int circular_bead3=0x7f020017;
        public static final int circular_bead4=0x7f020018;
        public static final int circular_beadred=0x7f020019;
        public static final int classify_select=0x7f02001a;
        public static final int com_more=0x7f02001b;
        public static final int delect3=0x7f02001c;
        public static final int delect_address1=0x7f02001d;
        public static final int delete_address2=0x7f02001e;
        public static final int dialog_bg_click=0x7f02001f;
        public static final int dialog_bg_normal=0x7f020020;
        public static final int dialog_button_colorlist=0x7f020021;
        public static final int dialog_button_submit=0x7f020022;
        public static final int dialog_cut_line=0x7f020023;
        public static final int dialog_split_h=0x7f020024;
        public static final int dialog_split_v=0x7f020025;
        public static final int distribution_list=0x7f020026;
        public static final int distribution_select=0x7f020027;
        public static final int dot_focus=0x7f020028;
        public static final int dot_unfocus=0x7f020029;
        public static final int edittext_color=0x7f02002a;
        public static final int gray=0x7f0200b7;
        public static final int gree=0x7f0200bc;
        public static final int house_address=0x7f02002b;
        public static final int house_name=0x7f02002c;
        public static final int house_phone=0x7f02002d;
        public static final int huise=0x7f0200ba;
        public static final int ic_launcher=0x7f02002e;
        public static final int icon=0x7f02002f;
        public static final int icon_account=0x7f020030;
        public static final int icon_add_green=0x7f020031;
        public static final int icon_alipay=0x7f020032;
        public static final int icon_arraw_toright=0x7f020033;
        public static final int icon_balance=0x7f020034;
        public static final int icon_btn_new=0x7f020035;
        public static final int icon_buyfood_fresh=0x7f020036;
        public static final int icon_buyfood_fruits=0x7f020037;
        public static final int icon_buyfood_meat=0x7f020038;
        public static final int icon_buyfood_seasoning=0x7f020039;
        public static final int icon_buyfood_vegetables=0x7f02003a;
        public static final int icon_camero=0x7f02003b;
        public static final int icon_circle_paytype1=0x7f02003c;
        public static final int icon_circle_paytype2=0x7f02003d;
        public static final int icon_classify_select=0x7f02003e;
        public static final int icon_dao_sanjiao=0x7f02003f;
        public static final int icon_default_bg1=0x7f020040;
        public static final int icon_editaddress=0x7f020041;
        public static final int icon_goods_car=0x7f020042;
        public static final int icon_goods_order_bg=0x7f020043;
        public static final int icon_goods_updown=0x7f020044;
        public static final int icon_goodsnum_bg=0x7f020045;
        public static final int icon_house_irder=0x7f020046;
        public static final int icon_judan=0x7f020047;
        public static final int icon_lunch=0x7f020048;
        public static final int icon_merchant_lunch=0x7f020049;
        public static final int icon_merchant_lunch1=0x7f02004a;
        public static final int icon_moon=0x7f02004b;
        public static final int icon_moon1=0x7f02004c;
        public static final int icon_myorder_com=0x7f02004d;
        public static final int icon_no_paidrecord=0x7f02004e;
        public static final int icon_nobtn=0x7f02004f;
        public static final int icon_of_refuse=0x7f020050;
        public static final int icon_of_yes=0x7f020051;
        public static final int icon_order_add=0x7f020052;
        public static final int icon_order_content=0x7f020053;
        public static final int icon_order_reduce=0x7f020054;
        public static final int icon_orderform_call=0x7f020055;
        public static final int icon_pay_alipay=0x7f020056;
        public static final int icon_pay_bestpay=0x7f020057;
        public static final int icon_pay_offlinepay=0x7f020058;
        public static final int icon_pay_success=0x7f020059;
        public static final int icon_procurement=0x7f02005a;
        public static final int icon_procurement1=0x7f02005b;
        public static final int icon_pulldown=0x7f02005c;
        public static final int icon_readandagree=0x7f02005d;
        public static final int icon_service_card=0x7f02005e;
        public static final int icon_shoppingcart=0x7f02005f;
        public static final int icon_shoppingcart_no=0x7f020060;
        public static final int icon_star_eva=0x7f020061;
        public static final int icon_star_select=0x7f020062;
        public static final int icon_sun=0x7f020063;
        public static final int icon_sun1=0x7f020064;
        public static final int icon_vegetables_select=0x7f020065;
        public static final int icon_vegetables_unselect=0x7f020066;
        public static final int icon_welcome_webadd=0x7f020067;
        public static final int icon_yzf=0x7f020068;
        public static final int icon_zhubao1=0x7f020069;
        public static final int icon_zhubao2=0x7f02006a;
        public static final int icon_zhubao3=0x7f02006b;
        public static final int icon_zhubao4=0x7f02006c;
        public static final int icon_zhubao5=0x7f02006d;
        public static final int icon_zhubao_yellow=0x7f02006e;
        public static final int image_back_with=0x7f02006f;
        public static final int indent=0x7f020070;
        public static final int indent1=0x7f020071;
        public static final int inform=0x7f020072;
        public static final int item_night=0x7f020073;
        public static final int juhuang=0x7f0200bb;
        public static final int jujue=0x7f020074;
        public static final int line=0x7f020075;
        public static final int login_linear=0x7f020076;
        public static final int login_usericon=0x7f020077;
        public static final int login_userpassword=0x7f020078;
        public static final int luceney=0x7f0200bd;
        public static final int main_tag2=0x7f020079;
        public static final int mine=0x7f02007a;
        public static final int mine_press=0x7f02007b;
        public static final int my_checkbox=0x7f02007c;
        public static final int popup_bg=0x7f02007d;
        public static final int qidongye=0x7f02007e;
        public static final int quan_hao=0x7f02007f;
        public static final int quan_pass=0x7f020080;
        public static final int redpoint=0x7f020081;
        public static final int refresh=0x7f020082;
        public static final int refresh_button=0x7f020083;
        public static final int refresh_push=0x7f020084;
        public static final int reject=0x7f020085;
        public static final int remind=0x7f020086;
        public static final int remind1=0x7f020087;
        public static final int remindindent_image=0x7f020088;
        public static final int remindindentred=0x7f020089;
        public static final int room_rating_bar=0x7f02008a;
        public static final int shop_icon=0x7f02008b;
        public static final int star=0x7f02008c;
        public static final int star1=0x7f02008d;
        public static final int tb_munion_icon=0x7f02008e;
        public static final int tb_munion_item_selector=0x7f02008f;
        public static final int text_quan=0x7f020090;
        public static final int textview_border=0x7f020091;
        public static final int textview_borderthree=0x7f020092;
        public static final int textview_bordertwo=0x7f020093;
        public static final int time_select=0x7f020094;
        public static final int title=0x7f020095;
        public static final int title_background=0x7f020096;
        public static final int title_bg=0x7f020097;
        public static final int title_logo=0x7f020098;
        public static final int tixiangbutton_bg=0x7f020099;
        public static final int umeng_common_gradient_green=0x7f02009a;
        public static final int umeng_common_gradient_orange=0x7f02009b;
        public static final int umeng_common_gradient_red=0x7f02009c;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02009d;
        public static final int umeng_update_btn_check_off_holo_light=0x7f02009e;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f02009f;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0200a0;
        public static final int umeng_update_btn_check_on_holo_light=0x7f0200a1;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0200a2;
        public static final int umeng_update_button_cancel_bg_focused=0x7f0200a3;
        public static final int umeng_update_button_cancel_bg_normal=0x7f0200a4;
        public static final int umeng_update_button_cancel_bg_selector=0x7f0200a5;
        public static final int umeng_update_button_cancel_bg_tap=0x7f0200a6;
        public static final int umeng_update_button_check_selector=0x7f0200a7;
        public static final int umeng_update_button_close_bg_selector=0x7f0200a8;
        public static final int umeng_update_button_ok_bg_focused=0x7f0200a9;
        public static final int umeng_update_button_ok_bg_normal=0x7f0200aa;
        public static final int umeng_update_button_ok_bg_selector=0x7f0200ab;
        public static final int umeng_update_button_ok_bg_tap=0x7f0200ac;
        public static final int umeng_update_close_bg_normal=0x7f0200ad;
        public static final int umeng_update_close_bg_tap=0x7f0200ae;
        public static final int umeng_update_dialog_bg=0x7f0200af;
        public static final int umeng_update_title_bg=0x7f0200b0;
        public static final int umeng_update_wifi_disable=0x7f0200b1;
        public static final int upppp=0x7f0200b2;
        public static final int white=0x7f0200b9;
        public static final int wuliu=0x7f0200b3;
        public static final int xlistview_arrow=0x7f0200b4;
        public static final int zisong1=0x7f0200b5;
    }
    public static final class id {
        public static final int AlipayTitle=0x7f0b00c2;
        public static final int action_settings=0x7f0b013c;
        public static final int ad_image=0x7f0b0119;
        public static final int body=0x7f0b0118;
        public static final int btn_cancel=0x7f0b00c7;
        public static final int btn_dismiss=0x7f0b00c4;
        public static final int btn_logistics=0x7f0b001a;
        public static final int btn_quxiao=0x7f0b0114;
        public static final int btn_refresh=0x7f0b00c3;
        public static final int btn_reject=0x7f0b003e;
        public static final int btn_submit=0x7f0b000f;
        public static final int btn_sure=0x7f0b00c6;
        public static final int btn_used=0x7f0b0115;
        public static final int btn_zisong=0x7f0b0019;
        public static final int button_quxiao=0x7f0b00bf;
        public static final int button_submit=0x7f0b00ba;
        public static final int cb_isselect=0x7f0b0045;
        public static final int ci_icon=0x7f0b00e4;
        public static final int dialog_button_group=0x7f0b00cc;
        public static final int dialog_content_view=0x7f0b00cb;
        public static final int dialog_divider=0x7f0b00c9;
        public static final int dialog_message=0x7f0b00ca;
        public static final int dialog_split_v=0x7f0b00ce;
        public static final int dialog_title=0x7f0b00c8;
        public static final int editText_coupon_id=0x7f0b00b8;
        public static final int editText_message=0x7f0b0112;
        public static final int editText_pass=0x7f0b00b9;
        public static final int editText_username=0x7f0b00bb;
        public static final int editText_userpassword=0x7f0b00bc;
        public static final int et_address_address=0x7f0b0008;
        public static final int et_address_name=0x7f0b0006;
        public static final int et_address_phone=0x7f0b0007;
        public static final int et_content=0x7f0b00a6;
        public static final int et_phone=0x7f0b006c;
        public static final int et_recommond=0x7f0b00b5;
        public static final int framelayout=0x7f0b0047;
        public static final int get_token=0x7f0b0122;
        public static final int gv_alipymoney=0x7f0b006e;
        public static final int gv_classify=0x7f0b001e;
        public static final int gv_industry=0x7f0b00f8;
        public static final int gv_times=0x7f0b0018;
        public static final int gv_timesone=0x7f0b000e;
        public static final int icon=0x7f0b011f;
        public static final int imageView1=0x7f0b000c;
        public static final int imageView2=0x7f0b004d;
        public static final int imageView3=0x7f0b004f;
        public static final int imageView4=0x7f0b0052;
        public static final int imageView5=0x7f0b004a;
        public static final int imageview_back_aboutus=0x7f0b00b6;
        public static final int inputView=0x7f0b00db;
        public static final int iv1=0x7f0b00a7;
        public static final int iv2=0x7f0b00a8;
        public static final int iv3=0x7f0b00a9;
        public static final int iv_activity=0x7f0b00f9;
        public static final int iv_alipay=0x7f0b002c;
        public static final int iv_balance=0x7f0b002f;
        public static final int iv_callup=0x7f0b0034;
        public static final int iv_circle_alipay=0x7f0b0070;
        public static final int iv_goods=0x7f0b00f1;
        public static final int iv_green_bar=0x7f0b0102;
        public static final int iv_greenarraw=0x7f0b00e3;
        public static final int iv_icon=0x7f0b00e6;
        public static final int iv_info=0x7f0b00ac;
        public static final int iv_isupdown=0x7f0b0063;
        public static final int iv_ordertype=0x7f0b0057;
        public static final int iv_sanjiao=0x7f0b00e5;
        public static final int iv_star1=0x7f0b00e8;
        public static final int iv_star2=0x7f0b00e9;
        public static final int iv_star3=0x7f0b00ea;
        public static final int iv_star4=0x7f0b00eb;
        public static final int iv_star5=0x7f0b00ec;
        public static final int iv_state=0x7f0b00dd;
        public static final int iv_title=0x7f0b00e2;
        public static final int iv_xxpay=0x7f0b0069;
        public static final int left_button=0x7f0b00cd;
        public static final int linearLayout1=0x7f0b007f;
        public static final int linearlayout=0x7f0b0048;
        public static final int linearlayout1=0x7f0b010f;
        public static final int linearlayout2=0x7f0b0110;
        public static final int linearlayout3=0x7f0b0111;
        public static final int linearlayout_inform=0x7f0b00b7;
        public static final int linearlayout_remind_list=0x7f0b0106;
        public static final int listView1=0x7f0b00bd;
        public static final int listView_remind=0x7f0b00da;
        public static final int list_view=0x7f0b00d0;
        public static final int ll=0x7f0b00e0;
        public static final int llComments=0x7f0b00ae;
        public static final int ll_account=0x7f0b0051;
        public static final int ll_add=0x7f0b00f7;
        public static final int ll_addaddress=0x7f0b0054;
        public static final int ll_address=0x7f0b0035;
        public static final int ll_alipay=0x7f0b002b;
        public static final int ll_appointtime_remarks=0x7f0b0094;
        public static final int ll_arrivetime=0x7f0b005a;
        public static final int ll_back=0x7f0b000b;
        public static final int ll_backpage=0x7f0b0004;
        public static final int ll_balance=0x7f0b002d;
        public static final int ll_bg=0x7f0b00e1;
        public static final int ll_bottom=0x7f0b0022;
        public static final int ll_button=0x7f0b0044;
        public static final int ll_call=0x7f0b00aa;
        public static final int ll_countinfo=0x7f0b0078;
        public static final int ll_dots=0x7f0b0013;
        public static final int ll_editaddress=0x7f0b00df;
        public static final int ll_eta=0x7f0b0083;
        public static final int ll_expressinfo=0x7f0b0085;
        public static final int ll_goods=0x7f0b0061;
        public static final int ll_goodsnum=0x7f0b00f5;
        public static final int ll_hasdata=0x7f0b0071;
        public static final int ll_houseinfo=0x7f0b0092;
        public static final int ll_indent=0x7f0b004e;
        public static final int ll_info=0x7f0b00ab;
        public static final int ll_merchaddress=0x7f0b00b3;
        public static final int ll_money=0x7f0b0097;
        public static final int ll_money_shifukuan=0x7f0b009e;
        public static final int ll_money_youhui=0x7f0b009b;
        public static final int ll_money_yunfei=0x7f0b0098;
        public static final int ll_newversion=0x7f0b00d6;
        public static final int ll_nodata=0x7f0b0043;
        public static final int ll_operate=0x7f0b003d;
        public static final int ll_orderonline_info=0x7f0b0089;
        public static final int ll_ordertype=0x7f0b0056;
        public static final int ll_paytype=0x7f0b0067;
        public static final int ll_photos=0x7f0b00ee;
        public static final int ll_points=0x7f0b001d;
        public static final int ll_reduce=0x7f0b00f4;
        public static final int ll_remind=0x7f0b004c;
        public static final int ll_select=0x7f0b00a3;
        public static final int ll_shifukuan=0x7f0b0064;
        public static final int ll_shopinfo=0x7f0b005d;
        public static final int ll_stars=0x7f0b00e7;
        public static final int ll_texttick=0x7f0b0049;
        public static final int ll_userInfo=0x7f0b00b4;
        public static final int ll_userinfo=0x7f0b00a0;
        public static final int ll_white_left=0x7f0b00dc;
        public static final int ll_white_right=0x7f0b00de;
        public static final int ll_xxpay=0x7f0b0068;
        public static final int ll_youhui=0x7f0b0080;
        public static final int ll_zhu=0x7f0b0066;
        public static final int loading=0x7f0b011d;
        public static final int loadingImageView=0x7f0b00c5;
        public static final int lv_address=0x7f0b0053;
        public static final int lv_comment=0x7f0b0011;
        public static final int lv_goods=0x7f0b0021;
        public static final int lv_gotopay=0x7f0b0029;
        public static final int lv_orderformlist=0x7f0b0042;
        public static final int lv_ordertype=0x7f0b001f;
        public static final int lv_record=0x7f0b0072;
        public static final int mainView=0x7f0b00c0;
        public static final int numberPassword=0x7f0b0000;
        public static final int price=0x7f0b0117;
        public static final int progress_frame=0x7f0b011b;
        public static final int promoter_frame=0x7f0b011a;
        public static final int pswView=0x7f0b007e;
        public static final int rb_eva_taste=0x7f0b00a4;
        public static final int relativeLayout1=0x7f0b000a;
        public static final int right_button=0x7f0b00cf;
        public static final int status_msg=0x7f0b011c;
        public static final int subject=0x7f0b0116;
        public static final int textPassword=0x7f0b0001;
        public static final int textView1=0x7f0b003f;
        public static final int textView2=0x7f0b0050;
        public static final int textView3=0x7f0b0040;
        public static final int textView4=0x7f0b004b;
        public static final int textView5=0x7f0b00fa;
        public static final int textView7=0x7f0b008f;
        public static final int textView_desknum=0x7f0b0101;
        public static final int textView_goods_name=0x7f0b00fd;
        public static final int textView_order_sn=0x7f0b00fb;
        public static final int textView_phone=0x7f0b00fc;
        public static final int textView_phone_title=0x7f0b0107;
        public static final int textView_redpoint=0x7f0b0046;
        public static final int textView_reservephone=0x7f0b00ff;
        public static final int textView_reservephone_title=0x7f0b0109;
        public static final int textView_reservetime=0x7f0b0100;
        public static final int textView_txmoney=0x7f0b00be;
        public static final int textView_username=0x7f0b00fe;
        public static final int textVisiblePassword=0x7f0b0002;
        public static final int textWebPassword=0x7f0b0003;
        public static final int textview_ordernumber=0x7f0b0108;
        public static final int textview_title=0x7f0b0030;
        public static final int title=0x7f0b0120;
        public static final int title_bar=0x7f0b011e;
        public static final int tv_address=0x7f0b0036;
        public static final int tv_address_save=0x7f0b0009;
        public static final int tv_allcomments=0x7f0b00af;
        public static final int tv_appointtime=0x7f0b0091;
        public static final int tv_appointtime2=0x7f0b0095;
        public static final int tv_arrivetime=0x7f0b005b;
        public static final int tv_ayhinfo=0x7f0b006f;
        public static final int tv_canBalance=0x7f0b007c;
        public static final int tv_cancle=0x7f0b006a;
        public static final int tv_comment=0x7f0b003c;
        public static final int tv_commnum=0x7f0b00ad;
        public static final int tv_content=0x7f0b0113;
        public static final int tv_contents=0x7f0b00ed;
        public static final int tv_date=0x7f0b000d;
        public static final int tv_dingdanjine=0x7f0b009a;
        public static final int tv_disaddress=0x7f0b00f0;
        public static final int tv_dish_name=0x7f0b0014;
        public static final int tv_dish_price=0x7f0b0015;
        public static final int tv_dismiss=0x7f0b0028;
        public static final int tv_disname=0x7f0b00ef;
        public static final int tv_eta=0x7f0b0084;
        public static final int tv_evaluation=0x7f0b0055;
        public static final int tv_expressid=0x7f0b0087;
        public static final int tv_expressmoney=0x7f0b0024;
        public static final int tv_expressname=0x7f0b0086;
        public static final int tv_expressphone=0x7f0b0088;
        public static final int tv_goodsname=0x7f0b00f2;
        public static final int tv_goodsnum=0x7f0b00f6;
        public static final int tv_goodstype=0x7f0b0020;
        public static final int tv_hebing=0x7f0b0041;
        public static final int tv_housename=0x7f0b0093;
        public static final int tv_intro=0x7f0b0017;
        public static final int tv_logout=0x7f0b00d8;
        public static final int tv_merchantName=0x7f0b007b;
        public static final int tv_merchname=0x7f0b00b2;
        public static final int tv_money=0x7f0b003a;
        public static final int tv_name=0x7f0b0031;
        public static final int tv_newversion=0x7f0b00d7;
        public static final int tv_num=0x7f0b0104;
        public static final int tv_number=0x7f0b0062;
        public static final int tv_ok=0x7f0b010e;
        public static final int tv_order=0x7f0b00d3;
        public static final int tv_orderId=0x7f0b0073;
        public static final int tv_ordernum=0x7f0b0037;
        public static final int tv_orderonline_pnumber=0x7f0b008b;
        public static final int tv_orderonline_remarks=0x7f0b008e;
        public static final int tv_orderonline_tablenumber=0x7f0b008c;
        public static final int tv_orderonline_time=0x7f0b008d;
        public static final int tv_orderonline_type=0x7f0b008a;
        public static final int tv_ordertime=0x7f0b0059;
        public static final int tv_ordertype=0x7f0b0058;
        public static final int tv_paidcenter=0x7f0b00d4;
        public static final int tv_paidname=0x7f0b0076;
        public static final int tv_paidphone=0x7f0b0075;
        public static final int tv_paidtime=0x7f0b0074;
        public static final int tv_paidtype=0x7f0b0077;
        public static final int tv_paystate=0x7f0b009f;
        public static final int tv_paytype=0x7f0b0105;
        public static final int tv_phone=0x7f0b0033;
        public static final int tv_price=0x7f0b00f3;
        public static final int tv_record=0x7f0b006b;
        public static final int tv_remarks=0x7f0b005c;
        public static final int tv_remarks2=0x7f0b0096;
        public static final int tv_rmoney=0x7f0b007a;
        public static final int tv_save=0x7f0b0027;
        public static final int tv_select=0x7f0b010b;
        public static final int tv_share=0x7f0b0005;
        public static final int tv_shifukuan=0x7f0b0065;
        public static final int tv_shopName=0x7f0b00b0;
        public static final int tv_shopaddress=0x7f0b005f;
        public static final int tv_shopinfo=0x7f0b001b;
        public static final int tv_shopname=0x7f0b005e;
        public static final int tv_shopnum=0x7f0b010c;
        public static final int tv_shopphone=0x7f0b0060;
        public static final int tv_shopprice=0x7f0b010d;
        public static final int tv_singleprice=0x7f0b0103;
        public static final int tv_smoney=0x7f0b0079;
        public static final int tv_starttime=0x7f0b003b;
        public static final int tv_state=0x7f0b0032;
        public static final int tv_submit=0x7f0b0026;
        public static final int tv_surplus=0x7f0b002e;
        public static final int tv_taste_score=0x7f0b00a5;
        public static final int tv_time=0x7f0b0038;
        public static final int tv_title=0x7f0b0010;
        public static final int tv_tixianrecord=0x7f0b00d5;
        public static final int tv_total=0x7f0b0090;
        public static final int tv_totalmoney=0x7f0b002a;
        public static final int tv_totlemoney=0x7f0b007d;
        public static final int tv_totlenum=0x7f0b0023;
        public static final int tv_totleprice=0x7f0b0025;
        public static final int tv_type=0x7f0b0039;
        public static final int tv_unit=0x7f0b0016;
        public static final int tv_useraddress=0x7f0b00a1;
        public static final int tv_username=0x7f0b006d;
        public static final int tv_userphone=0x7f0b00a2;
        public static final int tv_waitmoney=0x7f0b00d1;
        public static final int tv_week=0x7f0b010a;
        public static final int tv_withdraw=0x7f0b00d2;
        public static final int tv_youhui=0x7f0b0081;
        public static final int tv_youhuijine=0x7f0b009d;
        public static final int tv_youhuitype=0x7f0b009c;
        public static final int tv_youmoney=0x7f0b0082;
        public static final int tv_yunfei=0x7f0b0099;
        public static final int tv_zongji=0x7f0b00b1;
        public static final int umeng_common_icon_view=0x7f0b0123;
        public static final int umeng_common_notification=0x7f0b0127;
        public static final int umeng_common_notification_controller=0x7f0b0124;
        public static final int umeng_common_progress_bar=0x7f0b012a;
        public static final int umeng_common_progress_text=0x7f0b0129;
        public static final int umeng_common_rich_notification_cancel=0x7f0b0126;
        public static final int umeng_common_rich_notification_continue=0x7f0b0125;
        public static final int umeng_common_title=0x7f0b0128;
        public static final int umeng_update_content=0x7f0b012e;
        public static final int umeng_update_frame=0x7f0b012b;
        public static final int umeng_update_id_cancel=0x7f0b0131;
        public static final int umeng_update_id_check=0x7f0b012f;
        public static final int umeng_update_id_close=0x7f0b012d;
        public static final int umeng_update_id_ignore=0x7f0b0132;
        public static final int umeng_update_id_ok=0x7f0b0130;
        public static final int umeng_update_wifi_indicator=0x7f0b012c;
        public static final int user_id=0x7f0b0121;
        public static final int vp_adver=0x7f0b0012;
        public static final int vp_type=0x7f0b001c;
        public static final int webView=0x7f0b00c1;
        public static final int xlistview_footer_content=0x7f0b0133;
        public static final int xlistview_footer_hint_textview=0x7f0b0135;
        public static final int xlistview_footer_progressbar=0x7f0b0134;
        public static final int xlistview_header_arrow=0x7f0b013a;
        public static final int xlistview_header_content=0x7f0b0136;
        public static final int xlistview_header_hint_textview=0x7f0b0138;
        public static final int xlistview_header_progressbar=0x7f0b013b;
        public static final int xlistview_header_text=0x7f0b0137;
        public static final int xlistview_header_time=0x7f0b0139;
        public static final int xlv_dis=0x7f0b00d9;
    }
    public static final class layout {
        public static final int activity_add_address=0x7f030000;
        public static final int activity_caigoutime_select=0x7f030001;
        public static final int activity_comment_list=0x7f030002;
        public static final int activity_commodity_info=0x7f030003;
        public static final int activity_distribution=0x7f030004;
        public static final int activity_distribution_classify=0x7f030005;
        public static final int activity_edit_address=0x7f030006;
        public static final int activity_hebingorder_submit=0x7f030007;
        public static final int activity_house_keeping_service=0x7f030008;
        public static final int activity_houses=0x7f030009;
        public static final int activity_indent_list=0x7f03000a;
        public static final int activity_launch=0x7f03000b;
        public static final int activity_main=0x7f03000c;
        public static final int activity_my_address_manager=0x7f03000d;
        public static final int activity_myorder_info=0x7f03000e;
        public static final int activity_paid_center=0x7f03000f;
        public static final int activity_paid_record=0x7f030010;
        public static final int activity_paid_success=0x7f030011;
        public static final int activity_payment=0x7f030012;
        public static final int activity_record_paythebill=0x7f030013;
        public static final int activity_remind_item=0x7f030014;
        public static final int activity_serveevaluation=0x7f030015;
        public static final int activity_shop_info=0x7f030016;
        public static final int activity_submit_order=0x7f030017;
        public static final int activity_test_ticket=0x7f030018;
        public static final int activity_tixian_record=0x7f030019;
        public static final int activity_user_login=0x7f03001a;
        public static final int activity_you_hui=0x7f03001b;
        public static final int alertdialog=0x7f03001c;
        public static final int alertdialog2=0x7f03001d;
        public static final int alipay=0x7f03001e;
        public static final int alipay_title=0x7f03001f;
        public static final int call_up=0x7f030020;
        public static final int customprogressdialog=0x7f030021;
        public static final int delete_address_dialog=0x7f030022;
        public static final int dialog_alert=0x7f030023;
        public static final int dialog_log_out=0x7f030024;
        public static final int divider=0x7f030025;
        public static final int external_partner=0x7f030026;
        public static final int fragment_account=0x7f030027;
        public static final int fragment_distribution=0x7f030028;
        public static final int fragment_new_indent=0x7f030029;
        public static final int fragment_remind=0x7f03002a;
        public static final int gridpasswordview=0x7f03002b;
        public static final int item_bj_addressmanage=0x7f03002c;
        public static final int item_buyfood_type=0x7f03002d;
        public static final int item_caigou_select_time=0x7f03002e;
        public static final int item_classify=0x7f03002f;
        public static final int item_convenient_info=0x7f030030;
        public static final int item_distribution=0x7f030031;
        public static final int item_goods3=0x7f030032;
        public static final int item_hebing_submit=0x7f030033;
        public static final int item_homepage_industry=0x7f030034;
        public static final int item_indentlist=0x7f030035;
        public static final int item_indext_youhuiquan_listview=0x7f030036;
        public static final int item_indext_yuding_listview=0x7f030037;
        public static final int item_orderdish_new=0x7f030038;
        public static final int item_orderform_goodsitem=0x7f030039;
        public static final int item_prepaid_money=0x7f03003a;
        public static final int item_prepaid_record=0x7f03003b;
        public static final int item_remind_listview=0x7f03003c;
        public static final int item_remind_listview_diancan=0x7f03003d;
        public static final int item_remind_listview_yuding=0x7f03003e;
        public static final int item_select_date=0x7f03003f;
        public static final int item_select_time=0x7f030040;
        public static final int item_shop_info=0x7f030041;
        public static final int item_submit_dialog=0x7f030042;
        public static final int layout_mydialog=0x7f030043;
        public static final int listview_emptyview=0x7f030044;
        public static final int mydialog_testticket=0x7f030045;
        public static final int mydialog_testticket2=0x7f030046;
        public static final int product_item=0x7f030047;
        public static final int tb_munion_aditem=0x7f030048;
        public static final int tb_munion_adview=0x7f030049;
        public static final int textview=0x7f03004a;
        public static final int title=0x7f03004b;
        public static final int trustlogin=0x7f03004c;
        public static final int umeng_common_download_notification=0x7f03004d;
        public static final int umeng_update_dialog=0x7f03004e;
        public static final int xlistview_footer=0x7f03004f;
        public static final int xlistview_header=0x7f030050;
    }
    public static final class menu {
        public static final int add_address=0x7f0a0000;
        public static final int cai_gou_time_select=0x7f0a0001;
        public static final int dian_cai=0x7f0a0002;
        public static final int diancai_item=0x7f0a0003;
        public static final int ding_zuo=0x7f0a0004;
        public static final int distribution=0x7f0a0005;
        public static final int distribution_classify=0x7f0a0006;
        public static final int hebing_order_submit=0x7f0a0007;
        public static final int house_keeping=0x7f0a0008;
        public static final int houses=0x7f0a0009;
        public static final int launch=0x7f0a000a;
        public static final int main=0x7f0a000b;
        public static final int my_address_manager=0x7f0a000c;
        public static final int paid_center=0x7f0a000d;
        public static final int paid_record=0x7f0a000e;
        public static final int paid_success=0x7f0a000f;
        public static final int pay_tht=0x7f0a0010;
        public static final int payment=0x7f0a0011;
        public static final int paypasswor_setting=0x7f0a0012;
        public static final int record_diancai=0x7f0a0013;
        public static final int record_paythebill=0x7f0a0014;
        public static final int record_waimai=0x7f0a0015;
        public static final int remind_indent=0x7f0a0016;
        public static final int remind_item=0x7f0a0017;
        public static final int reserve=0x7f0a0018;
        public static final int shop_info=0x7f0a0019;
        public static final int submit_order=0x7f0a001a;
        public static final int test_ticket=0x7f0a001b;
        public static final int tixian_record=0x7f0a001c;
        public static final int user_login=0x7f0a001d;
        public static final int wai_mai=0x7f0a001e;
        public static final int you_hui=0x7f0a001f;
        public static final int you_hui_quan=0x7f0a0020;
        public static final int yu_ding=0x7f0a0021;
    }
    public static final class raw {
        public static final int notif=0x7f040000;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f060071;
        public static final int UMBreak_Network=0x7f060069;
        public static final int UMDialog_InstallAPK=0x7f060075;
        public static final int UMGprsCondition=0x7f06006f;
        public static final int UMIgnore=0x7f060073;
        public static final int UMNewVersion=0x7f06006b;
        public static final int UMNotNow=0x7f060072;
        public static final int UMTargetSize=0x7f06006e;
        public static final int UMToast_IsUpdating=0x7f060074;
        public static final int UMUpdateCheck=0x7f060076;
        public static final int UMUpdateContent=0x7f06006c;
        public static final int UMUpdateNow=0x7f060070;
        public static final int UMUpdateSize=0x7f06006d;
        public static final int UMUpdateTitle=0x7f06006a;
        public static final int action_settings=0x7f06000e;
        public static final int app_name=0x7f06000d;
        public static final int btn_logon=0x7f060052;
        public static final int cancel=0x7f060002;
        public static final int cancel_install_alipay=0x7f060009;
        public static final int cancel_install_msp=0x7f060008;
        public static final int check_result_title=0x7f060047;
        public static final int check_update=0x7f06003a;
        public static final int confirm_title=0x7f060000;
        public static final int content_description_icon=0x7f060003;
        public static final int data_auth=0x7f060053;
        public static final int downapkurl=0x7f06001b;
        public static final int download=0x7f060006;
        public static final int download_fail=0x7f060007;
        public static final int ensure=0x7f060001;
        public static final int extern_partner=0x7f060050;
        public static final int external_token_title=0x7f060048;
        public static final int global_preference=0x7f06003f;
        public static final int global_preference_summary=0x7f060040;
        public static final int hello_world=0x7f06000f;
        public static final int install=0x7f06003b;
        public static final int install_alipay=0x7f06000c;
        public static final int install_msp=0x7f06000b;
        public static final int launch_preferences=0x7f06003d;
        public static final int memo_title=0x7f060045;
        public static final int not_null=0x7f06004f;
        public static final int order_mode=0x7f060042;
        public static final int payPhaseId_title=0x7f06004a;
        public static final int popup_result=0x7f060043;
        public static final int preference_attributes=0x7f06003e;
        public static final int processing=0x7f060005;
        public static final int redo=0x7f06000a;
        public static final int refresh=0x7f060004;
        public static final int remote_call_failed=0x7f060041;
        public static final int result=0x7f06003c;
        public static final int result_status_title=0x7f060044;
        public static final int result_title=0x7f060046;
        public static final int settings=0x7f060038;
        public static final int shenghuo=0x7f060019;
        public static final int shenghuofei=0x7f06001a;
        public static final int start_order=0x7f06004e;
        public static final int taobao_add=0x7f06004c;
        public static final int taobao_pay=0x7f06004b;
        public static final int taobao_reset=0x7f06004d;
        public static final int tb_munion_tip_download_prefix=0x7f060059;
        public static final int title_activity_about_us=0x7f060022;
        public static final int title_activity_aboutus_website=0x7f060024;
        public static final int title_activity_add_address=0x7f060035;
        public static final int title_activity_cai_gou_time_select=0x7f060033;
        public static final int title_activity_dian_cai=0x7f060015;
        public static final int title_activity_diancai_item=0x7f060017;
        public static final int title_activity_ding_zuo=0x7f06002c;
        public static final int title_activity_distribution=0x7f060013;
        public static final int title_activity_distribution_classify=0x7f060030;
        public static final int title_activity_hebing_order_submit=0x7f060058;
        public static final int title_activity_house_keeping_service=0x7f06002d;
        public static final int title_activity_houses=0x7f06002e;
        public static final int title_activity_launch=0x7f060018;
        public static final int title_activity_my_address_manager=0x7f060034;
        public static final int title_activity_paid_center=0x7f060054;
        public static final int title_activity_paid_record=0x7f060056;
        public static final int title_activity_paid_success=0x7f060055;
        public static final int title_activity_pay_tht=0x7f060027;
        public static final int title_activity_payment=0x7f060037;
        public static final int title_activity_paypasswor_setting=0x7f060036;
        public static final int title_activity_record_diancai=0x7f060028;
        public static final int title_activity_record_paythebill=0x7f06002b;
        public static final int title_activity_record_waimai=0x7f060029;
        public static final int title_activity_remind_indent=0x7f060016;
        public static final int title_activity_remind_item=0x7f060025;
        public static final int title_activity_reserve=0x7f060026;
        public static final int title_activity_shop_info=0x7f060031;
        public static final int title_activity_submit_order=0x7f060032;
        public static final int title_activity_test_ticket=0x7f06002f;
        public static final int title_activity_tixian_record=0x7f060057;
        public static final int title_activity_user_login=0x7f060010;
        public static final int title_activity_wai_mai=0x7f060011;
        public static final int title_activity_wy_address=0x7f060023;
        public static final int title_activity_you_hui=0x7f06002a;
        public static final int title_activity_you_hui_quan=0x7f060014;
        public static final int title_activity_yu_ding=0x7f060012;
        public static final int trade_number_title=0x7f060049;
        public static final int umeng_common_action_cancel=0x7f06005e;
        public static final int umeng_common_action_continue=0x7f06005d;
        public static final int umeng_common_action_info_exist=0x7f06005a;
        public static final int umeng_common_action_pause=0x7f06005c;
        public static final int umeng_common_download_failed=0x7f060064;
        public static final int umeng_common_download_finish=0x7f060065;
        public static final int umeng_common_download_notification_prefix=0x7f06005f;
        public static final int umeng_common_icon=0x7f060068;
        public static final int umeng_common_info_interrupt=0x7f06005b;
        public static final int umeng_common_network_break_alert=0x7f060063;
        public static final int umeng_common_patch_finish=0x7f060066;
        public static final int umeng_common_pause_notification_prefix=0x7f060060;
        public static final int umeng_common_silent_download_finish=0x7f060067;
        public static final int umeng_common_start_download_notification=0x7f060061;
        public static final int umeng_common_start_patch_notification=0x7f060062;
        public static final int update=0x7f060039;
        public static final int user_id=0x7f060051;
        public static final int xlistview_footer_hint_normal=0x7f060020;
        public static final int xlistview_footer_hint_ready=0x7f060021;
        public static final int xlistview_header_hint_loading=0x7f06001e;
        public static final int xlistview_header_hint_normal=0x7f06001c;
        public static final int xlistview_header_hint_ready=0x7f06001d;
        public static final int xlistview_header_last_time=0x7f06001f;
    }
    public static final class style {
        public static final int AlertDialog=0x7f070002;
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int CustomDialog=0x7f070004;
        public static final int CustomProgressDialog=0x7f070005;
        public static final int GridPasswordView=0x7f070007;
        public static final int GridPasswordView_Divider=0x7f07000a;
        public static final int GridPasswordView_EditText=0x7f070009;
        public static final int GridPasswordView_TextView=0x7f070008;
        public static final int MyDialog=0x7f070006;
        public static final int NavPage=0x7f070003;
        public static final int roomRatingBar=0x7f07000b;
    }
    public static final class styleable {
        /** 
         * 
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.alrono.YunGJSH:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.alrono.YunGJSH:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.alrono.YunGJSH.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr name com.alrono.YunGJSH:border_color
        */
        public static final int CircleImageView_border_color = 1;
        /**
          <p>This symbol is the offset where the {@link com.alrono.YunGJSH.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr name com.alrono.YunGJSH:border_width
        */
        public static final int CircleImageView_border_width = 0;
        /**
         * 
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #gridPasswordView_gridColor com.alrono.YunGJSH:gridColor}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_lineColor com.alrono.YunGJSH:lineColor}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_lineWidth com.alrono.YunGJSH:lineWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_passwordLength com.alrono.YunGJSH:passwordLength}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_passwordTransformation com.alrono.YunGJSH:passwordTransformation}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_passwordType com.alrono.YunGJSH:passwordType}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_textColor com.alrono.YunGJSH:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_textSize com.alrono.YunGJSH:textSize}</code></td><td></td></tr>
           </table>
           @see #gridPasswordView_gridColor
           @see #gridPasswordView_lineColor
           @see #gridPasswordView_lineWidth
           @see #gridPasswordView_passwordLength
           @see #gridPasswordView_passwordTransformation
           @see #gridPasswordView_passwordType
           @see #gridPasswordView_textColor
           @see #gridPasswordView_textSize
         */
        public static final int[] gridPasswordView = {
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link com.alrono.YunGJSH.R.attr#gridColor}
          attribute's value can be found in the {@link #gridPasswordView} array.
          @attr name com.alrono.YunGJSH:gridColor
        */
        public static final int gridPasswordView_gridColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.alrono.YunGJSH.R.attr#lineColor}
          attribute's value can be found in the {@link #gridPasswordView} array.
          @attr name com.alrono.YunGJSH:lineColor
        */
        public static final int gridPasswordView_lineColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.alrono.YunGJSH.R.attr#lineWidth}
          attribute's value can be found in the {@link #gridPasswordView} array.
          @attr name com.alrono.YunGJSH:lineWidth
        */
        public static final int gridPasswordView_lineWidth = 4;
        /**
          <p>This symbol is the offset where the {@link com.alrono.YunGJSH.R.attr#passwordLength}
          attribute's value can be found in the {@link #gridPasswordView} array.
          @attr name com.alrono.YunGJSH:passwordLength
        */
        public static final int gridPasswordView_passwordLength = 5;
        /**
          <p>This symbol is the offset where the {@link com.alrono.YunGJSH.R.attr#passwordTransformation}
          attribute's value can be found in the {@link #gridPasswordView} array.
          @attr name com.alrono.YunGJSH:passwordTransformation
        */
        public static final int gridPasswordView_passwordTransformation = 6;
        /**
          <p>This symbol is the offset where the {@link com.alrono.YunGJSH.R.attr#passwordType}
          attribute's value can be found in the {@link #gridPasswordView} array.
          @attr name com.alrono.YunGJSH:passwordType
        */
        public static final int gridPasswordView_passwordType = 7;
        /**
          <p>This symbol is the offset where the {@link com.alrono.YunGJSH.R.attr#textColor}
          attribute's value can be found in the {@link #gridPasswordView} array.
          @attr name com.alrono.YunGJSH:textColor
        */
        public static final int gridPasswordView_textColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.alrono.YunGJSH.R.attr#textSize}
          attribute's value can be found in the {@link #gridPasswordView} array.
          @attr name com.alrono.YunGJSH:textSize
        */
        public static final int gridPasswordView_textSize = 1;
    };
}
