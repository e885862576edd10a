/*
 * Builds and drives the aging page of an aggregation-table wizard, where the user turns aging on
 * or off, picks a numeric staged column to age on, says whether it holds dates or datetimes, and
 * sets an age limit, a completed-period cut-off time, a purge flag and, for simple tables, whether
 * older incoming data is allowed. The wizard hands over its shared holders through
 * doDataExchange(false), which fills the column list and loads the widgets from the aggregation
 * holder. From then on the widget listeners write each change straight back into that holder.
 * validateData enforces cross-field rules and may re-check boxes to force a valid state. onNext
 * and onBack run setAgingAndOthers, which copies spinner values into the holder and wires the
 * chosen staged column in as the aggregate aging column.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.SimpleColumn;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.visuals.util.VariableColumnListRenderer;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.text.MaskFormatter;

/**
 * The aging tab in the Aggregate Table Wizard.
 */
public class AgingTab extends WsDescriptionWizardTab 
{
	private static final long serialVersionUID = 1L;
	/**
	 * Resource bundle that supplies every "AgingTab.*" label, tooltip, message and finish-string
	 * format used here.
	 */
	private static WAdminResource bundle = new WAdminResource(
	    AgingTab.class);
	/**
	 * Fixed at construction; selects simple-table behaviour (extra incoming-data box, all numeric
	 * columns eligible, SimpleTableHolder casts) rather than the summary-table path.
	 */
	private boolean _forSimpleTable = false;
	private JCheckBox _performAgingCB = null;
	private JLabel m_columnFormatLabel = null;
	private JComboBox _columnComboBox = null;
	/**
	 * Eligible aging columns, rebuilt and sorted by initializeData and copied into the combo box
	 * model by initializeUI.
	 */
	private List m_agingColumnList = null;
	private JRadioButton m_rbDate = null;
	private JRadioButton m_rbDateTime = null;
	private JSpinner _ageLimitSpinner = null;
	private JCheckBox _purgeCB = null;
	private JCheckBox _incomingCB = null;
	/**
	 * Its listeners write completedPeriodApplied into the holder and enable the cut-off spinners
	 * to match.
	 */
	private JCheckBox _ApplyCompPeriodCB = null;
	/**
	 * Hour and minute spinners are created in createCompletedPeriodPanel during layout, so they
	 * exist only once layoutWidgets has run.
	 */
	private JSpinner _hrsSpinner = null;
	private JSpinner _minsSpinner = null;
	/**
	 * Staged-column holder taken from the wizard data; it supplies the eligible columns, the
	 * datetime-present flag and the per-column roles read and changed when the aging column is
	 * stored.
	 */
	private StagedTableHolder m_stagedTable = null;
	/**
	 * Aggregation holder shared with the other wizard tabs; every listener writes into it, so it
	 * must be set by doDataExchange(false) before any widget event fires.
	 */
	private BaseAggregationTable m_aggTable = null;
	/**
	 * Transformation model whose inner model creates the IDs and column objects for a newly added
	 * aging column.
	 */
	private AggregationTransformationModel m_aggModel = null;
	private VariableColumnListRenderer m_agingColListRenderer = null;
	
	
	/**
	 * Defaults to the non-simple variant, whose holder is treated as a SummaryTableHolder when
	 * settings are stored.
	 */
	public AgingTab() 
	{
		this(false);
	}
	

	/**
	 * Widgets are created before layout because the layout methods add the fields initialize
	 * fills; the spinners, format label and radio buttons are themselves created during layout.
	 */
	public AgingTab(boolean forSimpleTable) 
	{
		super(bundle.getString("AgingTab.Tab.Description.txt"));
		_forSimpleTable = forSimpleTable;
		initialize();
		layoutWidgets();
	}
	
	
	/**
     * Initialize all the user interface components.
     */
    @Override
    protected void initialize()
    {
    	// The combo box must exist before its renderer is set at the end of this method.
    	createPurgeCheckBox();
    	createPerformAgingCheckBox();
    	createColumnComboBox();
    	// Only simple tables get the incoming-data box, so _incomingCB stays null otherwise and
    	// each use of it is guarded by _forSimpleTable.
    	if (_forSimpleTable)
    	{
    		createIncomingCheckBox();
    	}
    	createCompletedPeriodCheckBox();
    	m_agingColListRenderer = new VariableColumnListRenderer();
    	_columnComboBox.setRenderer(m_agingColListRenderer);
    }

	
	/**
     * Layout the widgets on the UI.
     */
    protected void layoutWidgets()
    {
    	// Row count matches the adds below: purge, perform aging, column panel, age limit and
    	// completed period give 5 rows, plus the incoming-data row for simple tables gives 6.
    	if (!_forSimpleTable)
    	{
    		setLayout(new AutoSizingGridLayout(5, 1, 5, 5));
    	}
    	else
    	{
    		setLayout(new AutoSizingGridLayout(6, 1, 5, 5));
    	}
    	add(getPanelPurge());
    	add(_performAgingCB);
    	add(createPanelColumnForAging());
    	if (_forSimpleTable)
    	{
    		add(getPanelAllowIncoming());
    	}
    	add(getPanelAgeLimit());
    	add(createCompletedPeriodPanel());
    }
     
    
    private void initializeData()
    {
    	// Rebuilt on each call so the list reflects the staged holder's current state before
    	// initializeUI copies it into the combo box.
    	m_agingColumnList = getAgingColumns();
    	Collections.sort(m_agingColumnList, new ColumnComparator());
    }
    
    
    private List getAgingColumns()
    {
    	// Summary tables may age on numeric class variables and unused numeric variables, while
    	// simple tables accept any numeric variable; the caller sorts the result.
    	List eligibleCols = new ArrayList();
    	if (!_forSimpleTable)
    	{
    		eligibleCols.addAll(m_stagedTable.getOnlyNumericClassVars());
    		eligibleCols.addAll(m_stagedTable.getUnusedNumericVars());
    	}
    	else
    	{
    		eligibleCols.addAll(m_stagedTable.getAllNumericVars());
    	}
        return eligibleCols;
    }
    
    
    /**
     * Needs m_stagedTable and m_aggTable already set by doDataExchange(false), since both steps
     * read them.
     */
    public void refreshAgingColumnList()
   	{
    	initializeData();
    	initializeUI();
   	}


