/*
 * Looks up the minimum number of tokens (columns) a batch data line must carry, given the batch
 * format version, a module code and an operation code. determineTokenCount picks the create or the
 * modify table from the operation. Each table switches on the module code and calls one private
 * per-module helper, which switches on the batch version. Only versions 1 and 2 have entries, and
 * any module or version without a case yields 0. The class keeps no state, so each result depends
 * only on the three arguments.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.version;

/**
 * All members are static with no fields, so the class never needs an instance.
 */
public class BatchVersionUtil {

    /**
     * Worked example: (batchversion 2, module 1, operation 4) goes to the create table, then
     * getElementMincolsCreate, and returns 11; the same call with operation 3 goes to the modify
     * table and returns 17.
     */
    public static int determineTokenCount(int batchversion, int module, int operation) {
        // Both branches below assign mincols, so the -1 start value never reaches the caller; an
        // unknown module or version comes back as 0 from the tables instead.
        int mincols = -1;
        // operation 4 is create, everything else is a modify
        if (operation == 4) {
            mincols = determineTokenCountCreate(batchversion, module);
        } else {
            mincols = determineTokenCountModify(batchversion, module);
        }
        return mincols;
    }
    
    /**
     * Handles 15 module codes; module 16 (template permissions) appears only in the modify table,
     * so a create lookup for it returns 0.
     */
    public static int determineTokenCountCreate(int batchversion, int module) {
        // Stays 0 for any module code with no case, for example 7 or 16, and that 0 is returned
        // unchanged.
        int mincols = 0;
        switch (module) {
        case 5: // element type
            mincols = getElementTypeMincolsCreate(batchversion);
            break;
        case 6: // metric attribute
            mincols = getMetricAttributeMincolsCreate(batchversion);
            break;
        case 4: // template
            mincols = getTemplateMincolsCreate(batchversion);
            break;
        case 9: // project
            mincols = getProjectMincolsCreate(batchversion);
            break;
        case 19: // range general
            mincols = getRangeGeneralMincolsCreate(batchversion);
            break;
        case 20: // range interval
            mincols = getRangeIntervalMincolsCreate(batchversion);
            break;
        case 21: // range special
            mincols = getRangeSpecialMincolsCreate(batchversion);
            break;
        case 2: // element attribute
            mincols = getElementAttributeMincolsCreate(batchversion);
            break;
        case 3: // cell
            mincols = getCellMincolsCreate(batchversion);
            break;
        case 17: // cell format
            mincols = getCellFormatMincolsCreate(batchversion);
            break;
        case 15: // attribute definition
            mincols = getAttributeDefMincolsCreate(batchversion);
            break;
        case 25: // links general
            mincols = getLinkGeneralMincolsCreate(batchversion);
            break;
        case 26: // links parameters
            mincols = getLinkParmsMincolsCreate(batchversion);
            break;
        case 0: // scorecard
            mincols = getScorecardMincolsCreate(batchversion);
            break;
        case 1: // element
            mincols = getElementMincolsCreate(batchversion);
            break;
        }
        return mincols;
    }
        
