// Stand-in for MVPArms: AppLifecycles, the Application callbacks a ConfigModule adds.
package com.jess.arms.base.delegate;

import android.app.Application;

public interface AppLifecycles {
    void onCreate(Application application);

    void onTerminate(Application application);
}
