/*
 * On the server, replaces a configured method's returned stateful object with a proxy that wraps
 * it. The real object is handed to the proxy under a Spring Security context, borrowed from the
 * invocation when the thread has none. When a service holder is configured, the new proxy is
 * linked to a root service. Each step switches StatefulServiceIdHolder to the id of the object it
 * touches, so the session-scoped lookups resolve to that object, and the holder is cleared again
 * afterwards.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.MutableRemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Server code to return a proxy that is linked to the object it represents.
 */
public class ServerRemoteInvocationStatefulServiceResultProxyProcessor implements
		RemoteInvocationResultProcessor {

	private static final Logger _logger = Logger.getLogger(ServerRemoteInvocationStatefulServiceResultProxyProcessor.class);

	/**
	 * Maps a method name to its wrapping proxy; an empty-string value means the exported service
	 * itself is used as the proxy.
	 */
	private Map<String, Object> _returnsStatefulMethodsMap;
	
	/**
	 * When null, the proxy is still returned but no root or child links are recorded.
	 */
	private StatefulServiceHolderInterface _serviceHolder;
	
	@Override
	public void process(RemoteInvocationResult rir) {
		if(!(rir instanceof MutableRemoteInvocationAttributeResult)){
			return;
		}
		// With nothing configured, every result passes through unchanged.
		if (_returnsStatefulMethodsMap == null || _returnsStatefulMethodsMap.isEmpty()) return;		//safety
		// Results carrying an exception keep their original value.
		if (rir.hasException()) return;		//this will get processed/propagated elsewhere
		
		MutableRemoteInvocationAttributeResult mrir = (MutableRemoteInvocationAttributeResult) rir;
		
		RemoteInvocation ri = mrir.getRemoteInvocation();
		String methodName = ri.getMethodName();
		// Methods that are not in the map return here, so their value is sent back as is.
		Object statefulServiceProxy = _returnsStatefulMethodsMap.get(methodName);
		if( statefulServiceProxy == null ) {
			return;
		}
		// Any configured value must implement StatefulServiceHolderInterface, otherwise the cast
		// below throws ClassCastException.
		if( statefulServiceProxy.equals("") ) {
			statefulServiceProxy = mrir.getService();
		}
		
		//the real stateful service returned by the call
		Object statefulService = mrir.getValue();

		// if there isn't a spring SecurityContext already available
		// we might not have the proper object to pass to the StatefulServiceProxy to
		// let it restore the threadlocal authentication. So check if the calling
		// main service has added that as an attribute and use it if present
		boolean changedSpringContext = false;
		// The context carried in the invocation attribute, keyed by the SecurityContextHolder
		// class name, is used only when the thread has no authentication of its own.
		if(SecurityContextHolder.getContext() == null || SecurityContextHolder.getContext().getAuthentication() == null) {
			SecurityContext springContext = (SecurityContext) ri.getAttribute(SecurityContextHolder.class.getName());
			if( null != springContext && null != springContext.getAuthentication() ) {
				SecurityContextHolder.setContext(springContext);
				// This flag makes the finally block clear only a context set here, never one that
				// was already present.
				changedSpringContext = true;
			}
		}
		
		try {
			//hand the real service to the proxy
			((StatefulServiceHolderInterface) statefulServiceProxy).setStatefulService(statefulService);
		} finally {
			if(changedSpringContext) {
				SecurityContextHolder.clearContext();
			}
		}
				
		//set the actual proxy object as the value
		mrir.setValue(statefulServiceProxy);				

		//update the includedIn information in the service(s)
		if( _serviceHolder != null ) {
			// store IDs
			String childId = StatefulServiceResultIdHolder.getId();
			// The parent id is the one the client sent with the call.
			String parentId = (String) ri.getAttribute("sasStatefulServiceId");
			
			String rootId = null;
			StatefulServiceHolderInterface root = null;
			// With the parent id set, getRoot resolves against the parent's scoped instance.
			StatefulServiceIdHolder.setId(parentId);
			try {
				StatefulServiceHolderInterface.ServicePair rootPair = _serviceHolder.getRoot(); 
				if( rootPair != null ) {
					rootId = rootPair.getId();
					root = rootPair.getService();
				} else {
					// A parent with no root of its own becomes the root.
					rootId = parentId;
					root = _serviceHolder;
				}
			} finally {
				StatefulServiceIdHolder.clear();
			}
			
			// set root information on the new service
			StatefulServiceIdHolder.setId(childId);
			try {
				((StatefulServiceHolderInterface) statefulServiceProxy).setRoot(rootId, root);
			} finally {
				StatefulServiceIdHolder.clear();
			}
			
			// add the new service to the children map of the root service
			StatefulServiceIdHolder.setId(rootId);
			try {
				root.addChild(childId, (StatefulServiceHolderInterface) statefulServiceProxy);
			} finally {
				StatefulServiceIdHolder.clear();
			}
		}
		
		_logger.debug("inserting stateful service proxy for result of "+methodName);
	}
	
	//
	// setters
	//

	public void setReturnsStatefulMethodsMap(Map<String, Object> returnsStatefulMethodsMap) {
		_returnsStatefulMethodsMap = returnsStatefulMethodsMap;
	}
	
	public void setServiceHolder(StatefulServiceHolderInterface serviceHolder) {
		_serviceHolder = serviceHolder;
	}	
}
