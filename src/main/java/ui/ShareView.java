/*
 * Screen contract: show sharing for a platform name with its ShareInfo.
 */
package ui;

import com.app.module.protocol.bean.ShareInfo;
import base.BaseView;

public interface ShareView extends BaseView {
    void showShare(String platform, ShareInfo info);
}
