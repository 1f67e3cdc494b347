package com.video.videoPlayer;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
    }

    public static final class attr {
        private attr() {
        }

        public static final int themeColor = 0x7f04047c;
    }

    public static final class color {
        private color() {
        }

        public static final int Halfblack = 0x7f060000;
        public static final int adBlue = 0x7f06001c;
        public static final int black1 = 0x7f060023;
        public static final int cool_blue = 0x7f06003f;
        public static final int cool_green = 0x7f060040;
        public static final int cool_yellow = 0x7f060041;
        public static final int darkBlue = 0x7f060042;
        public static final int duskYellow = 0x7f06006f;
        public static final int green = 0x7f06007c;
        public static final int green_alpha = 0x7f06007d;
        public static final int halfBlue = 0x7f06007e;
        public static final int lightGreen = 0x7f060081;
        public static final int lightGreen_alpha = 0x7f060082;
        public static final int light_black = 0x7f060083;
        public static final int nav_black = 0x7f06026a;
        public static final int newHalfBlack = 0x7f06026b;
        public static final int pink = 0x7f06026f;
        public static final int purple = 0x7f060278;
        public static final int purple_500 = 0x7f060279;
        public static final int purple_700 = 0x7f06027a;
        public static final int red = 0x7f06027b;
        public static final int teal_200 = 0x7f060288;
        public static final int teal_700 = 0x7f060289;
        public static final int white1 = 0x7f06028c;
        public static final int yellow = 0x7f06028d;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int about_drawer_ic = 0x7f0800aa;
        public static final int add_link_icon = 0x7f0800ab;
        public static final int ads_background = 0x7f0800ae;
        public static final int audio_button_background_allpha = 0x7f0800af;
        public static final int audio_track_icon = 0x7f0800b0;
        public static final int back_icon = 0x7f0800b3;
        public static final int backgroun_color_design = 0x7f0800b4;
        public static final int bad_ic = 0x7f0800b5;
        public static final int bad_ic_unactive = 0x7f0800b6;
        public static final int bin_details_ic = 0x7f0800b7;
        public static final int bin_more_ic = 0x7f0800b8;
        public static final int black_gradient = 0x7f0800b9;
        public static final int blue_gradient = 0x7f0800ba;
        public static final int booster_icon = 0x7f0800bb;
        public static final int brightness_icon = 0x7f0800bc;
        public static final int button_ads_background = 0x7f0800c5;
        public static final int button_background = 0x7f0800c6;
        public static final int circle_icon = 0x7f0800c7;
        public static final int close_lock_icon = 0x7f0800c8;
        public static final int folder_ic = 0x7f080130;
        public static final int folder_icon = 0x7f080131;
        public static final int fullscreen_exit_icon = 0x7f080132;
        public static final int fullscreen_icon = 0x7f080133;
        public static final int glassmorphism_bg1 = 0x7f080134;
        public static final int glassmorphism_bg2 = 0x7f080135;
        public static final int good_ic = 0x7f080136;
        public static final int good_ic_unactive = 0x7f080137;
        public static final int great_ic = 0x7f08013a;
        public static final int great_ic_unactive = 0x7f08013b;
        public static final int green_gradient = 0x7f08013c;
        public static final int home_drawer_ic = 0x7f08013d;
        public static final int ic_about_icon = 0x7f08013e;
        public static final int ic_arrow_star_rating = 0x7f08013f;
        public static final int ic_audio_player = 0x7f080140;
        public static final int ic_audio_text = 0x7f080141;
        public static final int ic_back_ic = 0x7f080142;
        public static final int ic_baseline_arrow_back_24 = 0x7f080143;
        public static final int ic_baseline_arrow_forward_ios_24 = 0x7f080144;
        public static final int ic_baseline_audiotrack_24 = 0x7f080145;
        public static final int ic_baseline_close_24 = 0x7f080146;
        public static final int ic_baseline_date_range_24 = 0x7f080147;
        public static final int ic_baseline_headset_24 = 0x7f080148;
        public static final int ic_baseline_home_24 = 0x7f080149;
        public static final int ic_baseline_more_vert_24 = 0x7f08014a;
        public static final int ic_baseline_playlist_play_24 = 0x7f08014b;
        public static final int ic_baseline_search_24 = 0x7f08014c;
        public static final int ic_delete_forever = 0x7f08014e;
        public static final int ic_details2 = 0x7f08014f;
        public static final int ic_drawericon = 0x7f080150;
        public static final int ic_favorit_btn_full_screen_filled = 0x7f080151;
        public static final int ic_favorit_heart_filled_icon = 0x7f080152;
        public static final int ic_favorit_heart_unfilled_icon = 0x7f080153;
        public static final int ic_folder_btn_icon = 0x7f080154;
        public static final int ic_launcher_background = 0x7f080156;
        public static final int ic_launcher_foreground = 0x7f080157;
        public static final int ic_music_player = 0x7f08015f;
        public static final int ic_notification_pause = 0x7f080160;
        public static final int ic_notification_play = 0x7f080161;
        public static final int ic_pause = 0x7f080162;
        public static final int ic_play = 0x7f080163;
        public static final int ic_playlist_btn_icon = 0x7f080165;
        public static final int ic_rat_us_icon = 0x7f080166;
        public static final int ic_rating_star = 0x7f080167;
        public static final int ic_recent_music_icon = 0x7f080168;
        public static final int ic_recentadd_btn_icon = 0x7f080169;
        public static final int ic_repeat = 0x7f08016a;
        public static final int ic_repeat_colored = 0x7f08016b;
        public static final int ic_share_icon = 0x7f08016c;
        public static final int ic_share_new = 0x7f08016d;
        public static final int ic_shuffle = 0x7f08016e;
        public static final int ic_shuffle_colored = 0x7f08016f;
        public static final int ic_skip_next = 0x7f080170;
        public static final int ic_skip_previous = 0x7f080171;
        public static final int icon_splash = 0x7f080172;
        public static final int icon_video_round = 0x7f080173;
        public static final int icon_video_square = 0x7f080174;
        public static final int item_background = 0x7f080175;
        public static final int item_selector_color = 0x7f080176;
        public static final int link_icon = 0x7f080177;
        public static final int lock_open_icon = 0x7f080178;
        public static final int menu_icon = 0x7f08018b;
        public static final int minus_icon = 0x7f08018c;
        public static final int next_icon = 0x7f0801b3;
        public static final int no_recent_found_ic = 0x7f0801b4;
        public static final int okay_ic = 0x7f0801c1;
        public static final int okay_ic_unactive = 0x7f0801c2;
        public static final int orientation_icon = 0x7f0801c3;
        public static final int pause_icon = 0x7f0801c4;
        public static final int pink_gradient = 0x7f0801c5;
        public static final int pip_icon = 0x7f0801c6;
        public static final int play_icon = 0x7f0801c7;
        public static final int play_music_icon = 0x7f0801c8;
        public static final int play_online_img = 0x7f0801c9;
        public static final int plus_icon = 0x7f0801ca;
        public static final int previous_icon = 0x7f0801cb;
        public static final int purple_gradient = 0x7f0801cc;
        public static final int rate_app_drawer = 0x7f0801cd;
        public static final int recycler_bg = 0x7f0801ce;
        public static final int recycler_view_bg = 0x7f0801cf;
        public static final int red_gradient = 0x7f0801d0;
        public static final int rename_icon = 0x7f0801d1;
        public static final int rename_more_ic = 0x7f0801d2;
        public static final int rubbish_ic = 0x7f0801d3;
        public static final int rubbish_ic_unactive = 0x7f0801d4;
        public static final int scroll_bar_icon = 0x7f0801d5;
        public static final int search_bg = 0x7f0801d6;
        public static final int search_icon = 0x7f0801d7;
        public static final int share_app_drawr = 0x7f0801d8;
        public static final int share_more_ic = 0x7f0801d9;
        public static final int speed_icon = 0x7f0801da;
        public static final int subtitles_icon = 0x7f0801db;
        public static final int them_drawr_ic = 0x7f0801dd;
        public static final int timer_icon = 0x7f0801de;
        public static final int unselected_bg = 0x7f0801e1;
        public static final int videos_app_ic = 0x7f0801e2;
        public static final int volume_icon = 0x7f0801e3;
        public static final int youtube_ic = 0x7f0801e4;
    }

    public static final class font {
        private font() {
        }

        public static final int abel = 0x7f090000;
        public static final int montserrat_bold = 0x7f090001;
        public static final int montserrat_extra_bold = 0x7f090002;
    }

    public static final class id {
        private id() {
        }

        public static final int DeleteMenuItemBtn = 0x7f0a0004;
        public static final int DetailsMenuItemBtn = 0x7f0a0005;
        public static final int FoldersRV = 0x7f0a0007;
        public static final int RecentRecyclerView = 0x7f0a000a;
        public static final int VideoRV = 0x7f0a0012;
        public static final int aboutMenuBtn = 0x7f0a0013;
        public static final int action_delete = 0x7f0a0043;
        public static final int adLayout = 0x7f0a004e;
        public static final int adLayoutFolder = 0x7f0a004f;
        public static final int adLayoutPlayOnline = 0x7f0a0050;
        public static final int ad_advertiser = 0x7f0a0051;
        public static final int ad_app_icon = 0x7f0a0052;
        public static final int ad_body = 0x7f0a0053;
        public static final int ad_call_to_action = 0x7f0a0054;
        public static final int ad_call_to_action_dummy = 0x7f0a0055;
        public static final int ad_call_to_action_new = 0x7f0a0056;
        public static final int ad_headline = 0x7f0a0057;
        public static final int ad_media = 0x7f0a0058;
        public static final int ad_stars = 0x7f0a0059;
        public static final int ad_store = 0x7f0a005a;
        public static final int ad_view_container = 0x7f0a005b;
        public static final int addedLink = 0x7f0a005d;
        public static final int advertiser_textView = 0x7f0a0060;
        public static final int audioBooster = 0x7f0a006d;
        public static final int audioTrack = 0x7f0a006e;
        public static final int backBtn = 0x7f0a0074;
        public static final int bar = 0x7f0a0075;
        public static final int bottomController = 0x7f0a0080;
        public static final int bottomNav = 0x7f0a0081;
        public static final int brightnessIcon = 0x7f0a0086;
        public static final int btnAboutDrawr = 0x7f0a008c;
        public static final int btnAudioRecentClearAll = 0x7f0a008d;
        public static final int btnDetailsBoxClose = 0x7f0a008e;
        public static final int btnFavourite = 0x7f0a008f;
        public static final int btnFavouriteCountTv = 0x7f0a0090;
        public static final int btnFavouriteFullScreen = 0x7f0a0091;
        public static final int btnFavouriteList = 0x7f0a0092;
        public static final int btnFolder = 0x7f0a0093;
        public static final int btnFolderCountTv = 0x7f0a0094;
        public static final int btnHOmeDrawer = 0x7f0a0095;
        public static final int btnMorevidioActivity = 0x7f0a0096;
        public static final int btnNoExistDailogBox = 0x7f0a0097;
        public static final int btnPlayListCountTv = 0x7f0a0098;
        public static final int btnPlaylist = 0x7f0a0099;
        public static final int btnPlaylistFullScreen = 0x7f0a009a;
        public static final int btnRateAppDrawr = 0x7f0a009b;
        public static final int btnRateUs = 0x7f0a009c;
        public static final int btnRecentClearAll = 0x7f0a009d;
        public static final int btnRecentList = 0x7f0a009e;
        public static final int btnShareDrawer = 0x7f0a009f;
        public static final int btnYesExistDailogBox = 0x7f0a00a0;
        public static final int buttonNext = 0x7f0a00a1;
        public static final int buttonPlayPause = 0x7f0a00a3;
        public static final int buttonPrevious = 0x7f0a00a4;
        public static final int cancelDailoug = 0x7f0a00a7;
        public static final int cardView = 0x7f0a00aa;
        public static final int con = 0x7f0a00c2;
        public static final int constrainAd = 0x7f0a00c4;
        public static final int constrainMain = 0x7f0a00c5;
        public static final int constraint = 0x7f0a00c6;
        public static final int constraint1 = 0x7f0a00c7;
        public static final int constraintLayout = 0x7f0a00c8;
        public static final int constraintLayout3 = 0x7f0a00c9;
        public static final int constraintLayout7 = 0x7f0a00ca;
        public static final int constraintl = 0x7f0a00cb;
        public static final int contratinItemClicked = 0x7f0a00d1;
        public static final int conversationAdParent = 0x7f0a00d2;
        public static final int currentDurationSongTv = 0x7f0a00d7;
        public static final int detailTV = 0x7f0a00e9;
        public static final int detailsBoxPath = 0x7f0a00ea;
        public static final int detailsBoxTYear = 0x7f0a00eb;
        public static final int detailsBoxTitle = 0x7f0a00ec;
        public static final int drawerLayoutMA = 0x7f0a00fd;
        public static final int duration = 0x7f0a00ff;
        public static final int favtLinear = 0x7f0a0141;
        public static final int file_name_text_view = 0x7f0a0142;
        public static final int folderName = 0x7f0a0154;
        public static final int folderNameFV = 0x7f0a0155;
        public static final int foldersView = 0x7f0a0156;
        public static final int fragmentFL = 0x7f0a0158;
        public static final int frameLayout = 0x7f0a015a;
        public static final int fullScreenBtn = 0x7f0a015c;
        public static final int getStartedBtn = 0x7f0a015e;
        public static final int getStartedCardView = 0x7f0a015f;
        public static final int gradientLayout = 0x7f0a0168;
        public static final int icon_view = 0x7f0a017c;
        public static final int imageView = 0x7f0a0181;
        public static final int imageView2 = 0x7f0a0182;
        public static final int imageViewControl = 0x7f0a0183;
        public static final int imageView_trickItems = 0x7f0a0184;
        public static final int img_repeat_btn = 0x7f0a0185;
        public static final int img_shuffle_btn = 0x7f0a0186;
        public static final int include = 0x7f0a0188;
        public static final int include2 = 0x7f0a0189;
        public static final int infoMenuItemBtn = 0x7f0a018d;
        public static final int largeAdCard = 0x7f0a0196;
        public static final int largeAdParent = 0x7f0a0197;
        public static final int leniarLayout2 = 0x7f0a019c;
        public static final int linearLayout = 0x7f0a01a1;
        public static final int linearLayout2 = 0x7f0a01a2;
        public static final int linearLayout3 = 0x7f0a01a3;
        public static final int linearLayout4 = 0x7f0a01a4;
        public static final int lockButton = 0x7f0a01a7;
        public static final int logoImage = 0x7f0a01a8;
        public static final int lottiAnimation = 0x7f0a01a9;
        public static final int mainConstraint = 0x7f0a01ab;
        public static final int minusBtn = 0x7f0a01cc;
        public static final int moreFeaturesBtn = 0x7f0a01d3;
        public static final int nativeAdFrame = 0x7f0a01ed;
        public static final int nativeAdSplash = 0x7f0a01ee;
        public static final int nativeAdapter = 0x7f0a01ef;
        public static final int nativeAdapterAudioFolders = 0x7f0a01f0;
        public static final int nativeFragmentFolders = 0x7f0a01f1;
        public static final int nativeFragmentVideo = 0x7f0a01f2;
        public static final int nativePlayOnline = 0x7f0a01f3;
        public static final int navView = 0x7f0a01f4;
        public static final int nestedScrollView = 0x7f0a01fc;
        public static final int nextBtn = 0x7f0a0200;
        public static final int noAlltMusic = 0x7f0a0201;
        public static final int noRecentMusic = 0x7f0a0202;
        public static final int nofiles_textview = 0x7f0a0205;
        public static final int nowPlayingBtn = 0x7f0a020c;
        public static final int orientationBtn = 0x7f0a0212;
        public static final int pipModeBtn = 0x7f0a0223;
        public static final int playBtn = 0x7f0a0224;
        public static final int playOnlineView = 0x7f0a0225;
        public static final int playPauseBtn = 0x7f0a0226;
        public static final int playerView = 0x7f0a0227;
        public static final int plusBtn = 0x7f0a0228;
        public static final int prevBtn = 0x7f0a022c;
        public static final int progressBar = 0x7f0a022d;
        public static final int progressBarWholeAct = 0x7f0a022e;
        public static final int progressText = 0x7f0a022f;
        public static final int ratUsMenuBtn = 0x7f0a0233;
        public static final int ratbar = 0x7f0a0234;
        public static final int recyclerView = 0x7f0a0237;
        public static final int recyclerViewIndex = 0x7f0a0238;
        public static final int recycler_view = 0x7f0a0239;
        public static final int relativeLayout = 0x7f0a023a;
        public static final int relativeLayout2 = 0x7f0a023b;
        public static final int relativeLayout3 = 0x7f0a023c;
        public static final int relativeLayoutClearAll = 0x7f0a023d;
        public static final int relative_banner = 0x7f0a023e;
        public static final int renameField = 0x7f0a023f;
        public static final int renameMenuItemBtn = 0x7f0a0240;
        public static final int repeatBtn = 0x7f0a0241;
        public static final int rl1 = 0x7f0a0249;
        public static final int scrollView2 = 0x7f0a0258;
        public static final int searchBar = 0x7f0a025a;
        public static final int searchRecyclerView = 0x7f0a025b;
        public static final int searchView = 0x7f0a025c;
        public static final int search_playlist = 0x7f0a0265;
        public static final int seekBar = 0x7f0a0269;
        public static final int shapeableImageView2 = 0x7f0a026d;
        public static final int shareMenuBtn = 0x7f0a026e;
        public static final int shareMenuItemBtn = 0x7f0a026f;
        public static final int sleepTimer = 0x7f0a0279;
        public static final int smallAdCard = 0x7f0a027b;
        public static final int songTitle = 0x7f0a0281;
        public static final int speedBtn = 0x7f0a0288;
        public static final int speedCheckBox = 0x7f0a0289;
        public static final int speedText = 0x7f0a028a;
        public static final int styledPlayerView = 0x7f0a029f;
        public static final int subtitlesBtn = 0x7f0a02a2;
        public static final int textInputLayout = 0x7f0a02b6;
        public static final int textView = 0x7f0a02bb;
        public static final int textView2 = 0x7f0a02bc;
        public static final int textView3 = 0x7f0a02bd;
        public static final int textView4 = 0x7f0a02be;
        public static final int textView5 = 0x7f0a02bf;
        public static final int textView6 = 0x7f0a02c0;
        public static final int textViewArtistName = 0x7f0a02c1;
        public static final int textViewSongTitle = 0x7f0a02c2;
        public static final int themeBlack = 0x7f0a02cd;
        public static final int themeBlue = 0x7f0a02ce;
        public static final int themeGreen = 0x7f0a02cf;
        public static final int themePink = 0x7f0a02d0;
        public static final int themePurple = 0x7f0a02d1;
        public static final int themeRed = 0x7f0a02d2;
        public static final int themesNav = 0x7f0a02d3;
        public static final int toolbar = 0x7f0a02dc;
        public static final int topController = 0x7f0a02de;
        public static final int totalDurationSongTv = 0x7f0a02e0;
        public static final int totalFolders = 0x7f0a02e1;
        public static final int totalVideos = 0x7f0a02e2;
        public static final int totalVideosFA = 0x7f0a02e3;
        public static final int trackItemMoreBtn = 0x7f0a02e5;
        public static final int trackItemcardView = 0x7f0a02e6;
        public static final int txtAd = 0x7f0a02f1;
        public static final int unifiedNativeAdView = 0x7f0a02f3;
        public static final int verticalBar = 0x7f0a02f8;
        public static final int videoImg = 0x7f0a02fa;
        public static final int videoName = 0x7f0a02fb;
        public static final int videoRVFA = 0x7f0a02fc;
        public static final int videoTitle = 0x7f0a02fd;
        public static final int videoView = 0x7f0a02fe;
        public static final int volumeIcon = 0x7f0a0308;
        public static final int youtubeView = 0x7f0a0315;
        public static final int ytOverlay = 0x7f0a0316;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_about = 0x7f0d001c;
        public static final int activity_audio_main = 0x7f0d001d;
        public static final int activity_audio_playlist = 0x7f0d001e;
        public static final int activity_file_audio_list = 0x7f0d001f;
        public static final int activity_folders = 0x7f0d0020;
        public static final int activity_index = 0x7f0d0021;
        public static final int activity_main = 0x7f0d0022;
        public static final int activity_music_full_screen = 0x7f0d0023;
        public static final int activity_player = 0x7f0d0024;
        public static final int activity_splash_screen = 0x7f0d0025;
        public static final int activity_url_player = 0x7f0d0026;
        public static final int adaptive_banner = 0x7f0d0027;
        public static final int audio_controls = 0x7f0d0028;
        public static final int booster = 0x7f0d0029;
        public static final int content_audio_main = 0x7f0d002c;
        public static final int content_main = 0x7f0d002d;
        public static final int controls = 0x7f0d002e;
        public static final int custom_ad = 0x7f0d002f;
        public static final int custom_ad_large = 0x7f0d0030;
        public static final int custom_ad_small = 0x7f0d0031;
        public static final int custom_control_view = 0x7f0d0032;
        public static final int details_audio_dialogue_box = 0x7f0d0043;
        public static final int details_view = 0x7f0d0044;
        public static final int exit_dailogue_box = 0x7f0d0046;
        public static final int folders_view = 0x7f0d0052;
        public static final int fragment_folders = 0x7f0d0053;
        public static final int fragment_play_online = 0x7f0d0054;
        public static final int fragment_videos = 0x7f0d0055;
        public static final int more_features = 0x7f0d0069;
        public static final int native_ad_large = 0x7f0d0088;
        public static final int native_ad_placeholder_large = 0x7f0d0089;
        public static final int native_ad_placeholder_small = 0x7f0d008a;
        public static final int native_ad_small = 0x7f0d008b;
        public static final int nav_header = 0x7f0d008c;
        public static final int rate_us_dailog_box = 0x7f0d009c;
        public static final int recycler_item = 0x7f0d009d;
        public static final int rename_field = 0x7f0d009e;
        public static final int speed_dialog = 0x7f0d00a3;
        public static final int theme_view = 0x7f0d00a5;
        public static final int track_item = 0x7f0d00a6;
        public static final int track_item_recent_list = 0x7f0d00a7;
        public static final int video_view = 0x7f0d00a8;
        public static final int video_view_recent = 0x7f0d00a9;
    }

    public static final class menu {
        private menu() {
        }

        public static final int action_mode_menu = 0x7f0f0000;
        public static final int bottom_nav = 0x7f0f0001;
        public static final int index_menu = 0x7f0f0002;
        public static final int item_clicked_audio_menu = 0x7f0f0003;
        public static final int item_clicked_menu = 0x7f0f0004;
        public static final int nav_menu = 0x7f0f0005;
        public static final int playlist_menu = 0x7f0f0006;
        public static final int search_view = 0x7f0f0007;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_round = 0x7f100001;
    }

    public static final class string {
        private string() {
        }

        public static final int O = 0x7f120000;
        public static final int ad_attribution = 0x7f12001c;
        public static final int add_link = 0x7f12001d;
        public static final int all_folders = 0x7f12001e;
        public static final int all_videos = 0x7f12001f;
        public static final int allow_all_permissions = 0x7f120020;
        public static final int app_id = 0x7f120022;
        public static final int app_name = 0x7f120023;
        public static final int apply_to_all = 0x7f120025;
        public static final int audio_track = 0x7f120026;
        public static final int back_btn = 0x7f120027;
        public static final int banner_ad_unit_id = 0x7f120028;
        public static final int booster = 0x7f120029;
        public static final int cancel = 0x7f120030;
        public static final int close = 0x7f120035;
        public static final int dummy_text = 0x7f120049;
        public static final int duration = 0x7f12004a;
        public static final int folder_name = 0x7f120089;
        public static final int fullscreen_btn = 0x7f12008a;
        public static final int image = 0x7f12008d;
        public static final int install = 0x7f12008e;
        public static final int intertical_ad_unit_id = 0x7f12008f;
        public static final int loading = 0x7f120091;
        public static final int lock = 0x7f120092;
        public static final int native_ad_id = 0x7f1200ea;
        public static final int next_btn = 0x7f1200eb;
        public static final int no_internet = 0x7f1200ec;
        public static final int ok = 0x7f1200f4;
        public static final int open = 0x7f1200f5;
        public static final int openAd_unit_id = 0x7f1200f6;
        public static final int orientation = 0x7f1200f7;
        public static final int pip_mode = 0x7f1200fd;
        public static final int play = 0x7f1200fe;
        public static final int play_btn = 0x7f1200ff;
        public static final int prev_btn = 0x7f120100;
        public static final int repeat_btn = 0x7f120101;
        public static final int search = 0x7f120109;
        public static final int searchSTring = 0x7f12010a;
        public static final int semi_colon = 0x7f12010c;
        public static final int sleep_timer = 0x7f12010d;
        public static final int speed = 0x7f12010e;
        public static final int subtitles = 0x7f120110;
        public static final int title = 0x7f120111;
        public static final int total_folders = 0x7f120112;
        public static final int total_videos = 0x7f120113;
        public static final int video_name = 0x7f120114;
        public static final int youtube = 0x7f120115;
    }

    public static final class style {
        private style() {
        }

        public static final int AdAttribution = 0x7f130000;
        public static final int AdTheme = 0x7f130001;
        public static final int MySeekBar = 0x7f130147;
        public static final int RatingBar = 0x7f130156;
        public static final int Theme_VideoPlayer = 0x7f130273;
        public static final int Theme_VideoPlayer2 = 0x7f130274;
        public static final int ToolBarTheme = 0x7f1302e0;
        public static final int alertDialog = 0x7f130449;
        public static final int coolBlackNav = 0x7f13044a;
        public static final int coolBlueNav = 0x7f13044b;
        public static final int coolGreenNav = 0x7f13044c;
        public static final int coolPinkNav = 0x7f13044d;
        public static final int coolPurpleNav = 0x7f13044e;
        public static final int coolRedNav = 0x7f13044f;
        public static final int curved = 0x7f130450;
        public static final int playerActivityTheme = 0x7f130451;
    }

    public static final class xml {
        private xml() {
        }

        public static final int provider_paths = 0x7f150001;
    }
}
