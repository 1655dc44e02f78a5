/*
 * Fills MyHomeFragment's commonModel field from a Provider. injectMembers asks the provider for a
 * CommonModel on each call and hands it to injectCommonModel, which assigns the package-private
 * field directly. That direct field access is why the injector lives in the fragment's package.
 */
package com.drametor.groove.fragment.main;

import com.drametor.groove.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomeFragment_MembersInjector implements MembersInjector<MyHomeFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MyHomeFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MyHomeFragment> create(Provider<CommonModel> commonModelProvider) {
    return new MyHomeFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MyHomeFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MyHomeFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
