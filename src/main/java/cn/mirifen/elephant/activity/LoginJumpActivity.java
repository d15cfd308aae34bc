/*
 * Forwards a live-class launch to the matching room screen. It reads the room mode from the token
 * extra and starts the one-to-many screen for SmallClassType.ONE_V_N, or the one-to-one screen for
 * any other mode. It then finishes itself so it does not stay in the back stack.
 */
package cn.mirifen.elephant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import cn.mirifen.core.consts.SmallClassType;
import cn.mirifen.core.play.live.rtc.activity.LiveOneToMultiNativeActivity;
import cn.mirifen.core.play.live.rtc.activity.LiveOneToOneNativeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 直播跳转：带着直播 token 进入直播间，一对多的房间进一对多页面，其余进一对一页面
 */
public class LoginJumpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = getIntent().getStringExtra("token");
        Class<?> room = roomMode(token) == SmallClassType.ONE_V_N ? LiveOneToMultiNativeActivity.class : LiveOneToOneNativeActivity.class;
        Intent intent = new Intent(this, room);
        // Every incoming extra, including the token, is copied so the room screen receives the
        // same data.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    // token 是房间描述 JSON 的 Base64，mode 见 SmallClassType
    private static int roomMode(String token) {
        try {
            // A token that is not valid Base64 or JSON, or that has no "mode" key, falls back to
            // ONE_V_ONE.
            return new JSONObject(new String(Base64.decode(token, Base64.DEFAULT), StandardCharsets.UTF_8)).optInt("mode", SmallClassType.ONE_V_ONE);
        } catch (JSONException | IllegalArgumentException e) {
            return SmallClassType.ONE_V_ONE;
        }
    }
}
