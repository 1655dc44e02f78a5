/*
 * Fills the commonModel field of a MessageActivity: the constructor or create stores a Provider of
 * CommonModel, and each injectMembers call takes one value from it and assigns it through the
 * static injectCommonModel.
 */
package com.drametor.groove.activity.msg;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MessageActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MessageActivity> create(Provider<CommonModel> commonModelProvider) {
    return new MessageActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // get() is called once per injectMembers call, so each injected activity receives whatever the
    // provider returns at that moment.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MessageActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
