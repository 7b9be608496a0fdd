/*
 * Function reference to MenuFragment.onExternalUrl that opens a URL string through an ACTION_VIEW
 * intent started from the bound fragment.
 */
package app.menu;

import android.content.Intent;
import android.net.Uri;

import com.rentevia.mobileui.ui.menu.MenuFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ExternalUrlRef extends FunctionReferenceImpl implements Function1 {
    public ExternalUrlRef(Object receiver) {
        super(1, receiver, MenuFragment.class, "onExternalUrl", "onExternalUrl(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String url = (String)p0;
        Intrinsics.checkNotNullParameter(url, "p0");
        MenuFragment menuFragment = (MenuFragment)this.receiver;

        // Uri.parse does not validate the text, and if no installed app handles the intent,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        menuFragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
