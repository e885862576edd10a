/*
 * Turns a Project into an XmlTag tree. visit() builds a new root "project" tag and fills it
 * through setupProjectRoot with a child per project field, followed by one "label" tag per label.
 * For hierarchy-based projects it then appends dimension and hierarchy ids. Callers read the
 * result through getRootTag() after visit(). Each visit replaces the previous root.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Label;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;

import java.util.Iterator;

/**
 * example visitor to represent a Project.
 */
public class XmlTagExample extends XmlGeneratorBase {
	protected static String TAG_PROJECT_WRAPPER = "SpmProject";
	protected static String TAG_NAME_PROJECT = "project";
	protected static String TAG_NAME_TEMPLATE_ID = "TemplateId";
	protected static String TAG_NAME_LAST_RECALC_DATE = "LastRecalcDate";
	protected static String TAG_NAME_SECURITY_USE_TYPE = "SecurityUseType";
	protected static String TAG_NAME_SECURITY_OWNER_ID = "SecurityOwnerId";
	protected static String TAG_NAME_TIME_DIMENSION_ID = "TimeDimensionId";
	protected static String TAG_NAME_TIME_HIERARCHY_ID = "TimeHierarchyId";
	protected static String TAG_NAME_V14_KEY = "V14Key";
	protected static String TAG_NAME_DIMENSION_ID = "DimensionId";
	protected static String TAG_NAME_HIERARCHY_ID = "HierarchyId";
	protected static String TAG_NAME_PROJECT_ID = "ProjectId";
	protected static String TAG_NAME_SCOPE = "Scope";
	protected static String TAG_NAME_ID = "Id";
	/**
	 * Set only by setRoot during visit. getRootTag() returns null until a project has been
	 * visited.
	 */
	private XmlTag _rootTag;

	private static String TAG_NAME_CULTURE_ID = "CultureId";
	private static String TAG_NAME_LABEL = "label";
	private static String TAG_NAME_VALUE = "Value";
	private static String TAG_NAME_LOCALE = "Locale";

	@Override
	public void visit(final Project project) {
		setupProjectRoot(project);
		// simple support for hierarchy project.
		if (project.isBasedOnHierarchy()) {
			// These two tags land after the label tags, because setupProjectRoot has already
			// filled the root. Concatenating with "" turns each id into its string form.
			this.getRootTag().add(
					new XmlTag(TAG_NAME_DIMENSION_ID, project.getDimensionId()
							+ ""));
			this.getRootTag().add(
					new XmlTag(TAG_NAME_HIERARCHY_ID, project.getHierarchyId()
							+ ""));
		}
	}


	private void setupProjectRoot(final Project project) {
		// A missing time dimension or hierarchy leaves the id null, which XmlTag renders as an
		// empty element such as <TimeDimensionId ></TimeDimensionId>.
		String timeDimId = null;
		Dimension timeDim = project.getTimeDimension();
		if (null != timeDim) {
			timeDimId = timeDim.getId() + "";
		}
		String timeHierId = null;
		Hierarchy timeHier = project.getTimeHierarchy();
		if (null != timeHier) {
			timeHierId = timeHier.getId() + "";
		}

		XmlTag root = new XmlTag(TAG_NAME_PROJECT);
		setRoot(root);

		// Children render in this insertion order, with the label tags last.
		root.add(new XmlTag(TAG_NAME_ID, project.getId()));
		root.add(new XmlTag(TAG_NAME_TEMPLATE_ID, project.getTemplateId()));
		root.add(new XmlTag(TAG_NAME_LAST_RECALC_DATE, project
				.getLastRecalcDateStr()));
		root.add(new XmlTag(TAG_NAME_SECURITY_OWNER_ID, project
				.getSecurityOwnerId()));
		root.add(new XmlTag(TAG_NAME_SECURITY_USE_TYPE, project
				.getSecurityUseType()));
		root.add(new XmlTag(TAG_NAME_TIME_DIMENSION_ID, timeDimId));
		root.add(new XmlTag(TAG_NAME_TIME_HIERARCHY_ID, timeHierId));
		root.add(new XmlTag(TAG_NAME_V14_KEY, project.getV14Key()));
		root.add(getLabelTags(project));
	}

	/**
	 * Returns the label tags in a fresh list. The root adds them as siblings of the field tags,
	 * with no wrapping element.
	 */
	private XmlTagList getLabelTags(final LabeledEntity labeledThing) {
		XmlTagList ans = new XmlTagList();
		CulturedLabel cl = labeledThing.getCulturedLabel();
		ans.add(getLabelTags(cl));
		return ans;
	}

	private XmlTagList getLabelTags(final CulturedLabel cl) {
		XmlTagList tags = new XmlTagList();
		Iterator labs = cl.getLabels().iterator();
		while (labs.hasNext()) {
			Label lab = (Label) labs.next();
			// The only call passes a null locale, so every Locale child renders as an empty
			// element.
			XmlTag labelTag = getLabelTag(TAG_NAME_LABEL, lab.getCultureId(), null, lab.getLabel());
			tags.add(labelTag);
		}
		return tags;
	}

	private XmlTag getLabelTag(final String tagName, final String cultureId, final String locale, final String labelText) {
		XmlTag tag = new XmlTag(tagName);
		// The culture id becomes an attribute, while the label text and the locale become child
		// elements.
		tag.addAttrib(TAG_NAME_CULTURE_ID, cultureId);
		tag.add(new XmlTag(TAG_NAME_VALUE, labelText));
		tag.add(new XmlTag(TAG_NAME_LOCALE, locale));
		return tag;
	}

	private void setRoot(final XmlTag root) {
		_rootTag = root;
	}

	public XmlTag getRootTag() {
		return _rootTag;
	}
}
