/*
 * Fetches share content from the app service and hands it to the view together with the requested
 * platform. A null response falls back to locally built share info, so sharing still proceeds
 * without a server answer. A non-success response shows its error instead.
 */
package app.presenter;

import app.service.AppService;
import app.service.ServiceProvider;

import com.app.module.protocol.bean.ShareInfo;
import com.tormeza.coming.R;

import ui.ShareView;
import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;

public class SharePresenter extends BasePresenter {
    private AppService api;
    private ShareView view;

    public SharePresenter(ShareView view) {
        this.view = view;
        this.api = ServiceProvider.getAppService();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void share(final String platform) {
        api.fetchShareInfo(new ResultCallback<ShareInfo>() {
            @Override
            public void onResult(ShareInfo result) {
                // Null is checked before isSuccess is called on the result. The fallback uses the
                // app name as the title and a string resource as the content.
                if (result == null) {
                    ShareInfo info = new ShareInfo();
                    info.setUrl("https://share.example");
                    info.setTitle(getContext().getString(R.string.app_name));
                    info.setContent(getContext().getString(2131886656));
                    view.showShare(platform, info);
                } else if (result.isSuccess()) {
                    view.showShare(platform, result);
                } else {
                    view.showError(result.getErrorReason());
                }
            }
        });
    }
}
