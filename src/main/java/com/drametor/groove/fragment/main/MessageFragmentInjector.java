package com.drametor.groove.fragment.main;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

/**
 * Dagger members injector that sets MessageFragment's package-visible commonModel field from a
 * Provider. injectMembers fetches a value on every run, and the static injectCommonModel assigns
 * an instance the component already holds.
 */
public final class MessageFragmentInjector implements dagger.MembersInjector<MessageFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MessageFragmentInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static dagger.MembersInjector<MessageFragment> create(Provider<CommonModel> commonModelProvider) {
    return new MessageFragmentInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // Whether the value is shared or new depends on the scope of the provider passed to the
    // constructor.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MessageFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
