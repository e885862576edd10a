package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.FeatureMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.MdStoreUtil;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

/**
 * This class represents the 'complex' class a Column.
 * 
 */
public class ColumnDO extends DataObject {
	/**
	 * The property that indicates whether the column is deletable.
	 */
	public static final String DELETABLE = "Deletable";

	/**
	 * The property that indicates whether the column is recommended.
	 */
	public static final String RECOMMENDED = "Recommended";

	/**
	 * The recommended type property name
	 */
	public static final String RECOMMENDEDTYPE = "RecommendedType";

	/**
	 * The external names property name
	 */
	public static final String EXTERNALNAMES = "ExternalNames";

	/**
	 * The unit attribute name
	 */
	public static final String UNITS = "Units";

	/**
	 * The time zone attribute name
	 */
	public static final String TIMEZONE = "TimeZone";

	/**
	 * creates an instance of ColumnDO (metadata not existing)
	 */
	public ColumnDO() {
		super();
	}

	public void initialize() {
		// Does nothing when a Column is already wrapped, so calling it twice keeps the first.
		if (this.persisted == null) {
			CMetadata cm = MdObjectFactory.createComplexMetadataObject(
					ITMSFactory.getInstance().getStore(), (MdStore) null, "Column",
					"Column", ITMSFactory.getInstance().getRepository(), null);
			// The factory result is checked because a non-Column would break every cast in this
			// class.
			if (cm instanceof Column) {
				this.persisted = (Column) cm;
			} else {
				System.out.println(cm.getCMetadataType() + "=" + cm.getId());
				// On a wrong type a second object is created and printed for diagnosis, then the
				// call fails with ClassCastException.
				cm = MdObjectFactory.createComplexMetadataObject(
						ITMSFactory.getInstance().getStore(), (MdStore) null, "Column",
						"Column", ITMSFactory.getInstance().getRepository(),
						null);
				System.out.println(cm.getCMetadataType() + "=" + cm.getId());
				throw new ClassCastException(cm.toString());
			}

		}
	}

	/**
	 * Creates an instance of the ColumnDO - metadata already existing.
	 * 
	 * @param column
	 *            the metadata to wrap.
	 */
	public ColumnDO(Column column) {
		super();
		persisted = column;
	}

	/**
	 * Creates an instance of the ColumnDO from an existing CMetadata object.
	 * 
	 * @param cm
	 *            the metadata object to be wrapped.
	 */
	public ColumnDO(CMetadata cm) {
		super();
		// Only obj is set; persisted stays null until setColumn or initialize, and column
		// accessors fail before then.
		obj = cm;
	}

	/**
	 * Sets the persisted metadata.
	 * 
	 * @param column
	 *            the metadata to wrap.
	 */
	public void setColumn(Column column) {
		persisted = column;

	}

	/**
	 * Returns the metadata in the SAS/MA OMI model.
	 * 
	 * @return the column metadata in the SAS/MA OMI model.
	 */
	public Column getColumn() {
		return (Column) persisted;
	}

	/**
	 * Sets the table in which this column exists.
	 * 
	 * @param table
	 *            set the table in which the column exists
	 */
	public void setTable(PhysicalTable table) throws MdException {
		((Column) persisted).setTable(table);
	}

	/**
	 * Returns the table in which this column exists.
	 * 
	 * @return the table in which this columns exists.
	 */
	public PhysicalTable getTable() throws MdException {
		return ((Column) persisted).getTable();
	}

	/**
	 * Returns this column's name in SAS.
	 * 
	 * @return the SAS name of this column.
	 */
	public String getSASColumnName() {
		return ((Column) persisted).getSASColumnName();
	}

	/**
	 * Sets this column's name in SAS.
	 * 
	 * @param sasName
	 *            the SAS name for this column.
	 */
	public void setSASColumnName(String sasName) {
		((Column) persisted).setSASColumnName(sasName);
	}

	/**
	 * Returns this column's type in SAS.
	 * 
	 * @return the SAS type of this column.
	 */
	public String getSASColumnType() {
		return ((Column) persisted).getSASColumnType();
	}

	/**
	 * Sets this column's type in SAS.
	 * 
	 * @param type
	 *            the SAS type for this column.
	 */
	public void setSASColumnType(String type) {
		((Column) persisted).setSASColumnType(type);
	}

	/**
	 * Returns this columns length in SAS.
	 * 
	 * @return the length of this column in SAS.
	 */
	public int getSASColumnLength() {
		return ((Column) persisted).getSASColumnLength();
	}

