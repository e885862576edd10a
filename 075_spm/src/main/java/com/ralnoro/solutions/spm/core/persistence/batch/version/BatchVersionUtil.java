/*
 * Returns the minimum number of tokens a batch record needs, given a batch version, an object code
 * and an action code. determineTokenCount sends action 4 to the create table and any other action
 * to the modify table. Each table switches on the object code and hands off to a private lookup,
 * which switches on the version and returns a fixed count. Every method is static and keeps no
 * state, so calls can happen in any order. A result of 0 can mean an unknown object code or a
 * version the lookup does not list, and callers cannot tell which.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.version;

/**
 * This utility provides the minimum number of Batch Tokens required by the SPM Server Batch Processing. This utility allows extensibility
 * through the versioning approach imposed by the Batch Processing API.
 *
 */
public class BatchVersionUtil {
        
    /**
     * Only an action equal to 4 counts as create, and every other value, including negatives, is
     * treated as modify. Example: version 2, object 0, action 4 goes to
     * getScorecardMincolsCreate(2) and gives 8, while the same call with action 1 goes to
     * getScorecardMincolsModify(2) and gives 9.
     */
    public static int determineTokenCount(final int version,
                                    final int spmObject,
                                    final int action) {
        
        // The -1 is always overwritten because both branches assign, but a branch can still return
        // -1 itself (object 30 on create), and that value is passed back unchanged.
        int mincols = -1;
        
        // Batch versions have different mincol sets on create and modify operations (action 4 is create).
        if (action == 4) {
            
            mincols = determineTokenCountCreate(version, spmObject);
            
        } else {
            
            mincols = determineTokenCountModify(version, spmObject);
        }
        
        return mincols;
    }
    
    
    /**
     * Handles object codes 0–6, 9, 15–21 and 25–30; the order of the cases has no effect on the
     * result. Codes such as 7, 8, 10–14, 22–24 or negatives fall to the default and give 0.
     * Example: object 1 with version 1 gives 12, and with version 2 gives 13.
     */
    public static int determineTokenCountCreate(final int version, final int spmObject) {
        
        // Starting at 0 means an unlisted object code returns 0, not a sentinel.
        int mincols = 0;
        
        switch (spmObject) {
            
            case 0:
                
                mincols = getScorecardMincolsCreate(version);
                break;
    
            case 1:
                
                mincols = getElementMincolsCreate(version);
                break;
                
            case 2:
                
                mincols = getElementAttributeMincolsCreate(version);
                break;
                
            case 3:
                
                mincols = getCellMincolsCreate(version);
                break;
    
            case 4:
                
                mincols = getTemplateMincolsCreate(version);
                break;
    
            case 5:
                
                mincols = getElementTypeMincolsCreate(version);
                break;
    
            case 6:
                
                mincols = getMetricAttributeMincolsCreate(version);
                break;
    
            case 15:
                
                mincols = getAttributeDefMincolsCreate(version);
                break;
    
            case 9:
                
                mincols = getProjectMincolsCreate(version);
                break;
    
            case 19:
                
                mincols = getRangeGeneralMincolsCreate(version);
                break;
    
            case 20:
                
                mincols = getRangeIntervalMincolsCreate(version);
                break;
    
            case 21:
                
                mincols = getRangeSpecialMincolsCreate(version);
                break;
    
            case 25:
                
                mincols = getLinkGeneralMincolsCreate(version);
                break;
    
            case 26:
                
                mincols = getLinkParmsMincolsCreate(version);
                break;
    
            case 17:
                
                mincols = getCellFormatMincolsCreate(version);
                break;
    
            case 27:
                    
                mincols = getScorecardPermissionsMincolsCreate(version);
                break;
                
            case 28:
                    
                mincols = getElementPermissionsMincolsCreate(version);
                break;
                
            case 29:
                
                mincols = getRulesMincolsCreate(version);
                break;
                
            case 30:
                
                mincols = getRulesAssocMincolsCreate(version);
                break;
        
            case 16:
                
                mincols = getTemplatePermissionsMincolsCreate(version);
                break;
                                
            case 18:
                
                mincols = getProjectPermissionsMincolsCreate(version);
                break;
                            
            // Unlisted object codes leave the result at 0, the same value some lookups return for
            // a version they do not list.
            default:
                
                break;
        }
        
        return mincols;
    }
    
    
    /**
     * Accepts the same set of object codes as the create table, each sent to its modify lookup;
     * code 9 goes to getProjectGeneralMincolsModify. Example: object 3 with version 1 gives 15,
     * and with version 2 gives 16, one more than the matching create counts of 12 and 13.
     */
    public static int determineTokenCountModify(final int version, final int spmObject) {
        
        int mincols = 0;
        
        switch (spmObject) {
            
            case 0:
                
                mincols = getScorecardMincolsModify(version);
                break;
    
            case 1:
                
                mincols = getElementMincolsModify(version);
                break;
                
            case 2:
                
                mincols = getElementAttributeMincolsModify(version);
                break;
                
            case 3:
                
                mincols = getCellMincolsModify(version);
                break;
    
            case 4:
                
                mincols = getTemplateMincolsModify(version);
                break;
    
            case 5:
                
                mincols = getElementTypeMincolsModify(version);
                break;
    
            case 6:
                
                mincols = getMetricAttributeMincolsModify(version);
                break;
    
            case 15:
                
                mincols = getAttributeDefMincolsModify(version);
                break;
    
            case 9:
                
                mincols = getProjectGeneralMincolsModify(version);
                break;
    
            case 19:
                
                mincols = getRangeGeneralMincolsModify(version);
                break;
    
            case 20:
                
                mincols = getRangeIntervalMincolsModify(version);
                break;
    
            case 21:
                
                mincols = getRangeSpecialMincolsModify(version);
                break;
    
            case 25:
                
                mincols = getLinkGeneralMincolsModify(version);
                break;
    
            case 26:
                
                mincols = getLinkParmsMincolsModify(version);
                break;
    
            case 17:
                
                mincols = getCellFormatMincolsModify(version);
                break;
    
            case 27:
                    
                mincols = getScorecardPermissionsMincolsModify(version);
                break;
                
            case 28:
                    
                mincols = getElementPermissionsMincolsModify(version);
                break;
                
            case 29:
                
                mincols = getRulesMincolsModify(version);
                break;
                
            case 30:
                
                mincols = getRulesAssocMincolsModify(version);
                break;
            
            case 16:
                
                mincols = getTemplatePermissionsMincolsModify(version);
                break;
            
            case 18:
                
                mincols = getProjectPermissionsMincolsModify(version);
                break;
                            
            // Unlisted object codes return 0, as in the create table.
            default:
                
                break;
        }
        
        return mincols;
    }
    
    
    /**
     * Versions 1 and 2 share one case and both need 4 tokens. Any other version, such as 0 or 3,
     * leaves the result at 0.
     */
    private static int getTemplateMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            case 2:
                
