/*
 * Lets the user change their nickname: the current name arrives as the "name" intent extra and is
 * placed in the input, and the confirm image becomes clickable only when the text is not blank and
 * differs from that name. Confirming sends the trimmed text through CommonModel.setEdit with the
 * key "nickname", wrapped by RxUtils.loading. When the server answers with louisianian 0, the new
 * name is posted on the default EventBus as a type 4 MessageEvent and the screen closes; any other
 * code, or a failure, only shows a toast.
 */
package com.drametor.groove.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ToastUtil;

import app.ui.binding.EditNicknameBinding;

import javax.inject.Inject;

import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class EditNicknameActivity extends BaseArmActivity {
  /**
   * Nickname from the caller; it is null when the extra is missing, and then any non-blank text
   * enables confirm because equals(null) is false.
   */
  private String name;
  private EditNicknameBinding binding;

  @Inject CommonModel commonModel;

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    if (getIntent() != null) {
      name = getIntent().getStringExtra("name");
    }

    // This text is set before the watcher is attached, so it does not fire the watcher. The
    // confirm button stays disabled until the first edit.
    binding.editNickName.setText(name);

    binding.editNickName.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            // Blank or whitespace-only text disables confirm. The equality test uses the untrimmed
            // text, so with name "Ann", typing "Ann " enables confirm and the trimmed "Ann" is
            // what gets sent.
            if (!TextUtils.isEmpty(s.toString().trim())) {
              if (!s.toString().equals(name)) {
                binding.imgConfirm.setClickable(true);
                binding.imgConfirm.setBackgroundResource(R.mipmap.icon_edit_nick_name_ok);
              } else {
                binding.imgConfirm.setClickable(false);
                binding.imgConfirm.setBackgroundResource(R.mipmap.icon_edit_nick_name_on);
              }
            } else {
              binding.imgConfirm.setClickable(false);
              binding.imgConfirm.setBackgroundResource(R.mipmap.icon_edit_nick_name_on);
            }
          }
        });

    binding.imgBreak.setOnClickListener(
        new SafeClickListener() {
          @Override
          public void onSafeClick(View v) {
            finish();
          }
        });

    binding.imgConfirm.setOnClickListener(
        new SafeClickListener() {
          @Override
          public void onSafeClick(View v) {
            setEdit("nickname", binding.editNickName.getText().toString().trim());
          }
        });

    // setOnClickListener makes a view clickable, so this has to come after the listener above, or
    // confirm would be usable before any edit.
    binding.imgConfirm.setClickable(false);

    binding.lrView.setOnClickListener(
        new SafeClickListener() {
          @Override
          public void onSafeClick(View v) {
            // 隐藏软键盘
            hideKeyboard(binding.editNickName);
          }
        });

    // Focus is requested so the input is active when the screen opens; tapping lrView hides the
    // keyboard again.
    binding.editNickName.setFocusable(true);
    binding.editNickName.setFocusableInTouchMode(true);
    binding.editNickName.requestFocus();
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_edit_nickname;
  }

  public void setEdit(String type, String msg) {
    RxUtils.loading(commonModel.setEdit(type, msg))
        .subscribe(
            new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
              @Override
              public void success(String code, PublicBean model) {
                // louisianian 0 counts as success. Here msg is still setEdit's argument, the
                // trimmed nickname, which EditPorfileActivity.receiveMsg takes as type 4 to
                // refresh its name row.
                if (model.louisianian == 0) {
                  ToastUtil.showToast(mContext, model.unworthily);
                  EventBus.getDefault().post(new MessageEvent(4, msg));
                  finish();
                } else {
                  ToastUtil.showToast(mContext, model.unworthily);
                }
              }

              @Override
              public void fail(int code, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
              }
            });
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the common component on top of the app component and injects this activity, which
    // sets the commonModel that setEdit uses.
    DaggerCommonComponent.builder()
        .appComponent(appComponent)
        .commonModule(new CommonModule())
        .build()
        .inject(this);
  }

  @Override
  public View initView() {
    // Every other member of this class reads binding, which stays null until this inflation has
    // run.
    binding = EditNicknameBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    return binding.getRoot();
  }
}
