/*
 * Builds the BatchProjectBean for a stored project in four steps: it copies the template and
 * project names, id, description and sync status, and sets fixed reference and keyword values. It
 * then fills the dimension and hierarchy codes through a broker lookup, and fills the time
 * dimension and time hierarchy codes from the project object itself. Each code is set only when
 * its object is found, so a project lacking one leaves that string unset. Any failure during the
 * lookups is logged and turned into an SPMException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.project;

import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import org.apache.log4j.Logger;

/**
 * Reads a stored project back into the bean that the project file's GENERAL row is written from:
 * its names in the template's default culture and the codes of its dimension and hierarchy and of
 * its time dimension and time hierarchy, where the project has them.
 */
public class BatchGetProjectData {

	private static Logger logger = Logger.getLogger(BatchGetProjectData.class.getName());

	public static BatchProjectBean getProjectData(OperationsObjectBroker operationsBroker, Template template,
			Project project) throws SPMException {
		// One culture id serves every localized lookup below, so the template name, project name
		// and description are all read in the same culture.
		String cultureId = template.getDefaultCultureId();
		BatchProjectBean pBean = new BatchProjectBean();
		pBean.setTemplateName(template.getNameForCultureId(cultureId));
		pBean.setProjectName(project.getNameForCultureId(cultureId));
		pBean.setId(project.getId());
		pBean.setRefNumber(1);
		pBean.setDescription(project.getDescriptionForCultureId(cultureId));
		pBean.setProjectKeyword(9);
		pBean.setSynchStatus(project.getSynchStatus());
		try {
			// The hierarchy is looked up only after its dimension is found, through the same
			// broker and with that dimension, so a missing dimension leaves both the dimension and
			// hierarchy strings unset.
			if (project.getDimensionId() != null) {
				DimensionBroker dimensions = operationsBroker.getDimensionBroker(project.getTimeHierarchyId());
				Dimension dimension = dimensions.getDimensionForId(project.getDimensionId());
				if (dimension != null) {
					pBean.setDimString(dimension.getCode());
					Hierarchy hierarchy = project.getHierarchyId() == null ? null
							: dimensions.getHierarchyForId(dimension, project.getHierarchyId());
					if (hierarchy != null) {
						pBean.setHierString(hierarchy.getCode());
					}
				}
			}
			// The time codes are read even when the project has no dimension id, because this
			// block sits outside the dimension check.
			Dimension timeDimension = project.getTimeDimension();
			if (timeDimension != null) {
				pBean.setTimeDimString(timeDimension.getCode());
				Hierarchy timeHierarchy = project.getTimeHierarchy();
				if (timeHierarchy != null) {
					pBean.setTimeHierString(timeHierarchy.getCode());
				}
			}
		} catch (Exception e) {
			// Any exception, runtime ones included, is logged and then rethrown as an SPMException
			// that carries only its message text.
			logger.error(e);
			throw new SPMException(e.getMessage());
		}
		return pBean;
	}
}
