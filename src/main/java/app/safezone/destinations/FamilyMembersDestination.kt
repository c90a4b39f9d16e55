package app.safezone.destinations

import navigation.NoArgsDestination

/**
 * The main screen on its start tab, the family members (MainNavigationHandler).
 */
class FamilyMembersDestination : NoArgsDestination()
