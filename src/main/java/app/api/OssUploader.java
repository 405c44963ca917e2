/*
 * Serves general app endpoints (init data, share info, app list, event logging, update check) and
 * uploads local files to OSS object storage. Every call builds its URL from the host configured in
 * BaseRuntimeData and hands it to the shared HttpClient. An upload first asks the server's
 * getAliOss endpoint for temporary STS credentials, an endpoint, a bucket and an object key, then
 * puts the file under that key with the OSS SDK. The asynchronous path chains an HttpClient
 * callback into doUpload and reports progress, success and failure on TaskExecutor's executor. The
 * synchronous path blocks and returns the public URL, or an empty string on any failure.
 */
package app.api;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.AppListListP;
import com.app.module.protocol.bean.AliOss;
import com.app.module.protocol.bean.Init;
import com.app.module.protocol.bean.ShareInfo;
import com.app.module.protocol.bean.Update;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import callback.ResultCallback;
import app.service.AppService;
import app.service.Callback;
import app.task.TaskExecutor;
import app.util.AppLog;
import app.util.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OssUploader implements AppService {

    /**
     * Filled on the first getInstance call; the field is public, so other code can also read or
     * replace it.
     */
    public static OssUploader instance = null;

    /**
     * Creates the uploader on the first call and returns that same object on every later call,
     * unless the public field is reassigned.
     */
    public static AppService getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }

    @Override
    public void fetchInit(ResultCallback<Init> resultCallback) {
        // Posts an empty parameter list; the reply is parsed as Init and handed to the caller's
        // callback.
        String url = BaseRuntimeData.getInstance().getUrl("/api/public/init");
        List<NameValuePair> params = new ArrayList<>();
        HttpClient.getInstance().post(Init.class, url, params, resultCallback);
    }

    @Override
    public void fetchShareInfo(ResultCallback<ShareInfo> resultCallback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/public/shareInfo");
        // Uses fetch with null parameters rather than post or get; the result arrives as ShareInfo
        // in the callback.
        HttpClient.getInstance().fetch(ShareInfo.class, url, null, resultCallback);
    }

    @Override
    public void fetchAppList(String packageName, final ResultCallback<AppListListP> resultCallback) {
        // The app list lives under the configured host's birthday_assistant API, not under /api.
        String baseUrl = BaseRuntimeData.getInstance().getUrl("/birthday_assistant/api");
        String url = baseUrl + "/public/getAppList?packageName=" + packageName;
        HttpClient.getInstance().get(AppListListP.class, url, resultCallback);
    }

    /**
     * The method is void and takes no callback, so the caller never learns whether the log call
     * succeeded or failed.
     */
    @Override
    public void logEvent(String operation) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/public/addLog");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("operation", operation));
        HttpClient.getInstance().postLog(BaseProtocol.class, url, null, params, null, false);
    }

    @Override
    public void checkUpdate(ResultCallback<Update> resultCallback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/setting/versionUpdate");
        HttpClient.getInstance().get(Update.class, url, resultCallback);
    }

    @Override
    public void uploadFile(final String fileName, String from, final Callback callback) {
        // The file name is URL-encoded into the query and the source tag follows under the
        // parameter name form; the reply carries the OSS settings for this one upload.
        String url = BaseRuntimeData.getInstance().getUrl("/api/public/getAliOss") +
                "?fileName=" + UrlUtil.encode(fileName) + "&form=" +from;
        ResultCallback<AliOss> resultCallback = new ResultCallback<AliOss>() {
            @Override
            public void onResult(AliOss aliOss) {
                // Three outcomes reach the caller's Callback: a null reply gives a fixed error
                // message, an unsuccessful reply passes on the server's error reason, and only a
                // successful reply starts the actual upload.
                if (aliOss == null) {
                    callback.onError("获取OSS参数失败");
                } else {
                    if (aliOss.isSuccess()) {
                        // Goes through the static startUpload helper, which calls doUpload on this
                        // same uploader.
                        OssUploader.startUpload(OssUploader.this, fileName, aliOss, callback);
                    } else {
                        callback.onError(aliOss.getErrorReason());
                    }
                }

            }
        };
        // Only the credential request is sent here; the file transfer starts later inside
        // onResult.
        HttpClient.getInstance().get(AliOss.class, url, resultCallback);
    }

    @Override
    public String uploadFileSync(String fileName, String from) {
        // A missing file is rejected before any network call and returns the same empty string as
        // the later failure cases.
        File file = new File(fileName);
        if (!file.exists()) {
            return "";
        }

        String url = BaseRuntimeData.getInstance().getUrl("/api/public/getAliOss") +
                "?fileName=" + UrlUtil.encode(fileName) + "&form=" + from;
        // Blocks the calling thread until the credential reply has been parsed.
        AliOss aliOss = HttpClient.getInstance().getSync(AliOss.class, url);
        if (aliOss == null || !aliOss.isSuccess()) {
            AppLog.info("获取阿里云参数失败");
            return "";
        }

        String endpoint =  aliOss.getEndpoint();
        // The STS key id, secret and security token come straight from the server reply, and a new
        // OSSClient is built for every upload.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliOss.getAccessKeyId(),
                aliOss.getAccessKeySecret(), aliOss.getSecurityToken());
        OSS oss = new OSSClient(BaseRuntimeData.getInstance().getContext(), endpoint,
                credentialProvider,  createClientConfiguration());
        // 上传的对象的key
        String objectKey = aliOss.getUploadFilename();
        // The object key is chosen by the server and is not derived from the local file name; the
        // local path only tells the SDK which file to read.
        PutObjectRequest put = new PutObjectRequest(aliOss.getBucket(), objectKey, fileName);

        try {
            // putObject runs the transfer on this thread; any exception it throws is caught below
            // and turned into an empty string.
            PutObjectResult putResult = oss.putObject(put);
            // The base and the key are joined directly, so any separator between them must already
            // be part of imageCloudUrl or the key.
            String imageUrl = BaseRuntimeData.getInstance().getAppConfig().imageCloudUrl + objectKey;
            AppLog.info("文件上传到阿里云成功 ETag" + putResult.getETag() + " RequestId" + putResult.getRequestId()
                    + " imageUrl:" + imageUrl);
            return imageUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Both upload paths call this once for each OSSClient they build, so a value changed here
     * affects uploadFile and uploadFileSync alike.
     */
    public final ClientConfiguration createClientConfiguration() {
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时15秒
        conf.setConnectionTimeout(15 * 1000);
        // socket超时15秒
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数5个
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数2次
        conf.setMaxErrorRetry(2);
        // 开启HttpDns
        conf.setHttpDnsEnable(true);
        return conf;
    }

    /**
     * Static entry point used by uploadFile's callback; it only forwards to doUpload on the given
     * uploader.
     */
    public static void startUpload(OssUploader uploader, String fileName, AliOss aliOss, Callback callback) {
        uploader.doUpload(fileName, aliOss, callback);
    }

    public final void doUpload(final String fileName, final AliOss aliOss, final Callback callback) {
        String endpoint =  aliOss.getEndpoint();
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliOss.getAccessKeyId(),
                aliOss.getAccessKeySecret(), aliOss.getSecurityToken());
        OSS oss = new OSSClient(BaseRuntimeData.getInstance().getContext(), endpoint, credentialProvider,  createClientConfiguration());

        // 上传的对象的key
        String objectKey = aliOss.getUploadFilename();
        // The bucket and key setup matches uploadFileSync; the difference is that the transfer
        // below runs asynchronously.
        PutObjectRequest put = new PutObjectRequest(aliOss.getBucket(), objectKey, fileName);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                // Progress is handed to TaskExecutor's executor rather than reported on the SDK's
                // callback thread.
                TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes
                        // gives 512*100/2048 = 25. The product is a long, so it is computed before
                        // the cast to int.
                        int progress = (int)(currentSize * 100 / totalSize);
                        callback.onProgress(currentSize, totalSize, progress);
                    }
                });
            }
        });

        // asyncPutObject returns at once; the outcome arrives later in onSuccess or onFailure.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                AppLog.info("文件上传到阿里云成功");
                AppLog.info("ETag" + result.getETag() + " RequestId" + result.getRequestId());
                // The URL is delivered on the executor, just as progress and errors are.
                TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Builds the URL the same way uploadFileSync does: imageCloudUrl followed
                        // by the server-issued key.
                        callback.onSuccess(BaseRuntimeData.getInstance().getAppConfig().imageCloudUrl + aliOss.getUploadFilename());
                    }
                });
            }

            // Either exception may be null: the client one covers local problems such as network
            // errors, and the service one carries the OSS error details logged below.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, final ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    AppLog.logPair("ErrorCode", serviceException.getErrorCode());
                    AppLog.logPair("RequestId", serviceException.getRequestId());
                    AppLog.logPair("HostId", serviceException.getHostId());
                    AppLog.logPair("RawMessage", serviceException.getRawMessage());
                }

                TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The caller sees a fixed message plus the OSS error code when the service
                        // reported one, or the message alone for a purely local failure.
                        callback.onError("上传到第三方OSS异常"
                                + (serviceException != null ? serviceException.getErrorCode() : ""));
                    }
                });
            }
        });

    }
}
