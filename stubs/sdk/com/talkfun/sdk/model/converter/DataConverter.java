// Stand-in for the TalkFun live SDK (not served by any registry): turns a reply of the room service into an app object.
package com.talkfun.sdk.model.converter;

import org.json.JSONObject;

public interface DataConverter<T> {
    T convert(JSONObject jsonObject);
}
