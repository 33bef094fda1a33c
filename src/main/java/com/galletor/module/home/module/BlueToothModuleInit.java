/*
 * Configures the BLE library at module startup: onInitAhead passes the Application to
 * configureBle, which turns off auto-reconnect, sets the scan, connect and operation timeouts, and
 * initializes the manager. onInitAfter does nothing.
 */
package com.galletor.module.home.module;

import android.app.Application;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.library.base.BaseApplication;

import init.ModuleInit;

public class BlueToothModuleInit implements ModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        configureBle(application);
        return false;
    }

    @Override
    public boolean onInitAfter(BaseApplication application) {
        return false;
    }

    /**
     * 蓝牙库相关配置
     */
    public final void configureBle(Application application) {
        // The setters chain on one config object, and initialize comes last so it runs only after
        // every value is set.
        BlueToothLeManager.getConfig()
                .setAutoReconnect(false)//是否自动重连
                .setScanTimeout(20000)//设置扫描时间
                .setConnectTimeout(10000)//设置连接超时时间
                .setOperationTimeout(15000)//设置写入超时时间
                .initialize(application);
    }
}
