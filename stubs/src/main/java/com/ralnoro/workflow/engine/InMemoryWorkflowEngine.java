// Stand-in for the platform's workflow engine and its services: process instances of the uploaded templates live in memory; a task, when entered, is given to the users its swimlane data object lists then, and performing it follows the named transition.
package com.ralnoro.workflow.engine;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.workflow.admin.client.WorkflowAdminService;
import com.ralnoro.workflow.engine.client.QueryCriteria;
import com.ralnoro.workflow.engine.client.QueryResults;
import com.ralnoro.workflow.engine.client.WorkflowEngineServiceInterface;
import com.ralnoro.workflow.engine.mediation.ProcessMediationObject;
import com.ralnoro.workflow.framework.client.Participant;
import com.ralnoro.workflow.framework.client.ProcessDefinitionInfo;
import com.ralnoro.workflow.framework.client.QueryOptions;
import com.ralnoro.workflow.framework.client.Task;
import com.ralnoro.workflow.framework.client.TaskDataMap;
import com.ralnoro.workflow.framework.client.TaskInfo;
import com.ralnoro.workflow.framework.client.Transition;
import com.ralnoro.workflow.framework.client.WorkListItem;
import com.ralnoro.workflow.framework.client.WorkListQueryOptions;
import com.ralnoro.workflow.framework.client.WorkflowDefinitionService;
import com.ralnoro.workflow.framework.client.WorkflowServiceException;
import com.ralnoro.workflow.framework.client.WorkflowTaskQueryService;
import com.ralnoro.workflow.framework.client.WorkflowTaskService;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InMemoryWorkflowEngine implements WorkflowAdminService, WorkflowDefinitionService, WorkflowTaskService,
		WorkflowTaskQueryService, WorkflowEngineServiceInterface {

	/** Process states as the engine's queries name them. */
	public static final int RUNNING = 2;

	public static final int COMPLETED = 3;

	public static final int STOPPED = 4;

	private static final Pattern USERS = Pattern.compile("\"users\"\\s*:\\s*\\[([^\\]]*)\\]");

	private static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"");

	private static final Pattern GATEWAY = Pattern.compile("(.+) when (\\S.*?) >= (\\S.*?), otherwise (.+)");

	private final Map<String, ProcessDefinitionInfo> definitions = new LinkedHashMap<String, ProcessDefinitionInfo>();

	private final Set<String> activated = new HashSet<String>();

	private final Map<String, Instance> instances = new LinkedHashMap<String, Instance>();

	private final Map<String, Activity> activities = new LinkedHashMap<String, Activity>();

	private int nextId = 1;

	/** The uploaded templates. */
	public synchronized void setDefinitions(List<ProcessDefinitionInfo> uploaded) {
		for (ProcessDefinitionInfo definition : uploaded) {
			definitions.put(definition.getId(), definition);
		}
	}

	public synchronized void activate(String templateName) throws WorkflowServiceException {
		findByLabel(templateName);
		activated.add(templateName);
	}

	public synchronized Set<ProcessDefinitionInfo> getWorkflowDefinitions(QueryOptions options) {
		return new LinkedHashSet<ProcessDefinitionInfo>(page(new ArrayList<ProcessDefinitionInfo>(definitions.values()), options.getFirstItem(), options.getMaxItems()));
	}

	public synchronized String startWorkflowbyId(String definitionId, TaskDataMap data, String instanceName) throws WorkflowServiceException {
		ProcessDefinitionInfo definition = definitions.get(definitionId);
		if (definition == null || !activated.contains(definition.getLabel())) {
			throw new WorkflowServiceException("No active workflow template with id " + definitionId);
		}
		Instance instance = new Instance("process-" + nextId++, instanceName, definition);
		instance.data.putAll(data);
		for (String name : definition.getSwimlanes().keySet()) {
			Activity activity = new Activity("task-" + nextId++, name, instance);
			instance.activities.put(name, activity);
			activities.put(activity.id, activity);
		}
		instances.put(instance.id, instance);
		enter(instance, definition.getStartActivity());
		return instance.id;
	}

	public synchronized Task getDetails(String taskId) throws WorkflowServiceException {
		Instance instance = instances.get(taskId);
		if (instance != null) {
			Task root = new Task(instance.id, instance.label, instance.state == RUNNING ? Task.State.READY : Task.State.COMPLETED, instance.started, instance.ended, instance.data);
			for (Activity activity : instance.activities.values()) {
				root.getSubprocesses().put(activity.id, new TaskInfo(activity.id, activity.name));
			}
			return root;
		}
		Activity activity = activity(taskId);
		Task task = new Task(activity.id, activity.name, activity.state, activity.started, activity.ended, activity.instance.data);
		for (String user : activity.users) {
			task.getParticipants().add(new Participant(user, Participant.WorkflowRole.POTENTIAL_OWNER));
		}
		if (activity.owner != null) {
			task.getParticipants().add(new Participant(activity.owner, Participant.WorkflowRole.ACTUAL_OWNER));
		}
		String prefix = activity.name + "/";
		for (Map.Entry<String, String> flow : activity.instance.definition.getTransitions().entrySet()) {
			if (flow.getKey().startsWith(prefix)) {
				String label = flow.getKey().substring(prefix.length());
				task.getTransitions().put(label, new Transition(label, flow.getValue()));
			}
		}
		return task;
	}

	public synchronized void setDataObjects(String taskId, TaskDataMap data) throws WorkflowServiceException {
		Instance instance = instances.get(taskId);
		(instance != null ? instance : activity(taskId).instance).data.putAll(data);
	}

	public synchronized void perform(String taskId, TaskDataMap data, Transition transition) throws WorkflowServiceException {
		Activity activity = activity(taskId);
		if (!activity.isActive()) {
			throw new WorkflowServiceException("Task " + activity.name + " is not active");
		}
		if (transition == null) {
			throw new WorkflowServiceException("No transition given for task " + activity.name);
		}
		activity.instance.data.putAll(data);
		activity.state = Task.State.COMPLETED;
		activity.owner = null;
		activity.ended = new Date();
		enter(activity.instance, route(activity.instance, transition.getTarget()));
	}

	public synchronized void claim(String taskId) throws WorkflowServiceException {
		Activity activity = activity(taskId);
		if (!activity.isActive()) {
			throw new WorkflowServiceException("Task " + activity.name + " is not active");
		}
		activity.owner = currentUser();
		activity.state = Task.State.CLAIMED;
	}

	public synchronized void release(String taskId) throws WorkflowServiceException {
		Activity activity = activity(taskId);
		if (activity.state == Task.State.CLAIMED) {
			activity.owner = null;
			activity.state = Task.State.READY;
		}
	}

	public synchronized Set<WorkListItem> getWorkList(WorkListQueryOptions options) {
		String user = currentUser();
		List<WorkListItem> items = new ArrayList<WorkListItem>();
		for (Activity activity : activities.values()) {
			if (activity.isActive() && (activity.owner == null || activity.owner.equals(user)) && activity.users.contains(user)) {
				items.add(new WorkListItem(new TaskInfo(activity.id, activity.name)));
			}
		}
		return new LinkedHashSet<WorkListItem>(page(items, options.getFirstItem(), options.getMaxItems()));
	}

	public synchronized void stopProcess(WorkflowObjectId id) throws WorkflowServiceException {
		instance(id.getId()).state = STOPPED;
	}

	public synchronized void delete(WorkflowObjectId id, Class type) throws WorkflowServiceException {
		Instance instance = instance(id.getId());
		instances.remove(instance.id);
		activities.values().removeAll(instance.activities.values());
	}

	public synchronized QueryResults query(QueryCriteria criteria) {
		List<ProcessMediationObject> found = new ArrayList<ProcessMediationObject>();
		for (Instance instance : instances.values()) {
			if (criteria.getStateEquals() < 0 || criteria.getStateEquals() == instance.state) {
				found.add(new ProcessMediationObject(instance.id, instance.label));
			}
		}
		return new QueryResults(new LinkedHashSet<ProcessMediationObject>(page(found, criteria.getFirstItem(), criteria.getMaxItems())));
	}

	private void enter(Instance instance, String name) throws WorkflowServiceException {
		if (name == null || name.trim().length() == 0) {
			instance.state = COMPLETED;
			instance.ended = new Date();
			return;
		}
		Activity next = instance.activities.get(name);
		if (next == null) {
			throw new WorkflowServiceException("Template " + instance.definition.getLabel() + " has no activity " + name);
		}
		next.state = Task.State.READY;
		next.owner = null;
		next.started = new Date();
		next.ended = null;
		next.users = usersOf(next);
	}

	/**
	 * The activity a transition leads to; a gateway "A when /x >= /y, otherwise B" compares two numeric data objects
	 * of the instance (a missing one counts 0).
	 */
	private static String route(Instance instance, String target) {
		Matcher gateway = GATEWAY.matcher(target == null ? "" : target);
		if (!gateway.matches()) {
			return target;
		}
		return number(instance, gateway.group(2)) >= number(instance, gateway.group(3)) ? gateway.group(1) : gateway.group(4);
	}

	private static double number(Instance instance, String path) {
		Object value = instance.data.get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : value == null ? 0 : Double.parseDouble(value.toString());
	}

	/** The users the activity's swimlane data object lists. */
	private List<String> usersOf(Activity activity) {
		List<String> users = new ArrayList<String>();
		Object lane = activity.instance.data.get("/" + activity.instance.definition.getSwimlanes().get(activity.name));
		Matcher list = USERS.matcher(lane == null ? "" : lane.toString());
		if (list.find()) {
			Matcher user = QUOTED.matcher(list.group(1));
			while (user.find()) {
				users.add(user.group(1));
			}
		}
		return users;
	}

	private static String currentUser() {
		SecurityContext context = SecurityContextHolder.getSecurityContext();
		return context == null ? null : context.getName();
	}

	private ProcessDefinitionInfo findByLabel(String label) throws WorkflowServiceException {
		for (ProcessDefinitionInfo definition : definitions.values()) {
			if (definition.getLabel().equals(label)) {
				return definition;
			}
		}
		throw new WorkflowServiceException("No workflow template " + label + " is uploaded");
	}

	private Instance instance(String id) throws WorkflowServiceException {
		Instance instance = instances.get(id);
		if (instance == null) {
			throw new WorkflowServiceException("No workflow instance " + id);
		}
		return instance;
	}

	private Activity activity(String id) throws WorkflowServiceException {
		Activity activity = activities.get(id);
		if (activity == null) {
			throw new WorkflowServiceException("No task " + id);
		}
		return activity;
	}

	private static <T> List<T> page(List<T> all, int first, int max) {
		int from = Math.min(Math.max(first, 0), all.size());
		return all.subList(from, (int) Math.min((long) from + max, all.size()));
	}

	private static final class Instance {

		private final String id;

		private final String label;

		private final ProcessDefinitionInfo definition;

		private final Map<String, Object> data = new LinkedHashMap<String, Object>();

		private final Map<String, Activity> activities = new LinkedHashMap<String, Activity>();

		private final Date started = new Date();

		private Date ended;

		private int state = RUNNING;

		Instance(String id, String label, ProcessDefinitionInfo definition) {
			this.id = id;
			this.label = label;
			this.definition = definition;
		}
	}

	private static final class Activity {

		private final String id;

		private final String name;

		private final Instance instance;

		private Task.State state = Task.State.NOT_READY;

		private String owner;

		private Date started;

		private Date ended;

		private List<String> users = new ArrayList<String>();

		Activity(String id, String name, Instance instance) {
			this.id = id;
			this.name = name;
			this.instance = instance;
		}

		boolean isActive() {
			return instance.state == RUNNING && (state == Task.State.READY || state == Task.State.CLAIMED);
		}
	}
}
