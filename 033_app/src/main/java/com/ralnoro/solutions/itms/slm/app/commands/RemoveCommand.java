/*
 * Deletes the entity selected in the UI after a yes/no warning. execute builds the ESBO for the
 * entity's TYPE, and showMessage asks the user with a text that warns when a source PDB or server
 * connection is still referenced. applyRemove deletes the entity when the answer is not 1 and then
 * asks the action's component to refresh itself. The in-use checks walk component, objective and
 * source PDB data through more ESBOs. _selectedObj, _esbo, _app and _option carry state between
 * these steps, so the steps must run in this order.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.esbo.ComponentESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 
 *  Delete appropriate objects
 */
public class RemoveCommand extends AbstractCommand
{
    static HashMap _store = new HashMap();
    private App _app = null;
    private Entity _selectedObj = null;
    private ITMSESBO _esbo = null;
    static Connection _conn = null;
    
    // answer of the confirmation dialog; 1 means the user declined
    private int _option = 1;

    public Object clone()
    {
        return null;
    }

    public Entity getSelectedObject()
    {
        return _selectedObj;
    }
    
    public ITMSESBO getEsbo()
    {
        return _esbo;
    } 

    // method that causes all work to be performed
	public void execute(Object arg)
	{
		super.execute(arg);
        _app = (App) getApp();

        // get selected objects
        Environment env = _app.getEnvironment();
        // _conn is static, so each execute replaces the connection shared by all instances.
        _conn = env.getConnection();
     	_selectedObj = (Entity) getAction().getValue ( "_selectedObject" ) ;
       
        // With nothing selected there is no dialog and no delete.
        if ( _selectedObj == null ) {
        	return;
        } else {
            try{
                // On factory failure the error is logged and no dialog is shown.
                _esbo = ITMSESBO.factory((String) _selectedObj.getAttribute("TYPE"),_conn );
            } catch (SLMMidTierException e){
                LogHandler.log(LogHandler.ERROR,"",e);
                return;
            }
        }
        
        // get confirmation from user
        showMessage();

        // double check if remove has been chosen
        applyRemove();
	}

    private void showMessage(){
        String removeMsg = null;
        String pattern = null;
        // Only SOURCEPDB and ITRMCONNECTION get an in-use check, matched case-sensitively; TYPE
        // must be present because toString is called on it.
        String entityType = _selectedObj.getAttribute("TYPE").toString();

        // check to see if this SourcePDB or ITRMConnection is being used
        if ( "SOURCEPDB".equals(entityType) ) {
            if (sourcePDBInUse()) {
                pattern = RB.getString( "Remove.Confirm.SourcePDBInUse.txt" );
            } else {
                pattern = RB.getString( "Remove.Confirm.txt" );
            }
        } else if ( "ITRMCONNECTION".equals(entityType) ) {
            if ( serverConnectionInUse() ) {
                pattern = RB.getString( "Remove.Confirm.ITRMConnectionInUse.txt" );
            } else {
                pattern = RB.getString( "Remove.Confirm.txt" );
            }
        } else {
            pattern = RB.getString( "Remove.Confirm.txt" );
        }
     
        // The NAME attribute fills the {0} placeholder of both the message pattern and the title
        // pattern.
        String name = (String)_selectedObj.getAttribute("NAME");
        Object [] args = new String[1];
        args[0] = name;

        removeMsg = MessageFormat.format( pattern, args );
        
        String titlePattern = RB.getString( "Common.RemoveObject.txt" ) ;
        String msgTitle = MessageFormat.format( titlePattern, args );
        
        // The answer is kept in _option for applyRemove; the dialog gets no parent component.
        _option = MessageDialog.showWarningYesNoDialog(_app,null, removeMsg, msgTitle );
    }

