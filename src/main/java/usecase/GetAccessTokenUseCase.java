/*
 * Supplies the access token as a Single built by the request factory's buildDefault. The UseCase
 * base, told kind 1, casts that result to Single and runs it on the background scheduler.
 */
package usecase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import repository.RequestFactory;

import scheduling.StorageSource;

import usecase.base.UseCase;
import io.reactivex.Single;

public final class GetAccessTokenUseCase extends UseCase<Single<String>> {
    public final RequestFactory dataRepository;

    public GetAccessTokenUseCase(RequestFactory dataRepository, StorageSource scheduler) {
        // Kind 1 selects the Single branch of execute, so executeImplementation's result is cast
        // to Single there.
        super(scheduler, 1);
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.dataRepository = dataRepository;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        // Input must be Unit and is otherwise unused. Every call uses buildDefault with no
        // arguments.
        Intrinsics.checkNotNullParameter((Unit) obj, "input");
        return this.dataRepository.buildDefault();
    }
}
