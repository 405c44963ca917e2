/*
 * Holds the app's process-wide runtime state: the config, the application context, the current
 * activity, the logged-in user and device identifiers, with user fields mirrored in
 * PreferenceStore. Startup runs in two stages. init stores the context and config, restores the
 * saved user, initializes the router and runs Umeng's preInit. initAfterConsent then loads version
 * info, starts Umeng, builds the HTTP common params, registers push when configured and starts
 * Bugly. Setters such as setSid, setPhone, setVipInfo and setThirdAuth update the in-memory user
 * or the HTTP common params together with the stored copy, and subclasses supply the user object
 * through getUser.
 */
package com.app.module;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.app.base.CoreActivity;
import com.app.module.bean.Location;
import com.app.net.NameValuePair;
import com.mixpush.core.MixPushClient;
import com.mixpush.core.MixPushLogger;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.commonsdk.utils.UMUtils;

import app.api.GlideImageLoader;

import app.net.HttpClient;
import http.RequestParams;

import app.util.AppLog;
import util.ClipboardUtils;
import util.DeviceInfoUtils;

import app.prefs2.PreferenceStore;

public abstract class RuntimeData {
    protected Application context;
    private AppConfig appConfig = null;
    protected CoreActivity currentActivity = null;
    /**
     * Set to true once loadOaid has an answer. That answer can come from storage or from the Umeng
     * callback, and an empty callback value also counts.
     */
    private boolean oaidFinish = false;
    /**
     * The subclass's push receiver writes this when registration succeeds; it stays null until
     * then.
     */
    protected String pushToken;
    /**
     * Filled by loadOaid. initHttp sends it as dno when the UseOaid flag is set, and getDno
     * prefers it.
     */
    private String oaid;

    /**
     * Clears both references; preference-backed calls need init or initAfterConsent to supply a context
     * again.
     */
    public void appExit() {
        currentActivity = null;
        context = null;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public Application getContext() {
        return context;
    }

    public CoreActivity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Returns the oaid only when one is held and no randomDeviceString is stored. For example, a
     * held oaid with an empty randomDeviceString gives the oaid. A stored randomDeviceString or an
     * empty oaid falls back to DeviceInfoUtils.getDeviceId.
     */
    public String getDno() {
        String randomDeviceString = PreferenceStore.getInstance(context).getString("randomDeviceString");
        if (!TextUtils.isEmpty(oaid) && TextUtils.isEmpty(randomDeviceString)) {
            return oaid;
        }
        return DeviceInfoUtils.getDeviceId(context);
    }

    /**
     * The getOaid flag makes the Umeng lookup happen once per install. The first call sets the
     * flag and asks Umeng, and later calls read the stored oaid. The answer arrives
     * asynchronously, so oaid and oaidFinish change later, inside the callback.
     */
    public void loadOaid() {
        if (PreferenceStore.getInstance(context).getBoolean("getOaid")) {
            oaid = PreferenceStore.getInstance(context).getString("oaid");
            oaidFinish = true;
            AppLog.debug("本地获取 oaid:" + oaid);
        } else {
            // The flag is set before the request, so an empty or unanswered lookup is not retried
            // on later calls.
            PreferenceStore.getInstance(context).putBoolean("getOaid", true);
            UMConfigure.getOaid(getContext(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    if (!TextUtils.isEmpty(oaid)) {
                        RuntimeData.this.oaid = oaid;
                        PreferenceStore.getInstance(context).putString("oaid", oaid);
                        // UseOaid is switched on only when an oaid arrived and the activity flag
                        // is unset. initHttp reads this flag to choose dno.
                        if (!PreferenceStore.getInstance(context).getBoolean("activity")) {
                            //  是 使用oaid
                            PreferenceStore.getInstance(context).putBoolean("UseOaid", true);
                        }
                    }
                    oaidFinish = true;
                    AppLog.debug("从接口获取 oaid:" + oaid);
                }
            });
        }
    }

    public String getPushToken() {

        return pushToken;
    }

    public String getSid() {
        return PreferenceStore.getInstance(context).getString("sid");
    }

