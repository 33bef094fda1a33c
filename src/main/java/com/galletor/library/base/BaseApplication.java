/*
 * Application entry point that keeps a static reference to itself, registers an activity lifecycle
 * tracker and runs every module's onInitAhead at creation. Each module's onInitAfter runs in
 * initAfterConsent. onCreate calls it itself only when the stored authorization flag is already
 * set; otherwise other code has to call it once the user agrees.
 */
package com.galletor.library.base;

import android.app.Application;

import com.galletor.library.base.module.CommonModuleInit;
import com.galletor.module.home.module.BlueToothModuleInit;

import init.ModuleInit;

import manager.AppActivityManager;

import app.storage.UserPrefs;

import java.util.Arrays;
import java.util.List;

/**
 * Runs each module's early init at start, and the rest once the privacy policy is agreed to.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    /**
     * Both init passes walk this list front to back, so common init always runs before the
     * Bluetooth module's.
     */
    public final List<ModuleInit> moduleInits = Arrays.asList(new CommonModuleInit(), new BlueToothModuleInit());

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any module init, so getInstance is non-null for code those inits run.
        instance = this;
        registerActivityLifecycleCallbacks(new AppActivityManager());
        for (ModuleInit moduleInit : moduleInits) {
            moduleInit.onInitAhead(this);
        }
        // 已同意隐私政策则直接完成初始化
        if (UserPrefs.getInstance().isUserAuthorization()) {
            initAfterConsent();
        }
    }

    /**
     * 同意隐私政策后的初始化
     */
    public void initAfterConsent() {
        for (ModuleInit moduleInit : moduleInits) {
            moduleInit.onInitAfter(this);
        }
    }
}
