/*
 * Holds one cube's definition for transfer: its base-entity identity, a positional list of
 * hierarchy entries (dimension, hierarchy, role, type), fact set ids, and exchange-rate and
 * periodic-rate entries keyed by analysis member. Dimension ids, hierarchy ids and role numbers
 * can be supplied as separate arrays, and each of those setters stores its array and calls
 * convert(). convert() rebuilds the hierarchies array by position from all three arrays. Every id,
 * role and lookup getter then reads back through getHierarchies(), so callers see the hierarchy
 * entries, not the raw arrays.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.Utils;

/**
 * Data transfer object for a VCube
 *
 */
public class VCubeDTO extends BaseEntityDTO implements ObjectIdentityInterface{

	/**
	 * object type name for the vcube in the objectstore
	 */
	public static final String OBJECT_TYPE_NAME = "odcs/vcube";
	/**
	 * Raw inputs for convert(). They stay empty until a setter replaces them, and getHierarchies()
	 * also builds its fallback entries from them when hierarchies is null.
	 */
	private DimensionID[] dimIDs = new DimensionID[0];
	private HierarchyID[] hierIDs = new HierarchyID[0];
	private FactSetID[] factSetIDs = new FactSetID[0];
	private VCubeExchangeRateDTO[] exchangeRates = new VCubeExchangeRateDTO[0];
	private VCubePRateDTO[] rates = new VCubePRateDTO[0];
	private VCubeHierarchyDTO[] hierarchies = new VCubeHierarchyDTO[0];
	/**
	 * Read only by convert(), which gives element i to hierarchy entry i. getDimensionTypeRoles()
	 * reads roles back from the entries, not from this array.
	 */
	private int[] dimTypeRoles; //for setting purposes only
	/**
	 * Lazily filled by getDimensions(); only setDimensionIDs and setHierarchies clear it, so
	 * setHierarchyIDs can leave it stale.
	 */
	private int[] dimensions; //cached dimension ids as primitive ints
	/**
	 * Kept apart from factSetIDs; addFactSet and setFactSetIDs never touch it.
	 */
	private FactSetID POCFactSet;
	
	public VCubeDTO(){
	}


	public VCubeDTO(VCubeID vCubeID, String vCubeName,String vCubeNLSDescription,
			String vCubeDescription, LocaleID vCubeLocaleID, SourceSystemID sourceSystemID) {

		super(vCubeID, vCubeName,vCubeNLSDescription, vCubeDescription, vCubeLocaleID, sourceSystemID);
	}


	public VCubeDTO(VCubeID vCubeID, String vCubeName,
			String vCubeNLSDescription, String vCubeDescription,
			LocaleID vCubeLocaleID) {
		this(vCubeID, vCubeName, vCubeNLSDescription, vCubeDescription, vCubeLocaleID, null);
	}


	/**
	 * Copies the identity through the base class, then copies each array element by element. The
	 * new arrays can be replaced independently, but the entries themselves are shared with the
	 * source. The raw dimension, hierarchy and role arrays are not copied and keep their initial
	 * empty or null values. A later setDimensionIDs or setHierarchyIDs on the copy therefore
	 * rebuilds hierarchies from those values, not from the copied entries.
	 */
	public VCubeDTO(VCubeDTO vCubeDTO)
	{
		
		super(vCubeDTO);
		POCFactSet = vCubeDTO.getPOCFactSet();
	
		// Reads through getHierarchies(), so if the source's hierarchies field is null, the
		// fallback entries built from the source's raw id arrays are what get copied.
		if (vCubeDTO.getHierarchies() != null)
		{
			hierarchies = new VCubeHierarchyDTO[vCubeDTO.getHierarchies().length];
			for (int i=0; i<hierarchies.length; i++)
			{
				hierarchies[i] = vCubeDTO.getHierarchies()[i];
			}
		}
		
		if (vCubeDTO.getFactSetIDs() != null)
		{
			factSetIDs = new FactSetID[vCubeDTO.getFactSetIDs().length];
			for (int i=0; i<factSetIDs.length; i++)
			{
				factSetIDs[i] = vCubeDTO.getFactSetIDs()[i];
			}
		}
		
		if (vCubeDTO.getExchangeRates() != null)
		{
			exchangeRates = new VCubeExchangeRateDTO[vCubeDTO.getExchangeRates().length];
			for (int i=0; i<exchangeRates.length; i++)
			{
				exchangeRates[i] = vCubeDTO.getExchangeRates()[i];
			}
		}
		
		if (vCubeDTO.getPRates() != null)
		{
			rates = new VCubePRateDTO[vCubeDTO.getPRates().length];
			for (int i=0; i<rates.length; i++)
			{
				rates[i] = vCubeDTO.getPRates()[i];
			}
		}

	}
	
