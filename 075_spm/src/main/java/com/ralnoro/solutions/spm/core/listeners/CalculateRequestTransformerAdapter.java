/*
 * Turns the XML text of a calculate request into a CalculateRequestDTO. convert parses the text
 * into the inherited doc field and then copies tag values into the DTO. It then checks that period
 * information and project parameters are present, looks up the user's preferred locale and derives
 * three boolean flags. It raises EventMessageConversionException at the first problem. Because doc
 * is instance state, one instance should not run convert on two threads at once; the static date
 * parser is guarded by synchronization.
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

    /**
     * Read once when the class loads, so enabling debug logging later at runtime does not turn
     * these debug messages on.
     */
    private static boolean debug = logger.isDebugEnabled();

    private static final String EMSG_NO_PROPERTIES = "No Properties passed in...aborting"; //$NON-NLS-1$

    /**
     * Shared SimpleDateFormat; that class keeps parse state and is not thread-safe, so parsing is
     * synchronized on it. Expects eight digits, e.g. "03152010" for March 15, 2010.
     */
    private static DateFormat parser = new SimpleDateFormat("MMddyyyy");

    public CalculateRequestDTO convert(String xmlFromCalculateMacro) throws Exception {
        if (debug) {
            logger.debug("in CalculateRequestTransformerAdapter.");
        }

        ClientApplicationNameHolder.setName("Strategy Mgmt 5.3");

        // Null and empty input are rejected before any parsing; input of only whitespace passes
        // this check.
        if (xmlFromCalculateMacro == null || "".equals(xmlFromCalculateMacro)) {
            throw new EventMessageConversionException(EMSG_NO_PROPERTIES);
        }
        doc = createDocument(xmlFromCalculateMacro);

        CalculateRequestDTO returnDTO = new CalculateRequestDTO();
        returnDTO.setAction(getTagValue("action")); //$NON-NLS-1$
        returnDTO.setProjectId(getTagValue("projectid")); //$NON-NLS-1$
        returnDTO.setLanguageId(getTagValue("languageid")); //$NON-NLS-1$
        returnDTO.setUserId(getTagValue("user")); //$NON-NLS-1$
        returnDTO.setPassword(getTagValue("pw")); //$NON-NLS-1$
        returnDTO.setDomain(getTagValue("bobdomain")); //$NON-NLS-1$
        returnDTO.setScorecardId(getTagValue("scorecardid")); //$NON-NLS-1$
        returnDTO.setSentBy(getTagValue("sentby")); //$NON-NLS-1$
        returnDTO.setEntityKey(getTagValue("entitykey")); //$NON-NLS-1$
        returnDTO.setResponseType(getNonPropertiesTagValue("ResponseType")); //$NON-NLS-1$

        String startDateStr = getTagValue("startdate");
        String endDateStr = getTagValue("enddate");
        String periodId = getTagValue("periodid");
        if (periodId != null) {
            periodId = periodId.trim();
        }

        // A period id alone is enough, and so is a start and end date pair. With neither, for
        // example periodid absent and only startdate present, the request is rejected. A period id
        // of spaces trims to an empty string and still passes.
        if (periodId == null && (startDateStr == null || endDateStr == null)) {
            throw new EventMessageConversionException("Period information not specified");
        }

        returnDTO.setPeriodId(getTagValue("periodid")); //$NON-NLS-1$
        // Dates are parsed here, before the project check below, so a malformed date is reported
        // ahead of a missing project, language or user id.
        returnDTO.setStartDate(createDate(getTagValue("startdate"))); //$NON-NLS-1$
        returnDTO.setEndDate(createDate(getTagValue("enddate"))); //$NON-NLS-1$

        if (returnDTO.getProjectId() == null || returnDTO.getLanguageId() == null || returnDTO.getUserId() == null) {
            throw new EventMessageConversionException("Project parameters not specified");
        }

        Locale userLocale;
        try {
            // Any failure of the lookup, checked or unchecked, becomes a conversion exception with
            // a fixed message.
            userLocale = EmailNotificationHelper.getPreferredLocale(returnDTO.getUserId());
        } catch (Exception e) {
            throw new EventMessageConversionException("Locale information could not be retrieved.");
        }
        returnDTO.setLocale(userLocale);

        String tempBoolean = getTagValue("migratecells");
        if (tempBoolean == null) {
            // A missing tag means false. Otherwise Boolean.valueOf yields true only for "true" in
            // any letter case, so values such as "yes" or "1" also give false.
            returnDTO.setMigrateCells(Boolean.FALSE);
        } else {
            Boolean mirgrateCells = Boolean.valueOf(getTagValue("migratecells"));
            returnDTO.setMigrateCells(mirgrateCells);
        }

        tempBoolean = getTagValue("removemigratedcells"); //$NON-NLS-1$
        if (tempBoolean == null) {
            returnDTO.setRemoveMigratedCells(Boolean.FALSE);
        } else {
            Boolean removeMigratedCells = Boolean.valueOf(getTagValue("removemigratedcells"));
            returnDTO.setRemoveMigratedCells(removeMigratedCells);
        }

        tempBoolean = getTagValue("includechildren"); //$NON-NLS-1$
        if (tempBoolean == null) {
            returnDTO.setIncludeChildren(Boolean.FALSE);
        } else {
            Boolean includeChildren = Boolean.valueOf(getTagValue("includechildren"));
            returnDTO.setIncludeChildren(includeChildren);
        }
        if (debug) {
            logger.debug("built a CalculateRequestDTO: " + returnDTO);
        }
        return returnDTO;
    }

    /**
     * Returns null when the tag is absent, so an absent date is allowed here and is left for the
     * period check in convert to judge; other input is trimmed before parsing.
     */
    private Date createDate(String date) throws EventMessageConversionException {
        if (date == null) {
            return null;
        }
        try {
            date = date.trim();
            synchronized (parser) {
                // The parser is lenient by default, so an out-of-range month such as 13 in
                // "13012010" rolls over into January 2011 instead of failing. parse also stops
                // once a valid prefix is read, so trailing characters are not rejected.
                return parser.parse(date);
            }
        } catch (ParseException e) {
            throw new EventMessageConversionException("Date information could not be parsed correctly.");
        }
    }
}
