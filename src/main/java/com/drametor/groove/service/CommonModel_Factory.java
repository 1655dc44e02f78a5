/*
 * Dagger factory that builds a CommonModel from a Provider of IRepositoryManager. get and
 * provideInstance create a new CommonModel on every call, while newCommonModel does the same from
 * an already available manager.
 */
package com.drametor.groove.service;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating CommonModel instances.
 */
public final class CommonModel_Factory implements Factory<CommonModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommonModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static CommonModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommonModel_Factory(repositoryManagerProvider);
  }

  public static CommonModel newCommonModel(IRepositoryManager repositoryManager) {
    return new CommonModel(repositoryManager);
  }

  public static CommonModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is only asked for the manager at this moment, not when the factory is created.
    return new CommonModel(repositoryManagerProvider.get());
  }
}
