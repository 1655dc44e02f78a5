/*
 * Dagger members injector for AboutUsActivity. It keeps a CommonModel provider, and each
 * injectMembers call takes one instance from it and writes it into the activity's package-visible
 * commonModel field.
 */
package com.drametor.groove.activity.my;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * 给 @Inject 标记的成员变量赋值
 */
public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public AboutUsActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new AboutUsActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // Calls get once for each injected activity; whether the same CommonModel comes back depends
    // on the provider's binding.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(AboutUsActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
