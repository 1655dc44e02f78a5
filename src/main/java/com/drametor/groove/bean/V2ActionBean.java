/*
 * Records one action as plain public fields. It can be built all at once through the full
 * constructor, or step by step from the no-arg constructor with chained setters, each of which
 * returns this.
 */
package com.drametor.groove.bean;

import java.io.Serializable;

public class V2ActionBean implements Serializable {


    public String sid;
    public String channel;
    public int action_code;
    public int page;
    public long opt_time;//操作时间
    public int resp_duration;
    public int result_code;
    public int result_msg_code;
    public String ext;


    /**
     * Takes opt_time exactly as given, with no default, so the caller supplies the timestamp; null
     * values for sid, channel and ext are stored unchanged.
     */
    public V2ActionBean(String sid, String channel, int action_code, int page, long opt_time, int resp_duration, int result_code, int result_msg_code, String ext) {
        this.sid = sid;
        this.channel = channel;
        this.action_code = action_code;
        this.page = page;
        this.opt_time = opt_time;
        this.resp_duration = resp_duration;
        this.result_code = result_code;
        this.result_msg_code = result_msg_code;
        this.ext = ext;
    }

    /**
     * Stamps opt_time with the current wall-clock milliseconds and leaves every int at 0 and every
     * String at null until set, as in new V2ActionBean().setAction_code(3).setPage(1).
     */
    public V2ActionBean() {
        this.opt_time = System.currentTimeMillis();
    }

    public V2ActionBean setAction_code(int action_code) {
        this.action_code = action_code;
        return this;
    }

    public V2ActionBean setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public V2ActionBean setExt(String ext) {
        this.ext = ext;
        return this;
    }

    /**
     * Replaces the timestamp taken at construction.
     */
    public V2ActionBean setOpt_time(long opt_time) {
        this.opt_time = opt_time;
        return this;
    }

    public V2ActionBean setPage(int page) {
        this.page = page;
        return this;
    }

    public V2ActionBean setResp_duration(int resp_duration) {
        this.resp_duration = resp_duration;
        return this;
    }

    public V2ActionBean setResult_code(int result_code) {
        this.result_code = result_code;
        return this;
    }

    public V2ActionBean setResult_msg_code(int result_msg_code) {
        this.result_msg_code = result_msg_code;
        return this;
    }

    public V2ActionBean setSid(String sid) {
        this.sid = sid;
        return this;
    }
}
