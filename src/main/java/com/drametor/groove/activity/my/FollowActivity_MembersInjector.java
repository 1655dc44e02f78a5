package com.drametor.groove.activity.my;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the injected commonModel into a FollowActivity from the given provider.
 */
public final class FollowActivity_MembersInjector implements MembersInjector<FollowActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public FollowActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<FollowActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new FollowActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(FollowActivity instance) {
    // Calls the provider once per injection. Whether instances are shared depends on the
    // provider's scope.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class must stay in the activity's package.
   */
  public static void injectCommonModel(FollowActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
