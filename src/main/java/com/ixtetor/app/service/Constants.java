/*
 * Holds the relative endpoint paths used to call the app's back ends, plus two base addresses, a
 * short tag string and three integer codes. Each path is a controller/action string with no
 * leading slash, and each base address ends in a slash, so a plain join needs no extra separator.
 * The class does not record which base a path belongs to. Several differently named fields hold
 * the same path, so editing one leaves its twins unchanged. Most fields are static final
 * compile-time constants, but a few are plain static fields that can be reassigned at run time.
 */
package com.ixtetor.app.service;

/**
 * Has only static members, so callers reach every value through the class name. The implicit
 * public constructor still exists, but an instance would carry no state of its own.
 */
public class Constants {

    /**
     * Declared without final, so any code can reassign it while the app runs. A reader sees
     * whatever value was assigned most recently, not a value fixed when the class was compiled.
     */
    public static String API_ShopInfo="";
    
    /**
     * Ends in a slash, and the paths below start without one. For example, joining this base with
     * API_LOGIN gives the base followed directly by login/index, with exactly one separator.
     * Adding a leading slash to a path, or dropping this trailing one, would double or lose that
     * separator.
     */
    public static final String URL_SERVER = "https://main.example/api/";
    /**
     * Second base address with the same trailing-slash shape as URL_SERVER. No field here says
     * which base a given path goes with; shop-style paths such as Goods/goods_list sit beside job
     * and user paths. Whoever builds the full URL must pick the base.
     */
    public static final String URL_SERVER_SHOP = "https://shop.example/api/";
    
    
    /**
     * As a static final String initialised with a literal, its value is inlined into every class
     * that reads it at compile time. Changing it therefore takes effect only in classes that are
     * recompiled.
     */
    public static final String IMTAG="im___";


    //账号

    public static final  String API_ACCOUT_CODE="mobileCode/sendCode";//发送验证码

    /**
     * The account group spreads across several controllers (mobileCode, public, Connect, login,
     * user, logout). The prefix is part of the path and must be kept exactly as written, including
     * its letter case.
     */
    public static final  String API_IS_REGIST="public/is_register";//是否注册

    public static final  String API_PWED_LOGIN="public/pwd_login";//用户名密码登陆

    /**
     * Sending a code and checking a code are two separate paths under the same Connect controller.
     * They differ from API_ACCOUT_CODE, which sends a code through mobileCode instead, so the send
     * and check paths a caller pairs must come from the same controller.
     */
    public static final  String API_LOGIN_CODE="Connect/get_sms_captcha";//获取验证码

    public static final  String API_LOGIN_COD="Connect/check_sms_captcha";//核对验证码

    public static final  String API_LOGIN_CODE_LOGIN="login/mobileLogin";//验证码登陆

    /**
     * Holds the same login/forget_password path as API_LOGIN_CHANGE_PASSWORD further down. Both
     * fields must be edited together if that route moves.
     */
    public static final  String API_LOGIN_FORGET_PWD="login/forget_password";//忘记密码

    public static final  String API_LOGIN_Vefify_Phone="login/verify_phone";//验证手机

    /**
     * Logging out goes through the user controller, while deleting the account sits under a
     * separate logout controller. The two names look alike, but their paths share no prefix.
     */
    public static final  String API_LOGIN_OUT="user/logout";//退出登录

    public static final  String API_LOGIN_DEL="logout/del_account";//注销账号

    public static final  String API_LOGIN="login/index";//登录
    /**
     * Login, register and bind for this sign-in method use three different controllers: login for
     * the first two and user for binding. An account that is already signed in binds through
     * API_WeiXin_Bind rather than the login paths.
     */
    public static final  String API_WECHAT_LOGIN="login/wxLogin";//微信登录
    public static final  String API_WeiXin_Regist="login/weixin_register";//微信注册
    public static final  String API_WeiXin_Bind="user/weixin_bind";//微信绑定
    //金融-项目
    public static final  String API_INVEST="project/project_list";//投资项目
    /**
     * The three project-list fields differ only in the numeric suffix of the action name. Each
     * suffix selects a distinct server action, so they are not interchangeable.
     */
    public static final  String API_INVEST2="project/project_list2";//投资项目
    public static final  String API_INVEST3="project/project_list3";//投资项目
    public static final  String API_PRODUCT_RANK="project/rank"; //项目排行
    public static final  String API_PRO_DETAIL="project/project_details"; //项目详情
    public static final  String API_REPAYMENT="project/borrowerFunds";
    public static final  String API_CHUZHI="walletRecord/recharge"; //钱包充值
    public static final  String API_PLAN_DETAIL="plan/details"; //计划详情
    public static final  String API_PLAN_BUY="plan/buy"; //购买计划
    public static final  String API_INVEST_CONTRACT="project/contract"; //投资合同
    //计划
    public static final  String API_COMPITION_INDEX="plan/index"; //竞赛计划
    /**
     * The plan group keeps every action under the plan controller. The action names, such as
     * planWith, cancelPlanWith and planWithDetais, are used verbatim, so spelling and case must
     * match exactly what the server routes.
     */
    public static final  String API_COMPITION_DETAIL="plan/plan"; //竞赛计划详情
    public static final  String API_Plan_With="plan/with";
    public static final  String API_Plan_With_Record="plan/planWith";
    public static final  String API_Plan_Cancel_PlanWith="plan/cancelPlanWith";
    public static final  String API_Plan_Cancel_PlanWithDetail="plan/planWithDetais";

