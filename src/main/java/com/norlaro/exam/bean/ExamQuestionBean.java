/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.norlaro.exam.bean;

import java.io.Serializable;

public class ExamQuestionBean  implements Serializable {
}
