/*
 * Runs SAS code on a workspace server found through metadata, in one of two modes. In synchronous
 * mode the whole log is returned at once; in asynchronous mode a SASLogReader is handed back while
 * the code runs. The async path starts a helper thread that connects, registers a
 * SASCodeExecutionListener for language events, and publishes the reader through a wait/notify
 * handshake. It then submits the code and waits for the listener thread to finish before
 * unregistering. The integer constants are the status codes shared by the helper, the listener and
 * the readers.
 */
package com.ralnoro.solutions.hcm.core.sasexecution;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SASEvents.ILanguageEventsHelper;
import com.ralnoro.iom.SASIOMDefs.CP_ID;
import com.ralnoro.iom.SASIOMDefs.ConnectionPoint;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointContainer;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointContainerHelper;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryConfiguration;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryManager;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.webapp.ServicesFacade;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.List;

import org.omg.CORBA.IntHolder;

public class SASCodeSubmissionOperation {
	
	/**
	 * Status codes: 0 clean, 1 errors in the log or on submission, 2 no workspace obtained, 3 log
	 * read failed.
	 */
	public static int NOSASERRORS = 0;
	public static int SASERRORS = 1;
	public static int WORKSPACEERROR = 2;
	public static int ERRORREADINGLOGS = 3;
	
	private SASLogReader saslogReader = null;
	
	//determines whether the SAS log reader object is available or not
	private boolean isLogReaderAvailable = false;

	private static LoggerInterface logger = HcmCoreUtil.getLogger(SASCodeSubmissionOperation.class.getName());

	/**
	 * Runs on the calling thread, not on the helper thread, and returns one of the status codes
	 * while appending the full log to log. When log is null a local buffer is used, so the text is
	 * not passed back.
	 */
	public int submitSASCode(String sasCode, StringBuffer log,SessionContextInterface sci) {
		SubmitSASCodeHelper submitSASCode = new SubmitSASCodeHelper(sasCode,sci);
		if (log == null)
			log = new StringBuffer();
		
		int returnCode = submitSASCode.executeSASCode(log);
		
		return returnCode;
	}
	
	/**
	 * Blocks until the helper thread publishes a reader, which happens before submission, so the
	 * caller can poll progress.
	 */
	public SASLogReader submitSASCode(String sasCode,SessionContextInterface sci) {
		SubmitSASCodeHelper submitSASCode = new SubmitSASCodeHelper(sasCode,sci);
		submitSASCode.start();

		logger.debug("Started the Thread for submitting SAS code in Asynch mode");
		//wait till the SAS Log Reader object is available
		synchronized (this) {
			try {
				// The flag check covers a notify sent before this wait starts. If interrupted, the
				// method returns the field as it stands, which is null when nothing was published
				// yet.
				while (isLogReaderAvailable == false) {
					logger.debug("Waiting for SAS Log Reader object to be available");
					wait();
				}
			} catch (InterruptedException e) {
				logger.error("Error waiting for SASLogReader Object", e);
			}
			
		}
		
		logger.debug("Returning SAS Log Reader Object");
		return saslogReader;
	}

	private void setSASLogReader(SASLogReader saslogReader) {
		synchronized (this) {
			// Field and flag are set under the same monitor the caller waits on, so the reader is
			// visible once the flag reads true.
			this.saslogReader = saslogReader;
			isLogReaderAvailable = true;
			
			logger.debug("SAS Log Reader Object obtained");
			notify();
		}
	}
	

	private class SubmitSASCodeHelper extends Thread {
		private String sasCode = null;
		private SessionContextInterface sci = null;
		private PlatformConnectionFactoryManager cxfManager = null;
		private PlatformConnectionFactoryInterface cxf = null;
		private ConnectionInterface cx = null;
		private ILanguageService languageService = null;

		SubmitSASCodeHelper(String sasCode,SessionContextInterface sci) {
			this.sasCode = sasCode;
			this.sci = sci;
		}
		
		
	    /**
	     * getLanguageService fills cx and languageService as side effects. A lookup failure maps
	     * to WORKSPACEERROR and a server error to SASERRORS, and the finally block closes the
	     * connection only if one was opened.
	     */
	    int executeSASCode(StringBuffer log) {
	    	logger.debug("Submitting the sas code in synch mode");
	    	int returnCode = NOSASERRORS;
	    	
	    	try {
				getLanguageService(sci);
				logger.debug("Obtained Language Service");
		    	languageService.Submit(sasCode);
		    	LogReaderHelper reader = new LogReaderHelper();
		    	
		    	// Passing true drains the log until an empty batch, so the status reflects every
		    	// line read.
		    	ExecutionStatus executionStatus = reader.readLog(languageService, true);
		    	log.append(executionStatus.getLogs());
		    	returnCode = executionStatus.getStatus();
		    	logger.debug("SAS Code execution complete");
			} catch (HCMCoreException e) {
				returnCode = WORKSPACEERROR;
				logger.error("SubmitSASCodeHelper.executeSASCode - Error in synchronous SAS Code execution", e);
			} catch (GenericError e) {
				returnCode = SASERRORS;
				logger.error("SubmitSASCodeHelper.executeSASCode - Error in synchronous SAS Code execution", e);
			} finally {
				if (cx != null) {
					cx.close();
				}
			}
	    	return returnCode;
	    
		}


