package app

/** Base class for navigation-aware dialogs. */
abstract class BaseNavigationDialogFragment: NavigationAwareDialogFragment()