    /**
     * Mirrors the create table but with 16 module codes, adding 16 for template permissions;
     * modify lines mostly need more tokens than create lines, e.g. cell needs 15 here against 12
     * for create.
     */
    public static int determineTokenCountModify(int batchversion, int module) {
        // Stays 0 for module codes with no case, such as 7 or 8.
        int mincols = 0;
        switch (module) {
        case 5: // element type
            mincols = getElementTypeMincolsModify(batchversion);
            break;
        case 6: // metric attribute
            mincols = getMetricAttributeMincolsModify(batchversion);
            break;
        case 4: // template
            mincols = getTemplateMincolsModify(batchversion);
            break;
        case 9: // project
            // Project modify uses the project general count (12), while project create uses 7.
            mincols = getProjectGeneralMincolsModify(batchversion);
            break;
        case 19: // range general
            mincols = getRangeGeneralMincolsModify(batchversion);
            break;
        case 20: // range interval
            mincols = getRangeIntervalMincolsModify(batchversion);
            break;
        case 21: // range special
            mincols = getRangeSpecialMincolsModify(batchversion);
            break;
        case 2: // element attribute
            mincols = getElementAttributeMincolsModify(batchversion);
            break;
        case 3: // cell
            mincols = getCellMincolsModify(batchversion);
            break;
        case 17: // cell format
            mincols = getCellFormatMincolsModify(batchversion);
            break;
        case 15: // attribute definition
            mincols = getAttributeDefMincolsModify(batchversion);
            break;
        case 16: // template permissions
            // The only lookup for module 16; there is no create counterpart.
            mincols = getTemplatePermissionsMincolsModify(batchversion);
            break;
        case 25: // links general
            mincols = getLinkGeneralMincolsModify(batchversion);
            break;
        case 26: // links parameters
            mincols = getLinkParmsMincolsModify(batchversion);
            break;
        case 0: // scorecard
            mincols = getScorecardMincolsModify(batchversion);
            break;
        case 1: // element
            mincols = getElementMincolsModify(batchversion);
            break;
        }
        return mincols;
    }

