/*
 * Supplies Spring with the AnalysisInputsHelper implementation, IAnalysisInputsHelper, and when
 * trace logging is enabled for LOG_KEY it returns a JDK dynamic proxy instead. The proxy logs each
 * call's arguments, failures, elapsed time and return value, then passes the result through. The
 * trace level is read when getObject runs; the print helpers check it again on every call.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.dim.api.impl.map.MapToStringUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.FactoryBean;

public class AnalysisInputsHelperFactoryBean implements FactoryBean<AnalysisInputsHelper> {
	public static final String LOG_KEY="com.ralnoro.solutions.risk.rmx.flex.risk.AnalysisInputsHelper"+
			".details";
	public AnalysisInputsHelper getObject() throws Exception {
		final AnalysisInputsHelper aih = new IAnalysisInputsHelper(); 
		final Logger log = Logger.getLogger(LOG_KEY);
		// Without trace the bare implementation is returned, so calls carry no proxy or logging
		// cost.
		if ( log.isTraceEnabled()==false ) {
			return aih;
		}//end if
		InvocationHandler handler = new InvocationHandler() {
			AnalysisInputsHelper _aih = aih;
			Logger _log = log;
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				String name = method.getName();
				String inmsg = "Enter "+name+" inputs:";
				printPreMsg(inmsg, name, args);
				//------ make the call
				long startTime = System.currentTimeMillis();
				Object result = null;
				try {
					// Reflective call on the wrapped implementation; an exception it throws
					// arrives here wrapped in InvocationTargetException, and that is what gets
					// logged and rethrown.
					result = method.invoke(_aih, args);
				} catch (Exception w) {
					_log.error("FAILED: "+inmsg, w);
					throw w;
				} finally {
					// The finally block logs the duration at debug level on both success and
					// failure.
					long endTime = System.currentTimeMillis();
					if ( _log!=null ) {
						_log.debug( name+" took "+(endTime-startTime)+"ms to complete." );
					}//end if
				}//end finally
				//----- Post process
				printPostMsg(inmsg, name, result);
				return result;
			}//end invoke
		};//end anon
		//------ create the proxy
		AnalysisInputsHelper wrapper = (AnalysisInputsHelper) Proxy.newProxyInstance(
			IAnalysisInputsHelper.class.getClassLoader(),
			new Class[]{ AnalysisInputsHelper.class },
			handler 
		);//end newProxyInstance
		return wrapper;
	}//end getObject
	public Class<?> getObjectType() {
		return AnalysisInputsHelper.class;
	}//end getObjectType
	public boolean isSingleton() {
		// Spring reuses one instance, so the proxy choice is made once.
		return true;
	}//end isSingleton	
	/**
	 * Every error is swallowed here so that logging a result can never change what the caller
	 * receives.
	 */
	protected static void printPostMsg(String idmsg, String name, Object result) {
		try {
			Logger log = Logger.getLogger(LOG_KEY);
			if ( log.isTraceEnabled()==false ) {
				return;
			}//end if
			if ( result==null ) {
				log.trace("exit "+name+" no return object");

			} else {
				try {
					MapToStringUtil.writeToStringBuffer("\n "+name+" returning:  ", result, "", log);
				} catch (Throwable t) {
				}//end catch
			}//end else
		} catch (Exception w) {
		}//end catch
	}//end printPostMsg
	protected static void printPreMsg(String idmsg, String name, Object[] args) {
		try {
			Logger log = Logger.getLogger(LOG_KEY);
			if ( log.isTraceEnabled()==false ) {
				return;
			}//end if
			// The proxy passes null args for a method with no parameters, so both null and empty
			// are treated as "no args".
			if ( args==null || args.length==0 ) {
				log.trace(idmsg+" no args");
				return;
			}//end if
			// The header goes out at debug level, and each non-null argument is then dumped
			// through MapToStringUtil.
			log.debug(idmsg);
			for ( int i=0; i<args.length; i++ ) {
				Object o = args[i];
				if ( o!=null ) {
					try {
						MapToStringUtil.writeToStringBuffer(
								"\n"+name+" in args  i="+i+"  ", args[i], "", log);
					} catch (Exception e) {
					}//end catch
				} else {
					log.trace("\n"+name+" in args  i="+i+"  null");
				}//end else
			}//end for i
		} catch (Exception w) {
		}//end catch
		
	}//end printPreMsg
	
}//end AnalysisInputsHelperFactoryBean
