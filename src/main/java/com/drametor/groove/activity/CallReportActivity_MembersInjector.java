/*
 * Dagger members injector for CallReportActivity: create wraps a Provider of CommonModel, and
 * injectMembers asks that provider for a value on each call and hands it to injectCommonModel,
 * which writes the package-private commonModel field directly. The static method also lets a
 * component inject without an injector instance.
 */
package com.drametor.groove.activity;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CallReportActivity_MembersInjector implements MembersInjector<CallReportActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public CallReportActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CallReportActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new CallReportActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CallReportActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(CallReportActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
