/*
 * Sets PopularOtherFragment's commonModel field. The constructor or create stores a Provider of
 * CommonModel. injectMembers takes one model from that Provider and passes it to
 * injectCommonModel, which assigns the package-private field directly. Whether each injection gets
 * a fresh model or a shared one is decided by the Provider.
 */
package com.drametor.groove.fragment.home;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

public final class PopularOtherFragment_MembersInjector
    implements dagger.MembersInjector<PopularOtherFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public PopularOtherFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static dagger.MembersInjector<PopularOtherFragment> create(
      Provider<CommonModel> commonModelProvider) {
    return new PopularOtherFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(PopularOtherFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Injects the commonModel field.
   */
  public static void injectCommonModel(PopularOtherFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