    public static final  String API_FOLLOE_Expert="member/follow";//关注
    public static final  String API_FOLLOE_MEMBER="member/myFollow";//我的关注
    public static final  String API_FOLLOE_MEMBER_DETAIL="member/details";//关注详情
    public static final  String API_FOLLOE_MEMBER_PLAN="member/plan";//关注的计划

    /**
     * Sign-in exists under two controllers here, Memberpoints/signin_add and fuli/signin
     * (API_SIGN). The one a screen calls decides which server action records the sign-in.
     */
    public static final  String API_SINGIN="Memberpoints/signin_add"; //签到
    //个人支出
    public static final  String API_USER_INVEST="user/user_invest"; //个人投资
    //个人的借款管理
    public static final  String API_REPAYPLAN="project/repaymentRecord"; //还款计划
    public static final  String API_REPAY="project/repayment"; //还款

    public static final String API_TOUZI = "tender/tender";//投资
    public static final String API_XI_NEWS = "Message/get_list";//消息
    public static final String API_NOTICE_MESSAGE = "Message/get_last";//最新消息

    public static final String API_HUIFU_OPEN_OR_BIND = "tender/realName";//是否开通账户


    public static final  String API_REGISTER="login/register";//注册
    public static final  String API_HOME="index/index_list";//首页
    public static final  String API_OPEN_ACCOUNT="huifu/userRegiste";//开通汇付账户
    public static final  String API_SIGN="fuli/signin";//签到
    public static final  String API_SIGN_LIST="fuli/sign_list";//签到列表
    public static final  String API_TASK="task/index";//任务
    public static final  String API_FULI="fuli/index_list";//福利列表

    public static final  String API_FULI_TOP="ActivityAward/top_img";//福利顶部图片
    public static final  String API_FULIZHONGXIN="ActivityAward/get_list";//福利中心

    public static final  String API_HOME_ACTIMG="index/activityImage";//首页活动图
    public static final  String API_HOME_HOT="job/cate_list";//首页热门
    public static final  String API_HOME_Hots="job/hots";//首页Hots
    /**
     * API_HOME_Job_Reward and API_Job_Reward both hold job/job_com. Changing the path in one field
     * does not update the other.
     */
    public static final  String API_HOME_Job_Reward="job/job_com";//抢单
    public static final  String API_Job_Reward="job/job_com";//抢单
    /**
     * Not final, unlike its neighbours, so it is read at run time and can be reassigned. Callers
     * pick up the current value, not a copy inlined when they were compiled.
     */
    public static String API_HOME_Search="Goods/goods_list";//搜索

    public static final  String API_WENTI="Consult/commonProblem";//问题
    /**
     * Feedback has two paths, Memberfeedback/feedback_add here and user/feedback as API_FEEDBACK.
     * They reach different controllers even though their comments describe the same action.
     */
    public static final  String API_FEEDBACK_ADD="Memberfeedback/feedback_add";//意见反馈
    public static final  String API_READ_NEWS="Consult/read_all";//读取
    public static final  String API_IS_READ="Consult/read_new";//有无消息
    public static final  String API_USER_LOG="user/user_share_reward_log";//转发

    public static final  String API_HAVA_EXPERIENCE="user/have_experience";//体验金
    /**
     * Withdrawal appears as three separate paths: user/show_bank for the details shown first,
     * user/withdraw as API_TX, and bank/withdrawP2pToBankCard as API_WITHDRAW. Which one a flow
     * uses decides the controller it reaches.
     */
    public static final  String API_TIXIAN_INFO="user/show_bank";//提现
    public static final  String API_TX="user/withdraw";//提现

    public static final String API_WITHDRAW = "bank/withdrawP2pToBankCard";//提现

    public static final  String API_MONEY_TO="account/use_cash_bonus";
    public static final  String API_TOP_LIST="promote/top_lists";//职位推荐
    public static final  String API_CZ_TX="account/money_records";//充值提现
    public static final  String API_ZIJIN_DETAIL="user/capital_record";//资金详情
    public static final  String API_SELECT_BANK="bank/selectBankList";//银行列表
    public static final  String API_BANK_CODE="bank/applyformes";//银行卡开户
    public static final  String API_BANK_LIST="bank/bankList";//查询银行卡列表
    public static final  String API_BANK_REG="bank/userRegist";//注册

