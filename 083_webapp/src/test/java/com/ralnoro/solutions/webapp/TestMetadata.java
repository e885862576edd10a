/*
 * Builds fake metadata-server objects for the tests. metadata wraps a map of method names to
 * answers in a dynamic proxy of the given type, which must be an interface for Proxy to accept it.
 * list fills a new AssociationList with the given items.
 */
package com.ralnoro.solutions.webapp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.ralnoro.metadata.remote.AssociationList;

/**
 * Objects of the metadata server for the tests.
 */
public final class TestMetadata {

	private TestMetadata() {
	}

	/** A metadata object answering each named method with the value given. */
	public static <T> T metadata(Class<T> type, Object... answers) {
		// answers alternates names and values, so ("getName", "Read") makes getName() return
		// "Read". An odd count throws ArrayIndexOutOfBoundsException at answers[i + 1], and a
		// repeated name keeps its later value.
		final Map<String, Object> values = new HashMap<String, Object>();
		for (int i = 0; i < answers.length; i += 2) {
			values.put((String) answers[i], answers[i + 1]);
		}
		// Every method that is not named answers null, toString and equals included; a method with
		// a primitive return type, such as hashCode, then throws NullPointerException.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				return values.get(method.getName());
			}
		}));
	}

	public static AssociationList list(Object... items) {
		class Associations extends AssociationList {
			private static final long serialVersionUID = 1L;
		}
		// The empty local subclass adds only a serialVersionUID; the items are appended in
		// argument order.
		AssociationList list = new Associations();
		list.addAll(Arrays.asList(items));
		return list;
	}
}
