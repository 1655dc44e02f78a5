/*
 * Implements Dagger's MembersInjector for RechargeActivity by writing a provider-supplied
 * CommonModel into the activity's package-private commonModel field.
 */
package com.drametor.groove.activity.my;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public RechargeActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new RechargeActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // Calls get() on each injection, so whether activities share one CommonModel depends on the
    // provider's binding.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static, so a component can set the field without an injector instance. This works only while
   * commonModel stays non-private.
   */
  public static void injectCommonModel(RechargeActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
