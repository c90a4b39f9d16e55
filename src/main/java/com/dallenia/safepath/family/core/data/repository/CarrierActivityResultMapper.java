package com.dallenia.safepath.family.core.data.repository;

public final class CarrierActivityResultMapper implements fr.k_2 {
    public final int kind;
    public final CarrierActivityRepository repository;

    public CarrierActivityResultMapper(CarrierActivityRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object arg1) {
        return CarrierActivityRepository.toResult(this.repository, (ru.w_2) arg1);
    }
}
