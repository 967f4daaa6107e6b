/*
 * Gives session fragments a shared onCreate that takes the ActivityComponent from the host
 * activity and passes it to the subclass's injectComponent, so injected fields are set before
 * onCreateView runs.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tordavik.drmood.psycoquiz.injections.HasComponent;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;

/**
 * Base class for all fragment
 *
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement HasComponent, or this cast throws ClassCastException. A
        // null component skips injection and leaves @Inject fields null.
        HasComponent<ActivityComponent> hasComponent = (HasComponent<ActivityComponent>) getActivity();
        if (hasComponent.getComponent() != null) {
            injectComponent(hasComponent.getComponent());
        }
    }

    protected abstract void injectComponent(ActivityComponent activityComponent);

}
