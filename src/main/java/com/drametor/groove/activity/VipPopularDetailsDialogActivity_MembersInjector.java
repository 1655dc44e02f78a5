/*
 * Dagger members injector for VipPopularDetailsDialogActivity: injectMembers takes a CommonModel
 * from the provider on each call and assigns it to the activity's commonModel field through
 * injectCommonModel.
 */
package com.drametor.groove.activity;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VipPopularDetailsDialogActivity_MembersInjector implements MembersInjector<VipPopularDetailsDialogActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public VipPopularDetailsDialogActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<VipPopularDetailsDialogActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new VipPopularDetailsDialogActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(VipPopularDetailsDialogActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(VipPopularDetailsDialogActivity instance,
      CommonModel commonModel) {
    // This is a plain field assignment with no null check, so commonModel must be non-private and
    // reachable from this package.
    instance.commonModel = commonModel;
  }
}
