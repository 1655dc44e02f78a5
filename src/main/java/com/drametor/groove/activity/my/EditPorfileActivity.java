/*
 * Shows and edits the user's profile: the ProfileBean.CountingBean passed as "data" fills the
 * avatar, name, id and gender, the name row opens EditNicknameActivity, and a type 4 MessageEvent
 * brings the new name back. Tapping the avatar offers camera or gallery, and after the matching
 * permission the picture comes back to onActivityResult. That method previews the picture, opens a
 * Loading dialog and uploads the file through a CommonService built on its own Retrofit instance
 * in initData. A successful upload's returned value is then saved with setEdit("avatar", ...). The
 * loading field is created only when it is null and is reset to null on every dismiss, so one
 * dialog covers both the upload and the save.
 */
package com.drametor.groove.activity.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.app.GlobalConfiguration;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.ProfileBean;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.bean.UploadBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.DialogUitl;
import com.drametor.groove.utils.ImageIntentUtils;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.MyFileUtils;
import com.drametor.groove.utils.ToastUtil;

import app.ui.binding.EditProfileBinding;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import event.MessageEvent;

import app.permission.PermissionHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** 编辑资料 */
public class EditPorfileActivity extends BaseArmActivity implements View.OnClickListener {
  /**
   * Request code for the gallery picker started in openImage; it is matched in onActivityResult.
   */
  public static final int REQUEST_CODE_SELECT = 100;
  /**
   * Request code given to ImageIntentUtils.takePicture for the camera.
   */
  public static final int REQUEST_CODE_CAMERA = 101;
  private EditProfileBinding binding;
  public ArrayList<LocalMedia> selectList = new ArrayList<>();
  /**
   * Dialog shown from the start of an avatar upload until the save after it ends; null when none
   * is showing.
   */
  private Loading loading;
  /**
   * Profile from the caller; if it is absent, the views keep their layout defaults and a failed
   * gallery upload falls back to the placeholder image.
   */
  private ProfileBean.CountingBean data;
  private String path;

  private CommonService commonService;

  private Retrofit retrofit;
  private OkHttpClient okHttpClient;
  /**
   * Path returned by takePicture; it starts empty, so a camera result that arrives with no path
   * skips the upload.
   */
  private String takePath = "";

  @Inject CommonModel commonModel;

  private void openImage() {
    // maxSelectNum(1) limits the result to a single image, which is why onActivityResult reads
    // only index 0.
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine())
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        .videoDurationLimit(RongIMClient.getInstance().getVideoLimitTime())
        .maxSelectNum(1)
        .selectionMode(1)
        .imageSpanCount(3)
        .isGif(true)
        .forResult(REQUEST_CODE_SELECT);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    if (getIntent() != null) {
      data = (ProfileBean.CountingBean) getIntent().getSerializableExtra("data");
    }
    if (data != null) {
      Glide.with(mContext)
          .load(data.plotty)
          .placeholder(R.mipmap.icon_default_img)
          .error(R.mipmap.icon_default_img)
          .into(binding.imgAvatar);
      binding.tvName.setText(data.bosie);
      // Concatenating with "" turns the value into a String, so setText never treats it as a
      // resource id.
      binding.tvId.setText(data.among + "");

      // trichogen 1 shows Male; every other value, including 0, shows Female.
      if (data.trichogen == 1) {
        binding.tvGender.setText(mContext.getString(R.string.Gender_Male));
      } else {
        binding.tvGender.setText(mContext.getString(R.string.Gender_Female));
      }
    }

