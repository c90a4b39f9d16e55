package app.base.core.common.lib.data.service.circle

import app.base.core.common.lib.data.api.circle.CircleAuthApi
import app.base.core.common.lib.storage.parental.ParentalControlsStore
import app.common2.SmartPhoneDataFactory
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlConfiguration
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.AuthService
import com.dallenia.safepath.family.core.data.service.DeviceService
import session.SessionManager

/**
 * The Circle migration's services: the Circle auth API, the app's own sign-in (authService) and the
 * session the sign-in is saved in.
 */
class CircleAuthServiceImpl(
    override val circleAuthApi: CircleAuthApi,
    val deviceConfig: SmartPhoneDataFactory,
    val appSettings: AppSettings,
    val deviceService: DeviceService,
    override val authService: AuthService,
    val sessionManager: SessionManager,
    val parentalControlsStore: ParentalControlsStore,
    val parentalControlsSettings: ParentalControlConfiguration?
) : CircleAuthService
