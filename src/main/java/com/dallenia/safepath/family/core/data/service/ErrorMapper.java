package com.dallenia.safepath.family.core.data.service;

public final class ErrorMapper implements fr.k_2 {
    // selects whether a Completable or a Single error is returned
    public final int kind;
    public final AuthRepositoryImpl owner;

    @Override
    public final Object apply(Object obj) {
        // Cases 0, 3, 4 and default wrap the error with dr.b_2.s, and cases 1 and 2 with dr.u_2.k.
        // A caller must pick a kind whose return shape matches its chain.
        switch (this.kind) {
            case 0:
                return dr.b_2.s(this.owner.toRepositoryError((Throwable) obj));
            case 1:
                return dr.u_2.k(this.owner.toRepositoryError((Throwable) obj));
            case 2:
                return dr.u_2.k(this.owner.toRepositoryError((Throwable) obj));
            case 3:
                return dr.b_2.s(this.owner.toRepositoryError((Throwable) obj));
            case 4:
                return dr.b_2.s(this.owner.toRepositoryError((Throwable) obj));
            default:
                return dr.b_2.s(this.owner.toRepositoryError((Throwable) obj));
        }
    }

    public ErrorMapper(AuthRepositoryImpl authRepositoryImpl, int i) {
        this.kind = i;
        this.owner = authRepositoryImpl;
    }
}
