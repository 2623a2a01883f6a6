/*
 * Gson deserializer that reads a primitive as text and parses it again with JsonUtils into the
 * target type. For example, a string holding an object becomes that object. Objects, arrays and
 * any other elements go through the normal context.
 */
package com.zenmeria.base.utils.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zenmeria.base.utils.JsonUtils;

import java.lang.reflect.Type;

public class ApiObjectDeserializer<T> implements JsonDeserializer<T> {

	@Override
	public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// 原始值按 JSON 文本再解析
		if (json.isJsonPrimitive()) {
			return JsonUtils.fromJson(json.getAsString(), typeOfT);
		} else {
			return context.deserialize(json, typeOfT);
		}
	}
}
