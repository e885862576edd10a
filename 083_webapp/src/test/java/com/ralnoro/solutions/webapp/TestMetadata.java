package com.ralnoro.solutions.webapp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.PropertyType;
import com.ralnoro.metadata.remote.ServiceComponent;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.services.information.metadata.OMRApplication;
import com.ralnoro.solutions.services.information.metadata.OMRDirective;

/**
 * Objects of the metadata server for the tests: applications with their directives, seen by the metadata user.
 */
public final class TestMetadata {

	private TestMetadata() {
	}

	/** The metadata user sees the applications (software components found by name). */
	public static void saveMetadataUser(final OMRApplication... applications) throws Exception {
		final RepositoryInterface foundation = new RepositoryInterface() {
			public List search(Filter filter) throws java.rmi.RemoteException {
				for (OMRApplication application : applications) {
					if (filter.toString().startsWith("SoftwareComponent Name 0 " + application.getRepositoryEntity() + " ")) {
						return Collections.singletonList(application);
					}
				}
				return Collections.emptyList();
			}
		};
		PrivilegedUserLocator.getInstance().saveMetadataUser(new UserContextInterface() {
			public List getRepositories() {
				return Collections.singletonList(foundation);
			}
		});
	}

	/**
	 * A directive of the metadata server: a component with the property set "Directive" (properties given as
	 * "Directive.name", value pairs) and the property set "Parameters" (name, default value pairs).
	 */
	public static OMRDirective directive(String name, String desc, String[] properties, String... parameters)
			throws Exception {
		AssociationList directiveSet = list();
		for (int i = 0; i < properties.length; i += 2) {
			directiveSet.add(metadata(Property.class, "getName", properties[i].substring("Directive.".length()),
					"getDefaultValue", properties[i + 1]));
		}
		AssociationList parameterSet = list();
		for (int i = 0; i < parameters.length; i += 2) {
			parameterSet.add(metadata(Property.class, "getName", parameters[i], "getDefaultValue", parameters[i + 1],
					"getEditors", list(), "getOwningTypes", list(metadata(PropertyType.class, "getName", "String"))));
		}
		AssociationList propertySets = list(metadata(PropertySet.class, "getName", "Directive", "getProperties", directiveSet),
				metadata(PropertySet.class, "getName", "Parameters", "getProperties", parameterSet));
		return new OMRDirective(metadata(ServiceComponent.class, "getName", name, "getDesc", desc,
				"getDescriptiveComponent", metadata(CMetadata.class, "getName", "Web Framework Test"),
				"getProperties", list(), "getGroups", list(), "getPropertySets", propertySets));
	}

	/** A metadata object answering each named method with the value given. */
	public static <T> T metadata(Class<T> type, Object... answers) {
		final Map<String, Object> values = new HashMap<String, Object>();
		for (int i = 0; i < answers.length; i += 2) {
			values.put((String) answers[i], answers[i + 1]);
		}
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				return values.get(method.getName());
			}
		}));
	}

	public static AssociationList list(Object... items) {
		class Associations extends ArrayList implements AssociationList {
			private static final long serialVersionUID = 1L;
		}
		AssociationList list = new Associations();
		list.addAll(Arrays.asList(items));
		return list;
	}
}
