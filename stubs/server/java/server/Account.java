// Part of the backend stand-in: accounts (captcha, SMS code, register, login, passwords, profile, card, feedback).
package server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public class Account {
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final SecureRandom random = new SecureRandom();
    /** uniqid -> captcha text */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** phone -> SMS code (no SMS can be sent; tests read it here) */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> opinions = new ArrayList<>();
    final List<Map<String, String>> signReports = new ArrayList<>();

    Account(BackendServer s) {
        System.setProperty("java.awt.headless", "true");
        s.route("/member.public/captcha", c -> {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                text.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
            }
            String uniqid = UUID.randomUUID().toString().replace("-", "");
            captchas.put(uniqid, text.toString());
            return Map.of("uniqid", uniqid, "captcha", "data:image/png;base64," + image(text.toString()));
        });
        s.route("/member.public/sendsms", c -> {
            String text = captchas.get(c.param("uniqid"));
            if (text == null || !text.equalsIgnoreCase(c.param("verify").trim())) {
                throw Reply.fail(1, "图形验证码错误");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(c.param("phone"), code);
            System.out.println("SMS code for " + c.param("phone") + ": " + code);
            return null;
        });
        s.route("/member.public/register", c -> {
            String phone = c.param("phone");
            checkSms(phone, c.param("code"));
            if (c.store.users.containsKey(phone)) {
                throw Reply.fail(1, "该手机号已注册");
            }
            if (!c.param("card").isEmpty()) {
                throw Reply.fail(1, "学习卡无效");
            }
            smsCodes.remove(phone);
            c.store.addUser(phone, c.param("password"));
            return null;
        });
        s.route("/member.public/login", c -> {
            Store.User u = c.store.users.get(c.param("username"));
            if (u == null || !u.password.equals(c.param("password"))) {
                throw Reply.fail(1, "账号或密码错误");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("token", c.store.issueToken(u));
            d.put("member_id", String.valueOf(u.id));
            d.put("nickname", u.nickname);
            d.put("truename", u.truename);
            d.put("headimg", u.headimg);
            d.put("seller_name", c.store.seed("home").getAsJsonObject("seller").get("seller_name").getAsString());
            return d;
        });
        s.route("/member.public/forget", c -> {
            String phone = c.param("phone");
            checkSms(phone, c.param("code"));
            Store.User u = c.store.users.get(phone);
            if (u == null) {
                throw Reply.fail(1, "该手机号未注册");
            }
            u.password = newPassword(c);
            smsCodes.remove(phone);
            return null;
        });
        s.route("/member.index/password", c -> {
            Store.User u = c.user();
            if (!u.password.equals(c.param("password_old"))) {
                throw Reply.fail(1, "原密码错误");
            }
            u.password = newPassword(c);
            return null;
        });
        s.route("/member.info/index", c -> {
            Store.User u = c.user();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("nickname", u.nickname);
            d.put("truename", u.truename);
            d.put("idcard_no", u.idcard_no);
            d.put("sex", u.sex);
            d.put("age", u.age);
            d.put("job", u.job);
            d.put("province", u.province);
            d.put("city", u.city);
            return d;
        });
        s.route("/member.info/update", c -> {
            Store.User u = c.user();
            u.nickname = c.param("nickname");
            u.truename = c.param("truename");
            u.idcard_no = c.param("idcard_no");
            u.sex = c.intParam("sex", u.sex);
            u.age = c.intParam("age", u.age);
            u.job = c.intParam("job", u.job);
            u.province = c.intParam("province", u.province);
            u.city = c.intParam("city", u.city);
            return null;
        });
        s.route("/member.card/exchange", c -> {
            c.user();
            throw Reply.fail(1, "学习卡无效");
        });
        s.route("/index.common/opinion", c -> {
            Store.User u = c.userOrNull();
            synchronized (opinions) {
                opinions.add(Map.of("member_id", u == null ? 0 : u.id, "opinion", c.param("opinion")));
            }
            return null;
        });
        s.route("/index.public/uploadsign", c -> {
            synchronized (signReports) {
                signReports.add(Map.of("req_id", c.param("req_id"), "string", c.param("string")));
            }
            return null;
        });
    }

    private void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw Reply.fail(1, "短信验证码错误");
        }
    }

    private static String newPassword(Call c) {
        if (!c.param("password").equals(c.param("password_confirm"))) {
            throw Reply.fail(1, "两次密码不一致");
        }
        return c.param("password");
    }

    /** The captcha text drawn as a small PNG, Base64. */
    private String image(String text) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), 80 + random.nextInt(120)));
            g.drawString(text.substring(i, i + 1), 10 + i * 21, 28 + random.nextInt(7));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
