/*
 * Checked IOException that carries an API error code string and, when given, a target user id
 * alongside the message.
 */
package com.drametor.groove.app.converter;

import java.io.IOException;

public class ApiIOException extends IOException {
    public String code;
    public String to_uid;

    public ApiIOException(String message, String code) {
        super(message);
        this.code = code;
    }
    public ApiIOException(String message, String code, String to_uid) {
        super(message);
        this.code = code;
        this.to_uid = to_uid;
    }


}
