/*
 * Builds the user-and-group listing for a metadata object. createTableModel reads the identity
 * list from the session, drops the signed-in user when the form asks for that, and fills one table
 * row per identity. For each row, getChecked and getDisabled look up the target object through
 * getMetadataInterface and scan its access controls with hasIdentity, so an identity that already
 * holds an entry comes out checked and disabled. The finished DefaultTableModel is put on the
 * request under TABLE_MODEL. A subclass must store the identity list under IDENTITY_LIST in the
 * session before it calls createTableModel.
 */
package com.ralnoro.solutions.webapp.actions;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.actions.MultiSelectAction;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.ThemeHelper;
import com.ralnoro.metadata.remote.AccessControlEntry;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.solutions.services.util.MetadataUtil;
import com.ralnoro.solutions.webapp.forms.AddUsersAndGroupsForm;
import com.ralnoro.webapp.themes.ThemeException;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Superclass for finding and adding users and groups to 
 * objects in SAS Metadata.
 */
public abstract class ProcessUsersAndGroupsAction extends MultiSelectAction  
{
    /**
     * Request attribute holding the table model of user and group data
     */
    public static final String TABLE_MODEL = "com.ralnoro.solutions.users.table.model";

    /**
     * type of identity for a Person
     */
    protected static final String PERSON = "person";
    /**
     * type of identity for a Group
     */
    protected static final String GROUP = "group";

    /**
     * disabled input 
     */
    protected static final String DISABLED = "disabled";

    /**
     * checked value
     */
    protected static final String CHECKED = "checked";
    
    /**
     * Session object containing user and group data 
     */
    protected static final String IDENTITY_LIST = "com.ralnoro.solutions.webapp.identity.list";

    private static final Logger logger = Logger.getLogger(ProcessUsersAndGroupsAction.class );

    
    /**
     * Create a table of identities retrieved from SAS Metadata.  Each identity is inspected for
     * existance in the selected SAS Metadata object and this result is passed to the jsp 
     * for rendering
     * 
     * @param theForm is the form POST'ed
     * @param request is the HttpServletRequest
     */
    protected void createTableModel(AddUsersAndGroupsForm theForm, HttpServletRequest request) 
    {
        // The list is taken from the session and edited in place below. Excluded or unreadable
        // identities are removed from it, so it stays aligned index for index with the table rows.
        List identities = (List)request.getSession().getAttribute( IDENTITY_LIST );

        String[] columnNames = {"name",
                                "desc",
                                "type",
                                "checked",
                                "disabled",
                                "value"};
        
        int size = identities.size();
        // The model starts with one empty row per identity, and the loop below fills or removes
        // rows by index.
        DefaultTableModel model = new DefaultTableModel(columnNames,size);
    
        // If the user context cannot be read, this keeps its default, a warning is logged and the
        // listing still goes on.
        String userName = "";

        try
        {
            // get the name of the authenticated user
            userName = ServicesDelegate.getUserContext(request).getName();
        }
        catch (RemoteException re)
        {
            logger.warn( re.getMessage(), re );
        }
        catch (SASServicesException sce)
        {
            logger.warn( sce.getMessage(), sce );
        }

        // These placeholders are kept when the theme lookup throws. If the person image is found
        // but the group lookup throws, only the group image stays a placeholder.
        String personTypeImg = "missing image";
        String groupTypeImg = "missing image";

        try
        {
            // get the images defined by the current theme
            personTypeImg = ThemeHelper.getThemeImageFile(request, PERSON);
            groupTypeImg = ThemeHelper.getThemeImageFile(request, GROUP);
        }
        catch( ThemeException te )
        {
            // keep the placeholder image names
        }
        // A manual index is used because rows are removed during the walk. Example: three
        // identities, the signed-in user at index 1 and includeUser false. Row 1 and list entry 1
        // are removed, i drops to 0 and size to 2. Then i++ makes i 1, which now holds the former
        // third identity, and the loop ends when i reaches 2.
        int i = 0;
        while (i < size)
        {
            try
            {
                // get an identity and populate the table with identity data
                IdentityInterface id = (IdentityInterface)identities.get(i);
                String identityName = id.getName();

                // the authenticated user has been found and the calling 
                // methods request that they should be excluded from the 
                // results, so exclude them.
                if ( identityName.equals(userName) && !theForm.isIncludeUser() )
                {
                    model.removeRow(i);
                    identities.remove(i);
                    i--;
                    size--;
                }
                else
                {
                    // Columns are 0 name, 1 description, 2 image file, 3 checked flag, 4 disabled
                    // flag and 5 the value string.
                    model.setValueAt(identityName,i,0);                        

                    model.setValueAt(id.getDescription(),i,1);
                    String imageFile = personTypeImg;
                    String imageType = PERSON;
                    
                    // Anything that is not an IdentityGroupInterface is treated as a person.
                    if (id instanceof IdentityGroupInterface) 
                    {
                        imageFile = groupTypeImg;
                        imageType = GROUP;
                    }

                    model.setValueAt(imageFile,i,2);
                    model.setValueAt(getChecked(theForm.getObjectId(),id,request),i,3);
                    model.setValueAt(getDisabled(theForm.getObjectId(),id,request),i,4);
                    // For a group named Admins this yields group_Admins. getChecked builds the
                    // same string to match against the checked items in the request.
                    model.setValueAt(imageType + "_" + identityName,i,5);
                }
            }
            catch (RemoteException re)
            {
                // A RemoteException while reading the identity drops it from both the table and
                // the session list, using the same index adjustment as the exclusion branch.
                logger.warn( re.getMessage(), re );
                model.removeRow(i);
//              remove this identity from any further processing                
                identities.remove(i);
                i--;
                size--;
            }
            i++;            
        }    
            
        request.setAttribute(TABLE_MODEL,model);
    }
    
