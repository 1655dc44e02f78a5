/*
 * Dagger members injector that sets HomeFragment's package-visible commonModel field from a
 * Provider. injectMembers fetches a value on each run, and the static injectCommonModel assigns an
 * instance the component already holds.
 */
package com.drametor.groove.fragment.main;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

public final class HomeFragmentInjector implements dagger.MembersInjector<HomeFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public HomeFragmentInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static dagger.MembersInjector<HomeFragment> create(Provider<CommonModel> commonModelProvider) {
    return new HomeFragmentInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Whether this is a shared or a fresh CommonModel depends on the provider's scope.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(HomeFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
