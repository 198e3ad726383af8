/*
 * Command-line sample that builds a CmdidConfig from three arguments and has the CmdidService from
 * getInstance apply for a new DID.
 */
package com.zenvolor.kapok.sdk.example;

import com.zenvolor.kapok.sdk.CmdidConfig;
import com.zenvolor.kapok.sdk.CmdidService;

/**
 * 申请did案例
 */
public class CreateDidExample {

    /**
     * 参数: API_URL ACCESS_KEY SECRET
     */
    public static void main(String[] args) {
        //初始化配置
        CmdidConfig cmdidConfig = new CmdidConfig.Builder()
                .apiUrl(args[0])
                .accessKey(args[1])
                .secretPassword(args[2])
                .build();
        CmdidService instance = CmdidService.getInstance();

        // An empty URL argument is replaced during init by the built-in platform address.
        instance.init(cmdidConfig);

        //申请did
        instance.createDid();
    }
}