    // A separate client and Retrofit instance with the HEADERS and LOCAL_SERVER interceptors
    // handles the multipart uploads, while commonModel still handles setEdit.
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    httpClient.addInterceptor(GlobalConfiguration.HEADERS).addInterceptor(GlobalConfiguration.LOCAL_SERVER);
    OkHttpClient client = httpClient.build();
    retrofit =
        new Retrofit.Builder()
            .baseUrl("https://api.service.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build();
    commonService = retrofit.create(CommonService.class);
    binding.imgBreak.setOnClickListener(
        new SafeClickListener() {
          @Override
          public void onSafeClick(View v) {
            finish();
          }
        });

    binding.imgAvatar.setOnClickListener(
        new SafeClickListener() {
          @Override
          public void onSafeClick(View v) {
            setPhoto();
          }
        });

    binding.rlName.setOnClickListener(
        new SafeClickListener() {
          @Override
          public void onSafeClick(View v) {
            // Passes the cached nickname, or the displayed text when data is null; because
            // receiveMsg keeps data.bosie current, a second edit starts from the new name.
            ArmsUtils.startActivity(
                new Intent(mContext, EditNicknameActivity.class)
                    .putExtra("name", data != null ? data.bosie : binding.tvName.getText().toString()));
          }
        });
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_edit_porfile;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results do nothing, so no dialog is opened and no upload starts.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_CAMERA:
          System.out.println("edit camera result:" + takePath);
          if (!TextUtils.isEmpty(takePath)) {
            Glide.with(this.mContext)
                .load(takePath)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgAvatar);
            // A dialog is created and shown only if none exists; an existing one is left as it is.
            if (loading == null) {
              loading = new Loading(mContext, R.style.CustomDialog);
              loading.show();
            }
            setCameraAvatar(takePath);
          }
          break;
        case REQUEST_CODE_SELECT:
          selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
          // media is handed to setAvatar, but path alone decides which file is sent.
          LocalMedia media = selectList.get(0);
          path = selectList.get(0).getPath();
          Log.e("11111", "onActivityResult: " + path);
          if(path.startsWith("content://")){
            Glide.with(this.mContext)
                    .load(Uri.parse(path))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgAvatar);
          } else {
            Glide.with(this.mContext)
                    .load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgAvatar);
          }

          // From Android 10 (API 29) on, path is replaced by the string
          // MyFileUtils.getUri2CachePath returns, and setAvatar opens that as a File; the preview
          // above still used the original path.
          if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            path = MyFileUtils.INSTANCE.getUri2CachePath(mContext, path, path);
          }

          if(loading == null){
            loading = new Loading(mContext, R.style.CustomDialog);
            loading.show();
          }
          Log.e("11111", "onActivityResult: " + path);
          setAvatar(media, path);
          break;
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveMsg(MessageEvent messageEvent) {
    // Only type 4 is handled, which is what EditNicknameActivity posts after a successful save;
    // updating data keeps the name passed to the next nickname edit in step.
    if (messageEvent.getType() == 4) {
      binding.tvName.setText(messageEvent.getMessage());
      if (data != null) {
        data.bosie = messageEvent.getMessage();
      }
    }
  }

  private void setAvatar(LocalMedia localMedia, String path) {
    File file = new File(path);

    // 使用 MultipartBody.Part 构建文件部分
    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
    // Gallery uploads send the full path as the part's filename, while setCameraAvatar sends only
    // file.getName().
    MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", path, requestFile);

    // 使用 MultipartBody.Part 构建 thiophenol 部分
    MultipartBody.Part thiophenolPart = MultipartBody.Part.createFormData("thiophenol", "1");

    // 进行异步请求
    commonService
        .uploadFile(filePart, thiophenolPart)
        .enqueue(
            new retrofit2.Callback<UploadBean>() {
              @Override
              public void onResponse(
                  Call<UploadBean> call, Response<UploadBean> response) {
                // An upload succeeds only with a body and louisianian 0, and then the dialog stays
                // open until setEdit's callback closes it. A response with no body, such as an
                // HTTP error, closes the dialog without a toast.
                if (response.body() != null && response.body().louisianian == 0) {
                  String data = response.body().counting.centripetalism;
                  setEdit("avatar", data);
                } else {
                  if (response.body() != null) {
                    ToastUtil.showToast(mContext, response.body().unworthily);
                  }
                  if (loading != null){
                    loading.dismiss();
                    loading = null;
                  }
                }
              }

              // Network or conversion failures close the dialog, show the error and restore the
              // previous avatar.
              @Override
              public void onFailure(Call<UploadBean> call, Throwable t) {
                if (loading != null){
                  loading.dismiss();
                  loading = null;
                }
                ToastUtil.showToast(mContext, t.getMessage());
                // data here is the activity's profile field, because the String data above is
                // local to onResponse.
                Glide.with(mContext)
                    .load(data != null ? data.plotty : null)
                    .placeholder(R.mipmap.icon_default_img)
                    .error(R.mipmap.icon_default_img)
                    .into(binding.imgAvatar);
              }
            });
  }

  /** 上传拍照得到的头像，文件名取自文件本身 */
  private void setCameraAvatar(String path) {
    File file = new File(path);

    // 使用 MultipartBody.Part 构建文件部分
    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
    MultipartBody.Part filePart =
        MultipartBody.Part.createFormData("file", file.getName(), requestFile);

    // 使用 MultipartBody.Part 构建 thiophenol 部分
    MultipartBody.Part thiophenolPart = MultipartBody.Part.createFormData("thiophenol", "1");

    // 进行异步请求
    commonService
        .uploadFile(filePart, thiophenolPart)
        .enqueue(
            new retrofit2.Callback<UploadBean>() {
              @Override
              public void onResponse(
                  Call<UploadBean> call, Response<UploadBean> response) {
                if (response.body() != null && response.body().louisianian == 0) {
                  String data = response.body().counting.centripetalism;
                  setEdit("avatar", data);
                } else {
                  if (response.body() != null) {
                    ToastUtil.showToast(mContext, response.body().unworthily);
                  }
                  if (loading != null){
                    loading.dismiss();
                    loading = null;
                  }
                }
              }

              // Unlike setAvatar, a failure here only closes the dialog: there is no toast, and
              // the camera preview stays on the avatar.
              @Override
              public void onFailure(Call<UploadBean> call, Throwable t) {
                if (loading != null){
                  loading.dismiss();
                  loading = null;
                }
              }
            });
  }

  /** 选择拍照或相册来设置头像 */
  private void setPhoto() {

    DialogUitl.showStringArrayDialog(
        this,
        new Integer[] {R.string.camera, R.string.alumb},
        new DialogUitl.StringArrayDialogCallback() {
          @SuppressLint("CheckResult")
          @Override
          public void onItemClick(String msg, int pos) {
            // The previous picker result is emptied before either source is opened.
            selectList.clear();

            // pos is compared against the same resource ids given to the dialog, so it carries a
            // string id rather than a list index.
            if (pos == R.string.camera) {
              PermissionHelper.INSTANCE
                  .requestPermission(
                      EditPorfileActivity.this,
                      new PermissionHelper.PermissionCallback() {
                        @Override
                        public void showPermissionGranted(@Nullable String permission) {
                          // The returned path is kept for the camera branch of onActivityResult,
                          // which previews and uploads the file it names.
                          takePath = ImageIntentUtils.INSTANCE.takePicture(EditPorfileActivity.this, REQUEST_CODE_CAMERA);
                        }
                      },
                      Manifest.permission.CAMERA);
            } else if (pos == R.string.alumb) {

              PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
              permissionHelper
                  .requestPermission(
                      EditPorfileActivity.this,
                      new PermissionHelper.PermissionCallback() {
                        @Override
                        public void showPermissionGranted(@Nullable String permission) {
                          openImage();
                        }
                      },
                      permissionHelper.getGalleryPermission());
            }
          }
        });
  }

  /**
   * Saves one profile field by key; in this class it is called only with "avatar" and the value
   * from a successful upload.
   */
  public void setEdit(String key, String value) {
    RxUtils.loading(commonModel.setEdit(key, value))
        .subscribe(
            new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
              @Override
              public void fail(int code, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
                if (loading != null) {
                  loading.dismiss();
                  loading = null;
                }
              }

              @Override
              public void success(String code, PublicBean model) {
                // In either branch the server's unworthily text is toasted, and the local preview
                // stays on screen whatever the result.
                if (model.louisianian == 0) {
                  ToastUtil.showToast(mContext, model.unworthily);
                } else {
                  ToastUtil.showToast(mContext, model.unworthily);
                }
                // Closing the dialog here and in fail ends the one opened in onActivityResult, so
                // the next upload creates a new dialog.
                if (loading != null) {
                  loading.dismiss();
                  loading = null;
                }
              }
            });
  }

  @Override
  public void onClick(View v) {}

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Injects this activity through the common component, which sets commonModel before setEdit
    // can use it.
    DaggerCommonComponent.builder()
        .appComponent(appComponent)
        .commonModule(new CommonModule())
        .build()
        .inject(this);
  }

  @Override
  public View initView() {
    // binding is read by initData and by every callback here, so it must be set by this inflation.
    binding = EditProfileBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    return binding.getRoot();
  }
}
