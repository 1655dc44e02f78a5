/*
 * Sets the commonModel field of a CoinHistoryActivity from a Provider<CommonModel>: injectMembers
 * asks the provider for a value and passes it to the static injectCommonModel, which writes the
 * package-visible field directly.
 */
package com.drametor.groove.activity.my;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CoinHistoryActivity_MembersInjector implements MembersInjector<CoinHistoryActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public CoinHistoryActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  /**
   * Static factory that does the same as the constructor; the provider is only stored here and is
   * not queried until injectMembers runs.
   */
  public static MembersInjector<CoinHistoryActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new CoinHistoryActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CoinHistoryActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(CoinHistoryActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
