/*
 * Creates a new entity of the type a subclass configures, using an ESBO built by ITMSESBO.factory,
 * and stores it in the action under "_createdObject". It then works out a parent and links the new
 * entity to that parent under the configured association name. setParent must run before
 * saveAssociations: it reads and clears the action's "_contractParent" flag into _contractFlag and
 * fills _parent, and saveAssociations relies on both. Subclasses supply the entity type,
 * association and root node in their constructors. makeEntity throws when the type is missing, and
 * saveAssociations throws when the association is missing.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.TreeRootESBOInterface;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>Title: NewObjectCommand</p>
 *
 * <p>Description: This class creates a new entity and an associated
 * tree node. The association between the new entity and its parent
 * is stored separately by saveAssociations().</p>
 */
public class NewObjectCommand extends PropertiesCommand {

    /**
     * Set by subclass constructors; _rootNode names the tree-root ESBO type used when no persisted
     * parent is selected.
     */
    protected String _entityType = null;
    protected String _rootNode = null;
    protected String _association = null;

    /**
     * Cached result of makeEntity; getEntity creates it on first use.
     */
    Entity     _entity = null;
    Entity     _parent = null;
    ITMSESBO     _parentEsbo = null;
    /**
     * Copy of the action's "_contractParent" value taken by setParent; only the exact value "N"
     * stops saveAssociations from linking to the parent.
     */
    private String _contractFlag = null;


    public void setEntityType(String type)
    {
        _entityType = type;
    }

    public String getEntityType()
    {
        return _entityType;
    }

    public void setRootNode(String node)
    {
        _rootNode = node;
    }

    public String getRootNode()
    {
        return _rootNode;
    }

    public void setAssociation(String assoc)
    {
        _association = assoc;
    }

    public String getAssociation()
    {
        return _association;
    }

    public DefaultMutableTreeNode getTreeNode()
    {
        // Each call wraps the entity in a new node, but every node holds the same cached entity
        // once it exists.
        return new DefaultMutableTreeNode(getEntity());
    }

    public Entity getEntity()
    {
        // Lazy creation, so repeated calls return one instance; calling makeEntity directly
        // replaces it.
        if (_entity == null)
        {
           makeEntity();
        }
        return _entity;
    }

    /**
     * Always builds a fresh entity and overwrites _entity. If the factory throws, _entity keeps
     * its earlier value (null on the first call), and that value is still put into the action.
     */
    public Entity makeEntity()
    {
        if(_entityType == null )
        {
            throw new RuntimeException("Subclasses of NewObjectCommand must specify entity type");
        }
        Environment  env   = ((App) getApp()).getEnvironment();
        Connection c = env.getConnection();

        try
        {

            ITMSESBO esbo = ITMSESBO.factory(_entityType,c);

            _entity = esbo.newInstance();
            setNew(true);
            // NAME starts as a single space rather than being left unset.
            _entity.setAttribute("NAME", " ");

        }
        catch (AttributeSetException ase)
        {

        }
        catch (SLMMidTierException e )
        {
            LogHandler.log(LogHandler.ERROR,"",e);
        }
        // Save the object in the action
        getAction().putValue("_createdObject",_entity);

        return _entity;
    }


    public Entity getParent()
    {
        return _parent;
    }

    public void setParent()
    {

        // read and clear the contract parent flag of the action
        _contractFlag = (String) getAction().getValue("_contractParent");
        // Clearing right after reading confines the flag to this command; a later setParent reads
        // null unless the action sets it again.
        resetContractParent();
        _parent = (Entity)  getAction().getValue("_selectedObject");
        Connection c = ((App) getApp()).getEnvironment().getConnection();
        try
        {
            // A persisted selection supplies its own TYPE for the ESBO. A null or
            // NonpersistedEntity selection falls back to the root node's ESBO, whose get() result
            // becomes the parent.
            if(_parent != null && _parent instanceof Entity  && !(_parent instanceof NonpersistedEntity))
            {
                _parentEsbo = ITMSESBO.factory((String)_parent.getAttribute("TYPE"),c);
            }
            else // no persisted parent selected, use the root node
            {
                // _rootNode must name an ESBO that implements TreeRootESBOInterface, or the cast
                // below throws ClassCastException.
                _parentEsbo = ITMSESBO.factory(_rootNode,c);
                _parent = ((TreeRootESBOInterface)_parentEsbo).get();
            }

        }
        catch (SLMMidTierException e )
        {
            // If the factory fails in the fallback branch, _parent keeps the selected value (null
            // or nonpersisted).
            LogHandler.log(LogHandler.ERROR,"",e);
        }


    }

