/*
 * Contract for a screen: its layout id, view setup, router sequence and release step.
 */
package app.base;

import kotlin.sequences.Sequence;

public interface BaseViewContract<VM extends ViewModelContract> {

    int getLayoutId();

    void initViews();

    Sequence getRouter();

    void release();
}
