package com.dallenia.safepath.family.core.data.service;

public final class ErrorMapper implements io.reactivex.rxjava3.functions.Function {
    // selects whether a Completable or a Single error is returned
    public final int kind;
    public final AuthRepositoryImpl owner;

    @Override
    public final Object apply(Object obj) {
        // Cases 0, 3, 4 and default wrap the error with io.reactivex.rxjava3.core.Completable.error, and cases 1 and 2 with io.reactivex.rxjava3.core.Single.error.
        // A caller must pick a kind whose return shape matches its chain.
        switch (this.kind) {
            case 0:
                return io.reactivex.rxjava3.core.Completable.error(this.owner.toRepositoryError((Throwable) obj));
            case 1:
                return io.reactivex.rxjava3.core.Single.error(this.owner.toRepositoryError((Throwable) obj));
            case 2:
                return io.reactivex.rxjava3.core.Single.error(this.owner.toRepositoryError((Throwable) obj));
            case 3:
                return io.reactivex.rxjava3.core.Completable.error(this.owner.toRepositoryError((Throwable) obj));
            case 4:
                return io.reactivex.rxjava3.core.Completable.error(this.owner.toRepositoryError((Throwable) obj));
            default:
                return io.reactivex.rxjava3.core.Completable.error(this.owner.toRepositoryError((Throwable) obj));
        }
    }

    public ErrorMapper(AuthRepositoryImpl authRepositoryImpl, int i) {
        this.kind = i;
        this.owner = authRepositoryImpl;
    }
}
