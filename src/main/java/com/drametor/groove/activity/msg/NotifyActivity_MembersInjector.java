/*
 * Fills the commonModel field of a NotifyActivity: the constructor or create stores a Provider of
 * CommonModel, and each injectMembers call takes one value from it and assigns it through the
 * static injectCommonModel.
 */
package com.drametor.groove.activity.msg;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NotifyActivity_MembersInjector implements MembersInjector<NotifyActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public NotifyActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<NotifyActivity> create(Provider<CommonModel> commonModelProvider) {
    return new NotifyActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(NotifyActivity instance) {
    // get() is called once per injectMembers call, so each injected activity receives whatever the
    // provider returns then.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(NotifyActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
