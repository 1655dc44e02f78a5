package com.drametor.groove.fragment.main;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

/**
 * Dagger members injector that sets MatchingFragment's package-visible commonModel field from a
 * Provider. injectMembers asks the provider on every run, and the static injectCommonModel assigns
 * an instance the component already holds.
 */
public final class MatchingFragmentInjector implements dagger.MembersInjector<MatchingFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MatchingFragmentInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static dagger.MembersInjector<MatchingFragment> create(Provider<CommonModel> commonModelProvider) {
    return new MatchingFragmentInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MatchingFragment instance) {
    // The provider's scope decides whether each injection gets a shared or a new CommonModel.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MatchingFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
