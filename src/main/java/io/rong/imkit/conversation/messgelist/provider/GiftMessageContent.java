/*
 * Carries a gift message made of a gift name and a gift image reference, both plain strings.
 * encode writes them, with any attached user info, as UTF-8 JSON, and the byte-array constructor
 * parses that JSON back. writeToParcel and the Parcel constructor copy extra, name and image in
 * one fixed order. GiftMessageItemProvider passes getGiftImage to Glide to show the picture.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * className：GiftMessageContent
 */

@MessageTag(flag = 3, value = "app:gift")
@SuppressLint("ParcelCreator")
public class GiftMessageContent extends MessageContent {

    private static final String TAG = GiftMessageContent.class.getSimpleName();
    /**
     * Encoded and decoded under the giftName key.
     */
    private String giftName;
    /**
     * Used by GiftMessageItemProvider as the Glide load source, and encoded under the giftImage
     * key.
     */
    private String giftImage;

    public static GiftMessageContent obtain(String giftName, String giftImage) {
        GiftMessageContent callMessageContent = new GiftMessageContent();
        callMessageContent.setGiftName(giftName);
        callMessageContent.setGiftImage(giftImage);
        return callMessageContent;
    }

    @Override
    public byte[] encode() {
        // JSONObject.put drops a null value, so a null name or image is absent from the JSON and
        // stays null after decoding.
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            jsonObj.put("giftName", giftName);
            jsonObj.put("giftImage", giftImage);
        } catch (JSONException e) {
            // Only logged, so keys put before the error are still encoded.
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached only when the UTF-8 conversion throws.
        return null;
    }

    public static final Parcelable.Creator<GiftMessageContent> CREATOR = new Parcelable.Creator<GiftMessageContent>() {
        @Override
        public GiftMessageContent createFromParcel(Parcel source) {
            return new GiftMessageContent(source);
        }

        @Override
        public GiftMessageContent[] newArray(int size) {
            return new GiftMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order must match the Parcel constructor: extra, name, image.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getGiftName());
        ParcelUtils.writeToParcel(dest, getGiftImage());

    }


    public GiftMessageContent(byte[] data) {
        // Null data leaves both fields null.
        if (data == null) {
            return;
        }

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("user")) {
                // A user value that is not an object throws here, and the catch then skips
                // giftName and giftImage.
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("giftName")) {
                // optString turns a non-string JSON value into its text form.
                giftName = jsonObject.optString("giftName");
            }
            if (jsonObject.has("giftImage")) {
                giftImage = jsonObject.optString("giftImage");
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }

    }

    public GiftMessageContent() {
    }

    /**
     * Reads extra, name and image in the order writeToParcel wrote them.
     */
    public GiftMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setGiftName(ParcelUtils.readFromParcel(in));
        setGiftImage(ParcelUtils.readFromParcel(in));
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}
