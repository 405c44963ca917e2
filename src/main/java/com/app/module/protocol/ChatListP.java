/*
 * Server response that adds a list of Chat entries to the BaseProtocol success and error fields.
 */
package com.app.module.protocol;

import com.app.module.protocol.bean.Chat;
import com.app.module.BaseProtocol;
import java.util.List;

/**
 * Response carrying Chat entries.
 */
public class ChatListP extends BaseProtocol {
    private List<Chat> list;

    public List<Chat> getList() {
        return list;
    }
}
