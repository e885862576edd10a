/*
 * Checks and applies access permissions for scorecards, elements, templates and projects in batch
 * operations, and reads them back. Callers first run validateSecurityIDType and
 * validateSecurityPermissionString on a row's values. processObjectPermissions then routes the
 * permission bean by object type code to setTemplatePermissions or setOtherPermissions, and both
 * go through setPermission, which builds one PermissionItem and passes it to
 * SecurityMgr.setSecurity. getObjectPermissions goes the other way, turning SecurityMgr results
 * into BatchPermissionsBaseBean lists. Each failure is logged and rethrown as
 * BatchIgnoreExceptionException, with a message built from resource keys and the error broker's
 * current line number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchSecurityIDTypeException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchSecurityPermissionsException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchSetSecurityException;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.scorecard.ScorecardException;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurity;
import com.ralnoro.solutions.spm.core.security.PermissionItem;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class BatchOperationsSecurityPermissions {

	private static Logger logger = Logger.getLogger(BatchOperationsSecurityPermissions.class.getName());
    /**
     * Resource key put in an error message in place of the offending value when that value is null
     * or blank, so the message never shows an empty field.
     */
    private final static String     BLANK                      = "bmf.emsg.blank.value.txt";

    /**
     * Type codes 0, 1 and 8 share setOtherPermissions with their security object name, and code 4
     * (templates) has its own method. Any other code does nothing and throws nothing.
     */
    public static void processObjectPermissions(int objectType, BatchPermissionsBaseBean permBean, BatchDataBean dataBean, 
    		OperationsObjectBroker broker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
        switch (objectType) {
            case 0:
                setOtherPermissions(permBean, 0, "SPMScorecard", dataBean, broker, errorBroker);
                break;

            case 1:
                setOtherPermissions(permBean, 1, "SPMElement", dataBean, broker, errorBroker);
                break;

            case 4:
                setTemplatePermissions(permBean, dataBean, broker, errorBroker);
                break;

            case 8:
                setOtherPermissions(permBean, 8, "SPMProject", dataBean, broker, errorBroker);
                break;
        }
    }
    
    /**
     * Reads the current permissions of one object as a list of BatchPermissionsBaseBean. An
     * unknown type code skips every case and returns null, not an empty list. The spmObject key is
     * set in each case but is not used in the result.
     */
    public static ArrayList getObjectPermissions(int objectType, String id, boolean useShortFormForSecurityIDType, OperationsObjectBroker broker) throws Exception {
        String spmObject               = null;
        ArrayList   permBeans     = null;
        
        switch (objectType) {
            case 0:
                spmObject  = "bmf.object.type.scorecard.txt";
                permBeans  = getPermissions("SPMScorecard", id, useShortFormForSecurityIDType, broker.getSessionContextInterface());
                break;

            case 1:
                spmObject  = "bmf.object.type.element.txt";
                permBeans  = getPermissions("SPMElement", id, useShortFormForSecurityIDType, broker.getSessionContextInterface());
                break;

            case 4:
                spmObject  = "bmf.object.type.template.txt";
                permBeans  = getPermissions("SPMTemplate", id, useShortFormForSecurityIDType, broker.getSessionContextInterface());
                break;

            case 8:
                spmObject  = "bmf.object.type.project.txt";
                permBeans  = getPermissions("SPMProject", id, useShortFormForSecurityIDType, broker.getSessionContextInterface());
                break;
        }
        
        return permBeans;
    }
    
    /**
     * Returns the normalized security ID type. Validation runs first, so getValidSecurityIDType
     * only ever sees input that one of its branches matches, and the return value is not null.
     */
    public static String validateSecurityIDType(String securityIDType, String objectInfo, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
        String validSIType        = null;
        
        if (!isValidSecurityIDType(securityIDType)) {
        	// invalid 
        	String value = securityIDType;
        	if ( Utility.isBlank(securityIDType) ) {
        		value = BLANK;
        	}
        	// The specific exception is built, logged and turned into
        	// BatchIgnoreExceptionException, so callers only need to handle that one exception
        	// type. The message keeps the object info, the value (or the BLANK key) and the
        	// current input line number.
        	try {
        		throw  new BatchSecurityIDTypeException(objectInfo, value, errorBroker.getCurrentLineNumber(), "bmf.header.security.id.type.txt", errorBroker.getLocale() );
        	} catch (BatchSecurityIDTypeException bsie) {
        		logger.error(bsie);
        		throw new BatchIgnoreExceptionException(bsie.getMessage());
        	}
        }
        
        validSIType = getValidSecurityIDType(securityIDType);
        return validSIType;
    }

    /**
     * Returns normally when the string is valid. A blank value counts as valid here because
     * isValidPermission accepts it.
     */
    public static void validateSecurityPermissionString(String securityPermissionString, String objectInfo, BatchOperationsErrorBroker errorBroker ) throws BatchIgnoreExceptionException {
        if (!isValidPermission(securityPermissionString)) {
            String value = securityPermissionString;
        	if ( Utility.isBlank(securityPermissionString) ) {
        		value = BLANK;
        	}
        	try {
        		throw new BatchSecurityPermissionsException(objectInfo, value, errorBroker.getCurrentLineNumber(), "bmf.header.security.permissions.txt", errorBroker.getLocale() );
        	} catch (BatchSecurityPermissionsException bspe) {
        		logger.error(bspe);
        		throw new BatchIgnoreExceptionException(bspe.getMessage());
        	}
        }
    }

    /**
     * Maps the short codes "1" and "2" to "User" and "Group". Any other value is matched against
     * SECURITY_IDENTITY_TYPES without regard to letter case, and the array's own spelling is
     * returned, so "group" comes back spelled as it is in the constants array. If nothing matches,
     * the result is null.
     */
    private static String getValidSecurityIDType(String input) {
    	
    	if (input == null) {
    		return null;
    	}
        
        // secu type going in he model is User or Group...
        if (input.equals("1")) {
        	return "User";
        } else if (input.equals("2")) {
        	return "Group";

        }
        String type = input.toUpperCase();
        for ( int i=0; i < BatchOperationsConstants.SECURITY_IDENTITY_TYPES.length; i++ ) {
        	if ( type.equals(BatchOperationsConstants.SECURITY_IDENTITY_TYPES[i].toUpperCase()) ) {
        		return BatchOperationsConstants.SECURITY_IDENTITY_TYPES[i];
        	}
        }
        return null;
    }

    /**
     * Uses the same rules as getValidSecurityIDType but answers only yes or no. Blank is rejected
     * here, even though getValidSecurityIDType would map a blank string to null without error.
     */
    private static boolean isValidSecurityIDType(String input) {
        // null or blank not allowed
        if ( Utility.isBlank(input) ) {
            return false;
        }
        if ( !input.equals("1") && !input.equals("2") ) {
            String type = input.toUpperCase();
            for ( int i=0; i < BatchOperationsConstants.SECURITY_IDENTITY_TYPES.length; i++ ) {
            	if ( type.equals(BatchOperationsConstants.SECURITY_IDENTITY_TYPES[i].toUpperCase()) ) {
            		return true;
            	}
            }
            return false;
        } else {
            return true;
        }   
    }

    /**
     * Blank and the exact word "All" are accepted. "all" in lower case does not match here and is
     * checked letter by letter instead. Otherwise every character must appear in
     * SECURITY_PERMISSIONS, and the comparison is case-sensitive. For example, "RU" passes only if
     * both 'R' and 'U' are in that array.
     */
    private static boolean isValidPermission(String input) {
    	boolean found = false;
        if (Utility.isBlank( input )) {
            return true;
        }
        
        if (input.equals("All")) {
            return true;
        }
        
        // The input is known to be non-empty at this point, so the loop runs at least once and the
        // final value of found is true whenever no character fails.
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            found = false;
            // The inner loop stops at the first match, because found becomes true and ends the
            // loop condition.
            for (int j = 0; j < BatchOperationsConstants.SECURITY_PERMISSIONS.length && found == false; j++) {
                if (c == BatchOperationsConstants.SECURITY_PERMISSIONS[j]) {
                	found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return found;
    }

    /**
     * Asks SecurityMgr for the object's permission entries and wraps each one in a bean with its
     * permission string. A null collection gives an empty list. One StringBuilder is created here
     * and passed to BatchOperationsUtil.getPermissionsString for every item.
     */
    private static ArrayList getPermissions(String object, String objectID, boolean useShortFormForSecurityIDType, SessionContextInterface sci) throws Exception {
        StringBuilder sb = new StringBuilder (40);
        ArrayList permBeans = new ArrayList();
        
        Collection permissionObjects = SecurityMgr.getSecurity(sci, objectID, object, "", -1);

        if (permissionObjects != null) {
            for (Iterator iter = permissionObjects.iterator(); iter.hasNext();) {
                PermissionItem pItem = (PermissionItem) iter.next();
                String permissionString = BatchOperationsUtil.getPermissionsString(pItem, sb);
                
                BatchPermissionsBaseBean permBean = new BatchPermissionsBaseBean(pItem, permissionString);
                
                // The short form is the reverse of getValidSecurityIDType: "User" becomes "1" and
                // "Group" becomes "2". Any other type value is left unchanged.
                if (useShortFormForSecurityIDType) {
                	// get values set for security id type...
                	String idType = permBean.getSecurityIDType();
                	if ( idType.equals("User") ) {
                		permBean.setSecurityIDType("1");
                	} else if ( idType.equals("Group") ) {
                		permBean.setSecurityIDType("2");
                	}
                }
                permBeans.add(permBean);
            }
        }
        return permBeans;
    }
    
    /**
     * Same flow as setOtherPermissions, but the file and object keys in the error are fixed to the
     * setup file and the template type.
     */
    private static void setTemplatePermissions( BatchPermissionsBaseBean permBean, BatchDataBean dataBean, 
    		                                    OperationsObjectBroker broker, BatchOperationsErrorBroker errorBroker )
                                                  throws BatchIgnoreExceptionException {
        
        boolean err       = false;
        // A false result from setPermission and any Throwable it raises lead to the same error
        // path. This catches Throwable, while setOtherPermissions catches only Exception.
        try {
        	boolean ok        = setPermission(permBean, "SPMTemplate", broker.getSessionContextInterface(), dataBean);
            if (!ok) {
                err = true;
            }
        } catch (Throwable th) {
        	logger.error(th);
            err = true;
        }
        
        if (err) {
            String permissionType;
            // Operation 2 is the delete operation in setPermission, so the error message says
            // delete. Operations 1 and 3, and any other value, are reported as add.
            if (permBean.getSecurityOperation() == 2) {
                permissionType = "bmf.emsg.security.permission.action.delete.txt";
            } else {
                permissionType = "bmf.emsg.security.permission.action.add.txt";
            }
            try {
    			throw new BatchSetSecurityException("bmf.object.input.file.setup.txt",
    			                                    errorBroker.getCurrentLineNumber(), permissionType, 
    			                                    "bmf.object.type.template.txt", errorBroker.getLocale());
    		} catch (BatchSetSecurityException bsse) {
    			logger.error(bsse);
    			throw new BatchIgnoreExceptionException(bsse.getMessage());
    		}
        }
    }

    /**
     * objectType picks the data file and object type keys for the error message, and object is the
     * security object name passed to SecurityMgr. Callers pass the matching pair, such as 0 with
     * "SPMScorecard".
     */
    private static void setOtherPermissions(BatchPermissionsBaseBean permBean, int objectType, String object, BatchDataBean dataBean,
    		                                OperationsObjectBroker broker, BatchOperationsErrorBroker errorBroker)
                                              throws BatchIgnoreExceptionException {
        
        boolean err       = false;
        try {
        	boolean ok        = setPermission(permBean, object, broker.getSessionContextInterface(), dataBean);
            if (!ok) {
                err = true;
            }
        } catch (Exception e) {
        	logger.error(e);
            err = true;
        }
        
        if (err) {
        	String dataFile = null;
        	String spmObject = null;
        	switch (objectType) {
            case 0:
            	dataFile = "bmf.object.input.file.scorecard.txt";
            	spmObject = "bmf.object.type.scorecard.txt";
                break;

            case 1:
            	dataFile = "bmf.object.input.file.element.txt";
            	spmObject = "bmf.object.type.element.txt";
                break;

            // Type 4 leaves both keys null here. processObjectPermissions sends templates to
            // setTemplatePermissions instead.
            case 4:
                break;

            case 8:
            	dataFile = "bmf.object.input.file.project.txt";
            	spmObject = "bmf.object.type.project.txt";
                break;
            }
        	
            String permissionType;
            if (permBean.getSecurityOperation() == 2) {
                permissionType = "bmf.emsg.security.permission.action.delete.txt";
            } else {
                permissionType = "bmf.emsg.security.permission.action.add.txt";
            }
            try {
    			throw new BatchSetSecurityException(dataFile,
    			                                    errorBroker.getCurrentLineNumber(), permissionType, 
    			                                    spmObject, errorBroker.getLocale() );
    		} catch (BatchSetSecurityException sse) {
    			logger.error(sse);
    			throw new BatchIgnoreExceptionException(sse.getMessage());
    		}
        }
    }

    /**
     * Applies one permission change for one identity on the object whose id the bean holds. Each
     * case builds a list with a single PermissionItem, passes "" as the third constructor
     * argument, and marks the item before setSecurity. Any other operation value makes no call and
     * returns true.
     */
    private static boolean setPermission(BatchPermissionsBaseBean bBean, String object, SessionContextInterface sci, BatchDataBean dataBean) 
                                          throws ScorecardException, ExceptionSecurity {
        
        boolean securityOK = true;
        String permissions;
        ArrayList secItems;
        PermissionItem permissionItem;
        switch (bBean.getSecurityOperation()) {
            // Operation 1 updates the identity's permissions to the bean's permission letters,
            // expanded by createPermissionsString.
            case 1:
                permissions =  createPermissionsString(bBean.getPermissions(), dataBean);
                secItems = new ArrayList();
                permissionItem = new PermissionItem(bBean.getSecurityIdentity(), bBean.getSecurityIDType(), "", permissions);
                permissionItem.markPermissionUpdated();
                secItems.add(permissionItem);
                securityOK = SecurityMgr.setSecurity(sci, bBean.getId(), object, secItems);
                break;

            // Operation 2 deletes the entry. The bean's own letters are ignored, and the item
            // carries the full "All" expansion instead.
            case 2:
                permissions =  createPermissionsString("All", dataBean);
                secItems = new ArrayList();
                permissionItem = new PermissionItem(
                                                          bBean.getSecurityIdentity(), 
                                                          bBean.getSecurityIDType(),
                                                          "",
                                                          permissions
                                                      );
                permissionItem.markPermissionDeleted();
                secItems.add(permissionItem);
                securityOK = SecurityMgr.setSecurity(sci, bBean.getId(), object, secItems);
                break;

            // Operation 3 adds a new entry with the bean's permission letters, expanded in the
            // same way as for operation 1.
            case 3:
                permissions =  createPermissionsString(bBean.getPermissions(), dataBean);
                secItems = new ArrayList();
                permissionItem = new PermissionItem(
                                                          bBean.getSecurityIdentity(), 
                                                          bBean.getSecurityIDType(),
                                                          "",
                                                          permissions
                                                      );
                permissionItem.markPermissionAdded();                                      
                secItems.add(permissionItem);
                securityOK = SecurityMgr.setSecurity(sci, bBean.getId(), object, secItems);
                break;
        }
        
        return securityOK;
    }

    /**
     * Turns the input letters into the string that PermissionItem receives. Blank input gives ""
     * and the exact word "All" gives a fixed string. Any other input is read letter by letter,
     * ignoring case: R becomes "Rr", U becomes "Uu", D stays "D", A stays "A", and every other
     * letter is dropped. For example, "rud" gives "RrUuD".
     */
    private static String createPermissionsString(String in, BatchDataBean dataBean) {
    	if ( Utility.isBlank(in) ) {
    		return "";
    	}
        // assigns all permissions for a user/group
        if (in.equals("All")) {
            return "CRrUuDA";
        }
        // The data bean's shared buffer is reused, so it is cleared first. Otherwise, text left
        // over from an earlier call would end up at the start of the result. The toString at the
        // end returns a new String, so later reuse of the buffer does not change it.
        StringBuilder sb = dataBean.getUtilBuffer();
        sb.setLength(0);
        for (int i = 0; i < in.length(); i++) {
            String s = in.substring(i, i + 1).toUpperCase();
            char c = s.charAt(0);
            if (c == 'R') {
                sb.append("Rr");
            } else if (c == 'U') {
                sb.append("Uu");
            } else if (c == 'D') {
                sb.append("D");
            } else if (c == 'A') {
                sb.append("A");
            }
        }
        return sb.toString();
    }
}
