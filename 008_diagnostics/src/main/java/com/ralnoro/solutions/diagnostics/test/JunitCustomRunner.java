/*
 * Runs a diagnostic class with the standard JUnit 4 block runner, changing only the name under
 * which each check is reported.
 */
package com.ralnoro.solutions.diagnostics.test;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;

/**
 * Runs a diagnostic class as JUnit 4 runs a test class; each check is named by its test name
 * (DiagnoticTestMapper.test) where it has one.
 */
public class JunitCustomRunner extends BlockJUnit4ClassRunner {

	public JunitCustomRunner(Class<?> diagnostic) throws InitializationError {
		super(diagnostic);
	}

	@Override
	protected String testName(FrameworkMethod method) {
		DiagnoticTestMapper mapper = method.getAnnotation(DiagnoticTestMapper.class);
		// A method check annotated with test "Foo" is reported as "Foo"; with no annotation, or
		// with an empty test, it is reported as "check".
		return mapper != null && mapper.test().length() > 0 ? mapper.test() : method.getName();
	}
}
