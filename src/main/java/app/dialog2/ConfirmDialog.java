/*
 * A confirm dialog that spans the screen width and wraps its height. The constructor inflates the
 * layout, binds the title, content, cancel, confirm and divider views, and points both buttons at
 * one shared click listener. Each button press dismisses the dialog first and then reports to the
 * optional ConfirmListener, passing the dialog itself. setupButtons changes the dialog to a
 * single-button form.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ansen.shape.AnsenTextView;
import com.tormeza.coming.R;

import base.BaseDialog;

import listener.ConfirmListener;

import util.DensityUtils;

/**
 * 确认
 */
public class ConfirmDialog extends BaseDialog {

	public TextView titleView;
	public TextView contentView;
	public TextView cancelView;
	public AnsenTextView confirmView;
	public View lineView;
	public ConfirmListener listener;



	/**
	 * Call only after construction, because the views it touches are bound in the constructor. It
	 * hides cancel and the divider, then gives the confirm button 12dp corners converted to pixels
	 * for the device.
	 */
	public void setupButtons(){
		cancelView.setVisibility(View.GONE);
		lineView.setVisibility(View.GONE);
		confirmView.getShape().cornerRadius = DensityUtils.dpToPx(getContext(), 12);
		confirmView.applyShape();
	}

	/**
	 * Field initializers run after super() returns and before the rest of the constructor body, so
	 * this listener is already set when the constructor attaches it to the buttons.
	 */
	public View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A click on any other view id does nothing. With a null listener, either button only
			// dismisses.
			if (v.getId() == R.id.tv_cancel) {
				dismiss();
				if (listener != null) {
					listener.onCancel(ConfirmDialog.this);
				}
			} else if (v.getId() == R.id.tv_confirm) {
				dismiss();
				if (listener != null) {
					listener.onConfirm(ConfirmDialog.this);
				}
			}
		}
	};


	/**
	 * Resolves the string resource to text and delegates. An id that is not a string resource
	 * makes getString throw.
	 */
	public ConfirmDialog(Context context, int contentId,  ConfirmListener listener) {
		this(context,context.getString(contentId),listener);
	}

	/**
	 * 自定义构造器
	 */
	public ConfirmDialog(Context context, String content,  ConfirmListener listener) {
		super(context, R.style.base_dialog);
		setContentView(R.layout.dialog_confirm);

		this.listener = listener; // 绑定listener
		// Sets the window to match the parent's width and wrap its content's height.
		Window dialogWindow = this.getWindow();

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		this.setCancelable(true);// 返回键可取消
		this.setCanceledOnTouchOutside(true); // 触摸dialog外部可取消

		// The views can only be found after setContentView has inflated the layout. Of them, only
		// the content text is set here.
		titleView = findViewById(R.id.tv_title);
		contentView = findViewById(R.id.tv_content );
		contentView.setText(content);
		cancelView = findViewById(R.id.tv_cancel);
		confirmView = findViewById(R.id.tv_confirm);
		lineView = findViewById(R.id.view_line);

		cancelView.setOnClickListener(clickListener);
		confirmView.setOnClickListener(clickListener);
	}

	public void setConfirmText(@StringRes int id){
		confirmView.setText(id);
	}
	
	

}
