/*
 * Shows a full-screen agreement dialog that cannot be dismissed by back key or outside touch, and
 * reports the user's choice through AgreementCallback. The constructor inflates the layout, sizes
 * the window and sets the title. It turns the first and last 《…》 pairs of the message resource
 * into blue links backed by agreementSpan and privacySpan. Each span calls openWebUrl with its own
 * page path. openWebUrl resolves the full URL through BaseRuntimeData, stores a WebForm in the app
 * facade and then starts WebviewActivity. Both buttons dismiss the dialog before they notify the
 * listener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.module.BaseRuntimeData;
import com.app.module.WebForm;
import com.tormeza.coming.activity.WebviewActivity;
import com.lihang.ShadowLayout;
import com.tormeza.coming.R;

import base.BaseDialog;
import app.service.ServiceProvider;
import app.util.AppLog;

public class AgreementDialog extends BaseDialog {
    /**
     * Shared by both buttons and told apart by view id; the dialog closes first and the listener,
     * when set, is notified afterwards, so a null listener just closes the dialog.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.confirm_btn) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            } else if (view.getId() == R.id.cancel_btn) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        }
    };

    public ShadowLayout shadowLayout;
    public TextView titleView;
    public TextView contentView;

    public interface AgreementCallback {
        void onConfirm();

        void cancel();
    }

    /**
     * Assigned through setListener after construction; until then button presses only dismiss.
     */
    public AgreementCallback listener;

    public void setListener(AgreementCallback listener) {
        this.listener = listener;
    }

    /**
     * Uses the FullScreenDialog theme; the window is stretched to MATCH_PARENT both ways in the
     * two-argument constructor.
     */
    public AgreementDialog(@NonNull Activity activity) {
        this(activity, R.style.FullScreenDialog);
    }


    /**
     * 同意的富文本
     */
    public ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // openWebUrl prepends "/app", so this resolves "/app/useragreement.html".
            String path = "/useragreement.html";
            openWebUrl(path);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Removes the underline, so the link stands out only by the blue ForegroundColorSpan
            // laid over the same range.
            ds.setUnderlineText(false);
        }
    };

    public ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Resolves "/app/privacypolicy.html"; this span goes on the last 《…》 pair in both the
            // constructor and setAgreementText.
            String path = "/privacypolicy.html";
            openWebUrl(path);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    /**
     * Needed by openWebUrl to start WebviewActivity; if it is null, link taps are logged and
     * nothing opens.
     */
    public Activity activity;

    public AgreementDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        setContentView(R.layout.dialog_agreement);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // The back key and outside touches cannot close the dialog, so only the two buttons end
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        titleView = findViewById(R.id.text_title);
        titleView.setText("欢迎使用"+activity.getString(R.string.app_name));
        shadowLayout = findViewById(R.id.shadowLayout);
        contentView = findViewById(R.id.message_text);
        // Spans run from a 《 up to and including its 》 (the +1). For the text "阅读《A》和《B》", the
        // first pair covers [2,5) and the last covers [6,9). The text must contain at least one
        // pair; with exactly one pair, both spans share the same range.
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.original_content));
        spannableString.setSpan(agreementSpan, spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.qmui_config_color_blue)),
                spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.qmui_config_color_blue)),
                spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // be colored but inert.
        if (contentView != null) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(spannableString);
        }

        findViewById(R.id.cancel_btn).setOnClickListener(buttonClickListener);
        findViewById(R.id.confirm_btn).setOnClickListener(buttonClickListener);
    }

    /**
     * Takes a string resource id; works any time after construction because the layout is set in
     * the constructor.
     */
    public void setCancelButtonText(int textResId) {
        TextView cancelButton = findViewById(R.id.cancel_btn);
        cancelButton.setText(textResId);
    }

    public void setConfirmButtonText(int textResId) {
        TextView confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setText(textResId);
    }


    /**
     * Replaces the constructor's message. Only the last 《…》 pair becomes a link, and it opens the
     * privacy page; any earlier pair stays plain text.
     */
    public void setAgreementText(String content){
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(privacySpan, spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.qmui_config_color_blue)),
                spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (contentView != null) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(spannableString);
        }
    }

    /**
     * Overrides the "欢迎使用" + app name title with text parsed as HTML markup.
     */
    public void setHtmlTitle(String content) {
        if (titleView != null) {
            titleView.setText(Html.fromHtml(content));
        }
    }

    public ShadowLayout getShadowLayout() {
        return shadowLayout;
    }

    public void openWebUrl(String path){
        AppLog.d("openWebUrl activity:" + activity);
        if(activity==null){
            return;
        }
        // Example: the path "/useragreement.html" becomes "/app/useragreement.html" before
        // BaseRuntimeData turns it into a full URL.
        String url = BaseRuntimeData.getInstance().getUrl("/app" + path);
        AppLog.d("openWebUrl url:" + url);
        WebForm webForm = new WebForm(url);
        Intent intent = new Intent(activity, WebviewActivity.class);
        // The page data goes through the app facade under "intentParam", not as an intent extra,
        // and it is stored before startActivity so the web view can read it.
        ServiceProvider.getAppFacade().putValue("intentParam", webForm);
        activity.startActivity(intent);
    }
}
