/*
 * Runs a formula calculation for a scorecard or a project from a queued request and then emails
 * the requesting user. runEventCode logs in through the base delegate, writes the entity key
 * returned by the login back into the request, calls handleEventMessage, and then passes the login
 * bean to the cleanup step. handleEvent is the other entry point: it installs a security context
 * built from the request's entity key when the thread has none, and records that in setHolder.
 * handleEventMessage can then clear only a context this instance created. Calculation errors are
 * logged and never rethrown.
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
    /**
     * Read once when the class loads, so changing the log level later does not turn these debug
     * messages on or off.
     */
    private static boolean debug = logger.isDebugEnabled();
    /**
     * True only while this instance has put its own context into SecurityContextHolder;
     * clearHolder checks it so that a context set by the caller is left in place.
     */
    private boolean setHolder = false;

    /**
     * Logs in, runs the calculation and cleans up afterwards.
     */
    @Override
    public String runEventCode(Object genericDTO) throws Exception {
        if (debug)
            logger.debug("in runEventCode method of CreateEventMessageDelegate.");

        CalculateRequestDTO dto = (CalculateRequestDTO) genericDTO;

        // login to SPM
        LoginDataBean loginBean = null;
        if (debug)
            logger.debug("logging in.");
        loginBean = preHandleEvent(dto.getEntityKey(), dto.getLoginUserId(), "nopw", dto.getDomain(), dto.getSentBy());
        // Later steps build Calculate and the name lookups from the DTO's entity key, so it must
        // be replaced with the key from the login before handleEventMessage runs.
        dto.setEntityKey(loginBean.getEntityKey());

        // do the actual calculation.
        String returnVal = null;
        if (debug)
            logger.debug("actualy calculating.");
        returnVal = handleEventMessage(dto);

        // clean up.
        if (debug)
            logger.debug("calling clean up now.");
        // handleEventMessage catches every Exception itself, so a failed calculation still reaches
        // this cleanup.
        postHandleEvent(loginBean);
        if (debug)
            logger.debug("done with cleanup.");

        return returnVal;
    }

    /**
     * Creates a security context if none is set yet, then handles the message.
     */
    public void handleEvent(CalculateRequestDTO dto) throws Exception {
        SecurityContext sc = SecurityContextHolder.getSecurityContext();

        // A context already on the thread belongs to the caller and is reused as it is.
        if (sc == null) {
            String entityKey = dto.getEntityKey();
            sc = SecurityHelper.createSecurityContext(entityKey);
            SecurityContextHolder.setSecurityContext(sc);

            setHolder = true;
        }

        handleEventMessage(dto);
    }

    public String handleEventMessage(CalculateRequestDTO dto) {
        try {
            Calculate calc = new Calculate(dto.getEntityKey(), dto.getUserId());
            String periodId = dto.getPeriodId();

            // by default, assuming I have a scorecard id, then it's a scorecard calc. If I don't
            // have one, then it's a project calc
            boolean scorecardCalc = false;
            boolean includeChildren = false;

            // locale used for messages
            if (LocaleHolder.getLocale() == null) {
                // This only fills an empty LocaleHolder, so a locale already on the thread wins
                // for messages, while the calculation calls still get dto.getLocale().
                LocaleHolder.setLocale(dto.getLocale());
            }

            String scorecardId = dto.getScorecardId();
            // An empty scorecard id counts as absent, so "" selects a project calculation just as
            // null does.
            if (scorecardId != null && scorecardId.length() != 0) {
                scorecardCalc = true;
            }
            if (scorecardCalc) {
                includeChildren = dto.isIncludeChildren();
            }

            // There are four cases: with a period id, the scorecard or project is calculated for
            // that period; without one, the start and end dates give the range. For example,
            // scorecard id "S1" with no period id goes to the date-range calculateScorecard, which
            // also takes the project id.
            if (periodId != null && periodId.length() != 0) {
                if (scorecardCalc) {
                    calc.calculateScorecard(scorecardId, periodId, dto.getLocale(), dto.getLanguageId(),
                        dto.isIncludeChildren());
                }
                else {
                    calc.calculateProject(dto.getProjectId(), periodId, dto.isMigrateCells(),
                        dto.isRemoveMigratedCells(), dto.getLocale(), dto.getLanguageId());
                }
            }
            else {
                if (scorecardCalc) {
                    calc.calculateScorecard(dto.getProjectId(), scorecardId, dto.getStartDate(), dto.getEndDate(),
                        dto.getLocale(), dto.getLanguageId(), dto.isIncludeChildren());
                }
                else {
                    calc.calculateProject(dto.getProjectId(), dto.getStartDate(), dto.getEndDate(),
                        dto.isMigrateCells(), dto.isRemoveMigratedCells(), dto.getLocale(), dto.getLanguageId());
                }
            }

            // Reached only if the calculation did not throw, so a failed run sends no email.
            sendResults(dto, scorecardCalc, includeChildren);
        }
        catch (Exception ex) {
            // Errors are logged and swallowed; the caller always gets "200 OK".
            logger.error(ex);
        }

        // Runs after both success and failure, removing any context that handleEvent installed.
        clearHolder();
        return "200 OK";
    }

    private void clearHolder() {
        if (setHolder) {
            SecurityContextHolder.clear();
            setHolder = false;
        }
    }

    /**
     * Looks up the scorecard or project name in the request's language and uses the matching
     * resource-bundle format as both subject and body. The mail goes to the request's userId, not
     * the login user.
     */
    private void sendResults(CalculateRequestDTO cs, boolean scorecardCalc, boolean includeChildren) throws Exception {
        String userId = cs.getUserId();

        // notify user of results
        String emailSubject;
        if (scorecardCalc) {
            ScorecardOperationLite so = new ScorecardOperationLite(cs.getEntityKey());
            Scorecard scorecard = so.getScorecardForId(cs.getScorecardId());
            String scorecardName = scorecard.getName(cs.getLanguageId());

            // includeChildren is always false for project calculations, so only scorecard runs can
            // pick the with-children wording.
            if (includeChildren) {
                emailSubject = RB.formatString("Formula.calculate.scorecard.withchildren.results.fmt", cs.getLocale(),
                    scorecardName);
            } else {
                emailSubject = RB.formatString("Formula.calculate.scorecard.results.fmt", cs.getLocale(), scorecardName);
            }
        }
        else {
            ProjectOperationLite pol = new ProjectOperationLite(cs.getEntityKey());
            Project project = pol.getProjectForId(cs.getProjectId());
            emailSubject = RB.formatString("Formula.calculate.results.fmt", cs.getLocale(),
                project.getName(cs.getLanguageId()));
        }
        String emailBody = emailSubject;

        EmailNotificationHelper.sendEmail(userId, emailSubject, emailBody);
    }


}
