/*
 * Extends the shared name-and-description wizard page for aggregation tables, adding an optional
 * "jump to" combo box and page routing. The other pages share state through wizard data keys:
 * "AggTableHolder", "StagedColumnHolder", "SASLibrary" and "VisitedTabs". validateData runs the
 * base checks first, then checks that the name is unique, then checks that the chosen jump target
 * has what it needs. onNext then puts the table name into the dialog title and sets the condition
 * state that picks the next tab.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.visuals.NameDescriptionTab;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.rmi.RemoteException;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AggregationNameDescriptionTab extends NameDescriptionTab
{
	private static final long serialVersionUID = 1L;
	
	private static WAdminResource bundle = new WAdminResource(AggregationNameDescriptionTab.class);
	
	/**
	 * Set once in the constructor. When it is false, m_cmbJump stays null, and validateData and
	 * onNext never touch it.
	 */
	private boolean b_isJumpAllowed=false;
	private JPanel m_jumpToPanel=null;
	private JComboBox m_cmbJump=null;
		
	public AggregationNameDescriptionTab(String tabDescText,String defaultName,boolean createFinishString, 
			boolean showSASTableName,boolean showITDataMart, boolean showLocation,boolean isJumpAllowed)
	{
		super(tabDescText,defaultName,createFinishString,showSASTableName,showITDataMart,showLocation);		
		b_isJumpAllowed=isJumpAllowed;
		// The jump panel sits at the top of the layout, and the name panel is shrunk to 200x150 to
		// leave room for it.
		if (b_isJumpAllowed)
		{
			m_jumpToPanel=getJumpToPanel();
	        add(m_jumpToPanel,BorderLayout.NORTH);
			m_nameDescriptionPanel.setPreferredSize(new Dimension(200,150));
		}
	}

	public AggregationNameDescriptionTab(AbstractDataTransform abstractDataTransform,boolean createFinishString,
			boolean showSASTableName,boolean showITDataMart, boolean showLocation,boolean isJumpAllowed)
	{
		super(abstractDataTransform,createFinishString,showSASTableName,showITDataMart,showLocation);
		b_isJumpAllowed=isJumpAllowed;		
		if (b_isJumpAllowed)
		{
			m_jumpToPanel=getJumpToPanel();
	        add(m_jumpToPanel,BorderLayout.NORTH);
			m_nameDescriptionPanel.setPreferredSize(new Dimension(200,150));
		}		
	}	
	

	//populate panel with choices jumpTo <choice selection> from various housekeeping properties
	private JPanel getJumpToPanel()
	{
		JPanel pnl=new JPanel();		
		pnl.setLayout(new FlowLayout(FlowLayout.RIGHT));
		
		// The choice count and the labels both come from the bundle. Keys run from Choice1 to
		// ChoiceN, so a count of 3 reads Choice1, Choice2 and Choice3 into indices 0 to 2. The
		// switch in validateData and the CHOICE states built in onNext both depend on this order.
		int noChoices=bundle.getInt("AggregationNameDescriptionTab.JumpTo.NumberOfChoices.txt");
		String pageOptions[] = new String [noChoices];
		
		for (int i=0;i<noChoices;i++)		
		{
			int ctr=i+1;
			pageOptions[i]= bundle.getString("AggregationNameDescriptionTab.JumpTo.Choice"+ctr+".txt");
		}		

		m_cmbJump = new JComboBox(pageOptions);		
		JLabel lbJump=WsUIUtilities.createLabelForComponent(m_cmbJump,bundle.getString("AggregationNameDescriptionTab.JumpTo.Label.txt")); 
		pnl.add(lbJump);
		pnl.add(m_cmbJump);
		return pnl;
	}
	
	public boolean validateData() 
	{
		boolean bValid = super.validateData();
		if (!bValid)
		{
			return false;
		}				
		WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
		BaseAggregationTable aggHolder = (BaseAggregationTable) waWizardDialog.getWizardData("AggTableHolder");		
		
		//create new table or update existing table
		//check against duplicate names if creating a new table
		boolean checkName=true;
		// An existing table that keeps its name, ignoring case, skips the uniqueness check,
		// because it would otherwise collide with itself in its own folder.
		if (!aggHolder.isNew())
		{
			if (aggHolder.getTable().getName().equalsIgnoreCase(this.getNameText()))
				checkName=false;
		}		
		
		if (checkName)
		{
			// Check the table name uniqueness. It the name is not unique, alert the user.
			Tree folderLocation = m_locationPanel.getSelectedTree();
			// Uniqueness is checked only against "PhysicalTable" objects in the folder picked in
			// the location panel.
			if (!(WsMetadataNameUtil.isNameUniqueInFolder(this.getNameText(), folderLocation, "PhysicalTable")))
			{
				String sMessage = bundle.getString("AggregationNameDescriptionTab.Error.TableNameExists.txt");
				MessageUtil.displayMessage(sMessage, 0);
				m_nameDescriptionPanel.requestFocusToName();
				return false;
			}			
		}		
				
		if (b_isJumpAllowed)
		{	
			StagedTableHolder stHolder = (StagedTableHolder) waWizardDialog.getWizardData("StagedColumnHolder"); 							
			// Jump prerequisites are checked only for summary tables. Any other holder type falls
			// through and returns true.
			if (aggHolder instanceof SummaryTableHolder)
			{
				//validate according to the criteria in choice
				SummaryTableHolder sumHolder = (SummaryTableHolder) aggHolder;
				int userChoice=m_cmbJump.getSelectedIndex();
				
						// Each index names a target page. Only indices 3, 4, 5 and 7 have
						// prerequisites; any other index is accepted. Each failure shows a
						// message, puts focus back on the combo box and returns false, so the
						// wizard does not advance.
						switch (userChoice)
							{
								case 0:return true;
								case 1:return true;
								case 2:return true;
								case 3:if (!stHolder.areColumnsAvailableForAnalysis())
									 		{
									 			String sMessage = bundle.getString("AggregationNameDescriptionTab.Error.InvalidAnalysisChoice.msg.txt");									 		
									 			MessageUtil.displayMessage(sMessage, 0);
									 			m_cmbJump.requestFocus();
									 			return false;
									 		}
										 else
									 		{
									 			return true;
									 		}							

							// This is refused only when both lists are empty. Existing statistics
							// or available analysis variables are each enough on their own.
							case 4:if (sumHolder.statCols.size()==0 && stHolder.getAnalysisVars().size()==0)
										{
								 			String sMessage = bundle.getString("AggregationNameDescriptionTab.Error.InvalidStatisticsChoice.msg.txt");                                                
								 			MessageUtil.displayMessage(sMessage, 0);
								 			m_cmbJump.requestFocus();
								 			return false;
										}
									else
								 			{
												return true;
								 			}							 			
									
							case 5:if (sumHolder.statCols.size()==0)
										{
											String sMessage = bundle.getString("AggregationNameDescriptionTab.Error.InvalidPctChangeChoice.NoStatistics.msg.txt");                                                
											MessageUtil.displayMessage(sMessage, 0);
											m_cmbJump.requestFocus();
											return false;
										}
									else
											{
												// The target at index 5 needs at least one statistic
												// and aging to be turned on; each is checked in turn
												// with its own message.
												if (!sumHolder.performAging)
												{
													String sMessage = bundle.getString("AggregationNameDescriptionTab.Error.InvalidPctChangeChoice.NoAging.msg.txt");                                                
													MessageUtil.displayMessage(sMessage, 0);
													m_cmbJump.requestFocus();
													return false;													
												}
												else
													return true;												
											}
										
							case 6:return true;
										
							case 7:if (sumHolder.eligibleTablesToJoin.size()==0)
										{
											String sMessage = bundle.getString("AggregationNameDescriptionTab.Error.InvalidJoinChoice.msg.txt");                                                
											MessageUtil.displayMessage(sMessage, 0);
											m_cmbJump.requestFocus();
											return false;
										}
									else
											{
												return true;
											}
							case 8:return true;		
							default:break;
				        }					
				}					
			}		
		return true;
	}	
	
	public void onNext()
	{
		super.onNext();
		
		WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();		
		// Pushes the selected location into the wizard data before the next tab reads it.
		m_locationPanel.updateWizardData(waWizardDialog, false);
		
		//on click of next, check title contains :, if not current text doesnt matter
		// if it contains : and nothing afterward insert current text in place of nothing
		// if it contains : and insertion exists, check to see if its same as text param
		// in which case no change, if not then substr with : and replace with display 
		// text		
		
		String title=waWizardDialog.getTitle();
		String curTableName=getNameText();

		// Only titles that contain a colon are changed. For example, "Edit:" with name "Sales"
		// becomes "Edit: Sales". "Edit: Old" with name "Sales" is rebuilt as the text up to the
		// first colon, plus a space and the name: "Edit: Sales".
		if (title.contains(":"))
		{
			//check to see if name was modified thru forward/back etc.
			if (title.endsWith(":"))
			{
				waWizardDialog.setTitle(title+" "+curTableName);				
			}
			else
			{
				String name = title.substring(title.indexOf(":")).trim();
				if (name.equals(""))
					waWizardDialog.setTitle(title+" "+curTableName);
				else
				{
					if (!name.equals(curTableName))
						waWizardDialog.setTitle(title.substring(0, title.indexOf(":")+1) + " " + curTableName);						
					
				}
			}				
		}	
		
		// A new table goes to "LibraryTab" when no library is in the wizard data yet, and to
		// "NEXT" otherwise.
		BaseAggregationTable aggHolder = (BaseAggregationTable) waWizardDialog.getWizardData("AggTableHolder");
		// set the state for the next tab
		if (aggHolder.isNew())
		{
			ILibrary iLibrary = (ILibrary) waWizardDialog.getWizardData("SASLibrary");
            if (iLibrary == null)
            {
                super.setConditionState("LibraryTab");
            }
            else
            {
                super.setConditionState("NEXT");
            }			
		}
		else
		{
			if (b_isJumpAllowed)
			{
				//pick any of the jump to choices
				int userChoice=m_cmbJump.getSelectedIndex();					
				// The state is the combo index plus one, so index 2 gives "CHOICE3". The combo is
				// then reset to the first choice for the next visit.
				super.setConditionState("CHOICE" + (userChoice + 1));
				//reset combo to top choice ready for next use
				m_cmbJump.setSelectedIndex(0);
			}
			else
			{
				super.setConditionState("NEXT");
			}		
		}
		
	}

	/**
	 * Saving relies only on the base class. On load, browsing is turned off for an existing table,
	 * and this tab marks itself as shown. It also adds itself to the "VisitedTabs" set, if that
	 * set is present.
	 */
	public boolean doDataExchange(boolean bSaveToModel) throws MdException, RemoteException
	{
		if (!super.doDataExchange(bSaveToModel))
		{
			return false;
		}
		if (!bSaveToModel)
		{
			WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
			BaseAggregationTable aggHolder = (BaseAggregationTable) waWizardDialog.getWizardData("AggTableHolder");
			if (!aggHolder.isNew())
			{
				super.setEnabledBrowse(false);
			}
			// indicate that the Name and Description tab has been shown by default i.e. It is not part of the HashSet of visited tabs
			// Set the value to be true
			setHasBeenShown(true);
			Set tabs = (Set) waWizardDialog.getWizardData("VisitedTabs");
			if (tabs != null)
			{
				tabs.add(this);
			}
		}
		return true;
	}
}
