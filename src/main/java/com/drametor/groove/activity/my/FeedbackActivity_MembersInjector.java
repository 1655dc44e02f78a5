/*
 * Implements Dagger's MembersInjector for FeedbackActivity by writing a CommonModel taken from a
 * Provider into the activity's package-private commonModel field.
 */
package com.drametor.groove.activity.my;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public FeedbackActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new FeedbackActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Calls get() on each injection, so whether activities share one CommonModel depends on how
    // the provider is bound.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static, so a component can set the field without holding an injector instance. This works only
   * while commonModel stays non-private.
   */
  public static void injectCommonModel(FeedbackActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
