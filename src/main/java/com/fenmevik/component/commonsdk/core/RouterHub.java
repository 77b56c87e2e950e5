/*
 * Holds the string paths that name the app's pages and services, grouped in one interface so any
 * class can read the same value. Each field is implicitly public, static and final, with a literal
 * value, so it is a compile-time constant and Java copies the string into every class that reads
 * it; after changing a value, those classes must be recompiled too. A path starts with a slash and
 * a first segment, then one or more further segments. The unnumbered fields such as APP or NEWS
 * hold only a first segment. No methods or mutable state exist here.
 */
package com.fenmevik.component.commonsdk.core;

/**
 * 公用的
 * <p>
 * 模块跳转常量类
 */
public interface RouterHub {

    //------------------ 系统跳转 ------------------
    //app模块
    String APP = "/app";
    /**
     * Both app paths begin with the APP value declared just above.
     */
    String APP_SPLASH_ACTIVITY = "/app/splash_activity";
    String APP_MAIN_ACTIVITY = "/app/main_activity";

    //新闻模块
    String NEWS = "/news";
    /**
     * Most entries in this block begin with the NEWS value, but several do not, so check each
     * value rather than trusting where it sits.
     */
    String NEWS_NAVIGATION_FRAGMENT = "/news/news_navigation_fragment";
    String NEWS_SUB_MENU_FRAGMENT = "/news/news_sub_menu_fragment";
    String NEWS_LIST_ACTIVITY = "/news/news_list_activity";
    String NEWS_ACTIVITY_AND_FACT_ACTIVITY = "/news/news_activity_and_fact_activity";
    String NEWS_ACTIVITY_AND_FACTLIST_ACTIVITY = "/news/news_activity_and_factlist_activity";
    String NEWS_ACTIVITY_AND_FACT_FRAGMENT = "/news/news_activity_and_fact_fragment";
    String NEWS_ACTIVITY_AND_FACTLIST_FRAGMENT = "/news/news_activity_and_factlist_fragment";

    String NEWS_LIST_FRAGMENT = "/news/news_list_fragment";
    String NEWS_LIST_FRAGMENT_WITH_PADDING = "/news/news_list_fragment_with_padding";
    String SUBJECT_NEWS_LIST_ACTIVITY = "/news/subject_news_list_activity";
    String NEWS_SUBJECT_LIST_FRAGMENT = "/news/news_subject_list_fragment";
    String NEWS_VISUAL_FRAGMENT = "/news/news_visual_fragment";
    String NEWS_TITLE_LIST_FRAGMENT = "/news/news_title_list_fragment";
    String SHORT_VIDEO_LIST_ACTIVITY = "/news/short_video_list_activity";
    String SHORT_VIDEO_LIST_FRAGMENT = "/news/short_video_list_fragment";
    String NEWS_MICROMATRIX_ACTIVITY = "/news/news_micromatrix_activity";
    String NEWS_MICROMATRIX_FRAGMENT = "/news/news_micromatrix_fragment";
    String NEWS_MICROMATRIX_MAP_FRAGMENT = "/news/news_micromatrix_map_fragment";
    String NEWS_MICROMATRIX_MAP_TWO_FRAGMENT = "/news/news_micromatrix_map_two_fragment";
    String NEWS_MICROMATRIX_MAP_TWO_ACTIVITY = "/news/news_micromatrix_map_two_activity";

    String NEWS_GRID_PAGE_FRAGMENT = "/news/news_grid_page_fragment";
    String NEWS_GRID_PAGE_ACTIVITY = "/news/news_grid_page_activity";
    String NEWS_READPAPER2_FRAGMENT = "/news/news_readpaper2_fragment";
    String NEWS_READPAPER2_ACTIVITY = "/news/news_readpaper2_activity";
    /**
     * Use the field name as it stands; its value ends in news_town_index_fragment and pairs with
     * the activity path on the next line.
     */
    String NEWS_TOWN_INDEX_FRAFNEBR = "/news/news_town_index_fragment";
    String NEWS_TOWN_INDEX_ACTIVITY = "/news/news_town_index_activity";
    String NEWS_TOWN_INDEX_DETAIL_FRAGMENT = "/news/news_town_index_detail_fragment";
    String NEWS_TOWN_INDEX_DETAIL_ACTIVITY = "/news/news_town_index_detail_activity";
    /**
     * This value and the next start with /sns, not /news, so they share a first segment with SNS
     * and the personal center paths further down.
     */
    String SNS_SWEET_CIRCLE_MINE_PUBLISHED = "/sns/sns_mine_dynamic_publish_activity";
    String SNS_SWEET_CIRCLE_MAIN_CONTAINER_FRAGMENT = "/sns/sns_topic_container_fragment";

