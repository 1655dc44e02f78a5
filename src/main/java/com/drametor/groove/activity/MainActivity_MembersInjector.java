/*
 * Dagger injector for MainActivity. It keeps one CommonModel provider. On each injectMembers call
 * it takes an instance from that provider and writes it into the activity's commonModel field
 * through the static injectCommonModel.
 */
package com.drametor.groove.activity;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MainActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<CommonModel> commonModelProvider) {
    return new MainActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MainActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
