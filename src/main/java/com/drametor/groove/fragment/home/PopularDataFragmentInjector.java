/*
 * Dagger members injector that assigns PopularDataFragment's package-visible commonModel field
 * from a Provider. injectMembers asks the provider for a value each time it runs, and the static
 * injectCommonModel lets a component assign an instance it already holds.
 */
package com.drametor.groove.fragment.home;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

public final class PopularDataFragmentInjector implements dagger.MembersInjector<PopularDataFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public PopularDataFragmentInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static dagger.MembersInjector<PopularDataFragment> create(Provider<CommonModel> commonModelProvider) {
    return new PopularDataFragmentInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(PopularDataFragment instance) {
    // Whether get() returns a shared or a new CommonModel depends on the provider's scope, not on
    // this class.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(PopularDataFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
