/*
 * Creates the task for one stored process in a job. Analysis and report jobs get their task from
 * the Spring bean factory under the names "analysisTask" and "reportTask". Other jobs get a new
 * RmxStoredProcessJobTask. Every task then receives the descriptor, parameters, owning job and
 * prompt values.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.DefaultStoredProcessJobTask;
import com.ralnoro.risk.common.exec.StoredProcessJob;
import com.ralnoro.risk.common.exec.StoredProcessJobTask;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

public class DefaultRmxStoredProcessJobTaskFactory implements StoredProcessJobTaskFactory, BeanFactoryAware {
	
    
    private BeanFactory _beanFactory;
    
    @Override
    public StoredProcessJobTask newTask(RiskSession session, StoredProcessJob job, RmxTaskDescriptor descriptor, Map<String, String> taskParms, PromptValuesInterface pvi) throws Exception {
        DefaultStoredProcessJobTask task = null;
        // The check uses the concrete job class, so the branch matches what newJobInstance
        // created.
        if (job instanceof AnalysisJob) {
        	task = _beanFactory.getBean("analysisTask", DefaultStoredProcessJobTask.class);
        }
        else if (job instanceof ReportJob) {
        	task = _beanFactory.getBean("reportTask", DefaultStoredProcessJobTask.class);
        }
        else {
            task = new RmxStoredProcessJobTask();
        }
        // These values are applied after the task is obtained, so a task returned by the bean
        // factory is configured per job here.
        task.setDescriptor(descriptor);
        task.setParameters(taskParms);
        task.setJob(job);
        task.setPromptValues(pvi);
        return task;
    }

	@Override
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this._beanFactory = beanFactory;
	}

}
