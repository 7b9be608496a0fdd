package com.rentevia.mobileui.ui.views.onBoarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.rentevia.apc.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selectable card with a title, subtitle, radio icon and optional embedded form, configured from
 * the onBoardingCardView styled attributes.
 */
public final class OnBoardingCardView extends FrameLayout {

    /**
     * A boolean indicating whether the card is currently selected.
     */
    private boolean cardIsSelected;

    /**
     * The title text view of the onboarding card.
     */
    public TextView tvFirstText;

    /**
     * The subtitle text view of the onboarding card.
     */
    public TextView tvSecondText;

    /**
     * The radio button indicating whether the card is selected.
     */
    public ImageView ivRadioButton;

    /**
     * The container layout of the onboarding card.
     */
    public ConstraintLayout container;

    /**
     * The form view of the onboarding card.
     */
    public OnBoardingCardForm form;

    /**
     * View constructor with 2 params: "Context & onboarding cards attributes"
     */
    @SuppressLint("CustomViewStyleable")
    public OnBoardingCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Inflation and view binding run unconditionally, so the fields are set even without an
        // attribute set; only the styling below depends on it.
        LayoutInflater.from(context).inflate(R.layout.on_boarding_card_view, this, true);

        // Setting UI references
        View findViewById = findViewById(R.id.on_boarding_card_view_tv_card_first_text_1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.on_boa\u2026iew_tv_card_first_text_1)");
        this.tvFirstText = (TextView) findViewById;

        View findViewById2 = findViewById(R.id.on_boarding_card_view_tv_card_first_text_2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.on_boa\u2026iew_tv_card_first_text_2)");
        this.tvSecondText = (TextView) findViewById2;