    /**
     * User bank-card information is reachable through bank/userBank here, bank/selectUserBank as
     * API_MY_BANK and Account/bank_info as API_PROSON_BANK_INFO. Each is a distinct route.
     */
    public static final  String API_BANK_INFO="bank/userBank";//用户银行卡信息
    public static final  String API_PROSON_BANK_INFO="Account/bank_info";//个人银行卡信息
    public static final  String API_BOUND_BANK="bank/bindBankCard";//绑定银行卡
    public static final  String API_PAY_PWD="bank/updatePassword";//修改支付密码
    public static final  String API_FEEDBACK="user/feedback";//意见反馈
    public static final  String API_MY_BANK="bank/selectUserBank";//用户银行卡信息
    public static final  String API_RECHARGE="bank/rechargeBankToP2P";//银行卡充值到账户
    public static final  String API_WITHDRAW_RECORD="user/money_log";//提现记录
    public static final  String API_MSG_CHECK="bank/checkmsgcode";//校验短信验证码
    public static final  String API_CARELIST="user/guanzhu_lists";//关注列表
    public static final  String API_CARE="user/guanzhu_user";// 关注
    public static final  String API_AWARD="user/my_coupons";// 优惠券
    public static final  String API_STORAREA="store/area";// 店铺地区
    public static final  String API_BUY_USER="order/coupon";//购买会员

    public static final  String API_CHANGEPRICE="price/save_prestore_price";//充值金额

    public static final  String API_DUIHUAN="user/gold_conversion";//会员兑换代金券

    public static final  String API_COUPON="coupon/monthcard";//会员卡面值
    public static final  String API_BUY_YUEKA="payi/monthcard_payi";//月卡支付

    public static final  String API_DONGTAI="find/msg_list";//动态列表
    public static final  String API_FANGKUAN="project/loanRecord";//放款计划
    public static final  String API_SIGNAGAIN="tender/signAgain";//合同补签
    public static final  String API_SIGN_BORROWER="tender/signBorrower";//合同
    public static final  String API_HUIKUANQINGDAN="User/back";//回款清单

    public static final String API_Find_Index = "find/index";//发现 index
    public static final String API_Find_MessageList = "find/message_list";//消息列表
    public static final String API_Find_Message_Detail = "find/news_details";//消息详情
    public static final String API_Find_Oid_City = "find/oil_city";//搜索城市
    public static final String API_Find_NewsList = "find/news";//动态消息
    public static final String API_Near_Gas_Station = "find/oil_local";//搜周边

    public static final String API_Car_Station_Start_List = "fuli/coach_stations_list";//车票起始站列表
    public static final String API_Pay_Type_Info = "memberbuy/pay";//支付方式
    public static final String API_Commit_Pay = "Memberpayment/pay_new";//提交支付
    public static final String API_Job_Cate = "job/fabu";//发布
    public static final String API_Job_Publish = "job/add_desc";//发布职位
    public static final String API_Job_Detail = "job/job_detail";//职位详情
    public static final String API_Collect_Job = "job/collect";//收藏职位
    public static final String API_COMPLAINT = "job/complaint_job";//投诉职位
    public static final String API_Attr_Cate_Get = "job/attr_cate";//属性分类
    public static final String API_Job_Pulish_Detail = "job/job_desc_show";//详情
    public static final String API_Air_Line_List = "fuli/air_lines_list";//机票列表


    public static final String API_Job_Pulish_Delete = "job/del_desc_test";//删除
    public static final String API_Job_Pulish_Edit = "job/edit_desc";//编辑

