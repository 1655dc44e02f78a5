/*
 * Sets the commonModel field of an EditNicknameActivity: injectMembers takes a value from the
 * stored Provider<CommonModel> and passes it to the static injectCommonModel, which assigns the
 * package-visible field.
 */
package com.drametor.groove.activity.my;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditNicknameActivity_MembersInjector implements MembersInjector<EditNicknameActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public EditNicknameActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  /**
   * Static factory equivalent to the constructor; the provider is kept unqueried until
   * injectMembers is called.
   */
  public static MembersInjector<EditNicknameActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new EditNicknameActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(EditNicknameActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(EditNicknameActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
