// Stand-in for MVPArms: BaseModel, holds the repository manager the models fetch their services from.
package com.jess.arms.mvp;

import androidx.lifecycle.LifecycleObserver;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements a_2, LifecycleObserver {
    /** mRepositoryManager */
    protected IRepositoryManager a;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.a = repositoryManager;
    }

    @Override
    public void onDestroy() {
        a = null;
    }
}
