/*
 * Implements Dagger's MembersInjector for MyVipActivity by copying a provider-supplied CommonModel
 * into the activity's package-private commonModel field.
 */
package com.drametor.groove.activity.my;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyVipActivity_MembersInjector implements MembersInjector<MyVipActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MyVipActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MyVipActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MyVipActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MyVipActivity instance) {
    // Calls get() on every injection, so instance sharing is decided by the provider's binding.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static so components can call it directly. It only compiles while the field is non-private and
   * in this package.
   */
  public static void injectCommonModel(MyVipActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
