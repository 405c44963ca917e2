/*
 * Represents one message carried as a BaseProtocol, holding a sender id, a receiver id, the
 * content, its own id and a creation time. The three-argument constructor fills only sender,
 * receiver and content. It leaves id null and createTime 0 until their setters run.
 */
package com.app.module.protocol.bean;

import com.app.module.BaseProtocol;

public class Chat extends BaseProtocol {
    private String id;
    private String sendId;
    private String receiveId;
    private String content;
    private long createTime;

    /**
     * The no-argument constructor leaves every String field null and createTime at 0.
     */
    public Chat(){}

    public Chat(String sendId, String receiveId, String content){
        this.sendId = sendId;
        this.receiveId = receiveId;
        this.content = content;
    }


    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getSendId() {
        return sendId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    @Override
    public String toString() {
        // The String fields are wrapped in single quotes, while createTime is printed bare. A null
        // field appears as null inside the quotes, for example id='null'.
        return "Chat{" +
                "id='" + id + '\'' +
                ", sendId='" + sendId + '\'' +
                ", receiveId='" + receiveId + '\'' +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
