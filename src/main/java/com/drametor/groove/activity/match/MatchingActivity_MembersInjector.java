/*
 * Assigns MatchingActivity's commonModel from a Provider: each injectMembers call takes one
 * instance from get() and passes it to the static injectCommonModel, which can also be used
 * directly.
 */
package com.drametor.groove.activity.match;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MatchingActivity_MembersInjector implements MembersInjector<MatchingActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MatchingActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MatchingActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MatchingActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MatchingActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MatchingActivity instance, CommonModel commonModel) {
    // Assigns the package-private field directly, which works only because this class shares the
    // activity's package.
    instance.commonModel = commonModel;
  }
}
