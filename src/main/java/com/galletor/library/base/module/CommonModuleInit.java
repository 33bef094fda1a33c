/*
 * Sets up shared libraries in onInitAhead: app provider, MMKV storage, toasts, ARouter routes,
 * AutoSize screen scaling, the database and LiveEventBus. Route groups generated for the
 * "arouterapi" and "app" modules are added by reflection before ARouter.init. Both hook methods
 * return false, and onInitAfter does nothing else.
 */
package com.galletor.library.base.module;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galletor.library.base.BaseApplication;
import com.galletor.library.common.provider.AppProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.BlackToastStyle;

import database.DatabaseManager;

import init.ModuleInit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import x4.CrashGuard;

import java.util.HashMap;
import java.util.Map;

public class CommonModuleInit implements ModuleInit {

    @Override
    public boolean onInitAhead(Application application) {

        AppProvider.init(application);
        MMKV.initialize(application);
        ToastUtils.init(application, null, new BlackToastStyle()); //初始化toast
        MMKV.setLogLevel(MMKVLogLevel.LevelNone);//日志关闭

        //初始化时 解除异常拦截【黑科技防闪退】
        CrashGuard.setEnabled(false);
        ToastUtils.setDebugMode(false);

        // Each call does nothing if that module's generated root class is absent.
        registerRouteGroups("arouterapi");
        registerRouteGroups("app");
        ARouter.init(application);

        AutoSize.initCompatMultiProcess(application);
        // Sizes scale from the real device size against the design width, and the system font
        // scale is ignored.
        AutoSizeConfig.getInstance()
                .setCustomFragment(false)
                .setExcludeFontScale(true)
                .setLog(false)
                .setUseDeviceSize(true)
                .setBaseOnWidth(true);

        // 数据库初始化
        DatabaseManager.getInstance().init(application, "GalletorDataBase");

        LiveEventBus.config()
                .enableLogger(false) // 关闭日志输出
                .lifecycleObserverAlwaysActive(true) // 观察者非活跃时也接收消息
                .autoClear(false);

        return false;
    }

    /**
     * 登记一个模块编译期生成的路由分组（扫描不到 dex 时路由表为空）
     */
    public void registerRouteGroups(String module) {
        // The generated root class fills this map from group name to group class; for module "app"
        // the class loaded is ARouter$$Root$$app. Each group class is then built through its
        // public no-arg constructor and added to LogisticsCenter.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        // Any reflective failure, not only a missing class, ends the method silently, and groups
        // added before the failure stay registered.
        try {
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
                    .getConstructor().newInstance()).loadInto(groups);
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            // 该模块没有生成的路由
        }
    }

    @Override
    public boolean onInitAfter(BaseApplication application) {
        return false;
    }

}
