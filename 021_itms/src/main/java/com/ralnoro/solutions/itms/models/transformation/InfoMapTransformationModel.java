/*
 * Models an ETL job transformation that describes an information map: its name, description and
 * path, a list of filter properties and a list of data-item properties. Data items are
 * column-based or expression-based. A column-based item has an empty default value and is linked
 * to the matching column of the first physical-table data source. An expression-based item keeps
 * "classification:type:format" in its role and its expression in its default value. Completeness
 * checks, OMR load and save, undo of the three strings and code generation all work from these
 * fields. A listener on the owning model drops the cached columns and the data items once no data
 * source remains.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.etl.models.impl.ModelList;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.other.IProperty;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.workspace.WAdminResource;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * Completeness, load and save all call the superclass first and then apply the information map
 * rules on top.
 */
public class InfoMapTransformationModel extends AbstractDataTransform {
	private static final WAdminResource bundle = WAdminResource.getBundle(InfoMapTransformationModel.class);
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationType";

	public static final String LEGACY_311_INFOMAP_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.infomap.InfoMap";

	/**
	 * Role names of the property sets on this transformation's OMR object; loadFromOMR and
	 * saveToOMR look up options, filters and data items by these roles.
	 */
	public static String PROPERTYSET_ROLE_OPTION = "InfoMapOptions";
	public static String PROPERTYSET_ROLE_FILTER = "InfoMapFilters";
	public static String PROPERTYSET_ROLE_DATAITEM = "InfoMapDataItems";

	/**
	 * Event types: the setters fire the name, description and path events; the two lists fire the
	 * added and removed ones.
	 */
	public static final String INFOMAP_NAME_CHANGED = "InfoMapTransformationModel:InfoMapNameChanged";
	public static final String INFOMAP_DESC_CHANGED = "InfoMapTransformationModel:InfoMapDescriptionChanged";
	public static final String INFOMAP_PATH_CHANGED = "InfoMapTransformationModel:InfoMapPathChanged";
	public static final String INFOMAP_FILTER_ADDED = "InfoMapTransformationModel:InfoMapFilterAdded";
	public static final String INFOMAP_FILTER_REMOVED = "InfoMapTransformationModel:InfoMapFilterRemoved";
	public static final String INFOMAP_DATAITEM_ADDED = "InfoMapTransformationModel:InfoMapDataItemAdded";
	public static final String INFOMAP_DATAITEM_REMOVED = "InfoMapTransformationModel:InfoMapDataItemRemoved";

	private String m_sInfoMapName;
	private String m_sInfoMapDesc;
	private String m_sInfoMapPath;

	/**
	 * Each filter property uses the filter name as name and property name, and the filter
	 * condition as default value.
	 */
	private ModelList m_lInfoMapFiltersModelList;
	/**
	 * Each data-item property stores the column or item name in name, the space-free item name in
	 * property name, the classification (plus ":type:format" for expressions) in role, and an
	 * empty string or the expression in default value.
	 */
	private ModelList m_lInfoMapDataItemsModelList;

	/**
	 * Lazy cache of the data source table's columns, keyed by exact column name; null until first
	 * built and reset to null by InfoMapModelListener.
	 */
	private Map m_dataSourceTableColumnsMap = null;

	/**
	 * Option keys inside the InfoMapOptions property set; InfoMapUndoableEdit also uses them to
	 * pick which setter to call.
	 */
	public static String INFOMAP_NAME = "InfoMapName";
	public static String INFOMAP_DESC = "InfoMapDesc";
	public static String INFOMAP_PATH = "InfoMapPath";

	public InfoMapTransformationModel(String sID, IModel model) {
		super(sID, model);
		m_sInfoMapName = "";
		m_sInfoMapDesc = "";
		m_sInfoMapPath = "";

		// Each list is created with this model and its own added and removed event types.
		m_lInfoMapFiltersModelList = new ModelList(this, new String[] {
				INFOMAP_FILTER_ADDED, INFOMAP_FILTER_REMOVED },
				3, IProperty.class);
		m_lInfoMapDataItemsModelList = new ModelList(this, new String[] {
				INFOMAP_DATAITEM_ADDED, INFOMAP_DATAITEM_REMOVED },
				3, IProperty.class);

		// Registered on the owning model so that removing the last data source clears the column
		// cache and the data items.
		getModel().addModelListener(new InfoMapModelListener());
	}

	@Override
	protected String getTransformClass() {
		return TRANSFORMATION_TYPE;
	}