    /**
     * Each private helper follows the same shape: a switch on the batch version with a case for 1
     * and for 2, and 0 for anything else. Here both versions give 4, so a version 3 line returns
     * 0, not 4.
     */
    private static int getTemplateMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 4;
                break;
            case 2:
                mincols = 4;
                break;
        }
        return mincols;
    }
    
    /**
     * Element type create needs 9 tokens in both versions, fewer than its modify counts of 11 and
     * 12.
     */
    private static int getElementTypeMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 9;
                break;
            case 2:
                mincols = 9;
                break;
        }
        return mincols;
    }

    /**
     * Metric attribute create needs 11 in both versions; its modify count is 13.
     */
    private static int getMetricAttributeMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 11;
                break;
            case 2:
                mincols = 11;
                break;
        }
        return mincols;
    }

    private static int getAttributeDefMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 8;
                break;
            case 2:
                mincols = 8;
                break;
        }
        return mincols;
    }

    /**
     * Project create needs 7 in both versions.
     */
    private static int getProjectMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 7;
                break;
            case 2:
                mincols = 7;
                break;
        }
        return mincols;
    }

    private static int getRangeGeneralMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 4;
                break;
            case 2:
                mincols = 4;
                break;
       }
        return mincols;
    }

    /**
     * Range interval needs 11 tokens for both create and modify in both versions.
     */
    private static int getRangeIntervalMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 11;
                break;
            case 2:
                mincols = 11;
                break;
        }
        return mincols;
    }

    /**
     * Range special needs 10 tokens for both create and modify in both versions.
     */
    private static int getRangeSpecialMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 10;
                break;
            case 2:
                mincols = 10;
                break;
        }
        return mincols;
    }

    private static int getLinkGeneralMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 8;
                break;
            case 2:
                mincols = 8;
                break;
        }
        return mincols;
    }

    /**
     * Link parameters needs 5 tokens for both create and modify in both versions.
     */
    private static int getLinkParmsMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 5;
                break;
            case 2:
                mincols = 5;
                break;
        }
        return mincols;
    }

    private static int getScorecardMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 7;
                break;
            case 2:
                mincols = 7;
                break;
        }
        return mincols;
    }

    /**
     * One of the helpers whose count changes with the version: version 1 needs 12 tokens and
     * version 2 needs 11, one fewer.
     */
    private static int getElementMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 12;
                break;
            case 2:
                mincols = 11;
                break;
        }
        return mincols;
    }

    /**
     * Also version dependent: version 1 needs 5 tokens, version 2 needs 4.
     */
    private static int getElementAttributeMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 5;
                break;
            case 2:
                mincols = 4;
                break;
        }
        return mincols;
    }

    /**
     * Cell create needs 12 in both versions, against 15 for cell modify.
     */
    private static int getCellMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 12;
                break;
            case 2:
                mincols = 12;
                break;
        }
        return mincols;
    }

    /**
     * Cell format create needs 10 in both versions, one less than the modify count of 11.
     */
    private static int getCellFormatMincolsCreate(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 10;
                break;
            case 2:
                mincols = 10;
                break;
        }
        return mincols;
    }

    /**
     * Template modify needs 7 in both versions, three more than template create.
     */
    private static int getTemplateMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 7;
                break;
            case 2:
                mincols = 7;
                break;
        }
        return mincols;
    }

    /**
     * The only lookup where version 2 needs more tokens than version 1: 11 for version 1, 12 for
     * version 2.
     */
    private static int getElementTypeMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 11;
                break;
            case 2:
                mincols = 12;
                break;
        }
        return mincols;
    }

    private static int getMetricAttributeMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 13;
                break;
            case 2:
                mincols = 13;
                break;
        }
        return mincols;
    }

    /**
     * Attribute definition modify needs 10, two more than its create count of 8.
     */
    private static int getAttributeDefMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 10;
                break;
            case 2:
                mincols = 10;
                break;
        }
        return mincols;
    }

    /**
     * Called for module 9 from the modify table and gives 12 in both versions.
     */
    private static int getProjectGeneralMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 12;
                break;
            case 2:
                mincols = 12;
                break;
        }
        return mincols;
    }

    /**
     * Range general modify needs 5, one more than its create count of 4.
     */
    private static int getRangeGeneralMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 5;
                break;
            case 2:
                mincols = 5;
                break;
       }
        return mincols;
    }

    private static int getRangeIntervalMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 11;
                break;
            case 2:
                mincols = 11;
                break;
        }
        return mincols;
    }

    private static int getRangeSpecialMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 10;
                break;
            case 2:
                mincols = 10;
                break;
        }
        return mincols;
    }

    /**
     * Link general modify needs 9, one more than its create count of 8.
     */
    private static int getLinkGeneralMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 9;
                break;
            case 2:
                mincols = 9;
                break;
        }
        return mincols;
    }

    private static int getLinkParmsMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 5;
                break;
            case 2:
                mincols = 5;
                break;
        }
        return mincols;
    }

    /**
     * Scorecard modify needs 12 in both versions, against 7 for create.
     */
    private static int getScorecardMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 12;
                break;
            case 2:
                mincols = 12;
                break;
        }
        return mincols;
    }

    /**
     * Element modify is the largest count in the class: 18 for version 1 and 17 for version 2,
     * matching the one-token drop seen in element create.
     */
    private static int getElementMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 18;
                break;
            case 2:
                mincols = 17;
                break;
        }
        return mincols;
    }

    /**
     * Version 1 needs 9 tokens and version 2 needs 7, the largest version-to-version drop in the
     * class.
     */
    private static int getElementAttributeMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 9;
                break;
            case 2:
                mincols = 7;
                break;
        }
        return mincols;
    }

    /**
     * Cell modify needs 15 in both versions.
     */
    private static int getCellMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 15;
                break;
            case 2:
                mincols = 15;
                break;
        }
        return mincols;
    }

    /**
     * Cell format modify needs 11 in both versions.
     */
    private static int getCellFormatMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 11;
                break;
            case 2:
                mincols = 11;
                break;
        }
        return mincols;
    }

    /**
     * Reached only through module 16 in the modify table; it needs 6 tokens in both versions.
     */
    private static int getTemplatePermissionsMincolsModify(int batchversion) {
        int mincols = 0;
        switch(batchversion) {
            case 1:
                mincols = 6;
                break;
            case 2:
                mincols = 6;
                break;
        }
        return mincols;
    }
}
