/*
 * Holds one reference per ODCS service in static fields. Spring creates an instance and calls each
 * annotated setter with the matching bean; after that any code reads the services through the
 * static getters without holding a locator. Getters return null until Spring has built this bean,
 * and for the seven optional services also when no matching bean exists. Because the fields are
 * static, a later instance replaces the references set by an earlier one.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.ejb.interfaces.AdminInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.CPOInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionMapManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExcelServiceInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaPersistFactsInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.QueryInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinderInterface;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * A Spring-based service locator. The service locator is "primed"
 * by the setter methods, which are invoked automatically by Spring through autowiring.
 * Clients access ODCS services by invoking the static getters.
 */
public class ODCSServiceLocator {
	/**
	 * The fields are static so the getters work without an instance; the setters are instance
	 * methods because Spring injects through a bean instance.
	 */
	private static AdminInterface adminService = null;
	private static CellProtectionMapManagerInterface cellProtectionMapService = null;
	private static CPOInterface cpoService = null;
	private static DimensionFinderInterface dimFinderService = null;
	private static DimensionTypeFinderInterface dimTypeFinderService = null;
	private static ExcelServiceInterface excelService = null;
	private static ExchangeRateFinderInterface exchgRateFinderService = null;
	private static FactFinderInterface factFinderService = null;
	private static FactManagerInterface factService = null;
	private static FMWritebackInterface fmWritebackService = null;
	private static FormulaManagerInterface formulaService = null;
	private static FormulaFinderInterface formulaFinderService = null;
	private static FormulaPersistFactsInterface formulaPersistFactsService = null;
	private static HierarchyFinderInterface hierarchyFinderService = null;
	private static LocaleFinderInterface localeFinderService = null;
	private static MemberFinderInterface mbrFinderService = null;
	private static PRateFinderInterface prateFinderService = null;
	private static PropertyFinderInterface propFinderService = null;
	private static QueryInterface queryService = null;
	private static VCubeFinderInterface vcubeFinderService = null;

		
	/**
	 * required defaults to true, so the Spring context fails to start if no AdminInterface bean
	 * exists.
	 */
	@Autowired
	public void setAdminService( AdminInterface service ) {
		adminService = service;
	}
	/**
	 * Returns null until Spring has called setAdminService.
	 */
	public static AdminInterface getAdminService() {
		return adminService;
	}
	
	/**
	 * Optional: with no matching bean Spring skips this setter and getCellProtectionMapService
	 * keeps returning null, so callers must check.
	 */
	@Autowired(required = false)
	public void setCellProtectionMapManagerService( CellProtectionMapManagerInterface service ) {
		cellProtectionMapService = service;
	}
	public static CellProtectionMapManagerInterface getCellProtectionMapService() {
		return cellProtectionMapService;
	}
	
	/**
	 * Optional like the cell protection service, so getCpoService may return null.
	 */
	@Autowired(required = false)
	public void setCpoService( CPOInterface service ) {
		cpoService = service;
	}
	public static CPOInterface getCpoService() {
		return cpoService;
	}
	
	/**
	 * Required, as is every setter below that lacks required = false; a missing bean fails
	 * startup.
	 */
	@Autowired
	public void setDimensionFinderService( DimensionFinderInterface service ) {
		dimFinderService = service;
	}
	public static DimensionFinderInterface getDimensionFinderService() {
		return dimFinderService;
	}
	
	@Autowired
	public void setDimensionTypeFinderService( DimensionTypeFinderInterface service ) {
		dimTypeFinderService = service;
	}
	public static DimensionTypeFinderInterface getDimensionTypeFinderService() {
		return dimTypeFinderService;
	}
	
	/**
	 * The qualifier selects the bean named odcs.excelServiceService among ExcelServiceInterface
	 * beans. If none matches, the setter is skipped and getExcelService returns null.
	 */
	@Autowired(required = false)
    @Qualifier("odcs.excelServiceService")
	public void setExcelService( ExcelServiceInterface service ) {
		excelService = service;
	}
	public static ExcelServiceInterface getExcelService() {
		return excelService;
	}
	
