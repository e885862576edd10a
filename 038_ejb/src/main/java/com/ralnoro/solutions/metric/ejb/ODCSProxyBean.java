/*
 * Builds one dimension type definition from parallel arrays and sends it to ODCS in a single
 * defineDimensionType call. The definition holds the dimension type, one dimension, its members,
 * optional per-member property values and one hierarchy. The plain entry point passes null
 * properties into the full method. That method fills missing descriptions from codes, logs the
 * inputs at debug level and checks that the parallel arrays match in length. It then resolves the
 * default locale once, stamps it on every DTO, regroups property values per member and flattens
 * the parent links into per-member parent and ordinal arrays before the final call.
 */
package com.ralnoro.solutions.metric.ejb;

import com.ralnoro.solutions.j2ee.ejb.BaseSessionBean;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.LocaleDelegate;
import com.ralnoro.solutions.odcs.client.PropertyDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Arrays;

import org.apache.log4j.Logger;

public class ODCSProxyBean extends BaseSessionBean {

    private static final Logger logger = Logger.getLogger(ODCSProxyBean.class);

    /**
     * Set details for a dimension type node.
     */
    public void setDimensionTypeDetails(
            String dimTypeCode, String dimTypeName, String dimTypeDesc,
            String dimCode, String dimName, String dimDesc,
            String[] mbrCodes, String[] mbrNames, String[] mbrDescs,
            String hierCode, String hierName, String hierDesc,
            int[] childMbrIndexes, int[] parentMbrIndexes, int[] childOrdinals,
            SecurityContext security) {

        // Null for both property arrays makes the full method skip the property lookup, so mpvDTOs
        // reaches defineDimensionType as null.
        setDimensionTypeDetailsWithProperties(dimTypeCode, dimTypeName, dimTypeDesc,
                dimCode, dimName, dimDesc,
                mbrCodes, mbrNames, mbrDescs,
                null, (String[][]) null, 
                hierCode, hierName, hierDesc,
                childMbrIndexes, parentMbrIndexes, childOrdinals,
                security);

    }