		public void run () {
			logger.debug("Submitting the sas code in asynch mode");
			try {
				// A failure to connect still publishes a reader, already complete with
				// WORKSPACEERROR, so the waiting caller is released.
				getLanguageService(sci);
				logger.debug("Obtained Language Service");
			} catch (HCMCoreException e) {
				logger.error("SubmitSASCodeHelper.run - Error in asynchronous SAS Code execution", e);
				SASCodeExecutionListener listener = new SASCodeExecutionListener(null, null);
				listener.indicateWorkspaceError();
				SASLogReader logReader = new SASLogReader(listener);
				setSASLogReader(logReader);
				return;
			} 
	    	
	    	//set the Asynch flag to true
	    	languageService.Async(true);
	    	
	    	// Finds the connection point for language events so the listener can be registered
	    	// there; the handle filled by Advise is kept for Unadvise.
	    	ConnectionPoint cp = getListener(languageService);
	    	
	    	IntHolder handleHolder = new IntHolder();
	    	SASCodeExecutionListener listener = new SASCodeExecutionListener(languageService, cx);
	    	
	    	cp.Advise(listener, handleHolder);
	        SASLogReader logReader = new SASLogReader(listener);
	        
	        logger.debug("Passing the SAS Log reader object to the caller");
	        // Published before Submit, so the caller gets the reader while the code runs.
	        setSASLogReader(logReader);
	        
	        Thread listenerThread = new Thread(listener);
	        logger.debug("Starting the listener SASCodeListener thread...");
	        // Started before Submit, so polling is in place when the first step-completion events
	        // arrive.
	        listenerThread.start();
			try {
				logger.debug("Submitting SAS Code");
				languageService.Submit(sasCode);
				// join returns only after the listener's loop sees completion, which
				// SubmitComplete sets.
				listenerThread.join();
				logger.debug("SAS Execution complete");
			} catch (GenericError e) {
				// A failed submit marks the listener done, which also ends its polling loop.
				listener.indicateSubmissionError();
				logger.error("SubmitSASCodeHelper.run - Error in asynchronous SAS Code execution", e);
			} catch (InterruptedException e) {
				listener.indicateSubmissionError();
				logger.error("SubmitSASCodeHelper.run - Error in asynchronous SAS Code execution", e);
			}
	        cp.Unadvise(handleHolder.value);
			
		}
		

		private ConnectionPoint getListener(ILanguageService service) {
			ConnectionPointContainer cpContainer =  ConnectionPointContainerHelper.narrow(service);
			ConnectionPointHolder cpHolder = new ConnectionPointHolder();
			cpContainer.FindConnectionPoint(getCPId(), cpHolder);
			ConnectionPoint cp = cpHolder.value;		
			return cp;
		}
		
		/**
		 * Turns the event interface id into a CP_ID. After the optional prefix is cut, a
		 * 36-character hyphenated form remains. d1 comes from characters 0 to 8, d2 from 9 to 13
		 * and d3 from 14 to 18; the first two d4 bytes come from 19 to 23 and the last six from 24
		 * to 36, skipping the hyphens.
		 */
		private CP_ID getCPId() {
			String cpIdString = ILanguageEventsHelper.id();

			// strip the "DCE:" prefix and keep only the UUID part
			if (cpIdString.startsWith("DCE:") && cpIdString.length() > 40) {
				cpIdString = cpIdString.substring(4, 40);
			}

			int d1 = (int) Long.parseLong(cpIdString.substring(0, 8), 16);
			short d2 = (short) (int) Long.parseLong(cpIdString.substring(9, 13),
					16);
			short d3 = (short) (int) Long.parseLong(cpIdString.substring(14, 18),
					16);

			byte d4[] = new byte[8];
			for (int i = 0; i < 2; i++)
				 d4[i] = (byte) (int) Long.parseLong(cpIdString.substring(i * 2 + 19, i * 2 + 21), 16);

			for (int i = 2; i < 8; i++)
				 d4[i] = (byte) (int) Long.parseLong(cpIdString.substring(i * 2 + 20,i * 2 + 22), 16);

			CP_ID cpid = new CP_ID(d1, d2, d3,d4);
			return cpid;
		}
		
		/**
		 * Takes the first logical server matching the metadata filter, opens a connection with the
		 * session user's credentials, and narrows it to a workspace to get its language service.
		 * No match, or any service, remote or factory failure, becomes HCMCoreException.
		 */
		private void getLanguageService(SessionContextInterface sci) throws HCMCoreException {
			try {
	
				UserContextInterface uCtx = sci.getUserContext();

				Filter filter = new Filter(
					"ClassIdentifier", 
					1,
					"440196d4-90f0-11d0-9f41-00a024bb830c");
				filter.setType("LogicalServer");
				InformationServiceInterface informationService = ServicesFacade.getInformationService();
				List<LogicalServerInterface> list = informationService.search(uCtx, filter);
				if(list != null && list.size() >= 1 ){
					// Instantiate a PlatformFactoryManager:
					cxfManager = new PlatformConnectionFactoryManager();
					// Access the connection factory for the logical workspace server:
					cxf = cxfManager.getPlatformFactory(new PlatformConnectionFactoryConfiguration(list.get(0)));

					// Access connection and enter current credentials:
					cx = cxf.getConnection(uCtx);	
					languageService = IWorkspaceHelper.narrow(cx.getObject()).LanguageService();			
				}else {
					throw new HCMCoreException("Error getting LanguageService");
				}			
			} catch (RemoteException e) {
				throw new HCMCoreException("Error getting LanguageService", e);
			} catch (ServiceException e) {
				throw new HCMCoreException("Error getting LanguageService", e);
			} catch (ConnectionFactoryException e) {
				throw new HCMCoreException("Error getting LanguageService", e);
			}
		}
	}
}
