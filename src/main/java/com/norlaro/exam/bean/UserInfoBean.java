/*
 * Serializable user profile with contact, enterprise, score and certificate data, plus two monthly
 * chart series. The getFirst* methods build the certificate title, issue line and body text from
 * the first entry of exam_cert. ExamCertify builds the same three texts for any single entry.
 */
package com.norlaro.exam.bean;

import util.ListUtils;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {

    public String avatars;
    public String title;
    public String created_at;
    public String name;
    public String phone;
    public String index;
    public String score;
    public String exam_time;

    public String address;
    public String jobs_type;
    public String enterprise_name;
    public String enterprise_id;
    public String enter_index;
    public String certificate;
    public String certificate_time;
    public String tab;
    /**
     * Both monthly series share one shape: a max string and a list of total/date points.
     */
    public MonthUser month_user;
    public MonthUser exam_month;
    public String exam_certs;
    public List<ExamCertify> exam_cert;

    public class MonthUser implements Serializable {
        public String max;
        public List<LineChartData> data;
    }

    public class LineChartData implements Serializable {
        public String total;
        public String date;
    }

    public String getFirstExamCertTitle() {
        // A null or empty certificate list gives an empty string instead of an exception.
        if (ListUtils.isEmpty(exam_cert)) return "";
        ExamCertify examCertify = exam_cert.get(0);
        // A null first entry also gives an empty string.
        if (examCertify != null) {
            return examCertify.cert + "证书";
        } else {
            return "";
        }
    }

    public String getFirstExamCertTime() {
        if (ListUtils.isEmpty(exam_cert)) return "";
        ExamCertify examCertify = exam_cert.get(0);
        if (examCertify != null) {
            return examCertify.created_at + "颁发";
        } else {
            return "";
        }
    }

    public String getFirstExamCertContent() {
        if (ListUtils.isEmpty(exam_cert)) return "";
        ExamCertify examCertify = exam_cert.get(0);
        if (examCertify != null) {
            // The entry's created_at is the issue date and its time field is the end of validity.
            return "　　鉴于您于" + examCertify.created_at + "，在" + examCertify.title + "考试中合格通过，特发此证，有效期至" + examCertify.time;
        } else {
            return "";
        }
    }

    /**
     * One certificate entry; it is serializable so that it can travel along with the profile.
     */
    public class ExamCertify implements Serializable {
        public String title;
        public String created_at;
        public String cert;
        public String time;

        // 获取证书标题
        public String getExamCertTitle() {
            // A null cert gives "null证书", because string concatenation prints null as that word.
            return cert + "证书";
        }

        public String getExamCertTime() {
            return created_at + "颁发";
        }

        public String getExamCertContent() {
            return "　　鉴于您于" + created_at + "，在" + title + "考试中合格通过，特发此证，有效期至" + time;
        }
    }
}