    /**
     * Joins appConfig.url and the path, adding a slash when the path lacks one: root R with "a/b"
     * or with "/a/b" both give "R/a/b". An empty or null root yields "" whatever the path is.
     */
    public String getUrl(String relativeUrlPath) {
        final String rootUrl = appConfig.url;
        if (TextUtils.isEmpty(rootUrl)) {
            return "";
        }
        if (relativeUrlPath.startsWith("/")) {
            return rootUrl + relativeUrlPath;
        } else
            return rootUrl + "/" + relativeUrlPath;
    }

    /**
     * The context is stored before initLoginUser because that method reads preferences through it.
     * AppLog is configured first so that later debug lines follow config.debug and tagName.
     */
    public void init(Application application, AppConfig config) {
        this.context = application;
        this.appConfig = config;
        AppLog.debugEnabled = config.debug;
        AppLog.logTag = config.tagName;
        initLoginUser();
        GlideImageLoader.getInstance().setContext(context);
        AppLog.debug("打开数据库 是否主线程:" + UMUtils.isMainProgress(context));
        // App模块初始化
        appConfig.appFunctionRouter.init();
        // Only Umeng's preInit runs here; UMConfigure.init waits for initAfterConsent.
        preInit(this.context);
    }

    /**
     * Fields are restored only when the login_state preference is true; otherwise the user keeps
     * its current values. Number fields default to 0 when nothing is stored.
     */
    public void initLoginUser() {
        if (isLogin()) {
            getUser().setId(PreferenceStore.getInstance(context).getString("id"));
            getUser().setName(PreferenceStore.getInstance(context).getString("name"));
            getUser().setNickname(PreferenceStore.getInstance(context).getString("nickname"));
            getUser().setAvatarUrl(PreferenceStore.getInstance(context).getString("avatarUrl"));
            getUser().setSummary(PreferenceStore.getInstance(context).getString("summary"));
            getUser().setPhone(PreferenceStore.getInstance(context).getString("phone"));
            getUser().setSex(PreferenceStore.getInstance(context).getInt("sex", 0));
            getUser().setHeight(PreferenceStore.getInstance(context).getInt("height", 0));
            getUser().setQqToken(PreferenceStore.getInstance(context).getString("qqToken"));
            getUser().setWeixinToken(PreferenceStore.getInstance(context).getString("weixinToken"));
            getUser().setVipLevel(PreferenceStore.getInstance(context).getInt("vipLevel", 0));
            getUser().setVipExpireAt(PreferenceStore.getInstance(context).getLongOrDefault("vipExpireAt", 0L));
        }
    }

    /**
     * Subclasses attach their receiver before calling this method, so the callbacks triggered by
     * register reach that receiver.
     */
    public void initPush() {
        AppLog.debug("RuntimeData initPush");
        MixPushClient.getInstance().setLogger(logger);
        MixPushClient.getInstance().register(context);
    }

    /**
     * The given context is used only when none is stored, for example after appExit. Bugly,
     * however, always receives the argument. initBugly must run after initHttp because it reads
     * the dno common param that initHttp sets.
     */
    public void initAfterConsent(Application context) {
        if (this.context == null) {
            this.context = context;
        }
        // 初始化版本编号和名称
        appConfig.initVersionInfo(this.context);
        // 友盟统计
        initUmeng();
        // 网络请求
        this.initHttp();
        // Push registers only when AppConfig.push is true, which is its default.
        if (appConfig.push) {
            // 注册推送
            initPush();
        }
        // bugly
        initBugly(context);
    }

    public boolean isLogin() {
        return PreferenceStore.getInstance(context).getBoolean("login_state");
    }

    public boolean isOaidFinish() {
        return oaidFinish;
    }

    /**
     * Clears the login state and stores the new sid only when one is given. It then blanks the
     * identity, token and VIP fields and writes them back through setUser. Summary, sex and height
     * keep their values.
     */
    public void logout(String sid) {
        setLoginStatus(false);
        if (!TextUtils.isEmpty(sid)) {
            setSid(sid);
        }
        User user = getUser();
        user.setId("");
        user.setName("");
        user.setNickname("");
        user.setWeixinToken("");
        user.setQqToken("");
        user.setPhone("");
        user.setAvatarUrl("");
        user.setVipLevel(0);
        user.setVipExpireAt(0L);
        setUser(user);
    }

