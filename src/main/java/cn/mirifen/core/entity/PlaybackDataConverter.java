/*
 * Parses a playback-info JSON response into a PrePlaybackEntity for the SDK's converter hook. Each
 * call builds a new entity and keeps it in a field.
 */
package cn.mirifen.core.entity;

import com.talkfun.sdk.model.converter.DataConverter;

import org.json.JSONObject;

/**
 * 回放信息直接在这里解析获取
 */
public class PlaybackDataConverter implements DataConverter<PrePlaybackEntity> {
    private PrePlaybackEntity mPrePlaybackEntity;

    @Override
    public PrePlaybackEntity convert(JSONObject jsonObject) {
        mPrePlaybackEntity = new PrePlaybackEntity();
        // When the input is null, or the "data" object is missing, the entity comes back with a
        // null video type. Otherwise a missing videoType falls back to "1".
        if (jsonObject == null) {
            return mPrePlaybackEntity;
        }

        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            return mPrePlaybackEntity;
        }

        //视频类型1->普通回放 2->分段回放
        String videoType = data.optString("videoType", "1");
        mPrePlaybackEntity.setVideoType(videoType);

        return mPrePlaybackEntity;
    }
}
