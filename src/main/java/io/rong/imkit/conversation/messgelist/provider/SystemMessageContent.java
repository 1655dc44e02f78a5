/*
 * Carries a push message holding one type value and optional user info. encode writes them as
 * UTF-8 JSON, and the byte-array constructor parses that JSON back. writeToParcel and the Parcel
 * constructor copy the extra string and the type, in that order. After either read path type holds
 * a String or null, whatever was set before.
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
 * className：SystemMessageContent
 */

@MessageTag(flag = 0, value = "app:push")
@SuppressLint("ParcelCreator")
public class SystemMessageContent extends MessageContent {

    private static final String TAG = SystemMessageContent.class.getSimpleName();
    /**
     * Object so any value may be set, but a decoded or unparcelled instance holds a String or
     * null.
     */
    private Object type;

    public static SystemMessageContent obtain(String type) {
        SystemMessageContent callMessageContent = new SystemMessageContent();
        callMessageContent.setType(type);
        return callMessageContent;
    }

    @Override
    public byte[] encode() {
        // JSONObject.put drops a null type, so the key is absent and decodes back as null.
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            jsonObj.put("type", type);
        } catch (JSONException e) {
            // Only logged, so user info put before the error is still encoded.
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

    public static final Parcelable.Creator<SystemMessageContent> CREATOR = new Parcelable.Creator<SystemMessageContent>() {
        @Override
        public SystemMessageContent createFromParcel(Parcel source) {
            return new SystemMessageContent(source);
        }

        @Override
        public SystemMessageContent[] newArray(int size) {
            return new SystemMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order must match the Parcel constructor: extra first, then type.
        ParcelUtils.writeToParcel(dest, getExtra());
        // A non-null type is written as its string form, so an Integer 3 becomes "3".
        ParcelUtils.writeToParcel(dest, getType() == null ? null : String.valueOf(getType()));
    }


    public SystemMessageContent(byte[] data) {
        // Null data leaves type null.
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
                // A user value that is not an object throws here, and the catch then skips type.
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("type")) {
                // optString turns a JSON number into text, so 3 is stored as "3".
                type = jsonObject.optString("type");
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }

    }

    public SystemMessageContent() {
    }

    /**
     * Reads extra, then type, in the order writeToParcel wrote them.
     */
    public SystemMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
    }


    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