    public void setCurrentActivity(CoreActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * On sign-in, Umeng and Bugly receive the current user id, so that id should be set before
     * this is called with true. On sign-out, Bugly receives an empty id.
     */
    public void setLoginStatus(boolean isLogin) {
        PreferenceStore.getInstance(context).putBoolean("login_state", isLogin);
        if (isLogin) {
            MobclickAgent.onProfileSignIn(getUser().getId());
            CrashReport.setUserId(getUser().getId());
        } else {
            MobclickAgent.onProfileSignOff();
            CrashReport.setUserId("");
        }
    }

    public void setPhone(String phone) {
        getUser().setPhone(phone);
        PreferenceStore.getInstance(context).putString("phone", phone);
    }

    /**
     * Empty or null sids are ignored, so a stored sid is never replaced by a blank one.
     */
    public void setSid(String sid) {
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        PreferenceStore.getInstance(context).putString("sid", sid);
        // 添加到公共参数中
        HttpClient.getInstance().setCommonParam("sid", sid);
    }

    /**
     * Only the names qq and weixin are handled, and any other name changes nothing. The unionid is
     * kept only for weixin.
     */
    public void setThirdAuth(String authName, String token, String unionid) {
        if (TextUtils.equals(authName, "qq")) {
            getUser().setQqToken(token);
            PreferenceStore.getInstance(context).putString("qqToken", token);
        } else if (TextUtils.equals(authName, "weixin")) {
            getUser().setWeixinToken(token);
            PreferenceStore.getInstance(context).putString("weixinToken", token);
            getUser().setWeixinUnionid(unionid);
            PreferenceStore.getInstance(context).putString("weixinUnionid", unionid);
        }
    }

    public abstract User getUser();

    /**
     * Persists the fields under the same keys that initLoginUser reads back. It does not change
     * login_state.
     */
    public void setUser(User user) {
        PreferenceStore.getInstance(context).putString("id", user.getId());
        PreferenceStore.getInstance(context).putString("name", user.getName());
        PreferenceStore.getInstance(context).putString("nickname", user.getNickname());
        PreferenceStore.getInstance(context).putString("avatarUrl", user.getAvatarUrl());
        PreferenceStore.getInstance(context).putString("summary", user.getSummary());
        PreferenceStore.getInstance(context).putString("phone", user.getPhone());
        PreferenceStore.getInstance(context).putInt("sex", user.getSex());
        PreferenceStore.getInstance(context).putInt("height", user.getHeight());
        PreferenceStore.getInstance(context).putString("qqToken", user.getQqToken());
        PreferenceStore.getInstance(context).putString("weixinToken", user.getWeixinToken());
        PreferenceStore.getInstance(context).putInt("vipLevel", user.getVipLevel());
        PreferenceStore.getInstance(context).putLong("vipExpireAt", user.getVipExpireAt());
    }

    public void setVipInfo(int vipLevel, long vipExpireAt) {
        getUser().setVipLevel(vipLevel);
        getUser().setVipExpireAt(vipExpireAt);
        PreferenceStore.getInstance(context).putInt("vipLevel", vipLevel);
        PreferenceStore.getInstance(context).putLong("vipExpireAt", vipExpireAt);
    }

    /**
     * A null location leaves the previous lat and lon in place. Values are sent as decimal
     * strings, so 31.2 becomes "31.2". initHttp starts both as empty.
     */
    public void updateLocation(Location location) {
        if (location != null) {
            HttpClient.getInstance().setCommonParam("lat", "" + location.getLatitude());
            HttpClient.getInstance().setCommonParam("lon", "" + location.getLongitude());
        }
    }

    /**
     * Does nothing when no buglyAppId is configured. The device id given to Bugly is the dno HTTP
     * common param, so this step relies on initHttp having run.
     */
    private void initBugly(Application application) {
        if (!TextUtils.isEmpty(appConfig.buglyAppId)) {
            // 捕获异常
            BuglyStrategy userStrategy = new CrashReport.UserStrategy(application);
            NameValuePair dno = HttpClient.getInstance().getCommonParams().getParam("dno");
            if (dno != null) {
                AppLog.debug("当前设备号:" + dno.getValue() + " 用户id:" + getUser().getId() + " buglyAppid:" + appConfig.buglyAppId);
                userStrategy.setDeviceID(dno.getValue());
            }
            userStrategy.setDeviceModel(Build.BRAND + " " + Build.MODEL);
            userStrategy.setAppChannel(appConfig.channel);
            CrashReport.initCrashReport(application, appConfig.buglyAppId, appConfig.debug, userStrategy);
            // 更新内存中userid
            CrashReport.setUserId(getUser().getId());
        }

    }

    /**
     * Builds the common parameter set handed to HttpClient: platform and device info, version,
     * network type, app code, channel, timezone, ckey, the sid when one is stored, and the device
     * number dno.
     */
    private void initHttp() {
        // 添加http源变量
        RequestParams params = new RequestParams();
        params.setNeedSign(true);
        params.setDebug(appConfig.debug);
        params.setTagName(appConfig.tagName);
        params.put("pf", "android");
        params.put("pfVer", Build.VERSION.RELEASE);
        params.put("man", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        params.put("verc", "" + appConfig.versionCode);
        params.put("ver", appConfig.versionName);
        params.put("lat", "");
        params.put("lon", "");
        params.put("net", DeviceInfoUtils.getNetworkType(context));
        params.put("code", appConfig.code);
        String sid = getSid();
        if (!TextUtils.isEmpty(sid)) {
            params.put("sid", sid);
        }
        // 设置通道名称
        params.put("fr", appConfig.channel);
        params.put("tz", ClipboardUtils.getTimeZone()); // 时区
        String ckey = ClipboardUtils.getCkey(context);
        params.put("ckey", ckey);
        // Choosing dno: when UseOaid is true, the held oaid is sent. Otherwise, for code
        // BirthdayAssistant with the activity flag set and no randomDeviceString, an empty
        // randomString gives a freshly generated id and a stored one gives getRandomDeviceId.
        // Every other case sends getDeviceId. For example, activity true with both strings empty
        // gives generateRandomDeviceId.
        boolean useOaid = PreferenceStore.getInstance(context).getBoolean("UseOaid");
        AppLog.debug("当前cky:" + ckey + " 能否使用OAID:" + useOaid + " oaid:" + oaid);
        if (useOaid) {
            params.put("dno", oaid);
        } else {
            if (TextUtils.equals(appConfig.code, "BirthdayAssistant")) {
                String randomDeviceString = PreferenceStore.getInstance(context).getString("randomDeviceString");
                String randomString = PreferenceStore.getInstance(context).getString("randomString");
                AppLog.debug("randomString:" + randomString + " randomDeviceString:" + randomDeviceString);
                boolean activity = PreferenceStore.getInstance(context).getBoolean("activity");
                if (activity && TextUtils.isEmpty(randomDeviceString)) {
                    if (activity && TextUtils.isEmpty(randomString)) {
                        params.put("dno", DeviceInfoUtils.generateRandomDeviceId());
                    } else {
                        params.put("dno", DeviceInfoUtils.getRandomDeviceId(context));
                    }
                } else {
                    params.put("dno", DeviceInfoUtils.getDeviceId(context));
                }
            } else {
                params.put("dno", DeviceInfoUtils.getDeviceId(context));
            }
        }
        AppLog.debug(" 公共参数数量:" + params.getParams().size());
        HttpClient.getInstance().setCommonParams(params);
    }

    private void initUmeng() {
        // 配置统计
        UMConfigure.init(context, appConfig.umengKey, appConfig.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Routes push SDK logs into AppLog. The tag is dropped, and the stack trace of any throwable
     * is printed.
     */
    private MixPushLogger logger = new MixPushLogger() {
        @Override
        public void log(String tag, String msg) {
            AppLog.log(msg);
        }

        @Override
        public void log(String tag, String msg, Throwable throwable) {
            AppLog.log(msg);
            throwable.printStackTrace();
        }
    };

    /**
     * The log switch is set before preInit so that the output of that call follows config.debug.
     */
    private void preInit(Context context) {
        AppLog.debug("preInit");
        UMConfigure.setLogEnabled(appConfig.debug);
        UMConfigure.preInit(context, appConfig.umengKey, appConfig.channel);
    }
}
