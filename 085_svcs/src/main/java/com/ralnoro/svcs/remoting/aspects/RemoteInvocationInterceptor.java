/*
 * Looks through the intercepted method's arguments for the first RemoteInvocation and runs each
 * pre-processor's process on it before the call proceeds. A RemoteInvocationResult return value is
 * wrapped in a RemoteInvocationAttributeResult for the post-processors. A finally block then calls
 * finish on the pre-processors that completed. The Boolean array made in invoke is the only state
 * passed from the pre stage to the finish stage; the two lists are set by the setters and read on
 * every call.
 */
package com.ralnoro.svcs.remoting.aspects;

import com.ralnoro.svcs.remoting.RemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.ArrayList;
import java.util.List;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

/**
 * Method interceptor that runs the configured pre-processors on a remote invocation
 * and the configured post-processors on its result.
 *
 */
@Deprecated
public class RemoteInvocationInterceptor implements MethodInterceptor {

	private static final Logger logger = Logger.getLogger(RemoteInvocationInterceptor.class);

	/**
	 * Both lists start empty, so with no setter call invoke just proceeds and returns the value as
	 * it is.
	 */
	private List<RemoteInvocationProcessor> preProcessors = new ArrayList<RemoteInvocationProcessor>();
	private List<RemoteInvocationResultProcessor> postProcessors = new ArrayList<RemoteInvocationResultProcessor>();

	public void setPreProcessors(List<RemoteInvocationProcessor> processors) {
		this.preProcessors = processors;
		logger.info("RemoteInvocationIntercepter has preVisitors: " + this.preProcessors);
	}

	public void setPostProcessors(List<RemoteInvocationResultProcessor> processors) {
		this.postProcessors = processors;
		logger.info("RemoteInvocationIntercepter has postVisitors: " + this.postProcessors);
	}

	@Override
	public Object invoke(MethodInvocation mi) throws Throwable {

		RemoteInvocation ri = null;
		Object[] args = mi.getArguments();
		// A null argument array means there is no invocation to hand to the processors.
		if (null == args) {
			return mi.proceed();
		}

		for (int i = 0; i < args.length; ++i) {
			if (args[i] instanceof RemoteInvocation) {
				ri = (RemoteInvocation) args[i];
				break;
			}
		}

		// One slot per pre-processor, all null until preProcess marks them; a processor appended
		// to the list after this line has no slot.
		Boolean[] processorRan = new Boolean[this.preProcessors.size()];

		try {
			preProcess(ri, processorRan);
			Object value = mi.proceed();
			value = postProcessResult(value);
			return value;
		} finally {
			postProcessInvocation(ri, processorRan);
		}
	}

	private void postProcessInvocation(RemoteInvocation ri, Boolean[] processorRan) {
		logger.debug("Pre-processing remote invocation.");
		if (null == ri) {
			return;
		}

		if (this.preProcessors.isEmpty()) {
			return;
		}

		for (int index = 0; index < this.preProcessors.size(); index++) {
			RemoteInvocationProcessor riv = preProcessors.get(index);
			// Because preProcess stops at the first exception, the TRUE entries always form a run
			// from the start of the array, which is why a break is enough here.
			if ((null == processorRan[index]) || (!processorRan[index])) {
				// If a processor didn't run, subsequent ones wouldn't either -
				// so give up now
				break;
			}

			try {
				logger.debug("Processing " + riv.getClass().getName());
				riv.finish(ri);
				logger.debug("Processed " + riv.getClass().getName());
			} catch (Throwable t) {
				logger.error("Error running post processing stage of processor " + riv.getClass().getName(), t);
			}

		}
	}

	private void preProcess(RemoteInvocation ri, Boolean[] processorRan) {
		logger.debug("Pre-processing remote invocation.");
		if (null == ri) {
			return;
		}

		if (this.preProcessors.isEmpty()) {
			return;
		}

		for (int index = 0; index < this.preProcessors.size(); index++) {
			RemoteInvocationProcessor riv = preProcessors.get(index);
			logger.debug("Processing " + riv.getClass().getName());
			// If this throws, the exception leaves invoke before proceed, and only the earlier
			// processors are finished.
			riv.process(ri);
			processorRan[index] = Boolean.TRUE;
			logger.debug("Processed " + riv.getClass().getName());
		}
	}

	private Object postProcessResult(Object result) {
		// Values of any other non-null type are returned untouched; null goes on to the checks
		// below.
		if ((result != null) && !(result instanceof RemoteInvocationResult)) {
			return result;
		}

		if (this.postProcessors.isEmpty()) {
			return result;
		}

		RemoteInvocationAttributeResult riar = null;

		// An existing RemoteInvocationAttributeResult is reused, so every post-processor adds to
		// the same object.
		if (!(result instanceof RemoteInvocationAttributeResult)) {
			RemoteInvocationResult rir = (RemoteInvocationResult) result;

			riar = new RemoteInvocationAttributeResult(rir);
		} else {
			riar = (RemoteInvocationAttributeResult) result;
		}

		// Post-processors run in list order, and an exception from any of them propagates to the
		// caller after the finally block.
		for (RemoteInvocationResultProcessor rirv : this.postProcessors) {
			rirv.process(riar);
		}

		return riar;
	}

}
