/*
 * Assigns MatchingHistoryActivity's commonModel from a Provider: injectMembers takes one instance
 * from get() on each call and passes it to the static injectCommonModel, which can also be called
 * separately.
 */
package com.drametor.groove.activity.match;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MatchingHistoryActivity_MembersInjector implements MembersInjector<MatchingHistoryActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MatchingHistoryActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MatchingHistoryActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MatchingHistoryActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MatchingHistoryActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MatchingHistoryActivity instance, CommonModel commonModel) {
    // Writes the package-private field directly, which is only possible because this class is in
    // the activity's own package.
    instance.commonModel = commonModel;
  }
}
