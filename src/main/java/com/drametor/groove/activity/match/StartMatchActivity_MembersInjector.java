/*
 * Assigns StartMatchActivity's commonModel from a Provider: each injectMembers call takes one
 * instance from get() and hands it to the static injectCommonModel, which can also be called
 * directly.
 */
package com.drametor.groove.activity.match;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StartMatchActivity_MembersInjector implements MembersInjector<StartMatchActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public StartMatchActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<StartMatchActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new StartMatchActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(StartMatchActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(StartMatchActivity instance, CommonModel commonModel) {
    // Sets the package-private field directly, which works only because this class shares the
    // activity's package.
    instance.commonModel = commonModel;
  }
}
