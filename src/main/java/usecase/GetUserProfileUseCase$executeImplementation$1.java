/*
 * Kotlin coroutine continuation for the executeImplementation of the GetUserProfileInfoUseCase
 * held in this$0, storing the state label and the result between suspensions.
 */
package usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.rentevia.usecase.GetUserProfileUseCase", f = "GetUserProfileUseCase.kt", l = {14}, m = "executeImplementation")
public final class GetUserProfileUseCase$executeImplementation$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetUserProfileInfoUseCase this$0;

    public GetUserProfileUseCase$executeImplementation$1(GetUserProfileInfoUseCase getUserProfileUseCase, Continuation<? super GetUserProfileUseCase$executeImplementation$1> continuation) {
        super((Continuation) continuation);
        this.this$0 = getUserProfileUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Each resume stores the delivered value, sets the sign bit of label to mark a re-entry,
        // and calls executeImplementation again with this same continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeImplementation(this);
    }
}
