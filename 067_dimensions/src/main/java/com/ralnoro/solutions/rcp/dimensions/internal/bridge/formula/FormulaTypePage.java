package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

/**
 * Instances of this class can be used to prompt the user for a formula type
 * when creating a new formula, as well as changing the formula type of an
 * existing formula.
 */

public class FormulaTypePage
		extends FormulaTargetPage
{
	/////////////////////////////////
	//
	// Public Constants
	//
	/////////////////////////////////

	/** Identifies the page */
	public static final String PAGE_ID
		= FormulaTypePage.class.getName();

	/** Property used to track change in formula type */
	public static final String FORMULA_TYPE_PROPERTY = "formulaType";

	/////////////////////////////////
	//
	// Private Attributes
	//
	/////////////////////////////////

	private IFormulaTargetsProvider _provider;
	private int _oriValue;

	/////////////////////////////////
	//
	// Public Methods
	//
	/////////////////////////////////

	/**
	 * Creates a formula type page.
	 * 
	 * @param wizard The parent wizard 
	 */

	public FormulaTypePage( Wizard wizard )
	{
		this( wizard, null );
	}

	/**
	 * Constructs a single wizard page for prompting the user for a valid formula
	 * type. The formula provider may be null.
	 *
	 * @param wizard The parent wizard
	 * @param provider Formula target provider
	 */

	public FormulaTypePage( Wizard wizard, IFormulaTargetsProvider provider )
	{
		super( wizard,
			   Resources.getWizardPageFormulaTypeHeaderTitle(),
			   Resources.getWizardPageFormulaTypePurposeTxt() );

		setHelpTopic( "wizmemformulatype" );
		_provider = provider;

		FormulaTypePane typePane = new FormulaTypePane();
		setPanel( typePane );
	}

	/**
	 * Returns the associated formula provider.
	 *
	 * @return Formula target provider
	 */

	public IFormulaTargetsProvider getFormulaProvider()
	{
		return _provider;
	}

	/**
	 * Defines the formula target provider for the page.
	 *
	 * @param provider Formula target provider
	 */

	public void setFormulaProvider( IFormulaTargetsProvider provider )
	{
		_provider = provider;
	}

	/**
	 * Passes a formula type change notification on to the
	 * property change listeners of this page.
	 *
	 * @param propertyName Property name for the formula type
	 * @param oldValue Old value
	 * @param newValue New value
	 */

	void typeChange( String propertyName, Object oldValue, Object newValue )
	{
		firePropertyChange( propertyName, oldValue, newValue );
	}
	
	/**
	 * Overridden to return the selected formula type.
	 */

	public String getSummaryMessage()
	{
		FormulaTypePane ftp = (FormulaTypePane) getPanel();
		return ftp.getSelectedLabel();
	}

	/**
	 * Returns the selected formula type.
	 *
	 * @return Formula type
	 */

	public int getFormulaType()
	{
		FormulaTypePane typePane = (FormulaTypePane) getPanel();
		return typePane.getFormulaType();
	}

	/**
	 * Sets the selection of the formula type radio buttons.
	 *
	 * @param type Valid formula type
	 */

	public void setFormulaType( int type )
	{
		// Setting the type also resets the baseline, so a programmatic set is not later seen as a
		// user change when the page is hidden.
		_oriValue = type;
		FormulaTypePane typePane = (FormulaTypePane) getPanel();
		typePane.setFormulaType( type );
	}

	/**
	 * Stores the original formula type when this page becomes visible
	 * for comparison to the final selected value.
	 */

	protected void onShowPage()
	{
		super.onShowPage();
		// The baseline is taken again each time the page is shown, so only changes made during
		// this visit trigger the warning.
		_oriValue = getFormulaType();
	}
	
	protected boolean onHidePage()
	{
		/*
		 * When the formula type has changed and the provider's formulas
		 * have a left-hand side, ask the user before leaving the page.
		 * Then notify listeners about the new formula type.
		 */
		
		if ( _oriValue != getFormulaType() )
		{
			// The confirmation appears only when the provider's formulas have a left-hand side,
			// which a type change may affect. Without a provider the change goes through without
			// asking.
			if ( _provider != null 
					&& FormulaUtils.hasLHS( _provider.getFormulaTargets() ) )
			{
				String title = Resources.getWizardPageFormulaTypeChangeWarningWindowTitle();
				String message = Resources.getWizardPageFormulaTypeChangeWarningTxt();
				int rc = Util.showYesNoDialog( this, message, title );
				
				// A return code of 1 is treated as declining, and the page stays open with no
				// property change fired.
				if ( 1 == rc ) 
				{
					return false;
				}
			}
			
			// Listeners hear about the new type only after the user has confirmed or no
			// confirmation was needed.
			firePropertyChange(
				FORMULA_TYPE_PROPERTY,
				new Integer( _oriValue ),
				new Integer( getFormulaType() ) );
		}
		
		return super.onHidePage();
	}
}
