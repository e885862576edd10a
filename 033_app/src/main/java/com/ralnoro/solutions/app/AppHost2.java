/*
 * Lets an embedding host also return its App and its title.
 */
package com.ralnoro.solutions.app;

/**
 * An application host that an embedding program (such as an Eclipse client) provides in place of an
 * App's own frame.
 */
public interface AppHost2 extends AppHost {

	App getApp();

	String getTitle();
}
