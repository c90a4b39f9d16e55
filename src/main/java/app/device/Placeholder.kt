package app.device

/**
 * Has no members, so instances carry no state.
 */
class Placeholder
