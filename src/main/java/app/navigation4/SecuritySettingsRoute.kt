package app.navigation4

import app.navigation.NoArgsDestination

class SecuritySettingsRoute : NoArgsDestination()
