/*
 * Runs the formula calculation described by a CalculateRequestDTO and emails the outcome to the
 * requesting user. runEventCode logs in through the inherited preHandleEvent, replaces the DTO
 * entity key with the one from the login, calculates, and then calls postHandleEvent. handleEvent
 * instead installs a security context only when none is present and records this in setHolder, so
 * that clearHolder removes only what it added. handleEventMessage chooses a scorecard or project
 * calculation, by period or by date range, and catches its own exceptions.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.solutions.spm.core.formula.Calculate;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.listeners.batch.BaseEventMessageDelegate;
import com.ralnoro.solutions.spm.core.notification.EmailNotificationHelper;
import com.ralnoro.solutions.spm.core.notification.LoginDataBean;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.security.SecurityHelper;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import org.apache.log4j.Logger;

public class CalculateEventMessageDelegate extends BaseEventMessageDelegate {
	private static Logger logger = Logger.getLogger(CalculateEventMessageDelegate.class.getName());
	private static boolean debug = logger.isDebugEnabled();
	/**
	 * Becomes true only when handleEvent installs a context, and clearHolder resets it; a context
	 * that was already present is left in place.
	 */
	private boolean setHolder = false;
	
	
	@Override
	public String runEventCode(Object genericDTO) throws Exception {
		if (debug) {
			logger.debug("in runEventCode method of CreateEventMessageDelegate.");
		}
		
		CalculateRequestDTO dto = (CalculateRequestDTO) genericDTO;
		
		//this has to handle the event that goes to the transform not being logged in
		if (debug) {
			logger.debug("logging in.");
		}
		// The password argument is a fixed placeholder. The returned bean carries the entity key
		// the rest of the run uses, which is why it is copied back into the DTO before the
		// calculation.
		LoginDataBean loginBean = preHandleEvent(dto.getEntityKey(), dto.getUserId(), "nopw", dto.getDomain(), dto.getSentBy());
		dto.setEntityKey(loginBean.getEntityKey());

		if (debug) {
			logger.debug("actualy calculating.");
		}
		String returnVal = handleEventMessage(dto);
		
		if (debug) {
			logger.debug("calling clean up now.");
		}
		// handleEventMessage catches its own exceptions, so this cleanup is reached even when the
		// calculation fails; an exception from preHandleEvent, however, skips it.
		postHandleEvent(loginBean);
		if (debug) {
			logger.debug("done with cleanup.");
		}

		return returnVal;
		
	}	

	public void handleEvent(CalculateRequestDTO dto) throws Exception {
		SecurityContext sc = SecurityContextHolder.getSecurityContext();
		// A context is built from the DTO entity key only when none exists, and the flag lets
		// clearHolder clear it afterwards.
		if (sc == null) {
			String entityKey = dto.getEntityKey();
			sc = SecurityHelper.createSecurityContext(entityKey);
			SecurityContextHolder.setSecurityContext(sc);
			this.setHolder = true;
		}
		handleEventMessage(dto);
	}
	
	// errors are logged, not thrown, so the caller can still clean up
	public String handleEventMessage(CalculateRequestDTO dto) {
		try	{
			
			Calculate calc =
					new Calculate(dto.getEntityKey(),
		                    dto.getUserId());
	
			String periodId = dto.getPeriodId();
			
			String scorecardId = dto.getScorecardId();
			boolean scorecardCalc = false; 
			boolean includeChildren = false;
			
			// Yoke the locale from the DTO into the LocaleHolder.
			if(null==LocaleHolder.getLocale()) {
			    // Fills the LocaleHolder only when it is empty, so a locale it already holds is
			    // kept; this method never clears the holder.
			    LocaleHolder.setLocale(dto.getLocale());
			}
			
			// If scorecardId is specified then we are calculating a scorecard and or its children
			if ((scorecardId != null) && (scorecardId.length() != 0)) {
				scorecardCalc = true;
			}
			
			if (scorecardCalc) {
				// Stays false for project runs. This local value, not the DTO flag, is what
				// selects the email subject.
				includeChildren = dto.isIncludeChildren();
			}
	
	        // A non-empty period id takes precedence over the dates. With periodId "P1" and a
	        // scorecard id set, calculateScorecard runs for that period and the start and end
	        // dates are ignored; with an empty or null period id, the date range is used.
	        if ( ( periodId != null ) && ( periodId.length() != 0 ) ) {
	        	if (scorecardCalc) {
        			calc.calculateScorecard(scorecardId, periodId, dto.getLocale(), dto.getLanguageId(), dto.isIncludeChildren());
	        	} else {
	        		// Only project runs pass the migrate and remove-migrated flags.
	        		calc.calculateProject(dto.getProjectId(), periodId,
			            dto.isMigrateCells(), dto.isRemoveMigratedCells(),
			            dto.getLocale(), dto.getLanguageId());
	        	}	
	        	
	        } else {
	        	if (scorecardCalc) {
	        		calc.calculateScorecard(dto.getProjectId(), scorecardId, dto.getStartDate(),
				            dto.getEndDate(), dto.getLocale(), dto.getLanguageId(), dto.isIncludeChildren());
	        	} else {
	        		calc.calculateProject(dto.getProjectId(), dto.getStartDate(),
				            dto.getEndDate(), dto.isMigrateCells(),
				            dto.isRemoveMigratedCells(), dto.getLocale(), dto.getLanguageId());
	        	}
	        	
	        }
			
			// Mail goes out only after the calculation succeeds; a failure in the calculation or
			// in sendResults is caught below.
			sendResults(dto, scorecardCalc, includeChildren);
		} catch(Exception ex) {
			// Logging the exception instead of rethrowing it means clearHolder still runs, and the
			// caller always receives "200 OK", even on failure.
			logger.error(ex);
		}
		clearHolder();
		return "200 OK";

	}
		
	private void clearHolder() {
		// Clears only a context that this instance installed, then resets the flag so a second
		// call does nothing.
		if (this.setHolder) {
			SecurityContextHolder.clear();
			this.setHolder = false;
		}
	}
	
	private void sendResults(CalculateRequestDTO cs, boolean scorecardCalc, boolean includeChildren) throws Exception {
	
		String userId = cs.getUserId();
		String emailSubject;
		//look up the name of the scorecard or project for the subject
		if (scorecardCalc) {
			ScorecardOperationLite so = new ScorecardOperationLite (cs.getEntityKey());
			Scorecard scorecard = so.getScorecardForId(cs.getScorecardId());
			// The name is taken in the DTO language and becomes the only argument of the subject
			// pattern, which is formatted in the DTO locale.
			String scorecardName = scorecard.getName(cs.getLanguageId());
			if (includeChildren) {
				emailSubject = RB.formatString("Formula.calculate.scorecard.withchildren.results.fmt", cs.getLocale(), scorecardName);
			} else {
				emailSubject = RB.formatString("Formula.calculate.scorecard.results.fmt", cs.getLocale(), scorecardName);
			}
		} else {
			ProjectOperationLite pol = new ProjectOperationLite(cs.getEntityKey());
			Project project = pol.getProjectForId(cs.getProjectId());
			emailSubject = RB.formatString("Formula.calculate.results.fmt",cs.getLocale(),  project.getName(cs.getLanguageId()));
		}
	
		// The body repeats the subject text exactly.
		String emailBody = emailSubject;
	
		EmailNotificationHelper.sendEmail(userId, emailSubject, emailBody);
	}
}
