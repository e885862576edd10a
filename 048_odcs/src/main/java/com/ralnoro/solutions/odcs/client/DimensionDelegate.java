package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.DimensionFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.DimensionManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;

/**
 * Client-side wrapper that checks arguments and then forwards calls to remote finder and manager
 * services. Overloads without a Locator use the one given to the constructor, which may be null.
 */
public class DimensionDelegate extends ODCSBaseDelegate {

	/**
	 * fndr and mngr are looked up lazily, so they are not final, and each is fetched only when it
	 * is first used.
	 */
	private DimensionFinderInterfaceRemote fndr;
	private final Locator locator;
	private DimensionManagerInterfaceRemote mngr;

	public DimensionDelegate() {
		// A null Locator is passed on as-is to the remote calls.
		this(null);
	}

	/** Create a DimensionDelegate upon which the specified Locator is automatically set. */
	public DimensionDelegate(Locator loc) {
		this.locator=loc;
	}
	
	public DimensionDTO copyDimension(DimensionID srcDimId, 
	                                  DimensionDTO dto, 
	                                  CopyOptions options) {
        ObjectUtil.affirmNotNull("srcDimId", srcDimId);		
		ObjectUtil.affirmNotNull("dto", dto);
		// This check passes no argument name, unlike the other checks, so its failure message
		// cannot name the field.
		ObjectUtil.affirmNotNull(dto.getDimensionTypeId());

		return this.getMngr().copyDimension(srcDimId, dto, options);
	}
	
	public DimensionDTO createDimension(DimensionDTO dto, MemberDTO[] mbrs, 
	                                    MemberPropertyValueDTO[][] props, 
	                                    CreateOptions options) {
		ObjectUtil.affirmNotNull("dto", dto);
		// Only null elements are rejected here; unlike findDimensions, the array reference itself
		// is not checked for null by this delegate.
		ArrayUtil.affirmNoNulls("mbrs", mbrs);
		ArrayUtil.affirmNoNulls("mpvs", props);

		return this.getMngr().createDimension(dto, mbrs, props, options);
	}

	public DimensionDTO createDimensionAlias(DimensionID aliasId,
	                                         DimensionDTO dim, 
	                                         CreateOptions options) {
		ObjectUtil.affirmNotNull("aliasId", aliasId);
		ObjectUtil.affirmNotNull("dim", dim);

		return this.getMngr().createDimensionAlias(aliasId, dim, options);
	}
	
	public void deleteDimension(DimensionID dimId, DeleteOptions options) {
		ObjectUtil.affirmNotNull("dimId", dimId);
		this.getMngr().deleteDimension(dimId,options);
	}
	
	public DimensionDTO findDimension(DimensionID dimId) {
		// Uses whole=false, so not all attributes are retrieved; getDimension uses whole=true.
		return this.findDimension(dimId,this.locator);
	}

	public DimensionDTO findDimension(DimensionID dimId, Locator loc) {
		return this.findDimension(dimId,false,loc);
	}

	/**
	 * Finds the Dimension with the specified id.
     * 
     * @param dimID the ID of the Dimension to be retrieved.
	 * @param whole true if all attributes are to be retrieved.
	 * @param loc
     * @return populated Dimension DTO.
	 */
	public DimensionDTO findDimension(DimensionID dimID, boolean whole, Locator loc){
	    return getFinder().findDimension(dimID, whole, loc);
	}

	public DimensionDTO findDimension(String code){
		return findDimension(code, locator);
	}

	/**
	 * Finds the Dimension with the specified code.
	 * 
     * @param code the code of the Dimension to be retrieved.
     * @param loc the Locator
     * @return populated Dimension DTO.
	 */
	public DimensionDTO findDimension(String code, Locator loc){
		return findDimensionByCode(code,false,loc);
	}

	/**
	 * Finds the Dimension with the specified code.
	 * 
     * @param code the code of the Dimension to be retrieved.
	 * @param whole true if all attributes are to be retrieved.
	 * @param loc
     * @return populated Dimension DTO.
	 */
	public DimensionDTO findDimensionByCode(String code, boolean whole, Locator loc){
	    return getFinder().findDimensionByCode(code, whole, loc);
	}

	
	public DimensionDTO[] findDimensions(DimensionID[] dimIds) {
		return findDimensions(dimIds, locator);
	}
	