    public static final String API_Car_Station_End_List = "fuli/coach_deststations_list";//车票终点站列表
    public static final String API_Car_Line_List = "fuli/coach_lines_list";//本次车次列表
    public static final String API_Air_Sration_List = "fuli/air_stations_list";//机票详情
    public static final String API_Air_Get_ItemId = "fuli/air_items_list";//获取机票ID
    public static final String API_Airline_Order_Pay = "payi/air_payi";//机票支付
    public static final String API_Oid_Recharge_Index = "index/oil";//加油充值首页
    public static final String API_Oid_Package = "index/oil_meal";//加油套餐
    public static final String API_Oid_Get = "index/oil_receive";//领取加油卡
    public static final String API_Oil_Pay = "payi/oil_payi";//加油支付
    public static final String API_Oil_Get_Pay = "payi/oilreceive_payi";//领取加油卡支付
    /**
     * Holds job/cate, the same path as API_JOB near the end of the class. The two fields must be
     * kept in step.
     */
    public static final String API_Home_Cate_List = "job/cate";//分类列表
    public static final String API_Search_Result = "job/search_attr";//职位搜索结果
    public static final String API_Show_Attr = "job/show_attr";//属性列表
    public static final String API_User_Auth_Detail = "job/user_auth";//认证详情
    public static final String API_User_Auth = "job/add_auth";//认证
    /**
     * API_AUTH_DETAILS repeats the path of API_User_Auth_Detail, and API_AUTH repeats
     * API_User_Auth. Each pair points at one route under two names.
     */
    public static final String API_AUTH_DETAILS = "job/user_auth";//认证详情
    public static final String API_AUTH = "job/add_auth";//认证
    public static final String API_Recharge_Phonec = "index/phone";//话费充值首页
    public static final String API_Recharge_Phonec_Package = "index/phone_team";//话费充值套餐列表
    public static final String API_Phone_Recharge_Pay = "payi/phone_payi";//话费支付
    public static final String API_Phone_Telquery = "index/telquery";//话费查询
    public static final String API_Train_StationList = "fuli/train_stations_list";//车站列表
    public static final String API_Train_All_Line_List = "fuli/train_lines_list";//车次列表
    public static final String API_Train_Product_Num = "fuli/train_items_list";//车次商品
    public static final String API_Train_Pay = "payi/transport_payi";//火车支付
    public static final String API_Train_Order_Refund = "order/train_order_refund";//火车退款
    public static final String API_Train_Order_Cancel = "order/transport_order_cancel";//取消订单
    public static final String API_Train_Order_Is_Success = "order/transport_order_status_save";//保存订单状态
    public static final String API_Train_Time_Station_List = "fuli/train_stopstations_list";//火车车站
    public static final String API_Fuli_Detail = "fuli/fuli_details";//福利详情
    /**
     * The four contact fields carry Train in their names but all sit under the user controller,
     * with the pattern user/<verb>_contacts. The names do not reflect the controller they call.
     */
    public static final String API_Train_Passagers_Add = "user/add_contacts";//乘机人添加
    public static final String API_Train_Passagers_Edit = "user/edit_contacts";//乘机人编辑
    public static final String API_Train_Passagers_Delete = "user/del_contacts";//乘机人删除
    public static final String API_Train_Passagers_List = "user/top_contacts";//乘机人列表
    public static final String API_Train_Order_Create = "order/train_order_create";//火车订单创建
    public static final String API_Train_Order_Detail = "user/transport_order_lists_detail";//订单详情
    public static final String API_Order_Phone_List = "user/phone_order";//充值订单列表
    public static final String API_Order_Phone_Detail = "user/phone_details";//充值订单详情
    public static final String API_Train_Order_List = "user/transport_order_lists";//订单列表
    public static final String API_Delete_Card = "user/del_fuelcard";//删除加油卡
    public static final String API_Add_Card = "user/add_fuelcard";//添加加油卡
    public static final String API_My_Fuelcard_Order = "user/fuelcard_order";//加油卡订单
    public static final String API_My_Fuelcard_Recieve = "user/oil_receive";//加油卡领取记录
    public static final String API_ORDER_Oil_Detail = "user/fuelcard_details";//加油卡订单详情
    public static final String API_Order_Oil_Get_Detail = "user/receive_details";//领取详情
    public static final String API_User_Add_Car = "user/add_car";//添加车辆
    public static final String API_User_Delete_Car = "user/delete_car";//删除车辆
    public static final String API_User_Car_List = "user/car_lists";//车辆列表
    public static final String API_User_Edit_Car = "user/edit_car";//编辑车辆列表
    public static final String API_Fuli_Video_VipList = "fuli/video_vip";//影视VIP
    public static final String API_Fuli_Video_Detail = "fuli/video_detail";//影视详情
    public static final String API_Video_Pay = "payi/video_payi";//影视支付
    public static final String API_Video_Order_List = "user/video_order";//影视订单列表
    public static final String API_User_Problem = "user/problem";//常见问题
    public static final String API_User_Problem_Class = "user/problem_class";//常见问题分类
    public static final String API_WeiZhang_Pay = "payi/violation_payi";//违章支付
    public static final String API_User_WeiZhang_List = "user/wz_lists";//违章列表
    public static final String API_Wz_Confirm_Order = "order/wz_query_order";//违章确认订单
    public static final String API_Wz_Upload_Files = "order/wz_files_save";//违章资料上传
    public static final String API_Order_Weizhang = "user/wz_order";//违章订单列表
    public static final String API_Order_Weizhang_Detail = "user/wz_order_detail";//违章订单详情
    public static final String API_Kefu_Center = "user/service";//客服列表
    public static final String API_User_Vip_List = "user/vip_list";//会员列表