                mincols = 4;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Versions 1 and 2 give 9 on create, two fewer than the 11 that the matching modify lookup
     * needs; other versions give 0.
     */
    private static int getElementTypeMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            case 2:
                
                mincols = 9;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Versions 1 and 2 give 11 on create, two fewer than the 13 required on modify; other versions
     * give 0.
     */
    private static int getMetricAttributeMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            case 2:
                
                mincols = 11;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
    
    
    /**
     * Versions 1 and 2 give 8 on create and 10 on modify; any other version gives 0.
     */
    private static int getAttributeDefMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            case 2:
                
               mincols = 8;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
    
    
    /**
     * Reached from object code 9. Versions 1 and 2 need 7 tokens on create, against 12 in
     * getProjectGeneralMincolsModify.
     */
    private static int getProjectMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            case 2:
                
                mincols = 7;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Versions 1 and 2 have separate cases with the same value 4, which behaves the same as one
     * shared case. Modify needs 5.
     */
    private static int getRangeGeneralMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
                
                 mincols = 4;
                 break;
    
            case 2:
                
                mincols = 4;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
    
    
    /**
     * Versions 1 and 2 give 11 for both create and modify, so the action does not change this
     * count.
     */
    private static int getRangeIntervalMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            case 2:
                
                mincols = 11;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Both versions give 10 through separate cases, and the modify lookup matches that, so the
     * action does not change the result here.
     */
    private static int getRangeSpecialMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
                
                mincols = 10;
                break;
            
            case 2:
                
