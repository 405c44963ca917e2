/*
 * Keeps an in-memory chat between the user and an AI, seeded with a greeting, and sends each new
 * question through the chat service. A sent question is followed at once by a placeholder entry,
 * which removeThinkingMessage strips when a valid reply arrives; the reply or its error text is
 * then appended. History loads append to the same list, which getMessageList and getMessage hand
 * straight to the view.
 */
package app.presenter;

import android.text.TextUtils;

import com.app.module.protocol.ChatListP;
import com.app.module.protocol.bean.Chat;

import java.util.ArrayList;
import java.util.List;

import base.BaseView;
import base.BasePresenter;
import views.ChatView;
import app.service.ChatService;
import app.service.ServiceProvider;
import callback.ResultCallback;
import app.util.AppLog;
import util.ClipboardUtils;

public class ChatPresenter extends BasePresenter {

    public ChatService repo;
    public List<Chat> messages;
    public ChatView view;

    public ChatPresenter(ChatView view) {
        this.view = view;
        this.repo = ServiceProvider.getChatService();
        this.messages = new ArrayList<>();
        // AI entries use "1" as the first argument and the user id as the second; user entries
        // reverse the pair.
        this.messages.add(new Chat("1", getUser().getId(), "您好！我是AI机器人，可以问我任何问题哦~"));
    }

    public void copyMessage(String message) {
        ClipboardUtils.copy(getContext(), message);
        view.showToast(2131886200);
    }

    public void sendMessage(String input) {
        messages.add(new Chat(getUser().getId(), "1", input));
        messages.add(new Chat("1", getUser().getId(), "AI正在思考中..."));
        // The list holds at least the two entries just added, so this always reports a non-empty
        // state.
        view.showEmptyState(messages.isEmpty());
        AppLog.info("消息条数:" + messages.size());
        repo.createChat(input, new ResultCallback<Chat>() {
            @Override
            public void onResult(Chat protocol) {
                if (isValid(protocol)) {
                    // An invalid reply leaves the placeholder in the list.
                    removeThinkingMessage();
                    if (protocol.isSuccess()) {
                        messages.add(protocol);
                        view.showEmptyState(messages.isEmpty());
                    } else {
                        view.showError(protocol.getErrorReason());
                        messages.add(new Chat("1", getUser().getId(), protocol.getErrorReason()));
                        view.showEmptyState(messages.isEmpty());
                    }
                }
            }
        });
    }

    public final void removeThinkingMessage() {
        // Walks from the end so that a removal never shifts an index still to be visited; every
        // entry with the placeholder text goes, e.g. for [greeting, question, placeholder] index 2
        // is removed.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(messages.get(i).getContent(), "AI正在思考中...")) {
                messages.remove(i);
            }
        }
    }

    public void loadHistory() {
        repo.listChats(new ResultCallback<ChatListP>() {
            @Override
            public void onResult(ChatListP protocol) {
                if (isValid(protocol)) {
                    if (protocol.isSuccess()) {
                        if (protocol.getList() != null) {
                            // History is added after whatever is already present, including the
                            // greeting.
                            messages.addAll(protocol.getList());
                        }
                        view.showEmptyState(messages.isEmpty());
                    } else {
                        view.showError(protocol.getErrorReason());
                    }
                }
            }
        });
    }

    public List<Chat> getMessageList() {
        return messages;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public Chat getMessage(int position) {
        return messages.get(position);
    }
}
