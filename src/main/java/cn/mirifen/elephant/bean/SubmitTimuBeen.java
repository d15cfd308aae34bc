/*
 * Four public String fields, with no constructor or checks; each stays null until assigned.
 */
package cn.mirifen.elephant.bean;

public class SubmitTimuBeen {
    public String section_id;
    public String know_id;
    public String answer;
    public String subject_id;
}
