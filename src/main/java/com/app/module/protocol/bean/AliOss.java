/*
 * Response with temporary OSS upload credentials (access key id, secret and security token), plus
 * the endpoint, bucket and file name to upload under. Every field is read-only here. Like other
 * responses, it carries the BaseProtocol error fields, which should be checked before the
 * credentials are used.
 */
package com.app.module.protocol.bean;

import com.app.module.BaseProtocol;

/**
 * 上传文件用的 OSS 临时凭证与存放位置。
 */
public class AliOss extends BaseProtocol {
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucket;
    private String uploadFilename;

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucket() {
        return bucket;
    }

    public String getUploadFilename() {
        return uploadFilename;
    }
}
