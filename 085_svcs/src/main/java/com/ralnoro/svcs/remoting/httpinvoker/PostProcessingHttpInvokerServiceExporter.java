/*
 * Lets pluggable processors act on each exported call around the real service invocation. Every
 * pre-processor's process sees the incoming invocation in list order. The parent class then
 * invokes the target, and every pre-processor's finish runs in the same order. If post-processors
 * are configured, the plain result is wrapped in a mutable attribute result that each
 * post-processor may change. That wrapper is then converted into the
 * RemoteInvocationAttributeResult that is returned.
 */
package com.ralnoro.svcs.remoting.httpinvoker;

import com.ralnoro.svcs.remoting.MutableRemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

public class PostProcessingHttpInvokerServiceExporter extends
		HttpInvokerServiceExporter {
	
	private static final Logger logger = Logger.getLogger(PostProcessingHttpInvokerServiceExporter.class);
	
	/**
	 * Holds RemoteInvocationProcessor instances applied in list order; the list starts empty, so
	 * by default the invocation passes through untouched.
	 */
	private List preProcessors = new ArrayList();
	private List postProcessors = new ArrayList();
	
	/**
	 * Keeps the given list itself and removes, in place, every entry that is not a
	 * RemoteInvocationProcessor, so the caller's list is changed and its iterator must support
	 * remove; for example [procA, "x"] becomes [procA] with one info log line.
	 */
	public void setPreProcessors(List preProcessors){
		this.preProcessors = preProcessors;
		Iterator it = preProcessors.iterator();
		while(it.hasNext()){
			Object next = it.next();
			if(!(next instanceof RemoteInvocationProcessor)){
				it.remove();
				if(logger.isInfoEnabled()){
					logger.info("Removing invalid object from collaboration list, "+next);
				}
			}
		}
	}
	
	/**
	 * Same in-place filtering as setPreProcessors, keeping only RemoteInvocationResultProcessor
	 * entries.
	 */
	public void setPostProcessors(List postProcessors){
		this.postProcessors = postProcessors;
		Iterator it = postProcessors.iterator();
		while(it.hasNext()){
			Object next = it.next();
			if(!(next instanceof RemoteInvocationResultProcessor)){
				it.remove();
				if(logger.isInfoEnabled()){
					logger.info("Removing invalid object from collaboration list, "+next);
				}
			}
		}
	}

	/**
	 * This is the method that actually runs the underlying service.
	 * It adds hooks for processing the invocation before and the result
	 * after calling the original implementation.
	 */
	@Override
	protected RemoteInvocationResult invokeAndCreateResult(RemoteInvocation ri,
			Object target) {
		// Pre-processors run before the target call so they can read or set per-thread state from
		// the invocation's attributes; if one throws, the target and the finish calls never run.
		if(preProcessors != null && !preProcessors.isEmpty()){
			Iterator it = preProcessors.iterator();
			while(it.hasNext()){
				RemoteInvocationProcessor riv = (RemoteInvocationProcessor) it.next();
				riv.process(ri);				
			}
		}
		

		RemoteInvocationResult rir = super.invokeAndCreateResult(ri, target);
		// finish is called only after the parent has produced the result, letting each
		// pre-processor undo what its process call set up.
		if(preProcessors != null && !preProcessors.isEmpty()){
			Iterator it = preProcessors.iterator();
			while(it.hasNext()){
				RemoteInvocationProcessor riv = (RemoteInvocationProcessor) it.next();
				riv.finish(ri);				
			}
		}
		
		// With no post-processors the parent's result goes back unchanged and no wrapper is built.
		if(postProcessors.isEmpty()){
			return rir;
		}
		
		Object service = getService();
		// The wrapper carries the invocation, the exported service and the original result, so
		// post-processors can read all three and replace the value or add attributes.
		MutableRemoteInvocationAttributeResult mriar = new MutableRemoteInvocationAttributeResult(ri, service, rir);
		Iterator it = postProcessors.iterator();
		while(it.hasNext()){
			RemoteInvocationResultProcessor rirv = (RemoteInvocationResultProcessor) it.next();
			rirv.process(mriar);
		}
		// Conversion happens after every post-processor has run, so the returned result carries
		// all of their changes at once.
		RemoteInvocationAttributeResult riar = mriar.toRemoteInvocationAttributeResult();
		return riar;
	}
	
}
