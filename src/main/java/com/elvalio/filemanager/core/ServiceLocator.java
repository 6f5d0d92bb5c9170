/*
 * Holds one process-wide map from a type to the service registered for it. get returns null for a
 * type never registered, and register replaces any earlier service for the same type.
 */
package com.elvalio.filemanager.core;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
	private static final ServiceLocator INSTANCE = new ServiceLocator();
	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

	public static ServiceLocator getInstance() {
		return INSTANCE;
	}

	public Object get(Class<?> type) {
		return services.get(type);
	}

	public void register(Class<?> type, Object service) {
		services.put(type, service);
	}
}
