/*
 * A Dagger members injector that sets MessagesFragment's package-private commonModel field, taking
 * a fresh value from the Provider on each injectMembers call.
 */
package com.drametor.groove.fragment.msg;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessagesFragmentMembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MessagesFragmentMembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<CommonModel> commonModelProvider) {
    return new MessagesFragmentMembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static so a component can set the field without an injector instance; it writes the field
   * directly, which needs the same package.
   */
  public static void injectCommonModel(
      MessagesFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
