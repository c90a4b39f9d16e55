/*
 * An RxJava error resumer that passes the Throwable and its owner CoreDataService to one of two
 * fallbacks, chosen by caseIndex. Cases 2, 5 and 7 call singleError, and every other index,
 * unknown ones included, calls completableError.
 */
package com.dallenia.safepath.family.core.data.service;

public final class ErrorMapper2 implements io.reactivex.rxjava3.functions.Function {
    public final CoreDataService owner;
    public final int caseIndex;

    public ErrorMapper2(CoreDataService owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object p1) {
        switch (caseIndex) {
            case 0:
                return CoreDataService.completableError(owner, (Throwable) p1);
            case 1:
                return CoreDataService.completableError(owner, (Throwable) p1);
            case 2:
                return CoreDataService.singleError(owner, (Throwable) p1);
            case 3:
                return CoreDataService.completableError(owner, (Throwable) p1);
            case 4:
                return CoreDataService.completableError(owner, (Throwable) p1);
            case 5:
                return CoreDataService.singleError(owner, (Throwable) p1);
            case 6:
                return CoreDataService.completableError(owner, (Throwable) p1);
            case 7:
                return CoreDataService.singleError(owner, (Throwable) p1);
            default:
                return CoreDataService.completableError(owner, (Throwable) p1);
        }
    }
}
