package app

/** Base class for navigation-aware fragments. */
abstract class BaseNavigationFragment: NavigationAwareFragment()
