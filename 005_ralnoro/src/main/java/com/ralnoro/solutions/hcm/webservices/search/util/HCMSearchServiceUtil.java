/*
 * Runs a free-text search against the configured search data source and writes the matching rows
 * as result XML rooted at OneBoxResults. getSearchResultXML loads the search metadata, turns the
 * text into a where clause, fetches matching ids and builds a table model for them. Whenever a
 * step yields nothing or fails, it falls back to an empty model, so XML with zero rows is still
 * produced. Only a failure to load the metadata itself escapes, as IllegalStateException.
 * formatGoogleOutPutXML then writes fixed header elements and one MODULE_RESULT element per row.
 */
package com.ralnoro.solutions.hcm.webservices.search.util;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.SearchUtil;
import com.ralnoro.solutions.hcm.webapp.util.SearchWebUtil;

import java.util.HashSet;
import java.util.Locale;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Utility functions for encoding search results as Google OneBox XML.
 */
public class HCMSearchServiceUtil {
    private static final Logger logger = Logger.getLogger(HCMSearchServiceUtil.class);

    private HCMSearchServiceUtil() {
    }

    public static String getSearchResultXML(String searchString, Locale locale, SessionContextInterface sci,
            String contextPath) {
        String xmlResultXML = null;
        DefaultTableModel tableModel = null;
        String where = null;
        SearchModel metadataModel = null;
        HashSet<String> removedWhere = null;
        HashSet<String> removedWrongColumn = new HashSet<String>();

        try {
            metadataModel = SearchBroker.getSearchMetadataModel(null, sci, locale);
            metadataModel.setDisplayrows(10);

            // When checkParentheses returns true, no query is run and the result has zero rows.
            if (SearchWebUtil.checkParentheses(searchString)) {
                tableModel = SearchUtil.getBlankTableModel(sci, metadataModel);

            } else {

                where = SearchWebUtil.getWhere(searchString,
                        metadataModel.getDataSourceName(),
                        null,
                        locale,
                        true,
                        false,
                        true,
                        true,
                        removedWrongColumn);

                // The ids stay null when the where clause is null or blank, so no query is sent.
                // removedWhere is passed as null.
                int[] id_list = null;
                if (where != null && !where.trim().equals("")) {
                    // search raw data from HCM
                    id_list = SearchBroker.getSearchResults(where, metadataModel.getDataSourceName(), sci,
                            removedWhere);
                }

                if (id_list != null && id_list.length > 0) {
                    // Build the search table model with data
                    tableModel = SearchBroker.getSearchTableModel(metadataModel, id_list, sci);
                }
                // This covers both a missing or empty id list and a null from getSearchTableModel,
                // so tableModel is never null once this branch ends normally.
                if (tableModel == null)
                    tableModel = SearchUtil.getBlankTableModel(sci, metadataModel);
            }

        } catch (Exception ex) {
            logger.error("Search failed for: " + searchString, ex);
            // Without metadata, neither the blank model nor the XML fields can be built, so the
            // error is rethrown instead of becoming an empty result.
            if (metadataModel == null)
                throw new IllegalStateException("Unable to load search metadata", ex);
            // If getBlankTableModel throws again here, that exception leaves the method uncaught.
            if (tableModel == null)
                tableModel = SearchUtil.getBlankTableModel(sci, metadataModel);
        }
        // The full serialised document is returned and also written to the debug log.
        xmlResultXML = formatGoogleOutPutXML(tableModel, metadataModel, contextPath).asXML();
        logger.debug(xmlResultXML);
        return xmlResultXML;
    }