	public DimensionDTO[] findDimensions(DimensionID[] dimIds, Locator loc) {
		ObjectUtil.affirmNotNull("dimIds", dimIds);
		ArrayUtil.affirmNoNulls("dimIds", dimIds);
		return this.getFinder().findDimensions(dimIds, loc);
	}

	public DimensionDTO[] findDimensions(String[] codes) {
		return findDimensions(codes, locator);
	}

	/**
	 * Like {@link #findDimension(String,Locator)} but performs the lookup
	 * multiple Dimensions.
	 * 
     * @param codes the codes of the Dimensions to be retrieved.
     * @param loc the Locator
     * @return array of populated Dimension DTO.
	 */
	public DimensionDTO[] findDimensions(String[] codes, Locator loc) {
		ObjectUtil.affirmNotNull("codes", codes);
		ArrayUtil.affirmNoNulls("codes", codes);
		return this.getFinder().findDimensionsByCode(codes, loc);
	}
	
    /**
	 * @param dimIds the Dimension IDs upon which permission is sought
	 * @param permissionType the type of permission sought
	 * @param loc
     * @return indicator for each requested DimensionID
	 */
	public boolean[] havePermission(DimensionID[] dimIds,
			                        int permissionType,
			                        Locator loc){
		// Neither dimIds nor its elements are checked here; null handling is left to the finder.
		return getFinder().havePermission(dimIds,permissionType, loc);
	}

	public DimensionID[] getDimensionAliases(DimensionID dimId){
		// With no Locator set, a null as-of timestamp is passed to the finder.
		Timestamp asof=locator==null ? null : locator.getTimestamp();
		return this.getDimensionAliases(dimId,asof);
	}
	
	public DimensionID[] getDimensionAliases(DimensionID dimId, Timestamp asof){
		ObjectUtil.affirmNotNull("dimId", dimId);
		return this.getFinder().getDimensionAliases(dimId, asof);
	}
	
	/**
	 * Retrieve descriptions for the specified Dimension in the requested locales.
     * @param dimId target Dimension
     * @param localeIds the requested locales.
	 * @return {@link Localization} values for the Dimension.
	 * 
	 * @see #updateDimension(DimensionID, Localization[], UpdateOptions)
     */
	public Localization[] getLocalizations(DimensionID dimId, LocaleID[] localeIds){
	    ObjectUtil.affirmNotNull("dimId", dimId);
	    // localeIds is not checked and is passed through unchanged, even when null.
	    return getFinder().getLocalizations(dimId, localeIds);
	}
	
    public DimensionDTO getDimension(DimensionID dimId) {
        return this.getDimension(dimId,locator);
    }

	public DimensionDTO getDimension(DimensionID dimId, Locator loc) {
		// Uses whole=true, unlike findDimension, which uses false.
		return this.getDimension(dimId, true,loc);
	}

	public DimensionDTO getDimension(DimensionID dimId, boolean whole, Locator loc) {
		return this.getFinder().getDimension(dimId,whole,loc);
	}

	public DimensionDTO[] getDimensions(DimensionID[] dimIds){
		return getDimensions(dimIds,locator);
	}

	/**
	 * Returns populated Dimension DTOs for the requested DimensionIDs.
	 * <p>There is no particular sort order guaranteed to be applied. Clients
	 * are encouraged to request dimensions in the expected order of subsequent
	 * use.</p>
	 * 
	 * @param dimIds
	 * @param loc
     * @return populated Dimension DTOs.
	 */
	public DimensionDTO[] getDimensions(DimensionID[] dimIds, Locator loc){
		ObjectUtil.affirmNotNull("dimIds", dimIds);
		ArrayUtil.affirmNoNulls("dimIds", dimIds);
		return getFinder().getDimensions(dimIds,true,loc);
	}
		
	public DimensionDTO[] getDimensions(DimensionTypeID dimTypeId){
	    return getDimensions(dimTypeId,locator);
	}