	/**
     * Initialize and/or refresh user interface elements.
     */
    protected void initializeUI()
    {
    	// A stored cut-off time in "HH:MM" form is split on the colon, for example "07:05" gives
    	// hrs 7 and mins 5; a value with no colon leaves the spinners as they are.
    	if (!(m_aggTable.cutOffTime == null || m_aggTable.cutOffTime.equals("")))
    	{
    		String tm = m_aggTable.cutOffTime;
        	String[] nums = tm.split(":");
        	if (nums.length > 1)
        	{
        		int hrs = ((new Integer(nums[0])).intValue());
        		int mins = ((new Integer(nums[1])).intValue());
        		_hrsSpinner.setValue(new Integer(hrs));
        		// The editor text is set explicitly as well as the model value so the field shows
        		// the loaded number at once, without leading zeros.
        		JSpinner.NumberEditor hrsNumberEditor = (JSpinner.NumberEditor) _hrsSpinner.getEditor();
        		hrsNumberEditor.getTextField().setText(String.valueOf(hrs));
        		
        		_minsSpinner.setValue(new Integer(mins));
        		JSpinner.NumberEditor minsNumberEditor = (JSpinner.NumberEditor) _minsSpinner.getEditor();
        		minsNumberEditor.getTextField().setText(String.valueOf(mins));
        	}
    	}
    	
    	// The check boxes are toggled before being set so that their listeners always fire
    	if (!m_stagedTable.isDatetimePresent())
    	{
    		// With no datetime column, setting true then false makes the item listener run with
    		// false, which stores completedPeriodApplied as false and disables both cut-off
    		// spinners before the box is disabled.
    		_ApplyCompPeriodCB.setSelected(true);
    		_ApplyCompPeriodCB.setSelected(false); 
    		_ApplyCompPeriodCB.setToolTipText(bundle.getString("AgingTab.Label.ApplyCompletedPeriod.Disabled.tip"));
    		_ApplyCompPeriodCB.setEnabled(false);
    	}
    	else
    	{
    		_ApplyCompPeriodCB.setEnabled(true);
    		if (m_aggTable.completedPeriodApplied == _ApplyCompPeriodCB.isSelected())
			{
    			_ApplyCompPeriodCB.setSelected(!m_aggTable.completedPeriodApplied);
    			_ApplyCompPeriodCB.setSelected(!m_aggTable.completedPeriodApplied);
			}
    		_ApplyCompPeriodCB.setSelected(m_aggTable.completedPeriodApplied);
    	}
    
    	if (_forSimpleTable)
    	{
    		// The incoming-data box exists only for simple tables, so the holder is cast to
    		// SimpleTableHolder here.
    		_incomingCB.setSelected(((SimpleTableHolder) m_aggTable).allowOlderData);
    	}
    	
    	// A DefaultComboBoxModel built from a non-empty array starts with its first entry
    	// selected, so the stored column is reselected below or the selection is cleared.
    	_columnComboBox.setModel(new DefaultComboBoxModel(this.m_agingColumnList.toArray()));
    	
    	if (m_aggTable.performAging == _performAgingCB.isSelected())
    	{
    		_performAgingCB.setSelected(!m_aggTable.performAging);
    		_performAgingCB.setSelected(!m_aggTable.performAging);
    	}
    	_performAgingCB.setSelected(m_aggTable.performAging);	
    	
    	IColumn agingCol = m_aggTable.agingColumnStaged;
    	if (agingCol != null)
    	{
    		// Selecting the stored column runs the combo listeners, which write it back to the
    		// holder and choose a radio button from its format.
    		_columnComboBox.setSelectedItem(agingCol);
    		
    		String colFormat = agingCol.getFormat();
    		if (colFormat.trim().length() <= 0)
    		{
    			m_columnFormatLabel.setText(CommonResource.getString("Common.None.txt"));
    		}
    		else
    		{
    			m_columnFormatLabel.setText(colFormat);
    		}
    		
    		boolean isDateFormat = Util.isDateFormat(colFormat);
    		boolean isDateTimeFormat = Util.isDateTimeFormat(colFormat);
    		
    		// When the format matches both tests or neither, the type cannot be inferred, so both
    		// buttons are enabled; otherwise only the matching one is.
    		if (isDateFormat == isDateTimeFormat)
    		{
    			m_rbDate.setEnabled(true);
    			m_rbDateTime.setEnabled(true);
    		}
    		else
    		{
    			m_rbDate.setEnabled(isDateFormat);
    			m_rbDateTime.setEnabled(isDateTimeFormat);
    		}
    	}
    	else
    	{
    		// Clearing the selection makes the combo listeners store null as the staged aging
    		// column and blank the format label.
    		_columnComboBox.setSelectedIndex(-1);
    	}
    	
    	// The stored type is applied after the combo listeners, which may have picked a radio
    	// button from the format; any value other than "DATE" selects the datetime button.
    	if (m_aggTable.agingColType.equals("DATE"))
    	{
    		m_rbDate.setSelected(true);
    	}
    	else
    	{
    		m_rbDateTime.setSelected(true);
    	}
    	
    	_ageLimitSpinner.setValue(m_aggTable.ageLimit);
    	JSpinner.NumberEditor spinnerNumberEditor = (JSpinner.NumberEditor) _ageLimitSpinner.getEditor();
		// ageLimit is an Integer object, and its text is mirrored into the editor for the same
		// reason as the cut-off spinners.
		spinnerNumberEditor.getTextField().setText(m_aggTable.ageLimit.toString());
		
    	if (m_aggTable.purgeOutputTable == _purgeCB.isSelected())
    	{
    		_purgeCB.setSelected(!m_aggTable.purgeOutputTable);
    		_purgeCB.setSelected(!m_aggTable.purgeOutputTable);
    	}
    	_purgeCB.setSelected(m_aggTable.purgeOutputTable);
    	_performAgingCB.requestFocus();
    }
    

