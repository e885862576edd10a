package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;

/** Class used internally by Spm Core time code
 */
class TimeDimensionHierarchyInfo {

	private Dimension dimension;
	private Hierarchy hierarchy;
	
	public TimeDimensionHierarchyInfo(Dimension dimension, Hierarchy hierarchy) {
		this.dimension = dimension;
		this.hierarchy = hierarchy;
	}

	/**
	 * @return Returns the timeDimension.
	 */
	public Dimension getDimension() {
		return dimension;
	}
	/**
	 * @return Returns the timeHierarchy.
	 */
	public Hierarchy getHierarchy() {
		return hierarchy;
	}
}
