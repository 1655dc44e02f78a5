/*
 * Sets the commonModel field of an EditPorfileActivity: injectMembers takes a value from the
 * stored Provider<CommonModel> and passes it to the static injectCommonModel, which assigns the
 * package-visible field.
 */
package com.drametor.groove.activity.my;

import com.drametor.groove.service.CommonModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditPorfileActivity_MembersInjector implements MembersInjector<EditPorfileActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public EditPorfileActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  /**
   * Static factory equivalent to the constructor; the provider is stored and only queried when
   * injectMembers runs.
   */
  public static MembersInjector<EditPorfileActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new EditPorfileActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(EditPorfileActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(EditPorfileActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