    /**
     * Unlike the two entries above, this one begins with /news even though its name starts with
     * SNS.
     */
    String SNS_HOME_ACTIVITY = "/news/sns_home_activity";

    /**
     * Has three segments, with service between the group and the last segment, a pattern repeated
     * under common_page, weather, push, activity and mine.
     */
    String NEWS_SERVICE_SETTING = "/news/service/news_setting";
    /**
     * Despite its name, this is a plain two-segment news path with no service middle segment.
     */
    String NEWS_SERVICE_FRAGMENT = "/news/news_service_fragment";


    //电视台模块
    String TV = "/tv";
    String TV_FRAGMENT = "/tv/tv_fragment";
    String TV_DETAIL_VOD_FRAGMENT = "/tv/tv_detail_vod_fragment";
    /**
     * These two start with /dianshi rather than the TV value; they end in the same last segment
     * and differ only by the extra small segment.
     */
    String TV_VOD_FRAGMENT_SUB = "/dianshi/tv_sub_vod_fragment";
    String TV_SMALL_VOD_FRAGMENT_SUB = "/dianshi/small/tv_sub_vod_fragment";
    String TV_MAIN_FRAGMENT = "/tv/tv_main_fragment";
    String TV_CHAT_LIVE_FRAGMENT = "/tv/tv_chat_live_fragment";
    String TV_CONTENT_LIVE_FRAGMENT = "/tv/tv_live_content_fragment";
    String TV_BROADCAST_FRAGMENT = "/tv/tv_broadcast_fragment";
    String TV_LIVE_FRAGMENT = "/tv/tv_live_fragment";
    String TV_VOD_FRAGMENT = "/tv/tv_vod_fragment";
    String TV_BROADCAST_ACTIVITY = "/tv/tv_broadcast_activity";
    String TV_LIVE_ROOM_FRAGMENT = "/tv/tv_live_room_fragment";
    String TV_LIVE_ROOM_BROADCAST_FRAGMENT = "/tv/tv_live_room_broadcast_fragment";
    String TV_ACTIVITY = "/tv/tv_activity";
    /**
     * Has three segments and differs from TV_FRAGMENT only by the government middle segment.
     */
    String TV_FRAGMENT_GOVERNMENT="/tv/government/tv_fragment";

    //党政模块
    String GOVERNMENT_AFFAIRS = "/government_affairs";
    String GOVERNMENT_AFFAIRS_MIVROBLOG = "/government_affairs/mivroblog";
    String GOVERNMENT_AFFAIRS_BJNEWS = "/government_affairs/bjnews";
    /**
     * WB and GZH start with /government, which differs from the GOVERNMENT_AFFAIRS value, so
     * matching on that value's prefix would not include them.
     */
    String WB = "/government/wb_fragment";
    String GZH = "/government/gzh_fragment";
    String GOVERNMENT_AFFAIRS_WEB = "/government_affairs/web";
    String GOVERNMENT_AFFAIRS_INDEX = "/government_affairs/index";

