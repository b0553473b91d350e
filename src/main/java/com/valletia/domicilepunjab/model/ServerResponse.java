/*
 * Generic server reply of status, message and session text. VerifySmsActivity gets one from
 * SessionData.parseServerResponse and reads its status and message.
 */
package com.valletia.domicilepunjab.model;

import java.io.Serializable;

public class ServerResponse implements Serializable
{
    /**
     * Holds the runtime class name, so a subclass instance carries its own name here.
     */
    private final String tag = getClass().getName();

    private String status;

    private String message;

    private String session;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
