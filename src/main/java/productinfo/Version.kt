package productinfo

/** The app's version name: four numbers and an optional tag, e.g. 1.2.1.0 or 1.2.1.0-DEV. */
data class Version(val value: String) {
  companion object {
    val regex = Regex("""\d+\.\d+\.\d+\.\d+(?:-[A-Za-z0-9]+)?""")
  }
}

object VersionParser {
  fun parse(versionName: String): Version {
    require(versionName matches Version.regex) { "Invalid version" }
    return Version(versionName)
  }
}
