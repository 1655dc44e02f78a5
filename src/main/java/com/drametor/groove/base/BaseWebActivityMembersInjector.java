/*
 * Dagger members injector that fills BaseWebActivity.commonModel. injectMembers takes a value from
 * the CommonModel provider on each call and hands it to the static injectCommonModel.
 */
package com.drametor.groove.base;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseWebActivityMembersInjector implements MembersInjector<BaseWebActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public BaseWebActivityMembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<BaseWebActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new BaseWebActivityMembersInjector(commonModelProvider);}

  @Override
  public void injectMembers(BaseWebActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(BaseWebActivity instance, CommonModel commonModel) {
    // This is a direct field write, so commonModel must be visible to this package.
    instance.commonModel = commonModel;
  }
}
