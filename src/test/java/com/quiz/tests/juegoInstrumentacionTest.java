/*
 * Runs the JUnit 3 suite built from juegoTest inside a Robolectric test. It passes only if every
 * case ran and succeeded, and otherwise reports each error and failure message.
 */
package com.quiz.tests;

import static org.junit.Assert.assertTrue;

import junit.framework.TestFailure;
import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Runs every test method of the instrumentation test juegoTest in Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class juegoInstrumentacionTest {
	@Test
	public void pasaTodoJuegoTest() {
		TestResult resultado = new TestResult();
		TestSuite suite = new TestSuite(juegoTest.class);
		suite.run(resultado);
		StringBuilder fallos = new StringBuilder();
		for (TestFailure f : Collections.list(resultado.errors())) fallos.append(f.toString()).append('\n');
		for (TestFailure f : Collections.list(resultado.failures())) fallos.append(f.toString()).append('\n');
		// Checking runCount also catches a run in which fewer cases ran than the suite counts.
		assertTrue(fallos.toString(), resultado.runCount() == suite.countTestCases() && resultado.wasSuccessful());
	}
}
