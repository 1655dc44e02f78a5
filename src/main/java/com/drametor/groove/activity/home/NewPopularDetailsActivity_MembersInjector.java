/*
 * Fills a NewPopularDetailsActivity's commonModel field for Dagger: injectMembers takes a
 * CommonModel from the Provider given at construction and hands it to the static
 * injectCommonModel, which sets the field.
 */
package com.drametor.groove.activity.home;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewPopularDetailsActivity_MembersInjector
    implements MembersInjector<NewPopularDetailsActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public NewPopularDetailsActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<NewPopularDetailsActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new NewPopularDetailsActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(NewPopularDetailsActivity instance) {
    // The provider is asked again on each injection, so each call may get a fresh or shared
    // instance.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(NewPopularDetailsActivity instance,
      CommonModel commonModel) {
    // Direct assignment needs commonModel to be non-private and visible in this package.
    instance.commonModel = commonModel;
  }
}
