// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel {
    /** Shared by all models: the app's static model calls read it too. */
    protected static IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        mRepositoryManager = repositoryManager;
    }
}