	/**
	 * Validates the user inputs
	 * @return boolean - true if input is valid
	 */
	@Override
	public boolean validateData()
	{
		// The column, age limit and type checks apply only when aging is on; the summary-table
		// checks further down run either way.
		if (m_aggTable.performAging)
		{
			// Aging without a column fails, and the combo box is cleared so no stale entry is
			// shown with the message.
			if (m_aggTable.agingColumnStaged == null)
			{
				_columnComboBox.setSelectedIndex(-1);
				String msg = bundle.getString("AgingTab.SelectAgingColumn.txt");
				String title = CommonResource.getString("Common.Select.txt");
				MessageUtil.displayMessage(msg, title, 2);
				return false;
			}
			
			if (m_aggTable instanceof SummaryTableHolder)
			{
				SummaryTableHolder sumTable = (SummaryTableHolder) m_aggTable;
				// When the summary table cannot gain columns, the aging column must already be a
				// class column, looked up by the staged column's name.
				if (!sumTable.addingColumnsAllowed)
				{
					IColumn selectedStagedCol = m_aggTable.agingColumnStaged;
					IColumn classCol = (IColumn) sumTable.classCols.get(selectedStagedCol.getName());
					if (classCol == null)
					{
						// The numeric class columns are collected as valid choices; if there are
						// none, a plain message is shown instead of a list.
						Iterator itClass = sumTable.classCols.values().iterator();
						List clsNames = new ArrayList();
						while (itClass.hasNext())
						{
							IColumn col = (IColumn) itClass.next();
							if (col.getType() == IColumn.NUMERIC)
							{
								clsNames.add(col.getName());
							}
						}
						String title = CommonResource.getString("Common.Select.txt");
						if (clsNames.size() > 0)
						{
							String msg = bundle.getString("AgingTab.SelectExistingClassColumn.txt");
							MessageUtil.displayListMessage(msg, clsNames, title, 2);
						}
						else
						{
							String msg = bundle.getString("AgingTab.NoClassColumns.txt");
							MessageUtil.displayMessage(msg, title, 2);
						}
						return false;	
					}
				}
			}
			
			// The age limit must be a positive whole number.
			if (((Integer) _ageLimitSpinner.getValue()).intValue() <= 0)
			{
				String msg = bundle.getString("AgingTab.NoAgingLimit.msg.txt");
				String title = CommonResource.getString("Common.InvalidValue.txt");
				MessageUtil.displayMessage(msg, title, 1);
				return false;
			}
			
			// With both buttons enabled the column type cannot be told from the format alone, so
			// the user must confirm the chosen type. The choice is written to the holder before
			// asking. Only Yes accepts, and the checks below then still run.
			if (m_rbDate.isEnabled() && m_rbDateTime.isEnabled())
			{
				String SASColumnFormat = m_aggTable.agingColumnStaged.getFormat();
				// Both buttons are enabled only when the two format tests agree, and this prompt
				// is shown only when neither test matches; a format matching both is accepted
				// without asking.
				if (!(Util.isDateFormat(SASColumnFormat) && Util.isDateTimeFormat(SASColumnFormat)))
				{
					m_aggTable.agingColType = m_rbDate.isSelected() ? "DATE" : "DATETIME";
					
					String msg = bundle.formatString("AgingTab.ConfirmAgingColumn.msg.fmt", m_aggTable.agingColType);
					String title = CommonResource.getString("Common.Confirm.txt");
					
					int eAnswer = JOptionPane.showConfirmDialog(this, msg, title, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					switch (eAnswer)
					{
						case JOptionPane.YES_OPTION: break;
						case JOptionPane.NO_OPTION: return false;
						case JOptionPane.CANCEL_OPTION: return false;
						case JOptionPane.CLOSED_OPTION: return false;
						default: return false;
					}
				}
			}
		}
		
		if (m_aggTable instanceof SummaryTableHolder)
		{
			// For summary tables with a datetime column, any rank that uses completed days needs
			// both aging and the completed period on; both boxes are re-checked, which runs their
			// listeners and updates the holder, and the page stays open.
			if (m_stagedTable.isDatetimePresent())
			{
				if (!(_performAgingCB.isSelected() && _ApplyCompPeriodCB.isSelected()))
				{
					List ranks = ((SummaryTableHolder) m_aggTable).getRankNamesWithCompDays();
					if (ranks.size() > 0)
					{
						MessageUtil.displayListMessage(bundle.getString("AgingTab.CompletedDaysTurnOff.txt"), ranks, 1);
						_performAgingCB.setSelected(true);
						_ApplyCompPeriodCB.setSelected(true);
						return false;
					}
				}
			}
			
			// Percent-change columns need aging, so turning it off is reverted and listed.
			if (!_performAgingCB.isSelected())
			{
				if (((SummaryTableHolder) m_aggTable).pctChangeCols.size() > 0)
				{
					List pcts = ((SummaryTableHolder) m_aggTable).getPercentChangeNames();
					MessageUtil.displayListMessage(bundle.getString("AgingTab.AgingTurnOff.txt"), pcts, 1);
					_performAgingCB.setSelected(true);
					return false;
				}
			}
		}
		
		return true;
	}
    
	/**
	 * Loads the wizard data into the UI when saveToModel is false; nothing is
	 * done when it is true.
	 * @param saveToModel boolean - value indicating data exchange is from UI to models 
	 * or vice versa
     * @return boolean - always true
	 */
	public boolean doDataExchange(boolean saveToModel) 
	{
		// The wizard dialog is the top-level ancestor, and its shared data map provides the three
		// holders by key.
		WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
		if (!saveToModel)
		{
			// The holders are fetched before initializeData and initializeUI, because both read
			// them.
			m_stagedTable = (StagedTableHolder) waWizardDialog.getWizardData("StagedColumnHolder");
			m_aggTable = (BaseAggregationTable) waWizardDialog.getWizardData("AggTableHolder");
			m_aggModel = (AggregationTransformationModel) waWizardDialog.getWizardData("AggXformModel");
			
			initializeData();
			initializeUI();
			setHasBeenShown(true);
			
			// The visited-tabs set is optional; when present this tab is recorded in it.
			Set tabs = (Set) waWizardDialog.getWizardData("VisitedTabs");
			if (tabs != null)
			{
				tabs.add(this);
			}
		}	
		return true;
	}
	
	
	protected void setAgingAndOthers()
	{
		// Unchecking the box runs its item listener when it was checked, which stores
		// completedPeriodApplied as false and disables the cut-off spinners.
		if (!m_aggTable.performAging)
		{
			_ApplyCompPeriodCB.setSelected(false);
		}
		if(m_aggTable.performAging)
		{
			m_aggTable.ageLimit = (Integer) _ageLimitSpinner.getValue();
			// The cut-off time is built as zero-padded "HH:MM": hrs 7 and mins 5 give "07:05", and
			// hrs 14 and mins 30 give "14:30".
			StringBuffer cutTm = new StringBuffer();
			int hrs = ((Integer) _hrsSpinner.getValue()).intValue();
			if (hrs < 10)
			{
				cutTm.append("0");
			}
			int mins = ((Integer) _minsSpinner.getValue()).intValue();
			if (mins < 10)
			{
				cutTm.append(hrs).append(":").append("0").append(mins);
			}
			else
			{
				cutTm.append(hrs).append(":").append(mins);
			}
			m_aggTable.cutOffTime = cutTm.toString();
			
			m_aggTable.agingColType = m_rbDate.isSelected() ? "DATE" : "DATETIME";
			
			// The completed-period column is the staged table's datetime column when the period
			// applies; otherwise it is cleared.
			if (m_aggTable.completedPeriodApplied)
			{
				m_aggTable.cmplPeriodColStaged = m_stagedTable.getDatetimeColumn();
			}
			else
			{
				m_aggTable.cmplPeriodColStaged = null;
			}
			
			// Without a chosen column the time, type and period settings are kept, but no
			// aggregate aging column is linked.
			if (m_aggTable.agingColumnStaged == null)
			{
				return;
			}
			
			if (!_forSimpleTable)
			{
				SummaryTableHolder sumHolder = (SummaryTableHolder) m_aggTable;
				
				try 
				{
					// Role 'U' on the chosen column means a new class column is built for it; role
					// 'C' means an existing class column is reused; any other role links nothing.
					if (m_stagedTable.getSummaryRole(m_aggTable.agingColumnStaged.getName()) == 'U')
					{					
						// if aging is on some other column
						if (m_aggTable.agingColumnAgg != null)
					    {
							// The previous aging column's first source is its staged column, whose
							// role is reset to 'U' only when the holder removes the old aging
							// column successfully; otherwise the old column just loses its aging
							// flag.
							IColumn[] srcs = ((ITMSColumn) m_aggTable.agingColumnAgg).getSources();
							IColumn tempStaged = null;
							if (srcs != null && srcs.length > 0)
							{
								tempStaged = srcs[0];
							}
							if (sumHolder.removeExistingAgingColumn(new ArrayList()) != BaseAggregationTable.DEL_SUCCESSFUL)
							{
								((ClassColumn)m_aggTable.agingColumnAgg).setAgingColumn(false);
							}
							else
							{
								if (tempStaged != null)
								{
									m_stagedTable.setSummaryRole(tempStaged.getName(), 'U');										
								}
							}
					    }
						// The new class column gets an ID created against the default repository,
						// is flagged as the aging column, takes role 'C' and is registered in
						// classCols under the staged column's name.
						String reposID = Workspace.getWorkspace().getDefaultRepository().getFQID();
						String sID = m_aggModel.getIModel().createIDForNewObject(reposID);
						ClassColumn cls = new ClassColumn(sID, m_aggModel.getIModel(), m_aggTable.getTable(), m_aggTable.agingColumnStaged);
						cls.setAgingColumn(true);
						m_stagedTable.setSummaryRole(m_aggTable.agingColumnStaged.getName(), 'C');
						sumHolder.classCols.put(m_aggTable.agingColumnStaged.getName(), cls);
						m_aggTable.agingColumnAgg = cls;
					}
					else if (m_stagedTable.getSummaryRole(m_aggTable.agingColumnStaged.getName()) == 'C')
					{
						// The old aging column is detached only when its first source has a
						// different ID from the chosen staged column, so choosing the same column
						// again keeps it.
						boolean sameAging = false;
						if (m_aggTable.agingColumnAgg != null)
					    {
							IColumn[] srcs = ((ITMSColumn) m_aggTable.agingColumnAgg).getSources();
							IColumn tempStaged = null;
							if (srcs != null && srcs.length > 0)
							{
								tempStaged = srcs[0];
								if (tempStaged.getID().equals(m_aggTable.agingColumnStaged.getID()))
								{
									sameAging = true;
								}
							}
							if (!sameAging)
							{
								if (sumHolder.removeExistingAgingColumn(new ArrayList()) != BaseAggregationTable.DEL_SUCCESSFUL)
								{
									((ClassColumn)m_aggTable.agingColumnAgg).setAgingColumn(false);
								}
								else
								{
									if (tempStaged != null)
									{
										m_stagedTable.setSummaryRole(tempStaged.getName(), 'U');
									}
								}
							}
					    }
						// With role 'C' the class column is expected under the staged name in
						// classCols; it is flagged and becomes the aggregate aging column.
						ClassColumn newAgingCol = (ClassColumn) sumHolder.classCols.get(m_aggTable.agingColumnStaged.getName());
						newAgingCol.setAgingColumn(true);
						m_aggTable.agingColumnAgg = newAgingCol;
					}
				}
				catch (RemoteException ex) {Workspace.handleRemoteException(ex);}
				catch (TransformDoesNotExistException e) {e.printStackTrace();}
				catch (ColumnNotFoundException e) {e.printStackTrace();}
			}
			else
			{
				// The simple-table path mirrors the summary one, but uses detail columns, role 'D'
				// and SimpleColumn in place of class columns, role 'C' and ClassColumn.
				SimpleTableHolder simHolder = (SimpleTableHolder) m_aggTable;
				
				try 
				{
					if (m_stagedTable.getSummaryRole(m_aggTable.agingColumnStaged.getName()) == 'U')
					{					
						// if aging is on some other column
						if (m_aggTable.agingColumnAgg != null)
					    {
							IColumn[] srcs = ((ITMSColumn) m_aggTable.agingColumnAgg).getSources();
							IColumn tempStaged = null;
							if (srcs != null && srcs.length > 0)
							{
								tempStaged = srcs[0];
							}
							if (simHolder.removeExistingAgingColumn(new ArrayList()) != BaseAggregationTable.DEL_SUCCESSFUL)
							{
								((SimpleColumn)m_aggTable.agingColumnAgg).setAgingColumn(false);
							}
							else
							{
								if (tempStaged != null)
								{
									m_stagedTable.setSummaryRole(tempStaged.getName(), 'U');										
								}
							}
					    }
						String reposID = Workspace.getWorkspace().getDefaultRepository().getFQID();
						String sID = m_aggModel.getIModel().createIDForNewObject(reposID);
						// The new detail column is flagged as the aging column, takes role 'D' and
						// is registered in detailCols under the staged name.
						SimpleColumn agingCol = new SimpleColumn(sID, m_aggModel.getIModel(), m_aggTable.getTable(), m_aggTable.agingColumnStaged);
						agingCol.setAgingColumn(true);
						m_stagedTable.setSummaryRole(m_aggTable.agingColumnStaged.getName(), 'D');
						simHolder.detailCols.put(m_aggTable.agingColumnStaged.getName(), agingCol);
						m_aggTable.agingColumnAgg = agingCol;
					}
					else if (m_stagedTable.getSummaryRole(m_aggTable.agingColumnStaged.getName()) == 'D')
					{
						boolean sameAging = false;
						if (m_aggTable.agingColumnAgg != null)
					    {
							IColumn tempStaged = null;
							IColumn[] srcs = ((ITMSColumn) m_aggTable.agingColumnAgg).getSources();
							if (srcs != null && srcs.length > 0)
							{
								tempStaged = srcs[0];
								if (tempStaged.getID().equals(m_aggTable.agingColumnStaged.getID()))
								{
									sameAging = true;
								}
							}
							if (!sameAging)
							{
								if (simHolder.removeExistingAgingColumn(new ArrayList()) != BaseAggregationTable.DEL_SUCCESSFUL)
								{
									((SimpleColumn)m_aggTable.agingColumnAgg).setAgingColumn(false);
								}
								else
								{
									if (tempStaged != null)
									{
										m_stagedTable.setSummaryRole(tempStaged.getName(), 'U');
									}
								}
							}
					    }
						// With role 'D' the detail column is expected under the staged name in
						// detailCols.
						SimpleColumn newAgingCol = (SimpleColumn) simHolder.detailCols.get(m_aggTable.agingColumnStaged.getName());
						newAgingCol.setAgingColumn(true);
						m_aggTable.agingColumnAgg = newAgingCol;
					}
				}
				catch (RemoteException ex) {Workspace.handleRemoteException(ex);}
				catch (TransformDoesNotExistException e) {e.printStackTrace();}
				catch (ColumnNotFoundException e) {e.printStackTrace();}
			}
		}
		else
		{
			// With aging off the completed-period column is cleared, while the other stored aging
			// settings are left as they are.
			m_aggTable.cmplPeriodColStaged = null; 
		}
	}
	
	/**
	 * Stores the aging settings before moving to the next tab.
	 */	
	@Override
	public void onNext()
	{
		// Stores the settings whichever way the user leaves the page, so both directions go
		// through the same path.
		setAgingAndOthers();
	}
	
	/**
	 * Stores the aging settings before moving to the previous tab.
	 */	
	@Override
	public void onBack()
	{
		setAgingAndOthers();
	}
	
	/**
	 * Returns a string to be displayed after the completion of the Aggregate table wizard
	 * @return String that describes the outcome and the action taken
	 */
	@Override
	public String createFinishString() 
	{
		StringBuffer finishString = new StringBuffer(10);
		
		// Boolean flags pick their text through keys built as "Common.true.txt" or
		// "Common.false.txt".
		String msgString = bundle.formatString("AgingTab.FinishString.PerformAging.msg.fmt", 
				CommonResource.getString("Common." + m_aggTable.performAging + ".txt"));
		
		finishString.append(msgString);
		
		if (m_aggTable.performAging)
		{
			String agingColumn = "";
			if (m_aggTable.agingColumnStaged != null)
			{
				agingColumn = bundle.formatString("AgingTab.FinishString.AgingColumn.msg.fmt", 
						 m_aggTable.agingColumnStaged.getName());		
			}
			
			// The type text comes from a key built from agingColType, such as
			// "AgingTab.FinishString.DATE.txt".
			String columnRepresents = bundle.getString("AgingTab.FinishString." + m_aggTable.agingColType + ".txt");
			String ageColumnRepresent = bundle.formatString("AgingTab.FinishString.AgeColumnRepresent.msg.fmt", columnRepresents);
			
			String ageLimit = bundle.formatString("AgingTab.FinishString.AgeLimit.msg.fmt", _ageLimitSpinner.getValue());
			
			
			finishString.append(agingColumn);
			finishString.append(ageColumnRepresent);
			finishString.append(ageLimit);
			
			if (_forSimpleTable)
			{
				SimpleTableHolder simHolder = (SimpleTableHolder) m_aggTable;
				String msgFmt = bundle.formatString("AgingTab.FinishString.AllowIncoming.msg.fmt",
						CommonResource.getString("Common." + simHolder.allowOlderData + ".txt"));
				finishString.append(msgFmt);
			}
			
			String compPeriodApplied = CommonResource.getString("Common." + m_aggTable.completedPeriodApplied + ".txt");
			finishString.append(bundle.formatString("AgingTab.FinishString.ApplyCompletedPeriodFlag.msg.fmt", compPeriodApplied));
			
			// The cut-off time is reported only when the completed period applies; the purge line
			// is added whether aging is on or off.
			if (m_aggTable.completedPeriodApplied)
			{
				finishString.append(bundle.formatString("AgingTab.FinishString.CutOffTime.msg.fmt", m_aggTable.cutOffTime));
			}
		}
		
		String purgeMsg = bundle.formatString("AgingTab.FinishString.Purge.msg.fmt",
				CommonResource.getString("Common." + m_aggTable.purgeOutputTable + ".txt"));
		finishString.append(purgeMsg);
		
		return finishString.toString();
	}
	
	
	/**
     * Create the purge check box.
     */
	private void createPurgeCheckBox()
	{
		// The listener keeps purgeOutputTable in step with the box, including changes made in
		// code.
		_purgeCB = WsUIUtilities.createCheckBox(bundle, "AgingTab.CheckBox.Purge", 5);		
    	_purgeCB.addItemListener(new ItemListener()
		    {
		        public void itemStateChanged(ItemEvent e)
		        {
		        	m_aggTable.purgeOutputTable = _purgeCB.isSelected();
		        }
		    }
		);
	}
		
	/**
     * Create the Perform Aging check box.
     */
	private void createPerformAgingCheckBox()
	{
		_performAgingCB = WsUIUtilities.createCheckBox(bundle, "AgingTab.Label.PerformAging", 5);
		// The item listener runs on every state change, including setSelected calls, and the
		// action listener on user clicks, so both share one body that stores the flag and enables
		// the dependent widgets.
		_performAgingCB.addItemListener(new ItemListener()
		    {
		        public void itemStateChanged(ItemEvent e)
		        {
		        	m_aggTable.performAging = _performAgingCB.isSelected();
		        	_columnComboBox.setEnabled(m_aggTable.performAging);
			        _ageLimitSpinner.setEnabled(m_aggTable.performAging);
			        m_rbDate.setEnabled(m_aggTable.performAging);
			        m_rbDateTime.setEnabled(m_aggTable.performAging);
			        
			        // Without a datetime column the completed-period box stays unchecked and
			        // disabled whatever aging is set to.
			        if (!m_stagedTable.isDatetimePresent())
			    	{
			    		_ApplyCompPeriodCB.setSelected(false);
			    		_ApplyCompPeriodCB.setEnabled(false);
			    	}
			        else
			        {
			        	_ApplyCompPeriodCB.setEnabled(m_aggTable.performAging);
			        }
			        
			        // The cut-off spinners need both aging and the completed period on.
			        _hrsSpinner.setEnabled(m_aggTable.performAging && m_aggTable.completedPeriodApplied);
			        _minsSpinner.setEnabled(m_aggTable.performAging && m_aggTable.completedPeriodApplied);
		        	
		        	if (_forSimpleTable)
		        	{
		        		_incomingCB.setEnabled(m_aggTable.performAging);
		        	}
		        	// Reselecting the stored column once the combo box is enabled runs the combo
		        	// listeners again, refreshing the format label and radio buttons.
		        	IColumn agingCol = m_aggTable.agingColumnStaged;
		        	if (agingCol != null)
		        	{
		        		_columnComboBox.setSelectedItem(agingCol);
		        	}
		        }
		    }
		);
		_performAgingCB.addActionListener(new ActionListener()
	    {
	        public void actionPerformed(ActionEvent e)
	        {
	        	m_aggTable.performAging = _performAgingCB.isSelected();
	        	_columnComboBox.setEnabled(m_aggTable.performAging);
		        _ageLimitSpinner.setEnabled(m_aggTable.performAging);
		        m_rbDate.setEnabled(m_aggTable.performAging);
		        m_rbDateTime.setEnabled(m_aggTable.performAging);
		        
		        if (!m_stagedTable.isDatetimePresent())
		    	{
		    		_ApplyCompPeriodCB.setSelected(false);
		    		_ApplyCompPeriodCB.setEnabled(false);
		    	}
		        else
		        {
		        	_ApplyCompPeriodCB.setEnabled(m_aggTable.performAging);
		        }
		        _hrsSpinner.setEnabled(m_aggTable.performAging && m_aggTable.completedPeriodApplied);
		        _minsSpinner.setEnabled(m_aggTable.performAging && m_aggTable.completedPeriodApplied);
		        
	        	if (_forSimpleTable)
	        	{
	        		_incomingCB.setEnabled(m_aggTable.performAging);
	        	}
	        	IColumn agingCol = m_aggTable.agingColumnStaged;
	        	if (agingCol != null)
	        	{
	        		_columnComboBox.setSelectedItem(agingCol);
	        	}
	        }
	    }
	);
	}
		
	/**
     * Create the allow incoming check box.
     */
	private void createIncomingCheckBox()
	{
		// The listener copies the box into the simple holder's allowOlderData, so this box is
		// created only for simple tables.
		_incomingCB = WsUIUtilities.createCheckBox(bundle, "AgingTab.CheckBox.AllowIncoming", 5);
		_incomingCB.addItemListener(new ItemListener()
		    {
		        public void itemStateChanged(ItemEvent e)
		        {
		        	((SimpleTableHolder) m_aggTable).allowOlderData = _incomingCB.isSelected();
		        }
		    }
		);
	}
	
	private void createCompletedPeriodCheckBox()
	{
		// These listeners enable the cut-off spinners from this box alone; the perform-aging
		// listeners combine it with the aging flag.
		_ApplyCompPeriodCB = WsUIUtilities.createCheckBox(bundle, "AgingTab.Label.ApplyCompletedPeriod", 5);
		_ApplyCompPeriodCB.addItemListener(new ItemListener()
	    {
	        public void itemStateChanged(ItemEvent e)
	        {
	        	m_aggTable.completedPeriodApplied = _ApplyCompPeriodCB.isSelected();
	        	_hrsSpinner.setEnabled(m_aggTable.completedPeriodApplied);
	        	_minsSpinner.setEnabled(m_aggTable.completedPeriodApplied);
	        }
	    }
		);
		_ApplyCompPeriodCB.addActionListener(new ActionListener()
	    {
	        public void actionPerformed(ActionEvent e)
	        {
	        	m_aggTable.completedPeriodApplied = _ApplyCompPeriodCB.isSelected();
	        	_hrsSpinner.setEnabled(m_aggTable.completedPeriodApplied);
	        	_minsSpinner.setEnabled(m_aggTable.completedPeriodApplied);
	        }
	    }
		);
	}
	
		
    /**
     * Instantiate and initialize the column list combo box.
     */
    private void createColumnComboBox()
    {
        // Item and action listeners share one body, so selections made in code and by the user
        // both update the holder.
        _columnComboBox = new JComboBox();
        _columnComboBox.setEditable(false);
        _columnComboBox.setPreferredSize(new Dimension(150, 20));
        _columnComboBox.addItemListener(new ColumnListItemListener());
        _columnComboBox.addActionListener(new ColumnListActionListener());
        _columnComboBox.setToolTipText(bundle.getString("AgingTab.DropDown.Column.tip"));
    }
	
		
    private JPanel createPanelColumnForAging()
    {
    	// Three stacked rows: the column selector, the read-only format of the chosen column, and
    	// the date or datetime buttons.
    	JPanel panelColumnForAging = new JPanel(new AutoSizingGridLayout(3, 1, 10, 10));
    	JPanel panelColumn = new JPanel(new AutoSizingGridLayout(1, 2, 10, 7));
    	JPanel panelColumnFormat = new JPanel(new AutoSizingGridLayout(1, 2, 10, 7));
    	
    	String borderTitle = bundle.getString("AgingTab.ColumnForAgingColumnBorder.Title.txt");
    	panelColumnForAging.setBorder(getBorder(borderTitle));
    	JLabel columnLabel = WsUIUtilities.createLabelForComponent(_columnComboBox, bundle.getString("AgingTab.Label.Column.txt"));
		panelColumn.add(columnLabel);
		panelColumn.add(_columnComboBox);
		
		JLabel columnFormatLabel = new JLabel(bundle.getString("AgingTab.Label.ColumnFormat.txt"));
		// Created here, so initializeUI and the combo listeners depend on layout having run first.
		m_columnFormatLabel = new JLabel();
		panelColumnFormat.add(columnFormatLabel);
		panelColumnFormat.add(m_columnFormatLabel);
		
		panelColumnForAging.add(panelColumn);
		panelColumnForAging.add(panelColumnFormat);
		panelColumnForAging.add(getColumnRepresentPanel());
		panelColumnForAging.setPreferredSize(new Dimension(350, 160));
		return panelColumnForAging;
    }
    
    /**
     * Create the completed period panel with the cut-off time spinners.
     * @return JPanel for this panel
     */
    private JPanel createCompletedPeriodPanel()
    {
    	JPanel panelColumnForComp = new JPanel(new AutoSizingGridLayout(2, 1, 10, 10));
		panelColumnForComp.add(_ApplyCompPeriodCB);
		
		JPanel panelCutOffTime = new JPanel(new AutoSizingGridLayout(1, 2, 10, 5));
		
		JPanel panelHour = new JPanel(new AutoSizingGridLayout(2, 1, 10, 5));
		JPanel panelMinute = new JPanel(new AutoSizingGridLayout(2, 1, 10, 5));
		JPanel panelOuterHM = new JPanel(new AutoSizingGridLayout(1, 3, 10, 5));
		
		JLabel cutOffLabel = WsUIUtilities.createLabelForComponent(_hrsSpinner, bundle.getString("AgingTab.Label.CutOffTime.txt"));
		panelCutOffTime.add(cutOffLabel);
		
		// Hours range from 0 to 23 and minutes from 0 to 59, each editor limited to two digits.
		_hrsSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));
		String toolTipText = bundle.getString("AgingTab.Label.Hours.tip");
		setEditorAndSize(_hrsSpinner, new Dimension(40, 20), toolTipText, 2);
		_hrsSpinner.setToolTipText(toolTipText);
		panelHour.add(_hrsSpinner);
		panelHour.add(new JLabel(bundle.getString("AgingTab.Label.Hours.txt")));
		
