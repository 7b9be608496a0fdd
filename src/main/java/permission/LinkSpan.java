/*
 * Makes the linked part of a permission text clickable. It draws that part underlined in the
 * adapter's linkColor, and on click it turns the stored string into a Uri and passes it to the
 * adapter's onLinkClick function.
 */
package permission;

import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {
    public final String linkUri;
    public final PermissionAdapter adapter;

    @Override
    public void updateDrawState(final TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");

        // The default link styling is applied first, and then the colour and underline below
        // override it.
        super.updateDrawState(ds);

        ds.setColor(adapter.linkColor);
        ds.setUnderlineText(true);
    }

    public void onClick(final View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");

        final Function1<Uri, Unit> onLinkClick = adapter.onLinkClick;

        // Uri.parse does not validate its input, so a malformed string still produces a Uri and is
        // passed on.
        final Uri parse = Uri.parse(linkUri);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(linkUri)");

        onLinkClick.invoke(parse);
    }

    public LinkSpan(final PermissionAdapter permissionAdapter, final String linkUri) {
        super();

        this.adapter = permissionAdapter;
        this.linkUri = linkUri;
    }
}
