/*
 * Process-wide holder, reached through the eagerly created instance, for the Application, a
 * service connection and a SubmitDataService. init must run before getApp returns anything but
 * null. The two setters keep whatever they are given until they are called again, and nothing here
 * clears them.
 */
package com.galletor.library.common.provider;

import android.app.Application;
import android.content.ServiceConnection;

import com.galletor.module.home.service.SubmitDataService;

/**
 * Holds the application and the app-wide service connection.
 */
public class AppProvider {

    public static final AppProvider instance = new AppProvider();

    public Application app;
    public ServiceConnection connection;
    public SubmitDataService submitDataService;

    public static AppProvider getInstance() {
        return instance;
    }

    public static void init(Application application) {
        instance.app = application;
    }

    public Application getApp() {
        return app;
    }

    public ServiceConnection getConnection() {
        return connection;
    }

    public void setConnection(ServiceConnection connection) {
        this.connection = connection;
    }

    public SubmitDataService getSubmitDataService() {
        return submitDataService;
    }

    public void setSubmitDataService(SubmitDataService submitDataService) {
        this.submitDataService = submitDataService;
    }
}
