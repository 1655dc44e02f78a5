/*
 * Dagger injector that fills the commonModel field of a FirstChargeDialogActivity. create wraps a
 * provider. Each injectMembers call asks that provider for a CommonModel and passes it to the
 * static injectCommonModel, which assigns the field directly. It has no other state.
 */
package com.drametor.groove.activity;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FirstChargeDialogActivity_MembersInjector implements MembersInjector<FirstChargeDialogActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public FirstChargeDialogActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<FirstChargeDialogActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new FirstChargeDialogActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(FirstChargeDialogActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(FirstChargeDialogActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
