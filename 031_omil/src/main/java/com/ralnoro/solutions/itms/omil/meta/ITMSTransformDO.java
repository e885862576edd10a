/*
 * Wraps a ClassifierMap together with its first TransformationStep; classifier sources and targets
 * go to the map, while class name, options, prototype, role, active flag and name go to the step.
 * The no-argument constructor creates both objects in the ITMS store and repository and links the
 * step as the map's only step. Wrapped maps find their step lazily through getStep, which caches
 * it in the step field. Step accessors other than the dependency setters expect the map to have at
 * least one step. delete removes ITMS properties, then the step, then the map.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.Prototype;
import com.ralnoro.metadata.StepPrecedence;
import com.ralnoro.metadata.TransformationStep;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

/**
 * ITMSTransformDO. Data object wrapper for a ClassifierMap and its first
 * TransformationStep.
 */

public class ITMSTransformDO extends ExecutableDO
{
  public ITMSTransformDO()
  {
    super();
    persisted = (ClassifierMap)MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(),
                                                                        (MdStore)null,
                                                                        "ITMS Staging Transform",
                                                                        "ClassifierMap",
                                                                        ITMSFactory.getInstance().getRepository(),
                                                                        (String)null);
    step = (TransformationStep)MdObjectFactory.createComplexMetadataObject( ITMSFactory.getInstance().getStore(), 
                                                                            (MdStore)null, 
                                                                            "ITMS Staging TransformationStep", 
                                                                            "TransformationStep", 
                                                                            ITMSFactory.getInstance().getRepository(),
                                                                            (String)null );

    // steps is initialised as a field before this body runs, so it starts empty and the new step
    // becomes the map's only step.
    steps.add( step );
    ((ClassifierMap)persisted).setSteps( steps );
  }

  public ITMSTransformDO( ClassifierMap persisted  )
  {
    super( persisted );
  }

  public ITMSTransformDO( CMetadata persisted  )
  {
    super( persisted );
  }

  public TransformationStep getStep() throws MdException
  {
    // Caches the map's first step on the first call, and later calls return it without reading the
    // map again; if the map has no steps, step stays null and the lookup repeats on the next call.
    if (step == null)
    {
      steps = ( ( ClassifierMap)persisted).getSteps();
      if (steps.size() > 0)
        step = (TransformationStep)steps.get( 0 );
    }

    return( step );
  }

  public void setPredecessorDependancies( StepPrecedence dep ) throws MdException
  {
    TransformationStep   step = getStep();

    // With no step, the dependency is not recorded anywhere.
    if (step != null)
    {
      AssociationList list = step.getPredecessorDependencies();
      list.add( dep );

      step.setPredecessorDependencies( list );
    }
  }

  public void setSuccessorDependancies( StepPrecedence dep ) throws MdException
  {
    TransformationStep   step = getStep();

    if (step != null)
    {
      AssociationList list = step.getSuccessorDependencies();
      list.add( dep );

      step.setSuccessorDependencies( list );
    }
  }


  /**
   * Each call builds a new String-typed Property named Class with the class name as its default
   * value and appends it to the step's properties; an existing Class property is left in place.
   */
  public void setClass( String sclass ) throws MdException
  {
    PropertyType   pType = ITMSUtil.getPropertyType( "String" );
    AssociationList props = getStep().getProperties();
    Property        prop  = (Property)MdObjectFactory.createComplexMetadataObject( ITMSFactory.getInstance().getStore(), 
                                                                               null, 
                                                                               CLASSNAME, 
                                                                               "Property", 
                                                                               ITMSFactory.getInstance().getRepository(),
                                                                               (String)null );

    prop.setDefaultValue( sclass );
    prop.setPropertyName( CLASSNAME );
    prop.setOwningType( pType );

    props.add( prop );
    getStep().setProperties( props );
  }

  public PropertySet getOptions() throws MdException
  {
    PropertySet set = null;

    AssociationList sets = getStep().getPropertySets();
    int             size = sets.size();
    PropertySet     thisSet = null;
    
    // The role match ignores case; when several sets have the OPTIONS role the last one is
    // returned, and null when none does.
    for (int i = 0; i < size; ++i)
    {
      thisSet = (PropertySet)sets.get( i );
      if (thisSet.getSetRole().equalsIgnoreCase( ITMSTransformDO.OPTIONS ))
        set = thisSet;
    }

    return( set );
  }

  /**
   * Appends the set without checking its role, so getOptions finds it only if its role is OPTIONS.
   */
  public void setOptions( PropertySet set ) throws MdException
  {
    AssociationList sets = getStep().getPropertySets();

    sets.add( set );
    getStep().setPropertySets( sets );
  }

  public void setPrototype( Prototype prototype ) throws MdException
  {
    // Renames the given prototype to PFDTEMPLATE before linking it, so the caller's object is
    // changed too.
    prototype.setName( PFDTEMPLATE );
    getStep().setUsingPrototype( prototype );
  }

  public Prototype getPrototype() throws MdException
  {
    return( (Prototype)getStep().getUsingPrototype() );
  }

  public void setStepTransformRole( String role ) throws MdException
  {
    getStep().setTransformRole( role );
  }

  public String getStepTransformRole() throws MdException
  {
    return( getStep().getTransformRole() );
  }

  /**
   * Returns the step's integer active flag, which is separate from the map's own flag read by
   * isActive.
   */
  public int isStepActive() throws MdException
  {
    return( getStep().getIsActive() );
  }

  public void setIsStepActive( int value ) throws MdException
  {
    getStep().setIsActive( value );
  }

  public void setStepName( String name ) throws MdException
  {
    getStep().setName( name );
  }
  
  public String getStepName() throws MdException
  {
    return( getStep().getName() );
  }

  public AssociationList getClassifierSources() throws MdException
  {
    return (( ClassifierMap )persisted).getClassifierSources();
  }

  public void setClassifierSources(AssociationList associationList)
  {
    (( ClassifierMap )persisted).setClassifierSources( associationList );
  }

  public AssociationList getClassifierTargets() throws MdException
  {
    return (( ClassifierMap )persisted).getClassifierTargets();
  }

  public void setClassifierTargets(AssociationList associationList)
  {
    (( ClassifierMap )persisted).setClassifierTargets( associationList );
  }


  public boolean delete() throws MdException
  {
    PropertySet ps      = getITMSPropertySet();

    if (ps != null)
    {
      int        size = 0;
      AssociationList       properties  = getITMSProperties();

      Property    property        = null;

      size = properties.size();
      for (int i = 0; i < size; ++i)
      {
        property = (Property)properties.get( 0 );
        if (property != null)
          property.delete();
      }

      ps.delete();
    }

    // The step is looked up before the map is deleted, because getStep may have to read it from
    // the map.
    step = getStep();
    if (step != null)
      step.delete();

    return( (( ClassifierMap )persisted).delete() );
  }


  /**
   * Cached first step; null until the constructor creates it or getStep finds it.
   */
  protected TransformationStep step   = null;
  /**
   * Working list used by the no-argument constructor to attach the new step, and replaced by
   * getStep with the map's own list.
   */
  protected AssociationList    steps  = new AssociationList( "Steps" );

  /**
   * Name given to the step property that setClass creates.
   */
  public static final String CLASSNAME = "Class";
  public static final String OPTIONS   = "OPTIONS";
  public static final String PFDTEMPLATE = "PFDTEMPLATE";
}
