/*
 * Fills the commonModel field of a PopularDetailsActivity. create wraps a Provider, and
 * injectMembers asks it for one CommonModel per call, then hands that instance to the static
 * injectCommonModel.
 */
package com.drametor.groove.activity.home;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PopularDetailsActivity_MembersInjector implements MembersInjector<PopularDetailsActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public PopularDetailsActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<PopularDetailsActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new PopularDetailsActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(PopularDetailsActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(PopularDetailsActivity instance, CommonModel commonModel) {
    // Writes the field directly, so commonModel cannot be private in PopularDetailsActivity, which
    // shares this package.
    instance.commonModel = commonModel;
  }
}
