/*
 * Holds the working state for validating one dimension at one as-of time: a Locator carrying that
 * time, a ValidationResult that collects advice, and six properties fetched by name when
 * constructed. The dimension type, hierarchies, members and member property values are loaded
 * lazily from their factories for the dimension given to setDim and then cached. setDim must be
 * called before any of these lazy getters, since each reads the dimension's ids. Changing the
 * dimension later does not clear what is already cached.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.ValidationAdvice;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ValidationContext {

   private Locator loc;
   private ValidationResult result;
   private DimensionType dimType;
   private Dimension dim;
   private HashMap hiers, mbrs;
   private MemberPropertyValueFactory.MPVs mpvs;

   private Property basisDataProp, functionalCurrencyProp, reportingEntityProp,
                    levelProp, startDateProp, endDateProp;

   public ValidationContext( Timestamp asof )
   {
      // The as-of time is kept only in the locator; getAsof reads it back from there.
      loc = new Locator( asof, null );
      result = new ValidationResult();

      // Pre-get some properties
      PropertyFactory pfac = PropertyFactory.getInstance();
      // Each property is fetched once here and then only returned by its getter.
      basisDataProp = pfac.get( "BasisData" );
      functionalCurrencyProp = pfac.get( "FunctionalCurrency" );
      reportingEntityProp = pfac.get( "ReportingEntity" );
      levelProp = pfac.get( "Level" );
      startDateProp = pfac.get( "StartDate" );
      endDateProp = pfac.get( "EndDate" );
   }

   public Property getBasisDataProp() { return basisDataProp; }

   public Property getFunctionalCurrencyProp() { return functionalCurrencyProp; }

   public Property getReportingEntityProp() { return reportingEntityProp; }

   public Property getLevelProp() { return levelProp; }

   public Property getStartDateProp() { return startDateProp; }

   public Property getEndDateProp() { return endDateProp; }

   private MemberPropertyValueFactory.MPVs getMPVs()
   {
      // Loaded once for the current dimension's int id and as-of time; later calls reuse it even
      // after setDim.
      if (mpvs == null)
         mpvs = MemberPropertyValueFactory.getInstance().find(
            new Integer( dim.getIntDimId() ), getAsof() );
      return mpvs;
   }

   public MemberPropertyValue[] getMPVs( MemberID mbrid )
   {
      // Filters the cached values by member id and by the locale ids taken from the locator.
      return getMPVs().find( mbrid, LocatorUtil.getLocaleIds( loc ) );
   }

   public DimensionType getDimType() {
      // A type already supplied through setDimType skips the lookup. If the factory finds nothing,
      // a "DimTypeMissing" advice with the id and as-of time is added to the result and null is
      // returned. Because the field stays null, each later call repeats the lookup and adds
      // another advice.
      if (dimType == null) {
         DimensionTypeID id = new DimensionTypeID(dim.getDimTypeId());
         dimType = DimensionTypeFactory.getInstance().get( id, getAsof() );

         if ( dimType == null )
            result.addDimensionAdvice( new ValidationAdvice( (byte) 2,
               "DimTypeMissing", new Object[]{ id, getAsof() } ) );
      }
      return dimType;
   }

   public void setDimType( DimensionType dt ) { dimType = dt; }

   public Dimension getDim() { return dim; }

   public void setDim( Dimension dim ) { this.dim = dim; }

   public Map getHiers() {
      if (hiers == null) {
         Integer dimid = new Integer( dim.getIntDimId() );
         // Goes through setHiers, which keys the map with Hierarchy.ID_TRANSFORM; calling setHiers
         // directly replaces this cache.
         setHiers( HierarchyFactory.getInstance().find( dimid, getAsof() ) );
      }
      return hiers;
   }

   public Hierarchy getHier( HierarchyID hierId ) {
      return (Hierarchy) getHiers().get( hierId );
   }

   public HashMap getMbrs() {
      if (mbrs == null) {
         Integer dimid = new Integer( dim.getIntDimId() );
         // Members come sorted by id and are mapped using Member.idTransform, so lookups by
         // MemberID hit this map directly.
         mbrs = ArrayUtil.toMap(
            MemberFactory.getInstance().find( dimid, getAsof() ).getAllSortedById(),
            Member.idTransform );
      }
      return mbrs;
   }

   public Member getMbr( String mbrCode ) {
      // Linear scan over every cached member comparing codes, returning the first match or null.
      // HashMap order is unspecified, so if two members share a code, which one is returned is not
      // fixed.
      for (Iterator i = getMbrs().values().iterator(); i.hasNext();) {
         Member m = (Member)(i.next());
         if (m.getCode().equals( mbrCode )) return m;
      }
      return null;
   }

   public Member getMbr( MemberID mbrid ) { return (Member) getMbrs().get( mbrid ); }

   public void setHiers( Collection newHiers ) {
      hiers = CollectionUtil.toMap( newHiers, Hierarchy.ID_TRANSFORM );
   }

   public Locator getLocator() { return loc; }

   public Timestamp getAsof() { return (Timestamp) loc.getAsOfDate(); }

   public ValidationResult getResult() { return result; }
}
