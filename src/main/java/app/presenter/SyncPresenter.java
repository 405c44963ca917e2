/*
 * Runs data upload and download with the server through UserService. After a successful upload the
 * view is asked to start the download, so the view drives the upload-then-download order. Failed
 * results pass the server's reason to showError.
 */
package app.presenter;

import com.app.module.BaseProtocol;

import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;
import app.service.ServiceProvider;
import app.service.UserService;
import view.SyncView;

public class SyncPresenter extends BasePresenter {

    public SyncView view;
    public UserService userService;

    public SyncPresenter(SyncView view) {
        this.view = view;
        userService = ServiceProvider.getUserService();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void upload(){
        userService.uploadData(new ResultCallback<BaseProtocol>(){

            @Override
            public void onResult(BaseProtocol p) {
                // Only the upload callback hides the loading indicator; download leaves it
                // unchanged.
                view.hideLoading();
                if(checkResponse(p)){
                    if(p.isSuccess()){
                        view.startDownload();
                    }
                    else{
                        view.showError(p.getErrorReason());
                    }
                }
            }
        });
    }

    public void download(){
        userService.downloadData(new ResultCallback<BaseProtocol>(){

            @Override
            public void onResult(BaseProtocol p) {
                // Results are acted on only after checkResponse accepts them.
                if(checkResponse(p)){
                    if(p.isSuccess()){
                        view.showError(p.getErrorReason());
                    }
                    else{
                        view.showError(p.getErrorReason());
                    }
                }
            }
        });
    }
}
