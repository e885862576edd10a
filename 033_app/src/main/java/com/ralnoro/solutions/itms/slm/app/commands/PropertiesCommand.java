/*
 * Opens an editor for the entity selected in the UI and, when the user confirms, runs follow-up
 * steps. execute reads the action's values (selected object, component, tree node), and
 * displayPropertySheet then picks a window by the entity's TYPE attribute. Ranges, URLs, outage
 * exceptions and folders get their own panes, contracts open a separate ContractWindow, and every
 * other type gets a Dialog that showPanel builds around the pane chosen in getPanelInterface. Only
 * a true result from the sheet triggers the after-OK hooks, the refresh of the component and the
 * reflective attribute refresh of a ParticipantPanel. The empty hooks and getParentType are public
 * methods a subclass can replace.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.AppHost;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.app.visuals.AgreementPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.ComponentPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.ContactPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.ContractPDBPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.ContractWindow;
import com.ralnoro.solutions.itms.slm.app.visuals.CustomerPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.DefaultPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.FolderPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.OutageExceptionPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.OutagePropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.ProviderPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.ServicePropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.SourcePDBPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.URLPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ParticipantPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.range.RangePropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.range.RangesetPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.server.ServerConnectionPropertiesPane;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;

/** 
 * Show Properties Window to edit
 * selected objects in the UI.
 */
public class PropertiesCommand extends AbstractCommand
{
    /**
     * Cached on the first getEntity call from the action's "_selectedObject" value; setEntity
     * before execute replaces the selection used by every later step.
     */
    private Entity _entity = null;
    /**
     * Holds the last value returned by getActiveEntity; clearActiveEntity resets it after the
     * post-OK steps.
     */
    private Entity _activeEntity = null;
    /**
     * Read from the action's "_component" value in setComponent; getParentFrame uses it to find
     * the owning frame, and refresh uses it as its target.
     */
    private Object _component = null;
    private DefaultMutableTreeNode _treeNode = null;
    static Connection _conn = null;
    
    /**
     * Result of the last property sheet; left unchanged when execute runs with showPanel false.
     */
    protected boolean _wasOK = false;
    /**
     * Passed to the range and folder panes as their new-object flag; callers set it through
     * setNew.
     */
    protected boolean _isNew = false;
    
    /**
     * Argument of the last execute, passed on to the ViewContractCommand that runs after a
     * ContractWindow opens.
     */
    private Object _arg = null;
    
    public Object clone()
    {
        // should never be reused because of dialog box
        return null;
    }
    
    /**
     * Fetched lazily from the action's "_treeNode" value; a null result is fetched again on the
     * next call.
     */
    public DefaultMutableTreeNode getTreeNode() {
        if ( _treeNode == null ) {
            _treeNode = (DefaultMutableTreeNode) getAction().getValue( "_treeNode" );
        }
        return _treeNode;
    }
    
    public Entity getEntity()
    {
        // A null field is looked up again on each call, so setEntity(null) falls back to the
        // action's current selection.
        if ( _entity == null ) {
            _entity = (Entity)getAction().getValue( "_selectedObject" );
        } 
        
        return _entity;
    }
    
    public void setEntity(Entity ent) {
        _entity = ent;
    }
    
    public boolean wasOK() {
        return _wasOK;
    }
    
    public void setNew( boolean flag ){ 
        _isNew = flag; 
    }
    
    public boolean isNew(){ 
        return _isNew; 
    }
    
    /** Show Properties Dialog. Pops up to the current frame */
    public void execute(Object arg)
    {
        boolean showPanel = true;
        execute( arg,showPanel );
    }
    
    /**
     * With showPanel false only the base step, the stored argument and the setParent/setComponent
     * hooks run; no sheet is shown and _wasOK keeps its old value.
     */
    public void execute(Object arg, boolean showPanel )
    {
        super.execute( arg );
        _arg = arg;
        // setComponent must run before displayPropertySheet, because getParentFrame reads
        // _component to find the dialog owner.
        setParent();
        setComponent();
        if ( showPanel ) {
            _wasOK = displayPropertySheet();
            // The follow-up steps run only for a confirmed sheet; the contract branch always
            // returns false, so none of them runs for contracts.
            if ( _wasOK ) {
                showMessageDialog();
                saveAssociations();
                refresh();
                // getActiveEntity prefers the action's "_activeEntity" value and falls back to
                // "_createdObject"; the field is cleared right after so it does not carry over.
                setEntityAttributes(getActiveEntity());
                clearActiveEntity();
            }
        }
    }
    
