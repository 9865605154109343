package app

/** Runs the start runner's checks with the rest of the tests (surefire picks up *Test classes). */
class StartAppTest : StartApp()
