/*
 * Flattens a service component from the metadata repository into a map describing a directive. The
 * map holds its solution, name and description, each non-blank top-level property, an Access flag
 * taken from its group membership, and the contents of its property sets. Property sets named
 * Parameters become a list of DirectiveParameter objects carrying default value, description, type
 * and editor. Every other set is merged into one Hashtable keyed setName.propertyName. MdException
 * is rethrown as a ServiceException with no message, and a property set with no property list, or
 * a null property, aborts the whole map.
 */
package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.PropertyType;
import com.ralnoro.metadata.remote.ServiceComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.Metadata;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementation of Directive as a SAS OMR object.
 */
public class OMRDirective extends Metadata implements DirectiveInterface {
    
    public OMRDirective () throws RemoteException {
        super ();
    }

     public OMRDirective (final Object key) throws RemoteException {
        super(key);
    }

   
    /**
     * Group name used to show subdirectives.
     */
    public static final String NOTHIDDEN = "User Directives";

    /**
     * Group name used to hide subdirectives.
     */
    public static final String HIDDEN = "System Directives";
    
    /**
     * @see com.ralnoro.solutions.services.information.metadata.DirectiveInterface#getInformationMap()
     */
    public Map getInformationMap() throws RemoteException, ServiceException {
      final Map informationMap = new HashMap();
      String property = null;
      AssociationList associationList = null;
      Group nextGroup = null;
      Iterator iterator = null;
      PropertySet nextPropertySet = null;
      Hashtable globalPropertiesMap = null;
      DirectiveParameter nextParameter = null;
      List globalParameterList = null;
        // The entity is assumed to be a ServiceComponent; another type fails with a
        // ClassCastException.
        final ServiceComponent serviceComponent =
            (ServiceComponent) getRepositoryEntity();
        final String name = serviceComponent.getName();
        String solutionName;
		try {
			// The solution name comes from the component's descriptive component, not from the
			// component itself.
			solutionName = serviceComponent.getDescriptiveComponent().getName();
		} catch (MdException e) {
			throw new ServiceException();
		}
        String desc = serviceComponent.getDesc();
        // A null description becomes an empty string, so Desc is always present.
        if (desc == null) {
            desc = "";
        } 
        informationMap.put("Solution", solutionName);
        informationMap.put("Name", name);
        informationMap.put("Desc", desc);

        // The properties of the directive.
        try {
			associationList =  serviceComponent.getProperties();
		} catch (MdException e) {
			throw new ServiceException();
		}
        iterator = associationList.iterator();
	      for (; iterator.hasNext(); ) {
	            Property nextProperty = (Property) iterator.next();
                  property = nextProperty.getName();
	            String propertyValue = nextProperty.getDefaultValue();
                  // Null or blank defaults are skipped. Other values are stored trimmed under the
                  // property name, which is put after Solution, Name and Desc and so replaces them
                  // if it uses one of those names.
                  if (propertyValue == null) {
                      continue;
                  }
                  propertyValue = propertyValue.trim();
                  if (("".equals(propertyValue))) {
                      continue;
                  }
                  informationMap.put(property, propertyValue);

	        }

        // Is this directive hidden or not (a subdirective of another directive)
        try {
			associationList = serviceComponent.getGroups();
		} catch (MdException e) {
			throw new ServiceException();
		}
        iterator = associationList.iterator();
        // The first group named HIDDEN or NOTHIDDEN decides, and later groups are ignored; e.g.
        // groups [Other, System Directives, User Directives] give hidden.
        for (; iterator.hasNext(); ) {
            nextGroup = (Group) iterator.next();
            property = nextGroup.getName();
            if (HIDDEN.equals(property)) {
                informationMap.put("Access", "hidden");  // hide it
                break;
            }
            if (NOTHIDDEN.equals(property)) {
                informationMap.put("Access", "visible"); // show it (with its subdirective)
                break;
            }
        }
        // A component in neither group is visible by default.
        if (!informationMap.containsKey("Access")) {
            // Default is to show/run a directive.
            informationMap.put("Access", "visible");
        }
        
        // Get the property sets.
        // Special handling is done for property sets named "Parameters".

        try {
			associationList = serviceComponent.getPropertySets();
		} catch (MdException e) {
			throw new ServiceException();
		}
        iterator = associationList.iterator();
        
        globalPropertiesMap = new Hashtable();
        globalParameterList = new ArrayList();
        
        for (; iterator.hasNext(); ) {
            nextPropertySet = (PropertySet) iterator.next();
            final String nextPropertySetName = nextPropertySet.getName();
            try {
				associationList = nextPropertySet.getProperties();
			} catch (MdException e) {
				throw new ServiceException();
			}
            // A property set whose properties come back null stops the whole map instead of being
            // skipped.
            if (associationList == null) {
                throw new ServiceException ("No properties for property set "
                        + nextPropertySet.getName());
            }
            for (final Iterator propertySetIterator = associationList.iterator(); 
                   propertySetIterator.hasNext(); ) {
                Property nextProperty = (Property) propertySetIterator.next();
                if (nextProperty == null) {
                    throw new ServiceException ("Missing property for " + name +
                             " in " + nextPropertySet.getName());
                }
                property = nextProperty.getName();
                String propertyValue = nextProperty.getDefaultValue();
                // Null defaults are dropped in both branches. Blank defaults are kept as
                // parameters but dropped from the other sets below.
                if (propertyValue == null) {
                	continue;
                }
                propertyValue = propertyValue.trim();
                
                // Only an exact, case-sensitive match on Parameters turns the set's properties
                // into parameter objects.
                if ("Parameters".equals(nextPropertySetName)) {
                    nextParameter = new DirectiveParameter ();
                /*
                 * Description
                 * The description of the input parameter.
                 */
                String description = nextProperty.getDesc();
                /*
                 * Editor
                 * The name of the editor directive used to edit the parameter.
                 */
                String editor = "";
                Iterator editorIterator;
                try {
                	editorIterator = nextProperty.getEditors().iterator();
                } catch (MdException e) {
                	throw new ServiceException();
                }

                // Only the first editor is read, and its name is used only when it is a
                // ServiceComponent; otherwise the editor stays an empty string.
                if (editorIterator.hasNext()) {
                    CMetadata editorObject =
                            (CMetadata) editorIterator.next();
                    if (editorObject instanceof ServiceComponent) {
                        editor = editorObject.getName();
                    }
                }
                /*
                 *  Type (of the paramter)
                 */
                Iterator typeIterator;
                try {
                	typeIterator = nextProperty.getOwningTypes().iterator();
                } catch (MdException e) {
                	throw new ServiceException();
                }
                
                String type = "";
                // A parameter with no owning type keeps an empty type.
                PropertyType propertyType = typeIterator.hasNext()
                        ? (PropertyType) typeIterator.next() : null;
                // Only the first owning type is used, so a property with several types reports
                // just that one.
                if (propertyType != null) {
                    type = propertyType.getName();
                }
                
                
                nextParameter.setName(property);
                nextParameter.setDefaultValue(propertyValue);
                // The description is passed on as returned; unlike Desc above, a null here is not
                // replaced.
                nextParameter.setDescription(description);
                nextParameter.setType(type);
                nextParameter.setEditorDirective(editor);
                globalParameterList.add(nextParameter);
                } 
                else {
                    if (!"".equals(propertyValue.trim())) {
                        // E.g. set Display with property Color and default " red " gives the key
                        // "Display.Color" with value "red".
                        globalPropertiesMap.put(nextPropertySetName +
                                        '.' + property, propertyValue);
                    }
                }
            }
        }

        // These two keys are put last, so they replace any top-level property with the same name.
        informationMap.put("Properties", globalPropertiesMap);
        informationMap.put("Parameters", globalParameterList);

        return informationMap;
    }
}
