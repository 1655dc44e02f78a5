/*
 * Dagger injector for FullImgActivity. On each injectMembers call it takes a fresh CommonModel
 * from the stored provider and assigns it to the activity's commonModel field through the static
 * injectCommonModel. That static method can also be called on its own with any instance.
 */
package com.drametor.groove.activity;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FullImgActivity_MembersInjector implements MembersInjector<FullImgActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public FullImgActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<FullImgActivity> create(Provider<CommonModel> commonModelProvider) {
    return new FullImgActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(FullImgActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(FullImgActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