		_minsSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));
		String minsToolTipText = bundle.getString("AgingTab.Label.Minutes.tip");
		setEditorAndSize(_minsSpinner, new Dimension(40, 20), minsToolTipText, 2);
		_minsSpinner.setToolTipText(minsToolTipText);
		panelMinute.add(_minsSpinner);
		panelMinute.add(new JLabel(bundle.getString("AgingTab.Label.Minutes.txt")));
	
		panelOuterHM.add(panelHour);
		JLabel colonLabel = new JLabel(":");
		panelOuterHM.add(colonLabel);
		panelOuterHM.add(panelMinute);		
		
		panelCutOffTime.add(panelOuterHM);
		
		panelColumnForComp.add(panelCutOffTime);
		
		return panelColumnForComp;
    }
	
	
	/**
     * Create a new formatter based on a string mask
     * @return MaskFormatter
     */
    protected MaskFormatter createFormatter(String s)
    {
    	// Returns null when the mask cannot be parsed, after printing the parse message to
    	// standard error.
    	MaskFormatter formatter = null;
    	try
        {
            formatter = new MaskFormatter(s);
        }
    	catch (ParseException exc)
        {
            System.err.println("formatter is bad: " + exc.getMessage());
            
        }
    	return formatter;
    }
	
	
	/**
     * Create a new panel that contains a row of radio buttons that represents
     * the various Aging column represent.
     */
	 private JPanel getColumnRepresentPanel()
	 {
	  	// Both buttons share a group, so only one is selected at a time; Date is selected by
	  	// default.
	  	JPanel panelColumnRepresent = new JPanel(new AutoSizingGridLayout(3, 1, 10, 2));
	  	ButtonGroup bGroup = new ButtonGroup();
	  	RadioButtonListener buttonListener = new RadioButtonListener();
	  	
	  	JLabel columnRepresentLabel = new JLabel(bundle.getString("AgingTab.Label.ColumnRepresent.txt"));
    	// The action commands "DATE" and "DATETIME" are the values RadioButtonListener stores in
    	// agingColType; setSelected in code fires no action event, so such selections reach the
    	// holder only through validateData or setAgingAndOthers.
    	m_rbDate = getRadioButton("DATE", buttonListener, bGroup);
    	m_rbDateTime = getRadioButton("DATETIME", buttonListener, bGroup);
	  	
	  	panelColumnRepresent.add(columnRepresentLabel);
	  	panelColumnRepresent.add(m_rbDate);
	  	panelColumnRepresent.add(m_rbDateTime);
	  	m_rbDate.setSelected(true);
	  	return panelColumnRepresent;
	}
	
	
	/**
     * @param key the action command and resource key suffix of the button
     * @param buttonListener
     * @param bGroup
     * @return the new radio button
     */
    private JRadioButton getRadioButton(String key, RadioButtonListener buttonListener, ButtonGroup bGroup)
    {
    	// The resource key is built from the action command, such as "AgingTab.RadioButton.DATE".
    	JRadioButton rButton = WsUIUtilities.createRadioButton(bundle, "AgingTab.RadioButton." + key, 5);
    	bGroup.add(rButton);
    	rButton.setActionCommand(key);
    	rButton.addActionListener(buttonListener);
    	return rButton;
	}
	
	
	/**
     * Create the age limit panel. 
     * @return JPanel for this panel
     */
	private JPanel getPanelAgeLimit()
	{
		JPanel panelAgeLimit = new JPanel(new AutoSizingGridLayout(1, 2, 10, 10));
		JLabel ageLimitLabel = WsUIUtilities.createLabelForComponent(_ageLimitSpinner, bundle.getString("AgingTab.Label.AgeLimit.txt"));
		String toolTipText = bundle.getString("AgingTab.Label.AgeLimit.tip");
		// Range 1 to 9999 with a four-character editor, matching the largest value's digit count.
		_ageLimitSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 9999, 1));
		setEditorAndSize(_ageLimitSpinner, new Dimension(60, 20), toolTipText, 4);
		_ageLimitSpinner.setToolTipText(toolTipText);
		panelAgeLimit.add(ageLimitLabel);
		panelAgeLimit.add(_ageLimitSpinner);
		return panelAgeLimit;
	}
	
	
	private void setEditorAndSize(JSpinner spinner, Dimension dim, String toolTipText, int maxChars)
	{
		String ACCEPTABLE_NOS = "0123456789";
		// The "0" pattern shows whole numbers only, and the replacement document limits the field
		// to maxChars characters from the accepted digits.
		JSpinner.NumberEditor spinnerNumberEditor = new JSpinner.NumberEditor(spinner, "0");
		LimitedStyledDocument lsd = new LimitedStyledDocument(maxChars, ACCEPTABLE_NOS, true);
		spinnerNumberEditor.getTextField().setDocument(lsd);
		spinnerNumberEditor.getTextField().setToolTipText(toolTipText);
		spinnerNumberEditor.getTextField().setHorizontalAlignment(SwingConstants.LEFT);
		spinner.setEditor(spinnerNumberEditor);
		spinner.setPreferredSize(dim);
	}

	
    private JPanel getPanelAllowIncoming()
	{
		JPanel panelIncoming = new JPanel(new AutoSizingGridLayout(2, 1, 5, 5));
		panelIncoming.add(_incomingCB);
		// The rigid area fills the second grid row and keeps spacing below the check box.
		panelIncoming.add(Box.createRigidArea(new Dimension(5, 5)));
		return panelIncoming;
	}
	
	
	/**
     * Create the purge panel.
     * @return JPanel for this panel
     */
    private JPanel getPanelPurge()
    {
    	JPanel panelPurge = new JPanel(new AutoSizingGridLayout(2, 1, 5, 5));
		panelPurge.add(_purgeCB);
		panelPurge.add(Box.createRigidArea(new Dimension(5, 5)));
		return panelPurge;
    }
	
	    
    private CompoundBorder getBorder(String borderTitle)
	{
		// Titled outer border with inner padding of 5 above and below and 10 at each side.
		Border outsideBorder = BorderFactory.createTitledBorder(borderTitle);
		Border insideBorder = BorderFactory.createEmptyBorder(5, 10, 5, 10);
		return new CompoundBorder(outsideBorder, insideBorder);
	}
    
	
	/**
     * Inner class for radio buttons. Implements the 
     * actionPerformed() method to perform the required action.
     */
	 class RadioButtonListener implements ActionListener
	 {
		public void actionPerformed(ActionEvent e)
		{
			// Stores the clicked button's action command as the aging column type.
			m_aggTable.agingColType = e.getActionCommand();
		}
		
	}	
	     
	
	/**
     * Inner class for column list combo box. Implements the 
     * itemStateChanged() method to perform the required action.
     */
	 class ColumnListItemListener implements ItemListener 
	 {
		public void itemStateChanged(ItemEvent e)
		{
			// Stores the combo selection, possibly null, as the staged aging column before
			// refreshing the format label and type buttons.
			m_aggTable.agingColumnStaged = (IColumn) _columnComboBox.getSelectedItem();
			if (m_aggTable.agingColumnStaged != null)
			{
				String colFormat = m_aggTable.agingColumnStaged.getFormat();
				if (colFormat.trim().length() <= 0)
	    		{
	    			m_columnFormatLabel.setText(CommonResource.getString("Common.None.txt"));
	    		}
	    		else
	    		{
	    			m_columnFormatLabel.setText(colFormat);
	    		}
    		
                boolean isDateFormat = Util.isDateFormat(colFormat);
                boolean isDateTimeFormat = Util.isDateTimeFormat(colFormat);
                
                // Ambiguous formats enable both buttons and select Date; a format matching only
                // one test enables and selects that one, so a datetime-only format selects the
                // datetime button.
                if (isDateFormat == isDateTimeFormat)
                {
                	m_rbDate.setEnabled(true);
                	m_rbDateTime.setEnabled(true);
                }
                else
                {
                	m_rbDate.setEnabled(isDateFormat);
                	m_rbDateTime.setEnabled(isDateTimeFormat);
                }
                
                if (m_rbDate.isEnabled() && m_rbDateTime.isEnabled())
                {
                	m_rbDate.setSelected(true);
                }
                else if (m_rbDate.isEnabled())
                {
                	m_rbDate.setSelected(true);
                }
                else if (m_rbDateTime.isEnabled())
                {
                	m_rbDateTime.setSelected(true);
                }
			}
			else
			{
				// A cleared selection leaves the label blank instead of the none text.
				m_columnFormatLabel.setText("");
			}
		}
		
	}
	
	 /**
	  * Inner class for column list combo box. Implements the 
	  * actionPerformed() method to perform the required action.
	  */
	 class ColumnListActionListener implements ActionListener
	 {
		public void actionPerformed(ActionEvent e)
		{
			// Same steps as the item listener; the action event fires on each user selection, even
			// of the entry already chosen.
			m_aggTable.agingColumnStaged = (IColumn) _columnComboBox.getSelectedItem();
			if (m_aggTable.agingColumnStaged != null)
			{
				String colFormat = m_aggTable.agingColumnStaged.getFormat();
				if (colFormat.trim().length() <= 0)
	    		{
	    			m_columnFormatLabel.setText(CommonResource.getString("Common.None.txt"));
	    		}
	    		else
	    		{
	    			m_columnFormatLabel.setText(colFormat);
	    		}
    		
                boolean isDateFormat = Util.isDateFormat(colFormat);
                boolean isDateTimeFormat = Util.isDateTimeFormat(colFormat);
                
                // Same rule as in the item listener: agreeing tests enable both buttons and pick
                // Date, otherwise only the matching button is enabled and selected.
                if (isDateFormat == isDateTimeFormat)
                {
                	m_rbDate.setEnabled(true);
                	m_rbDateTime.setEnabled(true);
                }
                else
                {
                	m_rbDate.setEnabled(isDateFormat);
                	m_rbDateTime.setEnabled(isDateTimeFormat);
                }
                
                if (m_rbDate.isEnabled() && m_rbDateTime.isEnabled())
                {
                	m_rbDate.setSelected(true);
                }
                else if (m_rbDate.isEnabled())
                {
                	m_rbDate.setSelected(true);
                }
                else if (m_rbDateTime.isEnabled())
                {
                	m_rbDateTime.setSelected(true);
                }
			}
			else
			{
				m_columnFormatLabel.setText("");
			}
		}
		
	}
	 
}