	/**
	 * Optional, so getExchangeRateFinderService may return null.
	 */
	@Autowired(required = false)
	public void setExchangeRateFinderService( ExchangeRateFinderInterface service ) {
		exchgRateFinderService = service;
	}
	public static ExchangeRateFinderInterface getExchangeRateFinderService() {
		return exchgRateFinderService;
	}
	
	@Autowired
	public void setFactFinderService( FactFinderInterface service ) {
		factFinderService = service;
	}
	public static FactFinderInterface getFactFinderService() {
		return factFinderService;
	}
	
	/**
	 * Fills factService, which getFactManagerService returns; the field name differs from the
	 * accessor names.
	 */
	@Autowired
	public void setFactManagerService( FactManagerInterface service ) {
		factService = service;
	}
	public static FactManagerInterface getFactManagerService() {
		return factService;
	}
	
	/**
	 * Optional, so getFmWritebackService may return null.
	 */
	@Autowired(required = false)
	public void setFmWritebackService( FMWritebackInterface service ) {
		fmWritebackService = service;
	}
	public static FMWritebackInterface getFmWritebackService() {
		return fmWritebackService;
	}
	
	/**
	 * Fills formulaService, which is read back through getFormulaManagerService.
	 */
	@Autowired
	public void setFormulaManagerService( FormulaManagerInterface service ) {
		formulaService = service;
	}
	public static FormulaManagerInterface getFormulaManagerService() {
		return formulaService;
	}
	
	@Autowired
	public void setFormulaFinderService( FormulaFinderInterface service ) {
		formulaFinderService = service;
	}
	public static FormulaFinderInterface getFormulaFinderService() {
		return formulaFinderService;
	}
	
	/**
	 * Optional, so getFormulaPersistFactsService may return null.
	 */
	@Autowired(required = false)
	public void setFormulaPersistFactsService( FormulaPersistFactsInterface service ) {
		formulaPersistFactsService = service;
	}
	public static FormulaPersistFactsInterface getFormulaPersistFactsService() {
		return formulaPersistFactsService;
	}
	
	@Autowired
	public void setHierarchyFinderService( HierarchyFinderInterface service ) {
		hierarchyFinderService = service;
	}
	public static HierarchyFinderInterface getHierarchyFinderService() {
		return hierarchyFinderService;
	}
	
	@Autowired
	public void setLocaleFinderService( LocaleFinderInterface service ) {
		localeFinderService = service;
	}
	public static LocaleFinderInterface getLocaleFinderService() {
		return localeFinderService;
	}
	
	@Autowired
	public void setMemberFinderService( MemberFinderInterface service ) {
		mbrFinderService = service;
	}
	public static MemberFinderInterface getMemberFinderService() {
		return mbrFinderService;
	}
	
	/**
	 * Optional, so getPrateFinderService may return null.
	 */
	@Autowired(required = false)
	public void setPrateFinderService( PRateFinderInterface service ) {
		prateFinderService = service;
	}
	public static PRateFinderInterface getPrateFinderService() {
		return prateFinderService;
	}
	
	@Autowired
	public void setPropertyFinderService( PropertyFinderInterface service ) {
		propFinderService = service;
	}
	public static PropertyFinderInterface getPropertyFinderService() {
		return propFinderService;
	}
	
	@Autowired
	public void setQueryService( QueryInterface service ) {
		queryService = service;
	}
	/**
	 * Every caller gets the same injected reference; the locator makes no per-caller copy and does
	 * no lookup.
	 */
	public static QueryInterface getQueryService() {
		return queryService;
	}
	
	@Autowired
	public void setVcubeFinderService( VCubeFinderInterface service ) {
		vcubeFinderService = service;
	}
	public static VCubeFinderInterface getVcubeFinderService() {
		return vcubeFinderService;
	}
	
}
