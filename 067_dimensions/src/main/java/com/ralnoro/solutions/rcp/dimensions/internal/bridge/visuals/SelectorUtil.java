/*
 * Static helpers that build and drive member selectors. Each factory fills in a
 * MetadataEntitySelectorInfo, creating one when null is passed, wraps a matching selector model in
 * a DefaultMetadataEntitySelectorProducer and returns the producer. Other helpers reach back
 * through such a producer's model to its info to add data filters or preset the selection. They
 * also show a selector in a Dialog and push selected items or a tree model down through nested
 * CompoundFilters to the filters that accept them.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.CompoundFilter;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.SelectionFilter;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import java.awt.Component;
import java.util.List;

import javax.swing.tree.TreeModel;

public final class SelectorUtil {
	public static MetadataEntitySelectorProducer getDimensionMemberSelectorProducer(DimensionInterface dimension, MetadataEntitySelectorInfo info) {
		if (info == null){
			info = new MetadataEntitySelectorInfo();
		}
		
		// The selection type is set to 16 whatever the caller's info held.
		info.setEntitySelectionType(16);
		
		final DefaultMetadataEntitySelectorProducer producer = new DefaultMetadataEntitySelectorProducer();
		producer.setSelectorModel(new DimensionMemberSelectorModel(dimension, info));
		
		// Runs after the model has been given the same info object, so any sort column it sets
		// lands on the info the model holds.
		initInfo(dimension, info);
		
		return producer;
	}
	
	public static MetadataEntitySelectorProducer getHierarchyMemberSelectorProducer(HierarchyInterface hierarchy, MetadataEntitySelectorInfo info) {
		if (info == null){
			info = new MetadataEntitySelectorInfo();
		}
		
		// Only this factory supplies a default title, and only when the caller left none.
		if (info.getDialogTitle() == null) {
			info.setDialogTitle(Resources.getPaneMemberSelectorDialogTitleTxt());
		}
		
		final DefaultMetadataEntitySelectorProducer producer = new DefaultMetadataEntitySelectorProducer();
		producer.setSelectorModel(new HierarchyMemberSelectorModel(hierarchy, info));
		
		initInfo(hierarchy, info);
		
		return producer;
	}
	
	/**
	 * Unlike the other two factories, this one hides the tree and skips initInfo, so no initial
	 * sort column is set here.
	 */
	public static MetadataEntitySelectorProducer getSourceAccountsSelectorProducer(DimensionInterface dimension, AccountType acctType, FilterInterface exclusionFilter, MetadataEntitySelectorInfo info) {
		if (info == null) {
		    info = new MetadataEntitySelectorInfo();
		}
		
		info.setTreeVisible(false);
		info.setEntitySelectionType(16);
		
		final DefaultMetadataEntitySelectorProducer producer = new DefaultMetadataEntitySelectorProducer();
		producer.setSelectorModel(new SourceAccountMemberSelectorModel(dimension, info, acctType, exclusionFilter));
		
		return producer;
	}
	
	/**
	 * For a time dimension with a visible table, makes the start-date column the initial sort; a
	 * null dimension type or a hidden table leaves the info unchanged.
	 */
	private static void initInfo(MetadataEntityInterface entity, MetadataEntitySelectorInfo info) {
	    final DimensionType dimType = OLAPUtilities.getDimensionType(entity);
	    
	    if (dimType == null || (info.isTableVisible() == false)) {
	        return;
	    }
	    
	    if (dimType.isTime()) {
	         info.setInitialSortedTableColumn(MetadataColumns.getColumnInfo("metadata.column.time.startDate").getName());
	    }
	}
	
	/**
	 * Builds the producer and at once asks it for its selector.
	 */
	public static MetadataEntitySelectorInterface getDimensionMemberSelector(DimensionInterface dimension, MetadataEntitySelectorInfo info) {
		return getDimensionMemberSelectorProducer(dimension, info).getMetadataEntitySelector();
	}
	
	public static MetadataEntitySelectorInterface getHierarchyMemberSelector(HierarchyInterface hierarchy, MetadataEntitySelectorInfo info) {
		return getHierarchyMemberSelectorProducer(hierarchy, info).getMetadataEntitySelector();
	}
	
	/**
	 * Only a DefaultMetadataEntitySelectorProducer can be reset; any other producer is left as it
	 * is.
	 */
	public static final void resetSelector(MetadataEntitySelectorProducer producer) {
		if (producer instanceof DefaultMetadataEntitySelectorProducer) {
			((DefaultMetadataEntitySelectorProducer) producer).resetSelector();
		}
	}
	
	/**
	 * Returns null for any producer that isn't a DefaultMetadataEntitySelectorProducer or has no
	 * model yet; callers take null to mean there is no info to edit.
	 */
	private static MetadataEntitySelectorInfo getSelectorInfo(MetadataEntitySelectorProducer producer) {
		if (producer instanceof DefaultMetadataEntitySelectorProducer) {
			MetadataEntitySelectorModel mesm = ((DefaultMetadataEntitySelectorProducer)producer).getSelectorModel();
			
			if (mesm != null) {
				return mesm.getSelectorInfo();
			}
		}
		
		return null;
	}
	
	/**
	 * Adds the filter to the info's data filter unless it is null, is already present by contains
	 * (equals), or the info can't be reached; in those cases the call does nothing.
	 */
	public static void addDataFilter(MetadataEntitySelectorProducer producer, FilterInterface filter) {
		if (filter == null) {
			return;
		}
		
		final MetadataEntitySelectorInfo info = getSelectorInfo(producer);
		
		if ((info != null) && (!info.getDataFilter().getFilters().contains(filter))) {
			info.getDataFilter().add(filter);
		}
	}
	
	/**
	 * A null or empty list becomes a null array. When the info is reachable the selection is
	 * stored as its initial selection; otherwise it is set directly on the selector the producer
	 * returns.
	 */
	public static void setSelectedEntities(MetadataEntitySelectorProducer producer, List entities) {
		MetadataEntityInterface[] mes = null;
		
		if ((entities != null) && !entities.isEmpty()) {
			mes = (MetadataEntityInterface[]) entities.toArray(new MetadataEntityInterface[entities.size()]);
		}
		
		final MetadataEntitySelectorInfo info = getSelectorInfo(producer);
		if (info != null) {
			info.setInitialSelectedEntities(mes);
		} else {
			producer.getMetadataEntitySelector().setSelectedEntities(mes);
		}
	}
	
	public static boolean showSelector(Component overComponent, MetadataEntitySelectorProducer producer) {
		return showSelector(overComponent, producer.getMetadataEntitySelector());
	}

	/**
	 * Starts from a button mask of 3 and ORs in 8 only when the selector panel has a help ID; the
	 * result of Util.showDialog is returned unchanged.
	 */
	public static boolean showSelector(Component overComponent, MetadataEntitySelectorInterface selector) {
		int buttons = 3;
		if (selector.getSelectorPanel().getHelpID() != null){
			buttons |= 8;
		}
		Dialog dlg = new Dialog(Util.getParentFrame(overComponent), selector.getSelectorPanel(), true, buttons, 4, null);

		return Util.showDialog(overComponent, dlg);
	}
	
    /**
     * Recursive: a SelectionFilter receives the items, and a CompoundFilter passes them to each
     * child, so nested compounds are reached at any depth. A filter that is both gets both
     * treatments, and any other filter is ignored.
     */
    public static void setSelectedItems(FilterInterface selectionFilter, Object[] selectedItems) {
        if (selectionFilter instanceof SelectionFilter) {
            ((SelectionFilter)selectionFilter).setSelectedItems(selectedItems);
        }
        
        // if we get a CompoundFilter, then go through the list of filters it contains and set the selected entities for anyone who can take it
        if (selectionFilter instanceof CompoundFilter) {
            CompoundFilter cFilter = (CompoundFilter)selectionFilter; 
            
            if (!cFilter.isEmpty()) {
                final List filters = cFilter.getFilters();
                
                final int cnt = filters.size();
                
                for (int i = 0; i < cnt; i++) {
                    FilterInterface filter = (FilterInterface)filters.get(i);
                    
                    setSelectedItems(filter, selectedItems);
                }
            }
        }
    }
	
	/**
	 * Follows the same recursion as setSelectedItems, giving the tree model to every
	 * TreeModelOwner found at any depth of nested CompoundFilters.
	 */
	public static void setTreeModel(FilterInterface parentFilter, TreeModel treeModel) {
        if (parentFilter instanceof TreeModelOwner) {
            ((TreeModelOwner)parentFilter).setTreeModel(treeModel);
        }
        
        // if we get a CompoundFilter, then go through the list of filters it contains and set the tree
        // model for anyone who is a TreeModelOwner
        if (parentFilter instanceof CompoundFilter) {
            CompoundFilter cFilter = (CompoundFilter)parentFilter;
            
            if (!cFilter.isEmpty()) {
                final List filters = cFilter.getFilters();
                
                final int cnt = filters.size();
                
                for (int i = 0; i < cnt; i++) {
                    FilterInterface filter = (FilterInterface)filters.get(i);
                    
                    setTreeModel(filter, treeModel);
                }
            }
        }
	}
}
