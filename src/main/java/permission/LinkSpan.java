package permission;

import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oc.Unit;

import yc.Function1;

import zc.Intrinsics;

/**
 * A span drawn in the adapter's link color with an underline. A tap parses the stored string as a
 * URI and passes it to the adapter's link callback.
 */
public final class LinkSpan extends ClickableSpan {
    public final String linkUri;
    public final PermissionAdapter adapter;

    @Override
    public void updateDrawState(final TextPaint ds) {
        Intrinsics.f(ds, "ds");

        // The default drawing state is applied first so that the color and underline set below
        // override it.
        super.updateDrawState(ds);

        ds.setColor(adapter.linkColor);
        ds.setUnderlineText(true);
    }

    public void onClick(final View textView) {
        Intrinsics.f(textView, "textView");

        final Function1<Uri, Unit> onLinkClick = adapter.onLinkClick;

        final Uri parse = Uri.parse(linkUri);
        Intrinsics.e(parse, "parse(linkUri)");

        onLinkClick.i(parse);
    }

    public LinkSpan(final PermissionAdapter permissionAdapter, final String linkUri) {
        super();

        this.adapter = permissionAdapter;
        this.linkUri = linkUri;
    }
}
