/*
 * Shared constant pool for server addresses, reply status codes, request flags, page indexes and
 * UI modes. As interface fields, all of them are implicitly public, static and final.
 */
package com.rennorex.doctoranswer.utils;

public interface Constant {

    /**
     * Base addresses for the app API, the file server and the upload endpoint.
     */
    public static final String BASE_URL = "http://app-server.example/";
    public static final String FileserverUrl = "http://files.example/";
    public static final String UploadBaseUrl = "http://upload.example/manager-web/upload";
    public static final String Feedback_Question = "3";
    /**
     * Status codes are strings and must be compared with equals. AVChatAction treats only
     * status_ok as success and shows any other non-empty status in a toast.
     */
    public static final String status_noLogin = "0";
    public static final String status_error = "9";
    public static final String status_ok = "6";

    /**
     * The submit codes reuse values from the status codes above, so 0, 9 and 6 appear in both
     * sets.
     */
    public static final String submitQuestionnaire_unLogin = "0";

    public static final String submitQuestionnaire_freeze = "5";
    public static final String submitQuestionnaire_success = "6";
    public static final String submitQuestionnaire_error = "9";

    public static final int DATA_TYPE_GONGGAO = 1;  //公告
    public static final int DATA_TYPE_DYNAMIC = 2;  //动弹

    /**
     * Field flags run from 1 to 5 and then jump to 8; no constant here takes 6 or 7.
     */
    public static final int FIELDFLAG_USER_REGISTER = 1; // 注册
    public static final int FIELDFLAG_USER_NICKNAME = 2; // 更改昵称
    public static final int FIELDFLAG_USER_LOGIN = 3; // 登录
    public static final int FIELDFLAG_USER_FORGET_PASS = 4; // 忘记密码
    public static final int FIELDFLAG_USER_UPDATE_PHONENUMBER = 5; // 更改手机号
    public static final int FIELDFLAG_USER_BIND_PHONENUMBER = 8; // 绑定手机号

    /**
     * SMS types are numbered 1 to 5, separately from the field flags.
     */
    public static final int SMSTYPE_USER_REGISTER = 1;
    public static final int SMSTYPE_USER_MODIFY_PASS = 2;
    public static final int SMSTYPE_USER_MODIFY_PHONENUMBER = 3;
    public static final int SMSTYPE_USER_OPEN_MEMBER = 4;
    public static final int SMSTYPE_USER_BANGDING_PHONE = 5;

    // 大咖回复提问
    public static final int DZSP_PUTONG = 100;
    /**
     * The DZSP values sit at 100 and 101, well away from the small flag ranges.
     */
    public static final int DZSP_ZHUIWEN = 101;

    // 用户类别
    public static final int CLIENT = 1;
    public static final int EXPERT = 2;

    // 手机号和昵称状态
    public static final String PHONE_NICKNAME_UNOCCUPY_STATUS = "2"; // 未被占用
    public static final String PHONE_NICKNAME_OCCUPY_STATUS = "1"; // 已被占用

    /**
     * 账户状态
     */
    public static final String XUYAO_BANGDING_SHOUJI_STATUS = "3"; // 需要绑定手机号
    public static final String XUYAO_SHEZHI_PASS_STATUS = "4"; // 需要设置密码
    public static final String ZHANGHU_DONGJIE_STATUS = "5"; // 账户冻结



    // 静态页索引
    public static final String STATIC_PAGE_YONGHUZHUCEXIEYI = "1001"; // 用户注册协议
    public static final String STATIC_PAGE_HUIYUANXUZHI = "1002"; // 会员须知
    public static final String STATIC_PAGE_KEFUZHONGXIN = "1003"; // 客服中心
    public static final String STATIC_PAGE_JIFENGUIZE = "1004"; // 积分规则
    public static final String STATIC_PAGE_JIFENYONGTU = "1005"; // 积分用途
    public static final String STATIC_PAGE_YINSIXIEYI = "1006"; // 隐私协议
    public static final String STATIC_PAGE_RUANJIANXUKE = "1007"; // 软件许可证协议
    public static final String STATIC_PAGE_GUANYU = "1008"; // 关于
    public static final String STATIC_PAGE_TIWENXUZHI = "1009"; // 提问须知
    public static final String STATIC_PAGE_FENGXIANGYINGHUIYUAN = "1010"; // 分享赢会员

    /**
     * Page indexes jump from 1010 to 1013; no constant here takes 1011 or 1012.
     */
    public static final String STATIC_PAGE_ABOUTBSB = "1013"; // 关于我们
    public static final String STATIC_PAGE_BAOYUE = "1014"; // 包月计划
    public static final String STATIC_PAGE_BAONIAN = "1015"; // 包年计划

    // 是否注册，是否买单标志
    public static final int ZCZC_FLAG = 0; // 注册购买
    public static final int WJMM_FLAG = 1; // 忘记密码

    /**
     * Refresh types are 1 and 2, with no 0 value.
     */
    public static final int REFRESH_TYPE_CLICK = 1;
    public static final int REFRESH_TYPE_REFRESH_OR_LOADMORE = 2;

    // 登录方式
    public static final int ZHENGCHANG_LOGIN = 0;
    /**
     * Login codes start at 0 with ZHENGCHANG_LOGIN, while the payment codes below start at 1.
     */
    public static final int WEIXIN_LOGIN = 1;
    public static final int QQ_LOGIN = 2;
    public static final int WEIBO_LOGIN = 3;

    // 支付方式
    public static final int WEIXIN_PAY = 1;
    public static final int ZHIFUBAO_PAY = 2;

    /**
     * These two are declared without public but are still public as interface fields. USER_TYPE is
     * a string, unlike the int CLIENT and EXPERT codes.
     */
    final static String USERLOGININFO = "user_login_info";
    final static String USER_TYPE = "1";
    // 设备类型
    public static final int device = 1002;
    /**
     * 榜单报销全部
     * 0--其他页面收费为100--报销全部
     * 1--有购买标志--无报销
     */
    public static final int NO_BAOHAN_QUANBU = 1;
    /**
     * Both flags are ints, whereas OTHER_PAGE_CHARGE below is the string "100" and needs equals.
     */
    public static final int BAOHAN_QUANBU = 0;

    /**
     * 其他页面收费标志
     */
    public static final String OTHER_PAGE_CHARGE = "100";

    /**
     * 搜索界面
     * 全局搜索
     */
    public static final int GLOBAL_SEARCH = 0;
    /**
     * 综合搜索--专家模块--点击专家标题跳转
     */
    public static final int EXPERT_SEARCH = 1;
    /**
     * 综合搜索--科谱模块--点击科普标题跳转
     */
    public static final int KEPU_SEARCH = 2;

    /**
     * Both action names are plain strings and are matched by exact value.
     */
    public static final String FullScreenShareAction = "fullScreenShare";

    public static final String SeachAction = "Seach";

    //修改个人信息
    public static final int UPDATE_NAME = 0x1;

    /**
     * The UPDATE codes are written in hex but are simply 1 to 5, with no gaps.
     */
    public static final int UPDATE_EMAIL = 0x2;

    public static final int UPDATE_SEX = 0x3;

    public static final int UPDATE_BIRTHDAY = 0x4;

    public static final int UPDATE_ADDRESS = 0x5;


}
