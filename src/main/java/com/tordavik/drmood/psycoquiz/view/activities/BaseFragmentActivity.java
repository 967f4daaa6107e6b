/*
 * Serves as the base for the app's activities. At creation it builds a per-activity dependency
 * component from the application component and hands it to the subclass through injectComponent,
 * so injected fields exist once super.onCreate returns. The same component is returned by
 * getComponent to any caller holding the activity. On destroy the activity is passed to the leak
 * watcher, and showError chooses a snackbar or a toast depending on the layout.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.tordavik.drmood.psycoquiz.MoodApp;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.HasComponent;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.injections.components.ApplicationComponent;
import com.tordavik.drmood.psycoquiz.injections.components.DaggerActivityComponent;
import com.tordavik.drmood.psycoquiz.injections.modules.ActivityModule;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Inject;

public abstract class BaseFragmentActivity extends AppCompatActivity implements HasComponent<ActivityComponent> {
	private ActivityComponent activityComponent;

	@Inject
	RefWatcher refWatcher;
	
	protected abstract void injectComponent(ActivityComponent activityComponent);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before injectComponent, which uses the component built here; subclasses
		// must call super.onCreate before they touch injected fields.
		this.initializeInjector();
		if (this.activityComponent != null) {
			injectComponent(this.activityComponent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Each subclass returns a fixed label for its screen.
	 */
	protected abstract String getScreenName();

	protected ApplicationComponent getApplicationComponent() {
		return ((MoodApp) getApplication()).getApplicationComponent();
	}

	@Override
	public ActivityComponent getComponent () {
		return this.activityComponent;
	}

	private void initializeInjector() {
		this.activityComponent = DaggerActivityComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(getActivityModule())
				.build();
	}

	/**
	 * A subclass can override this to supply a different module; the component is built from
	 * whatever this returns.
	 */
	protected ActivityModule getActivityModule() {
		return new ActivityModule(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The watcher is set through injection and is told to watch this instance after the
		// framework's teardown.
		refWatcher.watch(this);
	}

	public void showError(String error) {
		// The cast assumes the view with this id is a CoordinatorLayout; layouts without that id
		// fall back to a long toast.
		View coordinatorLayout = findViewById(R.id.coordinator_layout);
		if (coordinatorLayout != null) {
			Snackbar.make((CoordinatorLayout) coordinatorLayout, error, Snackbar.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, error, Toast.LENGTH_LONG).show();
		}
	}
}