    /**
     * showMessageDialog and saveAssociations do nothing in this class and run only after a
     * confirmed sheet; setParent, also empty, runs before every sheet.
     */
    public void showMessageDialog(){}
    
    public void saveAssociations(){}
    
    public void setParent(){}
    
    public void setComponent(){ _component = getAction().getValue( "_component" ); }
    
    public Object getComponent() { 
        return _component; 
    }
    
    public Object getArg() { 
        return _arg; 
    }
    
    /** 
     * Display Proper Propery sheet/pane dependant on the type of Object 
     */
    public boolean displayPropertySheet()
    {
        boolean OK = false;
        Entity entity = getEntity();
        
        App app = (App) getApp();
        AppHost ah = app.getAppHost();
        Container con = ah.getAWTHost();
        
        // A missing selection returns false without showing anything, so execute skips all
        // follow-up steps.
        if ( entity == null ) { 
            return false; 
        }
        
        String entityType = (String) entity.getAttribute("TYPE");
        
        // TYPE is checked before the nonpersisted test, so any entity without TYPE throws, whether
        // or not it is nonpersisted.
        if ( entityType == null ) {
            throw new RuntimeException("This entity does not have a TYPE:" + entity.toString());
        }
        
        if (entity instanceof NonpersistedEntity){
            // property sheets aren't supported for nonpersisted entities
            return false;
        }
        
        // Most branches compare TYPE in upper case, so "Range" and "RANGE" both match; the
        // contract branch compares the exact string.
        if ( entityType.toUpperCase().equals( "RANGE" ) ) {
            // Positioned relative to the AWT host before pack; the URL and outage-exception panes
            // are instead passed to Util.center after pack.
            RangePropertiesPane rp = new RangePropertiesPane((App)getApp(), entity, isNew(), true);
            rp.setLocationRelativeTo(con);
            rp.pack();
            rp.setVisible( true );
            
            // was cancel pressed?
            OK = !rp.wasCancelled();
            
        } else if( entityType.toUpperCase().equals( "URL" ) ) {
            URLPropertiesPane up = new URLPropertiesPane((App)getApp(), 
            		getParentFrame(), entity, true);
            up.pack();
            Util.center( up );
            up.setVisible( true );
            
            OK = !up.wasCancelled();
            
        } else if( entityType.toUpperCase().equals( "OUTAGEEXCEPTION" ) ) {
            OutageExceptionPropertiesPane up = new OutageExceptionPropertiesPane(
            		(App)getApp(), getParentFrame(), entity, true);
            up.pack();
            Util.center( up );
            up.setVisible( true );
            
            OK = !up.wasCancelled();
            
        } else if ( entityType.equals( "CONTRACT" ) ) {
            
            // A contract whose window is already open, matched by equal "ID" attribute strings,
            // has that window restored from the iconified state and brought to front instead of
            // opening a second one; false is returned either way.
            AppView av = (AppView) app.getAppView();
            
            // See if this contract is already opened or not
            List openW = av.getSecondaryWindowList();
            for ( int i = 0; i<openW.size(); i++ ) {
                if ( openW.get(i) instanceof ContractWindow ) {
                    ContractWindow thisW = ( ContractWindow ) openW.get(i);
                    
                    // see if the entity id matches
                    Entity thisE = thisW.getEntity();
                    if ( thisE != null ) {
                        String thisID = (String)thisE.getAttribute("ID");
                        if ( thisID != null ) {
                            if ( thisID.equals(entity.getAttribute("ID")) ) {
                                // this first check the frame to see if it's
                                // minimized or not.
                                if ( thisW.getExtendedState() == Frame.ICONIFIED ) {
                                    thisW.setExtendedState( Frame.NORMAL );
                                }
                                thisW.toFront();
                                return OK;
                            }
                        }
                    }
                }
            }
            
            // When the view allows no more secondary windows, the call ends here with false and no
            // window is built.
            boolean isAllowed = av.isSecondaryWindowAllowed();
            if (!isAllowed) { 
                return false;
            }
            
            // The parent frame, cast to JFrame, shows a wait cursor while the window is built and
            // the ViewContractCommand runs with the same argument, then the default cursor is set
            // back.
            Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
            ((JFrame)getParentFrame()).setCursor(hourglassCursor);
            
            // The command itself is handed to the window together with the tree node from the
            // action.
            ContractWindow win = new ContractWindow( (App)getApp(), entity, getTreeNode(), this );
            win.setLocation(200, 70);
            win.pack();
            win.setVisible(true);
            ViewContractCommand redisplayCmd = new ViewContractCommand();
            redisplayCmd.execute( _arg );
            
            Cursor normalCursor = new Cursor( Cursor.DEFAULT_CURSOR );
            ((JFrame)getParentFrame()).setCursor(normalCursor);
            
            return OK;
        } else if ( entityType.toUpperCase().equals("AGREEMENTFOLDER") ||
                    entityType.toUpperCase().equals("COMPONENTFOLDER") ||
                    entityType.toUpperCase().equals("CONTACTFOLDER") ||
                    entityType.toUpperCase().equals("CONTRACTFOLDER") ||
                    entityType.toUpperCase().equals("CONTRACTPDBFOLDER") ||
                    entityType.toUpperCase().equals("ITRMCONNECTIONFOLDER") ||
                    entityType.toUpperCase().equals("CUSTOMERFOLDER") ||
                    entityType.toUpperCase().equals("PROVIDERFOLDER") ||
                    entityType.toUpperCase().equals("RANGESETFOLDER") ||
                    entityType.toUpperCase().equals("SERVICEFOLDER") ||
                    entityType.toUpperCase().equals("SOURCEPDBFOLDER")
                ) {
            // All eleven folder types share this pane; isNew is passed through, and OK is true
            // only if the pane was not cancelled.
            FolderPropertiesPane fp = new FolderPropertiesPane((App)getApp(), entity, isNew());
            fp.setLocationRelativeTo( con );
            fp.pack();
            fp.setVisible( true );
        
            // was cancel pressed?
            OK = !fp.wasCancelled();
        } else {
            // Every other type goes to the generic dialog, including a lower-case "contract",
            // which getPanelInterface then maps to the default pane.
            OK = showPanel();
        }
        
        return OK;
    }
    
