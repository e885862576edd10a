/*
 * Holds cell values in memory, indexed by three nested maps: element id, then column id, then
 * period id. The add method builds the index; each lookup walks it level by level. A later cell
 * with the same three ids replaces the earlier one. The lookups that take an Element first turn a
 * column definition or selection, plus a date, into a period id through the project. Every lookup
 * returns null on a null input or a missing level. The iterator methods list the keys at each
 * level and require that the ids given to them exist.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SpmCellValueMap {
    // element id -> column id -> period id -> cell
    private Map _elementMap = newMap();
    /**
     * Used only to turn an element's period type or a selection, plus a date, into a period id.
     */
    private Project _project;

    /**
     * Only reached through the public constructor, which needs a project.
     */
    private SpmCellValueMap() {}

    public SpmCellValueMap(Project project)
    {
        this();
        _project = project;
    }

    /**
     * The order matters: each step below creates the level that the next one needs.
     */
    public void add(ElementColumn cell) {
        String elid = cell.getElementId();
        addElementEntry(elid);
        String cid = cell.getColumnId();
        addColumnEntry(elid, cid);
        String pid = cell.getPeriodId();
        addPeriodEntry(elid, cid, pid, cell);
    }

    /**
     * Assertions only run when enabled with -ea; without them a missing level shows up as a
     * NullPointerException.
     */
    private void addPeriodEntry(String elid, String cid, String pid, ElementColumn cell)
    {
        Map colMap = (Map)_elementMap.get(elid);
        assert null != colMap;
        Map periodMap = (Map) colMap.get(cid);
        assert null != periodMap;
        periodMap.put(pid, cell);
    }

    /**
     * An existing period map is kept, so cells already held for this element and column survive.
     */
    private void addColumnEntry(String elid, String cid)
    {
        Map colMap = (Map)_elementMap.get(elid);
        assert null != colMap;
        Map periodMap = (Map) colMap.get(cid);
        if(null == periodMap)
        {
            periodMap = newMap();
            colMap.put(cid, periodMap);
        }
    }

    private void addElementEntry(String elid)
    {
        Map colMap = (Map)_elementMap.get(elid);
        if(null == colMap)
        {
            colMap = newMap();
            _elementMap.put(elid, colMap);
        }
    }

    private Map newMap() {
        return new HashMap();
    }

    /**
     * Stops at the first missing level and returns null.
     */
    public ElementColumn getElementColumn(String elid, String cid, String pid)
    {
        ElementColumn ans = null;

        Map colMap = (Map)_elementMap.get(elid);
        if(null != colMap)
        {
            Map periodMap = (Map)colMap.get(cid);
            if(null != periodMap)
            {
                ans = (ElementColumn)periodMap.get(pid);
            }
        }

        return ans;
    }

    /**
     * The period id comes from the element's period type and the date.
     */
    public ElementColumn getElementColumn(Element element, ColumnDefinition colDef, Date date)
    {
        if(null == element || null == colDef || null == date)
        {
            return null;
        }
        return getElementColumn(element, colDef.getId(), _project.getPeriodId(element.getPeriodType(), date));
    }

    /**
     * The selection's associated id is used as the column id, and the project picks the period
     * from the selection, element and date.
     */
    public ElementColumn getElementColumn(Element element, PersistentSelection selection, Date date)
    {
        if(null == element || null == selection || null == date)
        {
            return null;
        }

        return getElementColumn(element, selection.getAssociatedId(), _project.getPeriodId(selection,element, date));
    }

    /**
     * A null element id, column id or period id returns null without touching the maps.
     */
    private ElementColumn getElementColumn(Element element, String cid, String pid)
    {
        ElementColumn ans = null;
        String elid = element.getId();
        if(null == elid || null == cid || null == pid)
        {
            return null;
        }

        ans = getElementColumn(elid, cid, pid);

        return ans;
    }



    /**
     * Null means no cell was found, or whatever getDoubleValue returns for that cell.
     */
    public Double getValue(Element element, PersistentSelection selection, Date date)
    {
        Double ans = null;
        ElementColumn cell = getElementColumn(element, selection, date);
        if(null != cell)
        {
            ans = cell.getDoubleValue();
        }
        return ans;
    }

    public Double getValue(String elid, String cid, String pid)
    {
        Double ans = null;
        ElementColumn cell = getElementColumn(elid, cid, pid);
        if(null != cell)
        {
            ans = cell.getDoubleValue();
        }
        return ans;
    }

    /**
     * Iterates the live key set; calling add while iterating can raise
     * ConcurrentModificationException.
     */
    public Iterator elementIds()
    {
        return _elementMap.keySet().iterator();
    }

    public Iterator getColumnsForElementId(String eid)
    {
        // An element id that was never added gives a null map here and a NullPointerException.
        Map colmap = (Map) _elementMap.get(eid);
        return colmap.keySet().iterator();
    }

    public Iterator getPeriodsForElementIdColumnId(String eid, String cid)
    {
        // Both ids must have been added, or one of the map lookups is null and a
        // NullPointerException follows.
        Map colmap = (Map) _elementMap.get(eid);
        Map pmap = (Map) colmap.get(cid);
        return pmap.keySet().iterator();
    }
}
