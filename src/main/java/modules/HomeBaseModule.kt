package modules

/**
 * The home base module of the app's DI graph. It holds no state: the home base providers take it
 * as their module argument and only check that it is present.
 */
class HomeBaseModule
