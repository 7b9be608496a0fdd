/*
 * Hosts the on-boarding insurance form. It inflates a layout holding an insurance-type spinner,
 * three text inputs and an error label, binds them to fields, and wires listeners that report back
 * to this view. Spinner selections are translated from the displayed label to a code through
 * InsuranceTypeCodes and stored in insuranceType, while each text input gets watcher and
 * editor-action objects constructed with this form. CustomSpinner delivers open and close events,
 * and these swap the spinner's background drawable. Callers read the collected values as one
 * InsuranceData through getInsuranceData and toggle the insurance-type error label with
 * showInsuranceTypeError.
 */
package com.rentevia.mobileui.ui.views.onBoarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rentevia.apc.R;

import tracking.ClickTracker;

import onboarding2.EditorActionHandler;

import onboarding3.EmailWatcher;
import onboarding3.ImeNextFocusListener;
import onboarding3.InsuranceData;
import onboarding3.InsuranceNumberWatcher;
import onboarding3.InsuranceTypeCodes;
import onboarding3.PhoneNumberEditorListener;
import onboarding3.PhoneWatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as both the spinner's item-selection listener and its open/close listener, so the same
 * instance must be registered with the spinner for both roles, as the constructor does.
 */
public final class OnBoardingCardForm extends FrameLayout implements AdapterView.OnItemSelectedListener, CustomSpinner.OnSpinnerEventsListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * View references are filled in by the constructor only when an AttributeSet is given; until
     * then they are null and their getters throw.
     */
    public CustomSpinner spInssuranceType;
    public TextInputEditText tietInssuranceNumber;
    public TextInputEditText tietEmail;
    public TextInputEditText tietPhoneNumber;
    public TextInputLayout tilInsuranceNumber;
    public TextInputLayout tilEmail;
    public TextInputLayout tilPhoneNumber;
    public TextView tvTextErrorInsuranceType;
    /**
     * insuranceType, insuranceNumber and email start empty and their setters reject null.
     * phoneNumber starts null and its setter accepts null, so it can reach InsuranceData as null.
     */
    public String insuranceType = "";
    public String insuranceNumber = "";
    public String email = "";
    public String phoneNumber;

    /**
     * Handles the opening of the spinner by setting the appropriate background.
     */
    @Override
    public final void onSpinnerOpened() {
        // Called by CustomSpinner from performClick just before the dropdown opens;
        // getSpInssuranceType throws if the spinner was never bound.
        getSpInssuranceType().setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sp_collapsed_style, null));
    }

    /**
     * Handles the closing of the spinner by setting the appropriate background.
     */
    @Override
    public final void onSpinnerClosed() {
        // Called by CustomSpinner once the window regains focus after a click, which it treats as
        // the dropdown having closed; this restores the default background.
        getSpInssuranceType().setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sp_default_style, null));
    }

    /**
     * Handles the selection of an item from the spinner.
     *
     * @param parent   The AdapterView where the selection happened.
     * @param view     The view within the AdapterView that was clicked.
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that is selected.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // onClickEnter is paired with onClickExit in the finally block, so the exit runs even if
        // the lookup below throws, for example on a position outside the string array.
        ClickTracker.onClickEnter(view);
        try {
            // Only selections from the insurance-type spinner are handled; a null parent yields a
            // null id and the event is ignored.
            Integer id2 = parent != null ? Integer.valueOf(parent.getId()) : null;
            if (id2 != null && id2.intValue() == R.id.on_boarding_form_innsurance_type) {
                // The adapter was built from this same array, so position indexes the label the
                // user saw. For example, position 2 reads the third label and looks that label up
                // in the code map.
                String[] resources = getResources().getStringArray(R.array.insurance_types);
                Intrinsics.checkNotNullExpressionValue(resources, "resources.getStringArray(R.array.insurance_types)");
                String type = resources[position];
                String code = (String) InsuranceTypeCodes.insuranceTypeCodes.get(type);
                // A label with no mapped code stores an empty string rather than null, keeping
                // insuranceType non-null.
                this.insuranceType = code == null ? "" : code;
            }
        } finally {
            ClickTracker.onClickExit();
        }
    }

    /**
     * Handles the scenario when nothing is selected in the spinner.
     *
     * @param parent The AdapterView where the selection happened.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Sets the visibility of an error message related to the insurance type.
     * @param visible True to make the error message visible; false otherwise.
     */
    public final void showInsuranceTypeError(boolean visible) {
        TextView textView;
        if (visible) {
            // The visible state swaps in the error message; 0 below is View.VISIBLE.
            getTvTextErrorInsuranceType().setText(getResources().getText(R.string.on_boarding_step1_form_insuranceType_error).toString());
            textView = getTvTextErrorInsuranceType();
        } else {
            // The hidden state restores the label's other text before hiding it with 8
            // (View.GONE), so the text is already reset if the label is shown again by other
            // means.
            getTvTextErrorInsuranceType().setText(getResources().getText(R.string.on_boarding_step1_third_card_second_text).toString());
            textView = getTvTextErrorInsuranceType();
        }
        textView.setVisibility(visible ? 0 : 8);
    }

    @SuppressLint("CustomViewStyleable")
    public OnBoardingCardForm(Context context, AttributeSet attributeSet) {
        // A defStyleAttr of 0 means no default style attribute is applied.
        super(context, attributeSet, 0);
        // attachToRoot true makes the inflated children direct children of this FrameLayout, which
        // is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.on_boarding_form, this, true);
        // All view binding and the selection and editor-action wiring happen only when an
        // AttributeSet is supplied; with null, the view fields stay unset.
        if (attributeSet != null) {
            View findViewById = findViewById(R.id.on_boarding_form_innsurance_type);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.on_boa\u2026ing_form_innsurance_type)");
            setSpInssuranceType((CustomSpinner) findViewById);
            // This must be set before any user tap, because CustomSpinner.performClick throws
            // UninitializedPropertyAccessException when no events listener has been set.
            getSpInssuranceType().setSpinnerEventsListener(this);
            View findViewById2 = findViewById(R.id.on_boarding_form_textInputEditText_inssurance_number);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.on_boa\u2026itText_inssurance_number)");
            setTietInssuranceNumber((TextInputEditText) findViewById2);
            View findViewById3 = findViewById(R.id.on_boarding_form_textInputEditText_email);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.on_boa\u2026_textInputEditText_email)");
            setTietEmail((TextInputEditText) findViewById3);
            View findViewById4 = findViewById(R.id.on_boarding_form_textInputEditText_phone_NUmber);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.on_boa\u2026putEditText_phone_NUmber)");
            setTietPhoneNumber((TextInputEditText) findViewById4);
            View findViewById5 = findViewById(R.id.on_boarding_form_textInputLayout_inssurance_number);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.on_boa\u2026Layout_inssurance_number)");
            setTilInsuranceNumber((TextInputLayout) findViewById5);
            View findViewById6 = findViewById(R.id.on_boarding_form_textInputLayout_email);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.on_boa\u2026rm_textInputLayout_email)");
            setTilEmail((TextInputLayout) findViewById6);
            View findViewById7 = findViewById(R.id.on_boarding_form_textInputLayout_phone_number);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.on_boa\u2026InputLayout_phone_number)");
            setTilPhoneNumber((TextInputLayout) findViewById7);
            View findViewById8 = findViewById(R.id.on_boarding_form_error_text_insurance_type_spinner);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.on_boa\u2026t_insurance_type_spinner)");
            setTvTextErrorInsuranceType((TextView) findViewById8);
            CustomSpinner spInsuranceType = getSpInssuranceType();
            // The adapter shows the insurance_types array with the platform's simple dropdown row;
            // onItemSelected relies on this array's order to map positions back to labels.
            ArrayAdapter<CharSequence> createFromResource = ArrayAdapter.createFromResource(context, R.array.insurance_types, android.R.layout.simple_spinner_dropdown_item);
            Intrinsics.checkNotNullExpressionValue(createFromResource, "createFromResource(conte\u2026le_spinner_dropdown_item)");
            // The selection listener is attached before the adapter, so it is already in place for
            // any selection the adapter change reports.
            spInsuranceType.setOnItemSelectedListener(this);
            spInsuranceType.setAdapter(createFromResource);
            getTietInssuranceNumber().setOnEditorActionListener(new ImeNextFocusListener(this));
            // Each input gets its own editor-action listener constructed with this form; the email
            // handler is additionally constructed with the argument 1.
            getTietEmail().setOnEditorActionListener(new EditorActionHandler(1, this));
            getTietPhoneNumber().setOnEditorActionListener(new PhoneNumberEditorListener(this));
        }
        // The text watchers are attached outside the AttributeSet check. With a null AttributeSet
        // the getters here throw UninitializedPropertyAccessException, because the fields were
        // never bound.
        getTietInssuranceNumber().addTextChangedListener(new InsuranceNumberWatcher(this));
        getTietEmail().addTextChangedListener(new EmailWatcher(this));
        getTietPhoneNumber().addTextChangedListener(new PhoneWatcher(this));
    }

    public final String getInsuranceNumber() {
        return this.insuranceNumber;
    }

    /**
     * Rejects null through Kotlin's parameter check, which keeps the non-null empty-string default
     * meaningful.
     */
    public final void setInsuranceNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.insuranceNumber = str;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.email = str;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Unlike the other value setters, this one has no null check, so phoneNumber may be null.
     */
    public final void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public final String getInsuranceType() {
        return this.insuranceType;
    }

    public final void setInsuranceType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.insuranceType = str;
    }

    /**
     * The view setters reject null, so once a view is bound it can only be replaced by another
     * view, not cleared.
     */
    public final void setTvTextErrorInsuranceType(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvTextErrorInsuranceType = textView;
    }

    public final void setSpInssuranceType(CustomSpinner customSpinner) {
        Intrinsics.checkNotNullParameter(customSpinner, "<set-?>");
        this.spInssuranceType = customSpinner;
    }

    public final void setTietInssuranceNumber(TextInputEditText textInputEditText) {
        Intrinsics.checkNotNullParameter(textInputEditText, "<set-?>");
        this.tietInssuranceNumber = textInputEditText;
    }

    public final void setTietEmail(TextInputEditText textInputEditText) {
        Intrinsics.checkNotNullParameter(textInputEditText, "<set-?>");
        this.tietEmail = textInputEditText;
    }

    public final void setTietPhoneNumber(TextInputEditText textInputEditText) {
        Intrinsics.checkNotNullParameter(textInputEditText, "<set-?>");
        this.tietPhoneNumber = textInputEditText;
    }

    public final void setTilInsuranceNumber(TextInputLayout textInputLayout) {
        Intrinsics.checkNotNullParameter(textInputLayout, "<set-?>");
        this.tilInsuranceNumber = textInputLayout;
    }

    public final void setTilEmail(TextInputLayout textInputLayout) {
        Intrinsics.checkNotNullParameter(textInputLayout, "<set-?>");
        this.tilEmail = textInputLayout;
    }

    public final void setTilPhoneNumber(TextInputLayout textInputLayout) {
        Intrinsics.checkNotNullParameter(textInputLayout, "<set-?>");
        this.tilPhoneNumber = textInputLayout;
    }

    /**
     * Each view getter throws Kotlin's UninitializedPropertyAccessException, naming the field,
     * while the field is still null. The return null after it is therefore never reached, and
     * callers always receive a bound view.
     */
    public final CustomSpinner getSpInssuranceType() {
        CustomSpinner customSpinner = this.spInssuranceType;
        if (customSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spInssuranceType");
            return null;
        }
        return customSpinner;
    }

    public final TextInputEditText getTietInssuranceNumber() {
        TextInputEditText textInputEditText = this.tietInssuranceNumber;
        if (textInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tietInssuranceNumber");
            return null;
        }
        return textInputEditText;
    }

    public final TextInputEditText getTietEmail() {
        TextInputEditText textInputEditText = this.tietEmail;
        if (textInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tietEmail");
            return null;
        }
        return textInputEditText;
    }

    public final TextInputEditText getTietPhoneNumber() {
        TextInputEditText textInputEditText = this.tietPhoneNumber;
        if (textInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tietPhoneNumber");
            return null;
        }
        return textInputEditText;
    }

    public final TextInputLayout getTilInsuranceNumber() {
        TextInputLayout textInputLayout = this.tilInsuranceNumber;
        if (textInputLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tilInsuranceNumber");
            return null;
        }
        return textInputLayout;
    }

    public final TextInputLayout getTilEmail() {
        TextInputLayout textInputLayout = this.tilEmail;
        if (textInputLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tilEmail");
            return null;
        }
        return textInputLayout;
    }

    public final TextInputLayout getTilPhoneNumber() {
        TextInputLayout textInputLayout = this.tilPhoneNumber;
        if (textInputLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tilPhoneNumber");
            return null;
        }
        return textInputLayout;
    }

    public final TextView getTvTextErrorInsuranceType() {
        TextView textView = this.tvTextErrorInsuranceType;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTextErrorInsuranceType");
            return null;
        }
        return textView;
    }

    /**
     * Builds a fresh InsuranceData from the four stored fields at call time. It reads the fields,
     * not the EditTexts, so it reflects whatever last assigned them, with phoneNumber possibly
     * null.
     */
    public final InsuranceData getInsuranceData() {
        return new InsuranceData(this.insuranceType, this.insuranceNumber, this.email, this.phoneNumber);
    }
}
