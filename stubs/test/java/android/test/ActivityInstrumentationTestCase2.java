// Replacement for android.test.ActivityInstrumentationTestCase2 (Maven Central serves only a jar whose
// bodies throw "Stub!"): getActivity() starts the activity once in the host, Robolectric.
package android.test;

import android.app.Activity;

import junit.framework.TestCase;

import org.robolectric.Robolectric;

public abstract class ActivityInstrumentationTestCase2<T extends Activity> extends TestCase {
	private final Class<T> activityClass;
	private T activity;

	public ActivityInstrumentationTestCase2(Class<T> activityClass) {
		this.activityClass = activityClass;
	}

	public T getActivity() {
		if (activity == null) activity = Robolectric.buildActivity(activityClass).setup().get();
		return activity;
	}
}
