package base;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {
    void showToast(int resId);

    void showToast(String message);

    void showError(String message);

    void showLoading();

    void hideLoading();
}
