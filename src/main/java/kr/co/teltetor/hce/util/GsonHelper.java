/*
 * Builds a Gson instance that skips any field marked with the nested Exclude annotation, uses
 * RequestMessage and ResponseMessage instances as their own type adapters, and writes null fields
 * instead of omitting them. Each getGson call builds a fresh instance.
 */
package kr.co.teltetor.hce.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kr.co.teltetor.hce.net.protocol.vo.RequestMessage;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;

public class GsonHelper {

	public static Gson getGson() {
		return new GsonBuilder()
				.setExclusionStrategies(new ReqExclusionStrategy())
				.registerTypeAdapter(RequestMessage.class, new RequestMessage())
				.registerTypeAdapter(ResponseMessage.class, new ResponseMessage())
				.serializeNulls()
				.create();
	}

	/**
	 * Runtime retention is required because ReqExclusionStrategy looks the annotation up by
	 * reflection during serialization.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface Exclude {
	}

	public static class ReqExclusionStrategy implements ExclusionStrategy {

		@Override
		public boolean shouldSkipField(FieldAttributes f) {
			return f.getAnnotation(Exclude.class) != null;
		}

		@Override
		public boolean shouldSkipClass(Class<?> clazz) {
			// No class is skipped as a whole; only annotated fields are excluded.
			return false;
		}
	}
}
