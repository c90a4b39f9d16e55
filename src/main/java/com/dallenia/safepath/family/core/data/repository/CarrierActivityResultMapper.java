/*
 * Adapts CarrierActivityRepository.toResult to an RxJava Function for flatMap: apply casts its
 * input to a retrofit Response and returns toResult's Single for the held repository, whatever the
 * kind.
 */
package com.dallenia.safepath.family.core.data.repository;

public final class CarrierActivityResultMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final CarrierActivityRepository repository;

    public CarrierActivityResultMapper(CarrierActivityRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object arg1) {
        return CarrierActivityRepository.toResult(this.repository, (retrofit2.Response) arg1);
    }
}
