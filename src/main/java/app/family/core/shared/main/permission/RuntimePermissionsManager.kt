package app.family.core.shared.main.permission

/** The app's runtime-permission checks and requests (the app component provides them under this name). */
typealias RuntimePermissionsManager = app.bootstrap.AppPermissions