	/**
	 * Casts whatever id the base class holds, so it relies on only VCubeID values being stored
	 * there through setID.
	 */
	public VCubeID getID()
	{
		return (VCubeID) super.getBaseEntityID();
	}
	
	public void setID(VCubeID vCubeID)
	{
		super.setBaseEntityID(vCubeID);
	}
	
	/**
	 * returns integers corresponding to dimType Roles
	 */
	public int[] getDimensionTypeRoles(){
		// Returns one role per hierarchy entry, in entry order. Entries that convert() built
		// without a matching role slot report the int default 0.
		int[] myDimTypeRoles = new int[0];
		if(getHierarchies() != null){
			myDimTypeRoles = new int[getHierarchies().length];
			for(int i=0;i<getHierarchies().length;i++){
				myDimTypeRoles[i] = getHierarchies()[i].getRole();
			}
			return myDimTypeRoles;
		}
		return myDimTypeRoles;
	}
	
	/**
	 * for setting purposes only
	 * @param dimTypeRoles
	 */
	public void setDimensionTypeRoles(int[] dimTypeRoles){
		// The roles take effect only when convert() gets past its early return. If both id arrays
		// are still empty, they are just stored until the next id setter runs.
		this.dimTypeRoles = dimTypeRoles;
		//this triggers the conversion of these values to hierarchy
		convert();
	}
	
	public DimensionID getDimensionForHierarchy(HierarchyID hierarchy)
	{
		VCubeHierarchyDTO selectedHierarchyDTO;
		DimensionID theDimensionID = null;

		// Scans every entry without stopping, so when several entries share the hierarchy id, the
		// last one's dimension wins; no match returns null.
		for(int i=0;i<  getHierarchies().length; i++)
		{
			selectedHierarchyDTO = getHierarchies()[i];
			if(selectedHierarchyDTO.getHierarchyID() != null && selectedHierarchyDTO.getHierarchyID().equals(hierarchy))
				theDimensionID = selectedHierarchyDTO.getDimensionID();
		}
		return theDimensionID;
	}

	public HierarchyID getHierarchyForDimension(DimensionID dimension)
	{
		VCubeHierarchyDTO selectedHierarchyDTO;
		HierarchyID theHierarchyID = null;

		for(int i=0;i<  getHierarchies().length; i++)
		{
			selectedHierarchyDTO = getHierarchies()[i];
			if(selectedHierarchyDTO.getDimensionID() != null && selectedHierarchyDTO.getDimensionID().equals(dimension))
				theHierarchyID = selectedHierarchyDTO.getHierarchyID();
		}
		return theHierarchyID;
	}	
	// ROLE_ACCOUNT returns account dimension id
	public DimensionID getDimensionIdByRole(int role)
	{
		DimensionID theDimensionID = null;
		// Like the other by-role and by-type lookups that return an id, the last matching entry
		// wins, while getIndexByRole and getIndexByType return the first match.
		for(int i=0;i<  getHierarchies().length; i++)
		{
			VCubeHierarchyDTO selectedHierarchyDTO = getHierarchies()[i];
			if(selectedHierarchyDTO.getRole() == role)
			{
				theDimensionID = selectedHierarchyDTO.getDimensionID();
			}
		}
		return theDimensionID;
	}	

	public int getIndexByRole(int role)
	{
		// Returns the position of the first entry with this role, or -1. Unset roles are 0, so
		// asking for role 0 also matches entries that never had a role assigned.
		for(int i=0;i<  getHierarchies().length; i++)
		{
			VCubeHierarchyDTO selectedHierarchyDTO = getHierarchies()[i];
			if(selectedHierarchyDTO.getRole() == role)
			{
				return i;
			}			
		}
		return -1;
	}	

