package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.app.visuals.WorkspaceInterface;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPFilter;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDescriptionTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToIDTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToNameTransform;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.MetadataTreeModel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinancialDataView;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands.FinanceCommand;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.WorkspaceComponent2;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.PreorderTreeModelIterator;
import com.ralnoro.util.Util;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

/**
 * A class of utilities that supply data required for the successful operation
 * of MidTier Dimensions
 *
 */

public class FMSOLAPUtilities {
    
    /** 
     * Delimiter for the entities array as string
     */
    public static final String ENTITIES_ARRAY_AS_STRING_DELIMITER = ",";
    
    /**
     * Empty MemberInterface array
     */
    public static final MemberInterface[] EMPTY_MEMBER_INTERFACE_ARRAY = new MemberInterface[] { };

	/**
	 *	Retrieves the source accounts for the specified
	 * 	{@link com.ralnoro.storage.olap.MemberInterface} object
	 * 
	 *  @param reAccount The {@link com.ralnoro.storage.olap.MemberInterface}
	 *                   to retrieve the values from.
	 *  @return The source accounts from the provided member.
	 */
	public static MemberInterface[] getSourceAccounts(final MemberInterface reAccount) throws OLAPException {
		// Get the source accounts.
		String value = PropertyUtilities.getRawPropertyValue(reAccount,"SourceAccounts");
		
		// If the value is null, then return an empty array.
		if(value == null) {
			return EMPTY_MEMBER_INTERFACE_ARRAY;
		}

		// Get the dimension.
		DimensionInterface dimension = OLAPUtilities.getDimension(reAccount);
		
		// Convert the IDs to members of the dimension.
		return UntypedIDToMemberTransform.toMemberArray(value,dimension); 
	}
	
	/**
	 * Converts an array of olap entities to a single String.
	 * 
	 * <p>
	 * The <code>transform</code> specifies the type of value extracted from
	 * each entity.
	 * </p>
	 * 
	 * <p>
	 * Commas are used to delimit the entries in the single value string.
	 * </p>
	 * 
	 * <p>
	 * This method is the opposite of <code>parsePropertyValue</code>.
	 * </p>
	 * 
	 * @param entities
	 *            Entities to be used to generate values.
	 * @param transform
	 *            Transform used to extract the value from each entity.
	 * @return Entity values as a single String.
	 * 
	 * @see #parsePropertyValue(String)
	 * @see com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToIDTransform
	 * @see com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform
	 * @see com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToNameTransform
	 * @see com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDescriptionTransform
	 */
	public static String toString(
		MetadataEntityInterface[] entities,
		TransformInterface transform) {
		// Entries are joined with a comma, so a value that itself contains a comma cannot be split
		// back apart by parsePropertyValue. For example, codes A, B and C give "A,B,C".
		StringBuffer value = new StringBuffer();
		for (int i = 0; i < entities.length; i++) {
			if (i != 0) value.append(ENTITIES_ARRAY_AS_STRING_DELIMITER);
			try {
				//Intentionally uses "String.valueOf" because transformed object could be null.
				value.append(String.valueOf(transform.transform(entities[i])));
			}
			catch (TransformException ex) {
				Logger.getLogger(FMSOLAPUtilities.class).warn("An error occurred while transforming entity: "+entities[i],ex);				
			}
		}
		return value.toString();
	}
	
	/**
	 * Parses a single String to obtain one or more property values.
	 * 
	 * <p>
	 * The returned value is the <b>property entry</b> portion of the String.
	 * </p>
	 * 
	 * <p>
	 * For example, suppose the <code>propertyValue</code> is:
	 * </p>
	 * 
	 * <pre>
	 * ITR01,ITR02,ITR03,ITR04
	 * </pre>
	 * 
	 * <p>
	 * This method would return:
	 * </p>
	 * 
	 * <pre>
	 * ITR01
	 * ITR02
	 * ITR03
	 * ITR04
	 * </pre>
	 * 
	 * <p>
	 * This method is opposite of <code>toString(MetadataEntityInterface[],TransformInterface)</code>
	 * </p>
	 * 
	 * @param propertyValue
	 *            String of properties
	 * @return Separate entry values
	 * 
	 * @see #toString(MetadataEntityInterface[], TransformInterface)
	 */
	public static String[] parsePropertyValue(String propertyValue) {
		// Null or empty input returns null, not an empty array, so callers must null-check the
		// result.
		if(propertyValue == null || propertyValue.length() == 0) {
			return null;
		}
		// StringTokenizer treats consecutive commas as one delimiter and drops empty tokens.
		// "A,,B" therefore parses to two entries, and the round trip with toString is not exact
		// when a transform failed.
		StringTokenizer st = new StringTokenizer(propertyValue,ENTITIES_ARRAY_AS_STRING_DELIMITER);
		String[] rcArray = new String[st.countTokens()];
		for(int i = 0; i < rcArray.length; i++) {
			rcArray[i] = st.nextToken();
		}
		return rcArray;
	}
	
