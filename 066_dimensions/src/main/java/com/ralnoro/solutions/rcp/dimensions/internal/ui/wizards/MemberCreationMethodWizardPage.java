/*
 * Offers the user a choice of ways to create dimension members: a plain new member, a new member
 * with formulas, a copy from another dimension, an existing member, or time members from a
 * calendar template. populateOptions adds only the options the entity provider's context supports.
 * Any option not added keeps a null field, and its is... getter then returns false. The calendar
 * option depends on allowsYearForChildren, which inspects the period types of the member's or
 * hierarchy's children.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.ui.controls.OptionSelectorControl;
import com.ralnoro.solutions.rcp.commons.ui.wizards.OptionSelectorWizardPage;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeMemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CopyMemberFromDimensionPage;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.SelectMemberFromDimensionPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Collection;

public class MemberCreationMethodWizardPage extends OptionSelectorWizardPage 
{
	 public static final String PAGE_ID = MemberCreationMethodWizardPage.class.getSimpleName();

	 /**
	  * Each option field stays null unless populateOptions added that option; the getters treat
	  * null as not selected.
	  */
	 private OptionSelectorControl.Option _newOption;
	 private OptionSelectorControl.Option _newWithFormulasOption;
     private OptionSelectorControl.Option _copyOption;
     private OptionSelectorControl.Option _existingOption;
     private OptionSelectorControl.Option _calendarOption;
	 private EntityProvider _entityProvider;
	
	//------------------------------------------------------------------------
	public MemberCreationMethodWizardPage( EntityProvider provider )
	{
		// Passes PAGE_ID and false to OptionSelectorWizardPage.
		super( PAGE_ID, false );
		_entityProvider = provider;
		
		this.setTitle(Resources.Member_New_CreationMethod_header_title());
		this.setDescription(Resources.Member_New_CreationMethod_description_txt());
		this.setHelpContext("wizmemcreationmethod");
		
		// Runs during construction, so the set of options is fixed by the provider's state at that
		// time.
		this.populateOptions();
	}

	//------------------------------------------------------------------------
    public boolean isNewMember()
    {
        // Checking for null first means asking about an option that was never added returns false
        // instead of passing null on.
        return (_newOption != null) ? this.getOptionSelection(_newOption) : false;
    }

    //------------------------------------------------------------------------
    public boolean isNewMemberWithFormulas()
    {
        return (_newWithFormulasOption != null) ? this.getOptionSelection(_newWithFormulasOption) : false;
    }

    //------------------------------------------------------------------------
    public boolean isCopyMembersOption()
    {
        return (_copyOption != null) ? this.getOptionSelection(_copyOption) : false;
    }
    
    //------------------------------------------------------------------------
    public boolean isExistingMembersOption()
    {
        return (_existingOption != null) ? this.getOptionSelection(_existingOption) : false;
    }

    //------------------------------------------------------------------------
    public boolean isTimeMembersWithCalendarOption()
    {
        return (_calendarOption != null) ? this.getOptionSelection(_calendarOption) : false;
    }
	
	//------------------------------------------------------------------------
    protected void populateOptions()
    {
    	// always available:
        _newOption = new OptionSelectorControl.Option("new", Resources.Member_New_CreationMethod_Choice_Create_txt());
        // The only option added with true as the second argument.
        this.addOption(_newOption, true);
        
        // new with formulas only available if this dimension supports formulas
        if ( DimensionCoreUtils.getFormulasAllowed(_entityProvider.getDimensionType()) )
        {
        	_newWithFormulasOption = new OptionSelectorControl.Option("newWithformulas", Resources.Member_New_CreationMethod_Choice_CreateWithFormulas_txt());
        	this.addOption(_newWithFormulasOption, false);
        }
        
        try
        {
        	// A null second argument is passed to hasMembersToCopy; when it returns false the copy
        	// option is not offered.
        	if ( CopyMemberFromDimensionPage.hasMembersToCopy( _entityProvider, null ) )
        	{
	        	_copyOption = new OptionSelectorControl.Option("copy", Resources.Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt());
	            this.addOption(_copyOption, false);
        	}
        }
        catch (OLAPException ex) 
        {
            // A failed check is only logged, so the page still opens, just without the copy
            // option.
            DimensionsUIActivator.logError(this, "An error occurred while attempting to determine whether the \"copy member\" choice should be available as an option.", ex);
        }
        
        // Existing members can only be offered when the wizard has a hierarchy or member to work
        // under.
        if ((_entityProvider.getHierarchy() != null) ||  (_entityProvider.getMember() != null))
        {
	        try
	        { 
	        	if ( SelectMemberFromDimensionPage.hasExistingMembers(_entityProvider) )
	        	{
		        	_existingOption = new OptionSelectorControl.Option("existing", Resources.Member_New_CreationMethod_Choice_SelectFromThisDimension_txt());
		            this.addOption(_existingOption, false);
	        	}
	        }
	        catch (OLAPException ex)
	        {
	        	 DimensionsUIActivator.logError(this, "An error occurred while attempting to determine whether the \"existing member\" choice should be available as an option.", ex);
	        }
        }

        Collection<FiscalCalendarDTO> calendars = CalendarsCore.getInstance().getCalendars();
        // Calendar templates need a time dimension and at least one calendar.
        if (_entityProvider.getDimensionType().isTime() && (!calendars.isEmpty()))
        {
            // With no hierarchy and no member the calendar option is always offered, because there
            // is no parent whose period type could rule out years.
            if ((_entityProvider.getHierarchy() == null) && (_entityProvider.getMember() == null))
            {
            	_calendarOption = new OptionSelectorControl.Option("calendar", Resources.Member_New_CreationMethod_Choice_CreateUsingCalendarTemplate_txt());
                this.addOption(_calendarOption, false);
	        }
	        
	        else if (this.allowsYearForChildren(_entityProvider))
	        {
	        	// Under a hierarchy or member, the option is added only if allowsYearForChildren
	        	// says years may go there; otherwise _calendarOption stays null.
	        	_calendarOption = new OptionSelectorControl.Option("calendar", Resources.Member_New_CreationMethod_Choice_CreateUsingCalendarTemplate_txt());
	            this.addOption(_calendarOption, false);
            }
        }
    }
    
    //------------------------------------------------------------------------
    private boolean allowsYearForChildren(EntityProvider provider)
    {
        // Decides whether year members may be created below the provider's member, or at the top
        // of its hierarchy when there is no member. Only the first child is inspected, so its
        // period type is taken to stand for all siblings.
        try
        {
        	PeriodTypeName ptn;
            if (provider.getMember() != null)
            {
                ptn = TimeMemberProperties.getPeriodType(provider.getMember());
                // Example: a member whose period type is YEAR fails this test, so the result is
                // false and no calendar option is offered.
                if (ptn != PeriodTypeName.ALL_YEARS)
                {
                    // we're under a member that isn't an all years, so don't allow years
                    return false;
                }
                // An ALL_YEARS member with no children can take years as its first children.
                if (provider.getMember().getChildCount() == 0)
                {
                    // if there aren't any children, allows years
                    return true;
                }
               MemberInterface[] children = provider.getMember().getChildren();
               // An ALL_YEARS member whose first child is a YEAR gives true; a first child of any
               // other period type gives false.
               ptn = TimeMemberProperties.getPeriodType(children[0]);
               if (ptn == PeriodTypeName.YEAR)
               {
               		return true;
               }
            } 
            else 
            {
            	// With no member, the hierarchy's children are read with a null second argument
            	// and tested the same way: none, or a YEAR first child, gives true.
            	MemberInterface[] children = FMSOLAPUtilities.getChildren(provider.getHierarchy(), null);
                if ((children == null) || (children.length == 0))
                {
                    // if no children exist, allow years
                    return true;
                }
                ptn = TimeMemberProperties.getPeriodType(children[0]);
                if (ptn == PeriodTypeName.YEAR)
                {
                    return true;
                }
            }
            return false;
        }
        catch (OLAPException ex)
        {
            DimensionsUIActivator.logWarning(this, "An error occurred while attempting to determine whether the \"calendar template\" choice should be available as an option.", ex);
            // An OLAP failure is logged as a warning and hides the calendar option instead of
            // failing page construction.
            return false;
        }
    }
}
