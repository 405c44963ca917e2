/*
 * Edits the current user's profile through a separate BaseUser copy filled in the constructor,
 * then saves it with the user service. When the avatar URL points to a file that exists on the
 * device, the file is uploaded first. The URL returned by the upload replaces the local path
 * before the profile is submitted. Loading is shown once at the start of uploadAvatar and hidden
 * by whichever callback ends the flow.
 */
package app.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.module.User;
import com.app.module.protocol.bean.BaseUser;
import com.tormeza.coming.R;
import base.BaseView;
import base.BasePresenter;
import callback.ResultCallback;
import app.service.AppService;
import app.service.Callback;
import app.service.ServiceProvider;
import app.service.UserService;
import app.view.EditUserView;

import java.io.File;

public class ProfileEditPresenter extends BasePresenter {

    public EditUserView view;
    public UserService userService;
    public BaseUser user;

    /**
     * Message code that the handler below reacts to.
     */
    public final int pendingCode = 1;

    public AppService fileService;

    public ProfileEditPresenter(EditUserView view) {
        this.view = view;
        userService = ServiceProvider.getUserService();
        fileService = ServiceProvider.getAppService();
        // Edits are made on this new object, so the current user's fields stay as they were until
        // a save succeeds elsewhere.
        user = new BaseUser();
        user.setId(getCurrentUser().getId());
        user.setSummary(getCurrentUser().getSummary());
        user.setNickname(getCurrentUser().getNickname());
        user.setAvatarUrl(getCurrentUser().getAvatarUrl());
        user.setSex(getCurrentUser().getSex());
        user.setPhone(getCurrentUser().getPhone());
        user.setHeight(getCurrentUser().getHeight());
    }

    @Override public BaseView getView() {
        return view;
    }

    /**
     * Entry point for saving the profile. An empty avatar URL, or one that is not an existing file
     * such as an already uploaded remote URL, goes straight to submitProfile. Only an existing
     * local file triggers an upload.
     */
    public void uploadAvatar() {
        if (user == null) {
            return;
        }
        view.showLoading();
        if (TextUtils.isEmpty(user.getAvatarUrl())) {
            submitProfile();
        } else {
            String url = user.getAvatarUrl();
            File file = new File(url);
            // only a local file needs to be uploaded before saving the profile
            if (file.exists()) {
                view.showProgress(R.string.label_loading, false, true);
                fileService.uploadFile(user.getAvatarUrl(), "avatar", new Callback() {

                    @Override public void onSuccess(String uploadedUrl) {
                        view.hideLoading();
                        view.showMessage(R.string.message_upload_success);
                        user.setAvatarUrl(uploadedUrl);
                        submitProfile();
                    }

                    // After an upload error the profile is not submitted at all, so the other
                    // edited fields are not saved either.
                    @Override public void onError(String error) {
                        view.hideLoading();
                        view.showMessage(R.string.message_upload_error);
                    }
                });
            } else {
                submitProfile();
            }
        }
    }

    public BaseUser getUser() {
        return user;
    }

    /**
     * Hides the loading shown by uploadAvatar once the reply arrives, whatever the outcome. Called
     * directly, it sends the BaseUser as currently filled.
     */
    public final void submitProfile() {
        userService.editUser(user, new ResultCallback<User>() {

            @Override public void onResult(User result) {
                view.hideLoading();
                if (checkResponse(result)) {
                    if (result.isSuccess()) {
                        view.onSaveSuccess();
                    } else {
                        view.showError(result.getErrorReason());
                    }
                }
            }
        });
    }

    public Handler handler = new Handler() {

        // Ignores every message whose what value differs from pendingCode.
        @Override public void handleMessage(Message msg) {
            if (msg.what == pendingCode) {
                view.showMessage(R.string.message_upload_failed);
            }
        }
    };
}
