/*
 * Holds a question set with its name, class id and time. Each question records either selectable
 * options or fill-in blanks, together with the user's input. getUserAnswerStr joins that input
 * into one "_"-separated string, and isAnswered tests that string with the separators removed. In
 * both, type decides which list is read.
 */
package com.norlaro.exam.bean.net;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RespTestQuestionBean {

    public String name;
    public String class_id;
    public int time;
    public ArrayList<TestQuestionBean> titles;

    public class TestQuestionBean implements Serializable {
        public String id;
        public String type;
        public String title;
        public String type_name;
        public String contents;
        public String url;
        public String answer;
        public boolean is_wrong;
        public String content;
        public String user_answer;
        public List<Options> options;
        public List<AnswerNum> answer_address;

        /**
         * For type 3 the "_" separators alone, from blanks all left empty, do not count.
         */
        public boolean isAnswered() {
            return !TextUtils.isEmpty(getUserAnswerStr().replace("_", ""));
        }

        /**
         * Type "3" joins each blank's user_answer with "_", e.g. "a" and null give "a_"; other
         * types join selected keys, e.g. "A_C".
         */
        public String getUserAnswerStr() {
            String userAnswer = "";
            if ("3".equals(type)) {
                // Type 3 expects answer_address to be non-null and adds one entry per blank, even
                // an empty one, so the positions are kept.
                for (AnswerNum item : answer_address) {
                    userAnswer += ((item.user_answer == null ? "" : item.user_answer) + "_");
                }
                // Drops the trailing separator, e.g. "a_b_" becomes "a_b"; with no blanks the
                // string stays empty and no cut is made.
                if (userAnswer.length() > 0) {
                    userAnswer = userAnswer.substring(0, userAnswer.lastIndexOf("_"));
                }
            } else {
                // Other types expect options to be non-null; options that are not selected add
                // nothing.
                for (Options item : options) {
                    if (item.is_select) {
                        // The first selected key starts the string, so no leading separator
                        // appears.
                        if (TextUtils.isEmpty(userAnswer)) {
                            userAnswer = item.key;
                        } else {
                            userAnswer += "_" + item.key;
                        }
                    }
                }
            }
            return userAnswer;
        }

    }

    public class Options implements Serializable {
        public String key;
        public String value;
        public boolean is_select;
    }

    public class AnswerNum implements Serializable {
        public String user_answer;
        public int num;
        public int index;
        public String sure;
    }
}
