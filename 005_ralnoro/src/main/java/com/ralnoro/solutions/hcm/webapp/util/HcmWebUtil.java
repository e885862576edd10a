/*
 * Static helpers for the HCM web tier: string and checkbox conversions, tree searches, unique file
 * names, localized geocoding configuration errors, popup menus with security filtering, document,
 * table and column lookups, SAS code submission, and e-mail and alert sending. Most request-based
 * helpers read the HCMSecurityDTO that must already be stored in the HTTP session under that key.
 * Several helpers keep objects in the session that later calls read back, such as COMMON_MODEL,
 * SAS_LOG_READER and CACHE_REFRESH_TIMESTAMP. Configuration errors flow from
 * populateGeoConfigError through processErrorData and the map helpers into a Messages object,
 * while core lookups are delegated to brokers and services in the core layer.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.beans.MenuWithActionIdBean;
import com.ralnoro.solutions.hcm.core.caching.common.CacheLoader;
import com.ralnoro.solutions.hcm.core.common.brokers.CommonBroker;
import com.ralnoro.solutions.hcm.core.common.domain.EMailTemplateDTO;
import com.ralnoro.solutions.hcm.core.common.domain.SASUserEmployee;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.common.models.CommonModel;
import com.ralnoro.solutions.hcm.core.common.operations.SASUserEmployeeOperation;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.metadata.EmployeeProfileInterface;
import com.ralnoro.solutions.hcm.core.metadata.GeographicAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.OrganizationAnalysisInterface;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.security.access.DocumentAccessControl;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionDTO;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.util.AuthorizationUtil;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.MetadataUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HCMHelper;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.sasexecution.SASCodePostProcessor;
import com.ralnoro.solutions.hcm.webapp.sasexecution.SASExecutionAsyncModeWebHelper;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;
import com.ralnoro.svcs.events.client.messages.NotificationVariable;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

/**
 * This is the HcmWebUtil which holds utility method to be used by all other
 * java classes. The methods in this class are used by most other java classes.
 */

