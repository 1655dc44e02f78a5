/*
 * Dagger members injector for BlockListActivity. It holds a CommonModel provider, and each
 * injectMembers call takes one instance from it and assigns it to the activity's package-visible
 * commonModel field.
 */
package com.drametor.groove.activity.my;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * 给 @Inject 标记的成员变量赋值
 */
public final class BlockListActivity_MembersInjector implements MembersInjector<BlockListActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public BlockListActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<BlockListActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new BlockListActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(BlockListActivity instance) {
    // Calls get once for each injected activity; whether the same CommonModel is returned depends
    // on the provider's binding.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(BlockListActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
