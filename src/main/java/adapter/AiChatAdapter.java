/*
 * Binds the presenter's chat messages to list rows. A message whose sender id equals the current
 * user's id gets the right-hand layout, and any other message gets the left-hand one. Every lookup
 * goes back to the presenter by position, so the adapter keeps no copy of the list and must be
 * notified when the presenter's list changes.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.module.protocol.bean.Chat;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.presenter.ChatPresenter;

/**
 * Chat messages from the presenter: the user's own on the right, the robot's on the left; copy
 * puts a message's text on the clipboard.
 */
public class AiChatAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public ChatPresenter source;

    public AiChatAdapter(ChatPresenter source) {
        this.source = source;
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.equals treats two nulls as equal, so a message with no sender id matches a
        // user with no id. Type 1 marks the user's own message.
        return TextUtils.equals(source.getMessage(position).getSendId(), source.getUser().getId()) ? 1 : 0;
    }

    @Override
    public int layoutIdForType(int viewType) {
        // Only type 1 gets the right layout; every other type falls to the left one.
        return viewType == 1 ? R.layout.item_aichat_text_right : R.layout.item_aichat_text_left;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_aichat_text_left;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final Chat chat = source.getMessage(position);
        holder.setText(R.id.tv_content, chat.getContent());
        // The listener captures the Chat bound at this moment, so the copy uses that message's
        // text even if the list shifts later.
        holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                source.copyMessage(chat.getContent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return source.getMessageList().size();
    }
}
