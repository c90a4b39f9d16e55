/*
 * Destination with no arguments, mapped by ActivityRecognitionNavigator to the permission
 * activity.
 */
package permission.nav

import navigation.NoArgsDestination

class ActivityRecognitionPermissionDestination : NoArgsDestination()
