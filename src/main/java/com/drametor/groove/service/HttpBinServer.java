/*
 * Declares one multipart file upload for Retrofit; its relative path is resolved against the base
 * URL, and the returned Call must be executed or enqueued.
 */
package com.drametor.groove.service;

import com.drametor.groove.bean.UploadBean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 单个文件上传接口
 */

public interface HttpBinServer {
    @Multipart
    @POST("sys/resource/upload")
    Call<UploadBean> uploadFile(@Part MultipartBody.Part file,
                                @Part MultipartBody.Part size);
}
