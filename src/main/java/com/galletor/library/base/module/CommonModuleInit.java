package com.galletor.library.base.module;

import android.app.Application;

import com.galletor.library.base.BaseApplication;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import db.ToastUtils;

import m4.ModuleInit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import x4.CrashGuard;

/**
 * Initialises shared libraries when the app starts.
 */
public class CommonModuleInit implements ModuleInit {

    @Override
    public boolean onInitAhead(Application application) {

        // The context holder and MMKV come first, since the later steps may rely on them.
        o4.AppContextHolder.init(application);
        MMKV.initialize(application);
        ToastUtils.init(application, null, new r4.ToastStyle()); //初始化toast
        MMKV.setLogLevel(MMKVLogLevel.LevelNone);//日志关闭

        //初始化时 解除异常拦截【黑科技防闪退】
        CrashGuard.setEnabled(false);
        ToastUtils.setDebugMode(false);

        f3.LibraryInit.init(application);

        // Screens adapt to width using the full device size, and the system font scale is ignored.
        AutoSize.initCompatMultiProcess(application);
        AutoSizeConfig.getInstance()
                .setCustomFragment(false)
                .setExcludeFontScale(true)
                .setLog(false)
                .setUseDeviceSize(true)
                .setBaseOnWidth(true);

        // 数据库初始化
        w4.DatabaseManager.getInstance().init(application, "GalletorDataBase");

        LiveEventBus.config()
                .enableLogger(false) // 关闭日志输出
                .lifecycleObserverAlwaysActive(true) // 观察者非活跃时也接收消息
                .autoClear(false);

        // Both hooks return false in every case.
        return false;
    }

    @Override
    public boolean onInitAfter(BaseApplication application) {
        return false;
    }

}
