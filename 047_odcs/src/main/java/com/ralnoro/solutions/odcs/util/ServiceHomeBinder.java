/*
 * Publishes engine services in JNDI behind dynamic proxies shaped like EJB homes, so client code
 * that looks up a home and calls create() reaches a plain object in the same JVM. Every path ends
 * in bindHome, which makes one bean proxy for the home's remote interface and a home proxy that
 * returns it. bind strips a trailing SecurityContext, bindService forwards arguments unchanged,
 * and bindBean routes the report contracts through an Answer keyed by call shape. All of them run
 * the service call through asCaller, which swaps the thread's security context for the call and
 * restores it afterwards.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.j2ee.naming.JNDISupport;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBeanHome;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.DimensionFinderBean;
import com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean;
import com.ralnoro.solutions.odcs.ejb.FactFinderBean;
import com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean;
import com.ralnoro.solutions.odcs.ejb.MemberFinderBean;
import com.ralnoro.solutions.odcs.ejb.PropertyFinderBean;
import com.ralnoro.solutions.odcs.ejb.VCubeFinderBean;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.springframework.beans.factory.ListableBeanFactory;

/**
 * Serves the engine's services to the ODCS client's EJB delegates: binds, under the JNDI name of
 * each client home (client.services.ejb.XHome), a home whose create() hands out the service bean
 * "odcs.xService". The client passes the caller's SecurityContext as the last argument of each
 * call; the services take none and read the caller from the thread, so the context is bound to
 * the thread (SolutionsSecurityContextLocator) for the length of the call and dropped from the
 * arguments.
 */
public final class ServiceHomeBinder {
	private static final String HOMES = "com.ralnoro.solutions.odcs.client.services.ejb.";

	private ServiceHomeBinder() {
	}

	/**
	 * Binds a home for each service of the names given (e.g. "DimensionTypeManager"), taken from
	 * the Spring services (bean "odcs.dimensionTypeManagerService", the case aside).
	 */
	public static void bindAll(ListableBeanFactory services, String[] names) throws Exception {
		String[] beans = services.getBeanDefinitionNames();
		for (int i = 0; i < names.length; i++) {
			for (int b = 0; b < beans.length; b++) {
				// A name with no matching bean binds nothing. A matching bean whose home class
				// cannot be loaded stops the whole loop with ClassNotFoundException, leaving later
				// names unbound.
				if (beans[b].equalsIgnoreCase("odcs." + names[i] + "Service"))
					bind(Class.forName(HOMES + names[i] + "Home"), services.getBean(beans[b]));
			}
		}
	}

	public static void bind(Class homeClass, final Object service) throws Exception {
		bindHome(homeClass, (proxy, method, args) -> call(service, method, args));
	}

	/** Binds a home whose bean hands each call, the caller's context with it, to the service's method of that name and parameters. */
	public static void bindService(Class homeClass, final Object service) throws Exception {
		// The target is looked up on the service's runtime class by the contract method's own name
		// and parameter types. Arguments pass through unchanged, and the thread's context is null
		// for the length of the call.
		bindHome(homeClass, (proxy, method, args) -> asCaller(null,
				() -> service.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(service, args)));
	}

	/**
	 * Binds 043's bean homes (client.interfaces: MetaData, VCube, Fact) onto the engine's finder
	 * services. Their beans answer the calls of the report formatters (client.format); the other
	 * contract methods refuse. The SecurityDTO argument becomes the thread's caller (a null one, as
	 * the formatters pass, leaves the caller the thread has, as an EJB call carries its caller), and
	 * the engine's NotFoundRuntimeException the contract's NotFoundException.
	 */
	public static void bindReportBeans(ListableBeanFactory services) throws Exception {
		DimensionFinderBean dims = services.getBean(DimensionFinderBean.class);
		HierarchyFinderBean hiers = services.getBean(HierarchyFinderBean.class);
		MemberFinderBean members = services.getBean(MemberFinderBean.class);
		PropertyFinderBean props = services.getBean(PropertyFinderBean.class);
		ExchangeRateFinderBean xrates = services.getBean(ExchangeRateFinderBean.class);
		VCubeFinderBean vcubes = services.getBean(VCubeFinderBean.class);
		FactFinderBean facts = services.getBean(FactFinderBean.class);
		// Each key is the contract method's name, its parameter count and the simple name of its
		// second parameter type. For example, getDimension(SecurityDTO, DimensionID, Locator)
		// arrives as "getDimension3DimensionID", and its service arguments are read from a[1] on.
		bindBean(ODCSMetaDataBeanHome.class, (call, a, loc) -> {
			switch (call) {
			case "getDimensions2Locator":
				return dims.getDimensions(loc);
			case "getDimension3DimensionID":
				return dims.getDimension((DimensionID) a[1], loc);
			case "getHierarchies3DimensionID":
				return hiers.getHierarchies((DimensionID) a[1], loc);
			case "getHierarchy4HierarchyID":
				return hiers.getHierarchy((HierarchyID) a[1], loc);
			case "getHierarchyTree5HierarchyID":
				return hiers.getTreeAndMembers((HierarchyID) a[1], (Locator) a[3]);
			case "getHierarchyDefaultMember4DimensionID":
				return hiers.getDefaultMember((DimensionID) a[1], (HierarchyID) a[2], loc);
			case "getMember4MemberID":
				// The contract passes the member before the dimension, while the finder takes the
				// dimension first.
				return members.getMember((DimensionID) a[2], (MemberID) a[1], loc);
			case "getMemberPropertyValues4MemberIdSet[]":
				return members.findPropertyValues((MemberIdSet[]) a[1], (String[]) a[2], loc);
			case "getProperties2Locator":
				return props.getProperties(loc);
			case "getProperty3String":
				return props.getProperty((String) a[1], loc);
			case "getProperty3PropertyID":
				// The finder looks properties up only in bulk, so the id is wrapped in a
				// one-element array and the single result is taken back out.
				return props.findProperties(new PropertyID[] { (PropertyID) a[1] }, loc)[0];
			case "getExchangeRateSet3ExchangeRateSetID":
				return xrates.getExchangeRateSet((ExchangeRateSetID) a[1], loc);
			default:
				throw new UnsupportedOperationException(call);
			}
		});
		bindBean(ODCSVCubesBeanHome.class, (call, a, loc) -> {
			switch (call) {
			case "getVCubes2Locator":
				return vcubes.getVCubes(loc);
			case "getVCube3VCubeID":
				return vcubes.getVCube((VCubeID) a[1], loc);
			case "getVCubePropertyValues3VCubeID":
				return vcubes.getPropertyValues((VCubeID) a[1], loc);
			default:
				throw new UnsupportedOperationException(call);
			}
		});
		bindBean(ODCSFactsBeanHome.class, (call, a, loc) -> {
			switch (call) {
			case "getFactSet3FactSetID":
				return facts.getFactSet((FactSetID) a[1], loc);
			case "countFacts3FactSetID":
				return facts.countFacts((FactSetID) a[1], (MemberID[]) a[2]);
			default:
				throw new UnsupportedOperationException(call);
			}
		});
	}

