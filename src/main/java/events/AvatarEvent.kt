package events

/**
 * An event about the avatar catalogue, posted on the event bus; type names what happened, for
 * example "AVATARS_REFRESHED".
 */
class AvatarEvent(val type: String)
