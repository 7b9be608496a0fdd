/*
 * Shows the permissions screen: a PermissionLayout with a title, subtitle, confirm button and
 * three items. onCreateView only inflates; onViewCreated looks up the layout, creates the binding,
 * configures the layout and adds the items. When the fragment is recreated, onViewCreated also
 * restores the layout state from the saved bundle. onSaveInstanceState writes that state into the
 * bundle the restore later reads. The view model is resolved lazily through this package's
 * ViewModelInitializer.
 */
package com.rentevia.mobileui.ui.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rentevia.aas.permission.PermissionLayout;
import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseFragment;

import databinding.FragmentPermissionBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import permission2.PermissionButton;
import permission2.PermissionItem;
import permission2.PermissionLayoutConfiguration;
import permission2.PermissionLink;

import permissions.PermissionButtonEnabler;
import permissions.PermissionClickListener;
import permissions.PermissionViewModel;

import app.base.ViewModelContract;

/**
 * Fragment inicial de la seccion permisos.
 *
 */
public final class PermissionFragment extends BaseFragment {

    /**
     * Resolved on the first getViewModel call, with this fragment as lifecycle owner.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this));

    /**
     * Created in onViewCreated rather than onCreateView, so it is null before the view exists; the
     * null checks below rely on that.
     */
    public FragmentPermissionBinding binding;

    @Override
    public final ViewModelContract getViewModel() {
        return (PermissionViewModel) viewModelLazy.getValue();
    }

    public PermissionFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container without attaching. The FragmentPermissionBinding is built later, in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_permission, container, false);
    }

    /**
     * Saves the layout state before calling super; when binding is still null, for example because
     * the view was never created, only the superclass saves.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        FragmentPermissionBinding binding = this.binding;
        if (binding != null) {
            PermissionLayout permissionLayout = (PermissionLayout) binding.permissionLayout;
            if (permissionLayout != null) {
                permissionLayout.saveState(outState);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The layout is required; if the id is missing, a NullPointerException is thrown whose
        // message carries the resource name from getResourceName.
        PermissionLayout permissionLayout = (PermissionLayout) ViewBindings.findChildViewById(view, R.id.plPermission);
        if (permissionLayout == null) {
            String resName = view.getResources().getResourceName(R.id.plPermission);
            NullPointerException cause = new NullPointerException("Missing required view with ID: ".concat(resName));
            throw cause;
        }
        ConstraintLayout root = (ConstraintLayout) view;
        // view is the root returned by onCreateView, so this cast relies on the
        // fragment_permission layout having a ConstraintLayout root.
        binding = new FragmentPermissionBinding(12, root, permissionLayout);

        String title = getString(R.string.permission_title);
        String subtitle = getString(R.string.permission_subtitle);
        String confirmMessage = getString(R.string.permission_confirm);
        // The confirm button gets a click listener and an enabler, both holding this fragment, so
        // its action and its enabled state are decided outside this class.
        PermissionClickListener clickListener = new PermissionClickListener(this);
        PermissionButtonEnabler enable = new PermissionButtonEnabler(this);
        PermissionButton confirmButton = new PermissionButton(confirmMessage, clickListener, enable, 2);

        permissionLayout.setConfiguration(new PermissionLayoutConfiguration(title, subtitle, confirmButton, null, 120));

        FragmentPermissionBinding currentBinding = this.binding;
        if (currentBinding != null) {
            PermissionLayout layout = (PermissionLayout) currentBinding.permissionLayout;
            if (layout != null) {
                // Privacy and policy each pair a text with a link that shares the privacy title,
                // and both pass true in the third slot; mailing has no link and passes false
                // there.
                PermissionItem[] items = new PermissionItem[]{
                        new PermissionItem(PermissionFragment.PRIVACY_ID,
                                getString(R.string.permission_privacy),
                                true,
                                new PermissionLink(
                                        getString(R.string.permission_privacy_link),
                                        getString(R.string.permission_privacy_title)
                                ),
                                false, 16),
                        new PermissionItem(PermissionFragment.POLICY_ID,
                                getString(R.string.permission_policy),
                                true,
                                new PermissionLink(
                                        getString(R.string.permission_policy_privacy_link),
                                        getString(R.string.permission_privacy_title)
                                ),
                                false, 16),
                        new PermissionItem(PermissionFragment.MAILING_ID, getString(R.string.permission_mailing), false, null, false, 24)};
                // Items are appended to the layout's list, then onItemsChanged runs; if the
                // adapter is null, only onItemsChanged sees the change.
                CollectionsKt.addAll(layout.items, items);
                layout.onItemsChanged();

                RecyclerView.Adapter adapter = layout.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Only a recreated fragment receives a bundle here, and the restore runs after the items
        // are already in the layout.
        if (savedInstanceState != null) {
            FragmentPermissionBinding restoredBinding = this.binding;
            if (restoredBinding != null) {
                PermissionLayout restoredLayout = (PermissionLayout) restoredBinding.permissionLayout;
                if (restoredLayout != null) {
                    restoredLayout.initializeStateValues(savedInstanceState);
                }
            }
        }
    }

    /**
     * Ids handed to the three PermissionItems as their first argument.
     */
    private static final String PRIVACY_ID = "PERM_PRIVACY";
    private static final String POLICY_ID = "PERM_POLICY";
    private static final String MAILING_ID = "PERM_MAILING";
}