    public static final String API_Store_Detail = "user/shop_info";//个人店铺
    public static final String API_Xitong_Message = "user/message_center";//系统消息
    public static final String API_Share_point = "user/share_point";//分享获取积分
    public static final String API_Share_Add = "user/just_share_reward";//分享奖励
    public static final String API_Share_url = "user/invite";//分享链接
    public static final String API_Store_Job_Collect = "job/other_collect_list";//其他人收藏职位列表
    /**
     * The step numbers in these names do not match the paths. Step1 holds step2 and Step2 holds
     * step3, while Step4_Personal holds step4. Choose a field by its path, not by the number in
     * its name.
     */
    public static final String API_Store_Join_Step1 = "Sellerjoininc2c/step2";//个人商店入驻第一步
    /**
     * Holds Sellerjoininc2c/step3, the same path as API_Seller_Join_Select_Info_Personal. Both
     * fields name one route.
     */
    public static final String API_Store_Join_Step2 = "Sellerjoininc2c/step3";//个人商店入驻第二步
    public static final String API_Store_Join_Step4_Personal = "Sellerjoininc2c/step4";//个人商店入驻第四步
    public static final String API_Store_Join_Step_Info_Personal = "Sellerjoininc2c/pay";//个人商店入驻第几步详请
    public static final String API_Store_Publist_List = "user/shop_list";//店铺列表
    public static final String API_User_RrderDetails = "user/orderDetails";//进度
    /**
     * Holds user/integral, the same path as API_USER_INTEGRAL.
     */
    public static final String API_Get_Integral = "user/integral";//获取积分列表
    public static final String API_Shop_Auth = "job/job_apply";//认证第一步
    public static final String API_Shop_Auth_Detail = "job/apply";//认证第几步
    public static final String API_MEMBERVALUATE = "Memberevaluate/save";//保存评价
    public static final String API_Memberevaluate_index = "Memberevaluate/index";//评价页面
    public static final String API_Member_List = "member/member_list";//会员列表
    public static final String API_USER_INDEX = "member/index";//会员首页
    public static final String API_Ad_Select_ProList = "member/goods_list";//选择商品列表
    public static final String API_BUY_PROMOTE = "promote/buy_promote";//购买推广
    public static final String API_USE_state = "user/response_reward_status";//响应悬赏状态
    public static final String API_Jianli_List = "user/response_rewars_list";//响应悬赏列表
    public static final String API_Check_jobs = "user/merchant_reward_status";//商家悬赏状态
    public static final String API_Reward_Open_Off = "user/com_job";//悬赏开关
    public static final String API_Reward_Pay = "payi/commission";//悬赏支付
    public static final String API_PROMOTE_ADLIST = "promote/ad_list";//广告列表
    public static final String API_PROMOTE_ADAPPLY = "promote/ad_apply";//广告申请
    public static final String API_PROMOTE_ADAPPLY1 = "promote/ad_apply_test";//广告申请
    public static final String API_PROMOTE_ADCLICK = "promote/adv_click";//广告点击
    public static final String API_PROMOTE_ADEXPOSURE = "promote/adv_exposure_data";//广告曝光数据
    public static final String API_USER_PUSH = "user/push";//推送
    public static final String API_LIST_LOG = "user/user_com_list_log";//积分明细
    public static final String API_USER_CONLIST = "user/user_com_list";//积分
    public static final String API_BANK_Delete = "user/del_bank";//删除银行卡
    /**
     * Holds user/all_job, the same path as API_ALL_JOB. Renaming the route requires editing both.
     */
    public static final String API_Publish_List = "user/all_job";//发布列表
    public static final String API_NOTICEID = "index/noviceId";//新手指引
    public static final String API_UNBIND_BANK = "tender/relieve_bank_no";//解绑银行卡
    public static final String API_TIYANJIN_BUY = "user/experience";//体验金购买
    public static final String API_TIYANJIN_SHOW = "user/experienceView";//体验金展示
    public static final String API_LOTTERY = "user/lotte";//抽奖
    public static final String API_GOLD = "user/rx_interest_list";//金币加息
    public static final String API_GOLD_LOG = "user/gold_log";//金币明细
    public static final String API_POINTS = "user/reward";//奖励
    public static final String API_GOLDPAY = "payi/gold_payi";//金币支付
    public static final String API_PRICEPAY = "payi/price_payi";//支付
    public static final String API_Banlace_Recharge_Pay = "payi/money_payi";//余额充值支付
    public static final String API_Product_Pay = "payi/product_payi";//商品支付
    public static final String API_Repay_Order = "payi/repay_ment";//还款支付
    public static final String API_PRODUCT_dETAIL = "Goods/goods_detail_app";//商品详情
    public static final String API_PRODUCT_EXCHANGE = "user/exchange_coupon";//会员兑换代金券
    public static final String API_JOB_COMMENT = "job/job_comment_reply";//评论回复
    public static final String API_Comment_Add = "Comment/comment_add";//添加评论
    public static final String API_MY_ORDER = "Memberorder/order_list";//我的商城订单
    public static final String API_Memberorder_order_receive = "Memberorder/order_receive";//确认收货
    public static final String API_Shop_Cancel_Order = "Memberorder/order_cancel";//取消订单
    public static final String API_REWARD_LIST = "user/job_reward_list";//悬赏列表
    public static final String API_JIFEN_EXCHANGE = "user/integral_conversion";//积分兑换金币
    public static final String API_JINBI_EXCHANGE = "user/exchange_gold";//兑换金币
    public static final String API_MOMEY = "user/user_money";//可用余额
    public static final String API_JINFEN_LIST = "user/exchange_coupon_list";//积分兑换列表
    public static final String API_JINBI_LIST = "user/exchange_gold_conv";//积分转金币列表
    public static final String API_COMPLAINT_USER = "user/complaint_reward";//投诉用户
    public static final String API_INTEGERAL_SHOP = "product/index";//积分商城
    public static final String API_UPDATA_STATUS = "product/updateStatus";//更新状态
    public static final String API_TIESHARE = "job/job_detail_invite";//帖子分享
    public static final String API_HUIFU_BIND_CARD = "tender/binding_bank_no";//汇付绑定银行卡
    public static final String API_UPDATA_PASSAGEWORD = "tender/updataPassword";//修改密码
    public static final String API_ORDER_LIST = "product/exchange_record";//积分兑换列表
    public static final String API_PHOME_RECHARGE_LIST = "tender/telephonerate";//话费充值
    public static final String API_PHONE_RECHARGE = "tender/telephonerateRecharge";//话费充值
    public static final String API_MY_TEAM = "user/my_team";//我的团队
    public static final String API_MY_TEAM_earn = "user/my_earnings";//我的团队收益
    public static final String API_Publish_Select_Classify1 = "Sellergoodsadd/ajax_goods_class";//一级分类
    public static final String API_Seller_Join_Select_Fenlei2 = "Mlselection/index";//二级分类
    public static final String API_Seller_Join_Select_Info_Personal = "Sellerjoininc2c/step3";//二级分类信息列表
    public static final String API_Seller_Join_Step5_Personal = "Sellerjoininc2c/pay_save";//完成
    public static final String API_Seller_Join_Step_Info = "sellerjoinin/pay";//入驻详情
    public static final String API_Seller_Join_Step5 = "sellerjoinin/pay_save";//第五步
    public static final String API_Seller_Join_Step4 = "sellerjoinin/step4";//第四步
    /**
     * API_Seller_Join_Select_Info and API_Seller_Join_Step3 both hold sellerjoinin/step3. This
     * flow uses the lower-case sellerjoinin controller, while the personal flow above uses
     * Sellerjoininc2c.
     */
    public static final String API_Seller_Join_Select_Info = "sellerjoinin/step3";//分类信息
    public static final String API_Seller_Join_Step3 = "sellerjoinin/step3";//第三步
    public static final String API_Seller_Join_Step2 = "sellerjoinin/step2";//第二步
    public static final String API_Seller_Join_Check_Name_Exit = "Sellerjoininc2c/check_seller_name_exist";//商家名字验证
    public static final String API_Seller_Agreement = "sellerjoinin/index";//入驻协议
    public static final String API_Goods_addbrowse = "Membergoodsbrowse/addbrowse";//浏览足迹
    public static final String API_Product_Detail_Img = "shop/details_content";//商品图片详情
    public static final String API_Product_Collect = "Memberfavorites/favorites_add";//收藏商品
    /**
     * This field and the next are plain static, not final. They can be reassigned at run time, and
     * readers see the current value rather than one fixed at compile time.
     */
    public static String API_Product_Collect_List = "memberfavorites/favorites_list";//商品收藏列表
    public static String API_Store_Collect_List = "memberfavoritesstore/favorites_list";//店铺收藏列表
    public static final String API_Bind_mobile = "Memberaccount/bind_mobile_step1";//绑定手机
    public static final String API_Bind_mobile2 = "Memberaccount/bind_mobile_step2";//绑定手机
    public static final String API_Goods_Comment_List = "goods/goods_evaluate";//商品评论
    public static final String API_Goods_Hot_Search = "goods/hotsearch";//热门搜索
    public static final String API_Goods_Brand_List = "goods/brand";//品牌列表
    public static final String API_HOME_Classify = "job/index";//首页分类
    /**
     * Holds Goodsclass/index, as does API_Goodsclass_List on the next line. Only the latter is
     * non-final, so a run-time reassignment of it leaves this field unchanged.
     */
    public static final String API_Home_Category = "Goodsclass/index";//商品分类
    public static String API_Goodsclass_List = "Goodsclass/index";//商品分类列表
    /**
     * Non-final like API_Goodsclass_List. API_Area_Info on the next line holds Area/area_app, the
     * same path as STOREAREA at the end of the class.
     */
    public static String API_Ad_List = "index/getindexappbanner";//首页广告
    public static String API_Area_Info = "Area/area_app";//地区信息
    public static final String API_Index_Html5 = "Article/article_show_h5";//文章页面
    /**
     * Holds job/hots, the same path as API_HOME_Hots.
     */
    public static final String API_Job_Hots = "job/hots";//hot 列表
    public static final String API_Home_Bannner_Detail = "index/banner_detali";//banner详情
    public static final String API_Pwd_Update = "Memberaccount/modify_password";//修改
    public static final String API_Brand_List = "Brand/get_list";//品牌
    public static final String API_Order_Cancel_Order = "order/cancel_order";//取消订单
    public static final String API_Order_Delete_Order = "order/delete_order";//删除
    public static final String API_Order_Confirm_Delivery = "order/queren_order";//确认收货
    public static final String API_Order_Confirm = "Memberbuy/buy_step1";//确认订单
    public static final String API_Cart_Create = "Memberbuy/buy_step2";//生成订单
    /**
     * Despite its Shop prefix, this field points at the train controller's del action. Go by the
     * path when deciding what it deletes.
     */
    public static final String API_Shop_Delete_Order = "train/del";//删除
    public static final String API_Shop_Spec = "shop/spec_data";//规格
    public static final String API_Shop_Index = "Index/getProductList";//商城首页
    public static final String API_Shop_Fenlei = "shop/product_class";//商品分类
    public static final String API_Shop_Select = "shop/product";//商品筛选
    public static final String API_Shop_Load_More = "shop/haowu";//加载更多
    public static final String API_Shop_Share = "shop/share";//商品分享
    public static final String API_ShopInfo_Add = "shop/user";//店铺信息
    public static final String API_Shop_Add_Carts = "membercart/cart_add";//加入购物车
    public static final String API_Pintuan_index = "Pintuan/index";//拼团首页
    public static final String API_Bargain_index = "Bargain/get_list";//砍价首页
    public static final String API_Bargain_Detail_Info = "Bargain/get_order_info";//砍价详情
    public static final String API_ProduceDetail_Bargin_list = "bargain/bargain_order";//砍价订单
    public static final String API_Bargain_Add = "Member_bargain/add";//发起砍价
    public static final String API_Job_Comment_List = "Comment/pinglun_list";//评价列表
    public static final String API_Bargain_Detail_List = "Bargain/get_log_list";//砍价记录
    public static final String API_Bargin_JS_Price = "bargain/js_bargain";//砍价价格计算
    public static final String API_Bargin_Invite = "member_bargain/bargain_share";//砍价分享
    public static final String API_Bargin_Confirm_Order = "bargain/xd_bargain";//砍价下单
    public static final String API_Store_store_goods = "store/store_goods";//饭店团购
    /**
     * The store paths mix Store and store as controller prefix. Each value is sent exactly as
     * written, so letter case must be preserved when editing.
     */
    public static final String API_Store_store_info = "Store/store_info";//商店、饭店详情
    public static final String API_Store_store_list = "Store/store_list";//sotre list
    public static final String API_Store_store_Class = "store/get_store_class";//饭店分类
    public static final String API_Cart_Delete = "membercart/cart_del";//删除购物车
    public static final String API_Cart_List = "Membercart/cart_list";//购物车列表
    public static final String API_Cart_Edit = "cart/edit";//编辑购物车
    /**
     * Non-final, so the avatar path can be reassigned at run time, and code reading it sees the
     * latest assignment.
     */
    public static String API_Edit_Memberavatar = "Member/edit_memberavatar";//修改用户头像
    public static final String API_USER_INTEGRAL = "user/integral";//积分
    public static final String API_MY_ACCOUNT = "user/index";//我的页面主页
    public static final String API_ALL_JOB = "user/all_job";//全部职位
    public static final String API_Cart_Count_Get = "Membercart/cart_count";//购物车件数
    public static final String API_Cart_Count_Upadate = "membercart/cart_edit_quantity";//更新购物车件数
    public static final String API_REFRESH_JOB = "job/refresh_job";//刷新职位
    public static final String API_JOB_SEARCH = "job/is_search";//搜索是否被抢单
    public static final String API_JOB_REWARDCONFIG = "job/rewardConfig";//悬赏配置
    /**
     * Same login/forget_password path as API_LOGIN_FORGET_PWD, despite the different name.
     */
    public static final String API_LOGIN_CHANGE_PASSWORD = "login/forget_password";//修改密码
    public static final String API_ASSET_DETAILS = "project/project_detail";//我的资产详情

