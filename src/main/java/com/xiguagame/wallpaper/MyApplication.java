package com.xiguagame.wallpaper;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import unnamed.CrashHandler;

/**
 * The application: keeps the instance for static access, reads the locale's language index and
 * installs the crash handler.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /** 0 for simplified Chinese, 1 for traditional Chinese, 2 for any other language. */
    public static int languageIndex = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getContext dereferences instance. Calling it before onCreate throws
        // NullPointerException.
        instance = this;
        languageIndex = languageIndexOf(Locale.getDefault());
        CrashHandler.getInstance().init(this);
    }

    static int languageIndexOf(Locale locale) {
        if (!"zh".equals(locale.getLanguage())) {
            return 2;
        }
        String country = locale.getCountry();
        // zh_TW, zh_HK, zh_MO or the Hant script give 1. zh_CN and plain zh give 0. en_US gives 2.
        boolean traditional = "Hant".equals(locale.getScript()) || "TW".equals(country)
                || "HK".equals(country) || "MO".equals(country);
        return traditional ? 1 : 0;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
