/*
 * Holds the relative URI paths for the shell REST endpoints. The hash, personal-area and job-flow
 * paths share the "shell" prefix; the task-info paths do not.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

public interface ShellRestConstants {
    String URI_SHELL_SERVICE_BASE = "shell";

    String URI_TASK_INFOS = "taskinfos";
    String URI_TASK_INFOS_DOC = URI_TASK_INFOS+"/doc";

    String URI_HASH_BASE = URI_SHELL_SERVICE_BASE+"/hash";
    String URI_PERSONAL_FEDERATED_AREA = URI_SHELL_SERVICE_BASE+"/pfa";
    String URI_JOB_FLOW_DEFINITIONS_BASE = URI_SHELL_SERVICE_BASE+"/jobflow/definitions";
}
