/*
 * Base fragment type for map-showing fragments, with no added members.
 */
package app.map2

import androidx.fragment.app.Fragment

abstract class MapFragment : Fragment()