                mincols = 10;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Versions 1 and 2 give 8 on create; modify needs one more, 9.
     */
    private static int getLinkGeneralMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            case 2:
                
                mincols = 8;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * 5 for versions 1 and 2, the same as on modify.
     */
    private static int getLinkParmsMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            case 2:
                
                mincols = 5;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * One of the lookups whose count depends on the version: version 1 needs 7 and version 2 needs
     * 8. Any other version gives 0.
     */
    private static int getScorecardMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
                
                mincols = 7;
                break;
    
            case 2:
                
                mincols = 8;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Version 2 needs one token more than version 1 (13 against 12). Other versions give 0.
     */
    private static int getElementMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
                
                mincols = 12;
                break;
    
            case 2:
            	
            	mincols = 13;
            	break;
                            
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Versions 1 and 2 give 5 on create, while modify needs 9.
     */
    private static int getElementAttributeMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            case 2:
                
                mincols = 5;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Follows the same pattern as the element lookup: 12 for version 1 and 13 for version 2.
     */
    private static int getCellMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            	
                mincols = 12;
                break;
                
            case 2:
            	
            	mincols = 13;
            	break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * 10 for versions 1 and 2 on create, one fewer than the 11 on modify.
     */
    private static int getCellFormatMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
            case 2:
                
                mincols = 10;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Unlike most lookups, the default case sets a value here. Version 1 alone returns 0, and
     * every other version, including 2, 0, 3 or a negative number, returns 5.
     */
    private static int getScorecardPermissionsMincolsCreate(final int version) {
                
        int mincols = 0;
        
        switch (version) {
    
            case 1:
                
                // Version 1 gives a minimum of 0, which is the same value an unknown object code
                // produces.
                mincols = 0;
                break;
    
            default:
                
                mincols = 5;
                break;
    
        }
        
        
        return mincols;
    }
        
    
    /**
     * Version 1 needs 12 tokens. Any other version falls to the default and needs 6, so an
     * unlisted version still gets a nonzero minimum.
     */
    private static int getScorecardPermissionsMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            case 1:
                
                mincols = 12;
                break;
    
            default:
                
