/*
 * Base fragment that builds its view in a fixed order inside onCreateView. It first takes a
 * presenter from getPresenter, or else from createPresenter, and attaches it to the host activity.
 * It then runs the one-argument onViewCreated(Bundle) hook, which is an overload and not
 * Fragment's two-argument callback, followed by initView, bindListeners and initListener. Finally
 * it returns whatever view setContentView inflated. Every findViewById-style helper reads that
 * content view, so a subclass must call setContentView or setContentLayout in one of the build
 * hooks before any of them. Loading calls go to the host only when it is a CoreActivity.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.base.CoreActivity;
import com.app.module.WebForm;

import app.service.ServiceProvider;

/**
 * A tab or page: the presenter is made first (getPresenter or createPresenter), then the content
 * is built in onViewCreated(Bundle) or initView(Bundle), then the listeners are bound.
 */
public class BaseFragment extends Fragment implements BaseView {
    /**
     * Saved in onCreateView so that setContentView can inflate later from inside the build hooks.
     * It is therefore null until onCreateView has run.
     */
    private LayoutInflater inflater;
    private ViewGroup container;
    /**
     * Stays null until setContentView runs. In that case onCreateView returns null and the
     * fragment has no UI, and every helper below throws NullPointerException.
     */
    private View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // getPresenter wins over createPresenter. The presenter is not kept in a field here, so a
        // subclass must hold its own reference.
        BasePresenter presenter = getPresenter();
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            // Gives the presenter the host activity as its context. If getActivity() returns null,
            // BasePresenter.getContext falls back to the runtime data's context.
            presenter.onAttach(getActivity());
        }
        // Both build hooks run before the two listener hooks, so views looked up while binding
        // listeners must already be set in one of these two.
        onViewCreated(savedInstanceState);
        initView(savedInstanceState);
        bindListeners();
        initListener();
        return contentView;
    }

    public BasePresenter getPresenter() {
        return null;
    }

    public BasePresenter createPresenter() {
        return null;
    }

    public void onViewCreated(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void bindListeners() {
    }

    public void initListener() {
    }

    public void setContentView(int layoutId) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // container only supplies layout params.
        contentView = inflater.inflate(layoutId, container, false);
    }

    public void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the caller assigns the result, not here.
        return (T) contentView.findViewById(id);
    }

    public void setClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    public void setViewVisibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void setViewText(int id, String text) {
        setText(id, text);
    }

    public void openActivity(Class<? extends Activity> activityClass) {
        ServiceProvider.getAppFacade().startActivity(activityClass);
    }

    public void openActivityWithForm(Class<? extends Activity> activityClass, WebForm form) {
        ServiceProvider.getAppFacade().startFormActivity(activityClass, form);
    }

    /**
     * Started from this fragment, so onActivityResult comes back here; the param travels as the
     * "str" extra.
     */
    public void openActivityForResult(Class<? extends Activity> activityClass, String param, int requestCode) {
        // Built and started on this fragment rather than through the app facade, so
        // onActivityResult arrives in this fragment with requestCode. This needs an attached
        // fragment so that getActivity() is not null.
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra("str", param);
        startActivityForResult(intent, requestCode);
    }

    public void openActivityWithId(Class<? extends Activity> activityClass, String param, int requestCode) {
        openActivityForResult(activityClass, param, requestCode);
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        // instanceof is false for null, so showLoading does nothing while the fragment is detached
        // or hosted by any other activity. The same holds for hideLoading below.
        if (getActivity() instanceof CoreActivity) {
            ((CoreActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof CoreActivity) {
            ((CoreActivity) getActivity()).hideLoading();
        }
    }
}
