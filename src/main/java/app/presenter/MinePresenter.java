/*
 * Backs the user's profile page: a fixed menu, VIP status text, version checks, user reloads and
 * the cache size. The constructor builds the menu list in display order, and getMenuItem indexes
 * into it by position. checkVersion keeps the reply only when a new version exists, for getUpdate
 * to return later. loadUser writes a fresh user into the shared runtime data before asking the
 * view to refresh.
 */
package app.presenter;

import android.content.Context;
import android.text.Html;

import com.app.module.BaseRuntimeData;
import com.app.module.User;
import com.app.module.protocol.bean.BaseUser;
import com.app.module.protocol.bean.Update;

import java.util.ArrayList;
import java.util.List;

import base.BaseView;
import base.BasePresenter;
import views.MineView;
import model.ActionItem;
import app.service.AppService;
import app.service.ServiceProvider;
import app.service.UserService;
import callback.ResultCallback;
import util.ClipboardUtils;

public class MinePresenter extends BasePresenter {

    public MineView view;
    public UserService repo;
    public List<ActionItem> menuItems;
    public AppService updateRepo;
    public Update latestUpdate;

    public MinePresenter(MineView view) {
        // Reordering the adds below changes both the shown order and what getMenuItem returns for
        // each position.
        this.menuItems = new ArrayList<>();
        this.view = view;
        // key, icon and title of each menu entry
        this.menuItems.add(new ActionItem("vip", 2131689572, 2131886808));
        this.menuItems.add(new ActionItem("menstrualPeriodSetting", 2131689585, 2131886390));
        this.menuItems.add(new ActionItem("customRecord", 2131689513, 2131886206));
        this.menuItems.add(new ActionItem("inviteFriend", 2131689545, 2131886319));
        this.menuItems.add(new ActionItem("myIntegral", 2131689563, 2131886457));
        this.menuItems.add(new ActionItem("feedbackQuestion", 2131689526, 2131886257));
        this.menuItems.add(new ActionItem("fiveStarProtection", 2131689527, 2131886261));
        this.menuItems.add(new ActionItem("appList", 2131689485, 2131886131));
        this.menuItems.add(new ActionItem("versionUpdate", 2131689639, 2131886805));
        this.menuItems.add(new ActionItem("setting", 2131689611, 2131886653));
        repo = ServiceProvider.getUserService();
        updateRepo = ServiceProvider.getAppService();
    }

    public CharSequence getVipText(Context context) {//个人信息的 Vip会员
        User user = getUser();
        // Levels above zero count as VIP: a level of exactly 99 gets its own string with no day
        // count, every other positive level shows remaining days, and zero or below falls through
        // to the non-VIP string.
        if (user.getVipLevel() > 0) {//判断vip
            if (user.getVipLevel() == 99) {
                return context.getString(2131886503);
            }
            // Remaining days are whole days by integer division: an expiry 2.5 days away is
            // 216000000 ms, and 216000000 / 86400000 gives 2.
            return Html.fromHtml(context.getString(2131886220, (user //剩余天数
                    .getVipExpireAt() - System.currentTimeMillis()) / 86400000L));
        }
        return context.getString(2131886481);
    }

    public void showTab(int index) {
        view.selectTab(index);
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void checkVersion() {
        updateRepo.checkUpdate(new ResultCallback<Update>() {
            @Override
            public void onResult(Update protocol) {
                view.hideLoading();
                if (isValid(protocol)) {
                    if (protocol.isSuccess()) {
                        if (protocol.isHasNewVersion()) {
                            // latestUpdate stays null until a check finds a new version, and a
                            // later check that finds none leaves it unchanged.
                            latestUpdate = protocol;
                            view.showUpdateDialog(protocol);
                        } else {
                            view.showToast(2131886827);
                        }
                    } else {
                        view.showError(protocol.getErrorReason());
                    }
                }
            }
        });
    }

    public ActionItem getMenuItem(int position) {
        return menuItems.get(position);
    }

    public List<ActionItem> getMenuItems() {
        return this.menuItems;
    }

    public Update getUpdate() {
        return latestUpdate;
    }

    public void loadUser() {
        repo.fetchUser(new ResultCallback<BaseUser>() {
            @Override
            public void onResult(BaseUser protocol) {
                // A failed or invalid reply changes nothing and shows no error; unlike
                // checkVersion, loading is not hidden here.
                if (isValid(protocol) && protocol.isSuccess()) {
                    BaseRuntimeData.getInstance().setUser(protocol);
                    view.refreshUser();
                }
            }
        });
    }

    public String getCacheSize() {
        return ClipboardUtils.getCacheSize(getContext());
    }
}
