/*
 * Carries a call record as a chat message with a call type, a call state and a call time. Values
 * come in through obtain or the setters. encode turns them into UTF-8 JSON, and the byte-array
 * constructor reads that JSON back. writeToParcel and the Parcel constructor pass the same fields,
 * plus the extra string, in one fixed order. After either read path each field holds a String or
 * null, whatever type was set before, so CallRecordMessageItemProvider compares type and state by
 * their string form.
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
 * className：CallRecordMessageContent
 */

@MessageTag(flag = 3, value = "app:call")
@SuppressLint("ParcelCreator")
public class CallRecordMessageContent extends MessageContent {

    private static final String TAG = CallRecordMessageContent.class.getSimpleName();
    /**
     * Kept as Object so any value can be set, but a decoded or unparcelled instance always holds a
     * String or null here.
     */
    private Object callType;
    private Object callState; // 1 is cancel,2 is finish
    private String callTime;  // call duration

    public static CallRecordMessageContent obtain(String callType, String callState, String callTime) {
        CallRecordMessageContent callMessageContent = new CallRecordMessageContent();
        callMessageContent.setCallType(callType);
        callMessageContent.setCallState(callState);
        callMessageContent.setCallTime(callTime);
        return callMessageContent;
    }

    @SuppressLint("LongLogTag")
    @Override
    public byte[] encode() {
        // JSONObject.put with a null value leaves the key out, so a null field is absent from the
        // JSON and decodes back as null.
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            jsonObj.put("callType", callType);
            jsonObj.put("callState", callState);
            jsonObj.put("callTime", callTime);
        } catch (JSONException e) {
            // The failure is only logged, and whatever was put before it is still encoded below.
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

    public static final Parcelable.Creator<CallRecordMessageContent> CREATOR = new Parcelable.Creator<CallRecordMessageContent>() {
        @Override
        public CallRecordMessageContent createFromParcel(Parcel source) {
            return new CallRecordMessageContent(source);
        }

        @Override
        public CallRecordMessageContent[] newArray(int size) {
            return new CallRecordMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Write order is extra, type, state, time, and the Parcel constructor reads in exactly
        // this order, so both must change together.
        ParcelUtils.writeToParcel(dest, getExtra());
        // A non-null value is written in string form, so an Integer 1 becomes "1" and comes back
        // as a String.
        ParcelUtils.writeToParcel(dest, getCallType() == null ? null : String.valueOf(getCallType()));
        ParcelUtils.writeToParcel(dest, getCallState() == null ? null : String.valueOf(getCallState()));
        ParcelUtils.writeToParcel(dest, getCallTime());

    }

    @SuppressLint("LongLogTag")
    public CallRecordMessageContent(byte[] data) {
        // With null data every field stays null.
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
                // getJSONObject throws if user is not an object, and the catch then ends parsing,
                // so callType, callState and callTime stay null even when present.
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("callType")) {
                // optString gives text even for a JSON number, so a numeric 1 is read back as "1".
                callType = jsonObject.optString("callType");
            }
            if (jsonObject.has("callState")) {
                callState = jsonObject.optString("callState");
            }
            if (jsonObject.has("callTime")) {
                callTime = jsonObject.optString("callTime");
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }

    }

    public CallRecordMessageContent() {
    }

    /**
     * Reads in the order writeToParcel wrote: extra, type, state, time.
     */
    public CallRecordMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setCallType(ParcelUtils.readFromParcel(in));
        setCallState(ParcelUtils.readFromParcel(in));
        setCallTime(ParcelUtils.readFromParcel(in));
    }

    public Object getCallState() {
        return callState;
    }

    public String getCallTime() {
        return callTime;
    }

    public Object getCallType() {
        return callType;
    }

    public void setCallState(Object callState) {
        this.callState = callState;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public void setCallType(Object callType) {
        this.callType = callType;
    }
}
