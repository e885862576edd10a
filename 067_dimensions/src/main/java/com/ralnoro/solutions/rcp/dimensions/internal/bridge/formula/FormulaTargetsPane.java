package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.framework.commons.actions.DefaultAction;
import com.ralnoro.solutions.app.util.StringUtil;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands.FinanceCommand;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ErrorManager;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IMessageProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IMessageSupport;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MessageInterface;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ObjectManagerPanel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.PropertyDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.Utils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.wizard2.Wizard;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * This class combines a list of formulas with a formula detail pane to
 * manage an account member's formulas.
 */

public class FormulaTargetsPane extends DefaultPanel
		implements IFormulaTargetsProvider,
					IMessageProvider
{
	//
	// Private constants
	//

	private static final String NO_FORMULAS_ERROR_ID = "noFormulas";
	private static final String SCOPE_OVERLAP_WARNING_ID = "scopeOverlap";

	//
	// Private attributes
	//

	private DimensionInterface _dimension;
	private HierarchyInterface _hierarchy;
	private MemberInterface _member;
	ObjectManagerPanel _formulasPanel;
	FormulaDetailsPane _formulaDetailsPane;
	boolean _modified;
	private boolean _initialized;
	boolean _inWizard;
	private List _oriFormulas;
	private int _formulaType;
	DefaultAction _duplicateAction;

	/////////////////////////////////
	//
	// Constructors/Public Methods
	//
	/////////////////////////////////

	/**
	 * Creates a formula targets pane that is intended to be used in
	 * a wizard for creating a new formula and/or a new account.
	 *
	 * @param dimension Account dimension
	 * @param hierarchy Account hierarchy
	 */

	public FormulaTargetsPane( DimensionInterface dimension, HierarchyInterface hierarchy )
	{
		// The wizard constructor marks the pane initialized at once, so init() never loads
		// formulas from a member; the pane starts empty.
		super( false );
		_inWizard = true;
		_dimension = dimension;
		_hierarchy = hierarchy;
		_formulaType = Formula.TYPE_REPORTING;
		createGUI();
		_initialized = true;
		_oriFormulas = new ArrayList( 1 );
	}

	/**
	 * Constructs a formula targets pane.
	 *
	 * @param member Valid account member, which cannot be null
	 * @param readOnly True if ready only, false, otherwise
	 * @throws OLAPException Throw if an error occurs
	 */

	public FormulaTargetsPane( MemberInterface member, boolean readOnly )
			throws OLAPException
	{
		super( readOnly );

		if ( member == null )
		{
			throw new IllegalArgumentException( "Member must be non-null." );
		}

		_inWizard = false;
		_member = member;
		_hierarchy = OLAPUtilities.getHierarchy( member );
		_dimension = _member.getDimension();
		_formulaType =Formula.TYPE_REPORTING;
		createGUI();
	}

	/**
	 * Returns the member associated with this pane.
	 * This method would return null if this pane is being used in
	 * the wizard.
	 *
	 * @return Account member
	 */

	final public MemberInterface getMember()
	{
		return _member;
	}

	final DimensionInterface getDimension()
	{
		return _dimension;
	}

	final HierarchyInterface getHierarchy()
	{
		return _hierarchy;
	}

	private void createGUI()
	{
		// Initialize text for a dialog
		setDialogTitle( Resources.getPaneFormulasWindowTitle() );
		setTabTitle( Resources.getPaneFormulasTabTitle() );
		setHelpID( "winformulatype" );

		// Initialize GUI
		setLayout( new GridLayout( 1, 2, 8, 8 ) );
		_formulasPanel = newObjectManagerPanel();
		_formulaDetailsPane = new FormulaDetailsPane( true );

		// Add components
		add( _formulasPanel );
		add( _formulaDetailsPane );

		// Set the name of this component
		setName( "formulaTargetsPane" );
	}

	/**
	 * Indicates if there are formulas that have a defined scope.
	 *
	 * @return True if you find a single formula with a scope, false otherwise
	 */

	boolean hasFormulaScopes()
	{
		if ( !_initialized )
		{
			return false;
		}

		List formulas = _formulasPanel.getObjects();

		if ( formulas.isEmpty() )
		{
			return false;
		}

		int cnt = formulas.size();

		for ( int i=0; i<cnt; i++ )
		{
			Formula formula = (Formula) formulas.get( i );

			if ( FormulaUtils.hasLHS(formula) )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Initializes the panel.
	 *
	 * @throws OLAPException Thrown if an error occurs during initialization
	 */

	public void init()
			throws OLAPException
	{
		if ( _initialized )
		{
			return;
		}

		// The displayed list holds clones, so edits stay off the original formulas until onCommit
		// sends them as DTOs.
		_oriFormulas = FormulaUtils.getFormulas( _member );
		List formulas = FormulaUtils.cloneFormulas( _oriFormulas );

		if ( !formulas.isEmpty() )
		{
			Formula formulaToSelect = null;
			int cnt = formulas.size();

			for ( int i=0; i<cnt; i++ )
			{
				Formula formula = (Formula) formulas.get( i );
				_formulasPanel.addObject( formula );

				// The first formula sets the pane's formula type for the whole collection; with no
				// formulas, the reporting type from the constructor stays.
				if ( i == 0 )
				{
					formulaToSelect = formula;
					_formulaType = formula.getFormulaType();
				}

				// Ordinals are renumbered to match list position, 0..n-1. A gap or a duplicate in
				// the loaded ordinals marks the pane dirty, so the renumbered order is saved on
				// commit.
				if ( formula.getOrdinal() != i )
				{
					formula.setOrdinal( i );
					_modified = true;
				}
			}

			_formulasPanel.setSelectedObject( formulaToSelect );
		}

		_initialized = true;
	}

	/**
	 * Indicates if the panel contents have changed since it was
	 * initialized.
	 *
	 * @return  False if no changes correspond to the original panel, True otherwise
	 */

	public boolean isDirty()
	{
		return _modified;
	}

	/**
	 * Updates the associated member with the changes made to the panel.
	 * No validation is done on the number of entities
	 * on the formula's side of the equal sign or for the validity of
	 * the formula's definition.
	 *
	 * @throws OLAPException Thrown if an error occurs upon saving
	 */

	public void onCommit()
			throws OLAPException
	{
		// Without changes nothing is sent, so a pane that was only viewed never rewrites the
		// member's formulas.
		if ( !isDirty() )
		{
			return;
		}

		// Set the commit phase for the formulas
		DimensionType dimType = OLAPUtilities.getDimensionType( _member );
		// Only account dimensions have an account type. For other dimensions acctType is null,
		// which is not NON_FREQUENCY, so every formula gets phase 1.
		AccountType acctType = dimType.isAccount()
								? AccountType.getAccountType( _member )
								: null;
		FormulaTargetDTO[] dtos = getFormulaTargetsToCommit( acctType );

		// Save formulas
		OLAPUtilities.setFormulaTargets( _member, dtos );
	}

	/**
	 * Converts the formula targets in this pane to DTOs, which can be
	 * send back to the server for committing,
	 *
	 * @param acctType Valid account type
	 * @return Array of formula targets or null if there aren't any
	 */

	public FormulaTargetDTO[] getFormulaTargetsToCommit( AccountType acctType )
	{
		List targets = _formulasPanel.getObjects();
		// Stays null when there are no formulas, so callers must accept a null array rather than
		// an empty one.
		FormulaTargetDTO[] dtos = null;

		if ( targets != null && !targets.isEmpty() )
		{
			dtos = new FormulaTargetDTO [ targets.size() ];
			int cnt = targets.size();

			for ( int i=0; i<cnt; i++ )
			{
				Formula formula = (Formula) targets.get( i );
				dtos[ i ] = formula.save();
				// Phase is 0 only for non-frequency accounts and 1 for every other type, including
				// a null type.
				dtos[ i ].setFormulaPhase(
					acctType == AccountType.NON_FREQUENCY
						? 0
						: 1
				);
			}
		}

		return dtos;
	}

	/**
	 * Indicates if the current theme is based on Windows XP.
	 *
	 * @return True if we are running in a xp theme, false, otherwise.
	 */

	private boolean isXPTheme()
	{
		// The theme is detected by the class name of the default header renderer of a fresh
		// JTableHeader; the extra XP padding below depends on this match.
		JTableHeader header = new JTableHeader();
		TableCellRenderer defaultRenderer = header.getDefaultRenderer();
		String name = defaultRenderer.getClass().getName();
		return name.indexOf( "XPDefaultRenderer" ) != -1;
	}

	/**
	 * Creates a mutable collection of formulas
	 * that belong to an account dimension.
	 */

	final protected ObjectManagerPanel newObjectManagerPanel()
	{
		// Setup column info
		List columns = new ArrayList();
		ColumnInfo cInfo = null;

		// Column -- order of evaluation
		cInfo = new ColumnInfo( "formula.rank",
								Resources.getColumnFormulaRankTxt() + "  ",
								Integer.class,
								new TransformInterface() {
									public Object transform( Object o )
											throws TransformException
									{
										Formula formula = (Formula) o;
										// Ordinals are zero-based, but the rank column shows them
										// from 1, so ordinal 0 displays as rank 1.
										return new Integer( formula.getOrdinal() + 1 );
									}
								} );

		/*
		 * Give the rank column a static width that fits either its
		 * header or a three-digit rank.
		 */

		JLabel rankWidth = new JLabel( "100" );
		int width = rankWidth.getPreferredSize().width;
		rankWidth.setText( cInfo.getName() );
	    // The width is the larger of the text "100" and the header text. For example, 20 px for
	    // "100" and 35 px for the header gives 35, plus a buffer of 8 (or 16 on XP), for a static
	    // width of 43 (or 51).
	    width = Math.max( width, rankWidth.getPreferredSize().width );

		int buffer = 6 + ( isXPTheme() ? 10 : 2 );
	    cInfo.setStaticWidth( width + buffer );
		cInfo.setRequired( true );
		columns.add( cInfo );

		// Column -- formula name
		cInfo = new ColumnInfo( "formula.name", Resources.getColumnMetadataEntityNameLabelTxt(), Formula.class, null );
		cInfo.setRequired( true );
		columns.add( cInfo );

		// Create panel
		final ObjectManagerPanel omp = new ObjectManagerPanel(
				2, 8, 8, 1, isReadOnly() )
				{
					protected void onAdd( ActionEvent event )
					{
						// A reference to the panel is kept here because "this" inside the
						// FinanceCommand body refers to the command, not the panel.
						final ObjectManagerPanel panel = this;

						FinanceCommand cmd = new FinanceCommand()
							{
								protected Wizard newWizard()
								{
									return new NewFormulaWizard(
										FormulaTargetsPane.this.getDimension(),
										FormulaTargetsPane.this.getHierarchy(),
										getFormulaType(),
										FormulaTargetsPane.this );
								}
								protected void onExecute()
								{
									if ( showWizard() )
									{
										NewFormulaWizard wizard =
											(NewFormulaWizard) getWizard();

										Formula newValue = wizard.getFormulaTarget();
										// The ordinal of an added formula equals the list size
										// before the add, so it lands last and the ordinals stay
										// contiguous.
										newValue.setOrdinal( panel.getObjects().size() );
										panel.addObject( newValue );
										panel.setSelectedObject( newValue );
										_modified = true;
									}
								}
							};
						cmd.execute( null );
					}

					protected void onEdit( ActionEvent event )
					{
						boolean readOnly = FormulaTargetsPane.this.isReadOnly();
						Formula target = (Formula) getSelectedObject();
						FormulaPropertiesPane propsPane = new FormulaPropertiesPane( getDimension(), getHierarchy(), FormulaTargetsPane.this, readOnly );
						PropertyDialog dialog = new PropertyDialog( this, propsPane, !readOnly );
						propsPane.initialize( target );

						if ( Util.showDialog( this, dialog ) && propsPane.isDirty() )
						{
							propsPane.update( target );
							_modified = true;
							repaint();
							setSelectedObject( target );

							// The above won't cause the name of the formula to be updated in the table.
							// This will.
							getListModel().fireContentsChanged( target );
						}
					}
	
					protected void onRemove( ActionEvent event )
					{
						removeSelectedObjects();
						// After removal or a move, every ordinal is rewritten from list position
						// so that ordinals keep matching the displayed order.
						updateOrdinals();
						_modified = true;
					}

					protected void onMoveUp( ActionEvent event )
					{
						super.onMoveUp( event );
						updateOrdinals();
					}

					protected void onMoveDown( ActionEvent event )
					{
						super.onMoveDown( event );
						updateOrdinals();
					}

					private void updateOrdinals()
					{
						// Update formula ordinals
						DefaultListModel dlm = getListModel();

						if ( !dlm.isEmpty() )
						{
							int cnt = dlm.getSize();

							for ( int i=0; i<cnt; i++ )
							{
								Formula target = (Formula) dlm.get( i );
								target.setOrdinal( i );
							}

							// A reorder counts as a modification only when the list has entries;
							// on an empty list the dirty flag is left as it was.
							_modified = true;
						}

						// Refresh the details pane for dev mode.
						if ( DeveloperUtils.isDeveloperMode() )
						{
							refreshDetailsPane();
						}
					}
				};

		// Duplicate functionality
		_duplicateAction = new DefaultAction()
			{
				public void performAction()
				{
					// Get selected formula
					Formula formula = (Formula) ((Formula) omp.getSelectedObject()).clone();

					// Set the default formula name
					String name = StringUtil.getUniqueName(
									formula.getDescription(),
									omp.getObjects(),
									new TransformInterface() {
										public Object transform( Object o )
										{
											return ((Formula) o).getDescription();
										}
									}
								);
					formula.setDescription( name );

					// Run financial command
					FinanceCommand cmd = new FinanceCommand()
						{
							protected Wizard newWizard()
							{
								return new DuplicateFormulaWizard(
									FormulaTargetsPane.this.getDimension(),
									FormulaTargetsPane.this.getHierarchy(),
									formula,
									FormulaTargetsPane.this );
							}

							protected void onExecute()
							{
								if ( showWizard() )
								{
									DuplicateFormulaWizard wizard =
										(DuplicateFormulaWizard) getWizard();

									Formula newValue = wizard.getFormulaTarget();
									// Placed last, like new formulas, so the ordinals stay
									// contiguous.
									newValue.setOrdinal( omp.getObjects().size() );
									omp.addObject( newValue );
									omp.setSelectedObject( newValue );
									_modified = true;
								}
							}
						};

					cmd.execute( null );
				}
			};
		Util.configureMnemonicForAction( _duplicateAction, Resources.getPaneFormulasDuplicateActionLabel() );
		_duplicateAction.putValue( Action.SHORT_DESCRIPTION, Resources.getPaneFormulasDuplicateTip() );
		_duplicateAction.putValue( Action.SMALL_ICON, SASIcons.getIcon( "CopyHere" ) );
		_duplicateAction.setEnabled( false );

		// Change the button text and tip text
		omp.addDefaultButton( "newButton" );
		omp.addDefaultButton( "editButton" );
		omp.addButton( _duplicateAction );
		omp.addDefaultButton( "deleteButton" );

		omp.setDefaultButtonText( "newButton",
			Resources.getPaneFormulasNewFormulaActionLabel(),
			Resources.getPaneFormulasNewFormulaTip() );

		// Change the icons for the buttons
		omp.setAddButtonIcon( SASIcons.getIcon( "NewFormula" ), true );
		omp.setAddButtonIcon( SASIcons.getDisabledIcon( "NewFormula" ), false );

		omp.getEditButton().addPropertyChangeListener(
			"enabled",
			new PropertyChangeListener()
			{
				public void propertyChange( PropertyChangeEvent event )
				{
					boolean enable = ((Boolean) event.getNewValue()).booleanValue();
					// Duplicate follows edit enablement, but never while the pane is read-only.
					_duplicateAction.setEnabled( !isReadOnly() && enable );
				}
			} );

		// Associate panel with column info
		omp.setColumns( columns );
		omp.setLabel( Resources.getPaneFormulasControlLabel() );

		// Apply a renderer with an icon for a masking formula
		final JTable table = omp.getTable();
		table.setName( "_FormulasTable" );
		table.setShowGrid( false );
		TableUtil.removeCancelAction( table );

		omp.setEditEnablementFilter(
			new FilterInterface()
			{
				public boolean isMatch( Object item )
				{
					Object[] selObjs = omp.getSelectedObjects();
					// Editing needs exactly one selected formula; a null selection or several
					// selected formulas disable it.
					return selObjs != null && selObjs.length == 1;
				}
			} );

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(
			new DimensionsIconMap(),
			new TransformInterface()
			{
				public Object transform( Object o ) throws TransformException
				{
					Formula formula = (Formula) o;
					return formula.getDescription();
				}
			} )
		{
			public Component getTableCellRendererComponent(
				JTable table,
				Object value,
				boolean isSelected,
				boolean hasFocus,
				int row,
				int column )
			{
				super.getTableCellRendererComponent(
					table,
					value,
					isSelected,
					hasFocus,
					row,
					column );

				// Identity comparison: only the formula returned by getMaskingScope gets the
				// warning icon, and it is recomputed for every rendered cell.
				if ( value == getMaskingScope() )
				{
					setIcon( SASIcons.getIcon( "FormulaWarning" ) );
				}

				return this;
			}
		};
		table.setDefaultRenderer( Formula.class, renderer );

		// Disable column reordering and column visibility toggling.
		omp.getTableController().setColumnReorderingEnabled( false );
		omp.getTableController().setVisibleColumnTogglingEnabled( false );

		// Refresh the details pane when the selection changes
		table.getSelectionModel().addListSelectionListener(
			new ListSelectionListener()
			{
				public void valueChanged( ListSelectionEvent event )
				{
					// Waits until the selection settles, so a drag selection refreshes the details
					// pane once.
					if ( !event.getValueIsAdjusting() )
					{
						refreshDetailsPane();
					}
				}
			} );

		return omp;
	}

	/**
	 * Update the details for the currently selected formulas.
	 * The details pane only displays information for one
	 * formula at a time.
	 */

	void refreshDetailsPane()
	{
		Object[] selObjects = _formulasPanel.getSelectedObjects();

		// With no selection or more than one, the details pane is cleared.
		if ( selObjects == null || selObjects.length == 0 || selObjects.length >  1 )
		{
			_formulaDetailsPane.initialize( null );
		}
		else
		{
			_formulaDetailsPane.initialize( (Formula) selObjects[ 0 ] );
		}
	}

	/**
	 * Returns the list of formula targets for this pane.
	 *
	 * @return Formula targets
	 */

	public List getFormulaTargets()
	{
		return _formulasPanel.getObjects();
	}

	/**
	 * Returns the current formula type for the entire collection of formula
	 * targets.
	 *
	 * @return Valid formula type
	 */

	int getFormulaType()
	{
		return _formulaType;
	}

	/**
	 * Changes the formula type for the list of formulas.
	 *
	 * @param newValue Valid formula
	 */

	public void setFormulaType( int newValue )
	{
		_formulaType = newValue;
		List currentFormulas = _formulasPanel.getObjects();

		// Both the current formulas and the originals are passed to the type change, and the pane
		// is marked dirty even when the type is the same.
		FormulaUtils.setFormulaType( currentFormulas, _oriFormulas, newValue );
		refreshDetailsPane();
		_modified = true;
	}

	/**
	 * Returns the list model used to manage the formulas.
	 *
	 * @return List model
	 */

	public DefaultListModel getListModel()
	{
		ColumnInfoTableModel citm = (ColumnInfoTableModel) 
			TableUtil.getColumnModel(_formulasPanel.getTable().getModel());

		 DefaultListModel dlm =  (DefaultListModel) citm.getModel();
		 return dlm;
	}

	/**
	 * Determines whether any formula in this pane masks the formulas
	 * that follow it. A formula masks the following formulas if it
	 * does not have an explicit scope.
	 *
	 * @return Formula that is masking another formula, or null if none are
	 */

	Formula getMaskingScope()
	{
		List list = _formulasPanel.getObjects();

		if ( list.isEmpty() )
		{
			return null;
		}

		Iterator iterator = list.iterator();

		while ( iterator.hasNext() )
		{
			Formula formula = (Formula) iterator.next();
			List scopes = formula.getFormulaScopes();

			// The last formula is never reported, because an unscoped formula only masks formulas
			// that come after it. For example, in [A(no scope), B], A is returned; in [B, A(no
			// scope)] nothing is.
			if ( scopes.isEmpty() && iterator.hasNext() )
			{
				// An unscoped formula hides every formula after it
				return formula;
			}
		}

		return null;
	}

	/**
	 * Examines the formulas in this panel and validates their scopes.
	 */

	void validateScopes()
	{
		ErrorManager errorManager = Utils.getErrorManager( this );

		// Without an error manager, which happens before message support is set up, validation is
		// skipped silently.
		if ( errorManager == null )
		{
			return;
		}

		/*
		 * Instead of examining all of the scopes for all the formulas,
		 * just examine the arrangement of formulas in this container,
		 * which must match the ordinal number set on each formula.
		 * If any formula that precedes another formula has no scope,
		 * then it is masking another formula.
		 */

		if ( getMaskingScope() != null )
		{
			errorManager.addErrorId( SCOPE_OVERLAP_WARNING_ID, true );
		}
		else
		{
			errorManager.removeErrorId( SCOPE_OVERLAP_WARNING_ID, true );
		}
	}

	/**
	 * Examine the formulas in this panel and make sure that we have
	 * at least one formula when running in a wizard.
	 */

	void validateFormulasExist()
	{
		ErrorManager errorManager = Utils.getErrorManager( this );

		if ( errorManager == null )
		{
			return;
		}

		if ( _formulasPanel.getObjects().isEmpty() )
		{
			errorManager.addErrorId( NO_FORMULAS_ERROR_ID, true );
		}
		else
		{
			errorManager.removeErrorId( NO_FORMULAS_ERROR_ID, true );
		}
	}

	/**
	 * Initializes the error and warning messages managed
	 * by this composite panel.
	 *
	 * @param messageSupport Valid message support object
	 */

	public void initializeMessageSupport( IMessageSupport messageSupport )
	{
		ErrorManager errorManager = messageSupport.getErrorManager();

		// Warning messages
		errorManager.getErrorMap().put(
			SCOPE_OVERLAP_WARNING_ID,
			new MessageInterface()
			{
				public String getMessage( Object msgID )
				{
					Formula formula = getMaskingScope();
					// The message provider recomputes the masking formula when asked, so the text
					// shows the current offender, or an empty name if the masking has since been
					// cleared.
					String name = formula != null
						? formula.getDescription()
						: "";

					return Resources.getPaneFormulasWarningBroadScopeFmtTxt( name );
				}
			} );

		// Severity 1 keeps the scope overlap as a warning rather than the blocking no-formulas
		// error.
		errorManager.setErrorSeverity( SCOPE_OVERLAP_WARNING_ID, 1 );

		// Add an error to block moving to the next page without
		// having at least one formula defined for an account member.
		if ( _inWizard )
		{
			// The no-formulas error is registered only in the wizard; for an existing member an
			// empty formula list is allowed.
			errorManager.getErrorMap().put(
				NO_FORMULAS_ERROR_ID,
				Resources.getPaneFormulasErrorNoFormulasTxt() );
		}

		// Add a listener that will look for changes to the scopes
		// associated with the formula
		_formulasPanel.getTable().getModel().addTableModelListener(
			new TableModelListener()
			{
				public void tableChanged( TableModelEvent event )
				{
					// Refresh the error IDs
					validateScopes();

					if ( _inWizard )
					{
						validateFormulasExist();
					}
				}
			} );

		// Validate the scopes of an existing member's formulas
		if ( !_inWizard )
		{
			// An existing member's formulas are already loaded, so they are validated once here;
			// wizard panes start empty and wait for changes.
			validateScopes();
		}
	}

	/**
	 * Returns the error IDs for each possible error in this panel.
	 * These IDs can be used to identify and filter errors.
	 *
	 * @return Valid error IDs
	 */

	public Object[] getErrorIDs()
	{
		return new Object[]{ NO_FORMULAS_ERROR_ID, SCOPE_OVERLAP_WARNING_ID };
	}

	/**
	 * Enables or disables the populated fields in the panel based on the
	 * readonly flag value.
	 *
	 * @param newValue True to set readonly on formulas
	 */

	public void setReadOnly( boolean newValue )
	{
		super.setReadOnly( newValue );
		_formulasPanel.setReadOnly( newValue );
		// Duplicate is re-enabled only when the pane is writable and the edit button is currently
		// enabled.
		_duplicateAction.setEnabled( !newValue && _formulasPanel.getEditButton().isEnabled() );
	}

}
