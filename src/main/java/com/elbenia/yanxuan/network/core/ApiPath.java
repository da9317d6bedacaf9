/*
 * Collects server paths as string constants, grouped by feature under the Chinese section
 * comments. Each value starts with a slash and holds only the path, with no host or query. Request
 * classes return one of these from getPath, for example ApiTagData returns TAG_DATA and
 * ApiWithdraw returns Withdraw.
 */
package com.elbenia.yanxuan.network.core;

/**
 * Fields of an interface are implicitly public static final, and as compile-time string constants
 * they are copied into each class that reads them, so changing a value needs those classes
 * rebuilt.
 */
public interface ApiPath {

    /*登录注册*/
    String USER_SIGNIN = "/index.php/api/Member/login";
    /**
     * Suffixes differ from entry to entry, with some ending in .html and some not, so copy a path
     * exactly as the server exposes it when adding one.
     */
    String USER_SIGNUP = "/index.php/api/Member/reg.html";
    String USER_REGISTER = "/index.php/api/Member/sendRegMessage";
    String EDITINFO = "/index.php/api/Member/editInfo";//修改用户名或者密码
    /*首页*/
    String HOME_CATEGORY = "/home/category";
    String HOME_DATA = "/index.php/api/Product/getListByTag.html";
    String LIKE_DATA = "/index.php/api/Product/getLikeList.html";

    /*商品*/
    String GOODS = "/index.php/api/Product/detail.html";
    /**
     * These collect entries, like HOME_CATEGORY, ADDRESS_INFO, REGION and CART_UPDATE, lack the
     * /index.php/api prefix most entries share.
     */
    String COLLECT_CREATE = "/user/collect/create";
    String COLLECT_DELETE = "/user/collect/delete";
    String COLLECT_LIST = "/user/collect/list";

    /*标签*/
    String TAG_DATA = "/index.php/api/product/getProductByTag";
    String BLOCK_TITLE = "/index.php/api/product/set_block_title ";

    /*默认地址*/
    String ADDRESS_DEFAULT = "/index.php/api/member_address/isDefault.html";

    /*收货地址*/
    String ADDRESS_INFO = "/address/info";
    /**
     * Address add, delete and edit share the member_address controller with ADDRESS_DEFAULT above
     * and with User_Address in the user-center group, which lists addresses.
     */
    String ADDRESS_ADD = "/index.php/api/member_address/add.html";
    String ADDRESS_DELETE = "/index.php/api/member_address/delete.html";
    String ADDRESS_UPDATE = "/index.php/api/member_address/edit.html";

    /*地区查询*/
    String REGION = "/region";

    /*购物车*/
    String CART_LIST = "/index.php/api/cart/index";
    String CART_UPDATE = "/cart/update";
    String CART_COLLECT = "/index.php/api/cart/collect";
    /**
     * The cart operations from here down all sit under /index.php/api/cart/ and differ only in the
     * last segment.
     */
    String Cart_CheckAll = "/index.php/api/cart/check_all";//全选按钮
    String Cart_Changenum = "/index.php/api/cart/changenum";//改变购买数量
    String Cart_Check = "/index.php/api/cart/check";//选中每一件商品
    String Cart_Delete = "/index.php/api/cart/delete_check";//删除选中商品
    String AddCart = "/index.php/api/cart/addcart";//添加商品入购物车

    /*订单*/
    String ORDER_PREVIEW = "/flow/checkOrder";
    String ORDER_DONE = "/flow/done";
    String ORDER_CANCEL = "/order/cancel";
    /**
     * Filed with orders but served by the cart controller path.
     */
    String GET_CART_FEE = "/index.php/api/cart/get_cart_post_fee";
    String Add_Order = "/index.php/api/order/addorder";
    String Cancel_Order = "/index.php/api/order/cancel_order";
    String Delete_Order = "/index.php/api/order/delete_order";
    String Receive_Order = "/index.php/api/order/receive_order";
    String ORDER_LIST = "/index.php/api/order/order_list";//订单列表
    String GET_ORDER_DETAIL = "/index.php/api/order/detail";//订单详情
    /**
     * Read by ApiUpload; it starts with /api rather than /index.php/api.
     */
    String UPLOAD = "/api/order/upload";//上传

    /*优惠券*/
    String NEW_COUPON = "/index.php/api/coupon/newCoupon ";//输入优惠码提交订单
    String COUPON_ORDER = "/index.php/api/coupon/couponOrder ";//未支付订单使用优惠券

    /*分类*/
    String SEARCH = "/index.php/api/product/productList";
    String CATEDETAIL = "/index.php/api/product/catedetail";//分类商品列表
    String CATEGORY = "/index.php/api/Tag/getTreeTag.html";//区域分类
    String Activity_ByCate = "/index.php/api/Activity/getActivityByCate.html";//获取正在进行时间的分类列表
    String Product_ByLink = "/index.php/api/Product/getProductByLink";//商品分类的商品列表（面包屑）

    /*全局配置*/
    String GET_CONFIG = "/index.php/api/app/getConfig";

    /*收藏*/
    String USER_COLLECT = "/index.php/api/Member/collect";//商品收藏

    /*协议*/
    String Page_List = "/index.php/api/page/getPage.html";//APP协议页面列表
    String Page_Detail = "/index.php/api/page/detail.html";//APP协议页面详情

