package base;

import android.content.Context;
import android.text.TextUtils;

import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.RuntimeData;
import com.app.module.protocol.bean.BaseUser;

import java.util.HashMap;
import java.util.Map;

import app.prefs2.PreferenceStore;
import app.service.AppFacade;
import app.service.ServiceProvider;

/**
 * Base of the presenters: the current user, the app context and login state, and stored flags.
 */
public abstract class BasePresenter {
    /**
     * Values one screen leaves for the next, shared by all presenters.
     */
    private static final Map<String, Object> cache = new HashMap<>();
    private Context context;

    public abstract BaseView getView();

    public void onAttach(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context != null ? context : BaseRuntimeData.getInstance().getContext();
    }

    public BaseUser getUser() {
        return BaseRuntimeData.getInstance().getUser();
    }

    public BaseUser getCurrentUser() {
        return BaseRuntimeData.getInstance().getUser();
    }

    public RuntimeData getRuntimeData() {
        return BaseRuntimeData.getInstance();
    }

    public AppFacade getApp() {
        return ServiceProvider.getAppFacade();
    }

    /**
     * False when no answer came from the server.
     */
    public boolean isValid(BaseProtocol protocol) {
        return protocol != null;
    }

    public boolean checkResponse(BaseProtocol protocol) {
        return isValid(protocol);
    }

    public boolean checkResult(BaseProtocol protocol) {
        return isValid(protocol);
    }

    public boolean isLoggedIn() {
        return BaseRuntimeData.getInstance().isLogin();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean hasSession() {
        return isLoggedIn();
    }

    /**
     * Records go to the server only for a logged-in user.
     */
    public boolean isSyncEnabled() {
        return isLoggedIn();
    }

    /**
     * Whether the user's account is bound to QQ or WeChat.
     */
    public boolean isAccountBound() {
        return isLoggedIn() && (!TextUtils.isEmpty(getUser().getQqToken()) || !TextUtils.isEmpty(getUser().getWeixinToken()));
    }

    /**
     * The "auth" flag the server's init answer sets.
     */
    public boolean isAuthorized() {
        return PreferenceStore.getInstance(getContext()).getBoolean("auth");
    }

    public void setFlag(String key, boolean value) {
        PreferenceStore.getInstance(getContext()).putBoolean(key, value);
    }

    public Map<String, Object> getCache() {
        return cache;
    }

    public void putBoolean(String key, boolean value) {
        cache.put(key, value);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(cache.get(key));
    }
}
