/*
 * Assigns AutomaticHangUpActivity's commonModel from a Provider: injectMembers takes one instance
 * from get() on each call and passes it to the static injectCommonModel, which can also be called
 * on its own.
 */
package com.drametor.groove.activity.match;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AutomaticHangUpActivity_MembersInjector implements MembersInjector<AutomaticHangUpActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public AutomaticHangUpActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<AutomaticHangUpActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new AutomaticHangUpActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(AutomaticHangUpActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(AutomaticHangUpActivity instance, CommonModel commonModel) {
    // Writes the package-private field directly, which only works because this class is in the
    // activity's own package.
    instance.commonModel = commonModel;
  }
}
