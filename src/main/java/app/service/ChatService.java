/*
 * Lists chats and posts a new message, and delivers both results through ResultCallback.
 */
package app.service;

import com.app.module.protocol.ChatListP;
import com.app.module.protocol.bean.Chat;

import callback.ResultCallback;

public interface ChatService {
    void listChats(ResultCallback<ChatListP> resultCallback);

    void createChat(String content, ResultCallback<Chat> resultCallback);

}