	public HierarchyID getHierarchyIdByRole(int role)
	{
		HierarchyID theHierarchyID = null;
		for(int i=0;i<  getHierarchies().length; i++)
		{
			VCubeHierarchyDTO selectedHierarchyDTO = getHierarchies()[i];
			if(selectedHierarchyDTO.getRole() == role)
			{
				theHierarchyID = selectedHierarchyDTO.getHierarchyID();
			}
		}
		return theHierarchyID;
	}	

	public DimensionID getDimensionIdByType(DimensionTypeID dimensionTypeID)
	{
		DimensionID theDimensionID = null;
		// A hierarchy with no dimension type, which happens for entries built by convert(),
		// never matches.
		for(int i=0;i< getHierarchies().length; i++)
		{
			VCubeHierarchyDTO selectedHierarchyDTO = getHierarchies()[i];
			if(selectedHierarchyDTO.getDimensionType() != null && selectedHierarchyDTO.getDimensionType().equals(dimensionTypeID))
			{
				theDimensionID = selectedHierarchyDTO.getDimensionID();
			}
		}
		return theDimensionID;
	}	

	public int getIndexByType(DimensionTypeID dimensionTypeID)
	{
		for(int i=0;i< getHierarchies().length; i++)
		{
			VCubeHierarchyDTO selectedHierarchyDTO = getHierarchies()[i];
			if(selectedHierarchyDTO.getDimensionType() != null && selectedHierarchyDTO.getDimensionType().equals(dimensionTypeID))
			{
				return i;
			}
		}
		return -1;
	}	
	
	public HierarchyID getHierarchyIdByType(DimensionTypeID dimensionTypeID)
	{
		HierarchyID theHierarchyID = null;
		for(int i=0;i< getHierarchies().length; i++)
		{
			VCubeHierarchyDTO selectedHierarchyDTO = getHierarchies()[i];
			if(selectedHierarchyDTO.getDimensionType() != null && selectedHierarchyDTO.getDimensionType().equals(dimensionTypeID))
			{
				theHierarchyID = selectedHierarchyDTO.getHierarchyID();
			}
		}
		return theHierarchyID;
	}	
	
	/**
	 * @return Returns the dimIDs.
	 */
	public DimensionID[] getDimensionIDs() {
		// Builds a fresh array on each call, one element per current entry in order, so writing
		// into the result does not change this object.
		DimensionID[] myDimensionIDs = new DimensionID[0];
		if(getHierarchies() != null)
		{
			myDimensionIDs = new DimensionID[getHierarchies().length];
			for(int i=0;i<myDimensionIDs.length;i++)
			{
				myDimensionIDs[i] = getHierarchies()[i].getDimensionID();
			}
			return myDimensionIDs;
		}
		else
		{
			return myDimensionIDs;
		}
	}
	
/**
 * get dimension ids as primitive int
 */
	public int[] getDimensions() {
		if(dimensions == null)
		{
			// Unwraps each element with getId(); for example, entries for dimensions with ids 4
			// and 9 yield {4, 9}. The cached array itself is returned, so later calls see any
			// writes a caller makes to it.
			DimensionID[] myDimensionIDs = getDimensionIDs();
			dimensions = new int[myDimensionIDs.length];
			for(int j=0;j<myDimensionIDs.length;j++)
			{
				dimensions[j] = myDimensionIDs[j].getId();
			}
		}
		return dimensions;
	}

	/**
	 * @param dimIDs The dimIDs to set.
	 */
	public void setDimensionIDs(DimensionID[] dimIDs) {
		// Null is rejected here, so dimIDs is never null and getHierarchies() can read its length
		// without a check.
		if (dimIDs == null) {
			throw new NullPointerException("Null dimension ids");
		}
		this.dimIDs = dimIDs;
		dimensions = null;
		//this triggers the conversion of these values to hierarchy
		convert();
	}

