/*
 * Serves read-only lookups of properties, each returning DTOs that PropertyMill builds from
 * Property rows and their locale-specific PropertyNLS rows. Every path runs the candidate ids
 * through SecurityChecker.getAccessibleProperties with READ_PERMISSION. It then either filters the
 * built DTOs by the accessible ids or builds DTOs only for accessible properties. Dimension,
 * dimension-type and hierarchy lookups first collect distinct property ids from member property
 * values as of the locator's timestamp, then delegate to the id-based findProperties. The
 * class-level annotation makes each public call join or open a transaction with a 600-second
 * timeout that rolls back on any exception.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.PropertyMill;
import com.ralnoro.solutions.odcs.data.PropertyNLS;
import com.ralnoro.solutions.odcs.data.PropertyNLSFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinderInterface;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Scope("singleton")
@Service("odcs.propertyFinderService")
@Transactional(propagation=Propagation.REQUIRED, timeout=600, rollbackFor=Exception.class)
public class PropertyFinderBean extends ODCSBaseBean implements PropertyFinderInterface {

	private static final long serialVersionUID = 1L;

	/**
	 * Delegates with whole set to false; the flag is only passed on to
	 * SecurityChecker.getAccessibleProperties.
	 */
	public PropertyDTO[] findProperties(PropertyID[] propIds, Locator loc) {
		return findProperties(propIds, false, loc);
	}
	public PropertyDTO[] findProperties(PropertyID[] propIds, boolean whole, Locator loc) {
		// The accessible subset is computed first but applied only at the end, after DTOs have
		// been built for every requested id, when SecurityChecker.filter narrows the DTOs by it.
		PropertyID[] filter = SecurityChecker.getAccessibleProperties(propIds, SecurityChecker.READ_PERMISSION, whole);
		Property[] props = PropertyFactory.getInstance().find(propIds);
		// Localizations are loaded only for the locale ids that the locator carries, so the text
		// on the DTOs depends on loc; the cast requires the factory to return a PropertyNLS array.
		PropertyNLS[] propNLSs = (PropertyNLS[])PropertyNLSFactory.getInstance().find(propIds, LocatorUtil.getLocaleIds(loc));
		PropertyMill propMill = new PropertyMill();
		BaseEntityDTO[] dtos = propMill.toDTOs(props, propNLSs);
		return (PropertyDTO[])SecurityChecker.filter(dtos, filter);
	}

	public PropertyDTO[] getProperties(Locator loc) {
		// Loads every property, so the cost grows with the total number of properties, not with
		// how many the caller may read.
		List props = PropertyFactory.getInstance().find();
		// collect the ids of all properties
		PropertyID[] propIds = new PropertyID[props.size()];
		for (int i=0; i<propIds.length; i++) {
		    propIds[i] = new PropertyID(((Property)props.get(i)).getId());
		}
		// apply props filter
		PropertyID[] filteredId = SecurityChecker.getAccessibleProperties(propIds, SecurityChecker.READ_PERMISSION);
		// to simplify the filter put filteredId into a set
		HashSet<PropertyID> filterMap = new HashSet();
		// The membership test below builds fresh PropertyID objects, so it can only match if
		// PropertyID compares by value.
		for (int i=0; i<filteredId.length; i++) {
		    filterMap.add(filteredId[i]);
		}
		// apply filter to props;
		// iterate through props; get the id; inquire against the set
		PropertyID propId = null;
		Property prop = null;
		List filteredProps = new ArrayList();
		// Keeps the order of the full property list and drops any property whose id did not come
		// back accessible; if nothing is readable, no properties reach the NLS lookup.
		for (int i=0; i<props.size(); i++) {
		    prop = (Property) props.get(i);
		    propId = new PropertyID(prop.getId());
		    if (filterMap.contains(propId)) {
		        filteredProps.add(prop);
		    }
		}
		// Unlike the id-based path, filtering here happens before NLS loading and DTO building, so
		// localizations are fetched only for readable properties.
		PropertyNLS[] nlss = (PropertyNLS[])PropertyNLSFactory.getInstance().find(filteredProps, LocatorUtil.getLocaleIds(loc));
		return (new PropertyMill()).toDTOs(filteredProps,nlss);
	}
	
	public PropertyDTO getProperty(String code) {
		return getProperty(code, Locator.CURRENT_TIME_NO_NLS);
	}
	public PropertyDTO getProperty(String code, Locator loc) {
	    // Looks up a single code with whole set to true and turns both an empty result and a null
	    // first slot into NotFoundRuntimeException, so this method never returns null.
	    PropertyDTO[] p = findProperties(new String[]{code}, true, loc);
		if (p.length == 0 || p[0] == null) {
		    throw new NotFoundRuntimeException(code);
	    }
		return p[0];
	}
	
	public PropertyDTO[] getProperties(DimensionID dimId, Locator loc) {
		// The locator's timestamp is passed to the member-value lookup as its as-of time.
		Timestamp asof = LocatorUtil.getTimestamp(loc);
		DimensionFactory df = DimensionFactory.getInstance();
		int intDimId = df.getIntDimId(dimId);

		//get props from memberPropVals
		PropertyID[] propIds = MemberPropertyValueFactory.getInstance().findDistinctPropertyIds(intDimId, asof);
		// Ids are checked for read access here and again inside findProperties.
		PropertyID[] filteredIds = SecurityChecker.getAccessibleProperties(propIds, SecurityChecker.READ_PERMISSION);
		return findProperties(filteredIds, loc);
	}
	public PropertyDTO[] getProperties(DimensionTypeID dimTypeId, Locator loc) {
	    Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        
        // use Set.  No duplicates.
        Set<PropertyID> propIds = new HashSet();
        // get dims by DimTypeId
        List dims = df.find(dimTypeId, asof);
        // Each dimension of the type contributes its distinct, readable property ids, and the set
        // merges ids shared between dimensions. For example, dimensions with {1,2} and {2,3} give
        // {1,2,3}, so each property is built once.
        for (int i=0; i<dims.size(); i++) {
            Dimension dim = (Dimension)dims.get(i);
            PropertyID[] distinctPropIds = MemberPropertyValueFactory.getInstance().findDistinctPropertyIds(dim.getIntDimId(), asof);
            PropertyID[] filteredIds = SecurityChecker.getAccessibleProperties(distinctPropIds, SecurityChecker.READ_PERMISSION);
            propIds.addAll(Arrays.asList( filteredIds ));
        }

        // The order of ids passed on follows HashSet iteration, not dimension order.
        return findProperties(propIds.toArray(new PropertyID[propIds.size()]), loc);
    }
    public PropertyDTO[] getProperties(HierarchyID hierId, Locator loc) {
		Timestamp asof = LocatorUtil.getTimestamp(loc);
		HierarchyFactory hf = HierarchyFactory.getInstance();
		// The hierarchy is mapped to its dimension's internal id, and the hierarchy id is passed
		// along as well to narrow the member-value search.
		int intDimId = hf.getIntDimId(hierId);

        //get props from memberPropVals
		PropertyID[] propIds = MemberPropertyValueFactory.getInstance().findDistinctPropertyIds(intDimId, hierId, asof);
        PropertyID[] filteredIds = SecurityChecker.getAccessibleProperties(propIds, SecurityChecker.READ_PERMISSION);
	    return findProperties(filteredIds, loc);
	}
	
	public PropertyDTO[] findProperties(String[] codes, Locator loc) {
		return findProperties(codes, false, loc);
	}

	public PropertyDTO[] findProperties(String[] codes, boolean whole, Locator loc) {
		// The null check below allows for null entries from findForced. They are skipped when
		// collecting ids, but the full list still goes to the NLS lookup and DTO building.
		List props = PropertyFactory.getInstance().findForced(codes);
		// apply ACL
		List<PropertyID> propIdsList = new ArrayList(props.size());
		for(Iterator<Property> itr = props.iterator();  itr.hasNext();) {
			Property prop = itr.next();
			if (prop != null) {
				propIdsList.add(new PropertyID(prop.getId()));
			}
		}
		PropertyID[] propIds = propIdsList.toArray(new PropertyID[propIdsList.size()]);
		PropertyID[] filter = SecurityChecker.getAccessibleProperties(propIds, SecurityChecker.READ_PERMISSION, whole);
		
		PropertyNLS[] nlss = (PropertyNLS[])PropertyNLSFactory.getInstance().find(props, LocatorUtil.getLocaleIds(loc));
		BaseEntityDTO[] dtos = (new PropertyMill()).toDTOs(props, nlss); 
        return (PropertyDTO[])SecurityChecker.filter(dtos, filter);						
	}
	
	/**
	 * Compares the input ids with the subset that passed the check for permissionType, and
	 * SecurityChecker.areObjectsEnabled turns that comparison into the returned flags.
	 */
	public boolean[] havePermission(PropertyID[] propIds, int permissionType) {
		PropertyID[] returnedIds = SecurityChecker.getAccessibleProperties(propIds, permissionType);
        return SecurityChecker.areObjectsEnabled(propIds, returnedIds);
	}

    public Localization[] getLocalizations(PropertyID propId, LocaleID[] localeIds) {
    	// Read access is checked before any localization is loaded.
    	SecurityChecker.checkPropertyAccessible(propId, SecurityChecker.READ_PERMISSION);
        PropertyNLSFactory mnf = PropertyNLSFactory.getInstance();
        List list = mnf.findNLSs(propId, localeIds);                                                                      
        return (new PropertyMill()).toLocalizations(list); 
    }    
}
