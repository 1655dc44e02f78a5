/*
 * Assigns CallUpActivity's commonModel from a Provider: injectMembers takes one instance from
 * get() per call and hands it to the static injectCommonModel, which can also be called directly.
 */
package com.drametor.groove.activity.match;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CallUpActivity_MembersInjector implements MembersInjector<CallUpActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public CallUpActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CallUpActivity> create(Provider<CommonModel> commonModelProvider) {
    return new CallUpActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CallUpActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(CallUpActivity instance, CommonModel commonModel) {
    // Sets the package-private field directly, which needs this class to share the activity's
    // package.
    instance.commonModel = commonModel;
  }
}