	/**
	 * @return Returns the hierIDs.
	 */
	public HierarchyID[] getHierarchyIDs() {
		HierarchyID[] myHierarchyIDs = new HierarchyID[0];
		if(getHierarchies() != null)
		{
			myHierarchyIDs = new HierarchyID[getHierarchies().length];
			for(int i=0;i<myHierarchyIDs.length;i++)
			{
				myHierarchyIDs[i] = getHierarchies()[i].getHierarchyID();
			}
			return myHierarchyIDs;
		}
		else
		{
			return myHierarchyIDs;
		}
	}
	
	private void convert()
	{
		// When Utils.isNullOrEmpty reports both id arrays empty, the current hierarchies stay as
		// they are, including entries set directly through setHierarchies.
		if (Utils.isNullOrEmpty(hierIDs) && Utils.isNullOrEmpty(dimIDs))
		{
			return;
		}
		int hierIDCount = hierIDs != null ? hierIDs.length : 0;
		int dimIDCount = dimIDs != null ? dimIDs.length : 0;
		int dimTypeRoleCount = dimTypeRoles != null ? dimTypeRoles.length : 0;
		// The longer id array sets the entry count, and each slot takes whatever the three arrays
		// hold at that position. For example, 2 hierarchy ids, 3 dimension ids and 1 role give 3
		// entries. Entry 0 gets all three values, entry 1 a hierarchy and dimension with role 0,
		// and entry 2 only a dimension. Roles beyond the count are ignored.
		int maxCount = Math.max(hierIDCount, dimIDCount);
		hierarchies = new VCubeHierarchyDTO[maxCount];
		// Every entry is built new, so dimension types and as-of dates from earlier entries are
		// lost, and type-based lookups then find nothing.
		for(int i=0;i<hierarchies.length;i++){
			hierarchies[i] = new VCubeHierarchyDTO();
			if(i < hierIDCount)
            {
                hierarchies[i].setHierarchyID(hierIDs[i]);
            }
			if(i < dimIDCount)
            {
                hierarchies[i].setDimensionID(dimIDs[i]);
            }
			if(i < dimTypeRoleCount)
            {
                hierarchies[i].setRole(dimTypeRoles[i]);
            }
		}
	}
	/**
	 * @param hierIDs The hierIDs to set.
	 */
	public void setHierarchyIDs(HierarchyID[] hierIDs) {
		if (hierIDs == null) {
			throw new NullPointerException("Null hierarchy ids");
		}
		this.hierIDs = hierIDs;
		//this triggers the conversion of these values to hierarchy
		convert();
	}

	/**
	 * @return Returns the factSetIDs.
	 */
	public FactSetID[] getFactSetIDs() {
		return factSetIDs;
	}

	/**
	 * @param factSetIDs The factSetIDs to set.
	 */
	public void setFactSetIDs(FactSetID[] factSetIDs) {
		if (factSetIDs == null) {
			throw new NullPointerException("Null fact set ids");
		}
		this.factSetIDs = factSetIDs;
	}

	/**
	 * @return Returns the vCubeExchangeRateIDs.
	 */
	public VCubeExchangeRateDTO[] getExchangeRates() {
		return exchangeRates;
	}

	/**
	 * Returns the exchange rate entry defined for the given analysis member, or null
	 * @param analysisMember
	 */
	public VCubeExchangeRateDTO getExchangeRate(MemberID analysisMember) {
		// Compares by calling equals on each entry's analysis member and returns the first match,
		// or null when none matches or the array is null.
		VCubeExchangeRateDTO rates = null;
		if (this.exchangeRates != null) {
			for (int i=0; i<exchangeRates.length; i++) {
				if (exchangeRates[i].getAnalysisMember().equals(analysisMember)) {
					rates = exchangeRates[i];
					break;
				}
			}
		}
		return rates;
	}	
	
	/**
	 * @param exchangeRates The ExchangeRate[s] to set.
	 */
	public void setExchangeRates(VCubeExchangeRateDTO[] exchangeRates) {
		this.exchangeRates = exchangeRates;
	}

