/*
 * Fills CallsFragment's commonModel field from a Provider. injectMembers gets a CommonModel from
 * the provider on each call and passes it to injectCommonModel, which writes the package-private
 * field directly. That direct field access is why the injector sits in the fragment's package.
 */
package com.drametor.groove.fragment.msg;

import com.drametor.groove.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallsFragment_MembersInjector implements MembersInjector<CallsFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public CallsFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CallsFragment> create(Provider<CommonModel> commonModelProvider) {
    return new CallsFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CallsFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(CallsFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
