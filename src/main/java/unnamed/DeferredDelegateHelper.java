package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Makes a wallet fragment's view: asks for the delegate, and shows the placeholder buy button while
 * there is none.
 */
public abstract class DeferredDelegateHelper {
    private FragmentLifecycleDelegate delegate;

    protected abstract void addBuyButton(FrameLayout rootView);

    /**
     * Creates the delegate when it can, and hands it to the listener.
     */
    protected abstract void createDelegate(DelegateCreatedListener listener);

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout rootView = new FrameLayout(inflater.getContext());
        // If createDelegate calls back at once, delegate is set before the check below and no buy
        // button is added. A later callback adds the delegate's view beside the button already
        // shown.
        createDelegate(created -> {
            this.delegate = created;
            rootView.addView(created.onCreateView(inflater, container, savedInstanceState));
        });
        if (this.delegate == null) {
            addBuyButton(rootView);
        }
        return rootView;
    }
}
