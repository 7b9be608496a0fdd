/*
 * Shows each PermissionItem as a row with a text view and a checkbox. While binding, it wraps the
 * first occurrence of the item's link text in a LinkSpan, so a click goes through onLinkClick. It
 * writes the checkbox state with the listener detached and then attaches a new
 * PermissionCheckedListener, so restoring a recycled row does not fire a toggle. On a toggle, the
 * listener updates item.active and calls onItemToggle with the item and the whole list.
 */
package permission;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rentevia.apc.R;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.Unit;

import permission2.PermissionItem;
import permission2.PermissionLink;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionAdapter extends RecyclerView.Adapter {
    /**
     * Receives the parsed Uri when a LinkSpan in any row is clicked.
     */
    public final Function1<Uri, Unit> onLinkClick;
    /**
     * Receives the toggled item together with the adapter's full item list.
     */
    public final Function2<PermissionItem, List<PermissionItem>, Unit> onItemToggle;
    /**
     * Resolved once in the constructor and read by every LinkSpan when it is drawn.
     */
    public final int linkColor;

    /**
     * Read on every bind and count, so all positions index into whichever list is held at that
     * moment.
     */
    public List<PermissionItem> items;

    /**
     * Holds only the inflated row; the child views are looked up again with findViewById on each
     * bind.
     */
    public final class PermissionViewHolder extends RecyclerView.ViewHolder {
        public PermissionViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(PermissionAdapter.this, "this$0");
        }
    }

    public PermissionAdapter(final Context context, final List<PermissionItem> list, final PopupUriAction permissionCallback, final PermissionItemCallback permissionItemCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");

        this.items = list;
        this.onLinkClick = permissionCallback;
        this.onItemToggle = permissionItemCallback;
        // Turns the colour resource into a packed ARGB int up front, so drawing needs no context.
        this.linkColor = ContextCompat.getColor(context, R.color.permission_link);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot set to false because RecyclerView adds the row to the parent
        // itself.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_permission_item, parent, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026      false\n            )");

        return new PermissionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PermissionViewHolder viewHolder = (PermissionViewHolder) holder;

        PermissionItem

        permissionItem = items.get(position);

        Intrinsics.checkNotNullParameter(permissionItem, "permissionItem");

        final View itemView = viewHolder.itemView;

        final TextView tvPermission = itemView.findViewById(R.id.tvPermission);
        Intrinsics.checkNotNullExpressionValue(tvPermission, "tvPermission");

        String str = permissionItem.text;

        final PermissionLink permissionLink = permissionItem.permissionLink;

        // A link is applied only when the item has one and its text appears inside the item's
        // text.
        if (permissionLink != null) {
            final SpannableString spannableString = new SpannableString(str);

            final LinkSpan linkSpan = new LinkSpan(this, permissionLink.url);

            String mString = permissionLink.text;

            int n = StringsKt.indexOf(str, mString, 0, false);

            if (n >= 0) {
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not extend
                // the link.
                spannableString.setSpan(linkSpan, n, mString.length() + n, 33);

                tvPermission.setText(spannableString);

                // Without LinkMovementMethod, touches on the text are not routed to the span's
                // onClick.
                tvPermission.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // The link text was not found, so the item is shown as plain text with no
                // clickable part.
                tvPermission.setText(str);
            }
        }

        if (permissionLink == null) {
            tvPermission.setText(str);
        }

        ((CheckBox) itemView.findViewById(R.id.cbPermission)).setOnCheckedChangeListener(null);

        ((CheckBox) itemView.findViewById(R.id.cbPermission)).setChecked(permissionItem.active);

        ((CheckBox) itemView.findViewById(R.id.cbPermission)).setOnCheckedChangeListener(new PermissionCheckedListener(permissionItem, this));
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so an empty list gives zero rows.
        return items.size();
    }
}