	/**
	 * Merges <code>propertyValues</code> into a single property.
	 * 
	 * <p>
	 * This can be used when saving multiple values to a property entry.
	 * </p>
	 * 
	 * @param propertyValues
	 *            Values to be converted into a single property.
	 * @return Property entry value for <code>propertyValues</code>
	 */
	public static String mergePropertyValues(String[] propertyValues) {
		// Null or empty input gives null rather than "", matching how setPropertyValue clears a
		// property.
		if(propertyValues == null || propertyValues.length == 0) {
			return null;
		}
		StringBuffer value = new StringBuffer();
		for (int i = 0; i < propertyValues.length; i++) {
			if (i != 0) value.append(ENTITIES_ARRAY_AS_STRING_DELIMITER);
			value.append(propertyValues[i]);
		}
		return value.toString();
	}
	
	/**
	 * Stores the IDs of the entities as one comma-delimited raw property value. A null or empty
	 * array writes null to the property instead of an empty string.
	 */
	public static void setPropertyValue(
		MemberInterface member,
		String property,
		MemberInterface[] entities) throws OLAPException {
		String value = null;
		if (entities != null && entities.length > 0){
			value = FMSOLAPUtilities.toString(entities,MetadataEntityToIDTransform.getInstance());
		}
		
		PropertyUtilities.setRawPropertyValue(member,property,value);
	}
	
	/**
	 *	Determines if the dimension type is required; required types
	 *  are account, analysis, currency, organization, source, time,
	 *  to-currency, trader and rate type.
	 *  
	 *  @param dimType The DimensionType object to examine.
	 *  @return TRUE if the dimension type is required.  FALSE
	 *          otherwise.
	 */
	public static boolean isRequired(
		DimensionType dimType) {
			
		// Every call goes through dimType, so a null type throws NullPointerException.
		return dimType.isAccount() 
		|| dimType.isAnalysis() 
		|| dimType.isCurrency() 
		|| dimType.isOrganization() 
		|| dimType.isSource() 
		|| dimType.isTime()
		|| dimType.isToCurrency()
		|| dimType.isTrader()
		|| dimType.isRateType(); 	 
	}

