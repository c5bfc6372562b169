/*
 * Lists the fragment lifecycle calls a wallet fragment forwards to its delegate, mirroring the
 * fragment callbacks one for one; onCreateView returns the view the holder adds under its own
 * root.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The fragment lifecycle calls that a wallet fragment hands to its delegate.
 */
public interface FragmentLifecycleDelegate {
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onDestroyView();

    void onStart();

    void onInflate(Activity activity, Bundle args, Bundle savedInstanceState);

    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onStop();

    void onDestroy();

    void onDetach();
}
