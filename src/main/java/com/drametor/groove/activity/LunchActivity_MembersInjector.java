/*
 * Dagger injector for LunchActivity. create wraps a CommonModel provider. Each injectMembers call
 * fetches an instance from that provider and stores it in the activity's commonModel field via the
 * static injectCommonModel.
 */
package com.drametor.groove.activity;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LunchActivity_MembersInjector implements MembersInjector<LunchActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public LunchActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<LunchActivity> create(Provider<CommonModel> commonModelProvider) {
    return new LunchActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(LunchActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(LunchActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