    public static final  String API_GOLD_LIST="gold/gold_lists";//金币加息
    /**
     * Unlike the two-segment controller/action paths elsewhere, this value already carries four
     * segments. It is complete as written when joined to a base.
     */
    public static final  String API_BANK_LINMIT="index/html5/id/10";//银行限额


    //==========================移动支付
    public static final String API_BANK_RelieveBank="bank/relieveBank";//解绑银行卡
    public static final String API_BIND_BANK="user/add_bank";//绑定银行卡
    /**
     * The two tender fields end their names with an underscore. References must use the names
     * exactly as declared.
     */
    public static final String API_TENDER_PROVINCE_AND_CITY_="tender/provinceAndCity";//省市列表
    public static final String API_BIND_BANK_SHANBA_="tender/bindingUserBankCard";//绑定银行卡
    public static final String API_RESUME = "job/resume";//简历附件
    public static final String API_SHOW_RESUME = "job/show_resume";//显示简历
    public static final String API_SHOW_RESUME_Contact = "job/resume_detail";//显示简历
    public static final String API_SENDRESUME = "job/deliver";//投递简历
    public static final String API_SAVE_RESUME = "job/save_resume";//保存简历
    public static final String API_RESUMEDETAIL = "job/deliver_detail";//投递详情
    public static final String API_RESUMEDETAIL2 = "job/resume_des";//简历详情
    public static final String API_DELIVERRESUMELIST = "job/deliver_list";//投递简历列表