	/**
	 * Sets this column's length.
	 * 
	 * @param length
	 *            the length of this column.
	 */
	public void setSASColumnLength(int length) {
		((Column) persisted).setSASColumnLength(length);
	}

	/**
	 * Returns this column's format in SAS.
	 * 
	 * @return the format of this column in SAS.
	 */
	public String getSASFormat() {
		return ((Column) persisted).getSASFormat();
	}

	/**
	 * Sets this column's format
	 * 
	 * @param format
	 *            this columns format.
	 */
	public void setSASFormat(String format) {
		((Column) persisted).setSASFormat(format);
	}

	/**
	 * Indicates if this column is nullable.
	 * 
	 * @param nullable
	 *            the nullable state of this column, nullable = 1, not-nullable =
	 *            0
	 */
	public void setIsNullable(int nullable) {
		((Column) persisted).setIsNullable(nullable);
	}

	/**
	 * Indicates whether or not this column is nullable.
	 * 
	 * @return the nullable state of this column, 1 = nullable, 0 = not-nullable
	 */
	public int getIsNullable() {
		return ((Column) persisted).getIsNullable();
	}

	/**
	 * Returns the informat of this column in SAS.
	 * 
	 * @return the Informat of this column in SAS.
	 */
	public String getSASInformat() {
		return ((Column) persisted).getSASInformat();
	}

	/**
	 * Sets the informat of this column in SAS.
	 * 
	 * @param informat
	 *            the informat of this column in SAS.
	 */
	public void setSASInformat(String informat) {
		((Column) persisted).setSASInformat(informat);
	}

	/**
	 * Returns the sort order string of this column in this table.
	 * 
	 * @return the sort order string.
	 */
	public String getSortOrder() {
		return ((Column) persisted).getSortOrder();
	}

	/**
	 * Sets the sort order string of this column in this table.
	 * 
	 * @param sortOrder
	 *            the sort order string.
	 */
	public void setSortOrder(String sortOrder) {
		((Column) persisted).setSortOrder(sortOrder);
	}

	/**
	 * Gets the summary role for this column.
	 * 
	 * @return the summary role of this column.
	 */
	public String getSummaryRole() {
		return ((Column) persisted).getSummaryRole();
	}

	/**
	 * Sets the summary role for this column.
	 * 
	 * @param role
	 *            the summary role of this column.
	 */
	public void setSummaryRole(String role) {
		((Column) persisted).setSummaryRole(role);
	}

	/**
	 * Sets whether this column is deletable.
	 * 
	 * @param deletable
	 *            the deletable value.
	 */
	public void setDeletable(String deletable) throws MdException {
		setITMSProperty(DELETABLE, deletable, ITMSUtil.getPropertyType(DELETABLE));
	}

	/**
	 * Returns whether this column is deletable.
	 * 
	 * @return the deletable value for this column.
	 */
	public String getDeletable() throws MdException {
		return getITMSPropertyDefaultValue(DELETABLE);
	}

	/**
	 * Sets the recommended attribute for this column
	 * 
	 * @param recommendedType
	 *            the recommended attribute for this column.
	 * 
	 */
	public void setRecommended(String recommendedType) throws MdException {
		setITMSProperty(RECOMMENDED, recommendedType, ITMSUtil
				.getPropertyType(RECOMMENDEDTYPE));
	}

	/**
	 * Gets the recommended attribute for this column.
	 * 
	 * @return the recommended attribute for this column.
	 */
	public String isRecommended() throws MdException {
		return getITMSPropertyDefaultValue(RECOMMENDED);
	}

	/**
	 * Sets the external names for this column
	 * 
	 * @param names
	 *            the external names for this column.
	 */
	public void setExternalNames(String names) throws MdException {
		// External names are kept in the column name attribute, not in the ExternalNames property.
		getColumn().setColumnName(names);
	}

	/**
	 * Gets the external names for this column.
	 * 
	 * @return the external names for this column.
	 */
	public String getExternalNames() throws MdException {
		return getColumn().getColumnName();
	}

	/**
	 * Sets the units attribute for this column
	 * 
	 * @param units
	 *            the units for this column.
	 */
	public void setUnits(String units) throws MdException {
		setITMSAttribute(UNITS, units, "VARCHAR");
	}

	/**
	 * Gets the units for this column.
	 * 
	 * @return the units for this column.
	 */
	public String getUnits() throws MdException {
		return getITMSAttribute(UNITS);
	}

	/**
	 * Sets the time zone attribute for this column
	 * 
	 * @param timeZone
	 *            the time zone for this column.
	 */
	public void setTimeZone(String timeZone) throws MdException {
		setITMSAttribute(TIMEZONE, timeZone, "VARCHAR");
	}

