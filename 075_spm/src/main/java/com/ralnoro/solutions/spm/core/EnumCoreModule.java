/*
 * Provides a fixed set of module instances, each holding a package-name prefix that ends in a dot.
 * Because the constructor is private, the public static fields are the only instances. Identity
 * comparison with == therefore tells modules apart, and getPackageName returns the stored prefix.
 */
package com.ralnoro.solutions.spm.core;

/**
 * The <code>EnumCoreModule</code> class represents the enumeration
 * of BIA modules.
 */
public final class EnumCoreModule {

	private EnumCoreModule( String packageName ) { m_PackageName = packageName; }
	/**
	 * These instances are built before the PKG_ constants are declared. That works only because
	 * those are compile-time constant strings, which the compiler inlines. If a PKG_ value were
	 * computed at run time, the module built here would receive null.
	 */
	public static final EnumCoreModule CORE = new EnumCoreModule( EnumCoreModule.PKG_CORE );
	public static final EnumCoreModule KPI = new EnumCoreModule( EnumCoreModule.PKG_KPI );
	public static final EnumCoreModule SECURITY = new EnumCoreModule( EnumCoreModule.PKG_SECURITY );
	public static final EnumCoreModule UTIL = new EnumCoreModule( EnumCoreModule.PKG_UTIL );
	public static final EnumCoreModule COLLABORATION = new EnumCoreModule( EnumCoreModule.PKG_COLLABORATION );
	public static final EnumCoreModule FORMULA = new EnumCoreModule( EnumCoreModule.PKG_FORMULA );
	public static final EnumCoreModule METADATA = new EnumCoreModule( EnumCoreModule.PKG_METADATA );
	public static final EnumCoreModule MIGRATION = new EnumCoreModule( EnumCoreModule.PKG_MIGRATION );
	public static final EnumCoreModule NOTIFICATION = new EnumCoreModule( EnumCoreModule.PKG_NOTIFICATION );
	public static final EnumCoreModule PERSONALIZATION = new EnumCoreModule( EnumCoreModule.PKG_PERSONALIZATION );
	public static final EnumCoreModule REPORT = new EnumCoreModule( EnumCoreModule.PKG_REPORT );
	public static final EnumCoreModule SCORECARD = new EnumCoreModule( EnumCoreModule.PKG_SCORECARD );
	public static final EnumCoreModule VALUE = new EnumCoreModule( EnumCoreModule.PKG_VALUE );
	public static final EnumCoreModule SERVICES = new EnumCoreModule( EnumCoreModule.PKG_SERVICES );
	public static final EnumCoreModule CONFIG = new EnumCoreModule( EnumCoreModule.PKG_CONFIG );
	public static final EnumCoreModule DATA = new EnumCoreModule( EnumCoreModule.PKG_DATA );
	public static final EnumCoreModule ETL = new EnumCoreModule( EnumCoreModule.PKG_ETL );

	/**
	 * Each prefix ends in a dot, so CORE.getPackageName() + "Foo" gives "Core.Foo".
	 */
	private static final String PKG_CORE = "Core.";
	private static final String PKG_KPI = "Kpi.";
	private static final String PKG_SECURITY = "Security.";
	private static final String PKG_UTIL = "Util.";
	private static final String PKG_COLLABORATION = "Collaboration.";
	private static final String PKG_FORMULA = "Formula.";
	private static final String PKG_METADATA = "Metadata.";
	private static final String PKG_MIGRATION = "Migration.";
	private static final String PKG_NOTIFICATION = "Notification.";
	private static final String PKG_PERSONALIZATION = "Personalization.";
	private static final String PKG_REPORT = "Report.";
	private static final String PKG_SCORECARD = "Scorecard.";
	private static final String PKG_VALUE = "Value.";
	private static final String PKG_SERVICES = "Services.";
	private static final String PKG_CONFIG = "Config.";
	private static final String PKG_DATA = "Data.";
	private static final String PKG_ETL = "Etl.";

	/**
	 * Gets the package name of this module instance.
	 *
	 * @return String object which identifies package name of this module instance.
	 */
	public String getPackageName() { return m_PackageName; }	
	/**
	 * This field is assigned only in the private constructor, so each instance keeps the prefix it
	 * was built with.
	 */
	private String m_PackageName;

}
