package com.drametor.groove.push;

import java.io.Serializable;

/**
 * Gson target for call-control push data. Field names must match the JSON keys.
 */
public class PushBean implements Serializable {
    public int server;
    public int type; //其中1000 表示来电，1001 表示取消，1002 表示拒接
    public boolean isDestruct; //是否为阅后即焚消息
    public int destructTime;//销毁时间
    public String content;
    public long send_time; // 是一个时间戳，是消息生成时的时间戳
}
