/*
 * Serializable carrier that brings one threshold event to the threshold delegate. It holds the
 * affected cell, an optional personal threshold, the entity key and a map of alert conditions.
 * setCell rebuilds the conditions from the cell's ids plus the node value. getCellValue reads the
 * VAL entry of that map, so setCell or setConditions must come first.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.UserCellThreshold;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ThresholdEventMessage implements Serializable {
    
    private static final long serialVersionUID = 1L;

    private Map conditions;
    
    private ElementColumn cell;
    
    private UserCellThreshold uct;
    
    private String entityKey;
    
    /**
     * Get associated cell
     * @return ElementColumn cell
     */
    public ElementColumn getCell() {
        return cell;
    }

    /**
     * Set associated cell
     * @param cell
     * @param nodeValue the node value (interval id or double)
     */
    public void setCell(ElementColumn cell, Object nodeValue) {
        this.cell = cell;
        // A fresh map replaces any earlier conditions, so calling setCell twice keeps only the
        // last cell's ids and value.
        Map conditions = new HashMap();
        conditions.put("ELE", cell.getElementId());
        conditions.put("COL", cell.getColumnId());
        conditions.put("PER", cell.getPeriodId());
        // Either a Double for numeric cells or an interval id String; the delegate tells the two
        // apart by type.
        conditions.put("VAL", nodeValue);
        setConditions(conditions);
    }
    
    public Object getCellValue() {
        return conditions.get("VAL");
    }

    public Map getConditions() {
        return conditions;
    }
    
    public void setConditions(Map conditions) {
        this.conditions = conditions;
    }
    
    public UserCellThreshold getUserCellThreshold() {
        return this.uct;
    }
    
    public void setUserCellThreshold(UserCellThreshold uct) {
        this.uct = uct;
    }
    
    public String getEntityKey() {
		return entityKey;
	}
    
    public void setEntityKey(String entityKey) {
    	this.entityKey = entityKey;
	}
    
    
}
