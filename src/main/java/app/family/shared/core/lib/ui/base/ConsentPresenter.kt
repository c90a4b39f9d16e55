package app.family.shared.core.lib.ui.base

/**
 * Turns the consent screen's buttons into the screen's answers: agreeing, declining and asking what
 * the profile is.
 */
class ConsentPresenter {

    private var view: ConsentBaseActivity? = null

    fun attach(view: ConsentBaseActivity) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    fun onAgreeClicked() {
        view?.onConsentAccepted()
    }

    fun onDeclineClicked() {
        view?.onConsentDeclined()
    }

    fun onExplanationClicked() {
        view?.onProfileExplanationClicked()
    }
}