	public DimensionDTO[] getDimensions(DimensionTypeID dimTypeId, Locator loc){
	    ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
		return getFinder().getDimensions(dimTypeId,loc);
	}
	
	public DimensionDTO getDimension(String code) {
		return this.getDimension(code,locator);
	}

	/**
	 * @param code the code of the Dimension to be retrieved.
	 * @param loc
     * @return populated Dimension DTO.
     * @see #getDimensions(String[], Locator)
	 */
	public DimensionDTO getDimension(String code, Locator loc){
		// Wraps the single code in a one-element array and takes element 0; if the finder returns
		// an empty array, this throws ArrayIndexOutOfBoundsException.
		return this.getDimensions(new String[]{code},loc)[0];
	}

	/**
	 * Returns populated Dimension DTOs for the requested Dimension codes.
	 * <p>There is no particular sort order guaranteed to be applied. Clients
	 * are encouraged to request dimensions in the expected order of subsequent
	 * use.</p>
	 * 
	 * @param codes
     * @return populated Dimension DTOs.
	 */
	public DimensionDTO[] getDimensions(String[] codes){
		return getDimensions(codes,locator);
	}

	/**
	 * @param codes the code of the Dimensions to be retrieved.
	 * @param loc
     * @return populated Dimension DTOs with the specified codes.
	 */
	public DimensionDTO[] getDimensions(String[] codes, Locator loc){
		ObjectUtil.affirmNotNull("codes", codes);
		ArrayUtil.affirmNoNulls("codes", codes);
		return getFinder().getDimensionsByCode(codes,loc);
	}

	public DimensionDTO[] findDimensionsByCode(String[] codes, boolean whole, Locator loc){
		ObjectUtil.affirmNotNull("codes", codes);
		ArrayUtil.affirmNoNulls("codes", codes);
		// Calls the finder's getDimensionsByCode with an explicit whole flag, not its
		// findDimensionsByCode.
		return getFinder().getDimensionsByCode(codes,whole, loc);
	}
	
	public DimensionDTO[] getDimensions(){
		return getDimensions(locator);
	}

	/**
	 * Returns populated Dimension DTOs for all Dimensions readable to user.
	 * <p> As some servers contain very large numbers of Dimensions, using this
	 * method is discouraged. Clients are advised to retrieve dimensions in
	 * manageable chunks.</p>
	 * 
	 * @param loc
     * @return populated Dimension DTO
	 */
	public DimensionDTO[] getDimensions(Locator loc){
		// Fetches every dimension readable to the user in one call.
		return getFinder().getDimensions(loc);		
	}

	/**
	 * Localize the specified dimension by adding, changing or removing the
	 * specified embedded localizations.
     * @param dimId target Dimension
     * @param l10ns the localizations to apply; must not be empty or contain nulls.
	 * @param opts
     * @see #getLocalizations(DimensionID, LocaleID[])
	 */
	public void updateDimension(DimensionID dimId,
			                    Localization[] l10ns,
			                    UpdateOptions opts){
        ObjectUtil.affirmNotNull("dimId", dimId);
        // The null-elements check runs before the emptiness check, so a null array fails in
        // whichever of these two affirms handles null first.
        ArrayUtil.affirmNoNulls("l10ns", l10ns);
        ArrayUtil.affirmNotEmpty("l10ns", l10ns);
        getMngr().updateDimension(dimId,l10ns,opts);
	}

	public DimensionDTO updateDimension(DimensionDTO dto, UpdateOptions options) {
		ObjectUtil.affirmNotNull("dto", dto);
		return this.getMngr().updateDimension(dto, options);
	}

	private DimensionFinderInterfaceRemote getFinder(){
		// Passes the cached instance to getBean so that ODCSBaseDelegate can reuse it; the result
		// is stored back to keep that cache.
		this.fndr=(DimensionFinderInterfaceRemote) this.getBean(this.fndr,"odcs.dimensionFinderHttpService");
		return this.fndr;
	}
	
	private DimensionManagerInterfaceRemote getMngr(){
		this.mngr=(DimensionManagerInterfaceRemote) this.getBean(this.mngr,"odcs.dimensionManagerHttpService");
		return this.mngr;
	}		
}
