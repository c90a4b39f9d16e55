package com.dallenia.safepath.family.core.data.service;

/**
 * Turns an error of a CoreDataService call into a RepositoryException of the mapped error type
 * (CoreDataService.completableError / singleError, which also log it). The kind picks the shape
 * the chain resumes with: kinds 2, 5 and 7 are Single chains (isFeatureEnabled, getVersions,
 * isFeatureAvailable); every other kind is a Completable chain.
 */
public final class RepositoryErrorFunction implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final CoreDataService owner;

    public RepositoryErrorFunction(CoreDataService owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object error) {
        Throwable throwable = (Throwable) error;
        switch (this.kind) {
            case 2:
            case 5:
            case 7:
                return CoreDataService.singleError(this.owner, throwable);
            default:
                return CoreDataService.completableError(this.owner, throwable);
        }
    }
}
