/*
 * Bound reference to HomeFragment.onBindUserInfo that fills the side menu header from a non-null
 * UserInfoModel. It builds initials from the first two words of the name and shows the full name
 * through the more_name format string. Each view is skipped when includedBinding or that view is
 * null.
 */
package app.home;

import android.widget.TextView;

import com.rentevia.apc.R;
import api.model.UserInfoModel;
import com.rentevia.mobileui.ui.home.HomeFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import databinding.MenuBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BindUserInfoAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public BindUserInfoAction(Object obj) {
        super(1, obj, HomeFragment.class, "onBindUserInfo", "onBindUserInfo(Lcom/rentevia/domain/model/UserInfoModel;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView;
        TextView textView2;
        UserInfoModel userInfoModel = (UserInfoModel) obj;
        Intrinsics.checkNotNullParameter(userInfoModel, "p0");
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        int i = HomeFragment.DEFAULT_FLAG;
        homeFragment.getClass();
        // trim followed by a split on runs of spaces drops empty words. For example, "  ana  maria
        // lopez " becomes ["ana", "maria", "lopez"] and gives the initials "AM". A blank name
        // gives [""], which yields empty initials.
        List parts = Arrays.asList(userInfoModel.name.trim().split(" +"));
        String str = "";
        // Locale.ROOT keeps the uppercasing independent of the device language.
        String upperCase = !((String) parts.get(0)).isEmpty() ? String.valueOf(((String) parts.get(0)).charAt(0)).toUpperCase(Locale.ROOT) : "";
        // Only the second word adds an initial; a third or later word is ignored. After trimming,
        // any second word is non-empty, so charAt(0) is safe.
        if (parts.size() > 1) {
            str = String.valueOf(((String) parts.get(1)).charAt(0)).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        }
        MenuBinding menuBinding = homeFragment.includedBinding;
        if (menuBinding != null) {
            textView = menuBinding.initialsText;
        } else {
            textView = null;
        }
        MenuBinding menuBinding2 = homeFragment.includedBinding;
        if (menuBinding2 != null) {
            textView2 = menuBinding2.nameText;
        } else {
            textView2 = null;
        }
        if (textView != null) {
            // A single-word name shows one letter and an empty name shows nothing.
            textView.setText(upperCase.concat(str));
        }
        if (textView2 != null) {
            String string = homeFragment.getString(R.string.more_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.more_name)");
            String str2 = userInfoModel.name;
            // The untrimmed name is the only format argument, so more_name must hold one
            // placeholder.
            String format = String.format(string, Arrays.copyOf(new Object[]{str2}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            textView2.setText(format);
        }
        return Unit.INSTANCE;
    }
}
