/*
 * System configuration reply. data holds video_progress_time plus two key/value lists for age and
 * job choices, where each entry pairs an int k with a display string v.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 系统配置 (index.config/index)，年龄、职业列表存入 configuration。
 */
public class ConfigIndexBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Public and without a getter, unlike the other fields, so callers read it directly.
         */
        public String red_id;
        private int video_progress_time;
        private List<MemberAgeListBean> member_age_list;
        private List<MemberJobListBean> member_job_list;

        public int getVideo_progress_time() { return video_progress_time; }
        public List<MemberAgeListBean> getMember_age_list() { return member_age_list; }
        public List<MemberJobListBean> getMember_job_list() { return member_job_list; }

        /**
         * The age and job entry classes have the same shape but are separate types, so a list of
         * one cannot be assigned to the other.
         */
        public static class MemberAgeListBean {
            private int k;
            private String v;

            public int getK() { return k; }
            public String getV() { return v; }
        }

        public static class MemberJobListBean {
            private int k;
            private String v;

            public int getK() { return k; }
            public String getV() { return v; }
        }
    }
}
