package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.query.base.VCubeInfo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 *	The FormulaScopeObject represents the scope from a FormulaScopeParser object.
 *	This class works by creating a Set of all members in scope, and associate these
 *	with the appropriate dimension ID.  That is, if the dim type A is in scope, and 
 *	has members ma1, ma2, ma3, etc., then all descendants of ma1, ma2, ma3 are also in scope.
 */
public final class FormulaScopeObject {
	
	private final FormulaScopeParser parser;
	private final FastRelationshipTree[] frts;
	private final VCubeInfo vcubeInfo;
	private final int[][] memberIds;
	private final int[] dimTypeIds;
	private final int[] dimIds;
	/**
	 * The marker is compared by reference in isInScope, so only this exact String instance counts
	 * as in scope; an equal string set elsewhere does not.
	 */
	private static final String SCOPED = FormulaScopeObject.class.getName();

	/**
	 * Create a 'scope object'
	 * @param parser	A valid parser
	 * @param formulaType The formula type
	 * @param vcubeInfo The vcube used to resolve references in the parser
	 * @throws SQLException
	 */
	public FormulaScopeObject(FormulaScopeParser parser, String formulaType, VCubeInfo vcubeInfo) throws SQLException {
		if (null == parser)
			throw new IllegalArgumentException("null parser");
		if (!parser.isValid())
			throw new IllegalArgumentException("parser was marked invalid");
		if (Utils.isNullOrEmpty(formulaType))
			throw new IllegalArgumentException("formulaType not specified");
		if (null == vcubeInfo)
			throw new IllegalArgumentException("null vcubeInfo");
		this.parser = parser;
		this.vcubeInfo = vcubeInfo;
		// Sized by all dims of the vcube and indexed by fact index, so dims absent from the scope
		// keep a null tree.
		frts = new FastRelationshipTree[vcubeInfo.getDimIds().length];
		Map map = parser.getDimTypeToMembersMap();
		Set keys = map.keySet();
		int dimTypeCount = keys.size();
		dimTypeIds = new int[dimTypeCount];
		dimIds = new int[dimTypeCount];
		Map dimToMembersMap = new HashMap();
		int indice = 0;
		for (Iterator it = keys.iterator(); it.hasNext();) {
			String dimTypeName = (String) it.next();
			Integer dimTypeId = vcubeInfo.getDimTypeId(dimTypeName);
			if (null == dimTypeId) {
				throw new IllegalStateException("can't find dimType " + dimTypeName + "in vcube " + vcubeInfo);
			}
			dimTypeIds[indice] = dimTypeId.intValue();
			int dimId = vcubeInfo.getDimForDimType(dimTypeId.intValue());
			if (dimId < 0) {
				throw new IllegalStateException("can't find dim for dimType " + dimTypeId + "in vcube " + vcubeInfo);
			}
			dimIds[indice] = dimId;
			
			// The tree is copied because setData marks nodes; marking the vcube's shared tree
			// would leak scope into every other user.
			FastRelationshipTree hierarchy = vcubeInfo.getFRTForDim(dimId)
					.copy();
			int factsIndex = vcubeInfo.getFactIndexForDim(dimId);
			frts[factsIndex] = hierarchy;
			Set membersInScopeForDim = new HashSet();
			Integer dimInternalIdInteger = new Integer(vcubeInfo.getDimInternalForDim(dimId));
			Locator locator = vcubeInfo.getLocatorForDim(dimId);
			final String members[] = (String[])map.get(dimTypeName);
			for (int j = 0; j < members.length; j++) {
				String memberName = members[j];
				Member member = MemberHelper.getMember (dimInternalIdInteger,  memberName, locator);
				if (null == member) {
					throw new IllegalStateException("can't find member " + memberName + "in vcube " + vcubeInfo);
				}
				// The true flag is taken as including the member itself, so a scoped leaf still
				// marks its own key.
				Iterator iterationOverOneMemberAndItsChildren = hierarchy
						.getDescendants(member.getRecordKey(), true);
				while (iterationOverOneMemberAndItsChildren.hasNext()) {
					Integer descendantKey = (Integer) iterationOverOneMemberAndItsChildren
							.next();
					hierarchy.setData(descendantKey, SCOPED);
					// The HashSet drops keys reached twice, e.g. when both a member and its
					// ancestor are listed.
					membersInScopeForDim.add(descendantKey);
				}
			}
			// Keyed by dimId, so two dim types mapping to the same dim replace the earlier set,
			// though the earlier copied tree also stays overwritten in frts.
			dimToMembersMap.put(new Integer(dimId), membersInScopeForDim);
			indice++;
		}
		// Row j lines up with dimIds[j] and dimTypeIds[j]; member order within a row follows
		// HashSet iteration and is unspecified.
		memberIds = new int[dimIds.length][];
		for (int j = 0; j < dimIds.length; j++) {
			Integer dimId = new Integer(this.dimIds[j]);
			Set members = (Set) dimToMembersMap.get(dimId);
			int memberCount = members.size();
			int memberArray[] = new int[memberCount];
			int memberArrayIndice = 0;
			for (Iterator it = members.iterator(); it.hasNext();) {
				Integer memberId = (Integer) it.next();
				memberArray[memberArrayIndice++] = memberId.intValue();
			}
			memberIds[j] = memberArray;
		}
	}

	/**
	 * A dim with no tree was not named in the scope and counts as fully in scope; a scoped dim
	 * admits only marked members.
	 */
	public boolean isInScope(int dimId, int memberId) {
		int index = vcubeInfo.getFactIndexForDim(dimId);
		FastRelationshipTree tree = frts[index];
		if (null == tree) {
			return true;
		}
		Object obj = tree.getData(memberId);
		return obj == SCOPED;
	}
	
	public String toString () {
		StringBuffer sb = new StringBuffer();
		sb.append (parser);
		sb.append ("FormulaScope: ").append ("\n");
		for (int j = 0; j < dimTypeIds.length; j++) {
			sb.append (" dimType ").append (dimTypeIds[j]);
			sb.append (" dim ").append (dimIds[j]);
			sb.append (" members ").append (Utils.toString(memberIds[j]));
			sb.append ("\n");
		}
		return sb.toString();
	}

	/**
	 * Get the dimIds in scope
	 * @return
	 */
	public int[] getDimIds() {
		// The internal array is returned, so callers share and can alter it.
		return dimIds;
	}

	/**
	 * Get the dim type ids in scope
	 * @return
	 */
	public int[] getDimTypeIds() {
		return dimTypeIds;
	}

	/**
	 * Get the member ids in scope.  Indices in this array
	 * correspond to indices in the dimIds array.
	 * @return
	 */
	public int[][] getMemberIds() {
		return memberIds;
	}

}