    public void setParentEsbo(ITMSESBO esbo)
    {

    	_parentEsbo = esbo;
    }

    /**
     * Picks the ESBO that handles the parent's type.
     */
    public ITMSESBO getParentEsbo()
    {
        Connection c = ((App) getApp()).getEnvironment().getConnection();
        Entity parentEnt = getParent();
        // Requires getParent to return an entity with a TYPE attribute.
        String parentType = parentEnt.getAttribute("TYPE").toString();
        try
        {
            // Folder types get an ESBO of their own type. Items and their collections map to the
            // root of their tree; for example, TYPE "CUSTOMER" selects "PEOPLECATALOGTREEROOT".
            // Any other type leaves _parentEsbo as setParent or setParentEsbo left it.
            if(parentType.equals("SERVICEFOLDER") || parentType.equals("COMPONENTFOLDER")||
                    parentType.equals("RANGESETFOLDER") ||
                    parentType.equals("AGREEMENTFOLDER")||
                    parentType.equals("CONTRACTFOLDER") ||
                    parentType.equals("CONTACTFOLDER")||
                    parentType.equals("CUSTOMERFOLDER")||
                    parentType.equals("PROVIDERFOLDER"))
            {
                _parentEsbo = ITMSESBO.factory(
                                                (String)parentEnt.getAttribute("TYPE"),
                                                c);
            }
            else if(parentType.equals("SERVICE") ||
                    parentType.equals("COMPONENT")||
                    parentType.equals("AGREEMENT")||
                           parentType.equals("RANGESET") ||
                           parentType.equals("SERVICES")||
                           parentType.equals("COMPONENTS")||
                           parentType.equals("RANGESETS")||
                           parentType.equals("AGREEMENTS"))
            {
                _parentEsbo = ITMSESBO.factory("SERVICECATALOGTREEROOT",c);
            }
            else if(parentType.equals("CONTACT") ||
                    parentType.equals("CUSTOMER")||
                    parentType.equals("PROVIDER") ||
                    parentType.equals("CONTACTS")||
                    parentType.equals("CUSTOMERS")||
                    parentType.equals("PROVIDERS"))
            {
                _parentEsbo = ITMSESBO.factory("PEOPLECATALOGTREEROOT",c);
            }else if(parentType.equals("CONTRACT") || parentType.equals("CONTRACTS")){
                _parentEsbo = ITMSESBO.factory("CONTRACTTREEROOT",c);
            }else if(parentType.equals("ITRMCONNECTION") ||
                   parentType.equals("SOURCEPDB")||
                   parentType.equals("SERVERS")||
                   parentType.equals("SOURCEPDBS")){
                _parentEsbo = ITMSESBO.factory("DATATREEROOT",c);
            }
        }
        catch (SLMMidTierException e )
        {
            LogHandler.log(LogHandler.ERROR,"",e);
        }
        return _parentEsbo;
    }

    /**
     * Associates the new entity with its parent, unless the contract
     * parent flag is "N".
     */
    public void saveAssociations()
    {
        // This check runs before the flag test, so a missing association throws even when the flag
        // is "N".
        if(_association == null )
        {
            throw new RuntimeException("Subclasses of NewObjectCommand must specify association type");
        }
        boolean setParentAssoc = false;
        // null → link, "Y" → link, "N" → skip; only that exact string skips.
        if (_contractFlag == null)
        {
            setParentAssoc = true;
        }else if(!_contractFlag.equals("N"))
        {
            setParentAssoc = true;
        }
        if(setParentAssoc)
        {
            List l = new ArrayList();
            l.add(_entity);
            // getParent and getParentEsbo can be overridden, so subclasses change which parent and
            // which ESBO are used here.
            Entity parent = getParent();
            ITMSESBO esbo = getParentEsbo();

            try
            {
                // A placeholder parent is swapped for the real root entity from the ESBO chosen
                // above.
                if(parent instanceof NonpersistedEntity)
                {
                    parent = ((TreeRootESBOInterface) esbo).get();
                }
                // With no matching ESBO, the entity stays unlinked and nothing is logged.
                if (esbo != null)
                {
                    esbo.setAssociation(parent, _association, l);
                }
            }
            catch (SLMMidTierException e )
            {
                LogHandler.log(LogHandler.ERROR,"",e);
            }
        }

    }

    public void resetContractParent(){
    	getAction().putValue("_contractParent",null);
    }

    /**
     * Overridden by subclasses that need to show a message.
     */
    public void showMessageDialog()
    {
    }

}
