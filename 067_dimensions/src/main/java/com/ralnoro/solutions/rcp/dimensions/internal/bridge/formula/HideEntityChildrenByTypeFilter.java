package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.FilterChildrenInterface;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.HideEntitiesByTypeTreeNodeFilter;

/**
 * HideEntityChildrenByTypeFilter
 */
class HideEntityChildrenByTypeFilter extends HideEntitiesByTypeTreeNodeFilter implements FilterChildrenInterface {
}
