/*
 * Dagger injector for RechargeDialogActivity. It stores a CommonModel provider. Each injectMembers
 * call pulls an instance from it and assigns it to the activity's commonModel field via the static
 * injectCommonModel, which callers may also use directly.
 */
package com.drametor.groove.activity;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RechargeDialogActivity_MembersInjector
    implements MembersInjector<RechargeDialogActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public RechargeDialogActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<RechargeDialogActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new RechargeDialogActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(RechargeDialogActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(RechargeDialogActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
