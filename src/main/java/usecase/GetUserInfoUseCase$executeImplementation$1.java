/*
 * Kotlin coroutine continuation for GetUserInfoUseCase.executeImplementation: it keeps the state
 * label and the last result so the suspended call can resume where it stopped.
 */
package usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.rentevia.usecase.GetUserInfoUseCase", f = "GetUserInfoUseCase.kt", l = {14}, m = "executeImplementation")
public final class GetUserInfoUseCase$executeImplementation$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetUserInfoUseCase this$0;

    public GetUserInfoUseCase$executeImplementation$1(GetUserInfoUseCase getUserInfoUseCase, Continuation<? super GetUserInfoUseCase$executeImplementation$1> continuation) {
        super((Continuation) continuation);
        this.this$0 = getUserInfoUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so executeImplementation
        // reuses it at its saved label instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeImplementation(this);
    }
}
