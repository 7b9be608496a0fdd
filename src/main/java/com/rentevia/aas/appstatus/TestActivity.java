package com.rentevia.aas.appstatus;

import android.app.Activity;
import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * Activity with no layout of its own; onCreate only calls the platform.
 */
public final class TestActivity extends Activity {

	public TestActivity() {
		// A view cache is allocated here but never kept.
		new LinkedHashMap<>();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