    //公共模块
    String COMMON_PAGE = "/common_page";
    /**
     * Every value in this block begins with the COMMON_PAGE value.
     */
    String COMMON_PAGE_WEBVIEW_ACTIVITY = "/common_page/common_page_webview_activity";
    String COMMON_PAGE_WEBVIEW_FRAGMENT = "/common_page/common_page_webview_fragment";
    String COMMON_PAGE_WEBVIEW_COMMENT_ACTIVITY = "/common_page/common_page_webview_comment_activity";
    String COMMON_PAGE_CHANGE_ADDRESS_DIALOG_FRAGMENT = "/common_page/common_page_change_address_dialog_fragment";
    String COMMON_PAGE_TEL_DIALOG_FRAGMENT = "/common_page/tel_dialog_fragment";
    String COMMON_PAGE_CCT_DIALOG_FRAGMENT = "/common_page/common_page_cct_dialogfragment";
    String COMMON_PAGE_STEPLINKWEB_FRAGMENT = "/common_page/common_page_step_link_web_fragment";
    String COMMON_PAGE_NEWS_DETAIL_ACTIVITY = "/common_page/common_page_news_detail_activity";
    String COMMON_PAGE_DOU_SHORT_VIDEO_DETAIL_ACTIVITY = "/common_page/common_page_dou_short_video_detail_activity";
    String COMMON_PAGE_LIVE_ROOM_DETAIL_ACTIVITY = "/common_page/common_page_live_room_detail_activity";
    String COMMON_PAGE_IMAGE_LIVE_ROOM_DETAIL_ACTIVITY = "/common_page/common_page_image_live_room_detail_activity";
    String COMMON_PAGE_COMMENT_ACTIVITY = "/common_page/common_page_comment_activity";
    String COMMON_PAGE_IMAGE_LIVE_FRAGMENT = "/common_page/common_page_image_live_fragment";
    String COMMON_PAGE_COMMIT_COMMENT_FRAGMENT = "/common_page/common_page_commit_comment_fragment";
    String COMMON_PAGE_COMMENT_FRAGMENT = "/common_page/common_page_comment_fragment";
    String COMMON_PAGE_LIVE_ROOM_INTRO_FRAGMENT = "/common_page/live_room_intro_fragment";
    String COMMON_PAGE_DOU_COMMENT_DIALOG_FRAGMENT = "/common_page/common_page_dou_comment_dialog_fragment";
    String COMMON_PAGE_CHANNEL_DIALOG_FRAGMENT = "/common_page/common_page_channel_dialog_fragment";
    String COMMON_PAGE_ALBUM_ACTIVITY = "/common_page/common_page_album_activity";
    /**
     * The value ends in selg_dispatch_news_detail, which the field name does not contain, so
     * search by value when tracing its use.
     */
    String COMMON_PAGE_MEDIA_ASSETS_LIKE = "/common_page/selg_dispatch_news_detail";
    /**
     * The value ends in report_list_activity under common_page, a separate path from the report
     * group entries further down.
     */
    String COMMON_PAGE_REPORT_DETAIL_ACTIVITY = "/common_page/report_list_activity";
    String COMMON_PAGE_EARLY_BROADCAST_ACTIVITY = "/common_page/common_page_early_broadcast_activity";
    String COMMON_ASK_POLICY_ACTIVITY = "/common_page/common_page_ask_policy_activity";
    String COMMON_ASK_POLICY_FRAGMENT = "/common_page/common_page_ask_policy_fragment";
    String COMMON_PAGE_COMPLAIN_ACTIVITY = "/common_page/complain_activity";

    /**
     * Callers should pass this constant rather than retype the path, since the last segment must
     * match the literal exactly.
     */
    String COMMON_PAGE_AGREEMENT_ACTIVITY = "/common_page/common_page_agreement_actiivty";
    /**
     * These three share the /common_page/service/ prefix and differ only in their last segment.
     */
    String COMMON_PAGE_SERVICE = "/common_page/service/dispatch_page";
    String COMMON_PAGE_NEWS_VIEWS = "/common_page/service/news_views";
    String COMMON_PAGE_SERVICE_DISPATCH_NEWS_DETAIL = "/common_page/service/dispatch_news_detail";



    //搜索模块
    String SEARCH = "/search";
    String SEARCH_MAIN_ACTIVITY = "/search/search_activity";
    /**
     * The value differs from the next entry only by its _test ending.
     */
    String SEARCH_MAIN_TWO_ACTIVITY_Test = "/search/search_two_activity_test";
    String SEARCH_MAIN_TWO_ACTIVITY = "/search/search_two_activity";

    //新媒体矩阵
    String MATRIX = "/matrix";
    /**
     * Some matrix values put the type word first (fragment_matrix) and others last
     * (detail_matrix_fragment), so copy values exactly.
     */
    String MATRIX_FRAGMENT = "/matrix/fragment_matrix";
    String MATRIX_DETAIL_ACTIVITY = "/matrix/detail_matrix";
    String MATRIX_DETAIL_FRAGMENT = "/matrix/detail_matrix_fragment";
    String INTRO_FRAGMENT = "/matrix/intro_fragment";

    //天气模块
    String WEATHER = "/weather";
    String WEATHER_FRAGMENT = "/weather/weather_fragment";
    String WEATHER_ACTIVITY = "/weather/weather_activity";
    /**
     * A three-segment path under the weather group, using the same service middle segment as the
     * other service paths.
     */
    String LOCATION_SERVICE_SETTING = "/weather/service/location_setting";

    //服务模块
    String SERVICE = "/service";
    /**
     * No path in this interface begins with the SERVICE value; the city service paths use their
     * own /cityservice first segment instead.
     */
    String CITY_SERVICE = "/cityservice";
    String CITY_SERVICE_ACTIVITY = "/cityservice/city_service_activity";
    String CITY_SERVICE_CITY_SELECT_ACTIVITY = "/cityservice/city_service_city_select";


    /**
     * The sns entries further up in the news block share this first segment too.
     */
    String SNS = "/sns";
    //个人中心模块
    String SNS_SWEET_USER_CENTER = "/sns/sns_user_personal_center";
    String SNS_SWEET_MESSAGE_LIST = "/sns/sns_message_list";
    String SNS_SWEET_USER_BLACK_LIST = "/sns/sns_black_user_list";

    //主模块
    String MAIN_NAV_ACTIVITY_FRAGMENT = "/main/activity_and_fat_fragment";

