/*
 * Generic serializable response wrapper; T is the payload type, and the fields are public for
 * direct access.
 */
package com.common.app.base;

import java.io.Serializable;

/**
 * The server's reply envelope: code "200" means success, msg the server's text, data the payload.
 */
public class BaseModel<T> implements Serializable {
    public String code;
    public String msg;
    public T data;
}