    /**
     * Determine if the identity is checked: it is either
     * found in the SAS Metadata object or was checked
     * in the request.
     *
     * @param incomingId is the metadata object id
     * @param theIdentity is the incoming identity
     * @param request is the HttpServletRequest
     */
    protected String getChecked( String incomingId, 
                                 IdentityInterface theIdentity, 
                                 HttpServletRequest request) {

      List requestParams = getCheckedItems( request );
      try
      {
        MetadataInterface mdi = getMetadataInterface(incomingId, request);
        String name = theIdentity.getName();
        String value = null;

        if (theIdentity instanceof IdentityGroupInterface) 
        {
          value = GROUP + "_" + name;
        }
        else
        {
          value = PERSON + "_" + name;
        }

        // The identity is checked when the object's access controls already name it, or when its
        // value string appears among the items getCheckedItems returns for this request.
        if( hasIdentity( mdi, theIdentity ) || 
          (requestParams != null && requestParams.contains( value ) ) )
        {
          return CHECKED;
        }
        else 
        {
          return "";
        }
      }
      catch (RemoteException re)
      {
        logger.warn( re.getMessage(), re );
      }
      catch (SASFrameworkException sfe)
      {
        logger.warn( sfe.getMessage(), sfe );
      }
      catch (ServiceException se)
      {
        logger.warn( se.getMessage(), se );
      }
      catch (MdException me)
      {
        logger.warn( me.getMessage(), me );
      }
      // Any lookup or metadata failure is logged and treated as not checked.
      return "";
    }

                    
    /**
     * Disable this identity if it already has permissions in SAS Metadata    
     * 
     * @param incomingId is the metadata id
     * @param theIdentity is the identity
     * @param request is HttpServletRequest
     */
    protected String getDisabled( String incomingId, IdentityInterface theIdentity, HttpServletRequest request )
    {
        try
        {
            MetadataInterface mdi = getMetadataInterface( incomingId, request );
            // An identity named in an access control entry is also reported checked by getChecked,
            // so such rows come out both checked and disabled.
            return (hasIdentity(mdi,theIdentity)?DISABLED:"");
        }
        catch (RemoteException re)
        {
            logger.warn( re.getMessage(), re );
        }
        catch (SASFrameworkException sfe)
        {
            logger.warn( sfe.getMessage(), sfe );
        }
        catch (ServiceException se)
        {
            logger.warn( se.getMessage(), se );
        }
        catch (MdException me)
        {
            logger.warn( me.getMessage(), me );
        }
        // On failure the row is left enabled.
        return "";
    }

    /**
     * Get or create a {@link com.ralnoro.services.information.metadata.MetadataInterface}
     * from a select SAS Metadata object using the object's id.
     * 
     * @param incomingId is the metadata repository object id
     * @param request is the HttpServletRequest
     */ 
    private MetadataInterface getMetadataInterface( String incomingId, HttpServletRequest request )
    throws RemoteException, SASFrameworkException, ServiceException
    {
        // A metadata object placed on the request under this attribute takes precedence over
        // incomingId.
        MetadataInterface mdi = (MetadataInterface)request.getAttribute( "sas.solutions.user.search.metadata" );
        if (mdi == null)
        {
            // The result is not stored back on the request. Without the attribute, every
            // getChecked and getDisabled call repeats the GUID lookup, so it runs twice per row.
            mdi = MetadataUtil.findByGUID( ServicesDelegate.getUserContext( request ), incomingId );
        }    
        return mdi;
    }
    
    /**
     * Inspect the SAS Metadata object for a user or group already existing in it
     *   
     * @param mdi is the metadata object
     * @param theIdentity is the user or group
     */
    private boolean hasIdentity(MetadataInterface mdi, IdentityInterface theIdentity ) 
    throws RemoteException, MdException
    {
        // The repository entity is cast to Root to reach its access control associations.
        Root root = ((Root)mdi.getRepositoryEntity());
        AssociationList acl = root.getAccessControls();
        boolean result = false;
        Iterator i = acl.iterator();
        while (i.hasNext())
        {
            Object o = i.next();
            // Entries that are not AccessControlEntry instances are skipped.
            if (o instanceof AccessControlEntry)
            {
                AccessControlEntry ace = (AccessControlEntry)o;
                // An entry matches when its identity collection contains this identity's
                // repository entity. The scan stops at the first match.
                if (ace.getIdentities().contains(theIdentity.getRepositoryEntity()))
                {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
