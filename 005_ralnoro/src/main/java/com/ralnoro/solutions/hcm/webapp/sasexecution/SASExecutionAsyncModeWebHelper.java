package com.ralnoro.solutions.hcm.webapp.sasexecution;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * One instance serves one submission: the availability flag is never reset, so a second call in
 * thread mode would not wait for its new log reader.
 */
public class SASExecutionAsyncModeWebHelper {

	private SASLogReader logReader = null;
	private boolean isLogReaderAvailable = false;
	
	private static LoggerInterface logger = HcmCoreUtil.getLogger(SASExecutionAsyncModeWebHelper.class.getName());
	
	/**
	 * Submits the SAS code and returns its log reader.
	 */
	public SASLogReader executeSASCode(String sasCode, boolean isHideSASLog, HttpServletRequest request, SASCodePostProcessor postProcessor) {
		// isHideSASLog - is used to determine the mode of execution
		// wait mode: run in the calling thread until the execution completes
		if(isHideSASLog) {
			logger.debug("Launching ExecutionHelper in wait mode");
			new ExecutionHelper(request, sasCode, postProcessor).execute();
		}
		// thread mode: run in a separate thread and return once the log reader is available
		else {
			logger.debug("Launching ExecutionHelper in thread mode");
			new ExecutionHelper(request, sasCode, postProcessor).start();			
			// The flag check under the lock covers the case where the worker set the reader before
			// this thread began waiting.
			synchronized(this){
				if(!isLogReaderAvailable){
					try{
						this.wait();
					}catch(InterruptedException ie){
						// After an interrupt the method returns whatever logReader holds, which
						// can still be null.
						logger.error("Error waiting for SASLogReader Object in SASExecutionAsyncModeWebHelper.executeSASCode", ie);
					}
				}
			}
		}
		return logReader;
	}
	
	/**
	 * Publishes the reader and wakes the caller blocked in executeSASCode.
	 */
	private void setLogReader(SASLogReader logReader){
		synchronized(this){
			this.logReader = logReader;
			isLogReaderAvailable = true;
			this.notify();
		}
	}
	

	/**
	 * Submits the SAS code, polls until it completes and then runs the post processor.
	 */
	private class ExecutionHelper extends Thread {
	
		private HttpServletRequest request=null;
		private String sasCode=null;
		private SASCodePostProcessor postProcessor=null;
		
		ExecutionHelper(HttpServletRequest request, String sasCode, SASCodePostProcessor postProcessor){
			this.request=request;
			this.sasCode=sasCode;
			this.postProcessor=postProcessor;
		}

		public void run(){
			try{
				this.execute();
			}finally{
				synchronized(SASExecutionAsyncModeWebHelper.this){
					if(!isLogReaderAvailable){
						setLogReader(null);
					}
				}
			}
		}

		private void execute(){
			
			// The session is fetched before the worker starts polling, so it is captured while the
			// request is still live.
			HttpSession session = request.getSession();
			SASLogReader logReader = HcmWebUtil.submitSASCodeAsync(sasCode, request);
			// Released right after submission, so the caller gets the reader before the run
			// completes.
			setLogReader(logReader);
			while (!logReader.getSASLogDTO().isOperationComplete()) {
				synchronized(this){
					try{
						// Nothing notifies this monitor, so this is a five-second poll of the
						// completion flag; an interrupt is logged and polling continues.
						this.wait(5000L);
					}catch	(InterruptedException ie){
						logger.error("Error waiting for SAS Execution to complete in ExecutionHelper.execute", ie);
					}
				}
			}			
			
			if(this.postProcessor!=null) {
				postProcessor.doPostProcess(session, logReader);
			}			
		}

	}	
	
}