    /**
     * Set details for a dimension type node.
     */
    public void setDimensionTypeDetailsWithProperties(
            String dimTypeCode, String dimTypeName, String dimTypeDesc,
            String dimCode, String dimName, String dimDesc,
            String[] mbrCodes, String[] mbrNames, String[] mbrDescs,
            String[] propCodes, String[][] mbrPropValues,
            String hierCode, String hierName, String hierDesc,
            int[] childMbrIndexes, int[] parentMbrIndexes, int[] childOrdinals,
            SecurityContext security) {

        if (logger.isDebugEnabled()) {
            logger.debug("Entering setDimensionTypeDetails()");
        }

        String logPrefix = getLoggingPrefix("setDimensionTypeDetails()", security);

        // A null description falls back to its code, so none of the type, dimension, member or
        // hierarchy descriptions is null when the DTOs are built.
        if (dimTypeDesc == null) {
            dimTypeDesc = dimTypeCode;
        }
        if (dimDesc == null) {
            dimDesc = dimCode;
        }
        // Here the whole mbrCodes array is reused, so mbrDescs and mbrCodes are then the same
        // array and the descs part of the size check below passes.
        if (mbrDescs == null) {
            mbrDescs = mbrCodes;
        }
        if (hierDesc == null) {
            hierDesc = hierCode;
        }
        if (logger.isDebugEnabled()) {
            logger.debug(logPrefix + "Incoming parameters ");
            logger.debug("dimTypeCode/Name/Desc=" + dimTypeCode + "/" + dimTypeName + "/" + dimTypeDesc);
            logger.debug("dimCode/Name/Desc=" + dimCode + "/" + dimName + "/" + dimDesc);
            for (int i = 0; i < mbrCodes.length; i++) {
                logger.debug("mbrCodes/Names/Descs[" + i + "]=" + mbrCodes[i] + "/" + mbrNames[i] + "/" + mbrDescs[i]);
            }
            // Property values are laid out one row per property and one column per member, so row
            // i is joined with commas beside propCodes[i]; for one property and two members with
            // values a and b the line ends in a,b.
            if (propCodes != null && mbrPropValues != null) {
                for (int i = 0; i < propCodes.length; i++) {
                    StringBuffer sb = new StringBuffer();
                    for (int j = 0; j < mbrPropValues[i].length; j++) {
                        if (j > 0) {
                            sb.append(',');
                        }
                        sb.append(mbrPropValues[i][j]);
                    }
                    logger.debug("propCodes/mbrPropValues[" + i + "]=" + propCodes[i] + "/" + sb.toString());
                }
            }
            logger.debug("hierCode/Name/Desc=" + hierCode + "/" + hierName + "/" + hierDesc);
            logger.debug("child/parent length=" + childMbrIndexes.length);

            for (int i = 0; i < childMbrIndexes.length; i++) {
                logger.debug("childMbrIndexes/parentMbrIndexes/childOrdinals=" + childMbrIndexes[i] + "/" + parentMbrIndexes[i] + "/" + childOrdinals[i]);
            }
        }

        // check sizes
        if (mbrNames.length != mbrCodes.length || mbrCodes.length != mbrDescs.length) {
            throw new IllegalArgumentException("Member names/codes/descs differ in size");
        }
        // Each index i across these three arrays describes one parent-child link, so a length
        // mismatch is rejected before any delegate is created or remote call made.
        if (childMbrIndexes.length != parentMbrIndexes.length || parentMbrIndexes.length != childOrdinals.length) {
            throw new IllegalArgumentException("Child/Parent/Ordinal differ in size");
        }

        // get default locale, build locator
        LocaleDelegate ld = new LocaleDelegate(security);
        // The default locale is fetched once and used both in the locator and in every DTO below,
        // so all names and descriptions are written under that one locale.
        LocaleID defaultLocaleId = ld.getDefaultLocale().getLocaleId();
        // The locator carries only the default locale id, with null as its second argument.
        Locator locator = new Locator(new LocaleID[] { defaultLocaleId }, null);

        // construct dimension type, dimension, and member DTOs and add.
        DimensionTypeDTO dtDTO = new DimensionTypeDTO(dimTypeCode, dimTypeName, dimTypeDesc,
                99, defaultLocaleId);
        DimensionDTO dimDTO = new DimensionDTO(dimCode, dimName, dimDesc, defaultLocaleId);
        // Members keep the order of mbrCodes, so a member's position here is the index that
        // childMbrIndexes and parentMbrIndexes refer to.
        MemberDTO[] mbrDTOs = new MemberDTO[mbrCodes.length];
        for (int i = 0; i < mbrCodes.length; i++) {
            mbrDTOs[i] = new MemberDTO(null, 1, mbrCodes[i], mbrNames[i], mbrDescs[i], defaultLocaleId);
        }
        // Stays null when propCodes is null; in that case mbrPropValues is never read.
        MemberPropertyValueDTO[][] mpvDTOs = null;
        if (propCodes != null) {
            PropertyDelegate propDlgt = new PropertyDelegate(locator, security);
            // TODO should probably cache known properties...
            PropertyDTO[] propDTOs = propDlgt.findProperties(propCodes);
            // Values are regrouped from per-property rows into per-member rows:
            // mbrPropValues[i][j] for property i and member j lands in mpvDTOs[j][i], so 2
            // properties and 3 members turn a 2x3 input into a 3x2 result. With an empty propCodes
            // array, every member row stays null.
            mpvDTOs = new MemberPropertyValueDTO[mbrCodes.length][];
            for (int i = 0; i < propCodes.length; i++) {
                if (propDTOs[i] == null) {
                    throw new IllegalArgumentException("Property \"" + propCodes[i] + "\" doesn't exist");
                }
                PropertyID propId = propDTOs[i].getID();
                for (int j = 0; j < mbrCodes.length; j++) {
                    // A member's row is created on the first property it meets and is sized to
                    // propCodes.length.
                    if (mpvDTOs[j] == null) {
                        mpvDTOs[j] = new MemberPropertyValueDTO[propCodes.length];
                    }
                    mpvDTOs[j][i] = new MemberPropertyValueDTO(
                            null, propId, mbrPropValues[i][j], defaultLocaleId);
                }
            }
        }
        HierarchyDTO hierDTO = new HierarchyDTO(hierCode, hierName, hierDesc, defaultLocaleId);

        // add to ODCS
        if (logger.isDebugEnabled()) {
            logger.debug("Calling defineDimensionType ...");
        }
        DimensionTypeDelegate dtd = new DimensionTypeDelegate(locator, security);
        // ODCS takes each member's parent index (-1 for a root) and ordinal, so the links are
        // laid out by their child's index; a member that is no link's child is a root.
        int[] memberParents = new int[mbrCodes.length];
        int[] memberOrdinals = new int[mbrCodes.length];
        // Every member starts as a root with parent -1 and ordinal 0, the int default, and only
        // members named as a child are overwritten. For 3 members with links child {1,2}, parent
        // {0,0}, ordinal {0,1}, memberParents becomes {-1,0,0} and memberOrdinals {0,0,1}.
        Arrays.fill(memberParents, -1);
        // If a child index appears in more than one link, the last link wins; a child index
        // outside 0 to mbrCodes.length-1 throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < childMbrIndexes.length; i++) {
            memberParents[childMbrIndexes[i]] = parentMbrIndexes[i];
            memberOrdinals[childMbrIndexes[i]] = childOrdinals[i];
        }
        dtd.defineDimensionType(dtDTO, dimDTO, mbrDTOs, mpvDTOs, hierDTO,
                memberParents, memberOrdinals, null);
        if (logger.isDebugEnabled()) {
            logger.debug("Done defineDimensionType");
        }

    }

    /**
     * Returns a prefix such as "setDimensionTypeDetails() - u:abc - " for a context whose id is
     * abc. A null method name drops the first part, and a null context prints u:null instead of
     * calling getId.
     */
    private static String getLoggingPrefix(String methodName,
                                           SecurityContext security) {
        StringBuffer buffer = new StringBuffer();

        if (methodName != null) {
            buffer.append(methodName);
            buffer.append(" - ");
        }

        buffer.append("u:");
        if (security == null) {
            buffer.append("null");
        } else {
            buffer.append(security.getId());
        }
        buffer.append(" - ");

        return buffer.toString();
    }

}