	@Override
	public String getAbsoluteName() {
		return getClass().getSimpleName();
	}

	@Override
	protected String getClassifierMapType() {
		return "ClassifierMap";
	}

	public static String getTransformationType() {
		return TRANSFORMATION_TYPE;
	}

	@Override
	protected String getTransformRole() {
		return TRANSFORMATION_TYPE;
	}

	protected String getDefaultName() {
		return bundle.getString("InfoMapTransformModel.Name.txt");
	}

	@Override
	public String getDisplayType() {
		return bundle.getString("InfoMapTransformModel.DisplayType.txt");
	}

	/**
	 * List changes count too, so saveToOMR does not skip a save after only filters or data items
	 * were edited.
	 */
	public boolean isChanged() {
		return super.isChanged() || m_lInfoMapFiltersModelList.isChanged()
				|| m_lInfoMapDataItemsModelList.isChanged();
	}

	protected boolean doesNoSourcesMeanIncomplete() {
		return true;
	}

	@Override
	protected boolean doesNoTargetsMeanIncomplete() {
		return false;
	}

	@Override
	protected boolean doesNoMappingsMeanIncomplete() {
		return false;
	}

	/**
	 * Complete needs the superclass checks, a non-blank name, an expression on each non-column
	 * item, and at least one item whose role starts with "Category"; e.g. a single "Measure" item
	 * yields false.
	 */
	public boolean isComplete() {
		boolean isSuperComplete = super.isComplete();

		if (!isSuperComplete) {
			return isSuperComplete;
		} else {

			if ((m_sInfoMapName == null)
					|| (m_sInfoMapName.trim().length() == 0)) {
				return false;
			}

			// getInfoMapDataItems is empty when there is no physical-table source, so the
			// expression check is then skipped and only the Category check below applies.
			ArrayList allInfoMapDataItems = getInfoMapDataItems();
			int iSize = allInfoMapDataItems.size();
			for (int i = 0; i < iSize; i++) {
				InfoMapDataItem infoMapDataItem = (InfoMapDataItem) allInfoMapDataItems
						.get(i);

				if (!infoMapDataItem.isColumnBasedDataItem()) {
					String exp = infoMapDataItem.getExpression();
					if (exp == null || exp.length() == 0) {
						return false;
					}
				}
			}

			boolean validateDataItem = false;
			iSize = m_lInfoMapDataItemsModelList.size();
			for (int i = 0; i < iSize; i++) {
				IProperty iProperty = (IProperty) m_lInfoMapDataItemsModelList
						.get(i);
				if (iProperty.getPropertyRole().startsWith("Category")) {
					validateDataItem = true;
					break;
				}
			}

			return validateDataItem;
		}
	}

	/**
	 * Runs the same checks as isComplete, but does not stop at the first failure and adds one
	 * message per failed check, including one per data item without an expression.
	 */
	@Override
	public List getReasonsIncomplete() {
		List lReasons = super.getReasonsIncomplete();

		if ((m_sInfoMapName == null) || (m_sInfoMapName.trim().length() == 0)) {
			lReasons.add(bundle
					.getString("InfoMapTransformModel.ReasonIncomplete.NoInfoMapName.txt"));
		}

		boolean validateDataItem = false;
		int iSize = m_lInfoMapDataItemsModelList.size();
		for (int i = 0; i < iSize; i++) {
			IProperty iProperty = (IProperty) m_lInfoMapDataItemsModelList
					.get(i);
			if (iProperty.getPropertyRole().startsWith("Category")) {
				validateDataItem = true;
				break;
			}
		}

		if (!validateDataItem) {
			lReasons.add(bundle
					.getString("InfoMapTransformModel.ReasonIncomplete.CategoryDataItem.txt"));
		}

		ArrayList allInfoMapDataItems = getInfoMapDataItems();
		iSize = allInfoMapDataItems.size();
		for (int i = 0; i < iSize; i++) {
			InfoMapDataItem infoMapDataItem = (InfoMapDataItem) allInfoMapDataItems
					.get(i);

			if (!infoMapDataItem.isColumnBasedDataItem()) {
				String exp = infoMapDataItem.getExpression();
				if (exp == null || exp.length() == 0) {
					String invalidMsg = bundle
							.formatString(
									"InfoMapTransformModel.ReasonIncomplete.InvalidDataItem.fmt",
									infoMapDataItem.getName());
					lReasons.add(invalidMsg);
				}
			}
		}

		return lReasons;
	}

