/*
 * Sends chat requests asynchronously: instead of returning a value, each method hands its URL and
 * result type to the shared HttpClient's get or post, and the outcome reaches the caller through
 * the ResultCallback. Listing is a plain GET; creating posts the text as the "content" form field.
 */
package app.api;

import com.app.module.BaseRuntimeData;
import com.app.module.protocol.ChatListP;
import com.app.module.protocol.bean.Chat;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import callback.ResultCallback;
import app.service.ChatService;

import java.util.ArrayList;
import java.util.List;

public class ChatApiImpl implements ChatService{

	public static ChatApiImpl sInstance;
	
	public static ChatService getInstance(){
		if(sInstance == null){
			sInstance = new ChatApiImpl();
		}
		return sInstance;
	}

	@Override
	public void listChats(ResultCallback<ChatListP> callback) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/chat/list");
		HttpClient.getInstance().get(ChatListP.class, url, callback);
	}

	@Override
	public void createChat(String content, ResultCallback<Chat> callback) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/chat/create");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("content", content));
		HttpClient.getInstance().post(Chat.class, url, params, callback);
	}

}
