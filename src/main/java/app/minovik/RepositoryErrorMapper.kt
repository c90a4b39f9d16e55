/*
 * Converts any error into a failed Single carrying a RepositoryException, built from the error
 * type ErrorMapper derives. Downstream code therefore sees one exception type.
 */
package app.minovik

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.exception.RepositoryException
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import app.device.Quadruple

class RepositoryErrorMapper : Function<Throwable, Single<Quadruple<Boolean, Int, Boolean, Int>>> {
    companion object {
        /**
         * The two instances are interchangeable, since the class holds no state.
         */
        val INSTANCE = RepositoryErrorMapper()
        val SECOND_INSTANCE = RepositoryErrorMapper()
    }

    override fun apply(t: Throwable): Single<Quadruple<Boolean, Int, Boolean, Int>> =
        Single.error(RepositoryException(ErrorMapper.errorTypeOf(t)))
}
