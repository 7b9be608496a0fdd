/*
 * Use case that sends an interaction data model to the request factory's buildForEvent and returns
 * the Single of Boolean it yields.
 */
package usecase;

import api.model.InteractionDataModel;

import kotlin.jvm.internal.Intrinsics;

import repository.RequestFactory;

import scheduling.StorageSource;

import usecase.base.UseCase;
import io.reactivex.Single;

public final class SaveInteractionUseCase extends UseCase<Single<Boolean>> {
    public final RequestFactory dataRepository;

    public SaveInteractionUseCase(RequestFactory dataRepository, StorageSource scheduler) {
        super(scheduler, 1);
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.dataRepository = dataRepository;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        // Input of any other type throws ClassCastException; null is rejected under the name
        // interactionDataModel before the factory is reached.
        InteractionDataModel interactionDataModel = (InteractionDataModel) obj;
        Intrinsics.checkNotNullParameter(interactionDataModel, "interactionDataModel");
        return this.dataRepository.buildForEvent(interactionDataModel);
    }
}