    public void applyRemove() {
        // if user declined, just return
        if ( _option == 1 ) {
            // Answer 1 ends here; any other value goes on to the delete.
            return;
        }
        
        // delete the selected object
        try {
            // A server connection is disconnected before it is deleted; the cast relies on the
            // factory having built an ITRMConnectionESBO for that TYPE.
            if ( _selectedObj.getAttribute("TYPE").equals("ITRMCONNECTION") ) {
                ((ITRMConnectionESBO)_esbo).disconnect(_selectedObj);
            }
            
            _esbo.delete(_selectedObj);
        } catch (SLMMidTierException e){
            // A failed disconnect or delete is only logged, and the component refresh below still
            // runs.
            LogHandler.log(LogHandler.ERROR,"",e);
        }
        
        // Reflection calls a public refresh(String) on the component with "Y"; a component without
        // that exact signature, or a call that throws, is skipped silently.
        Object o = getAction().getValue( "_component" );
        if ( o != null ) {
            try {
                Class c = o.getClass() ;
                String remove = "Y";
                Object [] args = new Object [] {remove};
                Class[] paramType = new Class [] {remove.getClass()};
                Method m = c.getMethod( "refresh", paramType );
                m.invoke(o,args );
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {}
            
        }
    }

    /**
     * Lists every component and takes the first objective of each of its availability,
     * response-time and throughput associations, then the first SOURCEPDB of each objective; the
     * first ID string match returns true. Example: a component whose throughput objective points
     * to a source PDB with the selected ID yields true after at most three component and three
     * objective lookups for that component.
     */
    private boolean sourcePDBInUse() {
        String thisID = _selectedObj.getAttribute("ID").toString();

        try {
            ComponentESBO compEsbo = 
                (ComponentESBO)ITMSESBO.factory( "COMPONENT",
                    _app.getEnvironment().getConnection() );

            ObjectiveESBO objEsbo = 
                (ObjectiveESBO)ITMSESBO.factory( "OBJECTIVE",
                    _app.getEnvironment().getConnection() );

            List possibleParents = compEsbo.list();
            // With no components, nothing can reference the source PDB.
            if ( possibleParents == null || possibleParents.size() < 1 ) {
                return false;
            }

            for ( int i = 0; i < possibleParents.size(); i++ ) {
                Entity candidate = (Entity)possibleParents.get( i );
                
                // get component to objective
                ArrayList children = new ArrayList();

                List tmp = compEsbo.getAssociation( candidate, "AVAILOBJECTIVE" );
                if ( tmp != null && tmp.size() > 0 ) {
                    children.add( tmp.get( 0 ) );
                }

                tmp = compEsbo.getAssociation( candidate, "RESPTIMEOBJECTIVE" );
                if ( tmp != null && tmp.size() > 0 ) {
                    children.add( tmp.get( 0 ) );
                }

                tmp = compEsbo.getAssociation( candidate, "THRUOBJECTIVE" );
                if ( tmp != null && tmp.size() > 0 ) {
                    children.add( tmp.get( 0 ) );
                }

                if ( children == null || children.size() <= 0 ) {
                    continue;
                }

                for ( int j = 0; j < children.size(); j++ ) {
                    Entity child = (Entity)children.get( j );
                    if ( child == null ) {
                        continue;
                    }
                    
                    List pdbList = objEsbo.getAssociation( child, "SOURCEPDB" );
                    if ( pdbList != null && pdbList.size() > 0 ) {
                        Entity thisSourcePDB = (Entity)pdbList.get(0);
                        String compareID = thisSourcePDB.getAttribute("ID").toString();
                        if (thisID.equals(compareID)) {
                            // sourcePDB in use
                            return true;
                        }
                    }
                }
            }
        } catch ( SLMMidTierException e ) {
            // A mid-tier error is logged and the method returns false, which selects the plain
            // confirmation text.
            LogHandler.log( LogHandler.ERROR, "", e );
        }

        return false;
    }

    /**
     * Lists every source PDB and compares the selected ID with the first ITRMCONNECTION associated
     * with each; a match returns true, while no source PDBs, no match or a logged mid-tier error
     * return false.
     */
    private boolean serverConnectionInUse() {
        String thisID =_selectedObj.getAttribute("ID").toString();

        try {
            ITMSESBO esbo = 
                ITMSESBO.factory( "SOURCEPDB",
                    _app.getEnvironment().getConnection() );
            
            List possibleParents = esbo.list();
            if (possibleParents == null ||
                possibleParents.size() < 1) {
                return false;
            }
            
            for ( int i = 0; i < possibleParents.size(); i++ ) {
                Entity candidate = (Entity)possibleParents.get(i);
                
                List children = esbo.getAssociation(candidate, "ITRMCONNECTION");
                if ( children == null || children.size() <= 0 ) {
                    continue;
                }
                
                Entity child = (Entity)children.get(0);
                if ( child == null ) {
                    continue;
                }
                
                String compareID = child.getAttribute("ID").toString();
                if (thisID.equals(compareID)) {
                    // server connection in use
                    return true;
                }
            }
        } catch (SLMMidTierException e){
            LogHandler.log(LogHandler.ERROR,"",e);
        }
        return false;
    }
}