    //广播模块

    String BROADCAST = "/broadcast";
    /**
     * Each broadcast path starts with the BROADCAST value and ends in a fragment name.
     */
    String BROADCAST_FRAGMENT = "/broadcast/broadcast_fragment";
    String BROADCAST_FRAGMENT_CONTENT = "/broadcast/broadcast_content_fragment";
    String BROADCAST_FRAGMENT_CHAT = "/broadcast/broadcast_chat_fragment";
    String BROADCAST_FRAGMENT_ZHIBO_ROOM = "/broadcast/broadcast_zhibo_room_fragment";

    //推送
    String PUSH = "/push";
    /**
     * The only push path, built from the group, a service segment and a last segment.
     */
    String PUSH_SERVICE_SETTING = "/push/service/push_setting";

    //report 模块
    String REPORT_LIST_FRAGMENT = "/report/report_list_fragment";
    String REPORT_MY_LIST_ACTIVITY = "/report/report_my_list_activity";
    String REPORT_SUBMIT_FRAGMENT= "/report/report_submit_fragment";
    String REPORT_SUBMIT_ACTIVITY = "/report/report_submit_activity";
    /**
     * The group value is declared after its paths; field order does not affect any value here,
     * because each field is initialized from its own literal.
     */
    String REPORT = "/report";

    //活动报名

    String ACTIVITY = "/activity";
    /**
     * Each activity path starts with the ACTIVITY value.
     */
    String ACTIVITY_LIST_FRAGMENT = "/activity/activity_list_fragment";
    String ACTIVITY_DETAIL = "/activity/activity_detail";
    String ACTIVITY_SIGN_UP = "/activity/activity_sign_up";

    /**
     * Shares its last segment with ACTIVITY_DETAIL and is told apart only by the service middle
     * segment.
     */
    String ACTIVITY_SERVICE_DETAIL = "/activity/service/activity_detail";

    //----------------------我的模块-----------------------
    String MINE = "/mine";
    String MINE_FRAGMENT = "/mine/mine_fragment";
    String MINE_ACTIVITY = "/mine/mine_activity";
    String MINE_LOGIN_ACTIVITY = "/mine/login_activity";
    String MINE_USER_AGREEMENT_ACTIVITY = "/mine/user_agreement_activity";
    String MINE_UPDATE_CODE_BY_CODE_ACTIVITY = "/mine/update_code_by_code_activity";
    String MINE_UPDATE_CODE_BY_TEL_ACTIVITY = "/mine/update_code_by_tel_activity";
    /**
     * Uses the same service middle segment as MINE_SERVUCE_GOVER_AFFAIR_LOGIN further down.
     */
    String MINE_SERVICE_AUTO_LOGIN = "/mine/service/auto_login";
    String MINE_REGISTER_AND_UPDATE_PASS_ACTIVITY = "/mine/register_and_update_pass_activity";
    String MINE_MY_FAV_ACTIVITY = "/mine/my_favorite_activity";
    String MINE_PERSONAL_INFO_ACTIVITY = "/mine/personal_info_activity";
    String MINE_FEEDBACK_ACTIVITY = "/mine/feedback_activity";
    String MINE_INVITE_CODE_ACTIVITY = "/mine/invite_code_activity";
    String MINE_MY_COMMENTS_ACTIVITY = "/mine/my_comments_activity";
    String MINE_MY_ACTIVITY_ACTIVITY = "/mine/my_activity_activity";
    String MINE_ABOUT_US_ACTIVITY = "/mine/about_us_activity";
    /**
     * Differs from the path above only by the _kaihua ending.
     */
    String MINE_ABOUT_US_ACTIVITY_KAIHUA = "/mine/about_us_activity_kaihua";
    String LOGOUT_ACTIVITY = "/mine/logout_activity";
    String SYSTEM_SETTING_ACTIVITY = "/mine/system_setting_activity";
    String BIND_OAUTH_ACTIVITY = "/mine/bind_oauth_activity";
    String PERMISSION_SETTING_ACTIVITY = "/mine/permission_setting_activity";
    /**
     * Three segments under mine, with service in the middle.
     */
    String MINE_SERVUCE_GOVER_AFFAIR_LOGIN = "/mine/service/gover_affair_login";


    //Mine 积分模块
    String POINT_SERVICE_SETTING = "/mine/PointServiceSetting";
    /**
     * The points paths stay under the mine group but use camel-case last segments rather than the
     * underscore style used elsewhere, so case must match exactly.
     */
    String POINT_DETAIL_ACTIVITY = "/mine/PointDetailActivity";
    String POINT_INTRO_ACTIVITY = "/mine/PointIntroActivity";
    String MY_POINT_ACTIVITY = "/mine/MyPointActivity";
}
