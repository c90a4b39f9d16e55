package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

internal class LegalDocumentProfileMapper(private val requiresLegal: Boolean, private val viewModel: ProfileViewModel3) : fr.k_2<Any, dr.u_2<Profile>> {
    override fun apply(o: Any): dr.u_2<Profile> {
        val profile = o as Profile
        // Acceptance completes before the same profile is emitted. A null id throws.
        return if (requiresLegal) viewModel.legalDocumentService.acceptLegalDocument(profile.id!!).i(dr.u_2.r(profile))
        else dr.u_2.r(profile)
    }
}
