/*
 * Builds signed request headers for the DID platform and sends the create-DID call. One shared
 * instance keeps the config, and init must run before createRequestHeader or createDid, because
 * both read that stored config. createRequestHeader puts fixed X-DID headers and a millisecond
 * timestamp into a newline-joined string along with the HTTP method. It appends a digest of any
 * non-empty body, signs the string with the secret, and puts the result in Authorization.
 * createDid sends those headers on an empty-body POST and logs the reply.
 */
package com.zenvolor.kapok.sdk;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.zenvolor.kapok.sdk.util.DigestUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CMDID开放平台 java sdk 服务
 */
public class CmdidService {
    private static final Logger logger = LoggerFactory.getLogger(CmdidService.class);

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    private static final String ALGORITHM = "HMAC-SHA256";

    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String AUTHORIZATION_PREFIX = "cmdid ";
    /**
     * 签名方法
     */
    public static final String HEADER_X_DID_SIGNATURE_METHOD = "X-DID-Signature-Method";
    public static final String HEADER_X_DID_SIGNATURE_METHOD_DEFAULT_VALUE = "HMAC-SHA256";
    /**
     * 签名版本
     */
    public static final String HEADER_X_DID_SIGNATURE_VERSION = "X-DID-Signature-Version";
    public static final String HEADER_X_DID_SIGNATURE_VERSION_DEFAULT_VALUE = "1.0";
    /**
     * unix时间
     */
    public static final String HEADER_X_DID_TIMESTAMP = "X-DID-Timestamp";
    /**
     * 地域
     */
    public static final String HEADER_X_DID_REGION = "X-DID-Region";
    public static final String HEADER_X_DID_REGION_DEFAULT_VALUE = "ap-default";
    /**
     * action
     */
    public static final String HEADER_X_DID_ACTION = "X-DID-Action";
    public static final String HEADER_X_DID_ACTION_DEFAULT_VALUE = "do-did-ops";

    /**
     * The instance is created eagerly and shared by every caller. A later init replaces the config
     * for all of them.
     */
    private static final CmdidService INSTANCE = new CmdidService();

    private CmdidConfig cmdidConfig;

    private CmdidService() {
    }

    public static CmdidService getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化参数
     */
    public void init(CmdidConfig config) {
        if (config == null) {
            throw new NullPointerException("cmdid config cannot be null.");
        }
        String httpUrl = config.getApiUrl();

        // Builder.build turns a blank URL into an empty string, so this is where a missing URL
        // actually gets its default.
        if (StrUtil.isBlank(httpUrl)) {
            httpUrl = "http://sdk-host.example:20030/did-platform";
        }
        // The caller's own object is stored, not a copy, so setApiUrl also changes the config the
        // caller still holds.
        cmdidConfig = config;
        cmdidConfig.setApiUrl(httpUrl);
    }

    /**
     * 构造请求头
     */
    public Map<String, String> createRequestHeader(String method, String bodyJson) {

        Map<String, String> header = new HashMap<>();
        header.put(HEADER_X_DID_SIGNATURE_METHOD, HEADER_X_DID_SIGNATURE_METHOD_DEFAULT_VALUE);
        header.put(HEADER_X_DID_SIGNATURE_VERSION, HEADER_X_DID_SIGNATURE_VERSION_DEFAULT_VALUE);

        // The same timestamp string goes into both the header and the signed string. If a new
        // value were generated for either one, the signature would no longer match the headers.
        String timestamp = String.valueOf(Instant.now().toEpochMilli());
        header.put(HEADER_X_DID_TIMESTAMP, timestamp);
        header.put(HEADER_X_DID_REGION, HEADER_X_DID_REGION_DEFAULT_VALUE);
        header.put(HEADER_X_DID_ACTION, HEADER_X_DID_ACTION_DEFAULT_VALUE);

        // The string to sign is the method, signature method, version, timestamp, region and
        // action, each followed by "\n". For example:
        // "POST\nHMAC-SHA256\n1.0\n<timestamp>\nap-default\ndo-did-ops\n".
        StringBuffer buffer = new StringBuffer();
        buffer.append(method).append("\n");
        buffer.append(HEADER_X_DID_SIGNATURE_METHOD_DEFAULT_VALUE).append("\n");
        buffer.append(HEADER_X_DID_SIGNATURE_VERSION_DEFAULT_VALUE).append("\n");
        buffer.append(timestamp).append("\n");
        buffer.append(HEADER_X_DID_REGION_DEFAULT_VALUE).append("\n");
        buffer.append(HEADER_X_DID_ACTION_DEFAULT_VALUE).append("\n");


        // An empty body adds nothing, so the signed string ends on the last newline. createDid
        // passes "", so its signature covers only the six lines.
        if (!DigestUtils.isEmpty(bodyJson)) {
            buffer.append(DigestUtils.md5DigestAsHex(bodyJson.getBytes(UTF8)));
        }

        String strToSign = buffer.toString();
        try {
            // A null secret throws inside the try, and the method then throws with that cause.
            byte[] bytes = DigestUtils.hmac256(cmdidConfig.getSecretPassword().getBytes(StandardCharsets.UTF_8), strToSign);
            String sign = DigestUtils.base64ToStr(bytes);
            // The value has the form "cmdid <accessKey>:<base64 signature>".
            header.put(HEADER_AUTHORIZATION, AUTHORIZATION_PREFIX + cmdidConfig.getAccessKey() + ":" + sign);
            return header;
        } catch (Exception e) {
            // Any error from digesting or encoding is wrapped here, so callers see only
            // IllegalStateException with the original cause.
            throw new IllegalStateException("cmdid request signing failed.", e);
        }
    }

    /**
     * 申请did
     */
    public void createDid() {
        logger.info("#申请did#");
        logger.info("请求参数：");
        // The endpoint path is appended to the configured base URL as is, so a base URL ending in
        // "/" produces a double slash.
        HttpRequest httpRequest = HttpUtil.createPost(cmdidConfig.getApiUrl() + "/v1/api/createDid");

        // The signature covers an empty body, and no body is set on the request, so the two agree.
        Map<String, String> headerMap = createRequestHeader("POST", "");
        // Every signed header is copied onto the request.
        headerMap.forEach((k, v) -> {
            httpRequest.header(k, v);
            // 签名头不写入日志
            logger.info("header信息 {}={} ", k, HEADER_AUTHORIZATION.equals(k) ? "******" : v);
        });
        // Content-Type is added after signing and is not part of the signed string. The timeout
        // comes from the config in milliseconds.
        HttpResponse httpResponse = httpRequest
                .header("Content-Type", "application/json")
                .timeout(cmdidConfig.getHttpTimeout())
                .execute();

        logger.info("==================================================");
        logger.info("#接口响应#");

        // The response body is only logged, and the method returns nothing. Exceptions from
        // execute() reach the caller.
        logger.info("{}", httpResponse.body());
    }
}
