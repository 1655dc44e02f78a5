/*
 * Fills the commonModel field of a SearchActivity: the constructor or create stores a Provider of
 * CommonModel, and each injectMembers call takes one value from it and assigns it through the
 * static injectCommonModel.
 */
package com.drametor.groove.activity.msg;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public SearchActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<CommonModel> commonModelProvider) {
    return new SearchActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // get() is called once per injectMembers call, so each injected activity receives whatever the
    // provider returns then.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(SearchActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
