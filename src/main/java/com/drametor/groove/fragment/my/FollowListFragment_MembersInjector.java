/*
 * Members injector that takes a CommonModel from its provider and writes it straight into
 * FollowListFragment's package-visible commonModel field.
 */
package com.drametor.groove.fragment.my;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FollowListFragment_MembersInjector implements MembersInjector<FollowListFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public FollowListFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<FollowListFragment> create(Provider<CommonModel> commonModelProvider) {
    return new FollowListFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(FollowListFragment instance) {
    // Calls get() once per injectMembers, so the provider's scoping decides whether fragments
    // share one model.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(FollowListFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
