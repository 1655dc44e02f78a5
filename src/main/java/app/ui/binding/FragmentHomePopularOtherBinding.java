/*
 * Binds fragment_home_popular_other, a FrameLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, to two fields. The inflate overloads feed the inflated root to bind. bind
 * finds both children in turn and throws, naming the id, on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class FragmentHomePopularOtherBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound to the view with id mList. bind holds it in a local of that name before passing it
     * here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentHomePopularOtherBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePopularOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePopularOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the layout root, not the parent, is what bind receives; addView
        // below attaches it only if asked.
        View root = inflater.inflate(R.layout.fragment_home_popular_other, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePopularOtherBinding bind(@NonNull View rootView) {
        int id;
        // The mList lookup runs first, so if both views are missing, the exception names mList.
        missingId: {
            id = R.id.mList;
            RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
            if (mList == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; another root type throws ClassCastException.
            return new FragmentHomePopularOtherBinding((FrameLayout) rootView, mList,
                    refreshLayout);
        }
        // Looks up the resource name of whichever id failed, for example that of
        // R.id.refresh_layout when only the refresh view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
