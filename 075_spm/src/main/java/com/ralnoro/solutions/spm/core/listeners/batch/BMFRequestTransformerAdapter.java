/*
 * Turns the XML text of one batch request into a BMFRequestDTO by parsing it into the inherited
 * doc field and copying each known tag into the matching setter. Every setter is called for every
 * request whatever its action, so values for other actions are filled in too whenever their tags
 * are present. The tag names often differ from the field names, so the mapping in convert is the
 * only record of which tag feeds which field.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.solutions.spm.core.listeners.BaseRequestTransformerAdapter;

import org.apache.log4j.Logger;

/**
 * <p>
 * Transforms an XML document into a BMFRequestDTO.
 * </p>
 */
public class BMFRequestTransformerAdapter extends BaseRequestTransformerAdapter {

    private static Logger logger = Logger
            .getLogger(BMFRequestTransformerAdapter.class);

    /**
     * Parses the XML, then fills a new DTO in fixed groups: base values, create and modify file
     * paths, table view values, template name and get values. A parse failure from createDocument
     * escapes as the declared Exception before any DTO exists.
     */
    public BMFRequestDTO convert(String xmlFromBMFMacro) throws Exception {

        if (logger.isDebugEnabled()) {
            logger.debug("in BMFRequestTransformerAdapter.");
        }
        
        // Sets the client application name in the holder before any parsing or tag lookup, so it
        // is already in place for anything those calls reach.
        ClientApplicationNameHolder.setName("Strategy Mgmt 5.3");

        // The tag lookups below take only a tag name, so they depend on this field being assigned
        // first; each call replaces the document from the previous call.
        doc = createDocument(xmlFromBMFMacro);

        BMFRequestDTO returnDTO = new BMFRequestDTO();

        // build out the base parameters

        returnDTO.setEntityKey(getTagValue("entitykey"));
        // Tag and field names differ here and below, for example cultureid goes to languageId,
        // encodeOutput to inputEncoding and date to startdate.
        returnDTO.setLanguageId(getTagValue("cultureid"));
        returnDTO.setUser(getTagValue("bobuser"));
        returnDTO.setPassword(getTagValue("pw"));
        returnDTO.setSentBy(getTagValue("sentby"));
        returnDTO.setDomain(getTagValue("bobdomain"));
        returnDTO.setAction(getTagValue("action"));
        returnDTO.setProjectName(getTagValue("projectname"));
        returnDTO.setOutputFolder(getTagValue("outputdir"));
        returnDTO.setOutputType(getTagValue("outputtype"));
        returnDTO.setProjectId(getTagValue("projectid"));
        returnDTO.setMigrate(getTagValue("migrate"));
        returnDTO.setQuickmode(getTagValue("quickentrymode"));
        returnDTO.setInvalidChars(getTagValue("invalidDirChars"));
        returnDTO.setInputEncoding(getTagValue("encodeOutput"));
        returnDTO.setLocalLogAppend(getTagValue("appendLocalLog"));
        returnDTO.setLocalLogAttach(getTagValue("attachLocalLog"));
        // The only value read with getNonPropertiesTagValue, under a capitalised tag name, while
        // every other value uses getTagValue.
        returnDTO.setResponseType(getNonPropertiesTagValue("ResponseType"));
        
        // build out the create/MODIFY parameters
        returnDTO.setSetupFilePath(getTagValue("setup"));
        returnDTO.setProjectFilePath(getTagValue("project"));
        returnDTO.setRangeFilePath(getTagValue("ranges"));
        returnDTO.setLinksFilePath(getTagValue("link"));
        returnDTO.setDiagramsFilePath(getTagValue("diagrams"));
        returnDTO.setScorecardFilePath(getTagValue("scorecard"));
        returnDTO.setElementFilePath(getTagValue("element"));
        returnDTO.setAttributeFilePath(getTagValue("attribute"));
        returnDTO.setCellFilePath(getTagValue("cell"));
        returnDTO.setCellFormatFilePath(getTagValue("cellformat"));
        returnDTO.setQuickFilePath(getTagValue("quickentry"));        
        returnDTO.setImportConfig(getTagValue("importConfig"));
        
        // table view test
        returnDTO.setScorecardId(getTagValue("scorecardid"));
        returnDTO.setScorecardVar(getTagValue("scorecardvar"));
        returnDTO.setElementTypeId(getTagValue("elementtypeid"));
        returnDTO.setStartDate(getTagValue("date"));
        returnDTO.setOffset(getTagValue("offset"));
        returnDTO.setNumPeriods(getTagValue("numPeriods"));
        returnDTO.setSort(getTagValue("sort"));
        returnDTO.setFilterId(getTagValue("filterid"));
        returnDTO.setNameVar(getTagValue("namevar"));
        returnDTO.setBadNumber(getTagValue("badnumber"));
        
        // build out the AM create/modify parameters
        returnDTO.setTemplateName(getTagValue("templatename"));

        // build out the GET parameters
        returnDTO.setFilterFile(getTagValue("filterfile"));
        returnDTO.setIntegerKeywords(getTagValue("integerkeywords"));

        if (logger.isDebugEnabled()) {
            // Concatenation calls the DTO's toString, which prints the password only as "****" or
            // null.
            logger.debug("built a BMFRequestDTO: " + returnDTO);
        }

        return returnDTO;
    }

}
