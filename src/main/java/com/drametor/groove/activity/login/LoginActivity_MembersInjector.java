/*
 * Fills the commonModel field of a LoginActivity. create wraps a Provider, and injectMembers asks
 * it for one CommonModel per call, then passes it to the static injectCommonModel.
 */
package com.drametor.groove.activity.login;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public LoginActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<CommonModel> commonModelProvider) {
    return new LoginActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(LoginActivity instance, CommonModel commonModel) {
    // Assigns the field directly, which needs commonModel to be non-private in LoginActivity in
    // this package.
    instance.commonModel = commonModel;
  }
}