    private static Document formatGoogleOutPutXML(TableModel tableModel, SearchModel searchModel, String contextPath) {
        Document document = DocumentHelper.createDocument();
        Element OneBoxResults = document.addElement("OneBoxResults");
        OneBoxResults.addElement("resultCode").addText("success");
        OneBoxResults.addElement("provider").addText("SAS HCM Google OneBox Provider");
        Element title = OneBoxResults.addElement("title");
        title.addElement("urlText").addText("SAS HCM Google OneBox Integration");
        title.addElement("urlLink").addText(contextPath);

        OneBoxResults.addElement("IMAGE_SOURCE").addText(contextPath + "/images/EmployeeImages/nophoto.jpg");

        // The cast requires the table model builders to return an HcmDefaultTableModel; any other
        // TableModel throws ClassCastException here.
        HcmDefaultTableModel hcmModel = (HcmDefaultTableModel) tableModel;

        for (int i = 0; i < hcmModel.getRowSize(); i++) {
            Element moduleResult = OneBoxResults.addElement("MODULE_RESULT");

            // The column 0 cell is trimmed and used for Name, Desc and the link attribute's field;
            // a null cell stays null. Every cell read in this loop is cast to String, so cells
            // must hold Strings or null.
            String value = hcmModel.getValueAt(i, 0) != null ? (((String) hcmModel.getValueAt(i, 0)).trim()) : ((String) hcmModel
                    .getValueAt(i, 0));
            // This finds the key attribute's column. Its trimmed value becomes the Id field and is
            // appended to the detail links.
            int colPos = hcmModel.findColumn(searchModel.getKeyAttribute().getName());
            String linkColValue = hcmModel.getValueAt(i, colPos) != null ? ((String) hcmModel.getValueAt(i, colPos)).trim()
                    : ((String) hcmModel.getValueAt(i, colPos));

            // Both templates end with a parameter whose value is appended as is, without URL
            // encoding. For example, key "1234" gives contextPath +
            // "/Browse.do?browseHierarchyCode=INTORG_HR&selectNodeId=1234".
            String EEPDetailTemplate = "/Browse.do?browseHierarchyCode=INTORG_HR&selectNodeId=";
            String EEPCategoryTemplate = "/ProfileViewer.do?command=category&MENU_KEY=CONSTANT_KEY&ACTION_KEY=vmenu&profileOperation=&select=";
            moduleResult.addElement("U").addText(contextPath + EEPDetailTemplate + linkColValue);
            moduleResult.addElement("Field").addAttribute("name", "Id").addText(linkColValue);
            moduleResult.addElement("Field").addAttribute("name", "Name").addText(value);
            moduleResult.addElement("Field").addAttribute("name", "Desc").addText(value);

            moduleResult.addElement("Field").addAttribute("name", "image").addText(
                    contextPath + "/images/EmployeeImages/nophoto.jpg");
            moduleResult.addElement("Field").addAttribute("name",
                    searchModel.getKeyAttribute().getName().toUpperCase()).addText(linkColValue);
            moduleResult.addElement("Field").addAttribute("name",
                    searchModel.getLinkAttribute().getName().toUpperCase()).addText(value);
            moduleResult.addElement("Field").addAttribute("name", "DETAIL_URL").addText(
                    contextPath + EEPDetailTemplate + linkColValue);
            moduleResult.addElement("Field").addAttribute("name", "EMP_IMAGE").addText(
                    contextPath + "/images/EmployeeImages/nophoto.jpg");

            // Each row gets the same two fixed categories, SALHIST and ABSHIST, each with a URL
            // made from the category template plus the category code.
            moduleResult.addElement("Field").addAttribute("name", "CATEGORY_NAME_1").addText("SALHIST");
            moduleResult.addElement("Field").addAttribute("name", "CATEGORY_URL_1").addText(
                    contextPath + EEPCategoryTemplate + "SALHIST");
            moduleResult.addElement("Field").addAttribute("name", "CATEGORY_NAME_2").addText("ABSHIST");
            moduleResult.addElement("Field").addAttribute("name", "CATEGORY_URL_2").addText(
                    contextPath + EEPCategoryTemplate + "ABSHIST");

            // Every column attribute then gets its own Field named by its upper-cased name, so the
            // key and link columns appear a second time under those names. Null cells become ""
            // here.
            AttributeModel[] attrModel = hcmModel.getColumnAttrModel();
            for (AttributeModel column : attrModel) {
                int columnPos = hcmModel.findColumn(column.getName());
                String columnValue = hcmModel.getValueAt(i, columnPos) != null ? ((String) hcmModel.getValueAt(i, columnPos))
                        .trim() : ((String) hcmModel.getValueAt(i, columnPos));
                columnValue = (columnValue == null) ? "" : columnValue;

                moduleResult.addElement("Field").addAttribute("name", column.getName().toUpperCase()).addText(columnValue);
            }
        }
        return document;
    }

}
