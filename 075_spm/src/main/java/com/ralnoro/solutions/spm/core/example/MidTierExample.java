package com.ralnoro.solutions.spm.core.example;

import com.ralnoro.services.session.SessionService;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.svcs.authentication.client.AuthenticationService;

import java.util.Locale;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Calls the scorecard core as the mid tier does: builds the Spring context that wires the core's
 * services, signs the user on, creates a project from the installed template and reads it back.
 * Arguments: user, password, project name.
 */
public class MidTierExample {

    public static void main(String[] args) throws Exception {
        ClassPathXmlApplicationContext context =
                new ClassPathXmlApplicationContext("com/ralnoro/solutions/spm/core/spm-context.xml");
        try {
            AuthenticationService auth = context.getBean(AuthenticationService.class);
            SessionService sessions = context.getBean(SessionService.class);
            String key = auth.logon(args[0], args[1]).getKey();
            ProjectBroker broker = new ProjectBroker(key);
            Project project = broker.createProject(sessions.getSessionContext(key), args[2], args[2], "SPMProject",
                    null, "tmpl1", null, null, null, null, null, 0, Locale.getDefault());
            Project read = broker.getProjectForId(project.getId());
            System.out.println("Project " + read.getName() + " (" + read.getId() + "), template " + read.getTemplateId()
                    + ", scorecards " + read.getScorecards().size());
        } finally {
            context.close();
        }
    }
}
