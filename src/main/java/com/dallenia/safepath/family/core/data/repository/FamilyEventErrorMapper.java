/*
 * Adapts FamilyEventRepository.wrapError to an RxJava Function for error handlers: apply casts its
 * input to a Throwable and returns wrapError's result for the held repository, whatever the kind.
 */
package com.dallenia.safepath.family.core.data.repository;

public final class FamilyEventErrorMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final FamilyEventRepository repository;

    public FamilyEventErrorMapper(FamilyEventRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object arg1) {
        return FamilyEventRepository.wrapError(this.repository, (Throwable) arg1);
    }
}
