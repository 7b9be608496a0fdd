/*
 * Binds the side menu by finding each required view through one helper that throws on the first
 * missing id, all inside the private constructor that bind calls. Some fields are aliases:
 * serviceSwitch is notificationSwitch, cookiesLink is medicalChartItem and protectionLink is
 * onlineQuoteItem, so two fields can return one view. Lookups run in field order, so the first id
 * absent from the layout decides which one the exception names.
 */
package databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.rentevia.apc.R;

/**
 * View binding of the side menu's layout (fragment_more), written by hand. Holds the views the
 * home screen fills (header and agency block) and the close button; the menu adds its own.
 */
public final class MenuBinding {
    public final View root;
    public final View moreButton;
    public final TextView initialsText;
    public final TextView nameText;
    public final View agencyLayout;
    public final TextView agencyNameText;
    public final TextView agencyDetailText;
    public final TextView agencyContactText;
    public final View quoteLayout;

    // The menu's own views. The fields keep the names MenuFragment gives them; each view's id names
    // what its handler does (cookiesLink opens the medical chart, protectionLink the products to
    // hire, accessibilityLink contact, chatOption the profile, contactOption accessibility,
    // faqOption data protection, callOption privacy, privacyLink cookies). The switches and
    // items the observers change are the same views under their own names.
    public final View dropdownHeader;
    public final View dropdownArrow;
    public final View dropdownSection;
    public final View helpHeader;
    public final View helpArrow;
    public final View helpSection;
    public final View settingsHeader;
    public final View settingsArrow;
    public final View settingsSection;
    public final View biometricRow;
    public final Switch biometricSwitch;
    public final Switch locationSwitch;
    public final Switch notificationSwitch;
    public final Switch serviceSwitch;
    public final View medicalChartItem;
    public final View onlineQuoteItem;
    public final View cookiesLink;
    public final View protectionLink;
    public final View accessibilityLink;
    public final View chatOption;
    public final View contactOption;
    public final View faqOption;
    public final View callOption;
    public final View informationLink;
    public final View privacyLink;
    public final View logoutOption;
    public final TextView versionText;

    /**
     * Every field is assigned in this constructor, so a built binding has no null view. Any
     * missing id aborts construction with an exception from required.
     */
    private MenuBinding(View root) {
        this.root = root;
        this.moreButton = required(root, R.id.moreButton);
        this.initialsText = required(root, R.id.initialsText);
        this.nameText = required(root, R.id.nameText);
        this.agencyLayout = required(root, R.id.agencyLayout);
        this.agencyNameText = required(root, R.id.agencyNameText);
        this.agencyDetailText = required(root, R.id.agencyDetailText);
        this.agencyContactText = required(root, R.id.agencyContactText);
        this.quoteLayout = required(root, R.id.quoteLayout);
        this.dropdownHeader = required(root, R.id.dropdownHeader);
        this.dropdownArrow = required(root, R.id.dropdownArrow);
        this.dropdownSection = required(root, R.id.dropdownSection);
        this.helpHeader = required(root, R.id.helpHeader);
        this.helpArrow = required(root, R.id.helpArrow);
        this.helpSection = required(root, R.id.helpSection);
        this.settingsHeader = required(root, R.id.settingsHeader);
        this.settingsArrow = required(root, R.id.settingsArrow);
        this.settingsSection = required(root, R.id.settingsSection);
        this.biometricRow = required(root, R.id.biometricRow);
        this.biometricSwitch = required(root, R.id.biometricSwitch);
        this.locationSwitch = required(root, R.id.locationSwitch);
        this.notificationSwitch = required(root, R.id.notificationSwitch);
        // This is an alias, not a second lookup, so changes made through serviceSwitch act on the
        // notification switch.
        this.serviceSwitch = this.notificationSwitch;
        this.medicalChartItem = required(root, R.id.medicalChartItem);
        this.cookiesLink = this.medicalChartItem;
        this.onlineQuoteItem = required(root, R.id.onlineQuoteItem);
        this.protectionLink = this.onlineQuoteItem;
        // From here on, field names and looked-up ids cross. When editing, go by the R.id on the
        // right, not by the field name; for example, contactOption holds the view whose id is
        // accessibilityLink.
        this.accessibilityLink = required(root, R.id.contactOption);
        this.chatOption = required(root, R.id.profileOption);
        this.contactOption = required(root, R.id.accessibilityLink);
        this.faqOption = required(root, R.id.protectionLink);
        this.callOption = required(root, R.id.privacyLink);
        // informationLink, logoutOption and versionText are the only fields from here on whose
        // name matches the id they look up.
        this.informationLink = required(root, R.id.informationLink);
        this.privacyLink = required(root, R.id.cookiesLink);
        this.logoutOption = required(root, R.id.logoutOption);
        this.versionText = required(root, R.id.versionText);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Checks root itself before any lookup, so a null root fails with the message rootView rather
     * than inside required.
     */
    public static MenuBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new MenuBinding(root);
    }

    /**
     * The result type is inferred from the field being assigned, so a view of another class fails
     * with ClassCastException at that assignment, not here. A null from findViewById becomes an
     * exception naming the id's resource.
     */
    private static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
