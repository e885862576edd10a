/*
 * Turns the XML string held in the importer bean into that bean's settings. parseImportData parses
 * the string and checks the root, then copies the root's top-level flags. For each of hierarchy
 * and measures, it calls readDatasource for the shared source attributes and readScorecards for
 * the ordered scorecard columns, and derives boolean flags from which attributes were present. The
 * helpers child and value give null for a missing element or a blank attribute, and that null is
 * what every derived flag tests. Any parse or number error ends the call as a
 * BatchImporterException naming the importer's id and display name.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.importer.config;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterDatasourceBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchImporterException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.StringReader;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the configuration XML of an import table entry into the importer bean. The document is
 * <pre>
 * &lt;importer dateFormatString=".." usingRawData="false" createElements="true"
 *           overwriteManualCell="true" overwriteFormulaCell="false"&gt;
 *   &lt;hierarchy sourceType="2" registered="false" sbiptype="false" sbipURL=".." sbipURLType=".."
 *              entityId=".." spreadsheetFileName=".." spreadsheetSheet=".." scorecardCodeColumn=".."&gt;
 *     &lt;scorecard columnName=".." orderValue="1"/&gt; ...
 *   &lt;/hierarchy&gt;
 *   &lt;measures (the datasource attributes as above) scorecardColumnName=".." elementColumnName=".."
 *             elementName=".." elementTypeName=".." elementTypeColumn=".." periodicityName=".."
 *             periodicityColumn=".." periodColumn=".." startPeriodValue=".." startPeriodColumn=".."
 *             endPeriodValue=".." endPeriodColumn=".." maColmapName=".." maColmapValue=".."
 *             maColmapURL=".." maColmapText=".."&gt;
 *     &lt;scorecard columnName=".." orderValue="1"/&gt; ...
 *     &lt;metricAttribute name=".." valuesColumnName=".." urlColumnName=".." textColumnName=".."/&gt; ...
 *   &lt;/measures&gt;
 * &lt;/importer&gt;
 * </pre>
 * A missing hierarchy or measures element means that part has no data; the flags the import
 * branches on follow from the attributes that are given.
 */
public class BatchDataImporterConfigIO {

    private static Logger logger = Logger.getLogger(BatchDataImporterConfigIO.class.getName());

    /**
     * Writes into iBean and the beans and lists it already holds, adding to those lists without
     * clearing them, so parsing twice into the same bean repeats every scorecard and metric
     * attribute.
     */
    public static void parseImportData(BatchImporterBean iBean, String cultureId, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchImporterException {
        Element root;
        try {
            // The default factory is not namespace-aware, so tag names are compared exactly as
            // written, prefix included.
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(iBean.getXml())));
            root = doc.getDocumentElement();
        } catch (Exception e) {
            // Any failure, including malformed XML, lands here; String.valueOf turns a null
            // message into the text null rather than failing.
            logger.error(e);
            throw new BatchImporterException(iBean.getId(), iBean.getDisplayName(), String.valueOf(e.getMessage()));
        }
        if (!"importer".equals(root.getTagName())) {
            // The tag name found is the only detail the exception carries; a root named config
            // yields an exception with config.
            throw new BatchImporterException(iBean.getId(), iBean.getDisplayName(), root.getTagName());
        }
        // Only a non-blank format replaces the bean's current one, whereas the four flags below
        // are always overwritten.
        if (!Utility.isBlank(root.getAttribute("dateFormatString"))) {
            iBean.setDateFormatString(root.getAttribute("dateFormatString"));
        }
        // parseBoolean gives true only for true in any letter case; a missing attribute reads as
        // an empty string and yields false, as does yes.
        iBean.setUsingRawData(Boolean.parseBoolean(root.getAttribute("usingRawData")));
        iBean.setCreateElements(Boolean.parseBoolean(root.getAttribute("createElements")));
        iBean.setOverwriteManualCell(Boolean.parseBoolean(root.getAttribute("overwriteManualCell")));
        iBean.setOverwriteFormulaCell(Boolean.parseBoolean(root.getAttribute("overwriteFormulaCell")));

        // child searches all descendants, so the first hierarchy element in document order is
        // used, wherever it sits.
        Element hierarchy = child(root, "hierarchy");
        if (hierarchy != null) {
            readDatasource(hierarchy, iBean.getHierarchyData(), iBean);
            iBean.setHierarchyScorecardCodeColumn(value(hierarchy, "scorecardCodeColumn"));
            // gotCodeColumns is true exactly when scorecardCodeColumn is given and not blank.
            iBean.setGotCodeColumns(iBean.getHierarchyScorecardCodeColumn() != null);
            readScorecards(hierarchy, iBean, iBean.getHierarchyScorecards());
        }