    public static final String API_ORDER_FILTER = "user/order_cond";//获取过滤订单数据


    public static final String API_UPLOAD_INFO = "Member/edit_information";//修改资料
    public static final String API_ORDER_DETAIL = "Memberorder/order_info";//获取订单详情

    //退款退货
    public static final String API_Refund_Add = "Memberrefund/refund_all_post";//全部退款
    public static final String API_Refund_Deail = "Memberrefund/get_refund_info";//退款详情
    public static final String API_Refund_List = "Memberrefund/get_refund_list";//退款列表
    public static final String API_Refund_TuiHuo_Add = "Memberrefund/refund_form";//退货申请
    public static final String API_Refund_TuiHuo_Detail = "Memberreturn/get_return_info";//退货详情
    public static final String API_Refund_TuiHuo_List = "Memberreturn/get_return_list";//退货列表
    public static final String API_Refund_TuiHuo_Post = "Memberrefund/refund_post";//提交退货
    public static final String API_Refund_Upload_Pic = "Memberrefund/upload_pic";//上传退款图片
    public static final String API_Memberorder_Wl_List = "Memberreturn/get_express";//物流公司列表
    public static final String API_Memberorder_Wl_Post = "Memberreturn/ship_post";//提交物流信息

    public static final String API_Voucher_List = "Membervoucher/voucher_list";//代金券列表
    public static final String API_Voucher_Get = "Membervoucher/voucher_point";//积分兑换代金券
    public static final String API_Member_message_List = "Member_message/get_list";//会员消息列表

