/*
 * Stand-in for AndroidX Navigation (androidx.navigation), which Maven Central does not serve: a
 * NavHostFragment that reads its navigation graph (fragments, labels, actions, start
 * destination) from the resource XML and swaps the destination fragments in its own child
 * fragment manager, with a back stack.
 */
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class NavHostFragment extends Fragment {
    private static final String APP = "http://schemas.android.com/apk/res-auto";
    private int graphId;
    private NavController navController;

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graphId = attrs.getAttributeResourceValue(APP, "navGraph", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // the host view takes the id of the <fragment> tag, so the destinations go in a child
        FrameLayout host = new FrameLayout(inflater.getContext());
        FrameLayout destinations = new FrameLayout(inflater.getContext());
        destinations.setId(View.generateViewId());
        host.addView(destinations);
        return host;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller exists only once the view is made and is rebuilt with a fresh back stack
        // each time; the library makes it in onCreate and restores its state.
        navController = new NavController(getChildFragmentManager(), ((ViewGroup) view).getChildAt(0).getId());
        Navigation.setViewNavController(view, navController);
        if (graphId != 0) {
            navController.setGraph(requireContext(), graphId);
        }
    }

    public NavController getNavController() {
        return navController;
    }
}