public class HcmWebUtil {
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmWebUtil.class);
    public static final String HCM_USER_LOCALE = "HcmUserLocale";
    public static final String LOCALE_DELIMITER = "_";
    
    /**
     * Private so no instance is ever created; every member of the class is static.
     */
    private HcmWebUtil() {
        //this is because it is part of utility class.
    }

    /**
     * Joins the trimmed non-null entries with the delimiter, and a null array or null delimiter
     * gives an empty string. The delimiter goes before every non-null entry past index 0, so a
     * null first entry leaves a leading delimiter: {null, "a", "b"} with "," gives ",a,b".
     */
    public static String getDelimitedString(String[] input, String delimiter) {
        StringBuffer sbSel = new StringBuffer("");

        if ((input == null) || (delimiter == null)) {
            logger.debug("getDelimitedString sbSel: " + sbSel);
            return sbSel.toString();
        }
        for (int indx = 0; indx < input.length; indx++) {
            if (input[indx] != null) {
                if (indx > 0) {
                    sbSel.append(delimiter);
                }
                sbSel.append(input[indx].trim());
            }
        }

        logger.debug("getDelimitedString sbSel: " + sbSel);
        
        return sbSel.toString();
    }

    /**
     * This method is used for searching the node with the given id
     */
    public static TreeNode searchNode(OrgModel model, TreeNode o, String nodeId) {

        // Depth-first search by node name, compared case-insensitively: the start node is checked
        // first, then each child, descending into non-leaf children. A match from a subtree is
        // kept in found and returned when the loop reaches another non-leaf child or runs out of
        // children. A null model gives null.
        TreeNode child = null, found = null;

        if (model != null) {
            int cc = model.getChildCount(o);
            // nodeId is matched against getName, whereas searchNodeByName matches the displayed
            // node text.
            if ((o != null) && o.getName().equalsIgnoreCase(nodeId)) {
                return o;
            }
            for (int i = 0; i < cc; i++) {
                child = (TreeNode) model.getChild(o, i);
                if ((child != null) && child.getName().equalsIgnoreCase(nodeId)) {
                    found = child;
                    return found;
                } else if (!model.isLeaf(child)) {
                    if (found != null) {
                        return found;
                    } else {
                        found = searchNode(model, child, nodeId);
                    }
                }
            }
            return found;
        } else {
            return found;
        }

    }

    /**
     * Same depth-first walk as searchNode, but it matches getNodeText, and a child counts only
     * when its parent's trimmed text equals the trimmed userName. For example, a node "Payroll"
     * under a parent "user1 " matches nodeName "payroll" with userName "user1".
     */
    public static TreeNode searchNodeByName(TreeModel model, TreeNode o, String nodeName, String userName) {

        int cc = 0;
        if (model != null) {
            cc = model.getChildCount(o);
        }
        TreeNode child = null, found = null;

        // The start node is returned on a text match alone; the parent and user test applies only
        // to children found in the loop.
        if ((nodeName != null) && (o != null) && nodeName.equalsIgnoreCase(o.getNodeText())) {
            return o;
        }
        for (int i = 0; i < cc; i++) {
            child = (TreeNode) model.getChild(o, i);

            if ((nodeName != null) && (child != null) &&
                nodeName.equalsIgnoreCase(child.getNodeText())) {

                // A matching child must have a parent, since the parent's text is read without a
                // null test.
                TreeNode parentNode = (TreeNode) child.getParent();
                String parentName = parentNode.getNodeText();

                if ((userName != null) && (parentName != null) &&
                    (parentName.trim().equals(userName.trim()))) {
                    found = child;
                    return found;
                }
            }

            if (!model.isLeaf(child)) {
                if (found != null) {
                    return found;
                } else {
                    found = searchNodeByName(model, child, nodeName, userName);
                }
            }

        }
        return found;
    }

    /**
     * This method is used for generating a unique file name
     * 
     * @param fileExtension
     * @return random fileName based on file extension
     */

    public static String uniqueFileName(String fileExtension, String prefixText, String appendText) {

        // Builds prefix, then the hex of the low 32 bits of the clock, then the hex of a random
        // int, then appendText, then "." and the extension, leaving out any null or blank part.
        // Prefix "rpt" with extension "csv" gives "rpt" followed by hex digits and ".csv". The hex
        // strings are unpadded, so lengths vary, and uniqueness rests only on the clock and the
        // random value.
        Random seeder = new Random();
        StringBuffer fileName = new StringBuffer();
        long l = System.currentTimeMillis();
        // The cast applies before the mask, and 0xFFFFFFFF is the int -1, so this just keeps the
        // low 32 bits of the millisecond time.
        int timeLow = (int) l & 0xFFFFFFFF;
        int i = seeder.nextInt();

        if (prefixText != null && !"".equals(prefixText.trim())) {
            fileName.append(prefixText);
        }

        fileName.append(Integer.toHexString(timeLow));
        fileName.append(Integer.toHexString(i));

        if (appendText != null && !"".equals(appendText.trim())) {
            fileName.append(appendText);
        }

        if (fileExtension != null && !"".equals(fileExtension.trim())) {
            fileName.append('.');
            fileName.append(fileExtension);
        }

        logger.debug("uniqueFileName fileName: " + fileName);
        
        return fileName.toString();
    }

    /*
     * populate the Geocoding configuration errors in the messages object.
     */
    static public void populateGeoConfigError(Messages messages, Locale locale,
                                              HCMConfigurationException hce) {

        // Walks the exception chain linked through getNextException and adds localized errors for
        // each link to messages. Code 1006 carries a map of table-column pairs and goes to
        // addMapError, which can add one message per pair. Every other code goes to
        // processErrorData. Each linked exception must itself be an HCMConfigurationException for
        // the cast in the loop step.
        int errorCode = hce.getErrorCode();
        // Read once, so the debug text is only concatenated when debug logging is on.
        boolean debugEnabled = logger.isDebugEnabled();

        for (HCMConfigurationException hcmException = hce; null != hcmException; hcmException =
             (HCMConfigurationException) hcmException.getNextException()) {
            errorCode = hcmException.getErrorCode();

            if (debugEnabled) {
                logger.debug("HCM Core error message : " + errorCode + "-" + hce.getMessage());
            }

            // 1006: OMR link field not found
            if (errorCode == 1006) {
                addMapError(hcmException.getErrorData(), messages, locale);
            } else {
                processErrorData(locale, errorCode, hcmException.getErrorData(), messages);

            }
        }

    }

    /**
     * Maps a configuration error code to one resource-bundle message, adds it to messages and
     * returns it. Codes 1000, 1002 and 1005 format errorData directly, and 1001 takes no
     * arguments. Codes 1003 and 1004 expect a HashMap payload and pass the column list first and
     * the table name second. Any other code gives the unknown-error text.
     */
    static public String processErrorData(Locale locale, int errorCode, Object errorData,
                                          Messages messages) {

        String RBResource = null;

        switch (errorCode) {
        case 1000:
            RBResource =
                    RB.formatString("hcmconfig.hcmmetatable.table.notfound.fmt.txt", locale,
                                    errorData);
            messages.addError(RBResource);
            break;

        case 1001:
            RBResource = RB.getString("hcmconfig.geographic.document.property.table.notfound.txt", locale);
            messages.addError(RBResource);
            break;

        case 1002:
            RBResource =
                    RB.formatString("hcmconfig.geographic.table.notanalysis.fmt.txt", locale,
                                    errorData);
            messages.addError(RBResource);
            break;

        case 1003:
            RBResource =
                    RB.formatString("hcmconfig.hcmmetacolumn.column.notfound.fmt.txt", locale,
                                    extractErrorDataColumns(errorData),
                                    extractErrorDataTable(errorData));
            messages.addError(RBResource);
            break;

        case 1004:
            RBResource =
                    RB.formatString("hcmconfig.geographic.column.notanalysis.fmt.txt", locale,
                                    extractErrorDataColumns(errorData),
                                    extractErrorDataTable(errorData));
            messages.addError(RBResource);
            break;

        case 1005:
            RBResource =
                    RB.formatString("hcmconfig.geographic.omr.table.notfound.fmt.txt", locale,
                                    errorData);
            messages.addError(RBResource);
            break;

        // No map detail is used here, so both placeholders get empty strings.
        // populateGeoConfigError sends 1006 to addMapError instead, so this branch serves only
        // direct callers.
        case 1006:
            RBResource =
                    RB.formatString("hcmconfig.geographic.omr.linkfield.notfound.fmt.txt", locale,
                                    "", "");
            messages.addError(RBResource);
            break;

        default:
            RBResource = RB.getString("hcmconfig.error.unknown.txt", locale);
            messages.addError(RBResource);
            break;
        }

        logger.debug("processErrorData RBResource: " + RBResource);
        
        return RBResource;
    }

    /**
     * Only a HashMap payload is handled; any other object adds no message. Keys are ignored, and
     * each value is split at its first hyphen into table and column.
     */
    static private void addMapError(Object data, Messages messages, Locale locale) {

        if (data instanceof HashMap) {

            Map<String, String> dataMap = (HashMap) data;
            String key = null;
            String error = null;
            String column = "";
            String table = "";
            int delimit = 0;

            // each value has the form "table-column"
            for (Iterator<String> iterate = dataMap.keySet().iterator(); iterate.hasNext();) {
                key = iterate.next();
                error = dataMap.get(key);
                // Example: "EMP-ZIP" gives table EMP, column ZIP and the not-found text. "EMP-"
                // leaves an empty column and gives the not-defined text naming only EMP. A value
                // without a hyphen adds nothing.
                delimit = error.indexOf("-");
                if (delimit > -1) {
                    table = error.substring(0, delimit);
                    column = error.substring(delimit + 1);
                    if (column == null || "".equals(column.trim())) {
                        messages.addError(RB.formatString("hcmconfig.geographic.omr.linkfield.notdefined.fmt.txt",
                                                     locale,
                                                     table));

                    } else {
                        messages.addError(RB.formatString("hcmconfig.geographic.omr.linkfield.notfound.fmt.txt",
                                                     locale,
                                                     table, column));

                    }
                }

            }

        }
    }

    /**
     * Returns the value under the exact key "TABLE", null if the map lacks it, or "" for a payload
     * that is not a map. The match is case-sensitive, while the column helper skips keys equal to
     * TABLE in any case.
     */
    static private String extractErrorDataTable(Object data) {

        if (data instanceof HashMap) {

            Map<String, String> dataMap = (HashMap) data;

            return dataMap.get("TABLE");

        }
        return "";

    }

    /**
     * Joins all values whose key is not TABLE (in any case) with ", ". The order follows HashMap
     * iteration and is not fixed: {TABLE=EMP, A=ZIP, B=CITY} gives "ZIP, CITY" or "CITY, ZIP". A
     * payload that is not a map gives "".
     */
    static private String extractErrorDataColumns(Object data) {

        if (data instanceof HashMap) {

            Map<String, String> dataMap = (HashMap) data;
            String key = null;
            StringBuffer cols = new StringBuffer();

            // every entry except "TABLE" holds a column
            for (Iterator<String> iterate = dataMap.keySet().iterator(); iterate.hasNext();) {
                key = iterate.next();
                if (!key.equalsIgnoreCase("TABLE")) {
                    if (cols.length() > 0) {
                        cols.append(", ");
                    }
                    cols.append(dataMap.get(key));
                }
            }

            logger.debug("extractErrorDataColumns cols: " + cols);
            
            return cols.toString();
        }
        return "";

    }

    /**
     * Uses the request's preferred locale, which under the Servlet API comes from Accept-Language
     * or falls back to the server default. The localized texts built in this class are resolved
     * with it.
     */
    static public Locale getHCMLocale(HttpServletRequest request) {            

        return request.getLocale();
}
    /**
     * Returns 0 when the column's metadata type is exactly CHAR or DATE, and 2 for any other type,
     * including when no metadata is found for the column.
     */
    static public int getColumnType(String tableId, String columnName) throws HCMCoreException {

        ColMetaBean metaBean = DataDictionaryService.getColumnMetaData(tableId, columnName);
        if (metaBean != null) {
            String columnType = metaBean.getType();
            if (("CHAR".equals(columnType)) || ("DATE".equals(columnType))) {
                return 0;
            }
        }
        return 2;

    }

    /**
     * Finds a column named EMPLOYEE_ID (any case), collects its value from every row and asks
     * CommonBroker for the matching e-mail addresses. A null model, or one with no rows or no
     * columns, gives an empty list. A model without that column gives null, so callers must handle
     * both results.
     */
    public static List<String> getEmailList(HcmDefaultTableModel tableModel, CommonModel commonModel,
                                            SecurityDTO secDTO) throws HCMCoreException {

        if (tableModel == null) {
            return new ArrayList<String>();
        }

        int colCount = tableModel.getColumnCount();
        int rowCount = tableModel.getRowCount();
        if (colCount == 0 || rowCount == 0) {
            return new ArrayList<String>();
        }

        String columnName = null;
        String[] emp_id_list = new String[0];
        logger.debug("ColumnCount =" + colCount + " rowCount =" + rowCount);
        
        logger.debug("Creating emp_id_list");
        for (int colNum = 0; colNum < colCount; colNum++) {

            // The name vector must hold at least getColumnCount entries, since it is indexed by
            // column number.
            columnName = (String) tableModel.getColumnNameVector().get(colNum);

            logger.debug("ColumnName =" + columnName);
            if ("EMPLOYEE_ID".equalsIgnoreCase(columnName)) {

                emp_id_list = new String[rowCount];

                for (int rowNum = 0; rowNum < rowCount; rowNum++) {

                    // Cells in the ID column are cast to String, so they must be strings or null.
                    String empId = (String) tableModel.getValueAt(rowNum, colNum);
                    logger.debug("EmpId =" + empId);
                    emp_id_list[rowNum] = empId;

                }
                // Only the first EMPLOYEE_ID column is read; the search stops once it is found.
                break;
            }
        }

        if (emp_id_list.length > 0) {
            return CommonBroker.getAllEmail(emp_id_list, commonModel, secDTO);
        }

        return null; //if not able to map column header with employee ids
    }
    /*
     * HCM Session Helper for CommonModel re-initialization.
     */
    public static CommonModel getModel(HttpServletRequest request) {

        // Returns the session's COMMON_MODEL, loading it from CommonBroker on first use and
        // registering that attribute with HCMSessionHelper for cache refresh. If the broker
        // returns null, nothing is stored and null is returned, so the next call tries again.
        HttpSession session = request.getSession();

        CommonModel model = (CommonModel) session.getAttribute("COMMON_MODEL");

        if (null == model) {

            model = CommonBroker.getCommonModel();

            if (null != model) {
                session.setAttribute("COMMON_MODEL", model);
                HCMSessionHelper.subscribeSessionAttributeForRefreshCache("COMMON_MODEL",
                                                                          request);


            }
        }
        return model;
    }

    /**
     * Copies the array in order into a new Vector, null entries included; a null array gives an
     * empty Vector.
     */
    public static Vector<String> getVectorFromArray(String[] array) {
        Vector<String> vector = new Vector<String>();
        if (array != null) {
            for (int i = 0; i < array.length; i++)
                vector.add(array[i]);
        }
        return vector;

    }
    /**
     * This method is used to derive the string corresponding to a boolean
     * value represented by integer
     * 0 means false, 1 means true.
     * @param int 
     * @return String corresponding to the value
     */

    public static String booleanIntToStringConverter(int value) {
        // Any non-zero value gives "checked", not just 1; for example, -1 and 2 both do.
        String string = "";
        if (value != 0) {
            string = "checked";
        }
        return string;
    }
    /**
     * This method is used to derive the bit string of a checkbox value:
     * "0" when the value is null, "1" otherwise.
     * @param String value
     * @return "0" or "1"
     */

    public static String checkBoxValueExtractor(String value) {
        // Any non-null value, even "" or "off", yields "1". An unticked HTML checkbox is simply
        // absent from the request, which gives null here.
        String val = "0";
        if (value == null)
            val = "0";
        else
            val = "1";
        return val;
    }
    /**
     * This method combines the bold, italic and parentheses checkbox values
     * into a binary number, in that bit order.
     * @return Integer value of the combined bits
     */

    public static Integer getDisplayIntValue(String boldCheckBox, String italicCheckBox,
                                             String parenthesesCheckBox) {
        // Bits are ordered bold, italic, parentheses, from most to least significant. Bold and
        // parentheses set with italic null gives "101", which parses as 5, and all three null
        // gives 0.
        StringBuilder displayValue = new StringBuilder();
        displayValue.append(checkBoxValueExtractor(boldCheckBox));
        displayValue.append(checkBoxValueExtractor(italicCheckBox));
        displayValue.append(checkBoxValueExtractor(parenthesesCheckBox));
        return Integer.parseInt(displayValue.toString(), 2);
    }
    /**
     * Utility method to derive boolean value for checkbox
     * @param String value
     * @return boolean value
     */

    public static boolean checkBoxBooleanValueExtractor(String value) {
        // Same null test as checkBoxValueExtractor, returned as a boolean.
        boolean val = false;
        if (value != null)
            val = true;
        return val;
    }
    /**
     * This method is used to derive the checkbox state string
     * for a boolean value
     * @param boolean 
     * @return "checked" for true, empty string otherwise
     */

    public static String booleanToCheckboxConverter(boolean b) {
        String string = "";
        if (b) {
            string = "checked";
        }
        return string;
    }
    /**
     * This method is used to derive the boolean corresponding to
     * a checkbox value
     * @param String value
     * @return true if the value is "on", false otherwise
     */

    public static boolean checkboxValueToBooleanConverter(String value) {
        // Only "on", in any case, gives true; other non-null values, including "true", give false.
        // checkBoxBooleanValueExtractor, by contrast, treats any non-null value as true.
        boolean b = false;
        if (value != null && value.equalsIgnoreCase("on")) {
            b = true;
        }
        return b;
    }

    /**
     * Null becomes ""; any other string, blank or not, is returned unchanged.
     */
    public static String replaceNullWithSpace(String str) {
        String returnString = str;
        if (str == null) {
            returnString = "";
        }
        return returnString;
    }
	public static List<PopupMenuItem> createPopupMenuModel(List<String> textList,
														   List<String> imageList,
														   List<String> javascriptList,
														   List<String> urlList,
														   List<String> separatorList,
                                                           List<String> handlesList) {
        // Builds one PopupMenuItem per index across parallel lists. The item count comes from the
        // first non-null list in the order text, image, javascript, url, separator, handles. Every
        // other non-null list must be at least that long, or get(i) throws
        // IndexOutOfBoundsException. With all lists null, the result is empty.
        List<PopupMenuItem> popupMenuItemList = new ArrayList<PopupMenuItem>();
        PopupMenuItem popupMenuItem = null;
        int size = -1;
		if (textList != null) {
			size = textList.size();
		} else if (imageList != null) {
			size = imageList.size();
		} else if (javascriptList != null) {
			size = javascriptList.size();
		} else if (urlList != null) {
			size = urlList.size();
		} else if (separatorList != null) {
			size = separatorList.size();
        } else if (handlesList != null) {
            size = handlesList.size();
        }
		if (size == -1) {
			return popupMenuItemList;
		}
		logger.debug("Creating popupMenuItemList");
		for (int i = 0; i < size; i++) {
            popupMenuItem = new PopupMenuItem();
			// A separator value of "TRUE", in any case, makes a pure separator item, and the other
			// lists' values at that index are ignored. Otherwise each null or blank value just
			// leaves that property unset.
			if (separatorList != null && "TRUE".equalsIgnoreCase(separatorList.get(i))) {
				popupMenuItem.setSeparator(true);
			} else {
				if (textList != null && textList.get(i) != null && !"".equals(textList.get(i).trim())) {
					popupMenuItem.setText(textList.get(i));
				}
				if (imageList != null && imageList.get(i) != null && !"".equals(imageList.get(i).trim())) {
					popupMenuItem.setImage(imageList.get(i));
				}
				if (javascriptList != null && javascriptList.get(i) != null &&
					!"".equals(javascriptList.get(i).trim())) {
					popupMenuItem.setJavascript(javascriptList.get(i));
				}
				if (urlList != null && urlList.get(i) != null && !"".equals(urlList.get(i).trim())) {
					popupMenuItem.setUrl(urlList.get(i));
				}
                if (handlesList != null && handlesList.get(i) != null &&
                    !"".equals(handlesList.get(i).trim())) {
                    popupMenuItem.setHandle(handlesList.get(i));
                }
			}
            popupMenuItemList.add(popupMenuItem);
        }
        return popupMenuItemList;

    }
	public static List<PopupMenuItem> createSecurePopupMenuModel(List<String> actionIdList,
																 List<String> textList,
																 List<String> imageList,
																 List<String> javascriptList,
																 List<String> urlList,
																 List<String> separatorList,
																 List<String> handlesList,
																 HttpServletRequest request) throws HCMCoreException {
        // Builds the plain menu, pairs each item with the action ID at the same index, and lets
        // HCMWebSecurityUtil filter the pairs for the current request. actionIdList must be
        // non-null.
        List<PopupMenuItem> securedMenuItemList = new ArrayList<PopupMenuItem>();
        List<PopupMenuItem> nonSecuredPopupMenuItemList =
			createPopupMenuModel(textList, imageList, javascriptList, urlList, separatorList,
								 handlesList);
        // If the menu is empty, or its length differs from the action ID count, the result is an
        // empty list rather than the unfiltered menu.
        if (nonSecuredPopupMenuItemList.size() > 0 &&
            nonSecuredPopupMenuItemList.size() == actionIdList.size()) {

			List<MenuWithActionIdBean> menuWithActionIdBeanList = new ArrayList<MenuWithActionIdBean>();
			int i = 0;
			logger.debug("Creating nonSecuredPopupMenuItemList");
			for (PopupMenuItem popupMenuItem : nonSecuredPopupMenuItemList) {
				menuWithActionIdBeanList.add(new MenuWithActionIdBean(popupMenuItem, actionIdList.get(i++)));
            }
            securedMenuItemList =
                    HCMWebSecurityUtil.getSecuredMenuModel(menuWithActionIdBeanList, request);
        }
        return securedMenuItemList;

    }
    /**
     * This method helps to find the existance of a document
     *  based on its type and name
     * @param SecurityDTO
     * @param String
     * @param String
     * @throws HCMCoreException
     */
    public static boolean isDocumentExist(SecurityDTO securityDTO, String type,
                                          String docId) throws HCMCoreException {
        // Lists the HCM documents of the given type and reports whether one has a name equal,
        // case-sensitively, to docId. type must be EmployeeProfile, OrganizationAnalysis,
        // GeographicAnalysis or InformationMap.Relational, because it decides which interface each
        // document is cast to before its name is read.
        List<MetadataInterface> documentList = HcmCoreUtil.getHCMDocuments(securityDTO, type); 
        EmployeeProfileInterface empProfile = null;
        OrganizationAnalysisInterface org = null;
        GeographicAnalysisInterface geo = null;
        BriefInformationMap infoMap = null;
        String id = null;
        String infoMapType = "InformationMap.Relational";
        for (MetadataInterface document : documentList) {
            try {
                if ("EmployeeProfile".equals(type)) {
                    empProfile = (EmployeeProfileInterface) document;
                    id = empProfile.getName();
                } else if ("OrganizationAnalysis".equals(type)) {
                    org = (OrganizationAnalysisInterface) document;
                    id = org.getName();
                } else if ("GeographicAnalysis".equals(type)) {
                    geo = (GeographicAnalysisInterface) document;
                    id = geo.getName();
                } else if (infoMapType.equals(type)) {
                    infoMap = (BriefInformationMap) document;
                    id = infoMap.getName();
                }
            } catch (RemoteException | ServiceException e) {
                logger.error(e);
                throw new HCMCoreException("RemoteException while getting document name ", e);
            }
            if (id.equals(docId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUserAuthorizedHCMUser(SecurityDTO securityDTO, HttpServletRequest request) throws HCMCoreException {
            
        // Both checks always run. When either fails, a localized reason is stored in the request
        // attribute HcmErrorKey, with a missing role reported ahead of a missing user-to-employee
        // mapping. The result is true only when the user has an HCM role and is also mapped to an
        // employee.
        Locale locale = getHCMLocale(request);
        boolean isRoleAssigned = AuthorizationUtil.isUserHavingHCMRole(securityDTO);
        boolean isUserMappedToEmployee = CommonBroker.userEmployeeMappingExists(securityDTO.getUserName());
        if(!isRoleAssigned){
            String productName = RB.getString("product.name.txt", locale);
            request.setAttribute("HcmErrorKey", RB.formatString("HCM.Logon.AuthorizationError.txt",locale,productName));
        }else if(!isUserMappedToEmployee) {
            request.setAttribute("HcmErrorKey", RB.getString("HCM.Logon.NoUserEmployeeMapping.txt",locale));
        }
        
        return (isRoleAssigned && isUserMappedToEmployee);
    }

    public static boolean isRoleAuthorizedHCMRole(String role) {
    
      return AuthorizationUtil.isValidRole(role);

    }

    public static SASLogReader submitSASCodeAsync(String sasCode,HttpServletRequest request) {
        
        // Submits the code through CommonBroker under the session's security context and stores
        // the returned log reader as SAS_LOG_READER, so later requests can read it.
        // SAS_LOG_USER_READ_LINE_COUNT is removed so a count left from an earlier job is not
        // applied to the new reader.
        HttpSession session = request.getSession();
        SecurityDTO securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");
        SASLogReader logReader = CommonBroker.submitSASCode(sasCode,securityDTO.getSci());
        session.removeAttribute("SAS_LOG_USER_READ_LINE_COUNT");
        request.getSession().setAttribute("SAS_LOG_READER", logReader);
        return logReader;
        
    }

    public static SASLogReader submitSASCodeAsyncWithWait(String sasCode,HttpServletRequest request) {
        
        // The three SASExecutionAsyncModeWebHelper wrappers differ only in what they pass. This
        // one passes true with no post-processor, the next passes false with a post-processor, and
        // the last passes true with a post-processor.
        return new SASExecutionAsyncModeWebHelper().executeSASCode(sasCode,true,request,null);
        
    }

    public static SASLogReader submitSASCodeAsyncWithPostProcess(String sasCode,HttpServletRequest request,SASCodePostProcessor postProcessor) {
        
        return new SASExecutionAsyncModeWebHelper().executeSASCode(sasCode, false,request, postProcessor);
        
    }

    public static SASLogReader submitSASCodeAsyncWithWaitPostProcess(String sasCode,HttpServletRequest request,SASCodePostProcessor postProcessor) {
        
         return  new SASExecutionAsyncModeWebHelper().executeSASCode(sasCode, true,request,postProcessor);

    }
    
    /**
     * Synchronous form: passes the caller's log buffer and the session's security context to
     * CommonBroker and returns its int result. The session must hold HCMSecurityDTO.
     */
    public static int submitSASCode(String sasCode,StringBuffer log,HttpServletRequest request) {
        HttpSession session = request.getSession();
        SecurityDTO securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");
        return CommonBroker.submitSASCode(sasCode, log,securityDTO.getSci());
        
    }


    public static String getEmployeeProfileDocumentId(SecurityDTO securityDTO,
                                                      String docName) throws HCMCoreException {
        // Scans every EmployeeProfile document and returns the ID of the last one whose name
        // equals docName exactly, or null if none does. The loop does not stop at the first match.
        List<MetadataInterface> documentList =
            HcmCoreUtil.getHCMDocuments(securityDTO, "EmployeeProfile"); 

        String docId = null;
        try {
            for (MetadataInterface document : documentList) {
                if(document.getName().equals(docName)){
                    docId = ((EmployeeProfileInterface) document).getDocumentId();
                }
            }
        } catch (ServiceException e) {
            logger.error(e);
            HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HcmWebUtil.getDocumentId()", e);
            throw hcmCoreEx;
        } catch (RemoteException e) {
            logger.error(e);
            HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @HcmWebUtil.getDocumentId()", e);
            throw hcmCoreEx;
        }
        logger.debug("getEmployeeProfileDocumentId docId: " + docId);
        
        return docId;
    }
    
    /**
     * Produces SAS statements, one per line, that set the metauser, metapass, metaserver, metaport
     * and metarepository macro variables from the omr_* environment properties, then the matching
     * system options. A missing property is appended by StringBuffer as the text "null".
     */
    public static String getSubmissionCredentials() {
    	Properties props = HCMHelper.getEnvironmentProperties();
    	StringBuffer code = new StringBuffer();
    	code.append(HcmCoreUtil.getLineSeparator());	
    	code.append("%let metauser=");
    	code.append(props.get("omr_user"));
		code.append(';');
		code.append(HcmCoreUtil.getLineSeparator());	
    	code.append("%let metapass=");
    	code.append(props.get("omr_password"));
		code.append(';');
		code.append(HcmCoreUtil.getLineSeparator());	
    	code.append("%let metaserver=");
    	code.append(props.get("omr_host"));
		code.append(';');
		code.append(HcmCoreUtil.getLineSeparator());	
    	code.append("%let metaport=");
    	code.append(props.get("omr_port"));
		code.append(';');
		code.append(HcmCoreUtil.getLineSeparator());	
    	code.append("%let metarepository=");
    	code.append(props.get("omr_repository"));
		code.append(';');
		code.append(HcmCoreUtil.getLineSeparator());	
    	// Only the user, password and server options are quoted; the port and repository options
    	// reference their macro variables bare.
    	code.append("options metauser=\"&metauser\";");
    	code.append(HcmCoreUtil.getLineSeparator());	
    	code.append("options metapass=\"&metapass\";");
    	code.append(HcmCoreUtil.getLineSeparator());	
    	code.append("options metaserver=\"&metaserver\";");
    	code.append(HcmCoreUtil.getLineSeparator());	
    	code.append("options metaport=&metaport;");
    	code.append(HcmCoreUtil.getLineSeparator());	
    	code.append("options metarepository=&metarepository;");
		code.append(HcmCoreUtil.getLineSeparator());	
		
		// the generated code holds the metadata password, so it is not logged
		logger.debug("getSubmissionCredentials code generated");
		
    	return code.toString();
    }

    public static String getEntityKey(HttpServletRequest request) {
    
        // The session must hold HCMSecurityDTO; the entity key is taken straight from it.
        SecurityDTO securityDTO = (SecurityDTO)request.getSession().getAttribute("HCMSecurityDTO");
        return securityDTO.getEntityKey();
        
    }
    
    public static int booleanToBitConverter(boolean flag) {
        int returnValue = 0;
        if(flag) {
            returnValue = 1;
        }
        
        return returnValue;
    }
    
    /**
     * Any non-null value, even "", gives "checked", the same null test that checkBoxValueExtractor
     * uses.
     */
    public static String checkedConverter(String value) {
        if(value == null) {
            return "";
        } else {
            return "checked";
        }
    }

    /**
     * Method to get list of authorised document
     * 
     * @param identityDTOList
     * @param permissionType
     * @param documentList
     * @param securityDTO
     * @return documentList that matches the specific permission
     * @throws HCMCoreException
     * @throws RemoteException
     */
    public static List<String> getAuthorizedDocumentListWithPermission(List<IdentityDTO> identityDTOList,
                                                                String permissionType,
                                                                List<MetadataInterface> documentList,
                                                                SecurityDTO securityDTO) throws HCMCoreException, ServiceException,
                                                                                     RemoteException {
        // Returns the names of documents that grant permissionType to the first identity in
        // identityDTOList, using both direct and inherited permissions. Permissions are fetched
        // for the whole identity list, but only the first entry's sets are read. An empty identity
        // list yields no names, and action names are compared case-sensitively.
        List<String> authorizedDocumentList = new ArrayList<String>();
        PermissionsViewTO permissionsViewTO = null;
        Set<PermissionDTO> permissions =null,inheritedpermissions=null;
        DocumentAccessControl accessControl = new DocumentAccessControl();
        logger.debug("getAuthorizedDocumentListWithPermission Creating list of authorized documents");
        
        for (MetadataInterface document : documentList) {
            permissionsViewTO =
                    accessControl.getPermissionForIdentity(document, identityDTOList, securityDTO.getSci());
            // Reset on every pass so one document's permissions never carry over to the next.
            permissions = null;
            inheritedpermissions = null;
            if (identityDTOList.size() > 0 && permissionsViewTO != null) {
                permissions = permissionsViewTO.getPermissions(identityDTOList.get(0));
                inheritedpermissions = permissionsViewTO.getInheritedPermissions(identityDTOList.get(0));
            }

            if (permissions != null) {
                for (PermissionDTO permissionDTO : permissions) {
                    if (permissionDTO.getAction().equals(permissionType) &&
                        permissionDTO.isGranted()) {
                        authorizedDocumentList.add(document.getName());
                    }
                }
            }
            // An inherited grant adds the name only when it is not already in the result.
            if (inheritedpermissions != null) {
                for (PermissionDTO permissionDTO : inheritedpermissions) {
                    if (permissionDTO.getAction().equals(permissionType) &&
                        permissionDTO.isGranted() &&
                        !authorizedDocumentList.contains(document.getName())) {
                        authorizedDocumentList.add(document.getName());
                    }
                }
            }
        }        
        return authorizedDocumentList;
    }
    
    /**
     * Puts a backslash before each single quote, double quote and backslash, so it's "x" becomes
     * it\'s \"x\"; other characters, newlines included, pass through as they are. str must not be
     * null.
     */
    public static String escapeSpecialCharacters(String str){
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        for(char c: charArray){
            if(c == '\''||	c =='"'||	c =='\\'){
                    sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

	public static String getEMailAddress(HttpServletRequest request) throws HCMCoreException {
		// Resolves the logged-on user's e-mail in three steps: the user name from the security
		// context, the employee ID from the user-to-employee mapping, then the first address
		// CommonBroker returns for that ID. It returns "" when there is none. Calling getModel
		// also loads COMMON_MODEL into the session if it is not there yet.
		HttpSession session = request.getSession();
		
		CommonModel commonModel = getModel(request);
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");

		UserContextInterface usercontextinterface;
		String userId = "";

		try {
			usercontextinterface = securityDTO.getSci().getUserContext();
			userId = usercontextinterface.getName();

        } catch (IllegalStateException e) {
            logger.error(e);
            throw new HCMCoreException("IllegalStateException while getting UserContext ", e);    
		} catch (RemoteException e) {
			logger.error(e);
			throw new HCMCoreException("RemoteException while  getting UserContext ", e);
		}
        
		SASUserEmployeeOperation operation = new SASUserEmployeeOperation();
		// A mapping for the user must exist, since its employee ID is read directly.
		SASUserEmployee userEmployee = operation.getUserEmployeeMappingByUser(userId);
        
        String[] emp_id = {userEmployee.getEmployeeId()};
        
		List<String> emailAddress = CommonBroker.getAllEmail(emp_id, commonModel, securityDTO);
		
		String email = "";

		if (emailAddress != null && emailAddress.size() > 0) {
			email = emailAddress.get(0);
		} 
		
		logger.debug("getEMailAddress email: " + email);
		
		return email;

	}

	public static EMailTemplateDTO getEMailTemplateDTO(HttpServletRequest request, boolean isWebClient) throws HCMCoreException {
		// Loads the e-mail template properties from the web application context and fills subject,
		// body, footer and disclaimer from the plain.* keys. For a web client, the web.* body,
		// footer and disclaimer replace the plain ones only where they are present; the subject
		// always comes from plain.subject.txt. Missing keys leave null fields.
		EMailTemplateDTO emailTemplateDTO = new EMailTemplateDTO();
		String emailTemplateRelativePath = "/templates/empprofile/EMailTemplate.properties";
        
		InputStream is =
            request.getSession().getServletContext().getResourceAsStream(emailTemplateRelativePath);
        Properties templateProperties = new Properties();
        try {
            // The template resource must exist on the context path; a read failure becomes an
            // HCMCoreException.
            templateProperties.load(is);
        } catch (IOException e) {
            HCMCoreException hcmCoreEx = new HCMCoreException("IOException @HcmWebUtil.getEMailTemplateDTO()", e);
            logger.error(hcmCoreEx);
            throw hcmCoreEx;
        }
        String subject = templateProperties.getProperty("plain.subject.txt");
        String body = templateProperties.getProperty("plain.body.txt");
        String footer = templateProperties.getProperty("plain.footer.txt");
        String disclaimer = templateProperties.getProperty("plain.disclaimer.txt");
        
		logger.debug("getEMailTemplateDTO isWebClient: " + isWebClient);
		
        if (isWebClient) {
            String webBody = templateProperties.getProperty("web.body.txt");
            if (webBody != null) {
                body = webBody;
            }
            String webFooter = templateProperties.getProperty("web.footer.txt");
            if (webFooter != null) {
                footer = webFooter;
            }
            String webDisclaimer = templateProperties.getProperty("web.disclaimer.txt");
            if (webDisclaimer != null) {
                disclaimer = webDisclaimer;
            }
        }
        emailTemplateDTO.setSubject(subject);
        emailTemplateDTO.setBody(body);
        emailTemplateDTO.setFooter(footer);
        emailTemplateDTO.setDisclaimer(disclaimer);

        return emailTemplateDTO;
    }    
    
    public static void handleAdminTreesForRefreshCache(HttpServletRequest request) {
        // Compares the application cache timestamp with the one this session last recorded. When
        // the session has none, or the application's is later, the stored timestamp is replaced
        // and the four cached admin tree views are removed from the session. The application
        // timestamp must be non-null whenever the session already holds one.
        HttpSession session = request.getSession();
        
        Date sessionCacheRefreshTime = (Date)session.getAttribute("CACHE_REFRESH_TIMESTAMP");
        Date applicationCacheRefreshTime = CacheLoader.getCacheRefreshTimestamp();
            
        if ((null == sessionCacheRefreshTime ) || applicationCacheRefreshTime.after(sessionCacheRefreshTime) ) {
            session.removeAttribute("CACHE_REFRESH_TIMESTAMP");
            session.setAttribute("CACHE_REFRESH_TIMESTAMP", CacheLoader.getCacheRefreshTimestamp());
            session.removeAttribute("adminSecurityTreeView");
            session.removeAttribute("hcmDataTree");
            session.removeAttribute("hcmCustomizeTree");
            session.removeAttribute("configTreeView");
        }                        
    }
    
    public static boolean sendUpdateEventAlert(HttpServletRequest request, MetadataInterface mi) {
        try {
            // Sends a refreshed alert for the document through the session's eventSender. The
            // condition maps the document's repository ID to the refreshed marker, and three
            // notification variables carry the document name, the user name and an open directive
            // from HCMContentUtility. Any failure is logged and gives false; true means send
            // returned without throwing.
            HttpSession session = request.getSession();                  
            SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");  
            UserContextInterface uci = securityDTO.getSci().getUserContext();
            EventSenderInterface sender = (EventSenderInterface)session.getAttribute("eventSender");
            SimpleAlertableEvent event = new SimpleAlertableEvent(HCMContentUtility.SAS_Solutions_HCM_Refreshed);
        
            Map<String, Object> conditions = new HashMap<String, Object>();
            conditions.put(mi.getReposId(), HCMContentUtility.ALERT_REFRESHED);
        
            List<NotificationVariable> vars = new ArrayList<NotificationVariable>();
        
            NotificationVariable var = new NotificationVariable(HCMContentUtility.NOTIFICATION_TARGET_DESCRIPTION, mi.getName());
            vars.add(var);
                
            var = new NotificationVariable(HCMContentUtility.NOTIFICATION_USER_NAME, uci.getName());
            vars.add(var);
                
            var = new NotificationVariable(HCMContentUtility.NOTIFICATION_DIRECTIVE, HCMContentUtility.getHCMOpenDirective(request, mi));
            vars.add(var);    
            event.setNotificationVariables(vars);
                    
            event.setAlertableConditions(conditions);
            sender.send(event);
             
        } catch (RemoteException re) {
            logger.error("Remote Exception while sending alerts", re);
            return false;
        } catch(ServiceException se) {
            logger.error("Service Exception while sending alerts", se);
            return false;
        } catch (Exception ex) {
            logger.error("Exception while sending alerts", ex);
            return false;
        }
        return true;        
    }
    
    public static boolean sendDeleteEventAlert(HttpServletRequest request, String reposId, String itemName) {
        try {
            // Same flow as sendUpdateEventAlert, but for deletions. It takes the repository ID and
            // item name as arguments, uses the deleted marker, and sends only the target
            // description and user name variables.
            HttpSession session = request.getSession();                  
            SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
                 
            EventSenderInterface sender = (EventSenderInterface)session.getAttribute("eventSender");
            SimpleAlertableEvent event = new SimpleAlertableEvent(HCMContentUtility.SAS_Solutions_HCM_Deleted);
        
            Map<String, Object> conditions = new HashMap<String, Object>();
            conditions.put(reposId, HCMContentUtility.ALERT_DELETED);
        
            List<NotificationVariable> vars = new ArrayList<NotificationVariable>();
        
            NotificationVariable var = new NotificationVariable(HCMContentUtility.NOTIFICATION_TARGET_DESCRIPTION, itemName);
            vars.add(var);
                
            var = new NotificationVariable(HCMContentUtility.NOTIFICATION_USER_NAME, securityDTO.getSci().getUserContext().getName());
            vars.add(var);
                
            event.setNotificationVariables(vars);
                    
            event.setAlertableConditions(conditions);
            sender.send(event);
             
        } catch (RemoteException re) {
            logger.error("Remote Exception while sending alerts", re);
            return false;
        }  catch (Exception ex) {
            logger.error("Exception while sending alerts", ex);
            return false;
        }
        
        return true;        
    }

    public static boolean updateTimeStamp(MetadataInterface document) {

        // Writes the description back unchanged, then calls update and refresh, so the document is
        // saved without any content change. It returns false on a service or remote failure,
        // logging the document's string form.
        try {
            document.setDescription(document.getDescription());
            document.update();
            document.refresh();
        } catch (ServiceException e) {
            logger.error("Service Exception while updating timestamp for document : " + document);
            return false;
        } catch (RemoteException e) {
            logger.error("Remote Exception while updating timestamp for document : " + document);
            return false;
        }
        return true;
    }

    public static boolean isFileExist(String fileName , HttpServletRequest request) {
    
        // True when the servlet context can open the resource at fileName, a context-relative path
        // that starts with "/" under the Servlet API.
        InputStream is =
                request.getSession().getServletContext().getResourceAsStream(fileName);
            
        if(is == null){
            return false;
        } 
        return true;
    }
    
    /**
     * @return The Data Tier machine name, or if it could not be found, a message indicating that fact
     */
    public static String getDataTierMachine(HttpServletRequest request) {
        // Asks MetadataUtil for the data tier machine of the foundation repository. A null answer
        // and an HCMCoreException both give the same localized not-found text, so the caller
        // always gets a displayable string.
        SecurityDTO dto = (SecurityDTO)request.getSession().getAttribute("HCMSecurityDTO");
        Locale locale = getHCMLocale(request);
        String dataTierMachine = null;
        try {
            dataTierMachine = MetadataUtil.getDataTierMachine(dto, PersistenceConstants.REPOSITORY_FOUNDATION);
            if (dataTierMachine == null) {
                dataTierMachine = RB.getString("Help.About.ProductInfo.Datatier.Error.txt",locale);
            }
        }
        catch (HCMCoreException e) {
            logger.error("Could not determine Data Tier machine", e);
            dataTierMachine = RB.getString("Help.About.ProductInfo.Datatier.Error.txt",locale);
        }
        return dataTierMachine;
    }
    
    
    /**
     * @return A Map of the hotfix names and values from the "HotFixes" property group.
     */
    public static Map<String, String> getHotFixes() {
        // Keys in the result are each bean's own name, not the group map key; if two beans share a
        // name, the one met later in iteration wins.
        Map<String, String> hotfixes = new HashMap<String, String>();
        Map<String, com.ralnoro.solutions.hcm.core.util.PropertyBean> propertyMap = ConfigurationUtility.getGroupProperties("HotFixes");
        for (Map.Entry<String, com.ralnoro.solutions.hcm.core.util.PropertyBean> mapEntry : propertyMap.entrySet()){
            com.ralnoro.solutions.hcm.core.util.PropertyBean bean = mapEntry.getValue();
            hotfixes.put(bean.getName(),bean.getValue());    
        }
        return hotfixes;
    }

    public static boolean isTableExistsAndAuthorized(HttpSession session , String tableName) throws HCMCoreException{
        // Runs two checks: the upper-cased name must be in the session's authorized table list,
        // and the name as given must be a key of the data dictionary table map. The session must
        // hold HCMSessionCacheDTO, and tableName's case must match the map's keys for the second
        // lookup.
        List<String> tableList = ((HCMCacheDTO) session.getAttribute("HCMSessionCacheDTO")).getAuthorizedTablesList();
        if (!tableList.contains(tableName.toUpperCase())) {
            return false;
        } else {
            // Table is Authorized for current user
            Map<String, TableMetaBean> tableMap = DataDictionaryService.getTablesMetaData();
            if (tableMap.get(tableName) == null) {
                return false;
            } else {
                // Table exists
                return true;
            }
        }
       }
    
    public static boolean isColumnExists(String tableName, String columnName,
                                         HttpServletRequest request) throws HCMCoreException {
        // Gets the table's authorized columns, hidden ones included, for the session's security
        // context, and matches columnName case-insensitively. A null column list gives false.
        HttpSession session = request.getSession();

        boolean columnExists = false;
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        
        List<ColMetaBean> columnList =
            DataDictionaryService.getOrderedAuthorizedColumnsBeanIncludingHidden(tableName.toUpperCase(),
                                                                                 securityDTO);
        if (columnList != null) {

            for (ColMetaBean columnBean : columnList) {
                if (columnName.equalsIgnoreCase(columnBean.getName())) {
                    columnExists = true;
                    break;
                }
            }
        }
        return columnExists;

    }

    public static boolean isTableExist(String tableName) throws HCMCoreException {

        // Checks only the data dictionary, with no authorization test; the name's case must match
        // the map keys.
        Map<String, TableMetaBean> tableMap = DataDictionaryService.getTablesMetaData();
        if (tableMap.get(tableName) == null) {
            return false;
        } else {
            // Table exists
            return true;
        }
    }

    public static boolean isTableAuthorized(HttpSession session , String tableName) {
        // Checks only the session's authorized list, upper-casing the name first; it does not
        // check whether the table exists in the data dictionary.
        List<String> tableList = ((HCMCacheDTO) session.getAttribute("HCMSessionCacheDTO")).getAuthorizedTablesList();

        if (!tableList.contains(tableName.toUpperCase())) {
            return false;
        } else {
            // Table is Authorized for current user
            return true;
        }
    }
  }