    protected Frame getParentFrame() {
        // The frame containing _component is used when _component is an AWT Component and such a
        // frame exists; otherwise the AWT host, cast to Frame, becomes the owner.
        Frame parent = null;
        if ( _component != null && 
        		_component instanceof Component ) {
            parent = com.ralnoro.solutions.itms.slm.app.visuals.util.Util.getParentFrame((Component)_component);
            if ( parent != null ) {
                return parent;
            }
        }
        return (Frame)getApp().getAppHost().getAWTHost();        
    }
    
    
    protected boolean showPanel() {
        Frame parentWindow = getParentFrame();
        
        // The wait cursor stays on the parent window while the pane is built and the modal dialog
        // is open; undoAll restores the cursor after the dialog closes.
        ChangeCursorCommand changeCursorCommand = new ChangeCursorCommand(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Util.apply(parentWindow, changeCursorCommand);

        PanelInterface panelInterface = getPanelInterface();

        // button flags: 1 = OK, 2 = cancel, 4 = apply, 8 = help, 48 = yes/no
        int buttons = panelInterface.isYesNo()? 48 : 1;
        // Example: a yes/no pane with cancel and help gives 48|2|8 = 58, and a plain pane with
        // cancel, apply and help gives 1|2|4|8 = 15; apply is never added to a yes/no pane.
        if(isCancelButtonDisplayed()) buttons |= 2;
        if(!panelInterface.isYesNo() && isApplyButtonDisplayed()) buttons |= 4;

        // isHelpButtonDisplayed returns true in this class, so flag 8 is set unless a subclass
        // overrides it.
        if((panelInterface.getHelpID() != null) || isHelpButtonDisplayed()) {
      		buttons |= 8;
      	}

        panelInterface.getPanel().putClientProperty(Dialog.CLOSE_ON_ESCAPE, Boolean.TRUE);

      	int buttonLocation;
      	// Only 1, 48 and 50 (yes/no plus cancel) use location 5; any other mix uses 4, for example
      	// 11 for OK, cancel and help, and that includes every mix with help set.
      	if(buttons != 1 && buttons != 48 && buttons != 50) buttonLocation = 4;
      	else buttonLocation = 5;
        
        Dialog dlg = new Dialog(parentWindow, panelInterface, true, buttons,buttonLocation,(App) getApp());
        // The help button label comes from the resource bundle; the mnemonic and the tool tip are
        // set only when the label marks a mnemonic character.
        if((panelInterface.getHelpID() != null) || isHelpButtonDisplayed()) {
            String helpL = RB.getString("Common.Help.txt") ;
            String text = Util.getLabelWithoutMnemonic(helpL);
            int index = Util.getDisplayedMnemonicIndex(helpL);
            dlg.getButton(8).setText(text);
            if(index > -1) {
                int mnemonic = Util.getDisplayedMnemonic(helpL);
                dlg.getButton(8).setMnemonic(mnemonic);
                dlg.getButton(8).setDisplayedMnemonicIndex(index);
                dlg.getButton(8).setToolTipText(RB.getString("Tooltip.Help.txt"));
            }
        }
        
        // The modal call returns the dialog's result, and that result becomes the return value
        // once the cursor has been restored.
        boolean rc = com.ralnoro.solutions.app.visuals.util.Util.showDialog(parentWindow, dlg);
        
        changeCursorCommand.undoAll();

        return rc;
    }

    // helper method
    protected boolean isHelpButtonDisplayed() {
        return true;
    }

    
    public Entity getActiveEntity() {
        Entity actEnt = null;
        // The action is read again on every call and the field is overwritten, so
        // clearActiveEntity affects only the field until the next call.
        actEnt = (Entity)getAction().getValue( "_activeEntity" );
        if ( actEnt == null ) {
            actEnt = (Entity)getAction().getValue( "_createdObject" );
        }
        _activeEntity = actEnt;
        return _activeEntity;    
    }
    
    /**
     * Calls refreshAttributeTable by reflection. The lookup matches the runtime class of en
     * exactly; a null en is skipped, and a missing or failing method is
     * silently ignored.
     */
    public void setEntityAttributes(Entity en){
        Object  o = getAction().getValue( "_component" );
        // Only a ParticipantPanel is refreshed; with a null value or any other component type the
        // method does nothing.
        if ( o !=null && en != null &&
             o instanceof ParticipantPanel ) {
            try {
                Class c = o.getClass() ;
                Method m = c.getMethod("refreshAttributeTable", new Class [] {en.getClass()} );
                m.invoke(o,  new Object []  {en} );
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {}
        }
    }
    
    public void clearActiveEntity() {
        _activeEntity = null;
    }
    
    /**
     * Hands the object stored by setComponent to the shared refresh helper.
     */
    public void refresh() {
        com.ralnoro.solutions.itms.slm.app.visuals.util.Util.refreshObject(_component);
    }
   
    protected PanelInterface getPanelInterface(){
        Entity obj = getEntity();
        String title;

        // Assumes a non-null entity with a TYPE attribute, which displayPropertySheet checks
        // before it reaches here; upper-casing makes the matching ignore case.
        String entityType = ((String)obj.getAttribute("TYPE")).toUpperCase();

        // now check to see what kind of entity this is to properly display
    	if ( entityType.equals( "COMPONENT" ) ) {
            // Component, service and agreement panes get a title from the bundle; service,
            // agreement and outage panes also get the tree node.
            title = RB.getString( "ComponentPropertiesPane.title.txt" );
            return new ComponentPropertiesPane( (App) getApp(), obj, title );
    	} 

        if ( entityType.equals( "SERVICE" ) ) {
    		title = RB.getString( "ServicePropertiesPane.title.txt" );
            return new ServicePropertiesPane( (App) getApp(), obj, title, getTreeNode() );
    	} 

        if ( entityType.equals( "CONTACT" ) ) {            
            // The contact pane receives getParentType(), which is null in this class.
            String parentType = getParentType();
            return new ContactPropertiesPane( (App) getApp(), obj, parentType);
    	} 

        if ( entityType.equals( "CUSTOMER" ) ) {
            return new CustomerPropertiesPane((App)getApp(), obj);
    	} 
    	
        if ( entityType.equals( "PROVIDER" ) ) {
            return new ProviderPropertiesPane( (App) getApp(), obj );
    	} 
    	
        if ( entityType.equals( "RANGESET" ) ) {
            return new RangesetPropertiesPane( (App) getApp(), obj );
    	} 
    	
        if ( entityType.equals( "AGREEMENT" ) ) {
            title = RB.getString( "AgreementPropertiesPane.title.txt" );
            return new AgreementPropertiesPane( (App) getApp(), obj, title, getTreeNode() );
    	} 

        if ( entityType.equals( "ITRMCONNECTION" ) ) {
            return new ServerConnectionPropertiesPane( (App) getApp(), obj );
    	} 

        if ( entityType.equals( "SOURCEPDB" ) ) {
            return new SourcePDBPropertiesPane( (App) getApp(), obj );
    	} 

        if ( entityType.equals( "CONTRACTPDB" ) ) {
            return new ContractPDBPropertiesPane( (App) getApp(), obj );
    	} 
        
        if ( entityType.equals( "OUTAGE" ) ) {
            return new OutagePropertiesPane( (App) getApp(), obj, getTreeNode() );
    	} 
    
        // fall back to the default properties pane
        return new DefaultPropertiesPane( (App) getApp(), obj );
    }
    
    /**
     * Returns null here; a subclass can return a type for the contact pane.
     */
    public String getParentType() {
        return null;
    }
}
