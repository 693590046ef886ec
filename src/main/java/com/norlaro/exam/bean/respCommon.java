/*
 * Empty class with no fields or methods.
 */
package com.norlaro.exam.bean;

public class respCommon {
}
