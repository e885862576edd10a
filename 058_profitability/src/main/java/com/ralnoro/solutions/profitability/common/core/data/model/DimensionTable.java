package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDisplayState;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Describes a dimension table.
 * 
 */
public class DimensionTable extends PhysicalTableReference implements Comparable, IDatabaseIdentity, IDisplayState, INamedProperties {
    /**
     * Default constructor for a dimension table.
     */
    public DimensionTable() {
    }

    /**
     * Constructor for a dimension table.
     * 
     * @param model
     *            the owning model.
     * @param table
     *            the physical table reference.
     */
    public DimensionTable(Model model, PhysicalTable table) {
        super(table);
        this.model = model;
    }

    /**
     * Get the display state of the object.
     * 
     * @return the display state of the object (if any).
     * @throws ProfitabilityManagementException
     */
    public String getDisplayState() throws ProfitabilityManagementException {
        if (isTableMissing()) return "_Missing";
        else {
            // Reference comparison: only this exact instance, when it is the model's time
            // dimension, shows the Period state.
            if (model.getTimeDimension() == this) return DisplayState_Period;
        }
        return "";
    }

    /**
     * Compares two instances of this object for sorting.
     * 
     * @param o
     *            the other element to compare against.
     * @return compare status (i.e. -1, 0, or 1 to specify less than, equal to,
     *         or greater than).
     */
    public int compareTo(Object o) {
        if (equals(o)) return 0;
        int ret = 0;
        try {
            // A failure in the base comparison is logged and treated as a tie, so ordering falls
            // to id, identity and hash code.
            ret = super.compareTo(o);
        } catch (ProfitabilityManagementException e) {
            log.error(e);
        }
        DimensionTable rhs = (DimensionTable) o;
        if (ret == 0) {
            // Unsaved tables with a null id compare as ModelUtil.UnsavedId so they sort
            // consistently against saved ones.
            Integer myId = ModelUtil.UnsavedId, rhsId = ModelUtil.UnsavedId;
            if (id != null) myId = id;
            if (rhs.id != null) rhsId = rhs.id;
            ret = myId.compareTo(rhsId);
        }
        if (ret == 0) ret = getIdentity().compareTo(rhs.getIdentity());
        if (ret == 0) // use java object hashcode as last resort
            ret = hashCode() < rhs.hashCode() ? -1 : 1;
        return ret;
    }

    /**
     * Get the requested property on an object. An object in this class is of
     * type DimensionTable.
     * 
     * @param object
     *            the object.
     * @param name
     *            the name of the property.
     * @return the requested property on an object.
     * @throws ProfitabilityManagementException
     */
    public String getProperty(Object object, String name) throws ProfitabilityManagementException {
        DimensionTable table = (DimensionTable) object;
        // Property names match by reference to these constants; unknown names defer to the
        // physical table's columns.
        if (name == Column_Id) {
            return table.getId().toString();
        } else if (name == Column_Name) {
            return table.getName();
        } else if (name == Column_Levels) {
            return table.getLevelsText();
        } else // fallback to look at columns in underlying table if necessary
            return super.getProperty(object, name);
    }

    /**
     * Get the dimension table database identity.
     * 
     * @return the dimension table database identity.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Get the column of the dimension table references the id column.
     * 
     * @return the column of the dimension table references the id column.
     * @throws ProfitabilityManagementException
     */
    public Column getIdColumn() throws ProfitabilityManagementException {
        PhysicalTable table = getPhysicalTable();
        // The first physical column is taken as the id column; an absent table or one with no
        // columns gives null.
        return table == null || table.getColumns().isEmpty() ? null : (Column) table.getColumns().iterator().next();
    }

