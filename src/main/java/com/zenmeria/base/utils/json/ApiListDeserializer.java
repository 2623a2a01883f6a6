/*
 * Gson deserializer that accepts a list in three JSON shapes and returns a new ArrayList. An array
 * goes through the normal context, a primitive is read as JSON text and parsed by JsonUtils into
 * the list type, and a single object becomes a one-element list. Any other element yields an empty
 * list.
 */
package com.zenmeria.base.utils.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.zenmeria.base.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ApiListDeserializer<T> implements JsonDeserializer<List<T>> {

	@Override
	public List<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		List<T> list = new ArrayList<>();
		final TypeToken<?> typeToken = TypeToken.get(typeOfT);
		// The element type, for example Foo for List<Foo>, is only used in the single-object
		// branch.
		Type itemType = $Gson$Types.getCollectionElementType(typeToken.getType(), typeToken.getRawType());
		if (json.isJsonArray()) {
			list.addAll(context.<Collection<T>>deserialize(json, typeOfT));
		} else if (json.isJsonPrimitive()) {
			list.addAll(JsonUtils.<Collection<T>>fromJson(json.getAsString(), typeOfT));
		} else if (json.isJsonObject()) {
			list.add(context.deserialize(json, itemType));
		}
		return list;
	}
}
