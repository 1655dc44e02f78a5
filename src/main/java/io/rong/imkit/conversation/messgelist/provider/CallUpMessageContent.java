/*
 * Carries a call-up message made of a type and a content string. obtain or the setters fill the
 * fields. encode writes them, with any attached user info, as UTF-8 JSON, and the byte-array
 * constructor parses that JSON back. writeToParcel and the Parcel constructor move the extra
 * string, type and content in one fixed order. After either read path type holds a String or null,
 * whatever was set before.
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
 * className：CallUpMessageContent
 */

@MessageTag(flag = 0, value = "app:call_up")
@SuppressLint("ParcelCreator")
public class CallUpMessageContent extends MessageContent {

    private static final String TAG = CallUpMessageContent.class.getSimpleName();
    /**
     * Object so any value can be set. encode writes its JSON form, and decoding restores it as a
     * String.
     */
    private Object type;
    private String content;

    public static CallUpMessageContent obtain(String type, String content) {
        CallUpMessageContent callMessageContent = new CallUpMessageContent();
        callMessageContent.setType(type);
        callMessageContent.setContent(content);
        return callMessageContent;
    }

    @Override
    public byte[] encode() {
        // A null type or content is dropped by JSONObject.put, so that key is absent and decodes
        // back as null.
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            jsonObj.put("type", type);
            jsonObj.put("content", content);
        } catch (JSONException e) {
            // Only logged, so whatever was put before the error is still encoded.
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

    public static final Parcelable.Creator<CallUpMessageContent> CREATOR = new Parcelable.Creator<CallUpMessageContent>() {
        @Override
        public CallUpMessageContent createFromParcel(Parcel source) {
            return new CallUpMessageContent(source);
        }

        @Override
        public CallUpMessageContent[] newArray(int size) {
            return new CallUpMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order must match the Parcel constructor: extra, type, content.
        ParcelUtils.writeToParcel(dest, getExtra());
        // A non-null type is written as its string form, so an Integer 2 is written as "2".
        ParcelUtils.writeToParcel(dest, getType() == null ? null : String.valueOf(getType()));
        ParcelUtils.writeToParcel(dest, getContent());
    }


    public CallUpMessageContent(byte[] data) {
        // Null data leaves type and content null.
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
                // If user is not a JSON object this throws, and the catch skips type and content.
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("type")) {
                // optString turns a JSON number into text, so 2 becomes "2".
                type = jsonObject.optString("type");
            }
            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }

    }

    public CallUpMessageContent() {
    }

    /**
     * Reads extra, type and content in the order writeToParcel wrote them.
     */
    public CallUpMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public String getContent() {
        return content;
    }

    public Object getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
