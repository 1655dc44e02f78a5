/*
 * Sets PopularFragment's commonModel field. The constructor or create stores a Provider of
 * CommonModel. injectMembers takes one model from that Provider and passes it to
 * injectCommonModel, which assigns the package-private field directly. Whether a call yields a
 * fresh model or a shared one is decided by the Provider.
 */
package com.drametor.groove.fragment.home;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

public final class PopularFragment_MembersInjector implements dagger.MembersInjector<PopularFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public PopularFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static dagger.MembersInjector<PopularFragment> create(
      Provider<CommonModel> commonModelProvider) {
    return new PopularFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(PopularFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Injects the commonModel field.
   */
  public static void injectCommonModel(PopularFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
