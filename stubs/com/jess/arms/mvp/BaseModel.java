// Stand-in for MVPArms: BaseModel, holds the repository manager the models fetch their services from.
package com.jess.arms.mvp;

import androidx.lifecycle.LifecycleObserver;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements IModel, LifecycleObserver {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