    /*会员中心*/
    String Product_Evaluate = "/index.php/api/Product_evaluate/index";//会员中心-待评价
    /**
     * Posts review photos; the pending-review list is read from Product_Evaluate just above.
     */
    String Evaluate_Order = "/index.php/api/evaluate/create_evaluate";//评价-上传晒图

    /*退货*/
    String Reback_Reson = "/index.php/api/reject/get_reson_list";//获取退货原因
    /**
     * Every entry in this return group, including Reback_Reson above, sits under
     * /index.php/api/reject/.
     */
    String Reback = "/index.php/api/reject/reback";//申请退货
    String Reject = "/index.php/api/reject/index";//退货列表
    String RejectDetail = "/index.php/api/reject/detail";//退货详情
    String Update_Track = "/index.php/api/reject/updatetrack";//退货列表，更新为退货物流单号
    String DISREBACK = "/index.php/api/reject/disreback";//撤回退货申请

    /*微信支付宝*/
    String WX_PAY = "/index.php/api/pay/app_new_wxpay";//预定
    String GET_ALIPAY = "/index.php/api/pay/get_alipay_result";//支付宝
    String RechargePay = "/index.php/api/order/rechargePay";//钱包充值预定

    /*会员-钱包*/
    String Member_Wallet = "/index.php/api/member_wallet/index";//钱包充值信息
    /**
     * Member_Wallet and Member_Wallet_list are read by ApiWallInfo and ApiWallList, and Withdraw
     * below by ApiWithdraw.
     */
    String Member_Wallet_list = "/index.php/api/member_wallet/get_list";//钱包所有信息列表
    String Recharge = "/index.php/api/member_wallet/recharge";//充值
    String Withdraw = "/index.php/api/member_wallet/withdraw";//申请提现

    /*用户中心*/
    String USER_INFO = "/index.php/api/Member/getInfo.html";   //获取用户信息
    /**
     * USER_INFO above feeds ApiUserInfo and this one feeds ApiUserCard.
     */
    String USER_CARD = "/index.php/api/member_card/index.html";  //用户会员卡信息
    String USER_TICKET = "/index.php/api/member_ticket/detail.html";  //用户可使用优惠券
    String USER_ADD_CARD = "/index.php/api/member_card/add.html";   //用户登录以后的绑定二维码
    String AchievementList = "/index.php/api/Member/achievementList";//我的业绩-下级列表
    String Achievement = "/index.php/api/Member/achievement";//我的业绩
    String CARDTYPE="/index.php/api/Member/cardType"; //积分查询-积分列表
    String GETCAPTCHA="/index.php/api/Member/getCaptcha"; //忘记密码-发送验证码   phone 用户手机号
    String User_Address = "/index.php/api/member_address/index.html";//会员中心_查询 _地址列表
    String RESET_PWD="/index.php/api/Member/resetPassword.html"; //忘记密码-设置新密码  phone 手机号码  captcha  验证码  password  设置新密码
    String ForgetPassword = "/index.php/api/Member/forgetPassword"; //忘记密码
    String GETCARDMSG="/index.php/api/Member/getCardMsg"; //首页弹出会员卡信息
    String Message_Notice="/index.php/api/Member_message/index.html"; //会员中心-消息通知
    String MODIFY_PHONE = "/index.php/api/Member/modifyPhone"; //修改手机号
    /**
     * Read by ApiTrackList.
     */
    String TRACK_LIST = "/index.php/api/member_track/getTrackList";//我的足迹
    String SendMessage = "/index.php/api/Member/sendMessage";//发送短信
    String Feedback = "/index.php/api/member/feedback.html";//反馈
    /**
     * Four area lookups share the Area controller: district, city, province and the full list.
     */
    String GET_DISTRICTLIST = "/index.php/api/Area/getDistrictList.html";//区列表
    String GET_CITYLIST = "/index.php/api/Area/getCityList.html";//市列表
    String GET_PROVINCE = "/index.php/api/Area/getProvinceList.html";//省列表
    String GET_AREA = "/index.php/api/Area/getAreaList.html";//全国列表
    String USER_ISSET_LEADER = "/index.php/api/member/isSetLeader.html";//是否已填写推荐人
    String USER_REAL = "/index.php/api/member/realname.html";//实名认证
    String USER_LEADER = "/index.php/api/member/isLeader.html";//绑定上级
    String USER_TEAM = "/index.php/api/member/team.html";//团队
    String USER_ADD_TICKET = "/index.php/api/member_ticket/add.html";//绑定提货券
    String USER_COLLECTION = "/index.php/api/member/collection.html";//收藏列表

    /*订单*/
    String Available_Stock = "/index.php/api/order/get_stock";//商品可用库存
    /**
     * Belongs to a second order group; order paths are split between it and the earlier one, so
     * check both when looking for one.
     */
    String Freight_Fee = "/index.php/api/order/get_freight_fee";//获取订单运费和总价

    /*商品分享*/
    String  SHARELINK = "/index.php/api/product/shareLink";//商品推广链接，生成分享图片

    /*首页弹出通知*/
    String NOTICE = "/index.php/api/notice/index";//首页弹出通知
}
