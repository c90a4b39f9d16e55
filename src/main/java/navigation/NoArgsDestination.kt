package navigation

/**
 * A destination that carries no arguments.
 */
abstract class NoArgsDestination : Destination<NoArgsDestination.NoArgs>(NoArgs) {

    object NoArgs : Destination.Args()
}