    /**
     * Returns a valid name for the table in SAS.
     * 
     * @return a valid name for the table in SAS.
     * @throws ProfitabilityManagementException
     */
    public String getValidSASName() throws ProfitabilityManagementException {
        String validName = "";
        // Spaces become underscores; a name longer than 32 characters or containing any other
        // non-letter, non-digit character falls back to the SAS table name.
        validName = getName().replace(' ', '_');
        if (validName.length() > 32) validName = getSasTableName();
        else {
            for (int iCh = 0; iCh < validName.length(); ++iCh) {
                char ch = validName.charAt(iCh);
                if (!Character.isLetterOrDigit(ch) && ch != '_') {
                    validName = getSasTableName();
                }
            }
        }
        return validName;
    }

    /**
     * Return the levels this dimension contains as a string.
     * 
     * @return the levels this dimension contains as a string.
     * @throws ProfitabilityManagementException
     */
    public String getLevelsText() throws ProfitabilityManagementException {
        if (getPhysicalTable() != null) {
            StringBuffer strLevels = new StringBuffer();
            for (Iterator iColumn = getLevelColumns().iterator(); iColumn.hasNext();) {
                Column column = (Column) iColumn.next();
                if (strLevels.length() > 0) strLevels.append(", ");
                strLevels.append(column.getDescription());
            }
            return strLevels.toString();
        }
        return "";
    }

    /**
     * Get the levels this dimension contains.
     * 
     * @return the levels this dimension contains.
     * @throws ProfitabilityManagementException
     */
    public Collection getLevelColumns() throws ProfitabilityManagementException {
        Collection levels = new ArrayList();
        // Every column except the first is a level, since the first is the id column returned by
        // getIdColumn.
        if (!isTableMissing()) {
            boolean bFirst = true;
            for (Iterator iColumn = getPhysicalTable().getColumns().iterator(); iColumn.hasNext();) {
                Object column = iColumn.next();
                if (!bFirst) {
                    levels.add(column);
                }
                bFirst = false;
            }
        }
        return levels;
    }

    /**
     * Get any invalid columns this dimension table has. Invalid columns are
     * defined as any column that has exceeds the 64 character limit.
     * 
     * @return any invalid columns this dimension table has.
     * @throws ProfitabilityManagementException
     */
    public Collection getInvalidColumns() throws ProfitabilityManagementException {
        // Like getLevelsText, a missing physical table yields no columns to check.
        Collection invalidColumns = new ArrayList();
        Iterator iColumn = getPhysicalTable() == null ? invalidColumns.iterator() : getPhysicalTable().getColumns().iterator();
        while (iColumn.hasNext()) {
            Column column = (Column) iColumn.next();
            // Checks each column against type "C" with a length of 64.
            if (!column.isValid("C", 64)) invalidColumns.add(column);
        }
        return invalidColumns;
    }

    /**
     * Get the owning model.
     * 
     * @return the owning model.
     */
    public Model getModel() {
        return model;
    }

    /**
     * Get a set containing references to the <code> TableGroup </code> objects.
     * 
     * @return a set containing references to the <code> TableGroup </code>
     *         objects.
     */
    public Set getTableGroupColumns() {
        return tableGroupColumns;
    }

    /**
     * Set the id of the dimension table.
     * 
     * @param id
     *            the id of the dimension table.
     */
    protected void setId(Integer id) {
        this.id = id;
    }

    /**
     * Set the owning model.
     * 
     * @param model
     *            the parent model.
     */
    protected void setModel(Model model) {
        this.model = model;
    }

    /**
     * Set the table groups for the dimension table.
     * 
     * @param tableGroupColumns
     *            a collection of table groups.
     */
    protected void setTableGroupColumns(Set tableGroupColumns) {
        this.tableGroupColumns = tableGroupColumns;
    }

    /** Columns to the underlying data model. */
    public static final String Column_Id = "id", Column_Name = "name", Column_Levels = "levels";

    /** The Period display state. */
    public static final String DisplayState_Period = "_Period";

    private Integer id = null;
    private Model model = null;
    private Set tableGroupColumns = new TreeSet();

    static private final Log log = LogFactory.getLog(DimensionTable.class);
}