        View findViewById3 = findViewById(R.id.on_boarding_card_view_radio_button);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.on_boa\u2026g_card_view_radio_button)");
        this.ivRadioButton = (ImageView) findViewById3;

        View findViewById4 = findViewById(R.id.on_boarding_card_view_element_container);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.on_boa\u2026d_view_element_container)");
        this.container = (ConstraintLayout) findViewById4;

        View findViewById5 = findViewById(R.id.on_boarding_card_view_form);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.on_boarding_card_view_form)");
        this.form = (OnBoardingCardForm) findViewById5;


        if (attributeSet != null) {
            // Indices as read here: 0 title, 1 form enabled, 2 subtitle, 3 selected, 4 second text
            // visible. The styleable array must keep this order, and every boolean defaults to
            // false.
            TypedArray arr = context.obtainStyledAttributes(attributeSet, R.styleable.onBoardingCardView, 0, 0);
            Intrinsics.checkNotNullExpressionValue(arr, "context.obtainStyledAttr\u2026OnBoardingCardView, 0, 0)");
            String title = arr.getString(0);
            String subTitle = arr.getString(2);
            // The setter stores the flag and restyles the card immediately.
            setCardIsSelected(arr.getBoolean(3, false));
            boolean formEnabled = arr.getBoolean(1, false);
            boolean secondTextVisible = arr.getBoolean(4, false);
            // Recycled only after every value has been read; a recycled TypedArray must not be
            // read again.
            arr.recycle();
            // UI set up:
            this.tvFirstText.setText(title);
            this.tvSecondText.setText(subTitle);
            applySelectedStyle(cardIsSelected);
            setFormVisible(formEnabled);
            setSecondTextVisible(secondTextVisible);
        }
    }

    /**
     * Applies the selected or unselected style to the card.
     */
    public final void applySelectedStyle(boolean isSelected) {
        // Selected cards get the selected background, 5 px of elevation and the filled radio icon.
        // Unselected cards get no elevation and the empty icon.
        if (isSelected) {
            ConstraintLayout constraintLayout = this.container;
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.card_selected_background);
            constraintLayout.setBackground(drawable);
            this.container.setElevation(5.0f);
            ImageView imageView = this.ivRadioButton;
            Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.drawable.ic_radio_button_selected);
            imageView.setBackground(drawable2);
            return;
        }
        ConstraintLayout constraintLayout2 = this.container;
        Drawable drawable3 = ContextCompat.getDrawable(getContext(), R.drawable.card_unselected_background);
        constraintLayout2.setBackground(drawable3);
        this.container.setElevation(0.0f);
        ImageView imageView2 = this.ivRadioButton;
        Drawable drawable4 = ContextCompat.getDrawable(getContext(), R.drawable.ic_radio_button_unselected);
        imageView2.setBackground(drawable4);
    }

    /**
     * Shows or hides the form.
     */
    public final void setFormVisible(boolean isVisible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden form takes no layout space.
        this.form.setVisibility(isVisible ? 0 : 8);
    }

    /**
     * Shows or hides the second text.
     */
    public final void setSecondTextVisible(boolean isVisible) {
        this.tvSecondText.getText();
        this.tvSecondText.setVisibility(isVisible ? 0 : 8);
    }

    /**
     * Gets a boolean indicating whether the card is currently selected.
     *
     * @return A boolean indicating whether the card is currently selected.
     */
    public final boolean getCardIsSelected() {
        return this.cardIsSelected;
    }

    /**
     * Sets a boolean indicating whether the card is currently selected.
     *
     * @param value A boolean indicating whether the card is currently selected.
     */
    public final void setCardIsSelected(boolean value) {
        // Use this setter rather than writing the public field directly, because only the setter
        // keeps the flag and the visuals consistent.
        this.cardIsSelected = value;

        applySelectedStyle(this.cardIsSelected);
    }

    /**
     * Gets the title text view of the onboarding card.
     *
     * @return The title text view of the onboarding card.
     */
    public final TextView getTvFirstText() {
        return this.tvFirstText;
    }

    /**
     * Sets the title text view of the onboarding card.
     *
     * @param textView The title text view of the onboarding card.
     */
    public final void setTvFirstText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        // Replacing a reference does not add the view to this layout; later styling and text calls
        // act on the new reference.
        this.tvFirstText = textView;
    }

    /**
     * Gets the subtitle text view of the onboarding card.
     *
     * @return The subtitle text view of the onboarding card.
     */
    public final TextView getTvSecondText() {
        return this.tvSecondText;
    }

    /**
     * Sets the subtitle text view of the onboarding card.
     *
     * @param textView The subtitle text view of the onboarding card.
     */
    public final void setTvSecondText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvSecondText = textView;
    }

    /**
     * Gets the radio button indicating whether the card is selected.
     *
     * @return The radio button indicating whether the card is selected.
     */
    public final ImageView getIvRadioButton() {
        return this.ivRadioButton;
    }

    /**
     * Sets the radio button indicating whether the card is selected.
     *
     * @param imageView The radio button indicating whether the card is selected.
     */
    public final void setIvRadioButton(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivRadioButton = imageView;
    }

    /**
     * Gets the container layout of the onboarding card.
     *
     * @return The container layout of the onboarding card.
     */
    public final ConstraintLayout getContainer() {
        return this.container;
    }

    /**
     * Sets the container layout of the onboarding card.
     *
     * @param constraintLayout The container layout of the onboarding card.
     */
    public final void setContainer(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.container = constraintLayout;
    }

    /**
     * Gets the form view of the onboarding card.
     *
     * @return The form view of the onboarding card.
     */
    public final OnBoardingCardForm getForm() {
        return this.form;
    }

    /**
     * Sets the form view of the onboarding card.
     *
     * @param onBoardingCardForm The form view of the onboarding card.
     */
    public final void setForm(OnBoardingCardForm onBoardingCardForm) {
        Intrinsics.checkNotNullParameter(onBoardingCardForm, "<set-?>");
        this.form = onBoardingCardForm;
    }
}
