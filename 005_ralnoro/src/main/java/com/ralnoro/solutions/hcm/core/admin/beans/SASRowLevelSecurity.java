/*
 * Holds one row-level security entry: an int id, filter and identity types, an actor name, and a
 * table name, column name, operator, value and data type. It extends Container, and its accessors
 * store and return every field unchanged; nothing here checks the operator or converts the value
 * to the named data type. toString lists all nine fields for diagnostics.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

public class SASRowLevelSecurity extends Container {

    /**
     * Stream version id for Java serialization when the class is serializable through Container;
     * changing it stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = -4148420910024082083L;

    /**
     * Because of the capitalised field and accessor names, JavaBeans introspection names this
     * property "RLSId", not "rlsId", so property-name based mapping must use that exact spelling.
     */
    private int RLSId;
    private String filterType;
    private String identityType;
    private String actorName;
    private String tableName;
    private String columnName;
    /**
     * The operator, value and data type are free-form Strings; they are stored as given, with no
     * check that they fit together.
     */
    private String operator;
    private String value;
    private String dataType;

    public int getRLSId() {
        return RLSId;
    }

    public void setRLSId(int id) {
        RLSId = id;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Writes a header and then one labelled line per field, from RLS Id through Data Type, joined
     * by HcmCoreUtil.getLineSeparator() with no trailing separator. An unset id prints as 0 and
     * unset Strings print as "null".
     */
    public String toString() {

        StringBuilder buffer = new StringBuilder("SASRowLevelSecurity :");
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  RLS Id : ");
        buffer.append(this.RLSId);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Filter Type : ");
        buffer.append(this.filterType);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Identity Type : ");
        buffer.append(this.identityType);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Actor Name : ");
        buffer.append(this.actorName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Table Name : ");
        buffer.append(this.tableName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Column Name : ");
        buffer.append(this.columnName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Operator : ");
        buffer.append(this.operator);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Value : ");
        buffer.append(this.value);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Data Type : ");
        buffer.append(this.dataType);
        return buffer.toString();

    }
}
