/*
 * Serializes a form's workbook settings into one XML string under SystemDef, in a fixed element
 * order: Form, FormSet, Target, TargetMembers, LockedTimeMembers, ExcludedMembers, Models. Only
 * the form set name is XML-escaped; every other value is an id, number or boolean written as text.
 */
package com.ralnoro.solutions.finance.models.util;

import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

/** The system definition of a form's workbook: what the Excel client reads and writes for the form. */
public final class ExcelTemplateXml {

	private ExcelTemplateXml() {
	}

	/**
	 * Every array, list and map argument must be non-null, as must each id whose intValue is read.
	 * writeCurrencyMemberId alone may be null, and then the writeCurrency attribute is left out.
	 * Models follow the map's iteration order, with each key written as vcube and each value as
	 * analysis.
	 */
	public static String createFormEntryXml(int templateId, FormSetID formSetId, String formSetName, DimensionID targetDimensionId,
			HierarchyID targetHierarchyId, MemberID[] targetMemberIds, MemberID[] lockedTimeMemberIds, Map writeableModelMap,
			int workflowMethod, MemberID writeCurrencyMemberId, MemberID targetMemberId, boolean isTopLevelMember,
			List<MemberID> excludedMembers, FormID formId, int cellTimeout, boolean readOnly) {
		StringBuilder xml = new StringBuilder("<SystemDef>");
		xml.append("<Form id=\"").append(formId).append("\" template=\"").append(templateId).append("\" readOnly=\"").append(readOnly)
				.append("\" topLevel=\"").append(isTopLevelMember).append("\" workflowMethod=\"").append(workflowMethod)
				.append("\" cellTimeout=\"").append(cellTimeout).append("\"/>");
		xml.append("<FormSet id=\"").append(formSetId).append("\" name=\"").append(StringEscapeUtils.escapeXml(formSetName)).append("\"/>");
		xml.append("<Target dimension=\"").append(targetDimensionId.intValue()).append("\" hierarchy=\"").append(targetHierarchyId.intValue())
				.append("\" member=\"").append(targetMemberId.intValue()).append("\"");
		if (writeCurrencyMemberId != null) {
			xml.append(" writeCurrency=\"").append(writeCurrencyMemberId.intValue()).append("\"");
		}
		xml.append("/>");
		members(xml, "TargetMembers", targetMemberIds);
		members(xml, "LockedTimeMembers", lockedTimeMemberIds);
		members(xml, "ExcludedMembers", excludedMembers.toArray(new MemberID[excludedMembers.size()]));
		xml.append("<Models>");
		for (Object model : writeableModelMap.entrySet()) {
			Map.Entry entry = (Map.Entry) model;
			xml.append("<Model vcube=\"").append(entry.getKey()).append("\" analysis=\"").append(entry.getValue()).append("\"/>");
		}
		return xml.append("</Models></SystemDef>").toString();
	}

	/**
	 * For example, the name "TargetMembers" with ids 7 and 9 writes <TargetMembers><Member
	 * id="7"/><Member id="9"/></TargetMembers>; an empty array writes just the open and close
	 * tags.
	 */
	private static void members(StringBuilder xml, String name, MemberID[] members) {
		xml.append('<').append(name).append('>');
		for (MemberID member : members) {
			xml.append("<Member id=\"").append(member.intValue()).append("\"/>");
		}
		xml.append("</").append(name).append('>');
	}
}
