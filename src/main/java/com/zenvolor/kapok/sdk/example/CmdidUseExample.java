/*
 * Shows the order of calls: build a config, get the shared service, call init, then create signed
 * request headers.
 */
package com.zenvolor.kapok.sdk.example;

import com.zenvolor.kapok.sdk.CmdidConfig;
import com.zenvolor.kapok.sdk.CmdidService;

/**
 * 使用案例
 */
public class CmdidUseExample {

    private void use() {
        //初始化配置
        CmdidConfig cmdidConfig = new CmdidConfig.Builder()
                // TODO 该地址由CMDID开放平台提供
                .apiUrl("")
                // TODO 该KEY由CMDID开放平台提供
                .accessKey("")
                // TODO 该KEY由CMDID开放平台提供
                .secretPassword("")
                .build();
        CmdidService instance = CmdidService.getInstance();

        // This must come before createRequestHeader, which reads the stored config. The empty
        // apiUrl given above is replaced here by the service's default URL.
        instance.init(cmdidConfig);

        //构造请求头
        // TODO RequestBody为POST请求的body信息，GET传空
        String requestBody = "";
        // The returned header map is discarded. Because the body is empty, no body digest goes
        // into the signature.
        instance.createRequestHeader("POST", requestBody);

    }
}