	/**
	 * Gets the time zone for this column.
	 * 
	 * @return the time zone for this column.
	 */
	public String getTimeZone() throws MdException {
		return getITMSAttribute(TIMEZONE);
	}

	/**
	 * Returns a list of source feature maps for this column.
	 * 
	 * @return a list of feature maps.
	 * @see #setSourceFeatureMaps
	 */
	public AssociationList getSourceFeatureMaps() throws MdException {
		return ((Column) persisted).getSourceFeatureMaps();
	}

	/**
	 * Sets the list of source feature maps for this column.
	 * 
	 * @param maps
	 *            the list of feature maps.
	 * @see #getSourceFeatureMaps
	 */
	public void setSourceFeatureMaps(AssociationList maps) throws MdException {
		((Column) persisted).setSourceFeatureMaps(maps);
	}

	/**
	 * Returns a list of target feature maps for this column.
	 * 
	 * @return a list of feature maps.
	 * @see #setTargetFeatureMaps
	 */
	public AssociationList getTargetFeatureMaps() throws MdException {
		return ((Column) persisted).getTargetFeatureMaps();
	}

	/**
	 * Sets the list of target feature maps for this column.
	 * 
	 * @param maps
	 *            the list of feature maps.
	 * @see #getTargetFeatureMaps
	 */
	public void setTargetFeatureMaps(AssociationList maps) throws MdException {
		((Column) persisted).setTargetFeatureMaps(maps);
	}

	/**
	 * Gets a list of transformations for this column.
	 * 
	 * @return the source transformation for this column.
	 * @see #setSourceTransformations
	 */
	public AssociationList getSourceTransformations() throws MdException {
		return ((Column) persisted).getSourceTransformations();
	}

	/**
	 * Sets a list of transformations that are the sources of this column.
	 * 
	 * @param transformations
	 *            this columns sources.
	 * @see #getSourceTransformations
	 */
	public void setSourceTransformations(AssociationList transformations)
			throws MdException {
		((Column) persisted).setSourceTransformations(transformations);
	}

	/**
	 * Deletes this metadata object from the metadata server.
	 * 
	 * @return success or failure of the delete operation.
	 */
	public boolean delete() throws MdException {

		// Properties and their set are deleted before the column so none are left behind.
		PropertySet propertySet = this.getITMSPropertySet();

		if (propertySet != null) {
			AssociationList properties = getITMSProperties();
			int szProp = properties.size();
			Property property = null;
			for (int j = 0; j < szProp; j++) {
				// Always index 0, assuming each delete removes the property from the live list;
				// the count is read once beforehand.
				property = (Property) properties.get(0);
				if (property != null)
					property.delete();
			}
			propertySet.delete();
		}

		return ((Column) persisted).delete();

	}

	/**
	 * Creates a clone of this ITMSColumn.clones all of its attributes.
	 * 
	 * @param table
	 *            the table that this column should live in.
	 * @return the cloned column.
	 */
	public Column cloneColumn(PhysicalTable table) throws MdException {
		Column column = (Column) MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(), (MdStore) null, "ClonedColumn",
				"Column", ITMSFactory.getInstance().getRepository(), (String) null);

		// Base attributes are copied first; the ITMS properties and attributes are not among them
		// and are copied one by one below.
		MdStoreUtil.copyObjectAttributes((Column) persisted, column, 1);

		ColumnDO cloned = new ColumnDO(column);
		cloned.setExternalNames(getExternalNames());
		cloned.setDeletable(getDeletable());
		cloned.setRecommended(isRecommended());
		cloned.setUnits(getUnits());
		cloned.setTimeZone(getTimeZone());

		// A null table keeps the clone in the source column's table.
		if (table == null) {
			column.setTable(((Column) persisted).getTable());
		} else {
			column.setTable(table);
		}

		return column;

	}

	/**
	 * Gets the Source Variable for this Column.
	 * 
	 * @return Column the first source column of the first target feature map,
	 *         or null.
	 * 
	 */
	public Column getSourceVariable() throws MdException {
		Column sourceColumn = null;
		AssociationList targetFeatureMaps = ((Column) persisted)
				.getTargetFeatureMaps();
		FeatureMap fm = null;
		// Only the first target feature map and its first source are considered; null when either
		// list is empty.
		if (targetFeatureMaps.size() > 0)
			fm = (FeatureMap) targetFeatureMaps.get(0);

		if (fm != null) {
			AssociationList sources = fm.getFeatureSources();
			if (sources.size() > 0)
				sourceColumn = (Column) sources.get(0);
		}

		return sourceColumn;
	}
}
