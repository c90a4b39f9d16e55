package com.dallenia.safepath.family.core.activity.profile

/**
 * The profile helper the profile details screen takes from the app component
 * (AppComponent.profileHelperProvider) while it builds its fields. Nothing in the screen calls a
 * member of it, so it holds no state and no behaviour of its own.
 */
class ProfileHelper
