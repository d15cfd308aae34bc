/*
 * Maps the member profile: names and the ID card number as text, plus sex, age, job, province and
 * city as int codes.
 */
package cn.mirifen.elephant.bean;

/**
 * 个人资料 (member.info/index)，age、job 为配置里的 k，province、city 为地区码。
 */
public class MyInfoBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String nickname;
        private String truename;
        private String idcard_no;
        /**
         * Ints default to 0, so a reply without sex yields 0, which matches neither noted value.
         */
        private int sex;//1 男 2 女
        private int age;
        private int job;
        /**
         * These ints must be turned into text to match JsonBean's String codes, e.g. 12 becomes
         * "12".
         */
        private int province;
        private int city;

        public String getNickname() { return nickname; }
        public String getTruename() { return truename; }
        public String getIdcard_no() { return idcard_no; }
        public int getSex() { return sex; }
        public int getAge() { return age; }
        public int getJob() { return job; }
        public int getProvince() { return province; }
        public int getCity() { return city; }
    }
}
