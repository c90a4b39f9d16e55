/*
 * Maps a profile to a Single of the same profile, accepting its legal document first when
 * required.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

internal class LegalDocumentProfileMapper(private val requiresLegal: Boolean, private val viewModel: ProfileViewModel3) : io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Single<Profile>> {
    override fun apply(o: Any): io.reactivex.rxjava3.core.Single<Profile> {
        val profile = o as Profile
        // Acceptance must complete before the profile is emitted, and its failure fails the
        // Single. The id must be non-null.
        return if (requiresLegal) viewModel.legalDocumentService.acceptLegalDocument(profile.id!!).andThen(io.reactivex.rxjava3.core.Single.just(profile))
        else io.reactivex.rxjava3.core.Single.just(profile)
    }
}
