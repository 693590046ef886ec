/*
 * Abstract serializable root type with no members of its own.
 */
package com.norlaro.exam.bean.net;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
}
