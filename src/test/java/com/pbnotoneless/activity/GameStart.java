package com.pbnotoneless.activity;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start: runs the game under Robolectric and prints each scene it reaches. Its name
 * keeps Surefire from running it with the tests.
 */
public class GameStart extends GameTestBase {
	public static void main(String[] pArgs) {
		Result result = JUnitCore.runClasses(GameStart.class);
		for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		controller = org.robolectric.Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		System.out.println("Started: " + scene().getClass().getSimpleName());
		idle(2.5f);
		System.out.println("After the splash: " + scene().getClass().getSimpleName());
	}
}