        Element measures = child(root, "measures");
        if (measures != null) {
            readDatasource(measures, iBean.getMeasuresData(), iBean);
            iBean.setMeasuresScorecardColumnName(value(measures, "scorecardColumnName"));
            iBean.setMeasuresElementColumnName(value(measures, "elementColumnName"));
            iBean.setMeasuresElementName(value(measures, "elementName"));
            iBean.setElementTypeName(value(measures, "elementTypeName"));
            iBean.setElementTypeColumn(value(measures, "elementTypeColumn"));
            iBean.setElementTypeIsMappedToColumn(iBean.getElementTypeColumn() != null);
            iBean.setPeriodicityName(value(measures, "periodicityName"));
            iBean.setPeriodicityColumn(value(measures, "periodicityColumn"));
            iBean.setPeriodicityIsMappedToColumn(iBean.getPeriodicityColumn() != null);
            iBean.setPeriodColumn(value(measures, "periodColumn"));
            // The global flags are set only when a value is given; otherwise they keep whatever
            // the bean held.
            if (value(measures, "startPeriodValue") != null) {
                iBean.setMeasuresElementStartPeriodValue(value(measures, "startPeriodValue"));
                iBean.setUsingGlobalStartPeriodValue(true);
            }
            if (value(measures, "endPeriodValue") != null) {
                iBean.setMeasuresElementEndPeriodValue(value(measures, "endPeriodValue"));
                iBean.setUsingGlobalEndPeriodValue(true);
            }
            iBean.setMeasuresElementStartPeriodColumn(value(measures, "startPeriodColumn"));
            iBean.setMeasuresElementEndPeriodColumn(value(measures, "endPeriodColumn"));
            iBean.setMeasuresMAColmapName(value(measures, "maColmapName"));
            iBean.setMeasuresMAColmapValue(value(measures, "maColmapValue"));
            iBean.setMeasuresMAColmapURL(value(measures, "maColmapURL"));
            iBean.setMeasuresMAColmapText(value(measures, "maColmapText"));
            // Only a name or value column counts as a mapping; URL or text columns alone leave
            // this false.
            iBean.setMetricAttributeColumnMapped(iBean.getMeasuresMAColmapName() != null
                    || iBean.getMeasuresMAColmapValue() != null);

            iBean.setUsingScorecardCodes(iBean.getMeasuresScorecardColumnName() != null);
            // Called after usingScorecardCodes is set but before scorecardDataSpecified, which
            // needs the filled list.
            readScorecards(measures, iBean, iBean.getMeasureScorecards());
            // Scorecard data counts as specified with a code column or at least one scorecard
            // child: no scorecardColumnName and two scorecard elements still give true.
            iBean.setScorecardDataSpecified(iBean.isUsingScorecardCodes() || !iBean.getMeasureScorecards().isEmpty());

            // Metric attributes are collected from any depth under measures, in document order.
            NodeList attributes = measures.getElementsByTagName("metricAttribute");
            for (int i = 0; i < attributes.getLength(); i++) {
                Element attribute = (Element) attributes.item(i);
                BatchImporterMetricAttributeBean mBean = new BatchImporterMetricAttributeBean();
                mBean.setName(value(attribute, "name"));
                mBean.setValuesColumnName(value(attribute, "valuesColumnName"));
                mBean.setUrlColumnName(value(attribute, "urlColumnName"));
                mBean.setTextColumnName(value(attribute, "textColumnName"));
                iBean.getMetricAttributes().add(mBean);
            }
            // Set after the loop so that the attributes just read count toward it.
            iBean.setGotAttributeData(iBean.isMetricAttributeColumnMapped() || !iBean.getMetricAttributes().isEmpty());
        }
    }

    private static void readDatasource(Element element, BatchImporterDatasourceBean dsBean, BatchImporterBean iBean)
            throws BatchImporterException {
        // The element's presence alone marks the source as having data, even when it has no
        // attributes.
        dsBean.setGotData(true);
        // A blank or missing sourceType leaves the bean's value unchanged; sourceType 2 sets 2,
        // while x raises BatchImporterException with x as its detail.
        if (value(element, "sourceType") != null) {
            try {
                dsBean.setSourceType(Integer.parseInt(value(element, "sourceType")));
            } catch (NumberFormatException e) {
                throw new BatchImporterException(iBean.getId(), iBean.getDisplayName(), element.getAttribute("sourceType"));
            }
        }
        dsBean.setRegistered(Boolean.parseBoolean(element.getAttribute("registered")));
        dsBean.setSbiptype(Boolean.parseBoolean(element.getAttribute("sbiptype")));
        dsBean.setSbipURL(value(element, "sbipURL"));
        dsBean.setSbipURLType(value(element, "sbipURLType"));
        dsBean.setEntityId(value(element, "entityId"));
        dsBean.setSpreadsheetFileName(value(element, "spreadsheetFileName"));
        dsBean.setSpreadsheetSheet(value(element, "spreadsheetSheet"));
    }

    /** The scorecard columns in hierarchy order (their order values). */
    private static void readScorecards(Element element, BatchImporterBean iBean, java.util.List<BatchImporterScorecardBean> scorecards)
            throws BatchImporterException {
        // orderValue is required: missing or blank reads as an empty string, which parseInt
        // rejects, so the import stops.
        NodeList nodes = element.getElementsByTagName("scorecard");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element scorecard = (Element) nodes.item(i);
            BatchImporterScorecardBean sBean = new BatchImporterScorecardBean();
            sBean.setColumnName(value(scorecard, "columnName"));
            try {
                sBean.setOrderValue(Integer.parseInt(scorecard.getAttribute("orderValue")));
            } catch (NumberFormatException e) {
                throw new BatchImporterException(iBean.getId(), iBean.getDisplayName(), scorecard.getAttribute("orderValue"));
            }
            scorecards.add(sBean);
        }
        // Sorts the whole list by BatchImporterScorecardBean's natural order, including entries
        // added before this call.
        Collections.sort(scorecards);
    }

    private static Element child(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagName(name);
        // Returns the first match in document order, or null when there is none.
        return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }

    /** The attribute's value, null when it is blank or not given. */
    private static String value(Element element, String name) {
        // getAttribute gives an empty string, not null, for an absent attribute; this mapping lets
        // callers use != null as the test for given.
        String value = element.getAttribute(name);
        return Utility.isBlank(value) ? null : value;
    }
}