	/**
	 * Determines if the {@link com.ralnoro.storage.olap.HierarchyInterface}
	 * is valid. This means that the hierarchy has exactly one top-level member,
	 * that member is an ALL organization, and one of its children is an
	 * EXT organization.
	 * 
	 * @throws OLAPException if the action fails.
	 */
	public static boolean isValidHierarchy(HierarchyInterface hierarchy) throws OLAPException {
		// All three conditions must hold: a single top member, that member is ALL, and at least
		// one direct child is EXT. Grandchildren are not examined.
		MemberInterface[] topMembers = OLAPUtilities.getTopMembers(hierarchy);
		if ((topMembers==null) || (topMembers.length!=1)) {
			return false;
		}
		if (!InternalDimensionUtils.isALLOrganization(topMembers[0])) {
			return false;
		}
		MemberInterface[] children = topMembers[0].getChildren();
		if ((children==null) || (children.length==0)) {
			return false;
		}
		int cnt = children.length;
		for (int i=0;i<cnt;i++) {
			if (InternalDimensionUtils.isEXTOrganization(children[i])) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 *	Retrieves the {@link com.ralnoro.framework.commons.time.PeriodTypeName}
	 * 	for the specified member.
	 * 
	 *  @param member The {@link com.ralnoro.storage.olap.MemberInterface}
	 *                to retrieve the values from.
	 *  @return The {@link com.ralnoro.framework.commons.time.PeriodTypeName}
	 *          from the provided member.
	 */
	public static PeriodTypeName getPeriodTypeName(
		MemberInterface member) throws OLAPException {
		
		// If the member is null, return null.
		if(member == null) {
			return null;
		}

		// The period type is read from the "Level" property. A non-String value is treated the
		// same as a missing one.
		Object value = PropertyUtilities.getRawPropertyValue(member,PERIOD_TYPE);

		// If the period type property was found, return the object.
		if(value != null && value instanceof String ) {
			return PeriodTypeName.getPeriodTypeName((String) value);
		}
		
		// The period type property was not found. Return null.
		return null;
	}
	
    public static final String PERIOD_TYPE = "Level";

    /**
     * Returns a subrange of the given time members denoted by the members "start" and "end".
     * The range includes the start time member and the end time member.
     */
    public static List getTimeMemberRange(List timeMembers, MemberInterface rangeStart, MemberInterface rangeEnd) {
        // The walk relies on the list order of timeMembers. Members before the start are skipped,
        // and the member matching the end is included before the loop stops. If the end comes
        // before the start in the list, or is never found, everything from the start to the end of
        // the list is returned.
        List range = new ArrayList();
        boolean foundStart = false;
        boolean foundEnd = false;
        // A null rangeStart gives a null ID, and no member ID can equal it, so the result is empty
        // and an error is logged. A null rangeEnd returns everything from the start onward.
        MemberID rangeStartId = rangeStart != null ? OLAPUtilities.getId(rangeStart) : null;
        MemberID rangeEndId = rangeEnd != null ? OLAPUtilities.getId(rangeEnd) : null;
        int iCount = timeMembers.size();
        for (int i=0; i<iCount; i++) {
            MemberInterface timeMember = (MemberInterface) timeMembers.get(i);
            MemberID timeMemberId = OLAPUtilities.getId(timeMember);
            if (!foundStart) {
                if (timeMemberId.equals(rangeStartId)) {
                    foundStart = true;
                }
                else {
                    continue;
                }
            }
            range.add(timeMember);
            if (timeMemberId.equals(rangeEndId)) {
                foundEnd = true;
                break;
            }
        }
        // A missing boundary is only logged. The partial or empty range is still returned.
        if (!foundStart) {
            Logger.getLogger(FMSOLAPUtilities.class).error("Start of time member range not found; member="+MetadataEntityToDisplayStringTransform.CODE_NAME_TRANSFORM.transform(rangeStart));
        }
        else if (!foundEnd) {
            Logger.getLogger(FMSOLAPUtilities.class).error("End of time member range not found; member="+MetadataEntityToDisplayStringTransform.CODE_NAME_TRANSFORM.transform(rangeEnd));
        }
        return range;
    }
	
    /**
     * Returns true if the given member is the member used to represent "Manual" as a
     * type of adjustment. Returns false if the given member is not the "Manual" member.
     */
    public static boolean isManualAdjustmentTypeMember(MemberInterface member) throws OLAPException {
        String name = member.getName();
        // The reference comparison is only a shortcut. The match is exact and case-sensitive on
        // the member name.
        if ("Manual"==name || "Manual".equals(name)) {
            return true;
        }
    	return false;
    }
    
    /**
     * Returns the member used to represent "Manual" as a
     * type of adjustment from the specified dimension.
     */
    public static MemberInterface getManualAdjustmentTypeMember(DimensionInterface dimension) throws OLAPException {
        MemberInterface[] members = dimension.getMembers();
        if ((members==null) || (members.length==0)) {
            return null;
        }
        int cnt = members.length;
        for (int i=0;i<cnt;i++) {
            if (isManualAdjustmentTypeMember(members[i])) {
                return members[i];
            }
        }
        return null;
    }
    
    public static final void selectEntityInWorkspace(FinanceCommand command, Object entity) {
        selectEntityInWorkspace(command, entity, null);
    }
    
    /**
     * A non-empty wsID restricts selection to the workspace whose descriptor ID matches. A null or
     * empty wsID, or a workspace that is not a WorkspaceInterface, skips this check.
     */
    public static final void selectEntityInWorkspace(FinanceCommand command, Object entity, String wsID) {
        //If the workspace ID was specified and it does not match the current workspace ID, 
        //then ignore the entity to be selected.
        Object wsComp = command.getValue(FinanceCommand.WORKSPACE);
        if (wsID!=null && wsID.length()>0 && (wsComp instanceof WorkspaceInterface)) {
            WorkspaceInterface wsi = (WorkspaceInterface)wsComp;
            if (!wsID.equals(wsi.getDescriptor().getID())) {
                return;
            }
        }
        
        // A null entity clears the selection, and an Object[] is used as the whole selection.
        // Anything else is wrapped as a single selection. Workspaces that are not
        // WorkspaceComponent2 are ignored.
        if (wsComp instanceof WorkspaceComponent2) {
            WorkspaceComponent2 wsComp2 = (WorkspaceComponent2)wsComp;
            if (entity == null)
                wsComp2.setSelectedObjects(null);
            else if (entity instanceof Object[])
                wsComp2.setSelectedObjects((Object[])entity);
            else
                wsComp2.setSelectedObjects(new Object[] { entity });
        } 
    }
    
    public static MemberInterface findMember(MemberInterface[] members, FindInfo searchInfo) {
    	if ((members==null) || (members.length==0)) {
    		return null;
    	}
    	List list = Arrays.asList(members);
    	
		// The search resumes just after the reference member, so repeated finds move forward. If
		// the reference is absent or not a member, the first pass consumed the iterator, so a
		// fresh one restarts from the beginning.
		Iterator iterator = list.iterator(); 
	    if (!isReferenceInIterator(iterator, searchInfo)) {
	        iterator = list.iterator(); 
	    }
	    return findMember(iterator, searchInfo);
    }

    public static MemberInterface findMember(TreeModel treeModel, FindInfo searchInfo) {
    	// This follows the same resume-after-reference rule as the array variant, over a preorder
    	// walk of the tree.
    	Iterator iterator = new PreorderTreeModelIterator(treeModel);
	    if (!isReferenceInIterator(iterator, searchInfo)) {
	        iterator = new PreorderTreeModelIterator(treeModel);
	    }
        return findMember(iterator, searchInfo);
    }

    /**
     * This advances the caller's iterator. On a true result the iterator sits just past the
     * reference.
     */
    private static boolean isReferenceInIterator(Iterator iterator, FindInfo searchInfo) {
    	MemberInterface refMember = (searchInfo.getReference() instanceof MemberInterface) ? 
    			(MemberInterface)searchInfo.getReference() : null;
        if (refMember != null) {
	    	while (iterator.hasNext()) {
	    		Object next = iterator.next();
	    		if (next instanceof MemberInterface) {
		    		if (Util.equal(refMember, next)) {
		    			return true;
		    		}
	    		}
	    	}
        }
        return false;
    	
    	
    } 
    
	private static MemberInterface findMember(Iterator iterator, FindInfo searchInfo) {
		
        // Only one leading and one trailing "*" are stripped; no other wildcard handling exists.
        // For example, "*ITR*" becomes "ITR". With wholeWordOnly off, a substring search already
        // gives the wildcard effect.
        String pattern = searchInfo.getPattern();
        String star = "*";
        if (pattern.startsWith(star)) {
            pattern = pattern.substring(star.length());
        }
        if (pattern.endsWith(star)) {
            pattern = pattern.substring(0, pattern.length()-star.length());
        }

        boolean searchID = searchInfo.isSearchID();
        boolean searchName = searchInfo.isSearchName();
        boolean searchDescription = searchInfo.isSearchDescription();
        boolean matchCase = searchInfo.isMatchCase();
        boolean wholeWordOnly = searchInfo.isWholeWordOnly();
        
        FilterInterface filter = searchInfo.getFilter();
        
    	while (iterator.hasNext()) {
    		Object next = iterator.next();
    		if (next instanceof MemberInterface) {
	    		MemberInterface member = (MemberInterface) next;
	    		if (isMatch(member, pattern, searchID, searchName, searchDescription, matchCase, wholeWordOnly, filter)) {
	    			return member;
	    		}
    		}
    	}
		return null;
	}

	private static boolean isMatch(MemberInterface member,
			String pattern, 
			boolean searchID,
			boolean searchName,
			boolean searchDescription,
			boolean matchCase,
			boolean wholeWordOnly,
			FilterInterface filter) {

		// The filter is checked first and can veto a member whatever text fields match.
		if (filter!=null && !filter.isMatch(member)) {
			return false;
		}
		
		if (searchID) {
			String str = MetadataEntityToCodeTransform.getInstance().transform(member);
			if (isStringMatch(str, pattern, matchCase, wholeWordOnly)) {
				return true;
			}
		}
		if (searchName) {
			String str = MetadataEntityToNameTransform.getInstance().transform(member);
			if (isStringMatch(str, pattern, matchCase, wholeWordOnly)) {
				return true;
			}
		}
		if (searchDescription) {
			String str = MetadataEntityToDescriptionTransform.getInstance().transform(member);
			if (isStringMatch(str, pattern, matchCase, wholeWordOnly)) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * wholeWordOnly means the whole string must equal the pattern, not a word within the string.
	 * Without it, the test is a substring search.
	 */
	private static final boolean isStringMatch(String str, String pattern, boolean matchCase, boolean wholeWordOnly) {
		if (matchCase) {
			if (wholeWordOnly) {
				if (str.equals(pattern)) {
					return true;
				}
			}
			else {
				if (str.indexOf(pattern) != -1) {
					return true;
				}
			}
		}
		else {
			if (wholeWordOnly) {
				if (str.equalsIgnoreCase(pattern)) {
					return true;
				}
			}
			else {
				// Without case matching, both lower-case and upper-case forms must contain the
				// pattern, which covers characters whose case folding differs between the two.
				if ((str.toLowerCase().indexOf(pattern.toLowerCase()) != -1) &&
					(str.toUpperCase().indexOf(pattern.toUpperCase()) != -1)) {
					return true;
				}
			}
		}
		return false;
	}
	
    /**
     * Returns a list of the descendant nodes of the given member.
     */
    public static List getDescendants(MemberInterface member, boolean includeRootMember) {
        return FMSOLAPUtilities.getNodes(DimensionCoreUtils.getTreeModel(member), includeRootMember);
    }
    
    /**
     * Returns a list of the nodes of the given treeModel.
     */
    public static List getNodes(TreeModel treeModel, boolean includeRootMember) {
        PreorderTreeModelIterator iterator = new PreorderTreeModelIterator(treeModel);
        // The first preorder node is the root, so skipping one node excludes it.
        if (!includeRootMember && iterator.hasNext()) {
            iterator.next();
        }
        List nodes = new ArrayList();
        while (iterator.hasNext()) {
            nodes.add(iterator.next());
        }
        return nodes;
    }
    
    public static List getPreorderMembers(HierarchyInterface hierarchy, boolean leafMembersOnly) {
        return internalGetPreorderMembers(hierarchy, leafMembersOnly);
    }
    
    public static List getPreorderMembers(MemberInterface member, boolean leafMembersOnly) {
        return internalGetPreorderMembers(member, leafMembersOnly);
    }
    
    private static List internalGetPreorderMembers(MetadataEntityInterface hierOrMember, boolean leafMembersOnly) {
        List members = new ArrayList();
        MetadataTreeModel model = DimensionCoreUtils.getTreeModel(hierOrMember);
        Iterator iterator = new PreorderTreeModelIterator(model);
        // For a hierarchy, the first preorder node is the hierarchy itself rather than a member,
        // so it is skipped. A member root is kept.
        if (hierOrMember instanceof HierarchyInterface)
            iterator.next();
        if (leafMembersOnly) {
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (model.isLeaf(next))
                    members.add(next);
            }
        }
        else {
            while (iterator.hasNext())
                members.add(iterator.next());
        }
        return members;
    }
    
    /**
     * Returns the merged members of the currency dimensions.
     */
	public static List<MemberInterface> getCurrencyMembers(MetadataInterface metadata) throws OLAPException {
		DimensionType dimType = DimensionType.getCurrency(metadata);
		return getMergedMembersList(dimType.getDimensions());
	}

	/** 
	 * Gets a non-duplicated list of unique members between the dimensions specified.
	 */
	public static List getMergedMembersList(DimensionInterface[] dimensions) {
		List list = new ArrayList();
		if (dimensions==null || dimensions.length==0) {
			return list;
		}
		// The first dimension's type becomes the reference. Dimensions of another type are logged
		// and skipped rather than failing the merge.
		DimensionType dimType = null;
		List memCodes = new ArrayList();
		int cnt = dimensions.length;
		for (int i=0;i<cnt;i++) {
			DimensionType dt = OLAPUtilities.getDimensionType(dimensions[i]);
			if (dimType==null) {
				dimType = dt;
			}
			else if (!dimType.equals(dt)) {
				String msg = "All dimensions must be of the same dimension type to merge the codes (DimType1="+dimType.getName()+", DimType2="+dt.getName()+")";
				DimensionsCoreActivator.logError(FMSOLAPUtilities.class, msg);
				continue;
			}
			MemberInterface[] ms = null;
			try {
				ms = dimensions[i].getMembers();
				if (ms==null || ms.length==0) {
					continue;
				}
			} catch (OLAPException ex) {
				String msg = "Unable to get members for dimension: "+DimensionCoreUtils.getCode(dimensions[i]);
				DimensionsCoreActivator.logError(FMSOLAPUtilities.class, msg, ex);
				continue;
			}
			int cnt2 = ms.length;
			for (int j=0;j<cnt2;j++) {
				MemberInterface m = ms[j];
				// Deduplication is by member code, and the first dimension supplying a code wins.
				// memCodes is a list, so each lookup is linear.
				String code = DimensionCoreUtils.getCode(m);
				if (!memCodes.contains(code)) {
					memCodes.add(code);
					list.add(m);
				}
			}
		}
		return list;
	}
    
    /**
     * Returns true if the specified hierarchy contains the specified member or if any descendant
     * of the specified member is in the hierarchy; otherwise it returns false.
     */
    public static boolean containsMember(HierarchyInterface hierarchy, MemberInterface member, boolean checkDescendants) throws OLAPException {
        // The member is looked up by ID, so a different instance with the same ID counts as
        // contained. The recursion checks every descendant depth-first and stops at the first hit.
        if (OLAPUtilities.getMember(hierarchy, OLAPUtilities.getId(member)) != null) {
            return true;
        }
        if (!checkDescendants) return false;
        
        MemberInterface[] children = member.getChildren();
        if (children==null || children.length==0) {
        	return false;
        }
        int cnt = children.length;
        for (int i=0;i<cnt;i++) {
        	boolean rc = containsMember(hierarchy, children[i], checkDescendants);
        	if (rc) {
        		return true;
        	}
        }
        return false;
    }
    
    public static boolean containsMembers(DimensionInterface dimension) throws OLAPException {
    	FinancialDataView dataView = DimensionsMode.getInstance().getDataView();
    	List list = dataView.getVisibleMembers(dimension);
    	return (list!=null && !list.isEmpty());
    }
    
    public static boolean containsHierarchies(DimensionInterface dimension) throws OLAPException {
    	HierarchyInterface[] hiers = dimension.getHierarchies();
    	return (hiers!=null && hiers.length>0);
    }
    
    /**
     * With no hierarchy given, the member's own hierarchy is used. Otherwise, the member is
     * re-resolved by ID inside the given hierarchy, and null is returned if it is absent. The path
     * runs from the top member down to the member.
     */
    public static MemberInterface[] getPathToHierarchy(HierarchyInterface hierarchy, MemberInterface member) throws OLAPException {
    	if (hierarchy == null) {
    		hierarchy = OLAPUtilities.getHierarchy(member);
    		if (hierarchy == null) {
    			member = null;
    		}
    	}
    	else {
            member = OLAPUtilities.getMember(hierarchy, OLAPUtilities.getId(member));
    	}
    	if (member ==null) {
    		return null;
    	}
    	List list = new ArrayList();
    	list.add(member);
		while (member.getParentMember() != null) {					
			member = member.getParentMember();
			list.add(0,member);
		}        		
    	return (MemberInterface[])list.toArray(new MemberInterface[list.size()]);
    }
    
    /**
     * Returns true if potentialDescendant is equal to or a descendant of potentialAncestor within
     * the given hierarchy; otherwise returns false.
     */
    public static boolean isDescendant(HierarchyInterface hierarchy, MemberInterface potentialAncestor, MemberInterface potentialDescendant) throws OLAPException {
        if (hierarchy == null) {
            hierarchy = OLAPUtilities.getHierarchy(potentialAncestor);
            if (hierarchy == null) {
                potentialAncestor = null;
            }
        }
        else {
            potentialAncestor = OLAPUtilities.getMember(hierarchy, OLAPUtilities.getId(potentialAncestor));
        }
        if (potentialAncestor ==null) {
            return false;
        }
    	MemberInterface[] paPath = getPathToHierarchy(hierarchy, potentialAncestor);
    	MemberInterface[] pdPath = getPathToHierarchy(hierarchy, potentialDescendant);
    	if (pdPath == null) {
    		return false;
    	}
    	// A path longer than the descendant's cannot be a prefix of it. Equal paths return true,
    	// so a member counts as its own descendant.
    	if (paPath.length > pdPath.length) {
    		return false;
    	}
    	int cnt = paPath.length;
    	for (int i=0;i<cnt;i++) {
    		// Elements are compared by reference, which relies on both paths being resolved from
    		// the same hierarchy instance.
    		if (paPath[i] != pdPath[i]) {
    			return false;
    		}
    	}
    	return true;
    }

	/**
	 * Returns the SAS Finance Management hierarchy with the hierarchy parms first and member parm second.
	 * Returns null for anything that cannot be determined from the input parameters.
	 */
    public static final HierarchyInterface getHierarchy(HierarchyInterface hierarchy, MemberInterface member) throws OLAPException {
    	if (hierarchy != null) {
    		return hierarchy;
    	}
    	if (member != null) {
    		return OLAPUtilities.getHierarchy(member);
    	}
    	return null;
    }

	/**
	 * Returns the SAS Finance Management member with the hierarchy parm first and member parm second.
	 * Returns null for anything that cannot be determined from the input parameters, including the fact
	 * that the given member is not in the hierarchy.
	 */
    public static final MemberInterface getMember(HierarchyInterface hierarchy, MemberInterface member) throws OLAPException {
    	if (member == null) {
    		return null;
    	}
		if ( hierarchy != null ){
			return OLAPUtilities.getMember(hierarchy, OLAPUtilities.getId(member));
		}
		return member;
    }
    
    /**
     * A null parent, or a parent not found in the hierarchy, returns the top members of that
     * hierarchy. If no hierarchy can be determined either, null is returned.
     */
    public final static MemberInterface[] getChildren(HierarchyInterface hierarchy, MemberInterface parent) throws OLAPException
    {
    	hierarchy = FMSOLAPUtilities.getHierarchy(hierarchy,parent);
		parent = FMSOLAPUtilities.getMember(hierarchy,parent);
		if( parent != null ) {
			return parent.getChildren();
		}
		else if ( hierarchy != null ) {
        	return OLAPUtilities.getTopMembers(hierarchy);
		}
		return null;
    }
    
    public static MetadataTreeModel getTreeModelClassic(MetadataEntityInterface root) {
    	MetadataTreeModel treeModel = DimensionCoreUtils.getTreeModel(root);
    	try {
    		MetadataInterface metadata = root.getMetadata();
    		// This registers the tree's metadata model as a listener. A failure is reported
    		// through the application and the model is still returned.
    		OLAPUtilities.addMetadataListener(metadata, treeModel.getMetadataModel());
    	} catch (OLAPException ex) {
    		FinanceApp.getInstance().handleError(ex, null, "An error occurred trying to get the metadata reference from an entity.");
    	}
    	return treeModel;
    }
    
    public static final void addRequiredFilters(MetadataInterface metadata, OLAPFilter filter) throws OLAPException {
    	if (filter!=null) {
    		addRequiredFilters(metadata, filter.getDimensionTypeCode());
    	}
    }
    
    public static final void addRequiredFilters(CubeInterface cube) throws OLAPException {
		DimensionInterface[] dimensions = cube.getDimensions();
		if ((dimensions==null) || (dimensions.length==0)) {
			return;
		}
		int cnt = dimensions.length;
		for (int i=0;i<cnt;i++) {
			DimensionType dimType = OLAPUtilities.getDimensionType(dimensions[i]);
			// Measures dimensions get no required filters.
			if (!OLAPUtilities.isMeasures(dimensions[i])) {
				addRequiredFilters(dimensions[i].getMetadata(), dimType.getName());
			}
		}
    }

	public static final void addRequiredFilters(MetadataInterface metadata, String dimTypeCode) throws OLAPException {
		if (dimTypeCode==null) {
			return;
		}
		// Codes other than ACCOUNT, INTORG and TRADER add nothing.
		if ("ACCOUNT".equals(dimTypeCode)) {
			OLAPUtilities.addFilter(metadata, new OLAPFilter("XRATE_TYPE"));
		}
		else if ("INTORG".equals(dimTypeCode)) {
			OLAPUtilities.addFilter(metadata, new OLAPFilter("TRADER"));
			OLAPUtilities.addFilter(metadata, new OLAPFilter("CURRENCY"));
		}
		else if ("TRADER".equals(dimTypeCode)) {
			OLAPUtilities.addFilter(metadata, new OLAPFilter("INTORG"));
			OLAPUtilities.addFilter(metadata, new OLAPFilter("CURRENCY"));
		}
	}
	
    /** Load all of the dimension-level properties. */
    public static final void loadProperties(DimensionInterface dimension) throws OLAPException {
    	if (dimension == null) {
    		Logger.getLogger(FMSOLAPUtilities.class).warn("Null dimension specified.");
    		return;
    	}
    	// Only the first member's "Level" property is read, and its value is discarded.
    	MemberInterface[] mems = dimension.getMembers();
    	if (mems!=null && mems.length>0) {
			PropertyUtilities.getRawPropertyValue(mems[0],PERIOD_TYPE);
    	}
    }

	public static final boolean containsMember(List list, MemberInterface m) {
		MemberInterface temp = getMemberFromListById(list, m);
		return (temp!=null);
	}

	public static final MemberInterface getMemberFromListById(List list, MemberInterface m) {
		if (m == null || list == null) return null;
		MemberID id = OLAPUtilities.getId(m);
		MemberID listMemberId = null;
		int count = list.size();
		for (int i=0; i<count; i++) {
			Object obj = list.get(i);
			if (obj instanceof MemberInterface) {
				MemberInterface listMember = (MemberInterface)obj;
				listMemberId = OLAPUtilities.getId(listMember);
				// The first list entry with an equal ID is returned. Entries that are not
				// MemberInterface are ignored.
				if (id.equals(listMemberId)) {
					return listMember;
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the index of the specified member within the 
	 * list based on an ID comparison. Entries that are not 
	 * MemberInterface objects are skipped. If a member is 
	 * NOT found, a value of -1 is returned.
	 * @param list
	 * 			the list of member interface objects
	 * @param m
	 * 			the member being compared
	 * @return
	 * 			the index of the specified member within the list;
	 * 			otherwise, -1 if member is NOT found.
	 */
	public static final int getMemberIndexById(List list, MemberInterface m) {
		if (m == null || list == null) return -1;
		return getMemberIndexById(list, OLAPUtilities.getId(m));
	}
	
	/**
	 * Returns the index of the specified member within the 
	 * list based on an ID comparison. Entries that are not 
	 * MemberInterface objects are skipped. If a member is 
	 * NOT found, a value of -1 is returned.
	 * @param list
	 * 			the list of member interface objects
	 * @param id
	 * 			the id of the member being compared
	 * @return
	 * 			the index of the specified member within the list;
	 * 			otherwise, -1 if member is NOT found.
	 */
	public static final int getMemberIndexById(List list, MemberID id) {
		if (id == null || list == null) return -1;
		MemberID listMemberId = null;
		int count = list.size();
		for (int i=0; i<count; i++) {
			Object obj = list.get(i);
			if (obj instanceof MemberInterface) {
				MemberInterface listMember = (MemberInterface)obj;
				listMemberId = OLAPUtilities.getId(listMember);
				if (id.equals(listMemberId)) {
					return i;
				}
			}
		}
		return -1;
	}	
}
