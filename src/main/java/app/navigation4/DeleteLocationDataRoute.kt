/*
 * Route subclassing NoArgsDestination that PrivacyNavigator opens as DeleteLocationDataActivity.
 */
package app.navigation4

import navigation.NoArgsDestination

class DeleteLocationDataRoute : NoArgsDestination()
