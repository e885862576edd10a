/*
 * Wraps a transform or a classifier map in a new TransformationActivity and appends that activity
 * to a job's activity list. Both methods read the store and repository from the ITMSFactory
 * instance. They follow the same order: create the activity, fill its step list, name it, then
 * fetch the job's activities, add the new one and set the list back.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.Job;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.TransformationActivity;
import com.ralnoro.metadata.TransformationStep;

public class JobHelper
{

  public static void addTransform(Job job,
                                  ITMSTransform transform)
          throws MdException
  {
    ITMSFactory factory = ITMSFactory.getInstance();
    // Creates the activity in the factory's store and repository. The cast relies on the returned
    // object being a TransformationActivity for this type name.
    TransformationActivity transActivity
            = (TransformationActivity) MdObjectFactory.createComplexMetadataObject(factory.getStore(), (MdStore) null,
                                                                                   "TransformationActivity_Object",
                                                                                   "TransformationActivity",
                                                                                   factory.getRepository(), null);
    AssociationList steps = transActivity.getSteps();

    TransformationStep step = transform.getStep();
    // The step and its wrapping activity both take the transform's name, so one label identifies
    // them in the job.
    step.setName(transform.getName());

    transActivity.setName(transform.getName());

    steps.add(step);

    transActivity.setSteps(steps);

    AssociationList activities = job.getJobActivities();
    activities.add(transActivity);

    job.setJobActivities(activities);
  }

  public static void addClassifierMap(Job job,
                                      ClassifierMap cMap)
          throws MdException
  {
    ITMSFactory factory = ITMSFactory.getInstance();
    TransformationActivity transActivity
            = (TransformationActivity) MdObjectFactory.createComplexMetadataObject(factory.getStore(), (MdStore) null,
                                                                                   "TransformationActivity_Object",
                                                                                   "TransformationActivity",
                                                                                   factory.getRepository(), null);
    AssociationList steps = transActivity.getSteps();
    AssociationList aStepList = cMap.getSteps();
    // Only the first step of the map is used, and only if it is a TransformationStep. A null,
    // empty or other-typed list leaves the activity with no steps, but it is still named and added
    // to the job.
    if (aStepList != null && aStepList.size() > 0)
    {
      Object aStepObj = aStepList.get(0);
      if (aStepObj instanceof TransformationStep)
      {
        TransformationStep aStep = (TransformationStep) aStepObj;
        aStep.setName(cMap.getName());
        steps.add(aStep);
      }
    }

    transActivity.setName(cMap.getName());
    transActivity.setSteps(steps);

    AssociationList activities = job.getJobActivities();
    activities.add(transActivity);

    job.setJobActivities(activities);
  }
}