	/**
	 * Compares keys ignoring case, so "AGE" matches a column named "Age"; it is false when no
	 * physical table is a data source.
	 */
	public boolean doesColumnExists(String columnName) {
		Map dataSourceTableColumnsMap = getDataSourceTableColumnsMap();

		if (dataSourceTableColumnsMap != null) {
			Iterator iteratorKeys = dataSourceTableColumnsMap.keySet()
					.iterator();
			String key;

			while (iteratorKeys.hasNext()) {
				key = (String) iteratorKeys.next();
				if (key.equalsIgnoreCase(columnName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Built only once per cache lifetime; with no physical-table source it stays null and is
	 * retried on the next call. Duplicate column names keep the last column put.
	 */
	public Map getDataSourceTableColumnsMap() {
		if (m_dataSourceTableColumnsMap == null) {
			BasePhysicalTable basePhysicalTable = getDataSourceTable();

			if (basePhysicalTable != null) {
				IColumn iColumns[] = basePhysicalTable.getColumns();
				m_dataSourceTableColumnsMap = new HashMap(iColumns.length);

				int iSize = iColumns.length;
				for (int i = 0; i < iSize; i++) {
					m_dataSourceTableColumnsMap.put(iColumns[i].getName(),
							iColumns[i]);
				}
			}
		}

		return m_dataSourceTableColumnsMap;
	}

	/**
	 * Returns the first data source that is a BasePhysicalTable, or null; later physical tables
	 * are ignored.
	 */
	public BasePhysicalTable getDataSourceTable() {
		BasePhysicalTable basePhysicalTable = null;

		int size = getDataSourceList().size();
		for (int i = 0; i < size; i++) {
			Object object = getDataSourceList().get(i);
			if (object instanceof BasePhysicalTable) {
				basePhysicalTable = (BasePhysicalTable) object;
				break;
			}
		}
		return basePhysicalTable;
	}

	/**
	 * Returns a new array of the current filters.
	 */
	public IProperty[] getInfoMapFilters() {
		return (IProperty[]) m_lInfoMapFiltersModelList.toArray(new IProperty[m_lInfoMapFiltersModelList.size()]);
	}
	
	public List getInfoMapFiltersModelList() {
		return m_lInfoMapFiltersModelList;
	}

	/**
	 * An item is looked up as a column only when its default value is empty, and then by exact
	 * name. So an item with an expression is never column-based, and an empty-valued item whose
	 * name matches no column is treated as an expression item with no expression.
	 */
	public ArrayList getInfoMapDataItems() {
		ArrayList infoMapDataItems = new ArrayList();

		Map dataSourceTableColumnsMap = getDataSourceTableColumnsMap();

		if (dataSourceTableColumnsMap != null) {
			int iSize = m_lInfoMapDataItemsModelList.size();
			for (int i = 0; i < iSize; i++) {
				IProperty iProperty = (IProperty) m_lInfoMapDataItemsModelList
						.get(i);
				IColumn iColumn = null;

				if (iProperty.getDefaultValue() == null
						|| iProperty.getDefaultValue().length() <= 0) {
					iColumn = (IColumn) dataSourceTableColumnsMap
							.get(iProperty.getName());
				}
				infoMapDataItems.add(new InfoMapDataItem(iProperty, iColumn));
			}
		}
		return infoMapDataItems;
	}
	
	public List getInfoMapDataItemsModelList() {
		return m_lInfoMapDataItemsModelList;
	}

	/**
	 * Null arguments, a blank name or a blank condition are ignored without error; an empty
	 * description is accepted.
	 */
	public void addInfoMapFilter(String filterName, String filterDescription,
			String filterCondition) {
		if (filterName == null || filterCondition == null
				|| filterDescription == null
				|| filterName.trim().length() <= 0
				|| filterCondition.trim().length() <= 0) {
			return; // invalid parameters
		}

		IProperty filterProperty = createNewProperty();
		filterProperty.setName(filterName);
		filterProperty.setPropertyName(filterName);
		filterProperty.setDescription(filterDescription);
		filterProperty.setDefaultValue(filterCondition);

		m_lInfoMapFiltersModelList.add(filterProperty);
	}

	/**
	 * A property whose property name or default value is blank after trimming is ignored.
	 */
	public void addInfoMapFilter(IProperty filterProperty) {
		if (filterProperty == null
				|| filterProperty.getPropertyName().trim().length() <= 0
				|| filterProperty.getDefaultValue().trim().length() <= 0) {
			return; // invalid parameters
		}
		m_lInfoMapFiltersModelList.add(filterProperty);
	}

	/*
	 * Adds Data Item for Column Based DataItem.
	 */

	public void addDataItem(String columnName, String dataItemName,
			String description, String classification) {
		// Column-based variant: a null or blank item name or classification is ignored, while a
		// null column name is passed on as is.
		if (dataItemName == null || classification == null
				|| dataItemName.trim().length() <= 0
				|| classification.trim().length() <= 0) {
			return; // invalid parameters
		}

		IProperty iProperty = createNewProperty();

		// Undo support is off only while the new property's fields are set, and is then set back
		// to true whatever it was before the call.
		getModel().setUndoSupported(false);

		iProperty.setName(columnName);
		iProperty.setDescription(description);

		// Only the property name loses its spaces ("Total Sales" becomes "TotalSales"); the name
		// keeps the column name used for the column lookup.
		dataItemName = dataItemName.replaceAll(" ", "");
		iProperty.setPropertyName(dataItemName);
		iProperty.setPropertyRole(classification);
		// An empty default value is what later marks this item as column-based.
		iProperty.setDefaultValue("");

		getModel().setUndoSupported(true);

		m_lInfoMapDataItemsModelList.add(iProperty);
	}

	/**
	 * Expression-based variant: the role joins classification, type and format, e.g. "Category",
	 * "Character", "$20." give "Category:Character:$20.". A null type or format is joined as the
	 * text "null".
	 */
	public void addDataItem(String dataItemName, String description,
			String classification, String type, String format, String expression) {
		if (dataItemName == null || classification == null
				|| dataItemName.trim().length() <= 0
				|| classification.trim().length() <= 0) {
			return; // invalid parameters
		}

		IProperty iProperty = createNewProperty();

		getModel().setUndoSupported(false);

		// The name holds the item name, not a column, so getInfoMapDataItems links it to a column
		// only if the expression is empty.
		iProperty.setName(dataItemName);
		iProperty.setDescription(description);

		dataItemName = dataItemName.replaceAll(" ", "");
		iProperty.setPropertyName(dataItemName);
		iProperty.setPropertyRole(classification + ":" + type + ":" + format);
		iProperty.setDefaultValue(expression);

		getModel().setUndoSupported(true);

		m_lInfoMapDataItemsModelList.add(iProperty);
	}

	/**
	 * Default path is the URL of the job's folder, or "" when there is no job or no folder.
	 */
	public String getInfoMapPathDefault() {
		IJob iJob = getJob();

		if (iJob == null) {
			return "";
		}

		IFolder iFolder = iJob.getFolder();
		if (iFolder == null) {
			return "";
		}

		return iFolder.getURLtoFolder();
	}

	/**
	 * Name, description and path are left as they are.
	 */
	public void clearDataItemsAndFilters() {

		m_lInfoMapFiltersModelList.clear();
		m_lInfoMapDataItemsModelList.clear();
	}

	/**
	 * A null value throws; an equal value returns with no edit and no event. Otherwise the old and
	 * new values are recorded for undo before the field changes, and the event fires last.
	 */
	public void setInfoMapName(String sName) {
		if (sName == null) {
			throw new IllegalArgumentException(
					"information map name can not be set to null");
		}

		if (sName.equals(m_sInfoMapName)) {
			return;
		}

		if (isUndoSupported()) {
			undoableEditHappened(new InfoMapUndoableEdit(INFOMAP_NAME,
					m_sInfoMapName, sName));
		}
		m_sInfoMapName = sName;

		fireModelChangedEvent(INFOMAP_NAME_CHANGED, null);
	}

	public String getInfoMapName() {
		return m_sInfoMapName;
	}

	public void setInfoMapDesc(String sDesc) {
		if (sDesc == null) {
			throw new IllegalArgumentException(
					"information map description can not be set to null");
		}

		if (sDesc.equals(m_sInfoMapDesc)) {
			return;
		}

		if (isUndoSupported()) {
			undoableEditHappened(new InfoMapUndoableEdit(INFOMAP_DESC,
					m_sInfoMapDesc, sDesc));
		}

		m_sInfoMapDesc = sDesc;
		fireModelChangedEvent(INFOMAP_DESC_CHANGED, null);
	}

	public String getInfoMapDesc() {
		return m_sInfoMapDesc;
	}

	public void setInfoMapPath(String sPath) {
		if (sPath == null) {
			throw new IllegalArgumentException(
					"information map path can not be set to null");
		}

		if (sPath.equals(m_sInfoMapPath)) {
			return;
		}

		if (isUndoSupported()) {
			undoableEditHappened(new InfoMapUndoableEdit(INFOMAP_PATH,
					m_sInfoMapPath, sPath));
		}
		m_sInfoMapPath = sPath;

		fireModelChangedEvent(INFOMAP_PATH_CHANGED, null);
	}

	public String getInfoMapPath() {
		return m_sInfoMapPath;
	}

	/**
	 * Options missing in OMR load as "". A missing filter or data-item property set leaves that
	 * list unchanged. The changed flag is cleared last so that a freshly loaded model is not
	 * dirty.
	 */
	@Override
	public void loadFromOMR(OMRAdapter omr) throws MdException,
			RemoteException {
		super.loadFromOMR(omr);

		m_sInfoMapName = loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_OPTION,
				INFOMAP_NAME, "");
		m_sInfoMapDesc = loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_OPTION,
				INFOMAP_DESC, "");
		m_sInfoMapPath = loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_OPTION,
				INFOMAP_PATH, "");

		PropertySet psPropertySet = findPropertySet(omr,
				omr.acquireOMRObject(this), PROPERTYSET_ROLE_FILTER, 0);

		if (psPropertySet != null) {
			m_lInfoMapFiltersModelList.loadFromOMR(omr,
					psPropertySet.getProperties());
		}

		psPropertySet = findPropertySet(omr, omr.acquireOMRObject(this),
				PROPERTYSET_ROLE_DATAITEM, 0);

		if (psPropertySet != null) {
			m_lInfoMapDataItemsModelList.loadFromOMR(omr,
					psPropertySet.getProperties());
		}

		setChanged(false);
	}

	/**
	 * Does nothing when unchanged. The filter and data-item property sets are created on first
	 * save when they do not exist yet.
	 */
	@Override
	public void saveToOMR(OMRAdapter omr) throws MdException,
			RemoteException {
		if (!isChanged()) {
			return;
		}
		super.saveToOMR(omr);

		saveStringOptionToOMR(omr, PROPERTYSET_ROLE_OPTION, INFOMAP_NAME,
				m_sInfoMapName);
		saveStringOptionToOMR(omr, PROPERTYSET_ROLE_OPTION, INFOMAP_DESC,
				m_sInfoMapDesc);
		saveStringOptionToOMR(omr, PROPERTYSET_ROLE_OPTION, INFOMAP_PATH,
				m_sInfoMapPath);

		PropertySet psPropertySet = findPropertySet(omr,
				omr.acquireOMRObject(this), PROPERTYSET_ROLE_FILTER, 0);

		if (psPropertySet == null) {
			psPropertySet = acquirePropertySet(omr,
					omr.acquireOMRObject(this), PROPERTYSET_ROLE_FILTER);
		}
		m_lInfoMapFiltersModelList.saveToOMR(omr,
				psPropertySet.getProperties(false));

		psPropertySet = findPropertySet(omr, omr.acquireOMRObject(this),
				PROPERTYSET_ROLE_DATAITEM, 0);

		if (psPropertySet == null) {
			psPropertySet = acquirePropertySet(omr,
					omr.acquireOMRObject(this), PROPERTYSET_ROLE_DATAITEM);
		}
		m_lInfoMapDataItemsModelList.saveToOMR(omr,
				psPropertySet.getProperties(false));

		setChanged(false);
	}

	/**
	 * The new property gets an ID created by this model but is not added to any list; callers add
	 * it themselves.
	 */
	public IProperty createNewProperty() {
		String sID = createIDForNewObject();
		IProperty iProperty = getObjectFactory().createProperty(sID);
		return iProperty;
	}

	/**
	 * Acts only after an add or remove event that leaves the data source list empty, clearing both
	 * the column cache and every data item.
	 */
	private class InfoMapModelListener implements IModelListener {
		public void modelChanged(ModelEvent ev) {
			String sType = ev.getType();
			// Reset the cached columns and data items once no data source is left
			if ((sType.equals("DataTransform.DataSourceAdded") == true
					|| (sType.equals("DataTransform.DataSourceRemoved") == true))
					&& getDataSourceList().size() == 0) {
				m_dataSourceTableColumnsMap = null;
				m_lInfoMapDataItemsModelList.clear();
			}
		}
	}

	/**
	 * Read-only view of one data-item property, plus the matched column when the item is
	 * column-based.
	 */
	protected class InfoMapDataItem {
		private IProperty m_iProperty = null;
		private IColumn m_iColumn = null;

		public InfoMapDataItem(IProperty iProperty, IColumn iColumn) {
			m_iProperty = iProperty;
			m_iColumn = iColumn;
		}

		public boolean isColumnBasedDataItem() {
			if (m_iColumn != null) {
				return true;
			} else {
				return false;
			}
		}

		public String getName() {
			return m_iProperty.getPropertyName();
		}

		/**
		 * Null for expression-based items, since their name holds the item name rather than a
		 * column.
		 */
		public String getColumnName() {
			if (isColumnBasedDataItem()) {
				return m_iProperty.getName();
			}
			return null;
		}

		public String getDescription() {
			return m_iProperty.getDescription();
		}

		/**
		 * Classification comes from the role prefix, so "Measure:Numeric:COMMA10." gives
		 * "Measure"; any other prefix gives "".
		 */
		public String getClassification() {
			String role = m_iProperty.getPropertyRole();

			if (role.startsWith("Category")) {
				return "Category";
			} else if (role.startsWith("Measure")) {
				return "Measure";
			} else
				return "";
		}

		/**
		 * Column items give "Character" for CHARACTER columns and "Numeric" for any other column
		 * type. Expression items read the second role segment ignoring case, e.g.
		 * "Category:character:$20." gives "Character"; anything else gives "".
		 */
		public String getType() {
			if (isColumnBasedDataItem())
				return ((m_iColumn.getType() == IColumn.CHARACTER) ? "Character" : "Numeric");

			String role = m_iProperty.getPropertyRole();
			String[] part = role.split(":");

			if (part.length > 1) {
				String type = part[1];
				if (type.equalsIgnoreCase("Character")) {
					return "Character";
				} else if (type.equalsIgnoreCase("Numeric")) {
					return "Numeric";
				}
			}

			return "";
		}

		/**
		 * Column items return the column's format. Expression items return the text after the last
		 * colon, so a format that itself contains a colon is cut; a role with no colon gives "".
		 */
		public String getFormat() {
			if (isColumnBasedDataItem())
				return m_iColumn.getFormat();

			String role = m_iProperty.getPropertyRole();

			int lastIndexOfColon = role.lastIndexOf(":");

			if (lastIndexOfColon >= 0) {
				String format = role.substring(lastIndexOfColon + 1);
				return format;
			}

			return "";

		}

		public String getExpression() {
			return m_iProperty.getDefaultValue();
		}
	}

	/**
	 * Undoes or redoes one change of name, description or path by calling the matching setter with
	 * the stored old or new value.
	 */
	public class InfoMapUndoableEdit extends AbstractUndoableEdit {
		private static final long serialVersionUID = 1L;

		private String m_optionName = null;
		private String m_oldStringValue = "";
		private String m_newStringValue = "";

		public InfoMapUndoableEdit(String optionName, String oldStringValue,
				String newStringValue) {
			m_optionName = optionName;
			m_oldStringValue = oldStringValue;
			m_newStringValue = newStringValue;
		}

		public void undo() {
			super.undo();
			setOldValue();
		}

		public void redo() {
			super.redo();
			setNewValue();
		}

		/**
		 * An unknown option name does nothing.
		 */
		private void setOldValue() {
			if (m_optionName.equals(INFOMAP_NAME)) {
				setInfoMapName(m_oldStringValue);
			} else if (m_optionName.equals(INFOMAP_DESC)) {
				setInfoMapDesc(m_oldStringValue);
			} else if (m_optionName.equals(INFOMAP_PATH)) {
				setInfoMapPath(m_oldStringValue);
			}
		}

		private void setNewValue() {
			if (m_optionName.equals(INFOMAP_NAME)) {
				setInfoMapName(m_newStringValue);
			} else if (m_optionName.equals(INFOMAP_DESC)) {
				setInfoMapDesc(m_newStringValue);
			} else if (m_optionName.equals(INFOMAP_PATH)) {
				setInfoMapPath(m_newStringValue);
			}
		}
	}

	/**
	 * Generates the code by calling the superclass's
	 * getGeneratedCode(ICodeSegment) and then adding the code generated by an
	 * InfoMapCG object.
	 */
	protected ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException,
			MdException, RemoteException, BadServerDefinitionException,
			BadLibraryDefinitionException, ServerException {
		// The superclass code goes into the segment first and InfoMapCG adds to the same segment,
		// which is returned.
		super.getGeneratedCode(codeSegment);

		InfoMapCG cg = new InfoMapCG(this);
		cg.getGeneratedCode(codeSegment);
		return codeSegment;
	}
}
