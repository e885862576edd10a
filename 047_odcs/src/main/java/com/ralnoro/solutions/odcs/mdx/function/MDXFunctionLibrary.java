/*
 * Holds the registered MDX functions in two parallel arrays of names and instances, sorted
 * case-insensitively so that lookups can use binary search. The constructor checks each function
 * by reflection: one with instance fields must override instanceOf(), or it is logged and skipped.
 * evaluate looks up the function, validates the argument count, and then evaluates on the instance
 * that instanceOf() returns.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.mdx.ast.Function;
import com.ralnoro.solutions.odcs.mdx.MDXException;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.util.ArrayUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MDXFunctionLibrary {
	final static private Logger logger = Logger.getLogger(MDXFunctionLibrary.class);
	
	final private String[] functionNms;
	final private MDXFunction[] functions;
	final private int functionCount;
	
	private static boolean hasFields(MDXFunction fn) {
		// This walks the class and every superclass through Object, so an inherited non-static
		// field also counts.
		Class<?> klass = fn.getClass();
		do {
			Field[] fields = klass.getDeclaredFields();
			
			for (Field field : fields) {
				if ((field.getModifiers() & Modifier.STATIC) == 0) {
					return true;
				}
			}
			klass = klass.getSuperclass();
		} while (klass != null);
		return false;
	}

	private static boolean hasOverriddenNewInstanceMethod(MDXFunction fn) {
		// This looks for a no-argument method named instanceOf in the class and its superclasses
		// below MDXFunction, so MDXFunction's default does not count. MTDFunction passes through
		// FrequencyMemberFunction's override.
		Class<?> klass = fn.getClass();
		do {
			Method[] methods = klass.getDeclaredMethods();
			
			for (Method m : methods) {
				if (m.getParameterTypes().length != 0) {
					continue;
				}
				if (m.getName().equals("instanceOf")) {
					return true;
				}
			}
			klass = klass.getSuperclass();
		} while (klass != MDXFunction.class);
		return false;
	}

	/**
	 * Used to make sure MDX functions obey the instanceOf() contract.
	 */
	private static boolean hasPrivateConstructors(MDXFunction fn) {
		Class<?> klass = fn.getClass();
		
		// Only the concrete class's own constructors are checked, and the result is true only when
		// each of them is private.
		Constructor<?>[] constructors = klass.getDeclaredConstructors();
		
		for (Constructor<?> c : constructors) {
			if ((c.getModifiers() & Modifier.PRIVATE) == 0)
				return false;
		}
		return true;
	}

	public MDXFunctionLibrary(AbstractMap<String, MDXFunction> functionMap) {
		// The arrays are sized for every entry, so skipped functions leave trailing null slots,
		// and functionCount rather than the array length bounds the lookups.
		int n = functionMap.size();
		functionNms = new String[n];
		functions = new MDXFunction[n];
		n = 0;
		for (Map.Entry<String, MDXFunction> e : functionMap.entrySet()) {
			MDXFunction fn = e.getValue();
			boolean hasFields = hasFields(fn);
			if (hasFields) {
				if (!hasOverriddenNewInstanceMethod(fn)) {
					logger.error("Ignoring MDX function \"" + e.getKey()
							+ "\".  It has fields but doesn't override instanceOf() in class " + fn.getClass());
					// With assertions enabled, a misconfigured function fails immediately. Without
					// them, it is only logged and left out.
					assert false;
					continue;
				}
			} else {
				if (hasOverriddenNewInstanceMethod(fn)) {
					logger.warn(fn.getClass() + " overrides instanceOf() but doesn't have fields");
					assert false;
				}
			}
			// This is only a warning, and the function is still registered.
			if (!hasPrivateConstructors(fn) && !hasFields) {
				logger.warn(fn.getClass() + " has non-private construtor(s)");
			}

			functionNms[n] = e.getKey();
			functions[n] = fn;
			n++;
		}
		ArrayUtils.sort(functionNms, functions, String.CASE_INSENSITIVE_ORDER, n);
		functionCount = n;
	}
	
	public Element evaluate(Function function, QueryContext context) {
		MDXFunction fn = instanceOf(function.getFunctionName());
		List<Expression> args = function.getArgumentExpressions();
		// The count check comes before evaluate, so FilterFunction can read args.get(1) once the
		// 2-to-2 check passes.
		fn.validateArgumentCount(args.size());
		
		Element e = fn.evaluate(context, args);
		assert e != null: function;
		return e;
	}

	public MDXFunction instanceOf(String functionNm) {
		// Needs functionNms sorted with the same comparator; only the first functionCount entries
		// are searched, so null slots left by skipped functions are never compared.
		int f = Arrays.binarySearch(functionNms, 0, functionCount, functionNm, String.CASE_INSENSITIVE_ORDER);
		// Names match without regard to case, so "crossjoin" finds CrossJoin. A miss throws
		// MDXException.
		if (f >= 0) {
			MDXFunction fn = functions[f];
			// Unless instanceOf() is overridden, every call shares the registered instance.
			return fn.instanceOf();
		}
		throw new MDXException("Unsupported function: " + functionNm);
	}
}
