/*
 * Turns the XML text of a calculation request into a CalculateRequestDTO and checks that it is
 * complete enough to run. convert first parses the text into the inherited doc field, because
 * every getTagValue call after that reads from that document. It then copies tags into the DTO,
 * enforces the period/date and project rules, looks up the user's preferred locale and defaults
 * the three flags. Missing or unparsable input surfaces as EventMessageConversionException.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.solutions.spm.core.notification.EmailNotificationHelper;
import com.ralnoro.svcs.events.sasbroker.EventMessageConversionException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Logger;

public class CalculateRequestTransformerAdapter extends BaseRequestTransformerAdapter {
    private static final Logger logger = Logger.getLogger(CalculateRequestTransformerAdapter.class);
    private static boolean debug = logger.isDebugEnabled();
    private static final String EMSG_NO_PROPERTIES = "No Properties passed in...aborting";

    /**
     * Shared by all instances; SimpleDateFormat is not thread-safe, so createDate locks on it
     * while parsing. The pattern is a two-digit month, a two-digit day and a four-digit year with
     * no separators.
     */
    private static DateFormat parser = new SimpleDateFormat("MMddyyyy");

    public CalculateRequestTransformerAdapter() {
        super();
    }

    public CalculateRequestDTO convert(String xmlFromCalculateMacro) throws Exception {
        if (debug) {
            logger.debug("in CalculateRequestTransformerAdapter.");
        }

        // Set on every call, even when the XML turns out to be empty.
        ClientApplicationNameHolder.setName("Strategy Mgmt 5.4");

        // Null or empty text skips parsing and ends in the no-properties exception at the bottom.
        if ((xmlFromCalculateMacro != null) && (!"".equals(xmlFromCalculateMacro))) {
        doc = createDocument(xmlFromCalculateMacro);
        CalculateRequestDTO returnDTO = new CalculateRequestDTO();

        String userId = getTagValue("user");
        String loginUserId = getTagValue("userid");
        // The login id falls back to the user tag when userid is missing, empty or "x"; for
        // example, user "u1" with userid "x" logs in as "u1".
        if ("x".equals(loginUserId) || loginUserId == null || "".equals(loginUserId))
            loginUserId = userId;

        returnDTO.setAction(getTagValue("action"));
        returnDTO.setProjectId(getTagValue("projectid"));
        returnDTO.setLanguageId(getTagValue("languageid"));
        returnDTO.setUserId(userId);
        returnDTO.setLoginUserId(loginUserId);
        returnDTO.setPassword(getTagValue("pw"));
        returnDTO.setDomain(getTagValue("bobdomain"));
        returnDTO.setScorecardId(getTagValue("scorecardid"));
        returnDTO.setSentBy(getTagValue("sentby"));
        returnDTO.setEntityKey(getTagValue("entitykey"));
        returnDTO.setResponseType(getNonPropertiesTagValue("ResponseType"));

        // if period info not set, then date range needs to exist
        String startDateStr = getTagValue("startdate");
        String endDateStr = getTagValue("enddate");
        String periodId = getTagValue("periodid");
        if (periodId != null) {
            periodId = periodId.trim();
        }
        // A request needs either a period id or both dates. For example, no periodid with only
        // startdate set is rejected, while periodid alone passes even when both dates are absent.
        if (periodId == null && (startDateStr == null || endDateStr == null)) {
            throw new EventMessageConversionException("Period information not specified");
        }

        returnDTO.setPeriodId(getTagValue("periodid"));
        // createDate returns null for an absent tag, so period-based requests carry null dates.
        returnDTO.setStartDate(createDate(getTagValue("startdate")));
        returnDTO.setEndDate(createDate(getTagValue("enddate")));

        // projectId, languageId and userId are all required
        if (returnDTO.getProjectId() == null || returnDTO.getLanguageId() == null || returnDTO.getUserId() == null) {
            throw new EventMessageConversionException("Project parameters not specified");
        }

        // set user locale
        Locale userLocale = null;
        try {
            // Keyed by the user tag, not the login id; any exception from the lookup ends
            // conversion as a conversion exception.
            userLocale = EmailNotificationHelper.getPreferredLocale(returnDTO.getUserId());
        } catch (Exception e) {
            throw new EventMessageConversionException("Locale information could not be retrieved.");
        }
        returnDTO.setLocale(userLocale);

        String tempBoolean = getTagValue("migratecells");
        // An absent flag defaults to false; a present one is true only when its text is "true" in
        // any case, so "yes" or "1" give false.
        if(tempBoolean == null) { returnDTO.setMigrateCells(Boolean.FALSE); }
        else { returnDTO.setMigrateCells(Boolean.valueOf(getTagValue("migratecells"))); }

        tempBoolean = getTagValue("removemigratedcells");
        if(tempBoolean == null) {  returnDTO.setRemoveMigratedCells(Boolean.FALSE); }
        else { returnDTO.setRemoveMigratedCells(Boolean.valueOf(getTagValue("removemigratedcells"))); }

        tempBoolean = getTagValue("includechildren");
        if(tempBoolean == null) { returnDTO.setIncludeChildren(Boolean.FALSE); }
        else { returnDTO.setIncludeChildren(Boolean.valueOf(getTagValue("includechildren"))); }

        if (debug) {
            logger.debug("built a CalculateRequestDTO: " + returnDTO);
        }

        return returnDTO;
        }
        else {
            throw new EventMessageConversionException(EMSG_NO_PROPERTIES);
        }
    }

    /**
     * Trims before parsing, so surrounding whitespace is accepted; text the pattern cannot read
     * becomes a conversion exception instead of a ParseException.
     */
    private Date createDate(String date) throws EventMessageConversionException {
        if (date == null) {
            return null;
        }

        try {
            date = date.trim();
            synchronized (parser) {
                return parser.parse(date);
            }
        } catch (ParseException e) {
            throw new EventMessageConversionException("Date information could not be parsed correctly.");
        }
    }


}