                mincols = 6;
                break;
    
        }
        
        return mincols;
    }
    
    
    /**
     * Same shape as the scorecard permissions create lookup: 0 for version 1 and 5 for every other
     * version.
     */
    private static int getElementPermissionsMincolsCreate(final int version) {
                
        int mincols = 0;
        
        switch (version) {
    
            case 1:
                
                mincols = 0;
                break;
    
            default:
                
                mincols = 5;
                break;
    
        }
        
        return mincols;
        
    }
        
    
    /**
     * Version 1 needs 18. All other versions, including unlisted ones, take the default of 6.
     */
    private static int getElementPermissionsMincolsModify(final int version) {
                
        int mincols = 0;
        
        switch (version) {
    
            case 1:
                
                mincols = 18;
                break;
    
            default:
                
                mincols = 6;
                break;
    
        }
        
        return mincols;
    }
        
    
    /*
     * **************************************************************************************
     * Modify methods for all mincol set versions for each SPM Object Type follow.
     * **************************************************************************************
     */

    private static int getTemplateMincolsModify(final int version) {
        
        // Versions 1 and 2 both give 7 through separate cases, three more than the 4 needed on
        // create; other versions give 0.
        int mincols = 0;
        
        switch (version) {
    
            case 1:
                
                mincols = 7;
                break;
    
            case 2:
                
                mincols = 7;
                break;
    
            default:
                
                break;
    
        }
        
        return mincols;   
    } 


    /**
     * 11 for versions 1 and 2, against 9 on create.
     */
    private static int getElementTypeMincolsModify(final int version) {
  
        int mincols = 0;
        
        switch (version) {
            
            case 1:
            case 2:
                
                mincols = 11;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * 13 for versions 1 and 2; unlisted versions give 0.
     */
    private static int getMetricAttributeMincolsModify(final int version) {

        int mincols = 0;
        
        switch (version) {
            
            case 1:
            case 2:
                
                mincols = 13;
                break;    
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        

    /**
     * 10 for versions 1 and 2, two more than on create.
     */
    private static int getAttributeDefMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
            case 2:
                
                mincols = 10;
                break;    
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
    
    
    /**
     * Reached from object code 9 on modify. Versions 1 and 2 need 12 tokens, against 7 on create.
     */
    private static int getProjectGeneralMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
            case 2:
                
                mincols = 12;
                break;    
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * 6 for versions 1 and 2, the same for both versions, unlike the create lookup, which depends
     * on the version.
     */
    private static int getProjectPermissionsMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
            case 2:
                
                mincols = 6;
                break;    
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * Case 2 comes before case 1, which changes nothing because each case ends with a break.
     * Version 2 needs 5, version 1 needs 6, and any other version gives 0.
     */
    private static int getProjectPermissionsMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 2:
                
                mincols = 5;
                break;
                
            case 1:
                
                mincols = 6;
                break;    
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
    
    
    /**
     * 5 for versions 1 and 2, one more than the 4 on create.
     */
    private static int getRangeGeneralMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
            case 2:
                
                mincols = 5;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * 11 for versions 1 and 2, equal to the create count.
     */
    private static int getRangeIntervalMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
            case 2:
                
                mincols = 11;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * Separate cases give the same 10 for both versions, matching create.
     */
    private static int getRangeSpecialMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
                
                mincols = 10;
                break;
                
            case 2:
                
                mincols = 10;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * 9 for versions 1 and 2, one more than on create.
     */
    private static int getLinkGeneralMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
            case 2:
                
                mincols = 9;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * 5 for versions 1 and 2, equal to create.
     */
    private static int getLinkParmsMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
            case 2:
                
                mincols = 5;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * The count goes down between versions: version 1 needs 12 and version 2 needs 9. Other
     * versions give 0.
     */
    private static int getScorecardMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
                
                mincols = 12;
                break;
                
            case 2:
                
                mincols = 9;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * Version 1 needs 18 and version 2 needs 15; unlisted versions give 0.
     */
    private static int getElementMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
                
                mincols = 18;
                break;
                
            case 2:
            	
            	mincols = 15;
            	break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * 9 for versions 1 and 2, against 5 on create.
     */
    private static int getElementAttributeMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            // This case has no statements and no break, so version 1 falls through into case 2 and
            // also gets 9.
            case 1:
                
                
            case 2:
                
                mincols = 9;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
    
    
    /**
     * 15 for version 1 and 16 for version 2, each three more than the matching create count.
     */
    private static int getCellMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
                
                mincols = 15;
                break;
                
            case 2:
            	
            	mincols = 16;
            	break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }
        
    
    /**
     * 11 for both versions through separate cases; other versions give 0.
     */
    private static int getCellFormatMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
                
                mincols = 11;
                break;
            
            case 2:
                
                mincols = 11;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }


    /**
     * 6 for versions 1 and 2; unlisted versions give 0, unlike the scorecard and element
     * permission lookups, whose default is nonzero.
     */
    private static int getTemplatePermissionsMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 1:
            case 2:
                
                mincols = 6;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }


    /**
     * Version 2 needs 5. Version 1 is set to 0 explicitly, which gives the same result as any
     * unlisted version.
     */
    private static int getTemplatePermissionsMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
            
            case 2:
                
                mincols = 5;
                break;
                
            case 1:
                
                mincols = 0;
                break;
    
            default:
                
                break;    
    
        }
        
        return mincols;
    }   
    
    
    /**
     * The switch has only a default case, so every version, including 0 and negatives, needs 12
     * tokens.
     */
    private static int getRulesMincolsCreate(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            default:
                
                mincols = 12;
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Only a default case, so every version needs 13 tokens on modify.
     */
    private static int getRulesMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            default:
                
                mincols = 13;
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Starts at -1 and the default case only breaks, so every version returns -1. That value
     * passes unchanged through determineTokenCountCreate and determineTokenCount; for example,
     * version 2, object 30, action 4 gives -1, while action 1 gives 7.
     */
    private static int getRulesAssocMincolsCreate(final int version) {
        
        int mincols = -1;
        
        switch (version) {
    
            default:
                
                break;
    
        }
        
        return mincols;
    }
        
    
    /**
     * Only a default case, so every version needs 7 tokens on modify.
     */
    private static int getRulesAssocMincolsModify(final int version) {
        
        int mincols = 0;
        
        switch (version) {
    
            default:
                
                mincols = 7;
                break;
    
        }
        
        return mincols;
    }

}