	/** A contract call, named by its method, parameter count and second parameter's type. */
	private interface Answer {
		Object answer(String call, Object[] args, Locator locator);
	}

	private static void bindBean(Class homeClass, Answer answer) throws Exception {
		bindHome(homeClass, (proxy, method, args) -> {
			Class[] t = method.getParameterTypes();
			// The last argument is handed on as the locator only when it is a Locator; otherwise
			// the answer receives null.
			Object last = t.length > 0 ? args[t.length - 1] : null;
			// A SecurityDTO is recognised only in the first parameter position. A call without one
			// is handled like a null DTO.
			SecurityDTO dto = t.length > 0 && t[0] == SecurityDTO.class ? (SecurityDTO) args[0] : null;
			try {
				// A null DTO re-binds the context the thread already has, so the caller carried in
				// by the surrounding call stays in force.
				return asCaller(dto == null ? SolutionsSecurityContextLocator.getSecurityContext() : new SecurityContext(dto.getUserName(), dto.getEntityKey()),
						() -> answer.answer(method.getName() + t.length + (t.length > 1 ? t[1].getSimpleName() : ""), args,
								last instanceof Locator ? (Locator) last : null));
			} catch (NotFoundRuntimeException x) {
				// Proxy rethrows this checked exception as is only when the remote method declares
				// it. Otherwise the caller receives an UndeclaredThrowableException.
				throw new NotFoundException(x.getMessage());
			}
		});
	}

	private static void bindHome(Class homeClass, InvocationHandler beans) throws Exception {
		// The remote interface is read from create()'s return type, so the home class must declare
		// a public create(). One bean proxy is made per home, and every create() returns that same
		// instance.
		Class remote = homeClass.getMethod("create").getReturnType();
		ClassLoader loader = homeClass.getClassLoader();
		final Object bean = Proxy.newProxyInstance(loader, new Class[] { remote }, beans);
		Object home = Proxy.newProxyInstance(loader, new Class[] { homeClass },
				(proxy, method, args) -> "create".equals(method.getName()) ? bean : null);
		// The JNDI name comes from the home's public static JNDI_NAME field. A home without that
		// field fails with NoSuchFieldException before anything is bound.
		new JNDISupport().bind((String) homeClass.getField("JNDI_NAME").get(null), home, false);
	}

	private static Object call(Object service, Method method, Object[] args) throws Throwable {
		// Proxy hands null for a method with no parameters. It becomes an empty array so that the
		// reflective call gets a valid argument list.
		Object[] serviceArgs = args == null ? new Object[0] : args;
		Class[] types = method.getParameterTypes();
		SecurityContext caller = null;
		// Only a SecurityContext in the last parameter is taken as the caller, and it is cut from
		// both the arguments and the types. So getDimension(DimensionID, SecurityContext) is
		// served by the service's getDimension(DimensionID), with that context on the thread.
		if (types.length > 0 && types[types.length - 1] == SecurityContext.class) {
			caller = (SecurityContext) serviceArgs[types.length - 1];
			serviceArgs = Arrays.copyOf(serviceArgs, types.length - 1);
			types = Arrays.copyOf(types, types.length - 1);
		}
		// getMethod sees only public methods, so the service must offer a public one with exactly
		// the remaining parameter types, or NoSuchMethodException is thrown.
		Method target = service.getClass().getMethod(method.getName(), types);
		Object[] targetArgs = serviceArgs;
		return asCaller(caller, () -> target.invoke(service, targetArgs));
	}

	/** Runs the call with the caller bound to the thread. */
	private static Object asCaller(SecurityContext caller, Callable<Object> call) throws Throwable {
		// The previous context is saved and restored in finally, so nested or failing calls on the
		// same thread leave the outer caller in place.
		SecurityContext previous = SolutionsSecurityContextLocator.getSecurityContext();
		SolutionsSecurityContextLocator.setSecurityContext(caller);
		try {
			return call.call();
		} catch (InvocationTargetException x) {
			// Reflective invocation wraps the service's own exception. Unwrapping it lets the
			// client see that exception rather than InvocationTargetException.
			throw x.getCause();
		} finally {
			SolutionsSecurityContextLocator.setSecurityContext(previous);
		}
	}
}
