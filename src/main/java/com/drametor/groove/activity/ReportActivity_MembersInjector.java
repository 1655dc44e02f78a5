/*
 * Dagger members injector that fills the commonModel field of a ReportActivity: injectMembers
 * takes an instance from the provider on each call and hands it to the static injectCommonModel
 * helper.
 */
package com.drametor.groove.activity;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public ReportActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<ReportActivity> create(Provider<CommonModel> commonModelProvider) {
    return new ReportActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(ReportActivity instance, CommonModel commonModel) {
    // This writes the field directly, so commonModel must be non-private and visible from this
    // package.
    instance.commonModel = commonModel;
  }
}
