/*
 * Inflates a layout of six code-entry EditText boxes, keeps a final reference to each, and joins
 * their current text in order through getInputCodeData. Nothing here limits or validates what each
 * box holds.
 */
package com.rentevia.mobileui.ui.views.onBoarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.rentevia.apc.R;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingCodeInput extends FrameLayout {
    /**
     * These references are bound once in the constructor; the order codeInput1 to codeInput6 is
     * the order in which their text appears in the joined code.
     */
    public final EditText codeInput1;
    public final EditText codeInput2;
    public final EditText codeInput3;
    public final EditText codeInput4;
    public final EditText codeInput5;
    public final EditText codeInput6;

    @SuppressLint("CustomViewStyleable")
    public OnBoardingCodeInput(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflating into this view with attachToRoot true must come before the lookups below,
        // which search this view's children; a missing id fails the Kotlin non-null check with an
        // exception.
        LayoutInflater.from(context).inflate(R.layout.on_boarding_code_input, this, true);
        View findViewById = findViewById(R.id.input_code_et1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.input_code_et1)");
        this.codeInput1 = (EditText) findViewById;
        View findViewById2 = findViewById(R.id.input_code_et2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.input_code_et2)");
        this.codeInput2 = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.input_code_et3);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.input_code_et3)");
        this.codeInput3 = (EditText) findViewById3;
        View findViewById4 = findViewById(R.id.input_code_et4);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.input_code_et4)");
        this.codeInput4 = (EditText) findViewById4;
        View findViewById5 = findViewById(R.id.input_code_et5);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.input_code_et5)");
        this.codeInput5 = (EditText) findViewById5;
        View findViewById6 = findViewById(R.id.input_code_et6);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.input_code_et6)");
        this.codeInput6 = (EditText) findViewById6;
    }

    /**
     * This function returns the code input data
     * @return Concatenated code
     */
    public final String getInputCodeData() {
        EditText editText = this.codeInput1;
        EditText editText2 = this.codeInput2;
        EditText editText3 = this.codeInput3;
        EditText editText4 = this.codeInput4;
        EditText editText5 = this.codeInput5;
        // Concatenates the six boxes' current text left to right with no checks. For example,
        // boxes holding 1, 2, empty, 4, 5, 6 give "12456", so a short result means an empty box,
        // and a box holding several characters contributes all of them.
        return "" + ((Object) editText.getText()) + ((Object) editText2.getText()) + ((Object) editText3.getText()) + ((Object) editText4.getText()) + ((Object) editText5.getText()) + ((Object) this.codeInput6.getText());
    }
}
