package com.ralnoro.solutions.odcs.mdx.function;

import java.lang.reflect.Constructor;
import java.util.AbstractMap;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class ODCSMDXFunctionLibrary extends MDXFunctionLibrary {
	final static Logger logger = Logger.getLogger(ODCSMDXFunctionLibrary.class);

	/**
	 * Built while the class loads, so every caller gets the same library.
	 */
	private static final ODCSMDXFunctionLibrary singleton = new Builder().build();
	
	public static ODCSMDXFunctionLibrary instanceOf() {
		return singleton;
	}

	private ODCSMDXFunctionLibrary(AbstractMap<String, MDXFunction> functionMap) {
		super(functionMap);
	}

	private static final class Builder {
		/**
		 * Case-insensitive keys, so two names differing only in case collapse into one entry, with
		 * the later add winning.
		 */
		final TreeMap<String, MDXFunction> functions = new TreeMap<String, MDXFunction>(String.CASE_INSENSITIVE_ORDER);
		
		Builder() {
		}
	
		/**
		 * Keep MDXFunction instances preinitialized and singletons.
		 */
		ODCSMDXFunctionLibrary build() {

			add(DataMemberFunction.class);
			add(FilterFunction.class);
			add(IgnoreFunction.class);

			//Time member functions
			add(YTDFunction.class);
			add(QTDFunction.class);
			add(MTDFunction.class);
			add(WTDFunction.class);
			
			
			//Top Bottom Set Operations
			add(BottomCountFunction.class);
			add(BottomPercentFunction.class);
			add(TopCountFunction.class);
			add(TopPercentFunction.class);
			
			
			//N Ary Set Operations
			add(CrossJoinFunction.class);
			
			// Sorted Set Operations
			add(OrderFunction.class);
			add(TopSumFunction.class);
			add(BottomSumFunction.class);

			return new ODCSMDXFunctionLibrary(functions);
		}
		
		/**
		 * Adds an instance of the argument class to the function library.  If it responds to names()
		 * with an array of String, each string from the array is added.  If it responds to
		 * names() with a single string, that string is added.
		 * 
		 * @param klass
		 */
		void add(Class<? extends MDXFunction> klass) {
			// The constructor is fetched through getDeclaredConstructor so the private no-argument
			// constructors can still be used.
			try {
				Constructor<?> c = klass.getDeclaredConstructor();
				c.setAccessible(true);
				MDXFunction fn = (MDXFunction) c.newInstance();
				Object o = fn.names();
                if (o instanceof String) {
                    functions.put((String)o, fn);
                } else {
                    String[] names = (String[]) o;
                    for (String s : names) {
                        functions.put(s, fn);
                    }
                }
			} catch (Throwable e) {
				logger.error(e, e);  // don't lose the stack trace.
			}
		}
	}
}