    public static final String API_CZ = "tender/recharge";//充值
    /**
     * API_UPLOAD_FILE and API_Upload_File differ only in case and both hold common/upload. Java
     * treats them as separate fields, so both must change together.
     */
    public static final String API_UPLOAD_FILE = "common/upload";//图片上传
    public static final String API_INVEST_BUY = "project/userinvestment";//投资购买
    public static final String API_Upload_File = "common/upload";
    public static final String API_ACCOUNT = "user/account_general";//用户基本信息

    public static final String API_MYCORE = "Memberpoints/pointslog";//积分明细


    public static final String API_IM_SIG = "user/tengxun_sign";
    public static final String API_JOB = "job/cate";
    public static final String API_NEWS = "index/message";
    public static final String API_INDEXT_NEWS = "index/news";
    public static final String API_HOT_ACTIVITY = "index/carousel";
    public static final String API_PAST_ACT = "index/carousel2";
    public static final String API_RESUME_LIST = "job/resume_list";//获取简历列表
    public static final String API_ADD_ADDRESS = "memberaddress/address_add";//添加地址
    public static final String API_EDIT_ADDRESS = "memberaddress/address_edit";//编辑地址
    public static final String API_INEST_LIST = "project/invest_list";//累计投资
    public static final String API_ADDRESS_LIST = "memberaddress/address_list";//地址列表
    public static final String API_DELE_ADDRESS = "memberaddress/address_del";//删除收货地址
    public static final String API_memberfavoritesstore_favorites_del = "memberfavoritesstore/favorites_del";//取消关注商店
    public static final String API_memberfavoritesstore_favorites_add = "memberfavoritesstore/favorites_add";//关注商店

    //==============================
    public static final String API_INVITE = "index/user_invite";

    public static final String API_INVITE_RECORD = "user/invite";
    /**
     * Holds the same Area/area_app path as API_Area_Info, but is final, so it is inlined into
     * callers at compile time.
     */
    public static final String STOREAREA = "Area/area_app";


    /**
     * Three distinct int constants, one apart. Code comparing against them can tell the add, edit
     * and new cases apart by simple equality.
     */
    public static final int ADD_PASSAGER = 100;
    public static final int EDIT_PASSAGER = 101;
    public static final int NEW_PASSAGER = 102;
}
