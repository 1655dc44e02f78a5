/*
 * A Dagger members injector that sets MatchedFragment's package-private commonModel field, taking
 * a fresh value from the Provider on each injectMembers call.
 */
package com.drametor.groove.fragment.msg;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MatchedFragmentMembersInjector implements MembersInjector<MatchedFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MatchedFragmentMembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MatchedFragment> create(
      Provider<CommonModel> commonModelProvider) {
    return new MatchedFragmentMembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MatchedFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static so a component can set the field without an injector instance; it writes the field
   * directly, which needs the same package.
   */
  public static void injectCommonModel(
      MatchedFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
