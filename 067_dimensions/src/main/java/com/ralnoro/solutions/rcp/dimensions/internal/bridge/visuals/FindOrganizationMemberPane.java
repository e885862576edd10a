package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.util.DefaultListCellRenderer;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FilterProducer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.OrgMemberFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * GUI implementation for panel which can be used to find members to add to a selector.
 */
class FindOrganizationMemberPane extends AbstractPanel implements FilterProducer
{
	/**
	 * Constants for blank and boolean values.
	 */
	private static final String BLANK = "";
	// The resource strings used by the combo box are obtained once, at class loading time,
	// so that selections can be compared by identity.
	private static final String YES = Resources.getYesTxt();
	private static final String NO = Resources.getNoTxt();
	
	/** The OLAP metadata. */
	private MetadataInterface _metadata;
	
	/** The combo box used to indicate whether a organization should be a reporting entity. */
	private JComboBox    _reportingEntity;
	
	/** The combo box used to indicate the preferred functional currency. */
	private JComboBox    _funcCurrency;
	
	/**
	 * Constructor.
	 * 
	 * @param metadata The OLAP metadata.
	 */
	public FindOrganizationMemberPane(MetadataInterface metadata)
	{
		_metadata = metadata;
		
		setDialogTitle(Resources.getPaneFindMemberOrgDialogTitleTxt());
		createGUI();
		initializeGUI();
	}
	
	/**
	 * Create the GUI.
	 */
	private void createGUI()
	{
		setLayout(
			new AutoSizingGridLayout(
				0, 2, 5, 5, true, false, true
			)
		);
	
		JLabel jLabel = new JLabel();
		Util.configureMnemonicForLabel(jLabel, Resources.getPaneFindMemberOrgReportingEntitySelectorLabelTxt());
		add(jLabel);
		add(_reportingEntity = new JComboBox());
		jLabel.setLabelFor(_reportingEntity);
		
		jLabel = new JLabel();
		Util.configureMnemonicForLabel(jLabel, Resources.getPaneFindMemberOrgFuncCurrencySelectorLabelTxt());
		add(jLabel);
		add(_funcCurrency = new JComboBox());
		jLabel.setLabelFor(_funcCurrency);
		
		DefaultListCellRenderer renderer = new DefaultListCellRenderer(new DimensionsIconMap());
		renderer.setTextTransform(MetadataEntityToCodeTransform.getInstance());
		_funcCurrency.setRenderer(renderer);
	}
	
	/**
	 * Initialize the GUI.
	 */
	private void initializeGUI()
	{
		// The first item is BLANK, so a new pane starts with no reporting-entity constraint;
		// selections are later compared to these constants by identity.
		_reportingEntity.setModel(new DefaultComboBoxModel(new Object[]{BLANK, YES, NO}));

		try
		{
			List preList = FMSOLAPUtilities.getCurrencyMembers(_metadata);
			List list    = new ArrayList();
			
			list.addAll(preList);
			// BLANK goes first so the default selection means no currency constraint; the renderer
			// must cope with a String as well as members.
			list.add(0, BLANK);
			
			_funcCurrency.setModel(new DefaultComboBoxModel(list.toArray()));
		}
		catch(OLAPException ex)
		{
			// On failure the currency combo keeps its empty model, so getFunctionalCurrency
			// returns null and the pane still works for reporting entity alone.
			DimensionsCoreActivator.logWarning(this, ex.getMessage(), ex);
		}
	}
	
	/**
     * No code needed to be executed.
     */
    public void onApply()
    {}
    
	// IMPLEMENTATION FilterProducer
	
    /**
	 * Returns the selected value indicating whether or not the member a reporting entity.
	 * 
	 * @return The selected value.
	 */
	private Boolean isReportingEntity()
	{
		Object selValue = _reportingEntity.getSelectedItem();
		
		// Identity comparison is intended: the model holds these exact constant instances, so an
		// equal but distinct string would fall through to FALSE.
		if (selValue == null || selValue == BLANK)
		{
			return null;
		}

		if (selValue == YES)
		{
			return Boolean.TRUE;
		}

		// Anything not BLANK or YES counts as NO, including any unexpected item.
		return Boolean.FALSE;
	}
	
	/**
	 * Returns the selected functional currency.
	 * 
	 * @return The selected value.
	 */
	private MemberInterface getFunctionalCurrency()
	{
		Object selValue = _funcCurrency.getSelectedItem();
		
		if (selValue == null || selValue == BLANK)
		{
			return null;
		}
		else
		{
			// Every non-blank item in this model comes from the currency member list, so the cast
			// holds.
			return (MemberInterface)selValue;
		}
	}

	/**
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FilterProducer#getFilter()
	 */
	public FilterInterface getFilter()
	{
		Boolean rptEntity = isReportingEntity();
		MemberInterface funcCur = getFunctionalCurrency();
		
		// Returns null rather than an empty filter when nothing is chosen, so callers can tell "no
		// criteria" from a real filter.
		if (rptEntity == null && funcCur == null)
		{
			return null;
		}
		
		OrgMemberFilter filter = new OrgMemberFilter();
		filter.setReportingEntity(rptEntity);
		filter.setFunctionalCurrency(funcCur);
		
		return filter;
	}

	/**
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FilterProducer#setFilter(com.ralnoro.solutions.app.visuals.util.FilterInterface)
	 */
	public void setFilter(FilterInterface filter)
	{
		// Any other filter type, including null, is ignored and leaves the current selections
		// unchanged.
		if (filter instanceof OrgMemberFilter)
		{
			OrgMemberFilter orgFilter  = (OrgMemberFilter)filter;
			Boolean rptEntity = orgFilter.getReportingEntity();
			
			if(rptEntity == null)
			{
				_reportingEntity.setSelectedItem(BLANK);
			}
			else if (rptEntity)
			{
				_reportingEntity.setSelectedItem(YES);
			}
			else
			{
				_reportingEntity.setSelectedItem(NO);
			}
			
			MemberInterface funcCurrency = orgFilter.getFunctionalCurrency();
			if (funcCurrency == null)
			{
				_funcCurrency.setSelectedItem(BLANK);
			}
			else
			{
				// Selection only takes effect if the model holds a matching member; otherwise the
				// combo keeps its prior value.
				_funcCurrency.setSelectedItem(funcCurrency);
			}
		}
	}
}
