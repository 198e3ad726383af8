/*
 * Holds the client settings the SDK needs: the API base URL, access key, secret and HTTP timeout.
 * The constructor is private, so instances come only from Builder. Builder writes straight into
 * one config object, and build() fills in defaults before returning it.
 */
package com.zenvolor.kapok.sdk;

import cn.hutool.core.util.StrUtil;

/**
 * CMDID 参数配置类
 * 
 */
public class CmdidConfig {
    private String apiUrl;
    private String accessKey;
    private String secretPassword;
    private int httpTimeout;

    private CmdidConfig() {
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretPassword() {
        return secretPassword;
    }

    public void setSecretPassword(String secretPassword) {
        this.secretPassword = secretPassword;
    }

    public int getHttpTimeout() {
        return httpTimeout;
    }

    public void setHttpTimeout(int httpTimeout) {
        this.httpTimeout = httpTimeout;
    }

    public static class Builder {
        /**
         * The builder owns a single instance. Calling build() twice returns the same object, and
         * builder calls made after build() still change it.
         */
        private CmdidConfig config = new CmdidConfig();

        public CmdidConfig build() {
            // A null, empty or whitespace URL becomes an empty string. CmdidService.init later
            // swaps any blank URL for its own default.
            if (StrUtil.isBlank(config.apiUrl)) {
                config.apiUrl = "";
            }
            // Only zero is replaced, so an unset timeout becomes 30_000 ms. Negative values pass
            // through unchanged.
            if (config.httpTimeout == 0) {
                config.httpTimeout = 30_000;
            }
            return config;
        }

        public Builder apiUrl(String apiUrl) {
            config.apiUrl = apiUrl;
            return this;
        }

        public Builder accessKey(String accessKey) {
            config.accessKey = accessKey;
            return this;
        }

        public Builder secretPassword(String secretPassword) {
            config.secretPassword = secretPassword;
            return this;
        }

        public Builder httpTimeout(int timeout) {
            config.httpTimeout = timeout;
            return this;
        }
    }
}
