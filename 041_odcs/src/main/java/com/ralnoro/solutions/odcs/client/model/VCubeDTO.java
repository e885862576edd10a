package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ArrayUtil;

/**
 * Vcube definition holding its hierarchies, mounted fact set IDs, rate tables and three dedicated
 * hierarchies (xrate, prate, frequency) that are kept apart from the hierarchy array.
 */
public final class VCubeDTO
    extends BaseEntityDTO
implements ObjectIdentityInterface
{
  /** The object type name for vcubes. */
  public static final String OBJECT_TYPE_NAME = "odcs/vcube";

  /**
   * The empty-array defaults let lookups and loops run on a new object without null checks; the
   * setters and the six-argument constructor can still store null.
   */
  private VCubeHierarchyDTO[]		hierarchies = new VCubeHierarchyDTO[0];
  private FactSetID[]		factSetIDs = new FactSetID[0];
  private VCubeExchangeRateDTO[] exchangeRates = new VCubeExchangeRateDTO[0];
  private VCubePRateDTO[] 	rates = new VCubePRateDTO[0];
  private FactSetID 	POCFactSet;
  private VCubeHierarchyDTO	xrate;
  private VCubeHierarchyDTO	prate;
  private VCubeHierarchyDTO	frequency;

  /** Default constructor. */
  public VCubeDTO()
  {
    super();
  }

  /**
   * Constructs a cube with meta information.
   *
   * @param id The ID of the cube.
   * @param name The cube name.
   * @param shortName The cube short name.
   * @param description The cube's description.
   * @param locale The locale in which the cube's meta information is specified.
   */
  public VCubeDTO(final VCubeID id, final String name,
      final String shortName, final String description, final LocaleID locale)
  {
    super(id, name, shortName, description, locale);
  }

  /**
   * Constructs a cube with meta information.
   *
   * @param name The cube name.
   * @param shortName The cube short name.
   * @param description The cube's description.
   * @param locale The locale in which the cube's meta information is specified.
   */
  public VCubeDTO(final String name, final String shortName,
      final String description, final LocaleID locale,
      final VCubeHierarchyDTO[] hierarchies,
      final FactSetID[] theFIDs)
  {
    super(name, shortName, description, locale);
    // The arrays are stored as passed, so later changes by the caller show through this object.
    this.hierarchies = hierarchies;
    this.factSetIDs = theFIDs;
  }


  /**
   * Requires at least one hierarchy and at least one fact set ID with no null entries; the rate
   * arrays are checked only when present, since a null rate array is allowed.
   */
  public void affirmValid()
  {
    super.affirmValid();
    ArrayUtil.affirmNotEmpty(this.hierarchies);
    DTO.affirmValid(this.hierarchies);
    ArrayUtil.affirmNotEmpty(this.factSetIDs);
    ArrayUtil.affirmNoNulls(this.factSetIDs);
    if (this.rates != null) {
      DTO.affirmValid(this.rates);
    }
    if (this.exchangeRates != null) {
      DTO.affirmValid(this.exchangeRates);
    }
  }

  /**
   * Returns the ID of the cube.
   *
   * @return The cube ID.
   */
  public VCubeID getID()
  {
    return (VCubeID)this.getBaseEntityID();
  }

  /**
   * Sets the ID of the cube.
   *
   * @param id The ID of the cube being configured.
   */
  public void setID(final VCubeID id)
  {
    this.setBaseEntityID(id);
  }

  public void setExchangeRateHierarchy(VCubeHierarchyDTO theXRate)
  {
    this.xrate = theXRate;
  }

  public VCubeHierarchyDTO getExchangeRateHierarchy()
  {
    return this.xrate;
  }


  public void setPRateHierarchy(VCubeHierarchyDTO thePRate)
  {
    this.prate = thePRate;
  }

  public VCubeHierarchyDTO getPRateHierarchy()
  {
    return this.prate;
  }

  public void setFrequencyHierarchy(VCubeHierarchyDTO theFrequency)
  {
    this.frequency = theFrequency;
  }

  public VCubeHierarchyDTO getFrequencyHierarchy()
  {
    return this.frequency;
  }

  /**
   * Roles come only from the hierarchy array, in its order; the xrate, prate and frequency
   * hierarchies are not included.
   */
  public int[]	getDimensionTypeRoles()
  {
    int roles[] = new int[0];
    if (this.getHierarchies() != null)
    {
      roles = new int[this.getHierarchies().length];
      for (int i = 0; i < this.getHierarchies().length; i++) {
        roles[i] = this.getHierarchies()[i].getRole();
      }
    }
    return roles;
  }

  public DimensionID getDimensionForHierarchy(HierarchyID id) {
    VCubeHierarchyDTO hierDTO = this.getVCubeHierarchyByHier(id);

    DimensionID dimId = null;
    if (hierDTO != null) {
      dimId = hierDTO.getDimensionID();
    }
    return dimId;
  }

  public HierarchyID getHierarchyForDimension(DimensionID id) {

    VCubeHierarchyDTO hierDTO = this.getVCubeHierarchyByDim(id);

    HierarchyID hierId = null;
    if (hierDTO != null) {
      hierId = hierDTO.getHierarchyID();
    }
    return hierId;
  }

  public DimensionID getDimensionIdByRole(final int role) {
    VCubeHierarchyDTO hierDTO = this.getVCubeHierarchyByRole(role);

    DimensionID dimId = null;
    if (hierDTO != null) {
      dimId = hierDTO.getDimensionID();
    }

    return dimId;
  }

  /**
   * Searches only the hierarchy array and returns the first match, or -1 if none; unlike
   * getDimensionIdByRole it never finds the dedicated hierarchies. A null array throws
   * NullPointerException.
   */
  public int getIndexByRole(int role) {
    int index = -1;
    for (int i = 0; i < this.getHierarchies().length; i++)
    {
      if (this.getHierarchies()[i].getRole() == role)
      {
        index = i;
        break;
      }
    }

    return index;
  }

  public HierarchyID getHierarchyIdByRole(final int role) {
    VCubeHierarchyDTO hierDTO = this.getVCubeHierarchyByRole(role);

    HierarchyID hierId = null;
    if (hierDTO != null) {
      hierId = hierDTO.getHierarchyID();
    }

    return hierId;
  }

  public DimensionID getDimensionIdByType(final DimensionTypeID type) {
    VCubeHierarchyDTO hierDTO = this.getVCubeHierarchyByDimType(type);

    DimensionID dimId = null;
    if (hierDTO != null) {
      dimId = hierDTO.getDimensionID();
    }
    return dimId;
  }

  /**
   * Roles 15, 17 and 18 go straight to the dedicated fields, so a listed hierarchy carrying one of
   * these roles is never returned; if the field is null the result is null with no fallback to the
   * array.
   */
  private VCubeHierarchyDTO getVCubeHierarchyByRole(int role) {
    VCubeHierarchyDTO hierDTO = null;
    // roles 15, 17 and 18 map to the dedicated prate, xrate and frequency hierarchies
    switch (role) {
      case 17:
        hierDTO = this.xrate;
        break;
      case 15:
        hierDTO = this.prate;
        break;
      case 18:
        hierDTO = this.frequency;
        break;
      default:
        {
          for (int i = 0; i < this.getHierarchies().length; i++) {
            if (this.getHierarchies()[i].getRole() == role) {
              hierDTO = this.getHierarchies()[i];
              break;
            }
          }
          break;
        }
    }
    return hierDTO;
  }

  /**
   * Because the dedicated hierarchies are checked first, one of them wins over a listed hierarchy
   * of the same type. Each candidate must have a non-null dimension type, or equals throws.
   */
  private VCubeHierarchyDTO getVCubeHierarchyByDimType(
      DimensionTypeID type)
  {
    // frequency, prate and xrate are checked before the listed hierarchies
    if ((this.frequency != null) &&
        (this.frequency.getDimensionType().equals(type))) {
      return this.frequency;
    }
    if ((this.prate != null) &&
        (this.prate.getDimensionType().equals(type))) {
      return this.prate;
    }
    if ((this.xrate != null) &&
        (this.xrate.getDimensionType().equals(type))) {
      return this.xrate;
    }
    for (int i = 0; i < this.getHierarchies().length; i++)
    {
      VCubeHierarchyDTO hier = this.getHierarchies()[i];
      if (hier.getDimensionType().equals(type))
      {
        return hier;
      }
    }
    return null;
  }

  /**
   * The search order is frequency, prate, xrate, then the array; the first match is returned. Each
   * candidate's dimension ID must be non-null.
   */
  public VCubeHierarchyDTO getVCubeHierarchyByDim(DimensionID dimId) {
    // frequency, prate and xrate are checked before the listed hierarchies
    if ((this.frequency != null) &&
        (this.frequency.getDimensionID().equals(dimId))) {
      return this.frequency;
    }
    if ((this.prate != null) &&
        (this.prate.getDimensionID().equals(dimId))) {
      return this.prate;
    }
    if ((this.xrate != null) &&
        (this.xrate.getDimensionID().equals(dimId))) {
      return this.xrate;
    }
    for (int i = 0; i < this.getHierarchies().length; i++)
    {
      VCubeHierarchyDTO hier = this.getHierarchies()[i];
      if (hier.getDimensionID().equals(dimId)) {
        return hier;
      }
    }
    return null;
  }

  /**
   * Uses the same search order as getVCubeHierarchyByDim, matching on hierarchy ID instead.
   */
  private VCubeHierarchyDTO getVCubeHierarchyByHier(HierarchyID hierId) {
    if ((this.frequency != null) &&
        (this.frequency.getHierarchyID().equals(hierId))) {
      return this.frequency;
    }

    if ((this.prate != null) &&
        (this.prate.getHierarchyID().equals(hierId))) {
      return this.prate;
    }

    if ((this.xrate != null) &&
        (this.xrate.getHierarchyID().equals(hierId))) {
      return this.xrate;
    }

    for (int i = 0; i < this.getHierarchies().length; i++) {

      VCubeHierarchyDTO hier = this.getHierarchies()[i];
      if (hier.getHierarchyID().equals(hierId)) {
        return hier;
      }
    }

    return null;
  }

  /**
   * Searches only the hierarchy array; a type held solely by a dedicated hierarchy gives -1 even
   * though getHierarchyIdByType finds it.
   */
  public int getIndexByType(final DimensionTypeID type)
  {
    for (int i = 0; i < this.getHierarchies().length; i++)
    {
      if (this.getHierarchies()[i].getDimensionType().equals(type))
      {
        return i;
      }
    }
    return -1;
  }

  public HierarchyID getHierarchyIdByType(final DimensionTypeID type)
  {
    VCubeHierarchyDTO hierDTO = this.getVCubeHierarchyByDimType(type);

    HierarchyID hierId = null;
    if (hierDTO != null) {
      hierId = hierDTO.getHierarchyID();
    }
    return hierId;
  }

  /**
   * Return the DimensionID's of the hierarchies assigned to a vcube. The
   * corresponding indexes in this array will match those of the hierarchies
   * returned by getHierarchyIDs().
   *
   * @return The DimensionID's of the hierarchies assigned to a vcube.
   */
  public DimensionID[] getDimensionIDs()
  {
    // Index i here lines up with getHierarchyIDs() only while the hierarchy array is not replaced
    // between the two calls.
    DimensionID[] dimensionIDs = new DimensionID[0];
    if (this.getHierarchies() != null)
    {
      dimensionIDs = new DimensionID[this.getHierarchies().length];
      for (int i = 0; i < dimensionIDs.length; ++i)
      {
        dimensionIDs[i] = this.getHierarchies()[i].getDimensionID();
      }
    }
    return dimensionIDs;
  }

  /**
   * Return the HierarchyID's of the hierarchies assigned to a vcube. The
   * corresponding indexes in this array will match those of the dimensions
   * returned by getDimensionIDs().
   *
   * @return The HierarchyID's of the hierarchies assigned to a vcube.
   */
  public HierarchyID[] getHierarchyIDs()
  {
    HierarchyID[] hierarchyIDs = new HierarchyID[0];
    if (this.getHierarchies() != null)
    {
      hierarchyIDs = new HierarchyID[this.getHierarchies().length];
      for (int i = 0; i < hierarchyIDs.length; ++i)
      {
        hierarchyIDs[i] = this.getHierarchies()[i].getHierarchyID();
      }
    }
    return hierarchyIDs;
  }

  /**
   * Return the FactSetID's of fact sets mounted to this vcube.
   *
   * @return The FactSetID's of fact sets mounted to this vcube.
   */
  public FactSetID[] getFactSetIDs()
  {
    return this.factSetIDs;
  }

  /**
   * Configures the IDs of the fact sets mounted to this vcube.
   *
   * @param factSetIDs The FactSetID's of fact sets mounted to this vcube.
   */
  public void setFactSetIDs(final FactSetID[] factSetIDs)
  {
    // Rejects null so that addFactSet and the validity check can rely on a non-null array.
    if (factSetIDs == null)
    {
      throw new NullPointerException("Null fact set ids");
    }
    this.factSetIDs = factSetIDs;
  }

  /**
   * Returns the exchange rates associated with this VCube.
   *
   * @return The VCubeExchangeRates assigned to this vcube.
   */
  public VCubeExchangeRateDTO[] getExchangeRates()
  {
    return this.exchangeRates;
  }

  /**
   * Returns the exchange rate associated with this VCube, or null if not found.
   *
   * @param analysisMbrId The analysis member Id of the exchange rate.
   * @return The VCubeExchangeRates assigned to this vcube.
   */
  public VCubeExchangeRateDTO getExchangeRate(MemberID analysisMbrId)
  {
    VCubeExchangeRateDTO exchangeRate = null;
    if (this.exchangeRates != null) {
      for (int i = 0; i < this.exchangeRates.length; i++)
      {
		// Each stored exchange rate must have a non-null analysis member; the first match is
		// returned.
		if (this.exchangeRates[i].getAnalysisMember().equals(analysisMbrId))
        {
          exchangeRate = this.exchangeRates[i];
          break;
        }
      }
    }
    return exchangeRate;
  }

  /**
   * Configures the exchange rates.
   *
   * @param exchangeRates The VCubeExchangeRates associated with this vcube.
   */
  public void setExchangeRates(final VCubeExchangeRateDTO[] exchangeRates)
  {
    this.exchangeRates = exchangeRates;
  }

  /**
   * Return the list of explicitly named hierarchies of this vcube.
   *
   */
  public VCubeHierarchyDTO[] getHierarchies()
  {
    return this.hierarchies;
  }

  /**
   * Configure the hierarchies of this vcube.
   *
   */
  public void setHierarchies(final VCubeHierarchyDTO[] items)
  {
    this.hierarchies = items;
  }


  /**
   * Returns the VCubePRates available in this VCube.
   *
   * @return The VCubePRates available in this VCube.
   */
  public VCubePRateDTO[] getPRates()
  {
    return this.rates;
  }

  /**
   * Returns the rate associated with this VCube, or null if not found.
   *
   * @param analysisMbrId The analysis member Id of the rate.
   * @return The rate assigned to this vcube.
   */
  public VCubePRateDTO getPRate(MemberID analysisMbrId)
  {
    VCubePRateDTO thisRate = null;
    if (this.rates != null) {
      for (int i = 0; i < this.rates.length; i++)
      {
		// First match wins; every stored rate needs a non-null analysis member.
		if (this.rates[i].getAnalysisMember().equals(analysisMbrId))
        {
          thisRate = this.rates[i];
          break;
        }
      }
    }
    return thisRate;
  }

  /**
   * Configures the VCubePRates available in this VCube.
   *
   * @param rates The VCubePRates available in this VCube.
   */
  public void setPRates(final VCubePRateDTO[] rates)
  {
    this.rates = rates;
  }


  /**
   * Adds the specified fact set to those that should be made accessible via this vcube,
   * unless it is already present.
   */
  public void addFactSet(final FactSetID factSetID) {

    FactSetID[] oldFactSets = this.getFactSetIDs();
    // The current array must not be null, or reading its length throws.
    FactSetID[] newFactSets = new FactSetID[oldFactSets.length+1];
    int ix = 0;
    boolean foundFlag = false;
    while (ix < oldFactSets.length && !foundFlag) {
      newFactSets[ix] = oldFactSets[ix];
      // Every existing entry must be non-null. Equality is tested with equals, so an equal but
      // distinct ID counts as present.
      if (oldFactSets[ix].equals(factSetID)) {
        foundFlag = true;
      }
      ix++;
    }
    if (!foundFlag) {
      newFactSets[ix] = factSetID;
      this.setFactSetIDs(newFactSets);
    }
  }

// -----------------------------------------------------------------------------
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("VCube").append(super.toString());
    // The fact sets are always printed, while the other sections appear only when non-null and
    // non-empty.
    sb.append(" FactSets [").append(Utils.toString(
      this.getFactSetIDs())).append("]");
    if (this.getHierarchies() != null && this.getHierarchies().length > 0)
    {
      sb.append("\n");
      for (int i = 0; i < this.getHierarchies().length; i++)
      {
        sb.append("\n");
        sb.append(this.getHierarchies()[i]);
      }
    }

    sb.append("\n");
    if (this.prate != null) {
      sb.append("prate ").append(this.prate).append("\n");
    }

    if (this.xrate != null) {
      sb.append("xrate ").append(this.xrate).append("\n");
    }

    if (this.frequency != null) {
      sb.append("freq ").append(this.frequency).append("\n");
    }

    if (this.getExchangeRates() != null && this.getExchangeRates().length > 0) {
      sb.append("\n");
      for (int i = 0; i < this.getExchangeRates().length; i++) {
        sb.append("\n");
        sb.append(this.getExchangeRates()[i]);
      }
    }

    if (this.getPRates() != null && this.getPRates().length > 0) {
      sb.append("\n");
      for (int i = 0; i < this.getPRates().length; i++) {
        sb.append("\n ");
        sb.append(this.getPRates()[i]);
      }
    }

    return sb.toString();
  }
// -----------------------------------------------------------------------------

  public String getObjectTypeName()
  {
    return OBJECT_TYPE_NAME;
  }

  public FactSetID getPOCFactSet() {
    return POCFactSet;
  }

  public void setPOCFactSet(FactSetID pOCFactSet) {
    POCFactSet = pOCFactSet;
  }

}
