package navigation

/**
 * A place the app can navigate to, with the arguments its handler needs. The Navigator picks the
 * NavigationHandler whose destinations() lists this destination's class.
 */
abstract class Destination<A : Destination.Args>(val args: A) {

    /** Base of every destination's argument holder. */
    abstract class Args
}
