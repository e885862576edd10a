package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelperConsumer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.BorderLayout;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Abstract class that used as base for member population when adding stuff to a
 * square value such as accounts or as a slice on a time dimension. Derived classes 
 * implement the getAvailableMembers method.
 */
public abstract class MemberSelectionWizardPage
  extends WorkerPage2
  implements MemberHelperConsumer, ListSelectionListener {
    private MetadataEntityTablePane _membersPane;

    private DimensionInterface _dimension;
        
    /** Creates a wizard page for selecting members of a dimension. 
     * 
     * @param wizard the containing wizard.
     * @param title the title to go at the top of the page.
     * @param comment the comment to go at the top of the page.
     * @param dimension the dimension whose members are offered.
     */
    public MemberSelectionWizardPage(final Wizard wizard, final String title,
					   				final String comment, final DimensionInterface dimension) {
    	super(wizard, title, comment);
    	_dimension = dimension;
    	
        // Runs in the constructor, so the subclass's getAvailableMembers is called before the
        // subclass fields are initialised.
        _createGUI();
    }
      
    public final String getSummaryMessage()
    {
		return FMSOLAPUtilities.toString(getSelectedMembers(), MetadataEntityToCodeTransform.getInstance());
    }
    
    /** Constructs and places the components for this page.
     */
    private void _createGUI()
    {      	
        JPanel panel = getWorkerPanel();
        
        panel.setLayout(new BorderLayout());                  

        _membersPane = new MetadataEntityTablePane();
        _membersPane.setColumnInfo( MetadataColumns.getSourceAccountsEditorColumns() );
                        
        List<MemberInterface> members = null;
        
        try {
        	// Subclasses may return null; null or empty disables the pane.
        	members = getAvailableMembers( _dimension );
        
        } catch( OLAPException ex ) {
        	// No members can be read; the pane is disabled below.
        }
        
		// An OLAPException leaves members null, so it is handled the same as an empty dimension.
		if ( members == null || members.isEmpty() ) {
			_membersPane.setEnabled(false);	
		} else {
	        _membersPane.setEntities(new DefaultListModel(members));	        
		}
		
        _membersPane.addListSelectionListener(this);        
        _membersPane.getCellRenderer().setIconMap(new DimensionsIconMap());

        panel.add(_membersPane, BorderLayout.CENTER);
        
        // Disable until a selection is made.
        getPanel().setContentsValid( false );
        _membersPane.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				ItemSelectable itemSelectable = (ItemSelectable)e.getSource();
				Object[] selObjs = itemSelectable.getSelectedObjects();
				
				getPanel().setContentsValid( selObjs != null && selObjs.length > 0 );
			}
        });
    }
    
    protected abstract List<MemberInterface> getAvailableMembers( DimensionInterface dim )
    	throws OLAPException;
    
    /** Gets the members selected in the members pane.
     * 
     * @return the selected members.
     */
    public final MemberInterface[] getSelectedMembers()
    {        	
        MetadataEntityInterface[] selectedEntities = _membersPane.getSelectedEntities();
        MemberInterface[] members = new MemberInterface[selectedEntities.length];
        // Every selected entity is assumed to be a MemberInterface; any other type makes arraycopy
        // throw ArrayStoreException.
        System.arraycopy(selectedEntities, 0, members, 0, members.length);

        return members;
    }
        
    /** Called when the list selection changes. 
     * 
     * @param lse the event.
     */
    public void valueChanged( final ListSelectionEvent lse ) {
        if ( lse.getValueIsAdjusting() ) {
        	return;
        }

		checkButtonEnabledState();
    }

	private void checkButtonEnabledState() {
		// Next is only enabled while members are selected.
		setNextEnabled(getSelectedMembers().length != 0);
		getWizard().enableButtons();
	}
    
    protected void onShowPage() {
        // Refreshing on show makes Next reflect a selection made on an earlier visit.
        checkButtonEnabledState();
        super.onShowPage();
    }
    

}
