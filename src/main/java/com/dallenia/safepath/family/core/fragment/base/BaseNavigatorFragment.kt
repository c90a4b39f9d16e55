package com.dallenia.safepath.family.core.fragment.base

import app.navigator.NavigatorFragment

/**
 * A screen shown inside a navigation activity's fragment container (BaseNavigationActivity
 * creates it by class name, or the Navigator shows it for a destination). It navigates through
 * the app's Navigator.
 */
abstract class BaseNavigatorFragment : NavigatorFragment()
