/*
 * Shows and edits the custom property values shared by a set of OLAP members in a resizable
 * dialog. The constructor turns every non-system custom property found on any of the members into
 * one MultipleMemberPropertyModel row and builds a checkbox table over that list; createDialogArea
 * later places the table beside Add, Remove and Columns buttons. Add and Remove change the row
 * list and a separate list of rows to delete, and only okPressed writes to the server: first the
 * removed rows, then every checked row. In read-only mode the table and the Add and Remove buttons
 * start disabled, and only a Close button is offered.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.AbstractColumnViewerControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.TableViewerControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnSelectorDialog;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.TableViewerController;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberProperty;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyCollection;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyValueTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers.EditCustomPropertyValuesHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsColumns;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class MemberCustomPropertyValuesDialog extends TrayDialog implements
		IShellProvider {
	/**
	 * Members the dialog edits together; each row model is built over this whole array.
	 */
	private MemberInterface _members[];
	private ArrayList<MultipleMemberPropertyModel> _multiMemberModels;
	/**
	 * Rows the user removed; okPressed saves their deletions, and a row leaves this list again if
	 * the same property is added back.
	 */
	private ArrayList<MultipleMemberPropertyModel> _multiMemberModelsToBeRemoved;
	/**
	 * Dimension of the first member, or null if it could not be read; passed to the value editor
	 * and to the Add dialog.
	 */
	private DimensionInterface _dimension;
	private CompositeControl _compositeControl;
	/**
	 * Same TableViewerControl whose container is _compositeControl; its viewer is a
	 * CheckboxTableViewer, which getCheckboxViewer relies on.
	 */
	private AbstractColumnViewerControl _control;
	private ColumnProvider _columnProvider;
	private Button _addPropertyButton;
	private Button _removePropertyButton;
	private Button _customizeColumnsButton;
	private boolean _readOnly;

	public MemberCustomPropertyValuesDialog(Shell shell,
			MemberInterface[] members, boolean readOnly) {
		super(shell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this._members = members;
		this._readOnly = readOnly;
		// members must hold at least one element, since the dimension is read from members[0]; an
		// OLAPException here is logged and leaves _dimension null.
		try {
			_dimension = members[0].getDimension();
		} catch (OLAPException e) {
			_dimension = null;
			DimensionsUIActivator.logError(
					EditCustomPropertyValuesHandler.class, e);
		}
		ArrayList<MultipleMemberPropertyModel> rows = new ArrayList<MultipleMemberPropertyModel>();
		// props keeps each property once, in the order first met across members; e.g. member A
		// with {p1, p2} and member B with {p2, p3} give p1, p2, p3.
		ArrayList<PropertyInterface> props = new ArrayList<PropertyInterface>();
		for (MemberInterface member : _members) {
			Map<PropertyInterface, Object> cpMap;
			try {
				cpMap = PropertyUtilities.getCustomPropertyValues(member);
				for (PropertyInterface prop : cpMap.keySet()) {
					if (!props.contains(prop))
						props.add(prop);
				}
			} catch (OLAPException e) {
				// A member whose values cannot be read is logged and skipped; the other members
				// still contribute properties.
				DimensionsUIActivator.getDefault().logException(
						LogLevel.ERROR, this, e);
			}
		}
		// System properties are left out, so they never become rows.
		for (PropertyInterface p : props) {
			if (!PropertyUtilities.isSystemProperty(p))
				rows.add(new MultipleMemberPropertyModel(_members, p));
		}

		_multiMemberModels = rows;
		_multiMemberModelsToBeRemoved = new ArrayList<MultipleMemberPropertyModel>();
		// Swaps in a CheckboxTableViewer so rows can be checked; okPressed saves only checked
		// rows.
		TableViewerControl control = new TableViewerControl() {
			@Override
			protected AbstractColumnViewerController createController(
					Composite parent) {
				return new CheckboxTableViewerController(parent, getStyle());
			}

			class CheckboxTableViewerController extends TableViewerController {
				public CheckboxTableViewerController(Composite parent, int style) {
					super(CheckboxTableViewer
							.newCheckList(parent, style));
				}
			}
		};

		// _columnProvider is kept so the Columns button can open the same provider later.
		control.setColumnProvider(_columnProvider = getColumnProvider());
		control.setContentProvider(new MemberCustomPropertyEditorContentProvider(
				_multiMemberModels));
		control.setEnabled(!_readOnly);
		// Content provider and input both get _multiMemberModels, so later changes to that list
		// show once setInput is called again.
		control.setInput(_multiMemberModels);
		control.setMultiSelectionAllowed(true);
		// Re-evaluates the Remove button each time the table selection changes.
		control.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				updateControlEnablement();
			}
		});

		// Only the container is made here; its widgets are created in createDialogArea, once a
		// parent composite exists.
		_compositeControl = control.createContainer();
		_control = control;

	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// Read-only mode shows the same title run through the common read-only title pattern.
		if (!_readOnly)
			shell.setText(Resources.Member_CustomProperties_Dialog_window_title());
		else
			shell.setText(CommonResources
					.ReadOnly_window_title_fmt(Resources.Member_CustomProperties_Dialog_window_title()));
		SolutionsCommonsUIUtils.setHelpContext(shell, "wincustomproperties",
				true);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Read-only mode offers only Close, bound to CANCEL_ID, so there is no OK button that
		// would reach okPressed and its server saves.
		if (!_readOnly)
			super.createButtonsForButtonBar(parent);
		else
			createButton(parent, IDialogConstants.CANCEL_ID,
					IDialogConstants.CLOSE_LABEL, true);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		// Two columns: the table fills the first and the buttons stack in the second.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 6;
		gridLayout.marginTop = 6;
		composite.setLayout(gridLayout);

		GridData cCData = new GridData();
		// The table spans eight grid rows so the buttons, one per row, sit beside it.
		cCData.verticalSpan = 8;
		cCData.grabExcessHorizontalSpace = true;
		cCData.grabExcessVerticalSpace = true;
		cCData.horizontalAlignment = GridData.FILL;
		cCData.verticalAlignment = GridData.FILL;
		cCData.heightHint = 300;
		cCData.widthHint = 400;
		_compositeControl.setLayoutData(cCData);
		_compositeControl.createControl(composite);

		MemberCustomPropListener listener = new MemberCustomPropListener();

		_addPropertyButton = new Button(composite, SWT.PUSH); // "Add..." button
		_addPropertyButton
				.setText(Resources.Member_CustomProperties_Add_action_label());
		_addPropertyButton.setLayoutData(createButtonData());
		_addPropertyButton.addSelectionListener(listener);
		_addPropertyButton.setEnabled(!_readOnly);

		_removePropertyButton = new Button(composite, SWT.PUSH); // "Remove..."
																	// button
		_removePropertyButton
				.setText(Resources.Member_CustomProperties_Remove_action_label());
		_removePropertyButton.setLayoutData(createButtonData());
		_removePropertyButton.addSelectionListener(listener);
		_removePropertyButton.setEnabled(!_readOnly);

		_customizeColumnsButton = new Button(composite, SWT.PUSH); // "Columns..."
																	// button
		_customizeColumnsButton
				.setText(Resources.Member_CustomProperties_Columns_action_label());
		_customizeColumnsButton.setLayoutData(createButtonData());
		_customizeColumnsButton.addSelectionListener(listener);

		// Sets Remove from the current selection, which overrides the !_readOnly value it was
		// given above.
		updateControlEnablement();

		return composite;
	}

	/**
	 * Enables Remove only while at least one row is selected; the button must already exist, so
	 * createDialogArea has to have run first.
	 */
	void updateControlEnablement() {
		IStructuredSelection selection = (IStructuredSelection) _control
				.getSelection();
		boolean hasSelection = !selection.isEmpty();

		_removePropertyButton.setEnabled(hasSelection);
	}

	private GridData createButtonData() {
		GridData buttonData = new GridData();
		buttonData.verticalIndent = 6;
		buttonData.horizontalIndent = 6;
		buttonData.grabExcessHorizontalSpace = false;
		buttonData.horizontalAlignment = GridData.FILL;
		return buttonData;
	}

	/**
	 * The cast holds because the control's controller wraps a CheckboxTableViewer.
	 */
	private CheckboxTableViewer getCheckboxViewer() {
		return (CheckboxTableViewer) _control.getViewer();
	}

	/**
	 * Removed rows are saved before checked rows. For each checked row the common value is written
	 * back as the property value and, if it is null, the property is deleted before saving; rows
	 * that are neither removed nor checked are not saved.
	 */
	@Override
	protected void okPressed() {
		for (MultipleMemberPropertyModel removedModel : _multiMemberModelsToBeRemoved) {
			removedModel.saveChangesOnServer();
		}
		for (Object o : getCheckboxViewer().getCheckedElements()) {
			MultipleMemberPropertyModel checkedModel = (MultipleMemberPropertyModel) o;
			checkedModel.setPropertyValue(checkedModel.getCommonPropertyValue());
			if (checkedModel.getCommonPropertyValue() == null)
				checkedModel.deleteProperty();
			checkedModel.saveChangesOnServer();
		}
		super.okPressed();
	}

	private ColumnProvider getColumnProvider() {
		ColumnProvider columnProvider = new ColumnProvider();

		// First column shows only a checkbox image, cannot be hidden and keeps at least 24 pixels;
		// its comparator rates every pair as equal.
		ColumnDescriptor columnDescriptor = new ColumnDescriptor("Checkboxes",
				Resources.Member_CustomProperties_Dialog_Update_header_title());
		columnDescriptor.setShowText(false);
		columnDescriptor.setShowImage(true);
		columnDescriptor.setRequired(true);
		columnDescriptor.setMinimumSize(24);

		columnDescriptor.setComparator(new Comparator<Object>() {
			@Override
			public int compare(Object o1, Object o2) {

				return 0;
			}
		});
		columnProvider.addColumn(columnDescriptor);
		// Adds the shared custom-property columns between the checkbox column and the Value
		// column.
		DimensionsColumns.getCustomPropertiesViewColumns(columnProvider);

		columnDescriptor = new ColumnDescriptor(
				"Value",
				Resources.Member_CustomProperties_Dialog_Value_header_title());

		// Formats Date, Double or Long, and Boolean values for display; other values pass through
		// unchanged, and any element that is not a row model shows null.
		columnDescriptor.setCellValueTransform(new ITransform() {
			@Override
			public Object transform(Object object) {
				if (object instanceof MultipleMemberPropertyModel) {
					MultipleMemberPropertyModel model = (MultipleMemberPropertyModel) object;
					Object value = model.getCommonPropertyValue();
					if (value instanceof Date)
						return MemberPropertyValueTransform
								.getFormattedDatePropertyValue((Date) value);
					else if (value instanceof Double || value instanceof Long)
						return MemberPropertyValueTransform
								.getFormattedNumberPropertyValue(value);
					else if (value instanceof Boolean)
						return MemberPropertyValueTransform
								.getFormattedBooleanPropertyValue((Boolean) value);
					else
						return value;
				}

				return null;
			}
		});

		// Cell editing in the Value column gets the dialog's dimension, which is null if it could
		// not be read.
		columnDescriptor
				.setEditingSupport(new MemberCustomPropertyEditorEditingSupport(
						_dimension));

		columnProvider.addColumn(columnDescriptor);
		// Gives every column weight 1, hides the name and description columns, and gives the code
		// column a property icon.
		Iterator<ColumnDescriptor> itr = columnProvider.getColumns().iterator();
		ColumnDescriptor desc = null;
		while (itr.hasNext()) {
			desc = itr.next();
			desc.setWeight(1);
			if (desc.getID().equals("dims.props.name")
					|| desc.getID().equals("dims.props.description"))
				desc.setVisible(false);
			if (desc.getID().equals("dims.props.code"))
				desc.setImageProvider(new MemberCustomPropertyEditorModelImageProvider());
		}
		return columnProvider;
	}

	/**
	 * Unwraps a row model to its PropertyInterface so the shared dimensions image provider picks
	 * the property's icon; other elements are passed through unchanged.
	 */
	class MemberCustomPropertyEditorModelImageProvider implements
			IImageProvider {
		@Override
		public ImageDescriptor getImageDescriptor(Object element) {
			if (element instanceof MultipleMemberPropertyModel)
				element = ((MultipleMemberPropertyModel) element)
						.getPropertyInterface();
			return DimensionsUI.getImageProvider().getImageDescriptor(element);
		}
	}

	/**
	 * One listener serves all three buttons and branches on the event source; a default selection
	 * is handled like a normal one.
	 */
	class MemberCustomPropListener implements SelectionListener {
		private MemberCustomPropListener() {
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			IStructuredSelection selection = (IStructuredSelection) _control
					.getSelection();
			Object[] selectedObjects = selection.toArray();

			if (e.getSource() == _addPropertyButton) {

				// The properties already shown are passed to the Add dialog together with the
				// dimension.
				ArrayList<PropertyInterface> currentProps = new ArrayList<PropertyInterface>();

				for (MultipleMemberPropertyModel model : _multiMemberModels) {
					currentProps.add(model.getPropertyInterface());
				}
				AddMemberPropertyDialog dialog = new AddMemberPropertyDialog(
						new MemberPropertyCollection(), _dimension,
						currentProps, e.widget.getDisplay().getActiveShell());
				if (dialog.open() == Window.OK) {
					ArrayList<MemberProperty> memberProperties = dialog
							.getMemberProperties();
					// Only the first MemberProperty the Add dialog returns is used, so that list
					// must not be empty; the new row covers all members and starts with that
					// value.
					MultipleMemberPropertyModel newModel = new MultipleMemberPropertyModel(
							_members, memberProperties.get(0).getProperty());
					newModel.setPropertyValue(memberProperties.get(0)
							.getPropertyValue());
					_multiMemberModels.add(newModel);
					MultipleMemberPropertyModel readdedModel = null;
					// A removed row with the same PropertyInterface instance (compared by
					// reference) leaves the removal list, so okPressed does not save its deletion
					// and saves the new checked row instead.
					for (MultipleMemberPropertyModel model : _multiMemberModelsToBeRemoved) {
						if (model.getPropertyInterface() == newModel
								.getPropertyInterface()) {
							readdedModel = model;
							break;
						}
					}
					if (readdedModel != null) {
						_multiMemberModelsToBeRemoved.remove(readdedModel);
					}
					_control.setInput(_multiMemberModels);
					// The new row is checked so that okPressed saves it.
					getCheckboxViewer().setChecked(newModel, true);
				} else
					return;

			} else if (e.getSource() == _removePropertyButton) {
				// Each selected row moves to the removal list and is deleted in its model at once;
				// nothing reaches the server until okPressed.
				for (Object o : selectedObjects) {
					MultipleMemberPropertyModel model = (MultipleMemberPropertyModel) o;
					_multiMemberModelsToBeRemoved.add(model);
					_multiMemberModels.remove(model);
					model.deleteProperty();
					_control.setInput(_multiMemberModels);
				}
			} else if (e.getSource() == _customizeColumnsButton) {
				// Edits the same ColumnProvider the table uses.
				ColumnSelectorDialog dialog = new ColumnSelectorDialog(
						e.widget.getDisplay().getActiveShell(), _columnProvider);
				dialog.open();
			}
		}
	}
	
	/**
	 * Collects the distinct non-null values the property has on any member of every dimension of
	 * the given dimension's type, cast to String, and returns them sorted. A null property or
	 * dimension gives a one-element array holding an empty string. E.g. values b, a, b and one
	 * missing value give the list b, a, which is then sorted. An OLAPException is logged, and the
	 * values gathered up to that point are still returned.
	 */
	public static String[] getExistingStringCustomPropertiesForDimension(PropertyInterface property, DimensionInterface dimension)
	{
		if (property == null || dimension == null)
			return new String[] { "" };
		ArrayList<String> strings = new ArrayList<String>();
		try
		{
			DimensionType type = OLAPUtilities.getDimensionType(dimension);
			DimensionInterface[] dims = type
					.getDimensions();
			MemberInterface[] members;

			for (DimensionInterface d : dims)
			{
				members = d.getMembers();
				Map<PropertyInterface, Object> cpMap;
				for (MemberInterface member : members)
				{
					cpMap = PropertyUtilities
							.getCustomPropertyValues(member);
						String customPropValue = (String)cpMap
								.get(property);
						if (customPropValue != null
								&& !strings
										.contains(customPropValue))
							strings.add(customPropValue);
				}
			}
		} catch (OLAPException e)
		{
			DimensionsUIActivator
					.getLogger().logException(
							LogLevel.ERROR,
							MemberCustomPropertyEditorEditingSupport.class,
							e);
		}

		// Sort with the default SAS comparator.
		String[] typedArray = new String[strings.size()];
		Collections
				.sort(strings, SolutionsCommonsUtils.getDefaultSASComparator());
		return strings.toArray(typedArray);
	}
}
