/*
 * Eight public String fields, with no constructor or checks; each stays null until assigned.
 */
package cn.mirifen.elephant.bean;

public class UploadBeen {
    public String timestamp;
    public String token;
    public String seller_id;
    public String version;
    public String platform;
    public String sign;
    public String nonce;
    public String file;
}