	/**
	 * @return Returns the hierarchies.
	 */
	public VCubeHierarchyDTO[] getHierarchies() {
		// Only reached when setHierarchies(null) was called; the fallback builds entries from
		// the stored dimension ids and hierarchy ids.
		if(hierarchies != null)
		{
			return hierarchies;
		}
		else
		{
			// Entries are created anew on each call, so changes made to them are not kept. Their
			// count follows the dimension ids, hierarchy ids beyond that count are dropped, and
			// every role is 0.
			VCubeHierarchyDTO[] dummyHiers = new VCubeHierarchyDTO[dimIDs.length];
			for(int j=0;j<dummyHiers.length;j++)
			{
				dummyHiers[j] = new VCubeHierarchyDTO(dimIDs[j], j < hierIDs.length ? hierIDs[j] : null, null);
			}
			return dummyHiers;
		}
	}
	/**
	 * @param hierarchies The hierarchies to set.
	 */
	public void setHierarchies(VCubeHierarchyDTO[] hierarchies) {
		// Unlike the id setters, this does not call convert(), so the raw id arrays may no longer
		// match the entries. Passing null switches getHierarchies() to its fallback.
		this.hierarchies = hierarchies;
		dimensions = null;
	}

	/**
	 * @return Returns the vCubePRateIDs.
	 */
	public VCubePRateDTO[] getPRates() {
		return rates;
	}

	/**
	 * Returns the periodic rate entry defined for the given analysis member, or null
	 * @param analysisMember
	 */
	public VCubePRateDTO getPRate(MemberID analysisMember) {
		VCubePRateDTO theRate = null;
		if (this.rates != null) {
			for (int i=0; i<rates.length; i++) {
				if (rates[i].getAnalysisMember().equals(analysisMember)) {
					theRate = rates[i];
					break;
				}
			}
		}
		return theRate;
	}	
	
	/**
	 * @param rates The PRate[s] to set.
	 */
	public void setPRates(VCubePRateDTO[] rates) {
		this.rates = rates;
	}

	/**
	 * Appends the id only if no equal id is present. Given [A, B], adding B copies A and B, finds
	 * the match and stores nothing. Adding C copies both, puts C at index 2 and stores the
	 * three-element array through setFactSetIDs.
	 */
	public void addFactSet(FactSetID factSetID) {
		FactSetID[] facts = getFactSetIDs();
		FactSetID[] newFacts = new FactSetID[facts.length + 1];
		boolean match = false;
		int i;
		// The loop stops right after a match, leaving i one past the matching element. i is used
		// for the append only when no match was found.
		for (i=0; (i<facts.length && !match); i++) {
			newFacts[i] = facts[i];
			if (factSetID.equals(facts[i])) {
				match = true;
			}
		}
		if (!match) {
			newFacts[i] = factSetID;
			setFactSetIDs(newFacts);
		}
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("VCube");
		buf.append(super.toString());		
		buf.append(" FactSets [").append(Utils.toString(getFactSetIDs())).append("]");
		// Each non-empty group (hierarchies, exchange rates, periodic rates) starts with a blank
		// line, and each of its entries goes on its own line.
		if (getHierarchies() != null && getHierarchies().length >0) {
			buf.append("\n");
			for (int i=0; i<getHierarchies().length; i++) {
				buf.append("\n");
				buf.append(getHierarchies()[i]);
			}
		}
		if (getExchangeRates() != null && getExchangeRates().length > 0) {
			buf.append("\n");
			for (int i=0; i<getExchangeRates().length; i++) {
				buf.append("\n");
				buf.append(getExchangeRates()[i]);
			}
		}
		if (getPRates() != null && getPRates().length > 0) {
			buf.append("\n");
			for (int i=0; i<getPRates().length; i++) {
				buf.append("\n ");
				buf.append(getPRates()[i]);
			}
		}		
		buf.append("\n");
		return buf.toString();
	}

	/**
	 * returns internal object identity (key)
	 */
	public String getObjectId() {
		// The cube id's string form serves as the key for this object, stored under type
		// OBJECT_TYPE_NAME.
		return getID().toString();
	}

	/**
	 * returns object type name
	 */
	public String getObjectTypeName() {
		return OBJECT_TYPE_NAME;
	}

	/**
	 * @return Returns the poCFactSet.
	 */
	public FactSetID getPOCFactSet() {
		return POCFactSet;
	}

	/**
	 * @param factSet The poCFactSet to set.
	 */
	public void setPOCFactSet(FactSetID factSet) {
		POCFactSet = factSet;
	}
}
