/*
 * Adds a response id, response type, error code and error message to the serializable base, each
 * with a plain getter and setter.
 */
package com.norlaro.exam.bean.net;

/**
 * 基础返回结构
 */
public abstract class BaseResponse extends BaseBean {
    
    /**
     * All four fields are transient, so Java serialization of a response skips them and they start
     * out null.
     */
    public transient String respId = null;
    public transient String respType = null;
    public transient String errcode = null;
    public transient String errmsg = null;
    
    public String getErrcode() {
        return errcode;
    }
    
    public String getErrmsg() {
        return errmsg;
    }
    
    public String getRespId() {
        return respId;
    }
    
    public String getRespType() {
        return respType;
    }
    
    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }
    
    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
    
    public void setRespId(String respId) {
        this.respId = respId;
    }
    
    public void setRespType(String respType) {
        this.respType = respType;
    }
    
}
